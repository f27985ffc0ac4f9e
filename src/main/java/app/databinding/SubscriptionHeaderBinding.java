/*
 * Binds a URL string into an included header binding nested in a footer layout, next to a WebView
 * held by the parent type. setUrl flags bit 0x1 and requests a rebind. executeBindings then gives
 * the URL to the nested binding as its title and shows that title only for a non-null URL. On a
 * full refresh (bit 0x2) it also sets a fixed description, and on every pass it finishes by
 * running the nested binding's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the nested binding, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class SubscriptionHeaderBinding extends WebViewBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Four slots in all; the view in slot 1 holds an include of layout_subscription_header,
        // and that include's binding lands in slot 2.
        sIncludes.setIncludes(1,
                new String[] {"layout_subscription_header"},
                new int[] {2},
                new int[] {R.layout.layout_subscription_header});
        sViewsWithIds = new SparseIntArray();
        // The view with id container_layout is mapped to slot 3, which the parent receives as its
        // WebView.
        sViewsWithIds.put(R.id.container_layout, 3);
    }
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll call sets
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout containerLayout;
    private final LinearLayout footerLayout;
    private final CredentialsBinding subscriptionHeader;

    public SubscriptionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SubscriptionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (WebView) bindings[3]
        );
        // initialize components
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.subscriptionHeader = (CredentialsBinding) bindings[2];
        // Registering the include as a contained binding ties it to this binding's lifecycle.
        setContainedBinding(this.subscriptionHeader);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, because executeBindings is what drives
        // it.
        if (subscriptionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full refresh rebinds both layouts.
        subscriptionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested binding observes the same lifecycle owner.
        subscriptionHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only id 36 is handled; any other id returns false.
        if (36 == variableId) {
            setUrl((String) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUrl(String setUrl) {
        this.mUrl = setUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String url = this.mUrl;

        // Mask 0x3 is the URL bit or the full refresh.
        long urlDirty = dirtyFlags & 0x3L;
        boolean urlPresent = false;
        if (urlDirty != 0 && url != null) {
            urlPresent = true;
        }
        if (urlDirty != 0) {
            this.subscriptionHeader.setTitle(url);
            this.subscriptionHeader.setTitleVisible(urlPresent);
        }
        // 0x2 is only set by invalidateAll
        if ((dirtyFlags & 0x2L) != 0) {
            this.subscriptionHeader.setDescription(getRoot().getResources().getString(2131956366));
        }
        // This runs on every pass and after the setters above, so the nested binding applies the
        // new title, visibility and description in the same pass.
        ViewDataBinding.executeBindingsOn(this.subscriptionHeader);
    }
}
