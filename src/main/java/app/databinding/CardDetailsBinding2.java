/*
 * Abstract binding that holds a confirm button and a card details view for its layout, with no
 * bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.CardDetailsView;

public abstract class CardDetailsBinding2 extends ViewDataBinding {
  public final Button confirmButton;

  public final CardDetailsView cardDetailsView;

  /**
   * Takes the two views in the order of the fields, each stored as a public final reference.
   */
  protected CardDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, CardDetailsView cardDetailsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cardDetailsView = cardDetailsView;
  }
}
