/*
 * Drives a setup-guide section made of five included option layouts inside one LinearLayout. The
 * connection type decides which options are marked selected, using instanceof checks on
 * ConnectionTypeTech plus its isPreferredTech test. The modem type is handed to all five children,
 * and isSelected shows or hides the outer layout through ViewBindingAdapters.setVisible. Each
 * setter sets its own dirty bit and requests a rebind, and executeBindings pushes values only for
 * the masks whose bits are set. It then runs every child's own bindings, and invalidation, pending
 * checks and the lifecycle owner are forwarded to the children in the same way.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.setupguide.guide.connectiontype.ConnectionTypeTech;
import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;

public class ConnectionTypeSetUpBinding extends ConnectionTypeBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and slots 1 to 5 receive the includes in the order of the names
        // below: type A lands in 1, type B in 2, ADSL in 3, cable in 4 and FTTC in 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_set_up_type_a", "layout_set_up_type_b", "layout_set_up_adsl",
                "layout_set_up_velnelor_cable_hfc", "layout_set_up_fttc"}, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.layout_set_up_type_a, R.layout.layout_set_up_type_b, R.layout.layout_set_up_adsl, R.layout.layout_set_up_velnelor_cable_hfc, R.layout.layout_set_up_fttc});
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ConnectionTypeSetUpBinding(DataBindingComponent baseComponent, View root) {
        this(baseComponent, root, mapBindings(baseComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConnectionTypeSetUpBinding(DataBindingComponent baseComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, one per child, matching the five cases in
        // onFieldChange.
        super(baseComponent, root, 5, (ModemBinding) bindings[3], (ModemTypeBinding) bindings[5]
                , (ModemTypeBinding3) bindings[4]
                , (ModemTypeBinding4) bindings[1]
                , (ModemTypeBinding6) bindings[2]);
        // Links each child to this binding as its container, so the children rebind as part of
        // this binding's passes.
        setContainedBinding(this.optionA);
        setContainedBinding(this.optionB);
        setContainedBinding(this.optionC);
        setContainedBinding(this.optionD);
        setContainedBinding(this.optionE);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each child handler reacts only to a whole-object change (BR._all) and sets that child's bit:
     * FTTC 0x1, ADSL 0x2, type B 0x4, type A 0x8, cable 0x10. Any other field id returns false.
     */
    private boolean onChangeOptionAdsl(ModemBinding AdslBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionFttc(ModemTypeBinding FttcBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionCableHfc(ModemTypeBinding3 CableHfcBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionTypeA(ModemTypeBinding4 TypeABinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionTypeB(ModemTypeBinding6 TypeBBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            // Bit 0x20 feeds only the 0x120 mask, so changing visibility leaves the children's
            // selection and modem type untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    public void setConnectionType(ConnectionTypeTech connectionType) {
        this.mConnectionType = connectionType;
        synchronized (this) {
            // Bit 0x40 triggers the selection checks through the 0x140 mask.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setModemType(ModemType modemType) {
        this.mModemType = modemType;
        synchronized (this) {
            // Bit 0x80 triggers forwarding the modem type to all children through the 0x180 mask.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean isSelected;
        // Each selection flag defaults to false, so an option stays deselected unless its check
        // below runs and succeeds.
        boolean isSelectOb = (false);
        boolean isSelectOc = (false);
        boolean isSelectOe = (false);
        boolean isSelectOd = (false);
        boolean isSelectOa = (false);

        ConnectionTypeTech connectionType;
        ModemType modemType;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        isSelected = this.mIsSelected;

        connectionType = this.mConnectionType;
        modemType = this.mModemType;

        // Runs when the connection type changed (0x40) or on full invalidation (0x100). For
        // example, an Fttc value makes only isSelectOb true among the instanceof checks.
        // isSelectOd comes from isPreferredTech and can be true alongside another option. A null
        // type fails all four instanceof checks.
        if ((dirtyFlags & 0x140L) != 0) {

            isSelectOb = connectionType instanceof ConnectionTypeTech.Fttc;
            isSelectOa = connectionType instanceof ConnectionTypeTech.Adsl;
            isSelectOe = connectionType instanceof ConnectionTypeTech.FttnFttb;
            isSelectOc = connectionType instanceof ConnectionTypeTech.HtcCable;
            isSelectOd = ConnectionTypeTech.isPreferredTech(connectionType);
        }
        // Runs on a new modem type (0x80) or on full invalidation (0x100); every child receives
        // the same value, null included.
        if ((dirtyFlags & 0x180L) != 0) {

            optionA.setModemType(modemType);
            optionB.setModemType(modemType);
            optionC.setModemType(modemType);
            optionD.setModemType(modemType);
            optionE.setModemType(modemType);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            optionA.setSelected(isSelectOa);
            optionB.setSelected(isSelectOb);
            // Option C exposes setActive and option E exposes setIsSelected instead of
            // setSelected, so the call differs by child type.
            optionC.setActive(isSelectOc);
            optionD.setSelected(isSelectOd);
            optionE.setIsSelected(isSelectOe);
        }
        // Bit 0x100 makes the first pass apply visibility from whatever mIsSelected holds, even if
        // setIsSelected was never called.
        if ((dirtyFlags & 0x120L) != 0) {

            ViewBindingAdapters.setVisible(this.mboundView0, isSelected);
        }
        // Children run on every pass whatever this binding's flags are, each rebinding only what
        // its own flags mark. This happens after the values above were handed down, so the
        // children pick them up in the same pass.
        executeBindingsOn(optionD);
        executeBindingsOn(optionE);
        executeBindingsOn(optionA);
        executeBindingsOn(optionC);
        executeBindingsOn(optionB);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when any child still has pending work, even if this binding's own flags are
        // clear.
        if (optionD.hasPendingBindings()) {
            return true;
        }
        if (optionE.hasPendingBindings()) {
            return true;
        }
        if (optionA.hasPendingBindings()) {
            return true;
        }
        if (optionC.hasPendingBindings()) {
            return true;
        }
        if (optionB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x100, which falls in all three masks of executeBindings, so one pass
            // rebinds selection, modem type and visibility.
            mDirtyFlags = 0x100L;
        }
        optionD.invalidateAll();
        optionE.invalidateAll();
        optionA.invalidateAll();
        optionC.invalidateAll();
        optionB.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown field id returns false, so the change is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeOptionFttc((ModemTypeBinding) object, fieldId);
            case 1:
                return onChangeOptionAdsl((ModemBinding) object, fieldId);
            case 2:
                return onChangeOptionTypeB((ModemTypeBinding6) object, fieldId);
            case 3:
                return onChangeOptionTypeA((ModemTypeBinding4) object, fieldId);
            case 4:
                return onChangeOptionCableHfc((ModemTypeBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. The boolean cast
        // unboxes, so a null value throws NullPointerException.
        if (838 == variableId) {
            setIsSelected((boolean) variable);
        } else if (123 == variableId) {
            setConnectionType((ConnectionTypeTech) variable);
        } else if (479 == variableId) {
            setModemType((ModemType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children observe with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        optionD.setLifecycleOwner(lifecycleOwner);
        optionE.setLifecycleOwner(lifecycleOwner);
        optionA.setLifecycleOwner(lifecycleOwner);
        optionC.setLifecycleOwner(lifecycleOwner);
        optionB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSelected(boolean isSelected) {
        // Delegates to setIsSelected, so selecting this binding toggles the outer layout's
        // visibility rather than any option's selection.
        setIsSelected(isSelected);
    }
}
