/*
 * Base with a single bindable string, mText, and no view fields. Subclasses implement setText and
 * pass the root view up through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding4 extends ViewDataBinding {
  @Bindable
  protected String mText;

  protected TextBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(String text);
}
