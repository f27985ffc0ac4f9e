/*
 * Abstract binding with no view fields that holds a bindable value, label and flag, which a
 * subclass assigns through setText, setHint and setFlag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextValuesBinding extends ViewDataBinding {
  @Bindable
  protected String mValue;

  /**
   * The flag is a boxed Boolean, so it may be null as well as true or false; getFlag returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mFlag;

  @Bindable
  protected String mLabel;

  protected TextValuesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getValue() {
    return mValue;
  }

  /**
   * The parameter of setHint is named Label, matching the mLabel field.
   */
  public abstract void setHint(@Nullable String Label);

  public abstract void setText(@Nullable String Value);

  public abstract void setFlag(@Nullable Boolean Flag);

  @Nullable
  public Boolean getFlag() {
    return mFlag;
  }
}
