/*
 * Exposes a TextView and a LinearLayout container of its layout. With no bindable variables, the
 * class only stores the two views in final fields for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextContainerBinding2 extends ViewDataBinding {
  public final TextView textView;

  public final LinearLayout container;

  protected TextContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.container = container;
  }
}
