/*
 * Binds a bill's service charges breakdown to a container, a RecyclerView list of charges, a total
 * label and amount, and a footer with its own label and amount. Two bindable inputs, a
 * ServiceChargesAdapter and a ServiceChargesBreakdown, are set through abstract setters and read
 * back through plain getters. All seven views are fixed at construction.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.bill.details.ServiceChargesAdapter;
import au.com.velnelor.express.moa.bill.model.ServiceChargesBreakdown;

public abstract class ServiceChargesBinding extends ViewDataBinding {
  public final LinearLayout chargesContainer;

  public final TextView totalLabel;

  public final RecyclerView chargesList;

  public final TextView totalAmount;

  public final LinearLayout footer;

  public final TextView footerLabel;

  public final TextView footerAmount;

  @Bindable
  protected ServiceChargesAdapter mDetailsModel;

  @Bindable
  protected ServiceChargesBreakdown mBreakdown;

  protected ServiceChargesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chargesContainer, TextView totalLabel, RecyclerView chargesList,
      TextView totalAmount, LinearLayout footer, TextView footerLabel, TextView footerAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargesContainer = chargesContainer;
    this.totalLabel = totalLabel;
    this.chargesList = chargesList;
    this.totalAmount = totalAmount;
    this.footer = footer;
    this.footerLabel = footerLabel;
    this.footerAmount = footerAmount;
  }

  public abstract void setDetailsModel(ServiceChargesAdapter detailsModel);

  public abstract void setBreakdown(ServiceChargesBreakdown breakdown);

  /**
   * Returns the value last stored in mBreakdown, or null if no setBreakdown implementation has
   * stored one yet.
   */
  public ServiceChargesBreakdown getBreakdown() {
    return mBreakdown;
  }

  /**
   * Returns the value last stored in mDetailsModel; it is null until an implementation of
   * setDetailsModel stores one.
   */
  @Nullable
  public ServiceChargesAdapter getDetailsModel() {
    return mDetailsModel;
  }
}
