package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the button, icon and container views. There are no bindable variables, so nothing in this
 * type requests a rebind.
 */
public abstract class ButtonLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout container;

  protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageView icon, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.icon = icon;
    this.container = container;
  }
}
