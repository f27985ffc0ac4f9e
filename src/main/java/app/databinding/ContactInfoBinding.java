/*
 * Binds a contact block: a ContactInfo plus a separate phone and email string are the bound
 * inputs, and three text views with their container are fixed at construction. All three setters
 * are abstract, and no getters are declared, so the stored values are reachable only from
 * subclasses or this package.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.delegate.ContactInfo;

public abstract class ContactInfoBinding extends ViewDataBinding {
  @Bindable
  protected ContactInfo contact;

  /**
   * Phone and email are bound on their own beside contact, so they can be set without a
   * ContactInfo at all; both are null until set.
   */
  @Bindable
  protected String phone;

  @Bindable
  protected String email;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout container;

  /**
   * View arguments arrive in name, email, phone, container order and are stored as given, so the
   * subclass must pass them in that order.
   */
  protected ContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView emailText, TextView phoneText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.container = container;
  }

  public abstract void setContact(@Nullable ContactInfo contact);

  public abstract void setPhone(@Nullable String phone);

  public abstract void setEmail(@Nullable String email);
}
