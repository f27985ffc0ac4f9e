/*
 * Binds a layout of four HeaderContentAppearanceView headers to three String variables plus one
 * CMS text. Each setter stores its value in a superclass field, sets its own dirty bit, notifies
 * its property id and requests a rebind. executeBindings then relabels only the headers whose bits
 * are set. The mapping follows the stored fields, not the setter names: setFirstLabel feeds
 * fourthHeader, setSecondLabel feeds firstHeader, setThirdLabel feeds secondHeader, and
 * thirdHeader always shows the CMS value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;

public class HeaderContentBinding11 extends TripleTextBinding2 {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
      includedLayouts = null;
      viewIdMap = new SparseIntArray();
      viewIdMap.put(2131362325, 5);
      // Slots 5 and 6 take these ids and reach the superclass as the Button and a TextView.
      HeaderContentBinding11.viewIdMap.put(2131362326, 6);
  }

  private final HeaderContentAppearanceView firstHeader;

  private final HeaderContentAppearanceView secondHeader;

  private final HeaderContentAppearanceView thirdHeader;

  private final HeaderContentAppearanceView fourthHeader;

  private long dirtyFlags;

  public HeaderContentBinding11(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 7, HeaderContentBinding11.includedLayouts, HeaderContentBinding11.viewIdMap));
  }

  private HeaderContentBinding11(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (Button) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[0]);
      this.dirtyFlags = -1;
      this.firstHeader = (HeaderContentAppearanceView) bindings[1];
      this.firstHeader.setTag(null);
      this.secondHeader = (HeaderContentAppearanceView) bindings[2];
      this.secondHeader.setTag(null);
      this.thirdHeader = (HeaderContentAppearanceView) bindings[3];
      this.thirdHeader.setTag(null);
      this.fourthHeader = (HeaderContentAppearanceView) bindings[4];
      this.fourthHeader.setTag(null);
      this.contentContainer.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
  }

  @Override
  public void setFirstLabel(String label) {
      // Stored in the thirdLabel field under bit 1, which executeBindings applies to fourthHeader.
      this.thirdLabel = label;
      synchronized(this) {
          this.dirtyFlags |= 1;
      }

      this.notifyPropertyChanged(133);
      super.requestRebind();
  }

  @Override
  public void setSecondLabel(String label) {
      // Stored under bit 2, which executeBindings applies to firstHeader.
      this.firstLabel = label;
      synchronized(this) {
          this.dirtyFlags |= 2;
      }

      this.notifyPropertyChanged(247);
      super.requestRebind();
  }

  @Override
  public void setThirdLabel(String label) {
      // Stored under bit 4, which executeBindings applies to secondHeader.
      this.secondLabel = label;
      synchronized(this) {
          this.dirtyFlags |= 4;
      }

      this.notifyPropertyChanged(660);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }

      String thirdLabel = this.thirdLabel;
      String firstLabel = this.firstLabel;
      String secondLabel = this.secondLabel;
      // Flag bits: 1 = thirdLabel, 2 = firstLabel, 4 = secondLabel, 8 = full rebind
      if((10 & dirtyFlags) != 0) {
          // Runs when bit 2 or 8 is set. For example, after only setSecondLabel the flags are 2,
          // and 10 & 2 = 2, so only this header changes while 12 & 2, 8 & 2 and 9 & 2 are all 0.
          this.firstHeader.setLabel(firstLabel);
      }

      if((12 & dirtyFlags) != 0) {
          // Runs on bit 4 or a full rebind.
          this.secondHeader.setLabel(secondLabel);
      }

      if((8 & dirtyFlags) != 0) {
          // Only a full rebind reads this CMS value, so a later CMS change needs invalidateAll.
          this.thirdHeader.setLabel(CMS.getValue(CmsKey.UDD_CONFIRM_ADDON_NAME));
      }

      if((9 & dirtyFlags) != 0) {
          // Runs on bit 1 or a full rebind.
          this.fourthHeader.setLabel(thirdLabel);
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
          this.dirtyFlags = 8;
      }

      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Routes each known id to its setter and returns true, while other ids return false; a
      // non-String value throws ClassCastException.
      if(133 == variableId) {
          this.setFirstLabel(((String)variable));
      }
      else if(247 == variableId) {
          this.setSecondLabel(((String)variable));
      }
      else if(660 == variableId) {
          this.setThirdLabel(((String)variable));
      }
      else {
          return false;
      }

      return true;
  }
}
