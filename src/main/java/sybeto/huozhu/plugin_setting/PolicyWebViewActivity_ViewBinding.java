/*
 * Binds the single WebView field policyWebView of PolicyWebViewActivity to the policy_webView
 * view, searching from the window's decor view by default, and clears it on unbind. There are no
 * click handlers to attach or remove.
 */
package sybeto.huozhu.plugin_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PolicyWebViewActivity_ViewBinding implements Unbinder {
  private PolicyWebViewActivity target;

  @UiThread
  public PolicyWebViewActivity_ViewBinding(PolicyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyWebViewActivity_ViewBinding(PolicyWebViewActivity target, View source) {
    this.target = target;

    target.policyWebView = Utils.findRequiredViewAsType(source, R.id.policy_webView, "field 'policyWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyWebViewActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyWebView = null;
  }
}
