/*
 * Drives three included two-option units from one timer type, icon, badge and label. Each setter
 * stores its value, sets a dirty bit, notifies observers and requests a rebind. executeBindings
 * derives the selection states from the timer type, gives every unit the icon and badge, sets the
 * label as the root's content description, then runs each unit's pending bindings in the same
 * pass. The units are observed as local fields 0 to 2, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner pass through to them.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.BR;
import res.LayoutIds;
import au.com.velnelor.express.views.layouts.TimerLayout;

public class TimerUnitsLayoutBinding extends TimerUnitsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 to 0x4 record unit changes, 0x8 icon, 0x10 badge, 0x20 label, 0x40 timer type,
     * 0x80 full rebind. It starts with every bit set until the constructor's invalidateAll narrows
     * it to 0x80.
     */
    private long mDirtyFlags = -1L;
    
    private final LinearLayout rootLayout;
    static {
        // Four slots: the root at 0 and the same included unit layout at 1, 2 and 3. No views are
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        final String[] includeLayouts = {"include_timer_unit","include_timer_unit","include_timer_unit",};
        final int[] includeIds = {1,2,3,};
        final int[] includeLayoutIds = {LayoutIds.timerUnitLayout,LayoutIds.timerUnitLayout,LayoutIds.timerUnitLayout,};
        sIncludes.setIncludes(0, includeLayouts, includeIds, includeLayoutIds);
        sViewsWithIds = null;
    }
    
    public TimerUnitsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private TimerUnitsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves one observer slot per unit.
        super(bindingComponent, root, 3
                , (TwoOptionBinding) bindings[1]
                , (TwoOptionBinding) bindings[2]
                , (TwoOptionBinding) bindings[3]
                );
        // Each setContainedBinding call lets a unit's changes reach onFieldChange and sends its
        // rebind requests through this binding.
        this.setContainedBinding(this.firstUnit);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.secondUnit);
        this.setContainedBinding(this.thirdUnit);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * BR.all from the second unit sets 0x2. No mask in executeBindings tests the unit bits, but
     * they keep hasPendingBindings true until the next pass; other field ids return false.
     */
    private boolean onSecondUnitChanged(TwoOptionBinding sender, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstUnitChanged(TwoOptionBinding sender, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdUnitChanged(TwoOptionBinding sender, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized(this) {
            // 0x8 marks the icon, which every unit receives as its start icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized(this) {
            // 0x20 marks the label, which becomes the root's content description.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setBadge(Drawable badge) {
        this.mBadge = badge;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.badge);
        super.requestRebind();
    }
    @Override
    public void setTimerType(TimerLayout.TimerType timerType) {
        this.mTimerType = timerType;
        synchronized(this) {
            // 0x40 marks the timer type, which decides four of the six selection states.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.timerType);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags together under the lock, so a setter that runs mid-pass
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        Drawable icon = this.mIcon;
        Drawable badge = this.mBadge;
        String label = this.mLabel;
        TimerLayout.TimerType timerType = this.mTimerType;
        boolean firstUnitStartSelected = false;
        boolean firstUnitEndSelected = false;
        boolean thirdUnitStartSelected = false;
        boolean timerTypeNotHour = false;
        boolean timerTypedSecond = false;
    
        if ((dirtyFlags & 0xc0L) != 0) {
            // Worked cases: SECOND gives notHour true and second true; HOUR gives both false; any
            // other type, or null, gives notHour true and second false.
            timerTypeNotHour = timerType != TimerLayout.TimerType.HOUR;
            timerTypedSecond = timerType == TimerLayout.TimerType.SECOND;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            firstUnitStartSelected = timerTypeNotHour;
        }
        // 0x80 is only set by invalidateAll, so these fixed values are applied once on a full rebind
        if ((dirtyFlags & 0x80L) != 0) {
            firstUnitEndSelected = true;
            thirdUnitStartSelected = false;
        }
        // Each mask joins one setter's bit with 0x80. For example, setBadge alone leaves 0x10, so
        // only the 0x90 block runs and the three units receive the badge as their end icon.
        if ((dirtyFlags & 0x88L) != 0) {
            this.firstUnit.setStartIcon(icon);
            this.secondUnit.setStartIcon(icon);
            this.thirdUnit.setStartIcon(icon);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.firstUnit.setEndIcon(badge);
            this.secondUnit.setEndIcon(badge);
            this.thirdUnit.setEndIcon(badge);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The content description is set only when the build SDK check passes.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(label);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // With SECOND all four options become selected, and with HOUR none do. With any other
            // type, the first unit's start and the second unit's end are selected and the other
            // two are not.
            this.firstUnit.setStartSelected(firstUnitStartSelected);
            this.secondUnit.setStartSelected(timerTypedSecond);
            this.secondUnit.setEndSelected(firstUnitStartSelected);
            this.thirdUnit.setEndSelected(timerTypedSecond);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // On a full rebind, the first unit's end option is selected and the third unit's start
            // option is cleared; timer type changes never alter these two.
            this.firstUnit.setEndSelected(firstUnitEndSelected);
            this.thirdUnit.setStartSelected(thirdUnitStartSelected);
        }
        // Runs each unit's queued bindings now, so the selections and drawables set above appear
        // within this pass.
        ViewDataBinding.executeBindingsOn(firstUnit);
        ViewDataBinding.executeBindingsOn(secondUnit);
        ViewDataBinding.executeBindingsOn(thirdUnit);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any unit also makes this binding pending.
        if (firstUnit.hasPendingBindings()) {
            return true;
        }
        if (secondUnit.hasPendingBindings()) {
            return true;
        }
        if (thirdUnit.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x80, which each mask in executeBindings includes, then
                // invalidates each unit so all three rebind in full.
                mDirtyFlags = 0x80L;
        }
        firstUnit.invalidateAll();
        secondUnit.invalidateAll();
        thirdUnit.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 go to the handlers for the first, second and third unit; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onFirstUnitChanged((TwoOptionBinding) object, fieldId);
            case 1 :
                return onSecondUnitChanged((TwoOptionBinding) object, fieldId);
            case 2 :
                return onThirdUnitChanged((TwoOptionBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to each unit so observers inside the includes follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        firstUnit.setLifecycleOwner(lifecycleOwner);
        secondUnit.setLifecycleOwner(lifecycleOwner);
        thirdUnit.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Sends each of the four variable ids to its setter; a value of the wrong type throws on
        // the cast.
        if (BR.icon == variableId) {
            setIcon((Drawable) variable);
        }
        else if (BR.badge == variableId) {
            setBadge((Drawable) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.timerType == variableId) {
            setTimerType((TimerLayout.TimerType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
