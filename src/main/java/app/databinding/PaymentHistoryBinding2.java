/*
 * Abstract binding that holds a title TextView, icon and badge ImageViews and bindable details,
 * label and selected values. Subclasses supply the setters. The getters return the current field
 * values, so details and label are null and selected is false until they are set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentHistoryDetails;

public abstract class PaymentHistoryBinding2 extends ViewDataBinding {
  public final ImageView badgeView;

  public final ImageView iconView;

  public final TextView titleView;

  @Bindable
  protected PaymentHistoryDetails details;

  @Bindable
  protected String label;

  @Bindable
  protected boolean selected;

  /**
   * The views arrive in a different order from the field declarations. iconView and badgeView
   * share a type, so swapping them still compiles.
   */
  protected PaymentHistoryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, ImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.badgeView = badgeView;
  }

  public abstract void setLabel(String label);

  public abstract void setSelected(boolean selected);

  public abstract void setDetails(PaymentHistoryDetails details);

  public PaymentHistoryDetails getDetails() {
    return details;
  }

  public String getLabel() {
    return label;
  }

  public boolean isSelected() {
    return selected;
  }
}
