/*
 * Connects PluginSettingMainActivity to its layout. The two-argument constructor finds three views
 * for the activity's fields and attaches a debouncing listener to each of seven menu rows. Every
 * listener forwards to the single onViewClicked, which switches on the clicked view's id. The
 * one-argument form searches from the window's decor view. unbind throws if it is called twice;
 * otherwise it nulls the fields and removes each listener it added.
 */
package sybeto.huozhu.plugin_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PluginSettingMainActivity_ViewBinding implements Unbinder {
    private PluginSettingMainActivity target;

    /**
     * Each row that gets a listener is kept in its own field so unbind can remove that listener.
     * The pairs, in order, are: view1979777059 setting_setPwd, view1979777058 setting_setLoginPwd,
     * view1979777052 rv_setting_clear, view1979777054 rv_setting_update, view1979777051
     * rv_setting_about, view1979777056 setting_exit, view1979777053 rv_setting_policy.
     */
    private View view1979777059;
    private View view1979777058;
    private View view1979777052;
    private View view1979777054;
    private View view1979777051;
    private View view1979777056;
    private View view1979777053;

    @UiThread
    public PluginSettingMainActivity_ViewBinding(PluginSettingMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PluginSettingMainActivity_ViewBinding(final PluginSettingMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, with the quoted field description, if the id is missing
        // or the view has a different class.
        target.settingPlaySound = Utils.findRequiredViewAsType(source, R.id.setting_play_sound, "field 'settingPlaySound'", ImageView.class);
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        // The quoted handler name is used only in the error message thrown when this row is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.setting_setPwd, "method 'onViewClicked'");
        view1979777059 = view;
        // All seven listeners pass the clicked view itself, so onViewClicked has to use getId to
        // tell the rows apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_setLoginPwd, "method 'onViewClicked'");
        view1979777058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_setting_clear, "method 'onViewClicked'");
        view1979777052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_setting_update, "method 'onViewClicked'");
        view1979777054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_setting_about, "method 'onViewClicked'");
        view1979777051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_exit, "method 'onViewClicked'");
        view1979777056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last row wired. Adding a row needs a new field, a block like this one, a
        // matching pair of lines in unbind, and the id in the activity's @OnClick list.
        view = Utils.findRequiredView(source, R.id.rv_setting_policy, "method 'onViewClicked'");
        view1979777053 = view;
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
        PluginSettingMainActivity target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the three fields drops the activity's references to these views.
        target.settingPlaySound = null;
        target.tvCache = null;
        target.tvUpdate = null;

        // Each listener holds the activity through target, so removing the listeners lets the rows
        // stop referencing it.
        view1979777059.setOnClickListener(null);
        view1979777059 = null;
        view1979777058.setOnClickListener(null);
        view1979777058 = null;
        view1979777052.setOnClickListener(null);
        view1979777052 = null;
        view1979777054.setOnClickListener(null);
        view1979777054 = null;
        view1979777051.setOnClickListener(null);
        view1979777051 = null;
        view1979777056.setOnClickListener(null);
        view1979777056 = null;
        view1979777053.setOnClickListener(null);
        view1979777053 = null;
    }
}
