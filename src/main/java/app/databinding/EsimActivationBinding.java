/*
 * Declares the views of a layout with a container, an icon, an arrow image and a button text, plus
 * one bindable activation profile, for a concrete binding subclass to fill and drive.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.onboarding.esim.model.EsimActivationProfile;

public abstract class EsimActivationBinding extends ViewDataBinding {
  public final ImageView arrow;

  public final TextView button;

  public final ConstraintLayout container;

  public final ImageView icon;

  @Bindable
  protected EsimActivationProfile mActivationProfile;

  /**
   * Views arrive in container, arrow, icon, button order, not field order, so a subclass passing
   * views by position must follow this signature.
   */
  protected EsimActivationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView arrow, ImageView icon, TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.button = button;
    this.container = container;
    this.icon = icon;
  }

  /**
   * Subclasses implement storage and rebinding; the getter below returns mActivationProfile as it
   * stands, null before anything is stored there.
   */
  public abstract void setActivationProfile(EsimActivationProfile activationProfile);

  @Nullable
  public EsimActivationProfile getActivationProfile() {
    return mActivationProfile;
  }
}
