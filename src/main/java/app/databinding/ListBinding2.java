/*
 * Ties a LinearLayout list to a bindable MenuAdapter and to an item-click listener held under the
 * name state. The constructor stores the list view after passing its first three arguments to
 * ViewDataBinding. Both setters are abstract, and both getters return the protected fields as they
 * stand, null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import app.binding.ViewGroupBindings;

public abstract class ListBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout listView;

  @Bindable
  protected ViewGroupBindings.ItemClickListener mState;

  @Bindable
  protected MenuAdapter mAdapter;

  protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public abstract void setState(@Nullable ViewGroupBindings.ItemClickListener state);

  public abstract void setAdapter(@Nullable MenuAdapter adapter);

  @Nullable
  public ViewGroupBindings.ItemClickListener getState() {
    return mState;
  }

  @Nullable
  public MenuAdapter getAdapter() {
    return mAdapter;
  }
}
