/*
 * Holds an email form's views for data binding: an EmailEditText field, a submit button and a
 * nested LabelTextBinding footer. There are no bindable variables, so callers work with the views
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.EmailEditText;

public abstract class EmailFormBinding6 extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  /**
   * A binding rather than a view, so the footer's own views and variables are reached through this
   * object.
   */
  @NonNull
  public final LabelTextBinding footer;

  @NonNull
  public final EmailEditText emailField;

  protected EmailFormBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, LabelTextBinding footer, EmailEditText emailField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.footer = footer;
    this.emailField = emailField;
  }
}
