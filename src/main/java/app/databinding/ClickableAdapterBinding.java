/*
 * Carries three bindable values for a shop category item: the section, a click listener and the
 * adapter. Subclasses implement the two setters, and the getters read the protected fields
 * directly, returning null until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.shop.ShopCategorySection;
import au.com.velnelor.express.moa.adapters.ShopCategoryAdapter;

public abstract class ClickableAdapterBinding extends ViewDataBinding {
  @Bindable
  protected ShopCategorySection mContractUsage;

  /**
   * The click listener has neither setter nor getter in this class; only subclasses can reach it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected ShopCategoryAdapter mPlanAdapterItem;

  protected ClickableAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContractUsage(@Nullable ShopCategorySection contractUsage);

  public abstract void setPlanAdapterItem(@Nullable ShopCategoryAdapter planAdapterItem);

  @Nullable
  public ShopCategorySection getContractUsage() {
    return mContractUsage;
  }

  @Nullable
  public ShopCategoryAdapter getPlanAdapterItem() {
    return mPlanAdapterItem;
  }
}
