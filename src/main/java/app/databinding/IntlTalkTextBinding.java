/*
 * Holds the views of a selector for international calls and texts for data binding: an action
 * button plus title and description texts, all driven by one bindable
 * IntlTalkTextSelectorViewModel. The subclass implements setSelectorModel, and the getter returns
 * the stored model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextSelectorViewModel;

public abstract class IntlTalkTextBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * A single model feeds all three views, so replacing it affects the whole layout at once.
   */
  @Bindable
  protected IntlTalkTextSelectorViewModel selectorModel;

  protected IntlTalkTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setSelectorModel(@Nullable IntlTalkTextSelectorViewModel selectorModel);

  /**
   * Returns null before setSelectorModel runs or after it has been given null.
   */
  @Nullable
  public IntlTalkTextSelectorViewModel getSelectorModel() {
    return selectorModel;
  }
}
