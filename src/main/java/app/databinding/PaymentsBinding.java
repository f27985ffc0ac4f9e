package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.com.velnelor.express.moa.subscription.payments.NextEstimatedAdapter;

/**
 * Abstract binding for a payments section: header and footer texts, an icon and a recycler view,
 * plus bindable title, subtitle and two adapter values for primary and secondary methods.
 */
public abstract class PaymentsBinding extends ViewDataBinding {
  public final TextView headerText;

  public final TextView footerText;

  public final ImageView iconView;

  public final RecyclerView recyclerView;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected NextEstimatedAdapter mPrimaryMethod;

  @Bindable
  protected NextEstimatedAdapter mSecondaryMethod;

  /**
   * Views are passed as header, icon, recycler, footer, which is not the field order.
   */
  protected PaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, ImageView iconView, RecyclerView recyclerView, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
  }

  /**
   * Setters are abstract; the getters below only return whatever the last setter stored, null
   * before the first call.
   */
  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setPrimaryMethod(NextEstimatedAdapter primaryMethod);

  public abstract void setSecondaryMethod(NextEstimatedAdapter secondaryMethod);

  /**
   * Reads the protected field directly, with no rebind or notification.
   */
  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @Nullable
  public NextEstimatedAdapter getPrimaryMethod() {
    return mPrimaryMethod;
  }

  @Nullable
  public NextEstimatedAdapter getSecondaryMethod() {
    return mSecondaryMethod;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
