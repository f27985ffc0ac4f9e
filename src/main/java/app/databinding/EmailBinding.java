/*
 * Abstract binding that only exposes an email input view for its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;

/**
 * No bindable variables are declared, so the email input is driven directly through this field.
 */
public abstract class EmailBinding extends ViewDataBinding {
  public final EmailEditText emailInput;

  protected EmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmailEditText emailInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
  }
}
