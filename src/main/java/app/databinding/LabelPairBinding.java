/*
 * Exposes a title text, an icon and a value text from one layout as final fields assigned in the
 * constructor. With no bindable values, any content change goes straight through these view
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelPairBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueText;

  protected LabelPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconView, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.valueText = valueText;
  }
}
