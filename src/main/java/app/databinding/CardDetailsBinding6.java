/*
 * Declares the abstract binding for a layout made of a card details view, a submit button and
 * three included bindings for the header, details and footer. Each is a final public field set
 * once in the constructor, so callers reach the views directly; concrete subclasses pass in the
 * located views and the base class arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.CardDetailsView;

public abstract class CardDetailsBinding6 extends ViewDataBinding {
  @NonNull
  public final CardDetailsView cardDetails;

  @NonNull
  public final HeaderContentBinding8 detailsBinding;

  @NonNull
  public final RadioGroupFormBinding footerBinding;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextCheckBoxBinding headerBinding;

  protected CardDetailsBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      CardDetailsView cardDetails, HeaderContentBinding8 detailsBinding,
      RadioGroupFormBinding footerBinding, Button submitButton, TextCheckBoxBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDetails = cardDetails;
    this.detailsBinding = detailsBinding;
    this.footerBinding = footerBinding;
    this.submitButton = submitButton;
    this.headerBinding = headerBinding;
  }
}
