/*
 * Collects the root and one WebView and passes the WebView to WebViewBinding, then binds nothing
 * further. invalidateAll sets bit 0x1 and schedules a rebind. executeBindings only clears it.
 * setVariable returns false for every id.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_call_translate_web: the root is slot 0, the views of WebViewBinding
 * in slots 1 to 1.
 */
public class WebViewBinding2 extends WebViewBinding {

    private long mDirtyFlags = -1L;

    public WebViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no id map, so slot 1 is filled only from the view tagged for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
