/*
 * Holds an icon and a positive and a negative button for subclasses to supply. There are no
 * bindable variables, so the class only adds view access on top of ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding3 extends ViewDataBinding {
  public final ImageView icon;

  public final Button positiveButton;

  public final Button negativeButton;

  /**
   * Each view is assigned once to a final field.
   */
  protected ButtonPairBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Button positiveButton, Button negativeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }
}
