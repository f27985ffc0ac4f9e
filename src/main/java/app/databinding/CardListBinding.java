/*
 * Abstract binding for a card layout holding a list, a header, three icon-text rows, a button and
 * two texts. It stores view references and nested bindings only, with no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {
  public final CardView card;

  public final TextView hintText;

  public final Button actionButton;

  /**
   * The three rows and the header are child bindings of included layouts, so their own views and
   * variables are reached through these fields.
   */
  public final IconTextBinding4 firstRow;

  public final RecyclerView list;

  public final AttributesBinding header;

  public final IconTextBinding4 secondRow;

  public final IconTextBinding4 thirdRow;

  public final TextView footerText;

  /**
   * The parameter order differs from the field order; each argument is assigned to the field of
   * the same name, so a subclass must follow this order.
   */
  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CardView card, AttributesBinding header, IconTextBinding4 firstRow,
      IconTextBinding4 secondRow, IconTextBinding4 thirdRow, RecyclerView list, TextView hintText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.card = card;
    this.header = header;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.list = list;
    this.hintText = hintText;
    this.footerText = footerText;
  }
}
