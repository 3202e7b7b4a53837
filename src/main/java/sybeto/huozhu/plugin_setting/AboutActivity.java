/*
 * Shows the "About" screen: the title bar reads "关于" and appName shows the application name
 * followed directly by "v" and the version name, with no space (for example "Appv2.0"). The screen
 * uses no presenter.
 */
package sybeto.huozhu.plugin_setting;

import android.widget.TextView;

import butterknife.BindView;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.utils.AppUtils;

/**
 * des: 关于我们
 */

public class AboutActivity extends BaseActivity {

    @BindView(R.id.app_name)
    TextView appName;

    @Override
    public int getResId() {
        return R.layout.plugin_setting_activity_about;
    }

    @Override
    public void initView() {
        getCenter_txt().setText("关于");
        appName.setText(AppUtils.getApplicationName(this) + "v" + AppUtils.getVersionName(this));
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
