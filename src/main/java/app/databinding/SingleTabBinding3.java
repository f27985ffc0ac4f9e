/*
 * Wraps one SingleTabGroup for data binding, with no bindable variables; callers configure the tab
 * group directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.SingleTabGroup;

public abstract class SingleTabBinding3 extends ViewDataBinding {
  @NonNull
  public final SingleTabGroup tabGroup;

  protected SingleTabBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      SingleTabGroup tabGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabGroup = tabGroup;
  }
}
