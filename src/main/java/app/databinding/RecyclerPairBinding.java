/*
 * Abstract binding base that exposes two RecyclerView lists as public final fields for subclasses
 * to fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPairBinding extends ViewDataBinding {
  public final RecyclerView primaryList;
  public final RecyclerView secondaryList;

  /**
   * localFieldCount goes to ViewDataBinding, and both lists are stored as passed.
   */
  protected RecyclerPairBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView primaryList, RecyclerView secondaryList) {
      super(bindingComponent, root, localFieldCount);
      this.primaryList = primaryList;
      this.secondaryList = secondaryList;
  }
}
