/*
 * Fills a LinearLayout of four text views mostly from string resources, using two inputs. A
 * link-click listener is passed into the value view's text, and an active flag sets the root's
 * visibility. setAttribute sets bit 0x1, setActive 0x2 and invalidateAll 0x4. The fixed texts and
 * content descriptions are written only on a full refresh, since nothing they use can change.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;


import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BindingAdapters;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;

public class TextAttributesBinding extends TextAttributeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout root;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;
    private final android.widget.TextView valueView;

    /**
     * Every bit is set until invalidateAll replaces it with 0x4, so the binding is pending from
     * creation.
     */
    private long mDirtyFlags = -0x1L;

    public TextAttributesBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root at 0, title at 1, subtitle at 2, the parent's labelText at 3 and the
        // value view at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TextAttributesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 /* 0 pending bindings... */, (android.widget.TextView) bindings[3])
;
        this.labelText.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[4];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A null value for the Boolean id throws when it is unboxed, and
        // a wrong listener type throws at the cast.
        if (518 == variableId) {
            setAttribute((TextAttributeAdapter.OnLinkClickListener) variable);
        }
        else if (838 == variableId) {
            setActive((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttribute(TextAttributeAdapter.OnLinkClickListener Attribute) {
        this.mAttribute = Attribute;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }
    @Override
    public void setActive(boolean Active) {
        this.mActive = Active;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared in one locked step, so setter calls made during this
            // pass are kept for the next one.
            mDirtyFlags = 0;
        }
        TextAttributeAdapter.OnLinkClickListener attribute = mAttribute;
        boolean active = mActive;
        // Bit 0x4 is set only by invalidateAll, so these resource texts are applied once per full
        // refresh and not when a setter fires.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // In each content description, the inner getString supplies the argument to the
                // outer format resource.
                this.labelText.setContentDescription(this.labelText.getResources().getString(2131951659, this.labelText.getResources().getString(2131954183)));
                this.titleView.setContentDescription(this.titleView.getResources().getString(2131951658, this.titleView.getResources().getString(2131954189)));
            }
            // The subtitle is given a null listener, so only the value view carries the click
            // listener.
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextValue(this.subtitleView, this.subtitleView.getResources().getString(2131954188), null);
        }
        // Mask 0x6 means active changed or a full refresh is pending.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setVisible(this.root, active);
        }
        // Mask 0x5 means the listener changed or a full refresh is pending. The text resource is
        // read again each time so it is applied together with the new listener.
        if ((dirtyFlags & 0x5L) != 0) {
            au.com.velnelor.express.views.binding.TextAttributeAdapter.setTextValue(this.valueView, this.valueView.getResources().getString(2131954184), attribute);
        }
    }
}
