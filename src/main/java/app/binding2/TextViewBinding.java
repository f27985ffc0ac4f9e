/*
 * Base binding for a single text view with a bindable ToolTip item. The item's setter is supplied
 * by the implementation class, not declared here.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.tooltip.ToolTip;

public abstract class TextViewBinding extends ViewDataBinding {
  public final TextView textView;

  @Bindable
  protected ToolTip item;
  protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
