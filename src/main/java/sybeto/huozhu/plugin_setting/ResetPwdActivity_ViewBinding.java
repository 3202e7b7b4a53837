/*
 * Connects ResetPwdActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each required view by id and casts it to the field's type. It routes clicks on
 * the get-code label and the submit button to onViewClicked through DebouncingOnClickListener.
 * unbind undoes all of this and may run only once.
 */
package sybeto.huozhu.plugin_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPwdActivity_ViewBinding implements Unbinder {
    private ResetPwdActivity target;
    private View tvGetCodeResetPwdView;
    private View resetPwdSubmitView;

    @UiThread
    public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
        this.target = target;
        target.etMobileSetting = Utils.findRequiredViewAsType(source, R.id.et_mobile_setting, "field 'etMobileSetting'", EditText.class);
        target.etCodeResetPwd = Utils.findRequiredViewAsType(source, R.id.et_code_reset_pwd, "field 'etCodeResetPwd'", EditText.class);
        // The description string is used in the failure raised when the id is absent from the
        // layout. It names both the field and the method bound to this view.
        View view = Utils.findRequiredView(source, R.id.tv_getCode_reset_pwd, "field 'tvGetCodeResetPwd' and method 'onViewClicked'");
        target.tvGetCodeResetPwd = Utils.castView(view, R.id.tv_getCode_reset_pwd, "field 'tvGetCodeResetPwd'", TextView.class);
        // The raw View is kept separately so unbind can detach its listener after the target
        // fields are nulled.
        this.tvGetCodeResetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPwdResetPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_reset_pwd, "field 'etPwdResetPwd'", EditText.class);
        target.etAgainPwdResetPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd_reset_pwd, "field 'etAgainPwdResetPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.reset_pwd_submit, "field 'resetPwdSubmit' and method 'onViewClicked'");
        target.resetPwdSubmit = Utils.castView(view, R.id.reset_pwd_submit, "field 'resetPwdSubmit'", Button.class);
        this.resetPwdSubmitView = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, which limits
        // repeated submits of one tap.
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
        ResetPwdActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently
        // running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.etMobileSetting = null;
        target.etCodeResetPwd = null;
        target.tvGetCodeResetPwd = null;
        target.etPwdResetPwd = null;
        target.etAgainPwdResetPwd = null;
        target.resetPwdSubmit = null;
        // Removing the listeners stops the views from holding anonymous listeners that still
        // reference the activity.
        this.tvGetCodeResetPwdView.setOnClickListener(null);
        this.tvGetCodeResetPwdView = null;
        this.resetPwdSubmitView.setOnClickListener(null);
        this.resetPwdSubmitView = null;
    }
}
