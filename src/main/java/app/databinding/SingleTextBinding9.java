/*
 * Exposes one TextView of its layout to subclasses and callers, and declares no bindable
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding9 extends ViewDataBinding {
  public final TextView textView;

  protected SingleTextBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
