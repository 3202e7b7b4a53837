/*
 * Robolectric tests that drive the setting plug-in's trade-password and login-password screens
 * against a local backend. Each test types into fields, taps submit, and checks the toast for each
 * invalid input. It then checks that the backend stored the MD5 of the accepted password. The
 * reset flows first request a texted code and follow the countdown on the get-code button, then
 * submit the code the backend recorded. Backend answers are waited for with TestBackend.await, and
 * idleFor moves the clock for the countdown.
 */
package sybeto.huozhu.plugin_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sybeto.huozhu.plugin_setting.TestBackend.MOBILE;
import static sybeto.huozhu.plugin_setting.TestBackend.await;
import static sybeto.huozhu.plugin_setting.TestBackend.click;
import static sybeto.huozhu.plugin_setting.TestBackend.idleFor;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sybeto.huozhu.core.utils.MD5Utils;
import sybeto.huozhu.core.utils.SharedPreferencesUtil;

@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Signing in saves the token and mobile number the screens read, and registers the session
        // with the backend.
        backend = TestBackend.signIn(RuntimeEnvironment.getApplication());
        // The server is shared across tests, so stored passwords and codes are cleared to keep
        // each test independent.
        backend.payPasswords.clear();
        backend.codes.clear();
        // TimeCountDownUtil.singleTime is static and shared between tests, so it is put back to
        // TimeCountDownUtil.Time before each one.
        TimeCountDownUtil.singleTime = TimeCountDownUtil.Time;
    }

    private static void type(EditText field, String text) {
        field.setText(text);
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setTradePasswordChecksThenStoresItsMd5() throws Exception {
        SettingPwdActivity activity = Robolectric.buildActivity(SettingPwdActivity.class).setup().get();
        View submit = activity.findViewById(R.id.set_pwd_submit);
        assertEquals("设置交易密码", activity.getCenter_txt().getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.right_txt).getVisibility());
        click(submit);
        assertToast("请输入密码");
        type(activity.etPwdSetting, "12345");
        type(activity.etAgainPwdSetting, "12345");
        click(submit);
        // The order of toasts shows the checks run as empty, then six digits, then match; five
        // digits stop at the second check.
        assertToast("请输入六位数字交易密码");
        type(activity.etPwdSetting, "123456");
        type(activity.etAgainPwdSetting, "123457");
        click(submit);
        assertToast("两次密码输入不一致");
        // No submission reaches the backend while any check fails.
        assertNull(backend.payPasswords.get(MOBILE));

        type(activity.etAgainPwdSetting, "123456");
        click(submit);
        // await polls until the screen finishes, which the test takes as the sign that the request
        // has completed.
        await(activity::isFinishing);
        // The backend receives the MD5 hex, not the plain digits.
        assertEquals(MD5Utils.encode("123456"), backend.payPasswords.get(MOBILE));
        // "1" under isPassword is what makes the settings screen open the reset screen instead of
        // the set screen.
        assertEquals("1", SharedPreferencesUtil.getData(activity, "isPassword", ""));
    }

    @Test
    public void resetTradePasswordWithTheTextedCode() throws Exception {
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        // The mobile number comes from the saved preference and cannot be edited.
        assertEquals(MOBILE, activity.etMobileSetting.getText().toString());
        assertFalse(activity.etMobileSetting.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.right_txt).getVisibility());

        activity.tvGetCodeResetPwd.performClick();
        // The get-code request shows a progress dialog, checked here before it closes on the
        // answer.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        await(() -> !progress.isShowing());
        String code = backend.codes.get(MOBILE);
        // Each second of looper time moves the countdown label down by one.
        idleFor(1000);
        assertEquals("59S", activity.tvGetCodeResetPwd.getText().toString());
        idleFor(1000);
        assertEquals("58S", activity.tvGetCodeResetPwd.getText().toString());

        // A leading 0 makes a code that cannot match, to check that the error path keeps the
        // screen open.
        type(activity.etCodeResetPwd, "0" + code);
        type(activity.etPwdResetPwd, "654321");
        type(activity.etAgainPwdResetPwd, "654321");
        click(activity.resetPwdSubmit);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        type(activity.etCodeResetPwd, code);
        click(activity.resetPwdSubmit);
        await(activity::isFinishing);
        assertEquals(MD5Utils.encode("654321"), backend.payPasswords.get(MOBILE));
        assertEquals("1", SharedPreferencesUtil.getData(activity, "isPassword", ""));
    }

    @Test
    public void changeLoginPasswordWithTheTextedCode() throws Exception {
        PluginLoginForgetPwdActivity activity = Robolectric.buildActivity(PluginLoginForgetPwdActivity.class).setup().get();
        assertEquals(MOBILE, activity.evResetPwdPhone.getText().toString());
        assertFalse(activity.evResetPwdPhone.isEnabled());
        click(activity.tvResetPwdGetcode);
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        idleFor(1000);
        assertEquals("59S", activity.tvResetPwdGetcode.getText().toString());

        // The login-password flow submits the code the backend recorded for this number.
        type(activity.evResetPwdCode, backend.codes.get(MOBILE));
        type(activity.evResetPwdSet, "abc");
        type(activity.evResetPwdConfirm, "abc");
        View submit = activity.findViewById(R.id.btn_reset_comfirm);
        click(submit);
        // The toast matches the rule StringUtils.isPassword enforces; "abc" is too short.
        assertToast("密码由6-20字母和数字组成");
        type(activity.evResetPwdSet, "newPass88");
        type(activity.evResetPwdConfirm, "newPass88");
        click(submit);
        await(activity::isFinishing);
        // Login passwords are kept in a separate backend map from trade passwords.
        assertEquals(MD5Utils.encode("newPass88"), backend.loginPasswords.get(MOBILE));
    }
}
