/*
 * Abstract binding for a recharge partition row: it exposes title, amount, detail, icon and
 * guideline views, and holds a partition, label and icon drawable as bindable values with abstract
 * setters and plain getters.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.common.RechargePartition;

public abstract class PartitionBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView amountText;

  public final TextView detailText;

  public final Guideline guideline;

  public final ImageView iconView;

  @Bindable
  protected RechargePartition mPartition;

  @Bindable
  protected String mLabel;

  @Bindable
  protected Drawable mIcon;

  /**
   * Parameter order (title, guideline, icon, amount, detail) differs from the field order, so
   * positional callers must follow this list.
   */
  protected PartitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Guideline guideline, ImageView iconView, TextView amountText,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.guideline = guideline;
    this.iconView = iconView;
    this.amountText = amountText;
    this.detailText = detailText;
  }

  public abstract void setPartition(RechargePartition partition);

  public abstract void setLabel(String label);

  public abstract void setIcon(Drawable icon);

  /**
   * Returns the last icon stored by a setter, or null if none has been set.
   */
  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  /**
   * Returns the stored partition as is, null until one is set.
   */
  @Nullable
  public RechargePartition getPartition() {
    return mPartition;
  }

  @Nullable
  public String getLabel() {
    return mLabel;
  }
}
