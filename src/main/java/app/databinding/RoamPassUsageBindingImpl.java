/*
 * Binds a roaming and pass-usage layout to eighteen variables, turning them into visibility, text,
 * style, colour and percentage updates on its views. Each setter stores its value in one field,
 * sets one bit in mDirtyFlags under the object lock, notifies its property id and requests a
 * rebind. executeBindings later snapshots and clears those bits, derives combined flags such as
 * showPassUsage, showNotice and showErrorBox, and writes only the views whose inputs changed. The
 * field each setter writes is fixed by its body rather than its name; setLoading, for example,
 * writes mIsAlertShown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.velnelor.express.R;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.moa.roaming.RoamingHelper;
import au.com.velnelor.express.moa.roaming.RoamingSettingBccFragment;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.chart.UsageBar;
import au.com.velnelor.express.views.layouts.ImageContentView;
import au.com.velnelor.express.views.layouts.InfoBoxView;
import au.com.velnelor.express.views.layouts.RadioContentGroup;
import au.com.velnelor.express.views.layouts.RadioContentView;
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamPassDetails;
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamingUsage;

import app.binding.ViewGroupBindings;
import app.binding.ViewBindingAdapters;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The m-prefixed variable fields and the named view fields used below are inherited from
 * RoamingBinding2. This class adds the unnamed views, the two dirty-flag words and the logic that
 * maps variables onto views.
 */
public class RoamPassUsageBindingImpl extends RoamingBinding2 {

