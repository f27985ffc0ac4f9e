/*
 * Binds a summary card that shows an int count alongside five views passed to the constructor,
 * plus one more view that the constructor looks up itself. Only setCount is declared, and it is
 * abstract, so a concrete subclass supplies it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardSummaryBinding extends ViewDataBinding {
  /**
   * Primitive int, so it reads 0 until setCount stores a value; no getter is declared.
   */
  @Bindable
  protected int count;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView footer;

  /** The add-service button (layout_suspended_note), found by id; null in a layout that lacks it. */
  public final android.widget.Button addButton;

  protected CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView card, TextView subtitle, LinearLayout list, TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.card = card;
    this.subtitle = subtitle;
    this.list = list;
    this.footer = footer;
    // This view is not among the constructor arguments, so it is resolved from the root here,
    // after super has run. Every use must null-check it.
    this.addButton = _root.findViewById(R.id.add_button);
  }

  public abstract void setCount(int count);
}
