/*
 * Holds typed references to the views of a form with an account number field, an amount field, two
 * labels and a submit button, plus one bindable enabled flag. The superclass constructor receives
 * the binding component, root view and local field count, and the view references are then fixed
 * for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.AmountEditText;
import au.com.velnelor.express.views.widgets.edittexts.VelnelorAccountNumber;

public abstract class AccountNumberFormBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final VelnelorAccountNumber accountNumberInput;

  @NonNull
  public final AmountEditText amountInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * The flag starts false as a Java default; setEnabled is abstract, so a concrete subclass
   * decides how the value reaches the views.
   */
  @Bindable
  protected boolean enabled;

  protected AccountNumberFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, VelnelorAccountNumber accountNumberInput, AmountEditText amountInput,
      TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.accountNumberInput = accountNumberInput;
    this.amountInput = amountInput;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  public abstract void setEnabled(boolean enabled);
}
