/*
 * Binds a layout with cancel and confirm buttons and a details text to contact data. The buttons
 * and text view are final and set once in the constructor. Contact values enter only through the
 * abstract setters, which a concrete subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo;

public abstract class ContactInfoBinding4 extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView detailsText;

  @Bindable
  protected ContactInfo contactInfo;

  protected ContactInfoBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, TextView detailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.detailsText = detailsText;
  }

  public abstract void setContactInfo(@Nullable ContactInfo contactInfo);

    /**
     * Kept apart from contactInfo: setContact and setContactInfo take the same type, but each has
     * its own field.
     */
    protected au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo mContact;

    public abstract void setContact(au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo contact);
}
