/*
 * Connects PluginLoginForgetPwdActivity to its layout. The constructor looks up the five annotated
 * views by id and stores them, cast, in the activity's fields. It also attaches a debouncing click
 * listener to the confirm button that forwards to onViewClicked; unbind reverses all of this. The
 * one-argument constructor searches from the window's decor view.
 */
package sybeto.huozhu.plugin_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One instance serves one activity at a time; after unbind it cannot be reused.
 */
public class PluginLoginForgetPwdActivity_ViewBinding implements Unbinder {
    private PluginLoginForgetPwdActivity target;

    /**
     * Holds the confirm button so that unbind can detach the listener added here.
     */
    private View view1979777025;

    @UiThread
    public PluginLoginForgetPwdActivity_ViewBinding(PluginLoginForgetPwdActivity target) {
        // The decor view is the window's top-level view, so every id in the activity's content can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PluginLoginForgetPwdActivity_ViewBinding(final PluginLoginForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, using the quoted field description, if the id is absent
        // from the layout or the view is not of the given class.
        target.tvResetPwdGetcode = Utils.findRequiredViewAsType(source, R.id.tv_reset_pwd_getcode, "field 'tvResetPwdGetcode'", TextView.class);
        target.evResetPwdSet = Utils.findRequiredViewAsType(source, R.id.ev_reset_pwd_set, "field 'evResetPwdSet'", EditText.class);
        target.evResetPwdConfirm = Utils.findRequiredViewAsType(source, R.id.ev_reset_pwd_confirm, "field 'evResetPwdConfirm'", EditText.class);
        target.evResetPwdPhone = Utils.findRequiredViewAsType(source, R.id.ev_reset_pwd_phone, "field 'evResetPwdPhone'", EditText.class);
        target.evResetPwdCode = Utils.findRequiredViewAsType(source, R.id.ev_reset_pwd_code, "field 'evResetPwdCode'", EditText.class);
        // The quoted text names the handler in the error raised if the button is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.btn_reset_comfirm, "method 'onViewClicked'");
        view1979777025 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before passing
        // the view on. The view passed on is what lets onViewClicked branch on its id.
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
        PluginLoginForgetPwdActivity target = this.target;
        // A second call to unbind throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target and the view fields lets the activity and its views be released once
        // they are unbound.
        this.target = null;

        target.tvResetPwdGetcode = null;
        target.evResetPwdSet = null;
        target.evResetPwdConfirm = null;
        target.evResetPwdPhone = null;
        target.evResetPwdCode = null;

        view1979777025.setOnClickListener(null);
        view1979777025 = null;
    }
}
