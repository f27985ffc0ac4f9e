/*
 * Holds the views of a document screen together with the bindable document and confirmed values.
 * The views are accept and reject buttons, an agreement check box, two tables, a header row and
 * five text fields. A concrete subclass implements setDocument and maps the data onto these views.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.mids.service.model.DocumentData;

public abstract class DocumentDataBinding extends ViewDataBinding {
  public final Button acceptButton;

  public final AppCompatCheckBox agreeCheckBox;

  public final TextView amountText;

  public final TextView dateText;

  public final TableLayout detailsTable;

  public final TableRow headerRow;

  public final Button rejectButton;

  public final TextView statusText;

  public final TextView nameText;

  public final TableLayout summaryTable;

  public final TextView noteText;

  /**
   * Null until setDocument runs; getDocument returns it as stored.
   */
  @Bindable
  protected DocumentData document;

  /**
   * Marked bindable, but unlike document it has no abstract setter or getter in this class.
   */
  @Bindable
  protected boolean confirmed;

  /**
   * The caller passes the views in the order shown, which differs from the field order, and each
   * one is stored unchanged.
   */
  protected DocumentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, Button rejectButton, AppCompatCheckBox agreeCheckBox,
      TableLayout detailsTable, TableLayout summaryTable, TableRow headerRow, TextView nameText,
      TextView dateText, TextView amountText, TextView statusText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
    this.agreeCheckBox = agreeCheckBox;
    this.detailsTable = detailsTable;
    this.summaryTable = summaryTable;
    this.headerRow = headerRow;
    this.nameText = nameText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.noteText = noteText;
  }

  public abstract void setDocument(DocumentData Document);

  @Nullable
  public DocumentData getDocument() {
    return document;
  }
}
