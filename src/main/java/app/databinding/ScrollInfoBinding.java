/*
 * Fills a scrolling info layout with fixed strings and a content description, and has no bound
 * variables. Six views are collected: the root ScrollView in slot 0, four views kept here, and one
 * id-mapped view in slot 5 that is passed to the superclass. All text is set during the single
 * pass triggered by the 0x1 flag, which the constructor requests through invalidateAll. After that
 * nothing is rewritten unless invalidateAll is called again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ScrollInfoBinding extends TextViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // One view id maps to slot 5, which the constructor passes to the superclass as a
        // TextView.
        sViewsWithIds.put(2131362534, 5);
    }
    // 0x1 requests a full rebind
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    private final au.com.velnelor.express.views.layouts.LabelValueView labelValueView;
    @NonNull
    private final android.widget.TextView valueView;
    @NonNull
    private final android.widget.TextView amountView;

    public ScrollInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: slots 0 to 4 are the views kept here and slot 5 is the id-mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScrollInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , ((android.widget.TextView) bindings[5]));
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        this.labelValueView = (au.com.velnelor.express.views.layouts.LabelValueView) bindings[2];
        this.labelValueView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[3];
        this.valueView.setTag(null);
        this.amountView = (android.widget.TextView) bindings[4];
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId while storing nothing.
        boolean variableSet = true;
            return variableSet;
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
        // 0x1 is the only flag, so every value below is written only on a full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            if ((getBuildSdkInt() >= 4)) {
                // The format argument comes from AppUtils.getStringRes rather than from the view's
                // own resources. The description is set only when the build SDK level is at least
                // 4.
                this.labelView.setContentDescription(labelView.getResources().getString(2131951658, AppUtils.getStringRes(2131955803)));
            }

            java.lang.String labelValueText = labelValueView.getResources().getString(2131955796);
            // labelValueView takes its text through its own setLabel rather than through a text
            // adapter.
            labelValueView.setLabel(labelValueText);
            java.lang.String valueText = valueView.getResources().getString(2131955801);
            // The value and amount strings both go through setTextValueOrHide with null as the
            // third argument.
            TextAttributeAdapter.setTextValueOrHide(valueView, valueText, null);
            java.lang.String amountText = amountView.getResources().getString(2131955802);
            TextAttributeAdapter.setTextValueOrHide(amountView, amountText, null);
        }
    }
}
