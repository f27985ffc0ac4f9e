/*
 * Binds the week-day cell layout, whose root view is the CustomTextView exposed as dayOfMonthText;
 * only the three-argument inflate and bind create it.
 */
package com.evdedex.lpappointmentscheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedex.lpappointmentscheduler.R;
import com.evdedex.lpappointmentscheduler.views.CustomTextView;

public final class LpAppointmentWeekDayLayoutBinding {
    private final CustomTextView rootView;

    public final CustomTextView dayOfMonthText;

    private LpAppointmentWeekDayLayoutBinding(CustomTextView rootView, CustomTextView dayOfMonthText) {
        this.rootView = rootView;
        this.dayOfMonthText = dayOfMonthText;
    }

    public static LpAppointmentWeekDayLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view to parent only when asked, so a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.lp_appointment_week_day_layout, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LpAppointmentWeekDayLayoutBinding bind(View rootView) {
        if(rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // Root and dayOfMonthText are one view, so this cast fails if the layout root is any
            // other type.
            CustomTextView dayOfMonthText = (CustomTextView)rootView;
            return new LpAppointmentWeekDayLayoutBinding(dayOfMonthText, dayOfMonthText);
        }
    }
}
