/*
 * Wraps a layout whose only named view is an AutoScrollRecyclerView, exposed as a final field set
 * once in the constructor after the superclass receives the root view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.view.AutoScrollRecyclerView;

public abstract class AutoScrollListBinding extends ViewDataBinding {
  @NonNull
  public final AutoScrollRecyclerView autoScrollList;

  protected AutoScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoScrollRecyclerView autoScrollList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoScrollList = autoScrollList;
  }
}
