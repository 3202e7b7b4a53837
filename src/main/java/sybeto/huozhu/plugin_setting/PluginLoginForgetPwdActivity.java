/*
 * Lets the logged-in user reset their login password with an SMS code. initView fills the phone
 * field from the stored "mobile" preference and locks it. Tapping the get-code label calls
 * getCode, which rechecks the phone, posts it to the identify URL and, on success, starts a shared
 * single countdown that rewrites the label on each tick. The confirm button runs update, which
 * checks phone, code, password format and match, then posts the phone, the code and an MD5 of the
 * password, and closes the screen on success. Both requests show progress when they start and hide
 * it when they finish.
 */
package sybeto.huozhu.plugin_setting;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.utils.MD5Utils;
import sybeto.huozhu.core.utils.NoDoubleClickListener;
import sybeto.huozhu.core.utils.SharedPreferencesUtil;
import sybeto.huozhu.core.utils.StringUtils;
import sybeto.huozhu.core.utils.ToastUtils;

/**
 * des:修改密码
 */

public class PluginLoginForgetPwdActivity extends BaseActivity {
    /**
     * These views are filled in by ButterKnife.bind in onCreate; they are null until that call.
     */
    @BindView(R.id.tv_reset_pwd_getcode)
    TextView tvResetPwdGetcode;
    @BindView(R.id.ev_reset_pwd_set)
    EditText evResetPwdSet;
    @BindView(R.id.ev_reset_pwd_confirm)
    EditText evResetPwdConfirm;
    @BindView(R.id.ev_reset_pwd_phone)
    EditText evResetPwdPhone;
    @BindView(R.id.ev_reset_pwd_code)
    EditText evResetPwdCode;

    @Override
    public int getResId() {
        return R.layout.plugin_setting_activity_forget_pwd;
    }

    @Override
    public void initView() {
        // HideReturnsTransformationMethod shows the typed password characters as plain text
        // instead of masking them.
        evResetPwdSet.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        evResetPwdConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        tvResetPwdGetcode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getCode();
            }
        });
        // The default "" keeps the cast and the length call below from failing when no mobile has
        // been stored.
        String phone = (String) SharedPreferencesUtil.getData(context, "mobile", "");
        evResetPwdPhone.setText(phone);
        // Puts the cursor after the prefilled number; with nothing stored the length is 0.
        evResetPwdPhone.setSelection(phone.length());
        // Disabled so that the code request and the reset both use the logged-in account's number.
        evResetPwdPhone.setEnabled(false);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the @BindView fields and the @OnClick handler for the confirm button to views in
        // this layout.
        ButterKnife.bind(this);
    }

    private void getCode() {
        // The countdown comes from getInstance, so while a previous countdown is still running,
        // taps are ignored without any message and no new code is requested.
        if (!TimeCountDownUtil.getInstance().isCountDowningSingle()) {
            if (!StringUtils.isMobileNumber(evResetPwdPhone.getText().toString())) {
                ToastUtils.showShort(context, "请输入正确的手机号");
                return;
            }
            // The field text is compared with the stored number again rather than taken on trust.
            String phone = (String) SharedPreferencesUtil.getData(context, "mobile", "");
            if (!phone.equals(evResetPwdPhone.getText().toString())) {
                ToastUtils.showShort(context, "请输入当前登录的手机号");
                return;
            }
            // The phone is the only parameter sent. The response body is read as a list of
            // strings, but it is not used.
            OkGo.<List<String>>post(SettingApi.URL_GET_IDENTIFY)
                    .params("mobile", evResetPwdPhone.getText().toString())
                    .execute(new AesCallBack<List<String>>(context) {

                        @Override
                        public void onStart(Request<List<String>, ? extends Request> request) {
                            super.onStart(request);
                            onProgressStart();
                        }

                        @Override
                        public void onSuccess(Response<List<String>> response) {
                            super.onSuccess(response);
                            // The countdown starts only after the server accepts the request, so a
                            // failed request leaves the label ready for another tap. Each tick
                            // passes text that replaces the label.
                            TimeCountDownUtil.getInstance().postSingle(new TimeCountDownUtil.CountDown() {
                                @Override
                                public void setText(String s) {
                                    tvResetPwdGetcode.setText(s);
                                }
                            });
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            onProgressEnd();
                        }
                    });
        }
    }

    /**
     * Only the confirm button is wired here; the get-code label has its own NoDoubleClickListener,
     * set in initView.
     */
    @OnClick({R.id.btn_reset_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset_comfirm:
                update();
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, showing one toast. Each check
     * only reads the fields; nothing is sent until every check passes.
     */
    private void update() {
        if (!StringUtils.isMobileNumber(evResetPwdPhone.getText().toString())) {
            ToastUtils.showShort(context, "请输入正确的手机号");
            return;
        }
        String phone = (String) SharedPreferencesUtil.getData(context, "mobile", "");
        if (!phone.equals(evResetPwdPhone.getText().toString())) {
            ToastUtils.showShort(context, "请输入当前登录的手机号");
            return;
        }
        if (StringUtils.isEmpty(evResetPwdCode.getText().toString())) {
            ToastUtils.showShort(context, "请输入验证码");
            return;
        }
        // StringUtils.isPassword decides what counts as valid; the toast states the expected rule
        // of 6 to 20 letters and digits.
        if (!StringUtils.isPassword(evResetPwdSet.getText().toString())) {
            ToastUtils.showShort(context, "密码由6-20字母和数字组成");
            return;
        }
        // This is an exact string comparison, so a trailing space or a difference in case counts
        // as a mismatch.
        if (!evResetPwdSet.getText().toString().equals(evResetPwdConfirm.getText().toString())) {
            ToastUtils.showShort(context, "两次密码不一致，请检查");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("mobile", evResetPwdPhone.getText().toString());
        params.put("identify", evResetPwdCode.getText().toString());
        // The hash is taken from the confirm field, which by this point equals the set field. The
        // plain password is not put in the parameters.
        params.put("password", MD5Utils.encode(evResetPwdConfirm.getText().toString()));

        OkGo.<List<String>>post(SettingApi.URL_FORGET_PWD)
                .params(params)
                .execute(new AesCallBack<List<String>>(context) {

                    @Override
                    public void onStart(Request<List<String>, ? extends Request> request) {
                        super.onStart(request);
                        onProgressStart();
                    }

                    @Override
                    public void onSuccess(Response<List<String>> response) {
                        super.onSuccess(response);

                        // Closes the screen only after a successful reset; otherwise the screen
                        // stays open with what was typed.
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after either outcome, so the progress shown in onStart is dismissed
                        // whether the request succeeds or fails.
                        onProgressEnd();
                    }
                });
    }

}
