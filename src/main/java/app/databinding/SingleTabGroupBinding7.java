/*
 * Gives typed access to the single tab group view of its layout, passing the root and field count
 * to ViewDataBinding; it declares no bindable values.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

public abstract class SingleTabGroupBinding7 extends ViewDataBinding {
  public final SingleTabGroup tabGroup;

  protected SingleTabGroupBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      SingleTabGroup tabGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabGroup = tabGroup;
  }
}
