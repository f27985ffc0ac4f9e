/*
 * Holds the views and bound values of an activation status layout for Android data binding. The
 * eight views arrive once through the constructor and stay fixed in final fields. The bound values
 * are an ActivationInfo, an ItemClickListener and four boolean flags, kept in protected @Bindable
 * fields. Each setter is abstract, so a concrete subclass decides how a new value reaches the
 * views. The three getters and isVisible only read the fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings.ItemClickListener;
import au.com.velnelor.express.moa.activation.ActivationInfo;

public abstract class ActivationStatusBinding extends ViewDataBinding {
  /**
   * Object field, so it is null until a value is stored; getActivation hands back that null
   * unchanged.
   */
  @Bindable
  protected ActivationInfo activation;

  /**
   * Holds a click handler of type ItemClickListener, not text; getStatus returns the stored
   * reference.
   */
  @Bindable
  protected ItemClickListener status;

  /**
   * The four boolean flags start as false; of these, only visible has a public reader, isVisible.
   */
  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean active;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected boolean visible;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  protected ActivationStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Button actionButton, TextView headerText, TextView detailText,
      TextView statusText, TextView footerText, TextView hintText, TextView errorText) {
    // The superclass must run first. ViewDataBinding uses _localFieldCount to size its tracking of
    // observable locals, and it keeps _root as the layout's root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actionButton = actionButton;
    this.headerText = headerText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.errorText = errorText;
  }

  public abstract void setActivation(@Nullable ActivationInfo activation);

  public abstract void setLoading(boolean loading);

  public abstract void setActive(boolean active);

  public abstract void setStatus(@Nullable ItemClickListener status);

  public abstract void setEnabled(boolean enabled);

  public abstract void setVisible(boolean visible);

  public boolean isVisible() {
    return this.visible;
  }

  @Nullable
  public ActivationInfo getActivation() {
    return activation;
  }

  @Nullable
  public ItemClickListener getStatus() {
    return status;
  }
}
