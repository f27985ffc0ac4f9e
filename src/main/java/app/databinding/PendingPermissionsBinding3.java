/*
 * Keeps title, subtitle and value text views and a LinearLayout container, along with a bindable
 * PendingPermissionsRequest and a message string. The constructor passes its first three arguments
 * to ViewDataBinding and assigns the four views in order.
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

public abstract class PendingPermissionsBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected PendingPermissionsRequest mRequest;

  /**
   * The message has no setter or getter declared here, so only subclass or same-package code can
   * assign it.
   */
  @Bindable
  protected String mMessage;

  protected PendingPermissionsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, TextView valueView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.container = container;
  }

  public abstract void setRequest(@Nullable PendingPermissionsRequest request);
}
