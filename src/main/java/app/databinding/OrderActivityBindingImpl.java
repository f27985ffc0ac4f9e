/*
 * Fills an order activity row from one OrderActivityClientData value. The row shows an icon looked
 * up by order name through ActivitiesResMapper, the name, a status icon and status text, and it
 * also gets a content description for the whole row. Setting the data marks bit 0x1 and
 * invalidateAll marks 0x2. Every view update sits under the combined 0x3 mask, so any change
 * rewrites all five views. The feature flag is read again on each pass, and only when it is on can
 * an appointment order hide its status and shorten the spoken description to the name alone.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import au.com.velnelor.express.moa.tmo.fixed.ActivitiesResMapper;
import au.com.velnelor.express.moa.tmo.fixed.model.OrderActivityClientData;
import app.featureflags.FeatureFlags;

public class OrderActivityBindingImpl extends OrderBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_INTS = null;

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final ImageView statusIconView;
    @NonNull
    private final TextView statusView;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public OrderActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views. The superclass receives none of them, so all five are kept as fields
        // of this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_INTS));
    }
    private OrderActivityBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.statusIconView = (ImageView) bindings[3];
        this.statusIconView.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 149 is the id setOrderData reports. A value that is not an OrderActivityClientData fails
        // at the cast.
        if (149 == variableId) {
            setOrderData((OrderActivityClientData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderData(@Nullable OrderActivityClientData OrderData) {
        this.orderData = OrderData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderActivityClientData orderData = this.orderData;
        // With null orderData every string and drawable stays null, and findImageDrawable is still
        // called, with a null name.
        java.lang.String orderDataStatus = null;
        Drawable orderDataName = null;
        boolean isEnableNbnAppointmentRescheduleOn = false;
        Drawable imageDrawableOrderDataStatusDrawable = null;
        boolean statusViewGONEViewVISIBLE = false;
        String orderDataName1 = null;
        boolean isEnableNbnAppointmentRescheduleOnOrderDataIsAppointment = false;
        java.lang.String accessibilityMessage = null;
        java.lang.String orderStatusValueFormat = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Read afresh on every pass. Bits 0x4 and 0x8 mark the outcome, and 0x8 gates the
                // isAppointment read below.
                isEnableNbnAppointmentRescheduleOn = FeatureFlags.isEnableNbnAppointmentRescheduleOn();
            if((dirtyFlags & 0x3L) != 0) {
                if(isEnableNbnAppointmentRescheduleOn) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                if (orderData != null) {
                    // read orderData.status
                    orderDataStatus = orderData.getStatus();
                    // read orderData.statusDrawable
                    imageDrawableOrderDataStatusDrawable = orderData.getStatusDrawable();
                    // read orderData.name
                    orderDataName1 = orderData.getName();
                }
                // read ActivitiesResMapper.findImageDrawable(orderData.name)
                orderDataName = ActivitiesResMapper.findImageDrawable(orderDataName1);
        }

        // Reached only when the flag is on, since 0x8 is set only in that branch. Otherwise
        // isAppointment is never called.
        if ((dirtyFlags & 0x8L) != 0) {

                if (orderData != null) {
                    // read orderData.isAppointment
                    isEnableNbnAppointmentRescheduleOnOrderDataIsAppointment = orderData.isAppointment();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The result is true only when the flag is on and the order is an appointment.
                // 0x10 marks false and gates the status string below; 0x20 marks true.
                isEnableNbnAppointmentRescheduleOnOrderDataIsAppointment = (isEnableNbnAppointmentRescheduleOn) ? (isEnableNbnAppointmentRescheduleOnOrderDataIsAppointment) : (false);
            if((dirtyFlags & 0x3L) != 0) {
                if(isEnableNbnAppointmentRescheduleOnOrderDataIsAppointment) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the status is hidden for appointments
                statusViewGONEViewVISIBLE = !(isEnableNbnAppointmentRescheduleOnOrderDataIsAppointment);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Formats the name and the status into one string. It is built only in the
                // non-appointment case, which is the only case that uses it.
                orderStatusValueFormat = container.getResources().getString(2131954009, orderDataName1, orderDataStatus);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Example: with the flag off, the 0x10 branch formats name and status, and that
                // text is then wrapped by a second resource string. With the flag on and an
                // appointment order, the name alone is wrapped and statusView is hidden.
                accessibilityMessage = isEnableNbnAppointmentRescheduleOnOrderDataIsAppointment ? orderDataName1 : orderStatusValueFormat;
                accessibilityMessage = container.getResources().getString(2131951656, accessibilityMessage);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The content description is applied only when getBuildSdkInt() reports 4 or
                // higher.
                if (getBuildSdkInt() >= 4) {
                    this.container.setContentDescription(accessibilityMessage);
                }
                ImageViewBindingAdapter.setImageDrawable(this.iconView, orderDataName);
                TextViewBindingAdapter.setText(this.nameView, orderDataName1);
                ImageViewBindingAdapter.setImageDrawable(this.statusIconView, imageDrawableOrderDataStatusDrawable);
                TextViewBindingAdapter.setText(this.statusView, orderDataStatus);
                // Status text and status icon are set even when the status is hidden. Only
                // statusView's visibility changes; statusIconView's does not.
                ViewBindingAdapters.setVisible(this.statusView, statusViewGONEViewVISIBLE);
        }
    }

}