    /**
     * Null tells mapBindings that the layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The mboundView fields hold views that have no id of their own. They are reachable only
     * through the mapBindings array index in their name, and each is written only by
     * executeBindings.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final View mboundView18;
    @NonNull
    private final LottieAnimationView mboundView2;
    @NonNull
    private final LinearLayout mboundView23;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final LottieAnimationView mboundView3;
    @NonNull
    private final TextView mboundView30;
    @NonNull
    private final RelativeLayout mboundView6;
    /**
     * One bit per variable: 1 usage filter, 2 mIsEnabled, 4 mIsLoading, 8 mIsRoamPassActive, 16
     * mHasRoaming, 32 roaming usage, 64 pass details, 128 title, 256 usage text, 512 text
     * attribute, 1024 notice, 2048 mIsAlertShown, 4096 footer, 8192 adapter, 0x4000
     * mIsUsageVisible, 0x8000 status, 0x10000 mHasData, 0x20000 subtitle. Bit 0x40000 comes from
     * invalidateAll and is part of every mask tested in executeBindings, so it forces every block
     * to run.
     */
    private long mDirtyFlags = -1L;
    /**
     * A second flag word. It is cleared together with the first and counted by hasPendingBindings,
     * but no setter shown here sets a bit in it.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * mapBindings fills a 36-slot array with the layout's views. sViewsWithIds supplies the slots
     * that are found by view id.
     */
    public RoamPassUsageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 36, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass takes the views it exposes by name, and this class keeps the rest. Each
     * view's tag is cleared once it is captured. invalidateAll runs last, so the first pass
     * refreshes every view.
     */
    private RoamPassUsageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (Button) objArr[22], (TextView) objArr[34], (TextView) objArr[11], (TextView) objArr[9], (TextView) objArr[7], (TextView) objArr[8], (InfoBoxView) objArr[12], (UsageBar) objArr[10], (InfoBoxView) objArr[21], (RadioContentView) objArr[33], (RadioContentView) objArr[19], (RadioContentView) objArr[32], (RadioContentGroup) objArr[15], (TextView) objArr[14], (TextView) objArr[4], (TextView) objArr[5], (LinearLayout) objArr[31], (TextView) objArr[35], (TextView) objArr[16], (TextView) objArr[17], (TextView) objArr[20], (UsageBar) objArr[28], (ImageContentView) objArr[29], (ImageContentView) objArr[24]);
        this.buttonView.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.infoBoxOne.setTag(null);
        this.usageBarOne.setTag(null);
        this.infoBoxTwo.setTag(null);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (LinearLayout) objArr[13];
        this.mboundView13.setTag(null);
        this.mboundView18 = (View) objArr[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (LottieAnimationView) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView23 = (LinearLayout) objArr[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (TextView) objArr[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) objArr[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) objArr[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (LottieAnimationView) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (TextView) objArr[30];
        this.mboundView30.setTag(null);
        this.mboundView6 = (RelativeLayout) objArr[6];
        this.mboundView6.setTag(null);
        this.radioTwo.setTag(null);
        this.radioGroup.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.contentLayout.setTag(null);
        this.valueFive.setTag(null);
        this.valueSix.setTag(null);
        this.valueSeven.setTag(null);
        this.usageBarTwo.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Slots 32 to 35 are filled from these four ids. The lower slots are located by
        // mapBindings itself.
        @Nullable SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_roaming, 32);
        sparseIntArray.put(R.id.cl_data, 33);
        sparseIntArray.put(R.id.bn_alerts, 34);
        sparseIntArray.put(R.id.tv_desc, 35);
    }

    /**
     * Bit 0x8000 feeds the status masks 0x48000, 0x48002, 0x48004 and 0x48006. A status change can
     * therefore alter the pass image, the description, the error box, the pass layout and the
     * notice.
     */
    @Override
    public void setRoamPassStatus(@Nullable RoamingSettingBccFragment.RoamPassUsageStatus roamPassUsageStatus) {
        this.mRoamPassStatus = roamPassUsageStatus;
        // The lock keeps this bit from being lost if executeBindings is swapping the word out at
        // the same moment.
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(832);
        // requestRebind schedules the pass that ends in executeBindings. Several setter calls made
        // before that pass collapse into one update.
        super.requestRebind();
    }

    /**
     * Runs in two phases. It first computes every derived value whose input bits are set, adding
     * branch-marker bits to the local copy of the flags as it goes. It then pushes those values to
     * views, each guarded by the mask of its inputs. The marker bits never reach mDirtyFlags and
     * are discarded when the method returns.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear happen under one lock. A setter that runs during this pass
        // therefore sets its bit for the next pass and is not wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            this.mDirtyFlags_1 = 0L;
        }
        // Each variable is read once into a local, so every derived value in this pass comes from
        // the same snapshot.
        ViewGroupBindings.ItemClickListener usageFilter = this.mUsageFilter;
        boolean isEnabled = this.mIsEnabled;
        boolean isLoading = this.mIsLoading;
        boolean isRoamPassActive = this.mIsRoamPassActive;
        boolean hasRoaming = this.mHasRoaming;
        RoamingUsage roamingUsage = this.mRoamingUsage;
        RoamPassDetails roamPassDetails = this.mRoamPassDetails;
        String titleText = this.mTitleText;
        String usageText = this.mUsageText;
        TextAttributeAdapter.OnLinkClickListener textAttribute = this.mTextAttribute;
        String noticeText = this.mNoticeText;
        boolean isAlertShown = this.mIsAlertShown;
        String footerText = this.mFooterText;
        MenuAdapter adapterItem = this.mAdapterItem;
        boolean isUsageVisible = this.mIsUsageVisible;
        RoamingSettingBccFragment.RoamPassUsageStatus roamPassStatus = this.mRoamPassStatus;
        boolean hasData = this.mHasData;
        String subtitleText = this.mSubtitleText;
        // Mask 0x40602 covers invalidate, notice text, text attribute and mIsEnabled. It records
        // which way mIsEnabled went as bit 0x400000000000 (true) or 0x200000000000 (false).
        long enabledFlags = dirtyFlags & 0x40602L;
        if (enabledFlags != 0L && enabledFlags != 0L) {
            if (isEnabled) {
                dirtyFlags |= 0x400000000000L;
            } else {
                dirtyFlags |= 0x200000000000L;
            }
        }
        InfoBoxView.Type infoBoxType;
        boolean notLoading;
        // The loading block covers title, subtitle, mIsLoading and invalidate. It records the
        // loading branch for the info box heading, its type and its message.
        if ((dirtyFlags & 0x60084L) != 0L) {
            if ((dirtyFlags & 0x40084L) != 0L) {
                dirtyFlags |= isLoading ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x40004L) != 0L) {
                dirtyFlags |= isLoading ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                dirtyFlags |= isLoading ? 4611686018427387904L : 2305843009213693952L;
            }
            if ((dirtyFlags & 0x40004L) != 0L) {
                // With mIsLoading true, the second info box becomes a FAIL box and the radio group
                // and valueOne are hidden. With it false, the box is a WARNING box and both are
                // shown.
                infoBoxType = isLoading ? InfoBoxView.Type.FAIL : InfoBoxView.Type.WARNING;
                notLoading = !isLoading;
            } else {
                infoBoxType = null;
                notLoading = false;
            }
        } else {
            infoBoxType = null;
            notLoading = false;
        }
        // noRoaming drives mboundView13, the opposite of mboundView1. Exactly one of the two is
        // visible whenever bit 16 or invalidate is set.
        boolean noRoaming = (dirtyFlags & 0x40010L) != 0L ? !hasRoaming : false;
        boolean hasUsage;
        boolean dataNotLow;
        float usageMargin;
        float usedPercentage;
        String includedUsedText;
        String upperQuantityDisplay;
        // Mask 0x44220 covers roaming usage, text attribute, mIsUsageVisible and invalidate. The
        // usage bar, its labels and the included-text flag come from here.
        if ((dirtyFlags & 0x44220L) != 0L) {
            long usageFlags = dirtyFlags & 0x40020L;
            if (usageFlags != 0L) {
                // A null roamingUsage counts as no usage. mboundView6 is then hidden, the spacing
                // on mboundView13 is 0, and both quantity texts are null.
                if (roamingUsage != null) {
                    hasUsage = true;
                } else {
                    hasUsage = false;
                }
                if (usageFlags != 0L) {
                    dirtyFlags |= hasUsage ? 68719476736L : 34359738368L;
                }
                String usedDisplay;
                if (roamingUsage != null) {
                    usedDisplay = roamingUsage.getTotalUsedDisplay();
                    upperQuantityDisplay = roamingUsage.getUpperQuantityDisplay();
                } else {
                    usedDisplay = null;
                    upperQuantityDisplay = null;
                }
                if (hasUsage) {
                    // The spacing is a dimension resource, applied only when usage exists. Without
                    // usage it stays at 0.
                    usageMargin = this.mboundView13.getResources().getDimension(2131165385);
                } else {
                    usageMargin = 0.0F;
                }
                // The used display is formatted into a string resource. A null display is passed
                // through unchanged.
                includedUsedText = AppUtils.getStringRes(2131957366, usedDisplay);
            } else {
                usageMargin = 0.0F;
                includedUsedText = null;
                hasUsage = false;
                upperQuantityDisplay = null;
            }
            String totalPercentageUsed;
            if (roamingUsage != null) {
                totalPercentageUsed = roamingUsage.getTotalPercentageUsed();
            } else {
                totalPercentageUsed = null;
            }
            // The bar percentage is parsed only when usage or invalidate is dirty. A pass
            // triggered only by the text attribute or mIsUsageVisible leaves it at 0, and the bar
            // is not written then either.
            usedPercentage = (dirtyFlags & 0x40020L) != 0L ? RoamingHelper.parseUsedData(totalPercentageUsed) : 0.0F;
            // dataNotLow is recorded as bit 2^58 (true) or 2^57 (false). Bit 2^57 later selects
            // between ROAMX_PASS_INCLUDED and its disabled variant. The true case is overwritten
            // with ROAMX_PASS_INCLUDED_USED.
            dataNotLow = !RoamingHelper.isDataLow(totalPercentageUsed);
            if ((dirtyFlags & 0x44220L) != 0L) {
                if (dataNotLow) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
        } else {
            usageMargin = 0.0F;
            usedPercentage = 0.0F;
            dataNotLow = false;
            includedUsedText = null;
            upperQuantityDisplay = null;
            hasUsage = false;
        }
        // Mask 0x40040 covers pass details and invalidate. It feeds the remaining-time text, the
        // pass usage text and usageBarTwo.
        long detailsFlags = dirtyFlags & 0x40040L;
        RoamingUsage dataUsage;
        String passUsedDisplay;
        int passUsedMissing;
        String remainingTimeText;
        float passUsedPercentage;
        if (detailsFlags != 0L) {
            Long remainingTimeInMin;
            if (roamPassDetails != null) {
                remainingTimeInMin = roamPassDetails.getRemainingTimeInMin();
                dataUsage = roamPassDetails.getDataUsage();
            } else {
                dataUsage = null;
                remainingTimeInMin = null;
            }
            // formatRemainingTime is called even when the details, and so the minutes, are null.
            remainingTimeText = RoamingHelper.formatRemainingTime(remainingTimeInMin);
            String passPercentageUsed;
            if (dataUsage != null) {
                passUsedDisplay = dataUsage.getTotalUsedDisplay();
                passPercentageUsed = dataUsage.getTotalPercentageUsed();
            } else {
                passUsedDisplay = null;
                passPercentageUsed = null;
            }
            // The missing-display case is recorded as bit 2^34, and the present case as bit 2^33.
            // With details null, dataUsage is null, passUsedDisplay is null, bit 2^34 is set, and
            // the fallback string resource is used instead of the formatted used/upper text.
            if (passUsedDisplay == null) {
                passUsedMissing = 1;
            } else {
                passUsedMissing = 0;
            }
            passUsedPercentage = RoamingHelper.parseUsedData(passPercentageUsed);
            if (detailsFlags != 0L) {
                dirtyFlags |= passUsedMissing != 0 ? 17179869184L : 8589934592L;
            }
        } else {
            passUsedPercentage = 0.0F;
            dataUsage = null;
            passUsedDisplay = null;
            passUsedMissing = 0;
            remainingTimeText = null;
        }
        int valueTextStyle;
        int labelTextStyle;
        String includedTitleText;
        int usageBarColor;
        boolean usageHidden;
        // Mask 0x44200 covers mIsUsageVisible, text attribute and invalidate. It chooses the text
        // styles, the colour of the first usage bar and the included title.
        if ((dirtyFlags & 0x44200L) != 0L) {
            if ((dirtyFlags & 0x44000L) != 0L) {
                long newFlags;
                long extraFlags;
                if (isUsageVisible) {
                    newFlags = dirtyFlags | 0x10000000L | 0x40000000000L;
                    extraFlags = 18014398509481984L;
                } else {
                    newFlags = dirtyFlags | 0x8000000L | 0x20000000000L;
                    extraFlags = 9007199254740992L;
                }
                dirtyFlags = newFlags | extraFlags;
            }
            if ((dirtyFlags & 0x200000000000000L) != 0L) {
                dirtyFlags |= isUsageVisible ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x44200L) != 0L) {
                dirtyFlags |= isUsageVisible ? 1152921504606846976L : 576460752303423488L;
            }
            if ((dirtyFlags & 0x44000L) != 0L) {
                // The two styles match only when mIsUsageVisible is false. In that case both
                // receive the same style resource, so the four labels look alike.
                valueTextStyle = isUsageVisible ? 2132017743 : 2132017718;
                labelTextStyle = isUsageVisible ? 2132017694 : 2132017718;
                if (isUsageVisible) {
                    usageBarColor = ViewDataBinding.getColorFromResource(this.usageBarOne, 2131100611);
                } else {
                    usageBarColor = ViewDataBinding.getColorFromResource(this.usageBarOne, 2131099751);
                }
                // usageHidden is the inverse of mIsUsageVisible. infoBoxOne is therefore shown
                // exactly when the usage styling is off.
                usageHidden = !isUsageVisible;
            } else {
                usageBarColor = 0;
                usageHidden = false;
                valueTextStyle = 0;
                labelTextStyle = 0;
            }
            // The title is one of two string resources chosen by mIsUsageVisible, each formatted
            // with a third string resource as its argument.
            includedTitleText = AppUtils.getStringRes(isUsageVisible ? 2131957449 : 2131957448,
                    AppUtils.getStringRes(2131957368));
        } else {
            labelTextStyle = 0;
            valueTextStyle = 0;
            usageBarColor = 0;
            usageHidden = false;
            includedTitleText = null;
        }
        int isRemainingUsage;
        int isEnable;
        int isError;
        int passIcon;
        String passDescription;
        String passTitle;
        boolean isInactiveUsage;
        boolean notInactiveUsage;
        // Mask 0x48006 covers status, mIsLoading, mIsEnabled and invalidate. The status-only flags
        // are worked out first. The combined flags, such as isActiveUsage, are finished further
        // down once their branch bits exist.
        if ((dirtyFlags & 0x48006L) != 0L) {
            if ((dirtyFlags & 0x48002L) != 0L) {
                // The int flags 1 and 0 stand in for booleans, so the later code can merge extra
                // statuses into them.
                if (roamPassStatus == RoamingSettingBccFragment.RoamPassUsageStatus.REMAINING_USAGE) {
                    isRemainingUsage = 1;
                } else {
                    isRemainingUsage = 0;
                }
                if (roamPassStatus == RoamingSettingBccFragment.RoamPassUsageStatus.ENABLE) {
                    isEnable = 1;
                } else {
                    isEnable = 0;
                }
                if ((dirtyFlags & 0x48000L) != 0L) {
                    long newFlags;
                    long extraFlags;
                    if (isRemainingUsage != 0) {
                        newFlags = dirtyFlags | 0x1000000L | 0x4000000L;
                        extraFlags = 17592186044416L;
                    } else {
                        newFlags = dirtyFlags | 0x800000L | 0x2000000L;
                        extraFlags = 8796093022208L;
                    }
                    dirtyFlags = newFlags | extraFlags;
                }
                if ((dirtyFlags & 0x48002L) != 0L) {
                    dirtyFlags |= isRemainingUsage != 0 ? 1125899906842624L : 562949953421312L;
                }
                if ((dirtyFlags & 0x48002L) != 0L) {
                    dirtyFlags |= isEnable != 0 ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x48000L) != 0L) {
                    if (isRemainingUsage != 0) {
                        passIcon = 2131231628;
                    } else {
                        passIcon = 2131231616;
                    }
                    // REMAINING_USAGE receives its own icon, title and description. Every other
                    // status shares the second set.
                    passTitle = this.imageOne.getResources().getString(isRemainingUsage != 0 ? 2131957466 : 2131957455);
                    if (isRemainingUsage != 0) {
                        // The description takes a CMS value as its format argument: the pass data
                        // value for REMAINING_USAGE and the pass price value for the rest.
                        passDescription = this.mboundView30.getResources().getString(2131957467, CMS.getValue(CmsKey.ROAMX_PASS_DATA));
                    } else {
                        passDescription = this.mboundView30.getResources().getString(2131957456, CMS.getValue(CmsKey.ROAMX_PASS_PRICE));
                    }
                } else {
                    passDescription = null;
                    passIcon = 0;
                    passTitle = null;
                }
            } else {
                passDescription = null;
                isRemainingUsage = 0;
                passIcon = 0;
                passTitle = null;
                isEnable = 0;
            }
            // For INACTIVE_USAGE, imageTwo and mboundView25 are shown. For every other status,
            // imageOne and mboundView30 are shown instead.
            if ((dirtyFlags & 0x48000L) != 0L) {
                RoamingSettingBccFragment.RoamPassUsageStatus inactiveUsage = RoamingSettingBccFragment.RoamPassUsageStatus.INACTIVE_USAGE;
                if (roamPassStatus != inactiveUsage) {
                    notInactiveUsage = true;
                } else {
                    notInactiveUsage = false;
                }
                isInactiveUsage = roamPassStatus == inactiveUsage;
            } else {
                isInactiveUsage = false;
                notInactiveUsage = false;
            }
            long errorFlags = dirtyFlags & 0x48004L;
            if (errorFlags != 0L) {
                // ERROR is recorded as bit 2^32, and any other status as bit 2^31. Bit 2^31 is
                // checked below to repeat the loading branch marks.
                if (roamPassStatus == RoamingSettingBccFragment.RoamPassUsageStatus.ERROR) {
                    isError = 1;
                } else {
                    isError = 0;
                }
                if (errorFlags != 0L) {
                    dirtyFlags |= isError != 0 ? 4294967296L : 2147483648L;
                }
            } else {
                isError = 0;
            }
        } else {
            isError = 0;
            isRemainingUsage = 0;
            isEnable = 0;
            isInactiveUsage = false;
            notInactiveUsage = false;
            passIcon = 0;
            passDescription = null;
            passTitle = null;
        }
        long hasDataFlags = dirtyFlags & 0x50000L;
        String statusText;
        boolean noData;
        if (hasDataFlags != 0L) {
            if (hasDataFlags != 0L) {
                dirtyFlags |= hasData ? 281474976710656L : 140737488355328L;
            }
            // With mHasData true, valueTwo shows a string resource. Otherwise it shows the title
            // returned by RoamingHelper.getRoamingSettingTitle().
            statusText = hasData ? this.valueTwo.getResources().getString(2131957400) : RoamingHelper.getRoamingSettingTitle();
            noData = !hasData;
        } else {
            noData = false;
            statusText = null;
        }
        int isActiveUsage;
        // ACTIVE_USAGE is tested only when bit 2^49 says the status is not REMAINING_USAGE.
        // REMAINING_USAGE sets isActiveUsage further down, so the flag ends up true for both
        // statuses.
        if ((dirtyFlags & 0x2000000000000L) != 0L && roamPassStatus == RoamingSettingBccFragment.RoamPassUsageStatus.ACTIVE_USAGE) {
            isActiveUsage = 1;
        } else {
            isActiveUsage = 0;
        }
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if ((dirtyFlags & 0x40084L) != 0L) {
                dirtyFlags |= isLoading ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x40004L) != 0L) {
                dirtyFlags |= isLoading ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                dirtyFlags |= isLoading ? 4611686018427387904L : 2305843009213693952L;
            }
        }
        String passUsageText;
        // Bit 2^33 means the pass has a used display. The pass text is then a string resource
        // formatted with the used and the upper quantity.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            String passUpperQuantityDisplay;
            if (dataUsage != null) {
                passUpperQuantityDisplay = dataUsage.getUpperQuantityDisplay();
            } else {
                passUpperQuantityDisplay = null;
            }
            passUsageText = this.mboundView27.getResources().getString(2131957472, passUsedDisplay, passUpperQuantityDisplay);
        } else {
            passUsageText = null;
        }
        int isInactive;
        // INACTIVE is tested only under bit 2^39, meaning the status is not ENABLE. ENABLE sets
        // isInactive below, so isInactive covers ENABLE and INACTIVE.
        if ((0x8000000000L & dirtyFlags) != 0L && roamPassStatus == RoamingSettingBccFragment.RoamPassUsageStatus.INACTIVE) {
            isInactive = 1;
        } else {
            isInactive = 0;
        }
        String includedText;
        // This runs only when data is low, shown by bit 2^57. It picks the enabled or disabled
        // included text from mIsUsageVisible.
        if ((dirtyFlags & 0x200000000000000L) != 0L) {
            if ((dirtyFlags & 0x44000L) != 0L) {
                long newFlags;
                long extraFlags;
                if (isUsageVisible) {
                    newFlags = dirtyFlags | 0x10000000L | 0x40000000000L;
                    extraFlags = 18014398509481984L;
                } else {
                    newFlags = dirtyFlags | 0x8000000L | 0x20000000000L;
                    extraFlags = 9007199254740992L;
                }
                dirtyFlags = newFlags | extraFlags;
            }
            if ((dirtyFlags & 0x200000000000000L) != 0L) {
                dirtyFlags |= isUsageVisible ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x44200L) != 0L) {
                dirtyFlags |= isUsageVisible ? 1152921504606846976L : 576460752303423488L;
            }
            includedText = CMS.getValue(isUsageVisible ? CmsKey.ROAMX_PASS_INCLUDED : CmsKey.ROAMX_PASS_INCLUDED_DISABLED);
        } else {
            includedText = null;
        }
        // The error box shows for the ERROR status, or else follows mIsLoading. With status ERROR
        // and mIsLoading false, it is still shown.
        boolean showErrorBox = (dirtyFlags & 0x48004L) != 0L ? isError != 0 ? true : isLoading : false;
        // Replaces the pass text with the fallback string when the used display is missing. It
        // clears the text when details were not dirty, so the write below is skipped in that case.
        if ((dirtyFlags & 0x40040L) != 0L) {
            if (passUsedMissing != 0) {
                passUsageText = this.mboundView27.getResources().getString(2131957473);
            }
        } else {
            passUsageText = null;
        }
        // The status flags are folded together here. If neither ENABLE nor INACTIVE applies, the
        // sign bit is set so that READY_TO_USE is tested next.
        long statusFlags = dirtyFlags & 0x48002L;
        if (statusFlags != 0L) {
            if (isEnable != 0) {
                isInactive = 1;
            }
            if (isRemainingUsage != 0) {
                isActiveUsage = 1;
            }
            if (statusFlags != 0L && isInactive == 0) {
                dirtyFlags |= 0x8000000000000000L;
            }
            if ((dirtyFlags & 0x48002L) != 0L) {
                dirtyFlags |= isActiveUsage != 0 ? 4194304L : 2097152L;
            }
        } else {
            isInactive = 0;
            isActiveUsage = 0;
        }
        // When data is not low, the included text becomes the CMS value for used included data.
        // When the mask is clean, it is cleared.
        if ((dirtyFlags & 0x44220L) != 0L) {
            if (dataNotLow) {
                includedText = CMS.getValue(CmsKey.ROAMX_PASS_INCLUDED_USED);
            }
        } else {
            includedText = null;
        }
        int isReadyToUse;
        if ((0x8000000000000000L & dirtyFlags) != 0L && roamPassStatus == RoamingSettingBccFragment.RoamPassUsageStatus.READY_TO_USE) {
            isReadyToUse = 1;
        } else {
            isReadyToUse = 0;
        }
        // Bit 0x200000 means isActiveUsage is false. isInactiveUsage is recomputed here because it
        // was only set above when the 0x48000 mask applied.
        if ((0x200000L & dirtyFlags) != 0L) {
            if (roamPassStatus == RoamingSettingBccFragment.RoamPassUsageStatus.INACTIVE_USAGE) {
                isInactiveUsage = true;
            } else {
                isInactiveUsage = false;
            }
        }
        long passStateFlags = dirtyFlags & 0x48002L;
        boolean showPassUsage;
        // showPassUsage is true for REMAINING_USAGE, ACTIVE_USAGE and INACTIVE_USAGE. It is
        // recorded as bit 0x100000 (true) or 0x80000 (false).
        if (passStateFlags != 0L) {
            if (isActiveUsage != 0) {
                showPassUsage = true;
            } else {
                showPassUsage = isInactiveUsage;
            }
            if (isInactive != 0) {
                isReadyToUse = 1;
            }
            if (passStateFlags != 0L) {
                dirtyFlags |= showPassUsage ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x48002L) != 0L) {
                dirtyFlags |= isReadyToUse != 0 ? 72057594037927936L : 36028797018963968L;
            }
        } else {
            showPassUsage = false;
            isReadyToUse = 0;
        }
        // While mIsLoading is true, the info box heading and message show the supplied title and
        // subtitle. Otherwise they show fixed string resources.
        String infoTitle = (dirtyFlags & 0x40084L) != 0L ? !isLoading ? this.infoBoxTwo.getResources().getString(2131957458) : titleText : null;
        String infoMessage = (dirtyFlags & 0x60004L) != 0L ? !isLoading ? this.infoBoxTwo.getResources().getString(2131957459) : subtitleText : null;
        boolean notEnabled;
        // The mask combines the showPassUsage-true bit with the ready-false bit. notEnabled is
        // filled only in the first case, which is all that showPassLayout reads.
        if ((dirtyFlags & 0x80000000100000L) != 0L) {
            if ((dirtyFlags & 0x40602L) != 0L) {
                if (isEnabled) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                notEnabled = !isEnabled;
            } else {
                notEnabled = false;
            }
        } else {
            notEnabled = false;
        }
        long passLayoutFlags = dirtyFlags & 0x48002L;
        boolean showPassLayout;
        boolean showNotice;
        if (passLayoutFlags != 0L) {
            // Example: status ACTIVE_USAGE with mIsEnabled false gives showPassUsage true and
            // notEnabled true, so mboundView23 is shown. isReadyToUse is 0, so valueSeven is
            // hidden.
            showPassLayout = showPassUsage ? notEnabled : false;
            showNotice = isReadyToUse != 0 ? true : isEnabled;
        } else {
            showPassLayout = false;
            showNotice = false;
        }
        long noticeFlags = dirtyFlags & 0x40602L;
        // When mIsEnabled is true, the notice shows a fixed string resource. Otherwise it shows
        // the supplied notice text.
        String noticeDisplayText = noticeFlags != 0L ? isEnabled ? this.valueSeven.getResources().getString(2131957471) : noticeText : null;
        // View writes start here. Each one runs only if one of its inputs, or invalidate, is
        // dirty.
        if ((dirtyFlags & 0x40008L) != 0L) {
            ViewBindingAdapters.setVisible(this.buttonView, isRoamPassActive);
        }
        if ((dirtyFlags & 0x44000L) != 0L) {
            TextAttributeAdapter.setTextAppearance(this.labelTwo, valueTextStyle);
            TextAttributeAdapter.setTextAppearance(this.labelThree, labelTextStyle);
            TextAttributeAdapter.setTextAppearance(this.labelFour, labelTextStyle);
            TextAttributeAdapter.setTextAppearance(this.labelFive, valueTextStyle);
            ViewBindingAdapters.setVisible(this.infoBoxOne, usageHidden);
            this.usageBarOne.setBarColor(usageBarColor);
        }
        if ((dirtyFlags & 0x44220L) != 0L) {
            TextAttributeAdapter.setTextValue(this.labelTwo, includedText, textAttribute);
        }
        if ((dirtyFlags & 0x40020L) != 0L) {
            TextViewBindingAdapter.setText(this.labelThree, upperQuantityDisplay);
            TextViewBindingAdapter.setText(this.labelFive, includedUsedText);
            this.usageBarOne.setPercent(usedPercentage);
            ViewBindingAdapters.setSpacing(this.mboundView13, usageMargin);
            ViewBindingAdapters.setVisible(this.mboundView6, hasUsage);
        }
        // Only invalidateAll sets 0x40000 alone, so this static setup (heading text, box type,
        // badge and styles) runs once per invalidation.
        if ((0x40000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.labelFour, CMS.getValue(CmsKey.ROAMX_PASS_INCLUDED_TITLE));
            this.infoBoxOne.setType(InfoBoxView.Type.WARNING);
            RadioContentView radioTwo = this.radioTwo;
            radioTwo.setBadge(radioTwo.getResources().getString(2131957446));
            TextAttributeAdapter.setTextAppearance(this.valueFive, 2132017743);
            TextAttributeAdapter.setTextAppearance(this.valueSix, 2132017743);
            TextAttributeAdapter.setTextAppearance(this.valueSeven, 2132017743);
        }
        if ((0x40100L & dirtyFlags) != 0L) {
            this.infoBoxOne.setHeading(usageText);
        }
        if ((dirtyFlags & 0x40084L) != 0L) {
            this.infoBoxTwo.setHeading(infoTitle);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            this.infoBoxTwo.setMessage(infoMessage);
        }
        if ((dirtyFlags & 0x40004L) != 0L) {
            this.infoBoxTwo.setType(infoBoxType);
            ViewBindingAdapters.setVisible(this.radioGroup, notLoading);
            ViewBindingAdapters.setVisible(this.valueOne, notLoading);
        }
        // The mask is 0x48004, so both status and mIsLoading changes re-evaluate the error box.
        if ((dirtyFlags & 0x48004L) != 0L) {
            ViewBindingAdapters.setVisible(this.infoBoxTwo, showErrorBox);
        }
        if ((dirtyFlags & 0x40010L) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView1, hasRoaming);
            ViewBindingAdapters.setVisible(this.mboundView13, noRoaming);
        }
        if ((0x40800L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView18, isAlertShown);
            ViewBindingAdapters.setVisible(this.radioTwo, isAlertShown);
        }
        if ((0x50000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView2, noData);
            ViewBindingAdapters.setVisible(this.mboundView3, hasData);
            TextViewBindingAdapter.setText(this.valueTwo, statusText);
        }
        // This reuses passLayoutFlags from above. The layout and the notice refresh together
        // whenever status, mIsEnabled or invalidate is dirty.
        if (passLayoutFlags != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView23, showPassLayout);
            ViewBindingAdapters.setVisible(this.valueSeven, showNotice);
        }
        // The two images and the two status texts swap on INACTIVE_USAGE. Icon and title are set
        // even on the image that is hidden.
        if ((dirtyFlags & 0x48000L) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView25, isInactiveUsage);
            TextViewBindingAdapter.setText(this.mboundView30, passDescription);
            ViewBindingAdapters.setVisible(this.mboundView30, notInactiveUsage);
            this.imageOne.setIconResource(passIcon);
            this.imageOne.setTitle(passTitle);
            ViewBindingAdapters.setVisible(this.imageOne, notInactiveUsage);
            ViewBindingAdapters.setVisible(this.imageTwo, isInactiveUsage);
        }
        // The remaining time and pass text are written without a link listener, unlike the
        // text-attribute texts elsewhere.
        if ((dirtyFlags & 0x40040L) != 0L) {
            TextAttributeAdapter.setTextValue(this.mboundView26, remainingTimeText, null);
            TextAttributeAdapter.setTextValue(this.mboundView27, passUsageText, null);
            this.usageBarTwo.setPercent(passUsedPercentage);
        }
        if ((0x41000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.valueThree, footerText);
        }
        // The adapter is repopulated when either the adapter item or the click listener changes.
        // Both values are needed together.
        if ((0x42001L & dirtyFlags) != 0L) {
            app.binding.ViewGroupBindings.populateAdapter(this.contentLayout, adapterItem, usageFilter);
        }
        if ((dirtyFlags & 0x44200L) != 0L) {
            TextAttributeAdapter.setTextValue(this.valueFive, includedTitleText, textAttribute);
        }
        // Only text attribute and invalidate trigger this, because the text is built entirely from
        // fixed string resources.
        if ((dirtyFlags & 0x40200L) != 0L) {
            TextAttributeAdapter.setTextValue(this.valueSix,
                    AppUtils.getStringRes(2131957450,
                    AppUtils.getStringRes(2131957369)), textAttribute);
        }
        if (noticeFlags != 0L) {
            TextAttributeAdapter.setTextValue(this.valueSeven, noticeDisplayText, textAttribute);
        }
    }

    /**
     * Bit 8192 shares mask 0x42001 with the usage filter, so a new adapter is rebuilt with the
     * current listener.
     */
    @Override
    public void setAdapterItem(@Nullable MenuAdapter menuAdapter) {
        this.mAdapterItem = menuAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Reported as pending while either flag word is non-zero, for instance after invalidateAll
     * until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0 || this.mDirtyFlags_1 != 0;
        }
    }

    /**
     * The title appears only in the heading of the second info box while mIsLoading is true.
     */
    @Override
    public void setTitleText(@Nullable String str) {
        this.mTitleText = str;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * This assigns rather than ORs. Any variable bits already pending are replaced by 0x40000,
     * which every mask includes, so nothing is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 262144;
            this.mDirtyFlags_1 = 0;
        }
        requestRebind();
    }

    /**
     * The subtitle appears only as the second info box's message while mIsLoading is true.
     */
    @Override
    public void setSubtitleText(@Nullable String str) {
        this.mSubtitleText = str;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    /**
     * Bit 256 reaches only infoBoxOne's heading, through mask 0x40100.
     */
    @Override
    public void setUsageText(@Nullable String str) {
        this.mUsageText = str;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }

    /**
     * Bit 32 touches the usage bar, its labels, the mboundView6 visibility, the spacing and the
     * included text.
     */
    @Override
    public void setRoamingUsage(@Nullable RoamingUsage roamingUsage) {
        this.mRoamingUsage = roamingUsage;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(315);
        super.requestRebind();
    }

    /**
     * The value lands in mIsAlertShown and controls mboundView18 and radioTwo through bit 2048.
     */
    @Override
    public void setLoading(boolean z) {
        this.mIsAlertShown = z;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    /**
     * The value lands in mHasData, which swaps the two animations and chooses valueTwo's text.
     */
    @Override
    public void setRoamPassActive(boolean z) {
        this.mHasData = z;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }

    /**
     * The value lands in mIsEnabled, which feeds the notice text, its visibility and the pass
     * layout.
     */
    @Override
    public void setUsageVisible(boolean z) {
        this.mIsEnabled = z;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(423);
        super.requestRebind();
    }

    /**
     * The constructor registers zero observed fields with the superclass, so there is never a
     * field change to react to.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Bit 512 re-applies every text that takes this link listener, along with the included-text
     * and title logic.
     */
    @Override
    public void setTextAttribute(@Nullable TextAttributeAdapter.OnLinkClickListener textStyle) {
        this.mTextAttribute = textStyle;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(447);
        super.requestRebind();
    }

    /**
     * Bit 1 is read only by the adapter population under mask 0x42001.
     */
    @Override
    public void setUsageFilter(@Nullable ViewGroupBindings.ItemClickListener bindingAction) {
        this.mUsageFilter = bindingAction;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    /**
     * Bit 4096 reaches only valueThree's text.
     */
    @Override
    public void setFooterText(@Nullable String str) {
        this.mFooterText = str;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(563);
        super.requestRebind();
    }

    /**
     * Routes a property id to its setter and returns false for unknown ids. A null value for a
     * Boolean id fails on unboxing, and a value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (450 == i) {
            setUsageFilter((ViewGroupBindings.ItemClickListener) obj);
        } else if (423 == i) {
            setUsageVisible(((Boolean) obj).booleanValue());
        } else if (632 == i) {
            setHasData(((Boolean) obj).booleanValue());
        } else if (678 == i) {
            setHasRoaming(((Boolean) obj).booleanValue());
        } else if (564 == i) {
            setAlertShown(((Boolean) obj).booleanValue());
        } else if (315 == i) {
            setRoamingUsage((RoamingUsage) obj);
        } else if (826 == i) {
            setRoamPassDetails((RoamPassDetails) obj);
        } else if (219 == i) {
            setTitleText((String) obj);
        } else if (314 == i) {
            setUsageText((String) obj);
        } else if (447 == i) {
            setTextAttribute((TextAttributeAdapter.OnLinkClickListener) obj);
        } else if (825 == i) {
            setNoticeText((String) obj);
        } else if (360 == i) {
            setLoading(((Boolean) obj).booleanValue());
        } else if (563 == i) {
            setFooterText((String) obj);
        } else if (16 == i) {
            setAdapterItem((MenuAdapter) obj);
        } else if (631 == i) {
            setEnabled(((Boolean) obj).booleanValue());
        } else if (832 == i) {
            setRoamPassStatus((RoamingSettingBccFragment.RoamPassUsageStatus) obj);
        } else if (374 == i) {
            setRoamPassActive(((Boolean) obj).booleanValue());
        } else if (222 != i) {
            return false;
        } else {
            setSubtitleText((String) obj);
        }
        return true;
    }

    /**
     * The value lands in mHasRoaming. It chooses between mboundView1 and mboundView13.
     */
    @Override
    public void setAlertShown(boolean z) {
        this.mHasRoaming = z;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(564);
        super.requestRebind();
    }

    /**
     * The value lands in mIsUsageVisible, which drives styles, bar colour, infoBoxOne visibility
     * and the included texts.
     */
    @Override
    public void setEnabled(boolean z) {
        this.mIsUsageVisible = z;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(631);
        super.requestRebind();
    }

    /**
     * The value lands in mIsLoading and affects the info box, the radio group, valueOne and the
     * error box.
     */
    @Override
    public void setHasData(boolean z) {
        this.mIsLoading = z;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(632);
        super.requestRebind();
    }

    /**
     * The value lands in mIsRoamPassActive, which is read only for buttonView's visibility.
     */
    @Override
    public void setHasRoaming(boolean z) {
        this.mIsRoamPassActive = z;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(678);
        super.requestRebind();
    }

    /**
     * The notice text shows only while mIsEnabled is false, because a true value selects a fixed
     * string.
     */
    @Override
    public void setNoticeText(@Nullable String str) {
        this.mNoticeText = str;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Bit 64 refreshes the remaining time, the pass usage text and the second usage bar.
     */
    @Override
    public void setRoamPassDetails(@Nullable RoamPassDetails roamPassDetails) {
        this.mRoamPassDetails = roamPassDetails;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(826);
        super.requestRebind();
    }
}
