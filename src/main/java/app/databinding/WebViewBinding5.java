/*
 * Abstract binding base exposing a single WebView and no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding5 extends ViewDataBinding {

    public final WebView webView;

    protected WebViewBinding5(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
