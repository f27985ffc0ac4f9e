/*
 * Exposes one WebView and no variables; content loading and settings are handled on webView
 * directly.
 */
package app.databinding;

import android.webkit.WebView;

public abstract class WebViewBinding8 extends androidx.databinding.ViewDataBinding {
  public final WebView webView;

  protected WebViewBinding8(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , WebView webView
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.webView = webView;

  }
}
