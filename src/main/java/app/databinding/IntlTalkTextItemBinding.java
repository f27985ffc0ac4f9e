/*
 * Base binding for an item layout showing an IntlTalkTextAddOnSummary. It exposes the button,
 * icon, label-value view and text view found in the layout, and holds the summary as a bindable
 * field set through the abstract setter.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextAddOnSummary;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;

public abstract class IntlTalkTextItemBinding extends ViewDataBinding{
  
  public final Button actionButton;
  
  public final ImageView icon;
  
  @Bindable
  protected IntlTalkTextAddOnSummary item;
  
  public final LabelValueAppearanceView labelValue;
  
  public final TextView text;
  
  /**
   * The parameter order differs from the field order, and it must match the order in which the
   * subclass passes its mapped views.
   */
  protected IntlTalkTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelValueAppearanceView labelValue, Button actionButton, ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.labelValue = labelValue;
    this.text = text;
  }
  
  public abstract void setItem(IntlTalkTextAddOnSummary item);

  /**
   * Null until a summary has been stored.
   */
  @Nullable
  public IntlTalkTextAddOnSummary getItem() {
    return item;
  }
}
