/*
 * Binds a two-option row built from two included icon-badge layouts and two labels. Setters for
 * the start and end icons and selection states store the value, set a dirty bit and request a
 * rebind. executeBindings pushes the drawables into both included bindings, sets the selected
 * state on the root and the start label, then runs each included binding at once. The includes are
 * observed as local fields, and invalidateAll, hasPendingBindings and setLifecycleOwner pass
 * through to them.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.BR;
import res.LayoutIds;
import app.ViewIds;
import app.binding.ViewBindingAdapters;

public class TimerNumbersBinding extends TwoOptionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 and 0x2 record include changes, 0x4 start icon, 0x8 start selected, 0x10 end icon,
     * 0x20 end selected, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;
    
    private final android.widget.LinearLayout rootLayout;
    static {
        // Five slots. The same included layout sits twice inside the root (slot 0), at slots 2 and
        // 3, and mapBindings turns each include into its own binding object.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        final String[] includeLayouts = {"timer_number","timer_number",};
        final int[] includeIds = {2,3,};
        final int[] includeLayoutIds = {LayoutIds.timerNumberLayout,LayoutIds.timerNumberLayout,};
        sIncludes.setIncludes(0, includeLayouts, includeIds, includeLayoutIds);
        sViewsWithIds = new android.util.SparseIntArray();
        // The end label is found by id at slot 4; the text view at slot 1 is found through its
        // binding tag.
        sViewsWithIds.put(ViewIds.endLabel, 4);
    }
    
    public TimerNumbersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private TimerNumbersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots for the two included bindings
        // registered just below.
        super(bindingComponent, root, 2
                , (app.binding2.IconBadgeBinding) bindings[2]
                , (app.binding2.IconBadgeBinding) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                );
        // Registering the includes lets their changes reach onFieldChange and routes their rebind
        // requests through this binding.
        this.setContainedBinding(this.startOption);
        this.setContainedBinding(this.endOption);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * A BR.all change on the second include sets bit 0x2. No mask in executeBindings tests this
     * bit, but it keeps hasPendingBindings true until the next pass clears the flags. Other field
     * ids return false.
     */
    private boolean onSecondChildChanged(IconBadgeBinding sender, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstChildChanged(IconBadgeBinding sender, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setStartIcon(android.graphics.drawable.Drawable startIcon) {
        this.startIcon = startIcon;
        synchronized(this) {
            // Bit 0x4 marks the start icon, which reaches both includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setEndIcon(android.graphics.drawable.Drawable endIcon) {
        this.endIcon = endIcon;
        synchronized(this) {
            // Bit 0x10 marks the end icon, which reaches both includes as their badge.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.badge);
        super.requestRebind();
    }
    @Override
    public void setStartSelected(boolean startSelected) {
        this.startSelected = startSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.startSelected);
        super.requestRebind();
    }
    @Override
    public void setEndSelected(boolean endSelected) {
        this.endSelected = endSelected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.endSelected);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable startIcon = this.startIcon;
        boolean startSelected = this.startSelected;
        android.graphics.drawable.Drawable endIcon = this.endIcon;
        boolean endSelected = this.endSelected;
    
        // Each mask pairs one setter's bit with 0x40. For example, setStartSelected alone leaves
        // 0x8: it passes 0x48 and updates the start label, but fails 0x44, 0x50 and 0x60.
        if ((dirtyFlags & 0x44L) != 0) {
            this.startOption.setIcon(startIcon);
            this.endOption.setIcon(startIcon);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.startOption.setBadge(endIcon);
            this.endOption.setBadge(endIcon);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapters.setSelected(this.rootLayout, endSelected);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ViewBindingAdapters.setSelected(this.startLabel, startSelected);
        }
        // Runs the bindings that the setters above queued on the includes, so both rows show the
        // new values within this same pass.
        ViewDataBinding.executeBindingsOn(startOption);
        ViewDataBinding.executeBindingsOn(endOption);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because executeBindings runs them.
        if (startOption.hasPendingBindings()) {
            return true;
        }
        if (endOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the full-rebind bit, then invalidates both includes so
                // they rebind in full too.
                mDirtyFlags = 0x40L;
        }
        startOption.invalidateAll();
        endOption.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 goes to the first include's handler and id 1 to the second's; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onFirstChildChanged((IconBadgeBinding) object, fieldId);
            case 1 :
                return onSecondChildChanged((IconBadgeBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        startOption.setLifecycleOwner(lifecycleOwner);
        endOption.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.icon drives setStartIcon and BR.badge drives setEndIcon. A boolean id given a null or
        // non-Boolean value throws on the cast.
        if (BR.icon == variableId) {
            setStartIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.startSelected == variableId) {
            setStartSelected((boolean) variable);
        }
        else if (BR.badge == variableId) {
            setEndIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.endSelected == variableId) {
            setEndSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
