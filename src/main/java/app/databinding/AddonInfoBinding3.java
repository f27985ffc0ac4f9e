/*
 * Binds an add-on info screen from four inputs: an enabled flag, a title, a subtitle and an
 * AddonInfo. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. The enabled flag switches between two states: disabled shows the action button, divider
 * and subtitle header, while enabled shows the section layout. Button enablement and CMS texts are
 * applied only on a full refresh, and every read or write of the dirty bits is synchronized on the
 * binding.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.entertainment.addons.AddonAvailability;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;


public class AddonInfoBinding3 extends AddonInfoBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewIds;
  static {
    sViewIds = new SparseIntArray();
    // Maps one layout view id to binding slot 8, which the constructor passes to the superclass as
    // its LinearLayout.
    sViewIds.put(2131362118, 8);
  }
  // views
  private final LinearLayout rootLayout;
  private final HeaderContentAppearanceView headerView;
  private final LinearLayout sectionLayout;
  private final LabelValueAppearanceView firstInfoView;
  private final LabelValueAppearanceView secondInfoView;
  private final View dividerView;
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows it to 0x10. The bits are 0x1 for enabled, 0x2 for title, 0x4 for
   * addonInfo, 0x8 for subtitle and 0x10 for a full refresh.
   */
  private long mDirtyFlags = -1L;

  public AddonInfoBinding3(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a nine-slot array from the root view, and every bindings index used below
    // must fall inside that count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewIds));
  }
  private AddonInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.LinearLayout) bindings[8],
        (android.widget.Button) bindings[7],
        (android.widget.TextView) bindings[5]);
    // Clears the binding tag on each mapped view once its reference has been captured in a field.
    this.actionButton.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerView = (au.com.velnelor.express.views.layouts.HeaderContentAppearanceView) bindings[1];
    this.headerView.setTag(null);
    this.sectionLayout = (android.widget.LinearLayout) bindings[2];
    this.sectionLayout.setTag(null);
    this.firstInfoView = (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[3];
    this.firstInfoView.setTag(null);
    this.secondInfoView = (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[4];
    this.secondInfoView.setTag(null);
    this.dividerView = (android.view.View) bindings[6];
    this.dividerView.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    // Schedules the first full bind so every view, including the CMS texts, gets populated.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits rather than ORing them, because 0x10 alone satisfies every mask tested
        // in executeBindings; for example, 0x11 & 0x10 is nonzero.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Dispatches variable ids to the typed setters. An unknown id returns false, and the enabled
    // value arrives boxed and is unboxed by its setter.
    if (13 == variableId) {
      setEnabled((java.lang.Boolean) variable);
    }
    else if (67 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (26 == variableId) {
      setAddonInfo((au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo) variable);
    }
    else if (133 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter follows the same order: store the field, set its bit under the lock, notify
   * observers of its property id, then request a rebind. The views change only when
   * executeBindings runs.
   */
  @Override
  public void setEnabled(boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(java.lang.String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(133);
    super.requestRebind();
  }
  @Override
  public void setAddonInfo(au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo AddonInfo) {
    this.addonInfo = AddonInfo;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setTitle(java.lang.String Title) {
    this.title = Title;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and zeroes the bits atomically, so a setter called during this pass schedules a new
    // pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean enabled = this.enabled;
    java.lang.String title = this.title;
    AddonInfo addonInfo = this.addonInfo;
    java.lang.String subtitle = this.subtitle;
    // Mask 0x19 covers enabled, subtitle and full refresh, which are the inputs of the header text
    // and the subtitle visibility.
    long enabledFlags = dirtyFlags & 0x19L;
    int hasSubtitle = 0;
    boolean notEnabled;
    if (enabledFlags != 0) {
        notEnabled = !enabled;
        if (enabledFlags != 0) {
            if (notEnabled) {
                // The derived bits record the branch taken: 0x100|0x400 when disabled and
                // 0x80|0x200 when enabled. The subtitle checks below run only on the disabled
                // branch.
                dirtyFlags = dirtyFlags | 0x100L | 0x400L;
            }
            else {
                dirtyFlags = dirtyFlags | 0x80L | 0x200L;
            }
        }
    }
    else {
        notEnabled = false;
    }
    boolean hasTitle = (dirtyFlags & 0x12L) != 0 ? !TextUtils.isEmpty(title) : false;
    java.lang.String noContent = null;
    java.lang.String pageTitle = (dirtyFlags & 0x14L) != 0 && addonInfo != null ? addonInfo.getPageTitle() : null;
    int subtitleNonNull;
    boolean showSubtitle;
    if ((dirtyFlags & 0x500L) != 0) {
        // Example: enabled=false with subtitle="Sports" gives subtitleNonNull=1 and
        // showSubtitle=true, while enabled=true leaves them at 0 and false.
        subtitleNonNull = (dirtyFlags & 0x400L) != 0 && subtitle != null ? 1 : 0;
        showSubtitle = (dirtyFlags & 0x100L) != 0 ? !TextUtils.isEmpty(subtitle) : false;
    }
    else {
        showSubtitle = false;
        subtitleNonNull = 0;
    }
    long contentFlags = dirtyFlags & 0x19L;
    if (contentFlags != 0) {
        // The subtitle is used only while disabled, so the enabled state forces showSubtitle off
        // and leaves hasSubtitle at 0.
        if (!notEnabled) {
            showSubtitle = false;
        }
        if (notEnabled) {
            hasSubtitle = subtitleNonNull;
        }
        if (contentFlags != 0) {
            dirtyFlags |= hasSubtitle != 0 ? 0x40L : 0x20L;
        }
    }
    else {
        showSubtitle = false;
    }
    long headerFlags = dirtyFlags & 0x19L;
    // The header text is the subtitle when disabled with a non-null subtitle and an empty string
    // otherwise. It is null only when no related bit changed, in which case it is not applied.
    java.lang.String contentText = headerFlags != 0 ? hasSubtitle != 0 ? subtitle : "" : noContent;
    if ((dirtyFlags & 0x10L) != 0) {
        // Availability and CMS strings are read only on a full refresh, so later changes to them
        // appear only after invalidateAll runs again.
        this.actionButton.setEnabled(AddonAvailability.isAvailable());
        TextViewBindingAdapter.setText(this.actionButton, CMS.getValue(CmsKey.UDD_OVERVIEW_BUTTON));
        TextViewBindingAdapter.setText(this.priceText, CMS.getValue(CmsKey.UDD_OVERVIEW_TERMS));
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // These views follow opposite states: the section layout shows when enabled, and the
        // action button and divider show when disabled.
        ViewBindingAdapters.setVisible(this.actionButton, notEnabled);
        ViewBindingAdapters.setVisible(this.sectionLayout, enabled);
        ViewBindingAdapters.setVisible(this.dividerView, notEnabled);
    }
    if (headerFlags != 0) {
        this.headerView.setPrimaryText(contentText);
        ViewBindingAdapters.setVisible(this.firstInfoView, showSubtitle);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // pageTitle is null when addonInfo is null, so the header title is cleared rather than
        // left stale.
        this.headerView.setTitle(pageTitle);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.firstInfoView.setValue(subtitle);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.secondInfoView.setValue(title);
        // The second info row is hidden when the title is null or empty.
        ViewBindingAdapters.setVisible(this.secondInfoView, hasTitle);
    }
  }
}
