/*
 * Binds the data boost order confirmation layout to a DataBoostOrderConfirmationViewModel.
 * setViewModel stores the model, sets dirty bit 1 and requests a rebind, while invalidateAll sets
 * bit 2 for a full rebind. When either bit is set, executeBindings reads the expiry text, add-on
 * text, add-on flags and total price from the model. Only a full rebind applies the content
 * description and the CMS note texts. A null model leaves the texts null, passes false for the
 * icon and notes visibility, and shows a zero total.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.DataBoostOrderConfirmationViewModel;
import au.com.velnelor.express.moa.entertainment.datapacks.allinone.model.OrderConfirmationArgs;
import au.com.velnelor.express.general.util.CmsKey;


public class DataBoostOrderConfirmationBinding extends DataBoostConfirmBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
      includedLayouts = null;
      viewIdMap = new SparseIntArray();
      // Slots 8 and 9 take these two ids, and the constructor passes them to the superclass as a
      // TextView and the Button.
      viewIdMap.put(2131364594, 8);
      DataBoostOrderConfirmationBinding.viewIdMap.put(2131362374, 9);
  }

  private final TextView descriptionView;
  private long dirtyFlags;
  private final LinearLayout rootLayout;
  private final TextView priceView;
  private final TextView totalPriceView;
  private final TextView packsNotesView;
  private final TextView udNotesView;

  public DataBoostOrderConfirmationBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 10, DataBoostOrderConfirmationBinding.includedLayouts, DataBoostOrderConfirmationBinding.viewIdMap));
  }

  private DataBoostOrderConfirmationBinding(DataBindingComponent component, View view, Object[] bindings) {
      // This slot order decides which view each superclass field holds, so the layout's tags and
      // this map must keep the indexes in step.
      super(component, view, 0, (ImageView) bindings[4], (Button) bindings[9], (TextView) bindings[3], (TextView) bindings[8]);
      this.dirtyFlags = -1;
      this.iconView.setTag(null);
      this.titleText.setTag(null);
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.descriptionView = (TextView) bindings[1];
      this.descriptionView.setTag(null);
      this.priceView = (TextView) bindings[2];
      this.priceView.setTag(null);
      this.totalPriceView = (TextView) bindings[5];
      this.totalPriceView.setTag(null);
      this.packsNotesView = (TextView) bindings[6];
      this.packsNotesView.setTag(null);
      this.udNotesView = (TextView) bindings[7];
      this.udNotesView.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
  }

  @Override
  public void setViewModel(DataBoostOrderConfirmationViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
          this.dirtyFlags |= 1;
      }

      // This is the same property id that setVariable routes here, so observers of that id learn
      // of the new model.
      this.notifyPropertyChanged(837);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }

      DataBoostOrderConfirmationViewModel viewModel = this.viewModel;
      // Nonzero when the model changed (bit 1) or a full rebind is pending (bit 2); after
      // invalidateAll the flags are 2, so 3 & 2 = 2 and the model values are read too.
      long viewModelFlags = 3 & dirtyFlags;
      String expiryText = null;
      boolean hasLimitedAddons;
      String selectedAddonsText;
      boolean hasUnlimitedAddons;
      boolean showIcon;
      String totalPriceText;
      float totalPrice;
      if(viewModelFlags != 0) {
          OrderConfirmationArgs data;
          // With no model, every value falls back to null or false, and the total below becomes 0.
          if(viewModel != null) {
              expiryText = viewModel.getExpiryText();
              hasLimitedAddons = viewModel.hasDataLimitedAddons();
              data = viewModel.getData();
              selectedAddonsText = viewModel.getSelectedAddonsText();
              hasUnlimitedAddons = viewModel.hasDataUnlimitedAddons();
          }
          else {
              data = null;
              selectedAddonsText = null;
              hasUnlimitedAddons = false;
              hasLimitedAddons = false;
          }

          if(expiryText != null) {
              // The icon shows only when the expiry text contains that string resource; null
              // expiry text gives false.
              showIcon = expiryText.contains(AppUtils.getStringRes(2131951972));
          }
          else {
              showIcon = false;
          }

          if(data != null) {
              totalPrice = data.getTotalPrice();
          }
          else {
              totalPrice = 0f;
          }

          // For example, 12.5f becomes "$12.50", and with no model the text is "$0.00"; the
          // default locale chooses the decimal separator.
          totalPriceText = String.format("$%.2f", new Object[]{Float.valueOf(totalPrice)});
      }
      else {
          totalPriceText = null;
          selectedAddonsText = null;
          hasUnlimitedAddons = false;
          hasLimitedAddons = false;
          showIcon = false;
      }

      // Model-dependent views update only when bit 1 or 2 was set.
      if(viewModelFlags != 0) {
          ViewBindingAdapters.setVisible(this.iconView, showIcon);
          TextViewBindingAdapter.setText(this.titleText, expiryText);
          TextViewBindingAdapter.setText(this.priceView, selectedAddonsText);
          TextViewBindingAdapter.setText(this.totalPriceView, totalPriceText);
          ViewBindingAdapters.setVisible(this.packsNotesView, hasLimitedAddons);
          ViewBindingAdapters.setVisible(this.udNotesView, hasUnlimitedAddons);
      }

      // Static values are set only on a full rebind, since nothing in the model changes them.
      if((2 & dirtyFlags) != 0) {
          if(ViewDataBinding.getBuildSdkInt() >= 4) {
              this.descriptionView.setContentDescription(this.descriptionView.getResources().getString(2131951658, this.descriptionView.getResources().getString(2131951962)));
          }

          // Note texts are read from CMS at bind time, so a CMS change shows only after another
          // invalidateAll.
          TextViewBindingAdapter.setText(this.packsNotesView, CMS.getValue(CmsKey.DATA_BOOSTS_PACKS_NOTES));
          TextViewBindingAdapter.setText(this.udNotesView, CMS.getValue(CmsKey.DATA_BOOSTS_UDD_NOTES));
      }
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return this.dirtyFlags != 0 ? true : false;
      }
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          this.dirtyFlags = 2;
      }

      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Any other id returns false, and a value of the wrong type throws ClassCastException at the
      // cast.
      if(837 == variableId) {
          this.setViewModel(((DataBoostOrderConfirmationViewModel)variable));
          return true;
      }

      return false;
  }
}
