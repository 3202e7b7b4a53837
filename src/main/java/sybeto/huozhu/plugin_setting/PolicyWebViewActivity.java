/*
 * Screen that sets its title to the privacy-policy heading and loads the backend's policy page
 * into a web view.
 */
package sybeto.huozhu.plugin_setting;

import android.webkit.WebView;

import butterknife.BindView;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.net.Api;

/**
 * des: 隐私政策
 */

public class PolicyWebViewActivity extends BaseActivity {

    @BindView(R.id.policy_webView)
    WebView policyWebView;

    @Override
    public int getResId() {
        return R.layout.plugin_setting_activity_policy;
    }

    @Override
    public void initView() {
        getCenter_txt().setText("隐私政策");
        // policyWebView is bound in BaseActivity.onCreate before initView runs.
        policyWebView.loadUrl(Api.URL_POLICY);
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter, so the base field stays null.
        return null;
    }
}
