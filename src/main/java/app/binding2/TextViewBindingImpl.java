/*
 * Binds a ToolTip item to a text view and its root layout. setItem stores the item, sets bit 0x1
 * and requests a rebind. executeBindings then copies the item's text, background and text colour
 * onto the views whenever bit 0x1 or the full-refresh bit 0x2 is set.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.BR;
import app.ui.tooltip.ToolTip;

public class TextViewBindingImpl extends TextViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no id lookups, the root and the text view are both found by their binding tags, at
    // slots 0 and 1.
    sViewsWithIds = null;
  }

  private final LinearLayout rootLayout;
  private long dirtyFlags = -1;

  public TextViewBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2,
        sIncludes, sViewsWithIds));
  }

  private TextViewBindingImpl(
      DataBindingComponent bindingComponent,
      View view,
      Object[] bindings) {
    super(bindingComponent, view, 0,
        (TextView) bindings[1]);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
                                  int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-refresh bit, so the first pass applies the item even if setItem was never
      // called.
      dirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variable, Object variableValue) {
    boolean variableSet = true;
    if (BR.item == variable) {
      // setVariable casts the value, so a value that is not a ToolTip throws
      // ClassCastException.
      setItem((ToolTip) variableValue);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ToolTip Item) {
    this.item = Item;
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ToolTip Item = this.item;
    String tooltipStateText = null;
    Drawable tooltipStateBackground = null;
    int safeUnboxTooltipStateTextColor = 0;
    Integer tooltipStateTextColor = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the text, background and colour null. safeUnbox turns the null colour
      // into 0, and setTextColor(0) makes the text fully transparent.
      if (Item != null) {
        // read item.text
        tooltipStateText = Item.getText();
        // read item.background
        tooltipStateBackground = Item.getBackground();
        // read item.textColor
        tooltipStateTextColor = Item.getTextColor();
      }

      // read androidx.databinding.ViewDataBinding.safeUnbox(item.textColor)
      safeUnboxTooltipStateTextColor = safeUnbox(tooltipStateTextColor);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The background goes on the root layout, not on the text view.
      ViewBindingAdapter.setBackground(this.rootLayout, tooltipStateBackground);
      TextViewBindingAdapter.setText(this.textView, tooltipStateText);
      this.textView.setTextColor(safeUnboxTooltipStateTextColor);
    }
  }
}
