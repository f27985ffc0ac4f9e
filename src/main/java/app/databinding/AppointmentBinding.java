/*
 * Holds an appointment row's views (time and date text, a status icon and another icon) and two
 * bindable variables: the appointment and whether the row is selected. A subclass passes the views
 * to the constructor in the order icon, date, time, status icon, and implements the two setters.
 * The getters only read back the stored fields.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class AppointmentBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView timeText;

  public final android.widget.TextView dateText;

  public final android.widget.ImageView statusIcon;
  @Bindable
  protected au.com.velnelor.express.moa.tmo.TmoFixedAppointment appointment;

  /**
   * This is a boxed Boolean, so unlike a primitive flag it can be null, and getSelected returns
   * that null as is.
   */
  @Bindable
  protected Boolean selected;
  public final android.widget.ImageView iconView;

  protected AppointmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.ImageView iconView
    , android.widget.TextView dateText
    , android.widget.TextView timeText
    , android.widget.ImageView statusIcon
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.iconView = iconView;

    this.dateText = dateText;

    this.timeText = timeText;

    this.statusIcon = statusIcon;

  }

  public abstract void setAppointment(au.com.velnelor.express.moa.tmo.TmoFixedAppointment appointment);

  public abstract void setSelected(Boolean selected);

  @Nullable
  public au.com.velnelor.express.moa.tmo.TmoFixedAppointment getAppointment() {
    return appointment;
  }

  @Nullable
  public Boolean getSelected() {
    return selected;
  }
}
