/*
 * Binds one guide step: nine strings are the bound text values, and an image, an action button, a
 * description text and a ConstraintLayout are fixed at construction. Every string has an abstract
 * setter for a subclass, but only title can be read back, through getTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.FixedRatioImageView;

public abstract class GuideStepBinding extends ViewDataBinding {
  /**
   * The nine string fields are null until their setters are called; views bound to them then
   * receive null.
   */
  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String body;

  @Bindable
  protected String primaryLabel;

  @Bindable
  protected String secondaryLabel;

  @Bindable
  protected String hint;

  @Bindable
  protected String caption;

  @Bindable
  protected String buttonText;

  @Bindable
  protected String footnote;

  /**
   * FixedRatioImageView is a custom image type; keeping that type lets callers use it without a
   * cast.
   */
  @NonNull
  public final FixedRatioImageView image;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView descriptionText;

  /**
   * ViewDataBinding keeps _root itself and exposes it through getRoot(); this field is whatever
   * ConstraintLayout the subclass passes and is stored separately.
   */
  @NonNull
  public final ConstraintLayout root;

  protected GuideStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedRatioImageView image, Button actionButton, TextView descriptionText,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.root = root;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setBody(@Nullable String body);

  public abstract void setPrimaryLabel(@Nullable String primaryLabel);

  public abstract void setSecondaryLabel(@Nullable String secondaryLabel);

  public abstract void setHint(@Nullable String hint);

  public abstract void setCaption(@Nullable String caption);

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setFootnote(@Nullable String footnote);

  /**
   * The only getter here; the other eight strings have no reader.
   */
  @Nullable
  public String getTitle() {
    return title;
  }
}
