/*
 * Holds the views of a labelled input row, namely a label, a custom edit text, a clear icon and a
 * button, plus a bindable text value.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.widgets.edittexts.FixedTrackEditText;

public abstract class EditTextBinding3 extends ViewDataBinding {
  public final Button button;

  public final FixedTrackEditText input;

  public final TextView label;

  public final ImageView clearIcon;

  /**
   * Marked bindable, but given no abstract setter or getter in this class.
   */
  @Bindable
  protected String text;

  protected EditTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView label, FixedTrackEditText input, ImageView clearIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.label = label;
    this.input = input;
    this.clearIcon = clearIcon;
  }
}
