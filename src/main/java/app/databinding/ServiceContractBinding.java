/*
 * Abstract base for a service contract section with a title and three label-value rows. It is
 * bound to contract details, a device, a click listener and an expanded flag. A subclass
 * implements the four setters to store and apply each value. The getters return those protected
 * fields, so the object getters yield null and getExpanded yields false until the matching setter
 * runs.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.profile.Device;
import au.com.velnelor.portal.express.mobileapi.model.profile.ServiceContractDetails;

public abstract class ServiceContractBinding extends ViewDataBinding {

    public final LabelValueAppearanceView firstRow;
    public final AppCompatTextView titleText;
    public final LabelValueAppearanceView secondRow;
    public final LabelValueAppearanceView thirdRow;

    @Bindable
    protected ServiceContractDetails serviceContract;

    @Bindable
    protected Device device;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected boolean expanded;

    /**
     * Takes the rows and title in the order first row, title, second row, third row, and
     * subclasses must pass their mapped views in that order.
     */
    protected ServiceContractBinding(Object bindingComponent, View root, int localFieldCount,
            LabelValueAppearanceView firstRow, AppCompatTextView titleText, LabelValueAppearanceView secondRow,
            LabelValueAppearanceView thirdRow) {
        super(bindingComponent, root, localFieldCount);
        this.firstRow = firstRow;
        this.titleText = titleText;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }

    public abstract void setServiceContract(ServiceContractDetails serviceContract);

    public abstract void setDevice(Device device);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setExpanded(boolean expanded);

    @Nullable
    public Device getDevice() {
        return device;
    }

    @Nullable
    public ServiceContractDetails getServiceContract() {
        return serviceContract;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public boolean getExpanded() {
        return expanded;
    }
}
