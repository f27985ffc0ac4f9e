/*
 * Holds one description TextView, kept in a final field, with a bindable loading flag and label
 * string. A subclass implements both setters; only the label has a getter, which reads mLabel and
 * returns null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected String mLabel;

  protected TextValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }
}
