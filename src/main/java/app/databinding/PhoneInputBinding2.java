/*
 * Binds a phone-number form made of a PhoneEditText, an error text and a submit button, with no
 * variables.
 */
package app.databinding;

public abstract class PhoneInputBinding2 extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView errorText;

  public final au.com.velnelor.express.views.widgets.edittexts.PhoneEditText phoneInput;

  public final android.widget.Button submitButton;

  /**
   * The submit button is the first positional argument and the phone input the last, the reverse
   * of the field order.
   */
  protected PhoneInputBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button submitButton
    , android.widget.TextView errorText
    , au.com.velnelor.express.views.widgets.edittexts.PhoneEditText phoneInput
  ) {
    super(_bindingComponent, _root, _localFieldCount);

    this.submitButton = submitButton;

    this.errorText = errorText;

    this.phoneInput = phoneInput;

  }
}
