/*
 * Abstract binding for a row with a check box, an icon, several texts, a guideline and a
 * container. It also holds twelve bound variables: six strings, three boolean flags, two ints and
 * an action listener. A subclass supplies the eleven views through the constructor and implements
 * every setter. Only the checked flag has a getter here.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import swipe.ActionListener;

public abstract class ContactRowBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final TextView dateText;

  /**
   * A Guideline only positions other children inside a ConstraintLayout and draws nothing itself.
   */
  public final Guideline divider;

  public final LinearLayout container;

  public final TextView statusText;

  public final TextView footerText;

  public final TextView amountText;

  public final TextView subtitleText;

  public final CheckBox checkBox;

  public final TextView noteText;

  @Bindable
  protected String primaryText;

  @Bindable
  protected String secondaryText;

  @Bindable
  protected String tertiaryText;

  @Bindable
  protected boolean checked;

  /**
   * Index and count are plain ints with no range check in this class; both read 0 until they are
   * set.
   */
  @Bindable
  protected int rowIndex;

  @Bindable
  protected int rowCount;

  /**
   * The listener is only stored here and exposed through an abstract setter; nothing in this class
   * invokes it.
   */
  @Bindable
  protected ActionListener details;

  @Bindable
  protected boolean expanded;

  @Bindable
  protected String hintText;

  @Bindable
  protected String labelText;

  @Bindable
  protected String valueText;

  @Bindable
  protected boolean visible;

  /**
   * The views are passed in one order and stored by name, so a subclass must keep this argument
   * order.
   */
  protected ContactRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView icon, TextView titleText, TextView subtitleText,
      TextView amountText, TextView dateText, Guideline divider, LinearLayout container,
      TextView statusText, TextView footerText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.divider = divider;
    this.container = container;
    this.statusText = statusText;
    this.footerText = footerText;
    this.noteText = noteText;
  }

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);

  public abstract void setDetails(ActionListener details);

  public abstract void setExpanded(boolean expanded);

  public abstract void setHintText(String hintText);

  public abstract void setLabelText(String labelText);

  public abstract void setValueText(String valueText);

  public abstract void setRowIndex(int rowIndex);

  public abstract void setChecked(boolean checked);

  /**
   * Returns the stored flag, which is false until a subclass writes it.
   */
  public boolean getChecked() {
    return checked;
  }

  public abstract void setTertiaryText(String tertiaryText);

  public abstract void setVisible(boolean visible);

  public abstract void setRowCount(int rowCount);
}
