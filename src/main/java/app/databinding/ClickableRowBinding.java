/*
 * Abstract binding for a clickable row inside a LinearLayout, with a label, a click listener and a
 * selected flag set through abstract setters; no getters are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableRowBinding extends ViewDataBinding {
  public final LinearLayout root;

  @Bindable
  protected String label;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Primitive, so it reads false until a setter writes it.
   */
  @Bindable
  protected boolean selected;

  protected ClickableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setLabel(String label);

  public abstract void setSelected(boolean selected);
}
