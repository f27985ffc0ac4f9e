/*
 * Abstract binding for a row holding one primary button; it keeps only the two view references and
 * has no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleActionBinding extends ViewDataBinding {
  public final LinearLayout buttonRow;

  public final Button primaryButton;

  /**
   * The button comes first in the parameters even though it is declared second as a field.
   */
  protected SimpleActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, LinearLayout buttonRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.buttonRow = buttonRow;
  }
}
