/*
 * Binds an appointment row: a ConstraintLayout root holding an icon, a date label, a time label
 * and a status icon. The selected and appointment setters each store their value, set their own
 * dirty bit (0x1 and 0x2), notify the property id and request a rebind; invalidateAll sets 0x4
 * instead. executeBindings copies and clears the flags under the lock. It then updates only the
 * views whose inputs fall in the mask: 0x6 for the appointment-driven views and 0x5 for the
 * selection-driven ones.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class AppointmentItemBinding extends AppointmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AppointmentItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root and indexes 1 to 4 are the views passed to the
        // superclass; no view is located by id in this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppointmentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.iconView.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException in the cast; an unknown id leaves
        // both fields alone and returns false.
        if (343 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (41 == variableId) {
            setAppointment((au.com.velnelor.express.moa.tmo.TmoFixedAppointment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(343);
        super.requestRebind();
    }
    @Override
    public void setAppointment(@Nullable au.com.velnelor.express.moa.tmo.TmoFixedAppointment Appointment) {
        this.appointment = Appointment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a setter that runs during this pass
        // sets its bit again and causes another pass rather than being lost.
        java.lang.Boolean selected = this.selected;
        au.com.velnelor.express.moa.tmo.TmoFixedAppointment appointment = this.appointment;
        boolean selectedValue = false;
        boolean notSelected = false;
        boolean appointmentNotNull = false;
        java.lang.String appointmentAccessibilityLabel = null;
        java.lang.String appointmentLabel = null;
        android.graphics.drawable.Drawable appointmentIcon = null;

        // A null selected unboxes to false, so the time label is hidden and the status icon shown;
        // true gives the reverse.
        if ((dirtyFlags & 0x5L) != 0) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
            notSelected = ViewDataBinding.safeUnbox(Boolean.valueOf(!selectedValue));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null appointment the label, accessibility label and icon stay null, and
            // appointmentNotNull hides the whole row.
            if (appointment != null) {
                appointmentLabel = appointment.getLabel();
                appointmentAccessibilityLabel = appointment.getAccessibilityLabel();
                appointmentIcon = appointment.getIcon();
            }
            appointmentNotNull = appointment != null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, appointmentIcon);
            TextViewBindingAdapter.setText(this.dateText, appointmentLabel);
            ViewBindingAdapters.setVisible(this.mboundView0, appointmentNotNull);
            // The root's content description is set only on API level 4 or later.
            if(getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(appointmentAccessibilityLabel);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.setVisible(this.timeText, selectedValue);
            ViewBindingAdapters.setVisible(this.statusIcon, notSelected);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
