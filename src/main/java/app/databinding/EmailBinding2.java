/*
 * Abstract binding that only exposes the layout's EmailEditText; it has no bindable variables, so
 * it carries no state to rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;

public abstract class EmailBinding2 extends ViewDataBinding {
  @NonNull
  public final EmailEditText emailField;

  protected EmailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EmailEditText emailField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = emailField;
  }
}
