/*
 * Holds five views: title and subtitle texts, a logo, a PinLayout and a button container. It also
 * holds seven bindable values, three strings and four flags. Every setter is abstract, so a
 * subclass decides how the values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.PinLayout;

public abstract class PinBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PinLayout pinLayout;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * No getters are declared. The strings start null and the flags start false.
   */
  @Bindable
  protected String errorText;

  @Bindable
  protected String hintText;

  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean active;

  /**
   * showHint and hasError are stored apart from hintText and errorText, and nothing in this class
   * ties a flag to its text.
   */
  @Bindable
  protected boolean showHint;

  @Bindable
  protected boolean hasError;

  @Bindable
  protected String label;

  protected PinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView logo, PinLayout pinLayout,
      LinearLayout buttonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.logo = logo;
    this.pinLayout = pinLayout;
    this.buttonContainer = buttonContainer;
  }

  public abstract void setErrorText(String errorText);

  public abstract void setHintText(String hintText);

  public abstract void setLoading(boolean loading);

  public abstract void setActive(boolean active);

  public abstract void setShowHint(boolean showHint);

  public abstract void setHasError(boolean hasError);

  public abstract void setLabel(String label);
}
