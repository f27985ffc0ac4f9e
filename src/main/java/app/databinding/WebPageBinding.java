/*
 * Abstract base for a page made of a WebView under a nested TwoTextStatusBinding header. It stores
 * both as public final fields and declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class WebPageBinding extends ViewDataBinding  {
    // views
    @NonNull
    public final TwoTextStatusBinding header;
    @NonNull
    public final android.webkit.WebView webView;

    protected WebPageBinding(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull TwoTextStatusBinding header
        , @NonNull android.webkit.WebView webView) {
        super(_bindingComponent, _root, localFieldCount);
        this.header = header;
        this.webView = webView;
    }

}
