/*
 * Sets a trading password. onViewClicked checks the two entries and calls getSetPwd, which posts
 * the MD5-encoded password as "orderpwd". On success it stores "isPassword" as "1" and closes, the
 * same outcome as ResetPwdActivity. Unlike the reset screen, it asks for no phone or code and
 * shows no progress indicator.
 */
package sybeto.huozhu.plugin_setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.utils.MD5Utils;
import sybeto.huozhu.core.utils.SharedPreferencesUtil;
import sybeto.huozhu.core.utils.ToastUtils;

public class SettingPwdActivity extends BaseActivity {
    @BindView(R.id.et_again_pwd_setting)
    EditText etAgainPwdSetting;
    @BindView(R.id.et_pwd_setting)
    EditText etPwdSetting;

    @Override
    public int getResId() {
        return R.layout.plugin_setting_activity_setting_pwd;
    }

    @Override
    public void initView() {
        getCenter_txt().setText("设置交易密码");
        findViewById(R.id.right_txt).setVisibility(View.GONE);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.set_pwd_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The only bound id is set_pwd_submit, so the default branch is reached only if this
            // method is called with another view.
            case R.id.set_pwd_submit:
                String pwd = this.etPwdSetting.getText().toString();
                String againPwd = this.etAgainPwdSetting.getText().toString();
                // Both fields must be non-empty before the length check. For example, "123" with
                // an empty confirmation reports the missing confirmation rather than the short
                // length.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort(this.context, "请输入密码");
                    return;
                } else if (TextUtils.isEmpty(againPwd)) {
                    ToastUtils.showShort(this.context, "请再次确认密码");
                    return;
                } else if (pwd.length() < 6) {
                    ToastUtils.showShort(this.context, "请输入六位数字交易密码");
                    return;
                } else if (!againPwd.equals(pwd)) {
                    ToastUtils.showShort(this.context, "两次密码输入不一致");
                    return;
                } else {
                    getSetPwd(pwd);
                    return;
                }
            default:
                return;
        }
    }

    private void getSetPwd(String pwd) {
        // Only onSuccess is overridden, so on any failure the screen stays open with its entries
        // and the flag is left unchanged.
        OkGo.<List<String>>post(SettingApi.URL_SET_ORDER_PWD).params("orderpwd", MD5Utils.encode(pwd)).execute(new AesCallBack<List<String>>(this.context) {
            @Override
            public void onSuccess(Response<List<String>> response) {
                SharedPreferencesUtil.saveData(SettingPwdActivity.this.context, "isPassword", "1");
                SettingPwdActivity.this.finish();
            }
        });
    }
}
