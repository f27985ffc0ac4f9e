/*
 * Declares the abstract binding for a layout that holds a SingleTabGroup and a bindable selected
 * flag: subclasses supply setSelectedState, and getSelectedState returns the stored field without
 * computing anything.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

public abstract class SingleTabBinding6 extends ViewDataBinding {
  @Bindable
  protected boolean selected;
  
  public final SingleTabGroup tabGroup;
  
  protected SingleTabBinding6(Object bindingComponent, View root, int localFieldCount, SingleTabGroup tabGroup) {
    super(bindingComponent, root, localFieldCount);
    this.tabGroup = tabGroup;
  }
  
  public abstract void setSelectedState(boolean selected);

  public boolean getSelectedState() {
    return selected;
  }
}
