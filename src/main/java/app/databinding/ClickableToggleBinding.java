/*
 * Abstract binding with no view references, only a click listener and a selected flag that a
 * subclass sets through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableToggleBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected boolean selected;

  protected ClickableToggleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setSelected(boolean selected);

    /** Visibility is the selected variable, which shows or hides the root layout. */
    public void setVisible(boolean visible) {
        // Delegates to the abstract setter, so whatever the subclass does when selection changes
        // also runs here.
        setSelected(visible);
    }
}
