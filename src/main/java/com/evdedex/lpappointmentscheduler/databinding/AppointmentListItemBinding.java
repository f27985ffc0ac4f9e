package com.evdedex.lpappointmentscheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdedex.lpappointmentscheduler.R;
import com.evdedex.lpappointmentscheduler.views.CustomTextView;

/** Binding of appointment_list_item: one slot of the list. */
public final class AppointmentListItemBinding {
    private final ConstraintLayout rootView;
    public final ImageView appointmentImage;
    public final CustomTextView appointmentTitle;
    public final CustomTextView appointmentDescription;
    public final CustomTextView appointmentTime;

    private AppointmentListItemBinding(ConstraintLayout rootView, ImageView appointmentImage, CustomTextView appointmentTitle,
                                       CustomTextView appointmentDescription, CustomTextView appointmentTime) {
        this.rootView = rootView;
        this.appointmentImage = appointmentImage;
        this.appointmentTitle = appointmentTitle;
        this.appointmentDescription = appointmentDescription;
        this.appointmentTime = appointmentTime;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AppointmentListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appointment_list_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AppointmentListItemBinding bind(View root) {
        return new AppointmentListItemBinding((ConstraintLayout) root, root.findViewById(R.id.appointment_image),
                root.findViewById(R.id.appointment_title), root.findViewById(R.id.appointment_description),
                root.findViewById(R.id.appointment_time));
    }
}
