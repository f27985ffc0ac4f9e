/*
 * Holds one heading TextView, passed in through the constructor and kept in a final field, and one
 * bindable heading string whose abstract setter a subclass supplies; no getter is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView headingText;

  @Bindable
  protected String mHeading;

  protected HeadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingText = headingText;
  }

  public abstract void setHeading(@Nullable String heading);
}
