/*
 * Binds an AddonInfo and a subtitle string onto a fixed set of views, using one dirty-bit field so
 * that a setter only marks what changed and executeBindings later writes just those values. Each
 * setter stores its value, sets its bit under the object lock, notifies observers and requests a
 * rebind. executeBindings takes a snapshot of the bits, clears them, and then writes text,
 * visibility and CMS-driven one-time content. Bit 2, which invalidateAll sets, belongs to both the
 * addon mask and the subtitle mask, so a full invalidation also rewrites every addon view and
 * every subtitle view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindingAdapters;
import images.ImageLoader;

import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.BottomLayout;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;

public class AddonInfoBinding5 extends AddonInfoBinding4 {
  private static final IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  
  // Bit 0: addon, bit 1: subtitle, bit 2: one-time bindings.
  private long dirtyFlags;
  
  private final LinearLayout rootLayout;
  
  private final TextView titleText;
  
  private final TextView infoText;
  
  private final HeaderContentAppearanceView headerView;
  
  private final TextView subtitleText;
  
  private final BottomLayout bottomLayout;
  
  static  {
    // Maps one view id to slot 9 of the bindings array, so that view is found by its id and not by
    // a binding tag.
    viewIdMap.put(2131364594, 9);
  }
  
  public AddonInfoBinding5(DataBindingComponent bindingComponent, View root) {
    // The array has ten slots: mapBindings fills index 0 to 8 from tagged views and index 9
    // through viewIdMap, and the private constructor then unpacks them by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
  }
  
  private AddonInfoBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView)bindings[1], (Button)bindings[8], (TextView)bindings[5], (TextView)bindings[9]);
    // The -1 lasts only until invalidateAll runs at the end of this constructor, which replaces it
    // with the one-time bit 0x4.
    this.dirtyFlags = -1L;
    // The tags only served to locate views during mapping, so they are cleared once each view is
    // held in a field.
    this.icon.setTag(null);
    this.button.setTag(null);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView)bindings[2];
    this.titleText.setTag(null);
    this.infoText = (TextView)bindings[3];
    this.infoText.setTag(null);
    this.headerView = (HeaderContentAppearanceView)bindings[4];
    this.headerView.setTag(null);
    this.subtitleText = (TextView)bindings[6];
    this.subtitleText.setTag(null);
    this.bottomLayout = (BottomLayout)bindings[7];
    this.bottomLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void setAddon(AddonInfo addonInfo) {
    this.addon = addonInfo;
    synchronized (this) {
      // Setting bit 0 under the lock lets executeBindings read and clear all bits as one step,
      // even when a setter runs on another thread.
      this.dirtyFlags |= 0x1L;
    } 
    // Id 21 is the same id that setVariable routes to setAddon, so generic callers and property
    // listeners see a single property.
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  
  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(792);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirty;
    synchronized (this) {
      // The snapshot and the reset happen in one locked step, so a setter called after this point
      // sets a fresh bit and gets its own rebind.
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    AddonInfo addonInfo = this.addon;
    String subtitle = this.subtitle;
    // The mask 0x5 is the addon bit plus the one-time bit, so the first pass after invalidateAll
    // also binds the addon.
    long addonDirty = 0x5L & dirty;
    String info;
    String name;
    // If the addon is null while its mask is dirty, name and info stay null and the title and info
    // views are cleared.
    if (addonDirty != 0L && addonInfo != null) {
      info = addonInfo.getInfo();
      name = addonInfo.getName();
    } else {
      name = null;
      info = null;
    } 
    long subtitleDirty = 0x6L & dirty;
    boolean hasSubtitle = false;
    boolean noSubtitle;
    if (subtitleDirty != 0L) {
      // An empty string is not null, so it counts as a subtitle: the subtitle views show and the
      // title hides.
      noSubtitle = subtitle == null;
      if (subtitle != null)
        hasSubtitle = true; 
    } else {
      noSubtitle = false;
    } 
    // This block runs once per invalidateAll. The icon, the button label and the header title come
    // from CMS lookups and not from the bound variables, and the icon call also passes a drawable
    // resource.
    if ((0x4L & dirty) != 0L) {
      ImageLoader.loadImage(this.icon, CMS.getValue(CmsKey.DATA_RESET_BANNER_URL), 2131231238, null);
      TextViewBindingAdapter.setText(this.button, CMS.getValue(CmsKey.DATA_TOPUP_SERVICE_BUTTON));
      this.headerView.setTitle(CMS.getValue(CmsKey.DATA_RESET_ACTION));
    } 
    if (addonDirty != 0L) {
      TextViewBindingAdapter.setText(this.titleText, name);
      TextAttributeAdapter.setTextValue(this.infoText, info, null);
    } 
    // The two groups of views are shown exclusively. With subtitle "X", subtitleText and
    // bottomLayout show and title hides; with null, only title shows.
    if (subtitleDirty != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
      ViewBindingAdapters.setVisible(this.subtitleText, hasSubtitle);
      ViewBindingAdapters.setVisible(this.bottomLayout, hasSubtitle);
      ViewBindingAdapters.setVisible(this.title, noSubtitle);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, because the local field count passed to super is 0, so
    // there is never a field change to react to.
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // An unknown id returns false, which tells the caller that the variable doesn't belong to this
    // layout.
    if (21 == variableId) {
      setAddon((AddonInfo)variable);
      return true;
    } 
    if (792 == variableId) {
      setSubtitle((String)variable);
      return true;
    } 
    return false;
  }
}
