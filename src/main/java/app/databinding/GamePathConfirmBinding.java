/*
 * Fills a confirmation layout from three variables: a GamePathStatus, an add-on and an action
 * label. Each setter stores its value, sets one dirty bit (status 0x1, add-on 0x2, action label
 * 0x4), notifies its property id and requests a rebind; invalidateAll sets 0x8 as a full refresh.
 * executeBindings takes and clears the bits under the lock, derives texts and visibility from the
 * current values, and writes only the views whose inputs changed. The status picks between the
 * PURCHASE and CANCEL text keys. The add-on status drives which sections are visible, and the user
 * name row also depends on AutoAccountAuth.isAutoAccount().
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.entertainment.gamepath.GamePathStatus;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.portal.express.mobileapi.model.common.PricingInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum;

public class GamePathConfirmBinding extends HeaderAppearanceBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final au.com.velnelor.express.views.layouts.ImageContentView imageContent;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentAppearanceView headerView2;
    @NonNull
    private final au.com.velnelor.express.views.layouts.HeaderContentAppearanceView priceHeaderView;
    @NonNull
    private final android.view.View separator;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    @NonNull
    private final android.widget.TextView usernameView;
    @NonNull
    private final android.widget.TextView costView;
    @NonNull
    private final android.widget.TextView bodyView;
    /**
     * Every bit starts set until the constructor's invalidateAll replaces this with 0x8.
     */
    private long dirtyFlags = -1L;

    public GamePathConfirmBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13, matching the casts in the private constructor.
        // viewIdMap is null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    private GamePathConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header and both buttons are fields of the base class, taken from slots 3, 12 and 13.
        super(bindingComponent, root, 0
                , (au.com.velnelor.express.views.layouts.HeaderContentAppearanceView) bindings[3]
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[13]
        );
        this.headerView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.divider = (android.view.View) bindings[10];
        this.divider.setTag(null);
        this.imageContent = (au.com.velnelor.express.views.layouts.ImageContentView) bindings[11];
        this.imageContent.setTag(null);
        this.headerView2 = (au.com.velnelor.express.views.layouts.HeaderContentAppearanceView) bindings[2];
        this.headerView2.setTag(null);
        this.priceHeaderView = (au.com.velnelor.express.views.layouts.HeaderContentAppearanceView) bindings[4];
        this.priceHeaderView.setTag(null);
        this.separator = (android.view.View) bindings[5];
        this.separator.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[6];
        this.footerLayout.setTag(null);
        this.usernameView = (android.widget.TextView) bindings[7];
        this.usernameView.setTag(null);
        this.costView = (android.widget.TextView) bindings[8];
        this.costView.setTag(null);
        this.bodyView = (android.widget.TextView) bindings[9];
        this.bodyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAddon(@Nullable au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon addon) {
        this.addon = addon;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable au.com.velnelor.express.moa.entertainment.gamepath.GamePathStatus status) {
        this.status = status;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(741);
        super.requestRebind();
    }

    @Override
    public void setActionLabel(@Nullable java.lang.String actionLabel) {
        this.actionLabel = actionLabel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(811);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and schedules another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once, and the rest of the pass uses these locals.
        GamePathStatus status = this.status;
        AddOn addon = this.addon;
        String actionLabel = this.actionLabel;
        boolean trialInactive;
        String alertSubscription;
        String titleText;
        String addonNameText;
        // 0xf is any of the four bits, and 0x9 inside it means a status change or a full refresh.
        // Example: after setStatus(TRIAL_INACTIVE) alone, the flags are 0x1 and trialInactive is
        // true, so 0x200 is added. The title and add-on name then come from the PURCHASE keys, and
        // the alert text is empty because the status is not ACTIVE.
        if ((dirtyFlags & 0xfL) != 0) {
            trialInactive = status == GamePathStatus.TRIAL_INACTIVE;
            // 0x200: trial price text is needed, 0x100: final price text is needed
            if (trialInactive) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (trialInactive) {
                    dirtyFlags |= 0x800L | 0x2000L;
                } else {
                    dirtyFlags |= 0x400L | 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                titleText = CMS.getValue(trialInactive
                        ? CmsKey.GAME_PATH_CONFIRM_PURCHASE_TITLE
                        : CmsKey.GAME_PATH_CONFIRM_CANCEL_TITLE);
                addonNameText = CMS.getValue(trialInactive
                        ? CmsKey.GAME_PATH_CONFIRM_PURCHASE_ADDON
                        : CmsKey.GAME_PATH_CONFIRM_CANCEL_ADDON_NAME);
            } else {
                titleText = null;
                addonNameText = null;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                boolean active = status == GamePathStatus.ACTIVE;
                if (active) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                // The cancel alert text is used only for status ACTIVE. Any other status gives an
                // empty string rather than null.
                alertSubscription = active ? CMS.getValue(CmsKey.GAME_PATH_CONFIRM_CANCEL_ALERT_SUBSCRIPTION) : "";
            } else {
                alertSubscription = null;
            }
        } else {
            // When none of the four bits is set, every derived value falls back to null or false.
            // The writes below are guarded by the same masks, so these defaults are never applied
            // to views.
            alertSubscription = null;
            trialInactive = false;
            titleText = null;
            addonNameText = null;
        }
        String addonUserName;
        boolean notAutoAccount;
        boolean addonActive;
        boolean addonInactive;
        // 0xa means an add-on change or a full refresh. A null add-on gives a null status and user
        // name, so addonActive, addonInactive and showUserName are all false and every setVisible
        // call below receives false.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean autoAccount = AutoAccountAuth.isAutoAccount();
            AddonStatusEnum addonStatus;
            if (addon != null) {
                addonStatus = addon.getStatus();
                addonUserName = addon.getUserName();
            } else {
                addonStatus = null;
                addonUserName = null;
            }
            // Only a non-auto account sets 0x20, which is the bit that lets hasUserName be
            // computed further down.
            notAutoAccount = !autoAccount;
            // 0x20: the user name check is needed
            if (notAutoAccount) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            addonActive = addonStatus == AddonStatusEnum.ACTIVE;
            addonInactive = addonStatus == AddonStatusEnum.INACTIVE;
        } else {
            addonInactive = false;
            addonUserName = null;
            addonActive = false;
            notAutoAccount = false;
        }
        String totalPrice;
        String finalPriceText;
        // Exactly one of 0x200 or 0x100 is set, and only inside the 0xf branch. This block
        // therefore runs after any variable change or full refresh and builds only one of the two
        // price strings.
        if ((dirtyFlags & 0x300L) != 0) {
            PricingInfo pricingInfo;
            if (addon != null) {
                pricingInfo = addon.getPricingInfo();
            } else {
                pricingInfo = null;
            }
            if ((dirtyFlags & 0x200L) != 0 && pricingInfo != null) {
                totalPrice = pricingInfo.getTotalPrice();
            } else {
                totalPrice = null;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // A null add-on or null pricing info still formats the final price string, with a
                // null argument.
                String finalPrice = pricingInfo != null ? pricingInfo.getFinalPrice() : null;
                finalPriceText = this.priceHeaderView.getResources().getString(2131954463, finalPrice);
            } else {
                finalPriceText = null;
            }
        } else {
            finalPriceText = null;
            totalPrice = null;
        }
        // This is false unless 0x20 was set, that is, unless the add-on branch ran for a non-auto
        // account. Even then it needs a non-empty user name.
        boolean hasUserName = (dirtyFlags & 0x20L) != 0 ? !TextUtils.isEmpty(addonUserName) : false;
        String totalPriceText;
        if ((dirtyFlags & 0x200L) != 0) {
            // Formatted with the total price and the action label. A missing pricing info passes a
            // null total price.
            totalPriceText = this.priceHeaderView.getResources().getString(2131954466, totalPrice, actionLabel);
        } else {
            totalPriceText = null;
        }
        // Example: a non-auto account with an add-on whose user name is non-empty gives true. An
        // auto account gives false whatever the name is.
        boolean showUserName = (dirtyFlags & 0xaL) != 0 && notAutoAccount ? hasUserName : false;
        String priceText;
        if ((dirtyFlags & 0xfL) != 0) {
            // TRIAL_INACTIVE shows the total price text. Any other status, including null, shows
            // the final price text.
            priceText = trialInactive ? totalPriceText : finalPriceText;
        } else {
            priceText = null;
        }
        // On a full refresh (0x8 also matches 0x9), this block runs first and the 0x8 block then
        // overwrites the image content description with the trial alert. A later status change
        // alone sets the subscription alert text again.
        if ((dirtyFlags & 0x9L) != 0) {
            this.headerView.setTitle(addonNameText);
            TextAttributeAdapter.setTextValue(this.titleView, titleText, null);
            this.imageContent.setDescription(alertSubscription);
        }
        // These texts depend on no variable, so they are written only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, CMS.getValue(CmsKey.GAME_PATH_CONFIRM_PURCHASE_BUTTON));
            TextViewBindingAdapter.setText(this.secondaryButton, CMS.getValue(CmsKey.GAME_PATH_CONFIRM_CANCEL_BUTTON));
            this.imageContent.setDescription(CMS.getValue(CmsKey.GAME_PATH_CONFIRM_CANCEL_ALERT_TRIAL));
            this.headerView2.setPrimaryText(Service.getAccountLabel());
            this.priceHeaderView.setTitle(CMS.getValue(CmsKey.GAME_PATH_CONFIRM_PURCHASE_COST));
            TextAttributeAdapter.setTextValue(this.usernameView, CMS.getValue(CmsKey.GAME_PATH_CONFIRM_PURCHASE_USERNAME), null);
            TextAttributeAdapter.setTextValue(this.bodyView, CMS.getValue(CmsKey.GAME_PATH_CONFIRM_PURCHASE_BODY), null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // An INACTIVE add-on shows the primary button, divider, price header, separator and
            // footer. An ACTIVE one shows the secondary button and image content. Any other
            // status, or null, hides them all.
            ViewBindingAdapters.setVisible(this.primaryButton, addonInactive);
            ViewBindingAdapters.setVisible(this.secondaryButton, addonActive);
            ViewBindingAdapters.setVisible(this.divider, addonInactive);
            ViewBindingAdapters.setVisible(this.imageContent, addonActive);
            ViewBindingAdapters.setVisible(this.priceHeaderView, addonInactive);
            ViewBindingAdapters.setVisible(this.separator, addonInactive);
            ViewBindingAdapters.setVisible(this.footerLayout, addonInactive);
            // costView shows the add-on's user name and is visible only when showUserName is true.
            // usernameView holds the fixed label text.
            ViewBindingAdapters.setVisible(this.costView, showUserName);
            TextAttributeAdapter.setTextValue(this.costView, addonUserName, null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The price text depends on status, add-on and action label, so it is rewritten after
            // any of the four bits.
            this.priceHeaderView.setPrimaryText(priceText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 alone is enough for a full refresh, because the masks 0x9, 0xa and 0xf all
                // include it and 0x300 follows from 0xf.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 741, 177 and 811 match the ids the setters notify. A value of the wrong type throws
        // ClassCastException, and unknown ids return false.
        if (741 == variableId) {
            setStatus((au.com.velnelor.express.moa.entertainment.gamepath.GamePathStatus) variable);
        }
        else if (177 == variableId) {
            setAddon((au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon) variable);
        }
        else if (811 == variableId) {
            setActionLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
