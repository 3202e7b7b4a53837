/*
 * Binds SettingPwdActivity's two password fields and routes debounced clicks on the submit button
 * to onViewClicked. unbind clears those fields and the listener, and throws if it is called a
 * second time.
 */
package sybeto.huozhu.plugin_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingPwdActivity_ViewBinding implements Unbinder {
    private SettingPwdActivity target;
    private View setPwdSubmitView;

    @UiThread
    public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
        this.target = target;
        target.etPwdSetting = Utils.findRequiredViewAsType(source, R.id.et_pwd_setting, "field 'etPwdSetting'", EditText.class);
        target.etAgainPwdSetting = Utils.findRequiredViewAsType(source, R.id.et_again_pwd_setting, "field 'etAgainPwdSetting'", EditText.class);
        // The submit button has no field in the activity, so the view is kept only here, for
        // detaching its listener in unbind.
        View view = Utils.findRequiredView(source, R.id.set_pwd_submit, "method 'onViewClicked'");
        this.setPwdSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.etPwdSetting = null;
        target.etAgainPwdSetting = null;
        // Detaching the listener drops the reference to the activity held by the anonymous click
        // handler.
        this.setPwdSubmitView.setOnClickListener(null);
        this.setPwdSubmitView = null;
    }
}
