/*
 * Serves as a base for a clickable layout that owns no view fields, only a bindable click listener
 * and enabled flag. The getters return the protected fields as they stand, so they give null and
 * false until something assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected boolean mEnabled;

  protected ClickableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setEnabled(boolean enabled);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public boolean isEnabled() {
    return mEnabled;
  }
}
