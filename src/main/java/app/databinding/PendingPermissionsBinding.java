/*
 * Holds the views of a pending permissions request for data binding: title, message and action
 * texts inside an action container. A single bindable PendingPermissionsRequest feeds them through
 * a setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.delegate.PendingPermissionsRequest;

public abstract class PendingPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout actionLayout;

  @Bindable
  protected PendingPermissionsRequest request;

  /**
   * The three TextViews precede the LinearLayout in a fixed order; since they share a type,
   * swapping arguments would compile but bind the wrong text.
   */
  protected PendingPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, TextView actionText, LinearLayout actionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
    this.actionLayout = actionLayout;
  }

  public abstract void setRequest(@Nullable PendingPermissionsRequest request);
}
