/*
 * Binds a sport add-on confirmation form. An AddOn, a SportConfirmationType, two boolean choices
 * and a link click listener are bound through five abstract setters. Seven views, including an
 * EmailEditText and an opt-in CheckBox, are fixed at construction. Four getters read back the
 * add-on, the type and the two booleans; textAdapter has no reader.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.sport.SportConfirmationType;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;

public abstract class SportConfirmationBinding extends ViewDataBinding {
  @Bindable
  protected AddOn addOn;

  /**
   * Null until setConfirmationType runs; getConfirmationType returns that null as is.
   */
  @Bindable
  protected SportConfirmationType confirmationType;

  /**
   * termsAccepted and emailOptIn are primitives, so they read false before any setter call.
   */
  @Bindable
  protected boolean termsAccepted;

  @Bindable
  protected boolean emailOptIn;

  /**
   * Typed as TextAttributeAdapter.OnLinkClickListener despite the adapter name; no getter exposes
   * it.
   */
  @Bindable
  protected TextAttributeAdapter.OnLinkClickListener textAdapter;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView footerText;

  /**
   * Custom EmailEditText, kept at that type so its own methods need no cast.
   */
  @NonNull
  public final EmailEditText emailInput;

  /**
   * The opt-in CheckBox view is held apart from the emailOptIn field; this class does not sync the
   * two.
   */
  @NonNull
  public final CheckBox optInCheckBox;

  protected SportConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, Button confirmButton, Button cancelButton,
      TextView footerText, EmailEditText emailInput, CheckBox optInCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.footerText = footerText;
    this.emailInput = emailInput;
    this.optInCheckBox = optInCheckBox;
  }

  public abstract void setAddOn(@Nullable AddOn addOn);

  public abstract void setConfirmationType(@Nullable SportConfirmationType confirmationType);

  public abstract void setTermsAccepted(boolean termsAccepted);

  public abstract void setEmailOptIn(boolean emailOptIn);

  public abstract void setTextAdapter(@Nullable TextAttributeAdapter.OnLinkClickListener textAdapter);

  /**
   * Returns null until setAddOn stores a value.
   */
  @Nullable
  public AddOn getAddOn() {
    return addOn;
  }

  @Nullable
  public SportConfirmationType getConfirmationType() {
    return confirmationType;
  }

  public boolean isTermsAccepted() {
    return termsAccepted;
  }

  public boolean isEmailOptIn() {
    return emailOptIn;
  }
}
