/*
 * Wraps the inflated calendar week layout, whose root is itself the LinearLayout exposed as
 * weekDaysLayout, so callers reach the row of day views without a lookup.
 */
package com.evdedex.lpappointmentscheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evdedex.lpappointmentscheduler.R;

public final class LpAppointmentCalendarWeekLayoutBinding {
    private final LinearLayout rootView;
    public final LinearLayout weekDaysLayout;

    private LpAppointmentCalendarWeekLayoutBinding(LinearLayout rootView, LinearLayout weekDaysLayout) {
        this.rootView = rootView;
        this.weekDaysLayout = weekDaysLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LpAppointmentCalendarWeekLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LpAppointmentCalendarWeekLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view itself, so a given parent still
        // supplies layout params while attaching stays optional; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.lp_appointment_calendar_week_layout, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LpAppointmentCalendarWeekLayoutBinding bind(View rootView) {
        if(rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The root and weekDaysLayout are the same object, so a layout root that is not a
            // LinearLayout fails here with ClassCastException.
            LinearLayout weekDaysLayout = (LinearLayout)rootView;
            return new LpAppointmentCalendarWeekLayoutBinding(weekDaysLayout, weekDaysLayout);
        }
    }
}
