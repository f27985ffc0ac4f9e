/*
 * Fills a service banner whose content is fixed apart from one visible flag. A full rebind (bit
 * 0x2) sets formatted content descriptions on the subtitle and on a second text view, and tints
 * the subtitle's end drawable from a color resource. The visible flag (bit 0x1) shows or hides the
 * outer LinearLayout through ViewBindingAdapters.setVisible. setVisible and invalidateAll only
 * record bits and request a rebind; executeBindings does the actual work later.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class ServiceBannerBinding extends ImageTextBinding8 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps views that carry ids but no expressions to slots 3 to 5 of the six slots; slots 1
        // and 2 hold the subtitle and the second text.
        sViewsWithIds.put(R.id.status_image, 3);
        sViewsWithIds.put(R.id.status_text, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public ServiceBannerBinding(DataBindingComponent baseComponent, View root) {
        this(baseComponent, root, mapBindings(baseComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ServiceBannerBinding(DataBindingComponent baseComponent, View root, Object[] bindings) {
        // No observed local fields, so this binding changes only through setVisible and
        // invalidation.
        super(baseComponent, root, 0, (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[3]);
        this.subtitleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = mVisible;

        if ((dirtyFlags & 0x2L) != 0) {

            // Each description is built by formatting one string resource with another resource
            // string as its argument.
            if (getBuildSdkInt() >= 4) {

                this.subtitleView.setContentDescription(subtitleView.getResources().getString(2131951656, this.subtitleView.getResources().getString(2131953151)));
                this.mboundView2.setContentDescription(mboundView2.getResources().getString(2131951659, this.mboundView2.getResources().getString(2131953155)));
            }

            // The tint depends on no variable, so it is applied on full rebinds only.
            TextAttributeAdapter.setDrawableTintEnd(this.subtitleView, ViewDataBinding.getColorFromResource(subtitleView, 2131099850));
        }
        // The 0x3 mask includes the full-rebind bit, so the first pass sets visibility from the
        // current mVisible even before setVisible is called.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.setVisible(this.mboundView0, visible);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, yet it still reaches the visibility step through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (838 == variableId) {
            setVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
