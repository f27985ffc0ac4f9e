package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.moa.bindings.ActionBindingAdapter;

/**
 * Base for a list layout. The state and adapter are applied by the concrete binding to the single
 * listView.
 */
public abstract class ListBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout listView;

  @Bindable
  protected ActionBindingAdapter.BindingAction mState;

  @Bindable
  protected MenuAdapter mAdapter;

  protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  /**
   * Both setters accept null.
   */
  public abstract void setState(@Nullable ActionBindingAdapter.BindingAction state);

  public abstract void setAdapter(@Nullable MenuAdapter adapter);
}
