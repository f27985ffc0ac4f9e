/*
 * Base binding for a tooltip layout fed by a DonateToolTipInfoAdapter.ToolTipData value; a
 * generated subclass implements the setter, and the getter returns the stored bindable field,
 * which is null until set.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.donate.DonateToolTipInfoAdapter;

public abstract class DonateToolTipBinding3 extends ViewDataBinding{
  
  @Bindable
  protected DonateToolTipInfoAdapter.ToolTipData toolTipData;
  
  protected DonateToolTipBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  public abstract void setToolTipData(DonateToolTipInfoAdapter.ToolTipData toolTipData);

  @Nullable
  public DonateToolTipInfoAdapter.ToolTipData getToolTipData() {
    return toolTipData;
  }
}
