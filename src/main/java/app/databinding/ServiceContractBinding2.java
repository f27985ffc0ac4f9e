/*
 * Binds a device, a service contract, an expanded flag and a click listener to a contract details
 * card and to an included clickable row. Each setter stores its value, sets one dirty bit (0x1
 * expanded, 0x2 device, 0x4 listener, 0x8 contract) and requests a rebind, while invalidateAll
 * sets 0x10. executeBindings takes a copy of those bits, clears them, and adds derived bits that
 * choose which device or contract getters run. It then updates the date and term rows, the title
 * and the child row, which also receives invalidation, the lifecycle owner and execution from this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindingAdapters;
import app.featureflags.FeatureFlags;
import au.com.velnelor.portal.express.mobileapi.model.profile.Device;
import au.com.velnelor.portal.express.mobileapi.model.profile.ServiceContractDetails;

public class ServiceContractBinding2 extends ServiceContractBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ClickableRowBinding mboundView6;
    /**
     * Bits 0x1 to 0x10 come from the setters and invalidateAll; higher bits are only added to the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1l;

    static {
        sIncludes = new IncludedLayouts(7);
        // Places the layout_messaging_info include inside the LinearLayout at slot 1, as a child
        // binding at slot 6 of seven.
        sIncludes.setIncludes(1,
                new String[]{"layout_messaging_info"},
                new int[]{6},
                new int[]{R.layout.layout_messaging_info});
        sViewsWithIds = null;
    }

    public ServiceContractBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ServiceContractBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[3]
                , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (ClickableRowBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.firstRow.setTag(null);
        this.titleText.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings that is built from the stored bits includes
            // 0x10, so a full invalidation rebinds every view.
            mDirtyFlags = 0x10l;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 353, 179, 254 and 131 go to the four setters; any other id changes nothing
        // and returns false.
        if (353 == variableId) {
            setExpanded((boolean) variable);
        } else if (179 == variableId) {
            setDevice((au.com.velnelor.portal.express.mobileapi.model.profile.Device) variable);
        } else if (254 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (131 == variableId) {
            setServiceContract((au.com.velnelor.portal.express.mobileapi.model.profile.ServiceContractDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setServiceContract(au.com.velnelor.portal.express.mobileapi.model.profile.ServiceContractDetails ServiceContract) {
        this.serviceContract = ServiceContract;
        synchronized (this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setDevice(au.com.velnelor.portal.express.mobileapi.model.profile.Device Device) {
        this.device = Device;
        synchronized (this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        Device device = this.device;
        View.OnClickListener clickListener = this.clickListener;
        ServiceContractDetails serviceContract = this.serviceContract;
        boolean deviceIsNotNull;

        // Mask 0x1b covers expanded, device, contract and full invalidation; a listener-only
        // change skips this block and leaves deviceIsNotNull false, and no view that reads it is
        // updated in that pass.
        if ((dirtyFlags & 0x1bl) != 0) {
            deviceIsNotNull = device != null;
            // When the rows are dirty, a present device adds 0x40, 0x400 and 0x10000 for its start
            // date, term and end date. A null device adds 0x20, 0x200 and 0x8000 for the
            // contract's start date, duration and end date.
            if ((dirtyFlags & 0x1al) != 0) {
                if (deviceIsNotNull) {
                    dirtyFlags |= 0x40l;
                    dirtyFlags |= 0x400l;
                    dirtyFlags |= 0x10000l;
                } else {
                    dirtyFlags |= 0x20l;
                    dirtyFlags |= 0x200l;
                    dirtyFlags |= 0x8000l;
                }
            }
            // When the title is dirty and a device is present, 0x4000 makes the expanded-dependent
            // label get built below; without a device, the fixed string resource is used at the
            // title step.
            if ((dirtyFlags & 0x13l) != 0) {
                if (deviceIsNotNull) {
                    dirtyFlags |= 0x4000l;
                } else {
                    dirtyFlags |= 0x2000l;
                }
            }
        } else {
            deviceIsNotNull = false;
        }

        // The feature flag is queried only on a full invalidation; in other passes the local stays
        // false, but the row's selection is not updated, so its earlier state stands.
        boolean planTermMessagingOn = (dirtyFlags & 0x10l) != 0 ? FeatureFlags.isPlanTermMessagingOn() : false;

        boolean serviceContractIsNotNull = false;
        if ((dirtyFlags & 0x1al) != 0) {
            serviceContractIsNotNull = serviceContract != null;
            if (serviceContractIsNotNull) {
                dirtyFlags |= 0x1000l;
            } else {
                dirtyFlags |= 0x800l;
            }
        }

        String expandedLabel = null;
        if ((dirtyFlags & 0x4000l) != 0) {
            if (expanded) {
                dirtyFlags |= 0x100l;
            } else {
                dirtyFlags |= 0x80l;
            }
            expandedLabel = titleText.getResources().getString(expanded ? 2131956805 : 2131956768);
        }

        // Each getter runs only when its derived bit is set and its object is non-null; otherwise
        // the value stays null, and a row can receive that null.
        String contractDuration = (dirtyFlags & 0x200l) != 0 && serviceContract != null ? serviceContract.getContractDuration() : null;
        String deviceEndDate = (dirtyFlags & 0x10000l) != 0 && device != null ? device.getEndDate() : null;
        // the details are shown when either a contract or a device is present
        boolean detailsVisible = (dirtyFlags & 0x1al) != 0 ? (serviceContractIsNotNull || deviceIsNotNull) : false;
        String deviceTerm = (dirtyFlags & 0x400l) != 0 && device != null ? device.getTerm() : null;
        String contractStartDate = (dirtyFlags & 0x20l) != 0 && serviceContract != null ? serviceContract.getContractStartDate() : null;
        String deviceStartDate = (dirtyFlags & 0x40l) != 0 && device != null ? device.getStartDate() : null;
        String contractEndDate = (dirtyFlags & 0x8000l) != 0 && serviceContract != null ? serviceContract.getContractEndDate() : null;

        String startDate;
        String term;
        String endDate;
        // Example: with both a device and a contract, the rows get the device's end date, start
        // date and term. With only a contract, they get its end date, start date and duration.
        // With neither, all three are null and the container is hidden.
        if ((dirtyFlags & 0x1al) != 0) {
            // device values take precedence over the contract values
            startDate = deviceIsNotNull ? deviceStartDate : contractStartDate;
            term = deviceIsNotNull ? deviceTerm : contractDuration;
            endDate = deviceIsNotNull ? deviceEndDate : contractEndDate;
        } else {
            startDate = null;
            term = null;
            endDate = null;
        }

        String labelValue = null;
        // Example: setExpanded(true) alone leaves mask 0x1, which skips the row updates but passes
        // 0x13. With a device present the title switches to the expanded label; with none it gets
        // the fixed string.
        if ((dirtyFlags & 0x13l) != 0) {
            labelValue = deviceIsNotNull ? expandedLabel : titleText.getResources().getString(2131956863);
        }

        if ((dirtyFlags & 0x1al) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView1, detailsVisible);
            this.firstRow.setValue(endDate);
            this.secondRow.setValue(startDate);
            this.thirdRow.setValue(term);
        }
        // The click listener is passed to the included row only when it changed or on a full
        // invalidation.
        if ((dirtyFlags & 0x14l) != 0) {
            this.mboundView6.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x10l) != 0) {
            this.mboundView6.setLabel(getRoot().getResources().getString(2131956815));
            this.mboundView6.setSelected(planTermMessagingOn);
        }
        if ((dirtyFlags & 0x13l) != 0) {
            TextViewBindingAdapter.setText(this.titleText, labelValue);
        }
        // Runs the child row's bindings now, so the label, selection and listener set above take
        // effect in this pass.
        executeBindingsOn(mboundView6);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
