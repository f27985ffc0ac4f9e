/*
 * Binds a two-view link row: a container whose visibility follows one boolean, and a label whose
 * text and click listener follow the other two variables. Each setter stores its value, sets one
 * dirty bit and schedules a rebind; executeBindings copies and clears the bits under the lock and
 * touches only the views whose inputs changed.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class SubscriptionLinkBinding extends ButtonStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no id table, so both views are found only by binding tag in the two-slot
        // array.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 click listener, 0x2 container visibility, 0x4 label choice, 0x8 full refresh; -1
     * until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout container;
    private final TextView labelText;

    public SubscriptionLinkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SubscriptionLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // The two boolean variables are unboxed into primitive parameters, so a null value
            // throws NullPointerException; unknown ids return false.
            if (34 == variableId) {
                setSelectedState((Boolean) variable);
            }
            else if (115 == variableId) {
                setOnClickHandler((android.view.View.OnClickListener) variable);
            }
            else if (367 == variableId) {
                setHighlighted((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the value in the field named enabled, which executeBindings uses as the container's
     * visibility.
     */
    public void setSelectedState(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setOnClickHandler(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    /**
     * Stores the value in the field named visible, which picks the label's string resource rather
     * than any visibility.
     */
    public void setHighlighted(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean enabled = this.enabled;
        java.lang.String labelTextValue = null;
        boolean visible = this.visible;

        // Bits 0x20/0x10 record which label string was chosen; labelTextValue stays null only when
        // this block is skipped, and then the text is not written either.
        long highlightFlags = dirtyFlags & 0xcL;
        if(highlightFlags != 0L) {
            if(highlightFlags != 0L) {
                if(visible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Chooses between two string resources by the highlighted flag.
            labelTextValue = labelText.getResources().getString(visible ? 2131957418 : 2131957417);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelTextValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapters.setVisible(this.container, enabled);
        }
        // The listener is set on the label, not the container, and a null listener passes straight
        // through to setOnClickListener.
        if ((dirtyFlags & 0x9L) != 0) {
            this.labelText.setOnClickListener(clickListener);
        }
    }

}
