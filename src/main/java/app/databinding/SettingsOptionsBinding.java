/*
 * Base binding for a settings options layout. It exposes the title, header, description, action
 * button, a radio group and an included TextCheckBoxBinding for one option row, and declares
 * loading, selected, subtitle and showDivider as bindable state. Subclasses implement every
 * setter, including setSelectedFlag and setExpanded, which have no backing field here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.HeaderContentView;
import au.com.velnelor.express.views.widgets.SingleChoiceRadioGroup;

public abstract class SettingsOptionsBinding extends ViewDataBinding{
  
  public final Button actionButton;
  
  public final SingleChoiceRadioGroup choiceGroup;
  
  public final TextView descriptionView;
  
  public final HeaderContentView headerView;
  
  /**
   * This is the binding of an included layout, so its views and variables are reached through this
   * object rather than directly.
   */
  public final TextCheckBoxBinding optionItem;
  
  @Bindable
  protected boolean loading;
  
  @Bindable
  protected boolean selected;
  
  @Bindable
  protected String subtitle;
  
  @Bindable
  protected boolean showDivider;
  
  public final TextView titleView;
  
  protected SettingsOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, HeaderContentView headerView, TextView descriptionView,
      Button actionButton, TextCheckBoxBinding optionItem, SingleChoiceRadioGroup choiceGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.choiceGroup = choiceGroup;
    this.descriptionView = descriptionView;
    this.headerView = headerView;
    this.optionItem = optionItem;
    this.titleView = titleView;
  }
  
  public abstract void setLoading(boolean loading);
  
  public abstract void setSelected(boolean selected);
  
  public abstract void setSubtitle(String subtitle);
  
  public abstract void setShowDivider(boolean showDivider);
  
  /**
   * Returns the stored flag, which is false until set.
   */
  public boolean getSelected() {
    return selected;
  }
  
  public String getSubtitle() {
    return subtitle;
  }

    public abstract void setSelectedFlag(boolean selectedFlag);

    public abstract void setExpanded(boolean expanded);
}
