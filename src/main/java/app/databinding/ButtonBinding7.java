/*
 * Pairs one action button with a bindable click listener and enabled flag. The constructor
 * forwards binding component, root and local field count to ViewDataBinding and stores the button,
 * and a concrete subclass implements both abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding7 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected boolean mEnabled;

  protected ButtonBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setEnabled(boolean enabled);
}
