/*
 * Holds a single WebView and a bindable URL. A subclass implements setUrl, and nothing in this
 * class loads the URL into the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding7 extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webView;
    // variables
    @Bindable
    protected String mUrl;

    protected WebViewBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
    public abstract void setUrl(@Nullable String Url);
}
