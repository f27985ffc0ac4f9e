/*
 * Shows one of three included modem connection layouts as active, according to a ModemType, and
 * gives all three the same click listener. The whole container's visibility follows an enabled
 * flag. Bits 8, 16 and 32 mark the enabled flag, the listener and the modem type, and bit 64 marks
 * a full rebind. Bits 1, 2 and 4 record changes reported by the included bindings. Each included
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed along
 * with this one.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.moa.setupguide.guide.devicetype.ModemType;

public class ModemSetupBinding2 extends ModemTypeBinding8 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * No extra view ids are needed; the container and the three includes are all the views that
     * get mapped.
     */
    private static final SparseIntArray viewIdMap = null;
    private final LinearLayout container;
    private long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The root includes three layouts, whose bindings land in array slots 1, 2 and 3.
        includedLayouts.setIncludes(0, new String[] {"layout_fixi_connect_v3", "layout_fixi_connect_tn", "layout_fixi_connect_lte"}, new int[] {1, 2, 3}, new int[] {
                R.layout.layout_fixi_connect_v3,
                R.layout.layout_fixi_connect_tn,
                R.layout.layout_fixi_connect_lte});
    }

    public ModemSetupBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private ModemSetupBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 3 is three observed fields. Slots 3, 2 and 1 become firstView, secondView and
        // thirdView.
        super(dataBindingComponent, view, 3, (ClickableButtonBinding) objArr[3], (ClickButtonBinding) objArr[2], (ButtonBinding7) objArr[1]);
        this.dirtyFlags = -1;
        setContainedBinding(this.firstView);
        setContainedBinding(this.secondView);
        setContainedBinding(this.thirdView);
        this.container = (LinearLayout) objArr[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Reached for local field 0, which is firstView's ClickableButtonBinding. Field id 0 sets bit
     * 1 and reports the change as handled.
     */
    private boolean onConnectV3Changed(ClickableButtonBinding clickableButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for local field 2, which is firstView's...
     */
    private boolean onConnectLteChanged(ClickButtonBinding clickButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for local field 1, the ButtonBinding7; sets bit 2.
     */
    private boolean onConnectTnChanged(ButtonBinding7 buttonBinding7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModemType(ModemType modemType) {
        this.mModemType = modemType;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(526);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A primitive flag, so there is no null case; bit 8.
        this.mEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(838);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        boolean isTn;
        boolean isLte;
        boolean isV3;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = this.mEnabled;
        View.OnClickListener onClickListener = this.mClickListener;
        ModemType modemType = this.mModemType;
        // Mask 72 is the enabled bit 8 or the full bit 64, and mask 80 on the next line is the
        // listener bit 16 or 64.
        long enabledDirty = dirty & 72;
        long listenerDirty = dirty & 80;
        // Mask 96 is the modem-type bit 32 or 64. For example, setModemType(SAGEMCOM_5366TN) gives
        // dirty 32, so isTn is true: secondView loads while firstView and thirdView are disabled.
        // A null type makes all three false.
        if ((dirty & 96) != 0) {
            isTn = ModemType.SAGEMCOM_5366TN.equals(modemType);
            isLte = ModemType.SAGEMCOM_5366LTE.equals(modemType);
            isV3 = ModemType.SAGEMCOM_3864V3.equals(modemType);
        } else {
            isTn = false;
            isLte = false;
            isV3 = false;
        }
        if (listenerDirty != 0) {
            this.firstView.setClickListener(onClickListener);
            // The same listener object goes to all three layouts; the second layout's binding
            // takes it through setClickHandler.
            this.secondView.setClickHandler(onClickListener);
            this.thirdView.setClickListener(onClickListener);
        }
        if ((dirty & 96) != 0) {
            this.firstView.setEnabled(isLte);
            this.secondView.setLoading(isTn);
            this.thirdView.setEnabled(isV3);
        }
        if (enabledDirty != 0) {
            ViewBindingAdapters.setVisible(this.container, enabled);
        }
        // Runs on every pass after this binding's own values are set, so the children see the new
        // listener and flags at once.
        ViewDataBinding.executeBindingsOn(this.thirdView);
        ViewDataBinding.executeBindingsOn(this.secondView);
        ViewDataBinding.executeBindingsOn(this.firstView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes this binding pending too.
        if (this.thirdView.hasPendingBindings()) {
            return true;
        }
        if (this.secondView.hasPendingBindings()) {
            return true;
        }
        if (this.firstView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is included in all three masks; each child is then invalidated in turn.
            this.dirtyFlags = 64;
        }
        this.thirdView.invalidateAll();
        this.secondView.invalidateAll();
        this.firstView.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ClickableButtonBinding, 1 is the ButtonBinding7 and 2 is the
        // ClickButtonBinding; any other field returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onConnectLteChanged((ClickButtonBinding) object, fieldId);
            }
            return onConnectTnChanged((ButtonBinding7) object, fieldId);
        }
        return onConnectV3Changed((ClickableButtonBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.thirdView.setLifecycleOwner(lifecycleOwner);
        this.secondView.setLifecycleOwner(lifecycleOwner);
        this.firstView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (838 == variableId) {
            // A null value fails when unboxed, with NullPointerException.
            setEnabled(((Boolean) value).booleanValue());
        } else if (526 == variableId) {
            setClickListener((View.OnClickListener) value);
        } else if (479 != variableId) {
            return false;
        } else {
            setModemType((ModemType) value);
        }
        return true;
    }
}
