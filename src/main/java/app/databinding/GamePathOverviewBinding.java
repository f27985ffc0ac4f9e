/*
 * Binds an add-on overview screen from four inputs: a GamePathStatus, an add-on, a title string
 * and an AddonInfo. Each setter stores its value, sets its own dirty bit (1, 2, 4 or 8) and
 * requests a rebind. executeBindings takes a snapshot of the bits and clears them, derives trial,
 * account and price state, records the chosen branches as extra bits from 32 to 4096, and writes
 * only the views whose inputs changed. Fixed CMS texts, the banner and content descriptions are
 * written only on a full rebind (bit 16), which invalidateAll sets and every input mask includes.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.entertainment.gamepath.GamePathStatus;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.layouts.HeaderContentAppearanceView;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.express.views.layouts.LabelValueAppearanceView;
import au.com.velnelor.portal.express.mobileapi.model.common.PricingInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonInfo;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonStatusEnum;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon;
import au.com.velnelor.portal.express.mobileapi.model.entertainment.TrialInfo;
import images.ImageLoader;

public class GamePathOverviewBinding extends DataTopUpAddonBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    /**
     * Bits are 1 gamePathStatus, 2 dataTopUpAddon, 4 title, 8 addonInfo and 16 full rebind; 32 to
     * 4096 are derived inside executeBindings. The -1 start is replaced by 16 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout containerLayout;
    private final TextView linkText;
    private final TextView planNameText;
    private final TextView priceText;
    private final TextView descriptionText;
    private final LabelValueAppearanceView statusInfoView;
    private final LinearLayout statusLayout;
    private final HeaderContentAppearanceView headerView;
    private final LabelValueAppearanceView costInfoView;
    private final LinearLayout trialLayout;
    private final LabelValueAppearanceView trialEndInfoView;
    private final TextView subtitleText;
    private final TextView trialText;

    static {
        includedLayouts = null;
        SparseIntArray spare = new SparseIntArray();
        viewIdMap = spare;
        // Slot 19 carries no binding tag and is found through this view id instead.
        spare.put(2131363257, 19);
    }

    public GamePathOverviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }

    private GamePathOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tags are cleared on slots 0 to 18 once they are mapped; slot 19, found by id, is passed
        // to the superclass untouched.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Button) bindings[16], (Button) bindings[17], (LinearLayout) bindings[19], (ImageContentView) bindings[18], (LabelValueAppearanceView) bindings[10], (TextView) bindings[15]);
        this.iconView.setTag((Object) null);
        this.firstButton.setTag((Object) null);
        this.secondButton.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.containerLayout = linearLayout;
        linearLayout.setTag((Object) null);
        TextView textView = (TextView) bindings[11];
        this.planNameText = textView;
        textView.setTag((Object) null);
        TextView textView2 = (TextView) bindings[12];
        this.priceText = textView2;
        textView2.setTag((Object) null);
        TextView textView3 = (TextView) bindings[13];
        this.descriptionText = textView3;
        textView3.setTag((Object) null);
        TextView textView4 = (TextView) bindings[14];
        this.linkText = textView4;
        textView4.setTag((Object) null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        this.statusLayout = linearLayout2;
        linearLayout2.setTag((Object) null);
        HeaderContentAppearanceView headerContentAppearanceView = (HeaderContentAppearanceView) bindings[3];
        this.headerView = headerContentAppearanceView;
        headerContentAppearanceView.setTag((Object) null);
        TextView textView5 = (TextView) bindings[4];
        this.subtitleText = textView5;
        textView5.setTag((Object) null);
        LinearLayout linearLayout3 = (LinearLayout) bindings[5];
        this.trialLayout = linearLayout3;
        linearLayout3.setTag((Object) null);
        TextView textView6 = (TextView) bindings[6];
        this.trialText = textView6;
        textView6.setTag((Object) null);
        LabelValueAppearanceView labelValueAppearanceView = (LabelValueAppearanceView) bindings[7];
        this.statusInfoView = labelValueAppearanceView;
        labelValueAppearanceView.setTag((Object) null);
        LabelValueAppearanceView labelValueAppearanceView2 = (LabelValueAppearanceView) bindings[8];
        this.costInfoView = labelValueAppearanceView2;
        labelValueAppearanceView2.setTag((Object) null);
        LabelValueAppearanceView labelValueAppearanceView3 = (LabelValueAppearanceView) bindings[9];
        this.trialEndInfoView = labelValueAppearanceView3;
        labelValueAppearanceView3.setTag((Object) null);
        this.imageContent.setTag((Object) null);
        this.labelValue.setTag((Object) null);
        this.messageText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAddonInfo(AddonInfo addonInfo2) {
        this.addonInfo = addonInfo2;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setDataTopUpAddon(DataTopUpAddon dataTopUpAddon2) {
        // Bit 2 drives the buttons, the status and trial layouts, the user name and both price
        // views.
        this.dataTopUpAddon = dataTopUpAddon2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Fields are read after the flags are cleared, so a value set in the meantime also leaves
        // its bit set for the next pass.
        GamePathStatus gamePathStatus2 = this.gamePathStatus;
        AddOn addOn = this.dataTopUpAddon;
        String title2 = this.title;
        AddonInfo addonInfo2 = this.addonInfo;

        boolean trialActive;
        boolean trialInactive;
        String buttonTitle;
        // Mask 23 is status, add-on, title or a full rebind, which covers every input of the
        // header label, the button title and the trial rows.
        if ((dirtyFlags2 & 23) != 0) {
            long statusFlags = dirtyFlags2 & 19;
            // Mask 19 leaves out the title: when only the title changed, trialActive stays false
            // and neither 2048 nor 4096 is set, so the cost row is not recomputed.
            if (statusFlags != 0) {
                trialActive = gamePathStatus2 == GamePathStatus.TRIAL_ACTIVE;
                // 4096 records an active trial, and 2048 records any other status, including null.
                dirtyFlags2 |= trialActive ? 4096 : 2048;
            } else {
                trialActive = false;
            }
            trialInactive = gamePathStatus2 == GamePathStatus.TRIAL_INACTIVE;
            if ((dirtyFlags2 & 17) != 0) {
                dirtyFlags2 |= trialInactive ? 256 : 128;
            }
            // Bit 1024 selects the trial price label, bit 512 the final price label
            if ((dirtyFlags2 & 23) != 0) {
                if (trialInactive) {
                    dirtyFlags2 |= 1024;
                } else {
                    dirtyFlags2 |= 512;
                }
            }
            // A status change or a full rebind picks the first button's CMS text: the trial key
            // for TRIAL_INACTIVE, otherwise the subscription key.
            buttonTitle = (dirtyFlags2 & 17) != 0
                    ? CMS.getValue(trialInactive ? CmsKey.GAME_PATH_OVERVIEW_BUTTON_TRIAL
                    : CmsKey.GAME_PATH_OVERVIEW_BUTTON_SUBSCRIPTION) : null;
        } else {
            trialInactive = false;
            buttonTitle = null;
            trialActive = false;
        }

        // Mask 18 is an add-on change or a full rebind.
        long addonFlags = dirtyFlags2 & 18;
        String userName;
        boolean notAutoAccount;
        boolean active;
        boolean inactive;
        String expiryDate;
        if (addonFlags != 0) {
            // The auto-account state is read only in this branch, so a change to it appears only
            // on the next add-on change or full rebind.
            boolean autoAccount = AutoAccountAuth.isAutoAccount();
            TrialInfo trialInfo;
            AddonStatusEnum status;
            // A null add-on yields a null status, user name and trial info, so active, inactive
            // and expiryDate end up false or null.
            if (addOn != null) {
                status = addOn.getStatus();
                userName = addOn.getUserName();
                trialInfo = addOn.getTrialInfo();
            } else {
                status = null;
                userName = null;
                trialInfo = null;
            }
            // 64 records a non-auto account and gates the user-name check below; 32 records the
            // opposite.
            notAutoAccount = !autoAccount;
            if (notAutoAccount) {
                dirtyFlags2 |= 64;
            } else {
                dirtyFlags2 |= 32;
            }
            active = status == AddonStatusEnum.ACTIVE;
            inactive = status == AddonStatusEnum.INACTIVE;
            if (trialInfo != null) {
                expiryDate = trialInfo.getExpiryDate();
            } else {
                expiryDate = null;
            }
        } else {
            active = false;
            inactive = false;
            expiryDate = null;
            userName = null;
            notAutoAccount = false;
        }

        long addonInfoFlags = dirtyFlags2 & 24;
        String infoValue;
        String pageTitleValue;
        // Mask 24 is addonInfo or a full rebind; a null addonInfo clears both the page title and
        // the info text.
        if (addonInfoFlags != 0 && addonInfo2 != null) {
            pageTitleValue = addonInfo2.getPageTitle();
            infoValue = addonInfo2.getInfo();
        } else {
            infoValue = null;
            pageTitleValue = null;
        }

        String totalPrice;
        String priceValue;
        String priceLabelValue;
        // Mask 3584 is any of the price choices 512, 1024 and 2048; pricing comes from the add-on
        // and is null when the add-on is null.
        if ((dirtyFlags2 & 3584) != 0) {
            PricingInfo pricingInfo;
            if (addOn != null) {
                pricingInfo = addOn.getPricingInfo();
            } else {
                pricingInfo = null;
            }
            // The total price feeds only the trial title, which is chosen by bit 1024.
            totalPrice = (dirtyFlags2 & 1024) != 0 && pricingInfo != null ? pricingInfo.getTotalPrice() : null;
            // Mask 2560 needs the final price for the header label when the status is not
            // trial-inactive (512) or for the cost row when it is not trial-active (2048).
            if ((dirtyFlags2 & 2560) != 0) {
                if (pricingInfo != null) {
                    priceValue = pricingInfo.getFinalPrice();
                } else {
                    priceValue = null;
                }
                if ((dirtyFlags2 & 512) != 0) {
                    priceLabelValue = this.headerView.getResources().getString(2131954463, new Object[]{priceValue});
                } else {
                    priceLabelValue = null;
                }
            } else {
                priceLabelValue = null;
                priceValue = null;
            }
        } else {
            priceLabelValue = null;
            priceValue = null;
            totalPrice = null;
        }

        // The user name shows only for a non-auto account with a non-empty name; the next check
        // also forces false when the add-on is not part of this pass.
        boolean showUserName = (dirtyFlags2 & 64) != 0 ? !TextUtils.isEmpty(userName) : false;
        // Example: TRIAL_INACTIVE with title "Pass" and total price "0.00" formats both values
        // into this resource, which becomes the header label.
        String trialTitle = (dirtyFlags2 & 1024) != 0
                ? this.headerView.getResources().getString(2131954467, new Object[]{title2, totalPrice}) : null;
        if (addonFlags == 0 || !notAutoAccount) {
            showUserName = false;
        }
        // The header label is the trial title when the status is TRIAL_INACTIVE and the
        // final-price label otherwise; it is written only when one of its inputs changed.
        boolean headerChanged = (dirtyFlags2 & 23) != 0;
        if (headerChanged) {
            if (trialInactive) {
                priceLabelValue = trialTitle;
            }
        } else {
            priceLabelValue = null;
        }
        // The cost value is a fixed string resource during an active trial and the final price
        // otherwise, for example "9.99" for any non-trial status.
        boolean costChanged = (dirtyFlags2 & 19) != 0;
        if (costChanged) {
            if (trialActive) {
                priceValue = this.costInfoView.getResources().getString(2131954465);
            }
        } else {
            priceValue = null;
        }

        // Full rebind only: the banner image, CMS texts, labels and content descriptions, none of
        // which depend on a variable.
        if ((dirtyFlags2 & 16) != 0) {
            ImageLoader.loadImage(this.iconView, CMS.getValue(CmsKey.GAME_PATH_OVERVIEW_BANNER), 2131231138, null);
            TextViewBindingAdapter.setText(this.secondButton, CMS.getValue(CmsKey.GAME_PATH_OVERVIEW_ACTIVE_CANCEL_BUTTON));
            TextAttributeAdapter.setTextValue(this.planNameText, CMS.getValue(CmsKey.GAME_PATH_CONFIRM_PURCHASE_USERNAME), null);
            TextAttributeAdapter.setTextValue(this.descriptionText, CMS.getValue(CmsKey.GAME_PATH_CONFIRM_PURCHASE_BODY), null);
            TextAttributeAdapter.setTextValue(this.linkText, CMS.getValue(CmsKey.GAME_PATH_OVERVIEW_PARA2), null);
            this.statusInfoView.setLabel(CMS.getValue(CmsKey.GAME_PATH_OVERVIEW_ACTIVE_STATUS));
            this.costInfoView.setLabel(CMS.getValue(CmsKey.GAME_PATH_OVERVIEW_ACTIVE_MONTHLY_COST));
            this.trialEndInfoView.setLabel(CMS.getValue(CmsKey.GAME_PATH_OVERVIEW_ACTIVE_TRIAL_END_DATE));
            this.imageContent.setTitle(CMS.getValue(CmsKey.GAME_PATH_OVERVIEW_ALERT_COPY));
            this.imageContent.setDescription(CMS.getValue(CmsKey.GAME_PATH_OVERVIEW_ALERT_LINK));
            this.imageContent.setLabelDescription(this.imageContent.getResources().getString(2131954462, new Object[]{CMS.getValue(CmsKey.GAME_PATH_OVERVIEW_ALERT_LINK)}));
            this.labelValue.setLabel(CMS.getValue(CmsKey.GAME_PATH_OVERVIEW_ALERT_LINK));
            TextAttributeAdapter.setTextValue(this.messageText, CMS.getValue(CmsKey.GAME_PATH_OVERVIEW_TERMS_TITLE), null);
            // setContentDescription needs API level 4 or later.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.labelValue.setContentDescription(this.labelValue.getResources().getString(2131954462, new Object[]{CMS.getValue(CmsKey.GAME_PATH_OVERVIEW_ALERT_LINK)}));
                this.messageText.setContentDescription(this.messageText.getResources().getString(2131954462, new Object[]{CMS.getValue(CmsKey.GAME_PATH_OVERVIEW_TERMS_TITLE)}));
            }
        }
        // On a status change or full rebind, sets the first button's text and shows the trial end
        // row only during an active trial.
        if ((dirtyFlags2 & 17) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, buttonTitle);
            ViewBindingAdapters.setVisible(this.trialEndInfoView, trialActive);
        }
        // An INACTIVE add-on shows the first button, statusLayout and the image content, while an
        // ACTIVE one shows the second button and trialLayout; any other status or a null add-on
        // makes all of them false.
        if (addonFlags != 0) {
            ViewBindingAdapters.setVisible(this.firstButton, inactive);
            ViewBindingAdapters.setVisible(this.secondButton, active);
            ViewBindingAdapters.setVisible(this.priceText, showUserName);
            TextAttributeAdapter.setTextValue(this.priceText, userName, null);
            ViewBindingAdapters.setVisible(this.statusLayout, inactive);
            ViewBindingAdapters.setVisible(this.trialLayout, active);
            this.trialEndInfoView.setValue(expiryDate);
            ViewBindingAdapters.setVisible(this.imageContent, inactive);
        }
        if (headerChanged) {
            this.headerView.setLabel(priceLabelValue);
        }
        if (addonInfoFlags != 0) {
            // The page title is used twice, as the header's secondary text and as trialText.
            this.headerView.setSecondaryText(pageTitleValue);
            TextAttributeAdapter.setTextValue(this.subtitleText, infoValue, null);
            TextAttributeAdapter.setTextValue(this.trialText, pageTitleValue, null);
        }
        if (costChanged) {
            this.costInfoView.setValue(priceValue);
        }
    }

    @Override
    public void setGamePathStatus(GamePathStatus gamePathStatus2) {
        this.gamePathStatus = gamePathStatus2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(741);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title2) {
        this.title = title2;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(811);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No child binding is registered, so only this binding's own bits count.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every input mask, so a full pass recomputes everything.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the four variable ids to their setters; any other id returns false.
        if (741 == variableId) {
            setGamePathStatus((GamePathStatus) variable);
        } else if (177 == variableId) {
            setDataTopUpAddon((DataTopUpAddon) variable);
        } else if (811 == variableId) {
            setTitle((String) variable);
        } else if (26 != variableId) {
            return false;
        } else {
            setAddonInfo((AddonInfo) variable);
        }
        return true;
    }
}
