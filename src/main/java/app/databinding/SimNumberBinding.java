package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.SimNumberEditText;

/**
 * Abstract binding for a SIM number entry screen with a submit button, error and helper texts, the
 * number input and a nested binding for an included layout.
 */
public abstract class SimNumberBinding extends ViewDataBinding {
  public final Button submitButton;

  /**
   * Binding of the included layout, so its views are reached through this object rather than
   * directly.
   */
  public final FixedRatioImageBinding3 includedLayout;

  public final TextView errorText;

  public final TextView helperText;

  public final SimNumberEditText simNumberInput;

  @Bindable
  protected String mSimNumber;

  /**
   * The included layout binding comes first, before the button and text views.
   */
  protected SimNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedRatioImageBinding3 includedLayout, Button submitButton, TextView errorText,
      SimNumberEditText simNumberInput, TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.submitButton = submitButton;
    this.errorText = errorText;
    this.simNumberInput = simNumberInput;
    this.helperText = helperText;
  }

  /**
   * Setting the SIM number is abstract; getSimNumber returns the last stored value or null.
   */
  public abstract void setSimNumber(String simNumber);

  @Nullable
  public String getSimNumber() {
    return mSimNumber;
  }
}
