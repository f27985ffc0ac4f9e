/*
 * Abstract binding base that holds three label-value row views and a bindable DeviceInsurance
 * model. Subclasses implement setInsurance, and getInsurance returns whatever model is currently
 * stored in the field.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.profile.DeviceInsurance;

public abstract class DeviceInsuranceBinding extends ViewDataBinding {
  public final LabelValueAppearanceView firstRow;

  public final LabelValueAppearanceView secondRow;

  @Bindable
  protected DeviceInsurance mInsurance;

  public final LabelValueAppearanceView thirdRow;

  protected DeviceInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelValueAppearanceView firstRow, LabelValueAppearanceView secondRow,
      LabelValueAppearanceView thirdRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
  }

  public abstract void setInsurance(DeviceInsurance insurance);

  /**
   * Marked nullable because the field stays null until a model is assigned, so callers must check
   * the result before reading it.
   */
  @Nullable
  public DeviceInsurance getInsurance() {
    return mInsurance;
  }
}
