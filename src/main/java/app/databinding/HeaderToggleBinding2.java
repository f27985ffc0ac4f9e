/*
 * Binding for a header row with an action button, a header view and a toggle switch. It also holds
 * four bindable values: a MenuAdapter, an item click listener, and checked and enabled flags. The
 * constructor stores the three views once. Each value has an abstract setter for a concrete
 * subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewGroupBindings;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.widgets.ToggleSwitch;

public abstract class HeaderToggleBinding2 extends ViewDataBinding {
  public final Button actionButton;
  public final HeaderContentAppearanceView headerView;
  public final ToggleSwitch toggleSwitch;

  @Bindable
  protected MenuAdapter adapter;
  @Bindable
  protected ViewGroupBindings.ItemClickListener item;
  @Bindable
  protected boolean checked;
  @Bindable
  protected boolean enabled;

  protected HeaderToggleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, HeaderContentAppearanceView headerView, ToggleSwitch toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerView = headerView;
    this.toggleSwitch = toggleSwitch;
  }

  public abstract void setAdapter(MenuAdapter adapter);

  public abstract void setItem(ViewGroupBindings.ItemClickListener item);

  public abstract void setChecked(boolean checked);

  public abstract void setEnabled(boolean enabled);

  /**
   * Reads the field directly, so it reports false until the concrete setEnabled writes it.
   */
  public boolean isEnabled() {
    return enabled;
  }
}
