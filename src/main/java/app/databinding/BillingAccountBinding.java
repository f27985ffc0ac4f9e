/*
 * Holds the views and bindable variables of a billing account layout for Android data binding,
 * with final references to two text views, an icon, two side containers and a nested
 * TitleValueBinding header. Six bindable variables cover the account, a count, a display type, a
 * label, and the loading and selected flags. Their setters are abstract, so a concrete subclass
 * decides how each value reaches the views, and the getters here only read the stored fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.moa.serviceswitcher.DisplayType;
import au.com.velnelor.portal.express.mobileapi.model.profile.BillingAccount;

public abstract class BillingAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TitleValueBinding headerLayout;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected BillingAccount account;

  @Bindable
  protected int count;

  @Bindable
  protected DisplayType displayType;

  @Bindable
  protected String label;

  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean selected;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding, then keeps
   * each view the subclass passes in; the parameters must arrive in this exact order, because two
   * LinearLayouts sit side by side and a swap would compile silently.
   */
  protected BillingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout leftLayout, LinearLayout rightLayout, TextView valueText,
      TitleValueBinding headerLayout, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.valueText = valueText;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
  }

  public abstract void setAccount(@Nullable BillingAccount account);

  public abstract void setCount(int count);

  public abstract void setDisplayType(@Nullable DisplayType displayType);

  public abstract void setLabel(@Nullable String label);

  public abstract void setLoading(boolean loading);

  public abstract void setSelected(boolean selected);

  public BillingAccount getAccount() {
    return this.account;
  }

  public DisplayType getDisplayType() {
    return this.displayType;
  }

  public String getLabel() {
    return this.label;
  }

  /**
   * Named getSelected rather than isSelected, and returns false until a setter has stored a value,
   * since that is the default for a boolean field.
   */
  public boolean getSelected() {
    return this.selected;
  }
}
