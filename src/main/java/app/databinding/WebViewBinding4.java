/*
 * Wraps a layout whose root is a WebView, exposing it through the inherited webView field with no
 * variables or expressions. Construction maps a single slot, clears the root's binding tag and
 * schedules one pass that only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding4 extends WebViewBinding3 {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    /**
     * -1 marks all bits pending; the constructor's invalidateAll sets only 0x1, and the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdsMap = null;
    }

    public WebViewBinding4(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // No includes and no id map, so one slot holds the root view, cast to WebView below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsMap));
    }

    private WebViewBinding4(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (WebView) bindings[0]
        );
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as accepted while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; the pass only empties the pending state so hasPendingBindings turns
        // false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
