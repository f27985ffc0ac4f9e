/*
 * Declares the abstract view holder for a details screen: it keeps final references to two
 * buttons, two text inputs, two text views and a linear layout, plus two bindable variables. A
 * concrete subclass supplies the already-inflated views through the protected constructor and
 * implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.sandbox.SandBoxEnvAdapter;
import app.binding.ViewGroupBindings;

public abstract class DetailsFragmentBinding extends ViewDataBinding {

  // bound views
  public final Button primaryButton;
  public final Button secondaryButton;
  public final EditText firstEditText;
  public final EditText secondEditText;
  public final TextView titleText;
  public final TextView subtitleText;
  public final LinearLayout container;
  // bindable variables
  @Bindable
  protected SandBoxEnvAdapter model;
  @Bindable
  protected ViewGroupBindings.ItemClickListener state;

  protected DetailsFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button primaryButton,
      Button secondaryButton, EditText firstEditText, EditText secondEditText,
      TextView titleText, TextView subtitleText, LinearLayout container) {
    // Java requires the superclass constructor first, so the root and local field count reach
    // ViewDataBinding before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  /**
   * Abstract, so each subclass decides how the listener is stored and when views are rebound.
   */
  public abstract void setState(ViewGroupBindings.ItemClickListener state);

  public abstract void setModel(SandBoxEnvAdapter model);
}
