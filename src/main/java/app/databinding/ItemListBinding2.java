/*
 * Binds a single RecyclerView and holds one bindable ActionListener named items; no setter or
 * getter is declared, so only subclasses or this package reach it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import swipe.ActionListener;

public abstract class ItemListBinding2 extends ViewDataBinding {
  @Bindable
  protected ActionListener items;

  @NonNull
  public final RecyclerView list;

  protected ItemListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
