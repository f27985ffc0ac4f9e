package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

  // Views of the eSIM screens that show button_layout (EsimNotCapableFragment,
  // EsimPortInOrderUsimFragment), found by id in the inflated layout; null in a layout that lacks them.
  public final Button actionButton;

  public final TextView messageText;

  public final TextView retryButton;

  protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageView icon, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.icon = icon;
    this.container = container;
    this.actionButton = _root.findViewById(R.id.action_button);
    this.messageText = _root.findViewById(R.id.message_text);
    this.retryButton = _root.findViewById(R.id.retry_button);
  }
}
