/*
 * Fills a layout that includes a nested binding, the info box, using fixed resources. It gives the
 * info box a label and an icon, and gives titleView its text and a content description. There are
 * no variables, so only the 0x1 full-rebind flag is used. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the nested binding. As a result the child
 * is invalidated, checked, given the same owner and executed together with this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import resources.DrawableResolver;

public class DualSimBinding2 extends ButtonBinding5 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size of 4 matches the 4-slot bindings array. Index 0 (the root)
        // declares that the included layout fills slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_dual_sim_info_box"},
            new int[] {2},
            new int[] { R.layout.view_dual_sim_info_box});
        sViewsWithIds = new android.util.SparseIntArray();
        // One view id maps to slot 3, which the constructor passes to the superclass as a Button.
        sViewsWithIds.put(2131362586, 3);
    }
    // 0x1 requests a full rebind
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final DrawableBinding dualSimInfoBox;
    @NonNull
    private final android.widget.TextView titleView;

    public DualSimBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DualSimBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , ((android.widget.Button) bindings[3]));
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dualSimInfoBox = (DrawableBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.dualSimInfoBox);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Invalidates the child as well, so both bindings rebind in full.
        dualSimInfoBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (dualSimInfoBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same lifecycle owner as this binding.
        this.dualSimInfoBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value is a fixed resource, so this block runs only on a full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            java.lang.String infoBoxLabel = getRoot().getResources().getString(2131952966);
            dualSimInfoBox.setLabel(infoBoxLabel);
            android.graphics.drawable.Drawable infoBoxIcon = DrawableResolver.getDrawable(getRoot().getContext(), 2131231327);
            dualSimInfoBox.setIcon(infoBoxIcon);
            java.lang.String titleText = titleView.getResources().getString(2131952962);
            TextAttributeAdapter.setTextValueOrHide(titleView, titleText, null);
            // The content description is a formatted string resource that takes another string
            // resource as its argument. It is applied only when the build SDK level is at least 4.
            if ((getBuildSdkInt() >= 4)) {
                this.titleView.setContentDescription(titleView.getResources().getString(2131951659, titleView.getResources().getString(2131952963)));
            }
        }
        // Runs outside the 0x1 check, so pending changes in the child are applied on every pass,
        // even when this binding's flags are clear.
        ViewDataBinding.executeBindingsOn(dualSimInfoBox);
    }
}
