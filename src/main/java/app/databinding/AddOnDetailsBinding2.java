/*
 * Binds an add-on details screen: twelve variables each own one bit in mDirtyFlags, and
 * executeBindings later turns the collected bits into view updates. Each setter stores its value,
 * marks its bit under the object lock, notifies its property id and asks for a rebind, and
 * setVariable routes numeric ids to those same setters. executeBindings snapshots and clears the
 * flags, derives texts, colours, padding and visibility only for inputs whose bits are set, then
 * writes only to the views those inputs feed. Bit 0x1000 is part of every input mask, so
 * invalidateAll, called once by the constructor, makes the first pass write every bound view.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.com.velnelor.express.moa.entertainment.addons.AppleMusicStatus;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.common.PricingInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.TrialInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.UpgradeInfo;

import images.ImageLoader;

public class AddOnDetailsBinding2 extends AddOnDetailsBinding {
  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps two view IDs to binding-array slots 16 and 17; those views are found by ID, and they are
   * the only slots whose tags the constructor does not clear.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131364529, 16);
    sViewsWithIds.put(2131362374, 17);
  }

  /**
   * Binding-array slot 0; its background colour follows whether the status value is null.
   */
  private final LinearLayout rootContainer;

  /**
   * Binding-array slot 13; written with the upgrade text whenever the upgrade info changes.
   */
  private final TextView upgradeTextView;

  // one bit per variable; 0x1000 forces a full rebind
  private long mDirtyFlags = -1L;

  public AddOnDetailsBinding2(final DataBindingComponent bindingComponent,
      final View root) {
    // An array of 18 slots covers indices 0 to 17, the highest index read in the constructor
    // below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private AddOnDetailsBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Arguments are positional, so each bindings index must stay in the order of the base
    // constructor's parameters. The local field count of 0 matches onFieldChange, which watches no
    // observable fields.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[6]
      , (au.com.velnelor.express.views.layouts.LabelValueAppearanceView) bindings[5]
      , (au.com.velnelor.express.views.layouts.InfoBoxView) bindings[10]
      , (android.widget.FrameLayout) bindings[15]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.Button) bindings[17]
      , (au.com.velnelor.express.views.layouts.ButtonLayout) bindings[14]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[12]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.TextView) bindings[9]
      , (android.widget.LinearLayout) bindings[16]
      );
    // mapBindings found these views through their layout tags; each tag is cleared once the view
    // is held in a field.
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.detailsView.setTag(null);
    this.bodyView.setTag(null);
    this.priceView.setTag(null);
    this.validityView.setTag(null);
    this.infoBox.setTag(null);
    this.container.setTag(null);
    this.iconView.setTag(null);
    this.buttonLayout.setTag(null);
    this.captionView.setTag(null);
    this.rootContainer = (android.widget.LinearLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.upgradeTextView = (android.widget.TextView) bindings[13];
    this.upgradeTextView.setTag(null);
    this.footerView.setTag(null);
    this.contentLayout.setTag(null);
    this.noteView.setTag(null);
    // The root is tagged with this binding before the first full bind is scheduled.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing drops any pending bits, which is fine because 0x1000 alone
      // selects every update.
      mDirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit counts, including a lone 0x1000 left by invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for an unknown id and leaves all state unchanged. A value of the wrong type
   * throws ClassCastException in the cast.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (744 == variableId) {
      setValidity((java.lang.String) variable);
    }
    else if (168 == variableId) {
      // The Integer is unboxed for the int setter, so a null value throws NullPointerException;
      // the same holds for loading and selected below.
      setPosition((java.lang.Integer) variable);
    }
    else if (57 == variableId) {
      setHeading((java.lang.String) variable);
    }
    else if (18 == variableId) {
      setAddonInfo((au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo) variable);
    }
    else if (846 == variableId) {
      setFooterText((java.lang.String) variable);
    }
    else if (39 == variableId) {
      setPriceText((java.lang.String) variable);
    }
    else if (19 == variableId) {
      setAddOn((au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn) variable);
    }
    else if (518 == variableId) {
      setTextStyle((au.com.velnelor.express.views.binding.TextAttributeAdapter.OnLinkClickListener) variable);
    }
    else if (728 == variableId) {
      setLoading((java.lang.Boolean) variable);
    }
    else if (286 == variableId) {
      setSelected((java.lang.Boolean) variable);
    }
    else if (824 == variableId) {
      setUpgradeInfo((au.com.velnelor.portal.express.mobileapi.model.entertainment.UpgradeInfo) variable);
    }
    else if (40 == variableId) {
      setAppleMusicStatus((au.com.velnelor.express.moa.entertainment.addons.AppleMusicStatus) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Every setter follows this pattern, with bits from 0x1 (validity) up to 0x800 (status). The
   * property id passed to notifyPropertyChanged is the same one setVariable matches for that
   * variable.
   */
  @Override
  public void setValidity(String Validity) {
    this.mValidity = Validity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(744);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(168);
    super.requestRebind();
  }
  @Override
  public void setHeading(String Heading) {
    this.mHeading = Heading;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }
  @Override
  public void setAddonInfo(AddonInfo Addon) {
    this.mAddonInfo = Addon;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setFooterText(String FooterText) {
    this.mFooterText = FooterText;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(846);
    super.requestRebind();
  }
  @Override
  public void setPriceText(String PriceText) {
    this.mPriceText = PriceText;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  @Override
  public void setAddOn(AddOn AddOn) {
    this.mAddOn = AddOn;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setTextStyle(TextAttributeAdapter.OnLinkClickListener TextStyle) {
    this.mTextStyle = TextStyle;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(518);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(728);
    super.requestRebind();
  }
  @Override
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(286);
    super.requestRebind();
  }
  @Override
  public void setUpgradeInfo(UpgradeInfo UpgradeInfo) {
    this.mUpgradeInfo = UpgradeInfo;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(824);
    super.requestRebind();
  }
  @Override
  public void setAppleMusicStatus(AppleMusicStatus status) {
    this.mAppleMusicStatus = status;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the same lock the setters use, so a setter that runs
    // during binding marks a fresh bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // The fields are read after the lock is released; a setter running in between also leaves its
    // bit set, so its view is written again on the next pass.
    String validity = mValidity;
    int position = mPosition;
    String heading = mHeading;
    AddonInfo addonInfo = mAddonInfo;
    String footerText = mFooterText;
    String priceText = mPriceText;
    AddOn addOn = mAddOn;
    TextAttributeAdapter.OnLinkClickListener textStyle = mTextStyle;
    boolean loading = mLoading;
    boolean selected = mSelected;
    UpgradeInfo upgradeInfo = mUpgradeInfo;
    AppleMusicStatus appleMusicStatus = mAppleMusicStatus;
    String finePrint;
    String info;
    String captionText;
    // 0x1088 covers addonInfo, textStyle and full rebind. info and fine print are read only when
    // addonInfo itself is dirty; the caption is rebuilt on either change, with a null url when
    // addonInfo is null.
    if ((dirtyFlags & 0x1088L) != 0L) {
      if ((dirtyFlags & 0x1008L) != 0L && addonInfo != null) {
        info = addonInfo.getInfo();
        finePrint = addonInfo.getFinePrint();
      } else {
        info = null;
        finePrint = null;
      }
      String url = (addonInfo != null) ? addonInfo.getUrl() : null;
      captionText = this.captionView.getResources().getString(2131951671, url);
    } else {
      info = null;
      captionText = null;
      finePrint = null;
    }
    // 0x1010 covers footerText and full rebind. The footer shows only when its text is non-null,
    // and the button layout padding uses one of two dimensions depending on that test.
    long footerFlags = dirtyFlags & 0x1010L;
    float buttonLayoutDimension;
    boolean hasFooterText;
    if (footerFlags != 0L) {
      hasFooterText = footerText != null;
      boolean footerTextMissing = footerText == null;
      // bits above 0x1000 record which side of a condition was taken
      if (footerFlags != 0L) {
        // Bits above 0x1000 record which branch of a condition was taken, so later steps compute
        // only the values that branch needs.
        dirtyFlags |= footerTextMissing ? 0x4000L : 0x2000L;
      }
      if (footerTextMissing) {
        buttonLayoutDimension = this.buttonLayout.getResources().getDimension(2131165383);
      } else {
        buttonLayoutDimension = this.buttonLayout.getResources().getDimension(2131165386);
      }
    } else {
      hasFooterText = false;
      buttonLayoutDimension = 0.0F;
    }
    boolean priceTextMissing;
    // 0x1860 covers priceText, addOn, status and full rebind. 0x8000/0x10000 record presence or
    // absence for the displayed-price path, and 0x200000/0x400000 do the same for price
    // visibility.
    if ((dirtyFlags & 0x1860L) != 0L) {
      priceTextMissing = priceText == null;
      if ((dirtyFlags & 0x1060L) != 0L) {
        if (priceTextMissing) {
          dirtyFlags |= 0x10000L;
        } else {
          dirtyFlags |= 0x8000L;
        }
      }
      if ((dirtyFlags & 0x1820L) != 0L) {
        if (priceTextMissing) {
          dirtyFlags |= 0x400000L;
        } else {
          dirtyFlags |= 0x200000L;
        }
      }
    } else {
      priceTextMissing = false;
    }
    TrialInfo trialInfo;
    String noteText;
    String bodyText;
    String expiryDate;
    // 0x1040 covers addOn and full rebind; the trial expiry date and total price come out null
    // when addOn or its nested info is null.
    if ((dirtyFlags & 0x1040L) != 0L) {
      PricingInfo pricingInfo;
      if (addOn != null) {
        trialInfo = addOn.getTrialInfo();
        pricingInfo = addOn.getPricingInfo();
      } else {
        trialInfo = null;
        pricingInfo = null;
      }
      if (trialInfo != null) {
        expiryDate = trialInfo.getExpiryDate();
      } else {
        expiryDate = null;
      }
      String totalPrice;
      if (pricingInfo != null) {
        totalPrice = pricingInfo.getTotalPrice();
      } else {
        totalPrice = null;
      }
      // Body and note are formatted from the same string resource and the same total price; only
      // their visibility differs.
      bodyText = this.bodyView.getResources().getString(2131951676, totalPrice);
      noteText = this.noteView.getResources().getString(2131951676, totalPrice);
    } else {
      noteText = null;
      bodyText = null;
      trialInfo = null;
      expiryDate = null;
    }
    boolean buttonLayoutVisible;
    if ((dirtyFlags & 0x1200L) != 0L) {
      // The button layout is shown only while not selected.
      buttonLayoutVisible = !selected;
    } else {
      buttonLayoutVisible = false;
    }
    String upgradeTitle;
    String upgradeText;
    if ((dirtyFlags & 0x1400L) != 0L && upgradeInfo != null) {
      upgradeTitle = upgradeInfo.getUpgradeTitle();
      upgradeText = upgradeInfo.getUpgradeText();
    } else {
      upgradeText = null;
      upgradeTitle = null;
    }
    int backgroundColor;
    boolean hasExpiry;
    boolean startTrial;
    boolean statusMissing;
    boolean trialActiveSubscribed;
    // 0x1840 covers addOn, status and full rebind; the status comparisons and the background
    // colour are recomputed only when status or a full rebind is dirty.
    if ((dirtyFlags & 0x1840L) != 0L) {
      long statusFlags = dirtyFlags & 0x1800L;
      if (statusFlags != 0L) {
        trialActiveSubscribed = appleMusicStatus == AppleMusicStatus.TRIAL_ACTIVE_SUBSCRIBED;
        startTrial = appleMusicStatus == AppleMusicStatus.START_TRIAL;
        statusMissing = appleMusicStatus == null;
        if (statusFlags != 0L) {
          dirtyFlags |= statusMissing ? 0x100000L : 0x80000L;
        }
        // A null status picks the first colour resource and any non-null status the second.
        backgroundColor = ViewDataBinding.getColorFromResource(this.rootContainer, statusMissing ? 2131100505 : 2131099718);
      } else {
        backgroundColor = 0;
        startTrial = false;
        trialActiveSubscribed = false;
        statusMissing = false;
      }
      if (appleMusicStatus != null) {
        hasExpiry = appleMusicStatus.getHasExpiry();
      } else {
        hasExpiry = false;
      }
      // 0x40000 marks that the status has an expiry, which makes the next step re-read the trial
      // expiry date from addOn.
      if ((dirtyFlags & 0x1840L) != 0L) {
        if (hasExpiry) {
          dirtyFlags |= 0x40000L;
        } else {
          dirtyFlags |= 0x20000L;
        }
      }
    } else {
      startTrial = false;
      backgroundColor = 0;
      statusMissing = false;
      trialActiveSubscribed = false;
      hasExpiry = false;
    }
    boolean hasTrialExpiryDate;
    String displayedPrice;
    // 0x50000 is 0x40000 or 0x10000: an expiry to check or a missing price text. Example:
    // priceText null and addOn present gives displayedPrice as the formatted price-with-GST
    // string.
    if ((dirtyFlags & 0x50000L) != 0L) {
      if ((dirtyFlags & 0x40000L) != 0L) {
        if (addOn != null) {
          trialInfo = addOn.getTrialInfo();
        }
        if (trialInfo != null) {
          expiryDate = trialInfo.getExpiryDate();
        }
        hasTrialExpiryDate = !TextUtils.isEmpty(expiryDate);
      } else {
        hasTrialExpiryDate = false;
      }
      if ((dirtyFlags & 0x10000L) != 0L) {
        String priceWithGST;
        if (addOn != null) {
          priceWithGST = addOn.getPriceWithGST();
        } else {
          priceWithGST = null;
        }
        displayedPrice = this.priceView.getResources().getString(2131951677, priceWithGST);
      } else {
        displayedPrice = null;
      }
    } else {
      hasTrialExpiryDate = false;
      displayedPrice = null;
    }
    // hasPrice is read only when price text is present (0x200000) and the status is non-null;
    // otherwise it is false.
    boolean hasPrice = (dirtyFlags & 0x200000L) != 0L && appleMusicStatus != null ? appleMusicStatus.getHasPrice() : false;
    long priceTextFlags = dirtyFlags & 0x1060L;
    // A non-null priceText replaces the GST-formatted string. Example: priceText "x" shows "x",
    // while null keeps the string built above.
    if (priceTextFlags != 0L) {
      if (!priceTextMissing) {
        displayedPrice = priceText;
      }
    } else {
      displayedPrice = null;
    }
    long detailsFlags = dirtyFlags & 0x1840L;
    // Details show only if the status has an expiry and the trial expiry date is non-empty.
    // Example: hasExpiry true with expiry "" hides them.
    boolean detailsVisible = detailsFlags != 0L ? (hasExpiry ? hasTrialExpiryDate : false) : false;
    long priceVisibilityFlags = dirtyFlags & 0x1820L;
    boolean priceVisible;
    if (priceVisibilityFlags != 0L) {
      // A missing price text always shows the price view; a present one shows it only when the
      // status reports hasPrice, so a null status hides it.
      priceVisible = priceTextMissing ? true : hasPrice;
    } else {
      priceVisible = false;
    }

    // The apply phase writes to each view only when the bits of its inputs are set, so unchanged
    // views are left untouched.
    if ((dirtyFlags & 0x1008L) != 0L) {
      TextAttributeAdapter.setTextValue(this.titleView, finePrint, null);
      TextViewBindingAdapter.setText(this.subtitleView, info);
    }
    if ((dirtyFlags & 0x1040L) != 0L) {
      this.detailsView.setValue(expiryDate);
      TextViewBindingAdapter.setText(this.bodyView, bodyText);
      TextViewBindingAdapter.setText(this.noteView, noteText);
    }
    if (detailsFlags != 0L) {
      ViewBindingAdapters.setVisible(this.detailsView, detailsVisible);
    }
    if ((dirtyFlags & 0x1800L) != 0L) {
      ViewBindingAdapters.setVisible(this.bodyView, startTrial);
      ViewBindingAdapters.setVisible(this.container, statusMissing);
      // The colour int is wrapped in a drawable because the background adapter takes a Drawable.
      ViewBindingAdapter.setBackground(this.rootContainer, Converters.convertColorToDrawable(backgroundColor));
      ViewBindingAdapters.setVisible(this.noteView, trialActiveSubscribed);
    }
    if (priceTextFlags != 0L) {
      this.priceView.setValue(displayedPrice);
    }
    if (priceVisibilityFlags != 0L) {
      ViewBindingAdapters.setVisible(this.priceView, priceVisible);
    }
    if ((dirtyFlags & 0x1001L) != 0L) {
      this.validityView.setValue(validity);
    }
    if ((dirtyFlags & 0x1010L) != 0L) {
      this.infoBox.setHeading(footerText);
      ViewBindingAdapters.setVisible(this.infoBox, hasFooterText);
      ViewBindingAdapters.setPaddingDimension(this.buttonLayout, buttonLayoutDimension);
    }
    if ((dirtyFlags & 0x1006L) != 0L) {
      // The icon is reloaded whenever heading or position changes, since both are passed to
      // ImageLoader.
      ImageLoader.loadImage(this.iconView, heading, position, null);
    }
    if ((dirtyFlags & 0x1200L) != 0L) {
      ViewBindingAdapters.setVisible(this.buttonLayout, buttonLayoutVisible);
    }
    if ((dirtyFlags & 0x1088L) != 0L) {
      TextAttributeAdapter.setTextValue(this.captionView, captionText, textStyle);
    }
    if ((dirtyFlags & 0x1400L) != 0L) {
      TextViewBindingAdapter.setText(this.upgradeTextView, upgradeText);
      TextViewBindingAdapter.setText(this.footerView, upgradeTitle);
    }
    if ((dirtyFlags & 0x1100L) != 0L) {
      // contentLayout is visible exactly while loading is true.
      ViewBindingAdapters.setVisible(this.contentLayout, loading);
    }
  }

    @Override
    public void setPrice(java.lang.String Price) {
        this.mPrice = Price;
    }
}
