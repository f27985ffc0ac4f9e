/*
 * Abstract binding with no view fields and a single bindable UsageComponent, which a subclass
 * assigns through setUsage; the protected mUsage field is null until then.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.portal.express.mobileapi.model.common.UsageComponent;

public abstract class UsageBinding2 extends ViewDataBinding {
  @Bindable
  protected UsageComponent mUsage;

  protected UsageBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUsage(@Nullable UsageComponent Usage);
}
