/*
 * Exposes a voucher number input and a submit button from one layout as final fields set once in
 * the constructor. No bindable values exist, so callers work with these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.VoucherNumberEditText;

public abstract class VoucherEntryBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final VoucherNumberEditText voucherInput;

  protected VoucherEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, VoucherNumberEditText voucherInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.voucherInput = voucherInput;
  }
}
