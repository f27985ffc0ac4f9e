/*
 * Declares the views and view model of an email confirmation form: a container, cancel and save
 * buttons, and an email input. These are passed in once through the constructor and exposed as
 * final fields. Subclasses supply setViewModel for the contact view model held in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.fragment.ContactPickFragment;

public abstract class ConfirmEmailBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final Button cancelButton;

  public final Button saveButton;

  public final EditText emailInput;

  /**
   * Bindable, so a change can be announced to observers by its property id.
   */
  @Bindable
  protected ContactPickFragment.ContactViewModel mViewModel;

  protected ConfirmEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Button cancelButton, Button saveButton, EditText emailInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.emailInput = emailInput;
  }

  public abstract void setViewModel(ContactPickFragment.ContactViewModel viewModel);
}
