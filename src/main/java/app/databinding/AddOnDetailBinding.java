/*
 * Declares the view fields and bindable state for an add-on detail layout: an icon, a container, a
 * label view and three buttons, plus an AddOn and a label string. Concrete subclasses receive the
 * views through the constructor and implement the two setters. The getters read mAddOn and mLabel
 * directly.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;

public abstract class AddOnDetailBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  public final TextView labelView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final Button tertiaryButton;

  @Bindable
  protected AddOn mAddOn;

  @Bindable
  protected String mLabel;

  /**
   * The parameter order differs from the field order: the three buttons come before the container
   * and the label view.
   */
  protected AddOnDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Button primaryButton, Button secondaryButton, Button tertiaryButton,
      LinearLayout container, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.container = container;
    this.labelView = labelView;
  }

  public abstract void setAddOn(AddOn addOn);

  public abstract void setLabel(String label);

  public String getLabel() {
    return mLabel;
  }

  @Nullable
  public AddOn getAddOn() {
    return mAddOn;
  }
}
