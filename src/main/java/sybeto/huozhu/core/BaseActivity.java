/*
 * Base for the app's screens: onCreate inflates the layout from getResId, binds views with
 * ButterKnife, then asks the subclass for its presenter and calls initView, so initView can
 * already use bound fields and the presenter. Each created instance is kept in a shared static
 * list until onDestroy, and finishAll walks that list to close them all. It also offers a progress
 * dialog made on first use, the title text view, and a lookup of plug-ins loaded by VirtualAPK.
 */
package sybeto.huozhu.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.didi.virtualapk.PluginManager;
import com.didi.virtualapk.internal.LoadedPlugin;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends Activity {
    /**
     * Entries are added in onCreate and removed in onDestroy, so the list holds the screens not
     * yet destroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    protected Context context;
    protected BasePresenter presenter;
    private ProgressDialog progressDialog;

    public interface LoadPlugin {
        void plugin(LoadedPlugin plugin);
    }

    public abstract int getResId();

    public abstract void initView();

    public abstract BasePresenter initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activities.add(this);
        setContentView(getResId());
        // Binding must come after setContentView, or the views it looks up do not exist yet.
        ButterKnife.bind(this);
        presenter = initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    /**
     * 关闭所有打开的页面
     */
    public static void finishAll() {
        // Loops over a copy because finishing may lead to onDestroy removing entries from the list
        // during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public TextView getCenter_txt() {
        return (TextView) findViewById(R.id.center_txt);
    }

    public void onProgressStart() {
        // The dialog is made once and reused, so repeated starts show the same dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void onProgressEnd() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 从插件框架取出 sybeto.huozhu.{name} 插件
     */
    public void loadPlugin(String name, LoadPlugin callback) {
        // The name is prefixed, e.g. "setting" looks up sybeto.huozhu.setting; the callback runs
        // at once with whatever the manager returns.
        callback.plugin(PluginManager.getInstance(this).getLoadedPlugin("sybeto.huozhu." + name));
    }
}
