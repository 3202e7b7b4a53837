/*
 * Resets the trading password after phone verification. initView fills the phone field from the
 * saved "mobile" preference and locks it. onViewClicked validates the inputs and sends the work to
 * one of two requests. getCode posts the phone to the identify endpoint and, on success, starts
 * the shared 60-second countdown on the get-code label. getResetPwd posts the MD5-encoded password
 * with the phone and code; on success it stores "isPassword" as "1" and closes the screen. Both
 * requests show progress from onStart to onFinish.
 */
package sybeto.huozhu.plugin_setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.utils.MD5Utils;
import sybeto.huozhu.core.utils.SharedPreferencesUtil;
import sybeto.huozhu.core.utils.StringUtils;
import sybeto.huozhu.core.utils.ToastUtils;

public class ResetPwdActivity extends BaseActivity {
    @BindView(R.id.et_again_pwd_reset_pwd)
    EditText etAgainPwdResetPwd;
    @BindView(R.id.et_code_reset_pwd)
    EditText etCodeResetPwd;
    @BindView(R.id.et_mobile_setting)
    EditText etMobileSetting;
    @BindView(R.id.et_pwd_reset_pwd)
    EditText etPwdResetPwd;
    @BindView(R.id.reset_pwd_submit)
    Button resetPwdSubmit;
    @BindView(R.id.tv_getCode_reset_pwd)
    TextView tvGetCodeResetPwd;

    @Override
    public int getResId() {
        return R.layout.plugin_setting_activity_reset_pwd;
    }

    @Override
    public void initView() {
        getCenter_txt().setText("重置交易密码");
        findViewById(R.id.right_txt).setVisibility(View.GONE);
        // The default "" leaves the field blank when no mobile was saved, and setSelection(0) then
        // puts the cursor at the start; the cast requires the stored value to be a String.
        String phone = (String) SharedPreferencesUtil.getData(this.context, "mobile", "");
        this.etMobileSetting.setText(phone);
        this.etMobileSetting.setSelection(phone.length());
        // The field is disabled so its text stays equal to the saved mobile, which the later
        // equality checks compare against.
        this.etMobileSetting.setEnabled(false);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_getCode_reset_pwd, R.id.reset_pwd_submit})
    public void onViewClicked(View view) {
        // Every branch ends in return, so no case falls through into the next one.
        switch (view.getId()) {
            case R.id.reset_pwd_submit:
                String phone = this.etMobileSetting.getText().toString();
                String code = this.etCodeResetPwd.getText().toString();
                String pwd = this.etPwdResetPwd.getText().toString();
                String againPwd = this.etAgainPwdResetPwd.getText().toString();
                // Checks run in order and stop at the first failure with a toast. For example,
                // "12345" entered twice fails the length check and never reaches the match check.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(this.context, "请输入手机号");
                    return;
                } else if (!StringUtils.isMobileNumber(phone)) {
                    ToastUtils.showShort(this.context, "手机号格式不正确，请修改");
                    return;
                } else if (!phone.equals(SharedPreferencesUtil.getData(this.context, "mobile", ""))) {
                    ToastUtils.showShort(this.context, "请输入当前账号的手机号");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(this.context, "请输入验证码");
                    return;
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort(this.context, "请输入交易密码");
                    return;
                } else if (pwd.length() < 6) {
                    ToastUtils.showShort(this.context, "请输入六位数字交易密码");
                    return;
                } else if (TextUtils.isEmpty(againPwd)) {
                    ToastUtils.showShort(this.context, "请再次输入交易密码");
                    return;
                } else if (!pwd.equals(againPwd)) {
                    ToastUtils.showShort(this.context, "两次输入密码不一致");
                    return;
                } else {
                    getResetPwd(phone, code, pwd);
                    return;
                }
            case R.id.tv_getCode_reset_pwd:
                // Repeats the submit branch's three phone checks, rereading the field text for
                // each one.
                if (TextUtils.isEmpty(this.etMobileSetting.getText().toString())) {
                    ToastUtils.showShort(this.context, "请输入手机号");
                    return;
                } else if (!StringUtils.isMobileNumber(this.etMobileSetting.getText().toString())) {
                    ToastUtils.showShort(this.context, "手机号格式不正确，请修改");
                    return;
                } else if (!this.etMobileSetting.getText().toString().equals(SharedPreferencesUtil.getData(this.context, "mobile", ""))) {
                    ToastUtils.showShort(this.context, "请输入当前账号的手机号");
                    return;
                } else {
                    getCode(this.etMobileSetting.getText().toString());
                    return;
                }
            default:
                return;
        }
    }

    private void getResetPwd(String mobile, String code, String pwd) {
        // The same MD5-encoded value is sent as both "password" and "password_again"; "identify"
        // carries the code. AesCallBack parses the reply into List<String>, and the body is never
        // read.
        OkGo.<List<String>>post(SettingApi.URL_RESET_PWD).params("password", MD5Utils.encode(pwd)).params("password_again", MD5Utils.encode(pwd)).params("mobile", mobile).params("identify", code).execute(new AesCallBack<List<String>>(this.context) {
            @Override
            public void onSuccess(Response<List<String>> response) {
                // Records locally that a trading password exists, the same flag SettingPwdActivity
                // sets, then finish returns to the previous screen.
                SharedPreferencesUtil.saveData(ResetPwdActivity.this.context, "isPassword", "1");
                ResetPwdActivity.this.finish();
            }

            @Override
            public void onStart(Request<List<String>, ? extends Request> request) {
                // Calls super first so the base callback's own start handling still runs before
                // the progress indicator appears.
                super.onStart(request);
                ResetPwdActivity.this.onProgressStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ResetPwdActivity.this.onProgressEnd();
            }
        });
    }

    private void getCode(String phone) {
        // While a countdown runs, singleTime is not 60 and the tap is ignored with no message, so
        // only one code request can be made per 60 seconds.
        if (!TimeCountDownUtil.getInstance().isCountDowningSingle()) {
            OkGo.<List<String>>post(SettingApi.URL_GET_IDENTIFY).tag(this.context).params("mobile", phone).execute(new AesCallBack<List<String>>(this.context) {
                @Override
                public void onSuccess(Response<List<String>> response) {
                    // The countdown starts only after a successful reply, so a failed request
                    // leaves the label idle and the user can tap again.
                    TimeCountDownUtil.getInstance().postSingle(new TimeCountDownUtil.CountDown() {
                        @Override
                        public void setText(String s) {
                            // The countdown keeps ticking after this screen closes. The checks
                            // skip the update once unbind has set tvGetCodeResetPwd to null.
                            if (ResetPwdActivity.this.context != null && ResetPwdActivity.this.tvGetCodeResetPwd != null) {
                                ResetPwdActivity.this.tvGetCodeResetPwd.setText(s);
                            }
                        }
                    });
                }

                @Override
                public void onStart(Request<List<String>, ? extends Request> request) {
                    super.onStart(request);
                    ResetPwdActivity.this.onProgressStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    ResetPwdActivity.this.onProgressEnd();
                }
            });
        }
    }
}
