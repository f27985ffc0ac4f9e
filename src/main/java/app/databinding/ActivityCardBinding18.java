/*
 * Binds an activity-card layout to seven variables (click listener, show-details flag, donut data,
 * last-updated text, card status, card type and hide-footer flag) and watches one included
 * placeholder binding. Each setter stores its value, ORs one bit into mDirtyFlags under the object
 * lock and requests a rebind. executeBindings takes and clears those bits in one locked step,
 * derives only the values whose inputs changed, and pushes them into the bound views.
 * invalidateAll sets the 0x100 bit that every update mask contains, so the next pass rewrites
 * every view; it also resets the included statusView, which executeBindings flushes at its end.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.R;
import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.cards.CardType;
import au.com.velnelor.express.moa.usage.model.DonutData;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.views.chart.DonutChart;
import au.com.velnelor.express.views.layouts.ActivityCardView;
import au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus;
import images.ImageLoader;

public class ActivityCardBinding18 extends ServiceActivityBinding {

    /**
     * Describes the one include: the placeholder_card layout sits inside bound view 3, and its
     * binding lands in slot 12 of the mapped array.
     */
    private static final IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Lets mapBindings find secondary_status_view by id and put it in slot 13.
     */
    private static final SparseIntArray VIEW_IDS;
    private final LinearLayout mCardRoot;
    private final ImageView mIcon;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-refresh bit 0x100.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDED_LAYOUTS = new IncludedLayouts(14);
        INCLUDED_LAYOUTS.setIncludes(3, new String[]{"placeholder_card"}, new int[]{12}, new int[]{R.layout.placeholder_card});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.secondary_status_view, 13);
    }

    public ActivityCardBinding18(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree once and returns the bound views and include
        // bindings in a 14-slot array, slots 0 to 13, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ActivityCardBinding18(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, matching the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1, (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[8], (ConstraintLayout) bindings[4], (DonutChart) bindings[5], (DonutChart) bindings[13], (ActivityCardView) bindings[1], (TextView) bindings[9], (TextView) bindings[11], (ActivityCardBinding20) bindings[12], (ActivityCardView) bindings[3]);
        this.usageLabel.setTag(null);
        this.usageValue.setTag(null);
        this.percentLabel.setTag(null);
        this.percentValue.setTag(null);
        this.root.setTag(null);
        this.primaryChart.setTag(null);
        this.activityCard.setTag(null);
        this.footerLabel.setTag(null);
        this.mCardRoot = (LinearLayout) bindings[0];
        this.mCardRoot.setTag(null);
        this.mIcon = (ImageView) bindings[2];
        this.mIcon.setTag(null);
        this.footerValue.setTag(null);
        this.setContainedBinding(this.statusView);
        this.secondaryCard.setTag(null);
        this.setRootTag(root);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.statusView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        this.statusView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onPlaceholderChanged((ActivityCardBinding20) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A field id 0 change sets bit 0x1, which keeps hasPendingBindings true until the next pass.
     * Other ids return false, so no rebind is requested for them.
     */
    private boolean onPlaceholderChanged(ActivityCardBinding20 placeholder, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (653 == variableId) {
            this.setCardClickListener((DebouncedClickListener) variable);
        } else if (391 == variableId) {
            this.setShowDetails((Boolean) variable);
        } else if (202 == variableId) {
            this.setDonutData((DonutData) variable);
        } else if (440 == variableId) {
            this.setLastUpdated((String) variable);
        } else if (654 == variableId) {
            this.setCardStatus((CardStatus) variable);
        } else if (655 == variableId) {
            this.setCardType((CardType) variable);
        } else {
            if (571 != variableId) {
                return false;
            }

            this.setHideFooter((Boolean) variable);
        }

        return true;
    }

    /**
     * Bit 0x8 drives the chart text, the chart colours, the info label and footer-label
     * visibility.
     */
    public void setDonutData(@Nullable DonutData donutData) {
        this.mDonutData = donutData;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(202);
        super.requestRebind();
    }

    /**
     * The value is stored in mVisible; bit 0x4 alone controls footerValue visibility.
     */
    public void setShowDetails(boolean show) {
        this.mVisible = show;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(391);
        super.requestRebind();
    }

    /**
     * The value is stored in mTitle; bit 0x10 reformats the footerValue string with it.
     */
    public void setLastUpdated(@Nullable String lastUpdated) {
        this.mTitle = lastUpdated;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(440);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean PRIMARY_DATA_VISIBLE = false;
        boolean HEADING_VISIBLE = false;
        boolean REMAINING_VISIBLE = false;
        boolean INFO_VISIBLE = false;
        boolean CARD_NOT_LOADING = false;
        boolean FETCH_TV_TYPE = false;
        boolean NOT_FETCH_TV_TYPE = false;
        boolean LOADING_NOT = false;
        boolean CARD_SUCCESS = false;
        boolean POSTPAID_TYPE = false;
        int TRACK_COLOR = 0;
        int REMAINDER_COlOR = 0;

        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DebouncedClickListener mContentState = this.mContentState;
        boolean mVisible = this.mVisible;
        DonutData dataSet = this.mDonutData;
        String lastUpdated = this.mTitle;
        CardStatus STATUS = this.mCardStatus;
        CardType type = this.mCardType;
        boolean mLoading = this.mLoading;
        String usageHeading = null;
        String usageValue = null;
        String percentValue = null;
        String info = null;

        // Flags above 0x100 record which side of each condition was taken
        if ((dirtyFlags & 0x148L) != 0L) {
            // 0x108 means donut data changed or a full refresh. The postpaid flag picks the
            // remainder and track colour pair; a null data set leaves all three strings null and
            // uses the non-postpaid colours.
            long PRIMARY_DATA = dirtyFlags & 0x108L;
            if (PRIMARY_DATA != 0) {
                boolean POSTPAID = false;
                if (dataSet != null) {
                    usageValue = dataSet.getContent();
                    usageHeading = dataSet.getHeading();
                    percentValue = dataSet.getRemaining();
                    POSTPAID = dataSet.isPostpaid();
                }

                if (PRIMARY_DATA != 0)
                    dirtyFlags |= POSTPAID ? 0x4000L | 0x40000L : 0x2000L | 0x20000L;

                // TextUtils.isEmpty is true for null or "", so a null data set hides the usage
                // label, the heading and the remaining value.
                boolean USAGE_EMPTY = TextUtils.isEmpty(usageValue);
                boolean USAGE_HEADING_EMPTY = TextUtils.isEmpty(usageHeading);
                boolean PERCENT_EMPTY = TextUtils.isEmpty(percentValue);
                REMAINDER_COlOR = getColorFromResource(this.primaryChart, POSTPAID ? 2131100616 : 2131100618);
                TRACK_COLOR = POSTPAID ? getColorFromResource(this.primaryChart, 2131100615) : getColorFromResource(this.primaryChart, 2131100617);
                PRIMARY_DATA_VISIBLE = !USAGE_EMPTY;
                HEADING_VISIBLE = !USAGE_HEADING_EMPTY;
                REMAINING_VISIBLE = !PERCENT_EMPTY;
                if ((dirtyFlags & 0x108L) != 0L)
                    dirtyFlags |= REMAINING_VISIBLE ? 0x400000L : 0x200000L;

            }

            // Info is read on any 0x148 change, so a card-type change also re-evaluates the info
            // label.
            if (dataSet != null)
                info = dataSet.getInfo();

            INFO_VISIBLE = !TextUtils.isEmpty(info);

            if ((dirtyFlags & 0x148L) != 0L) {
                if (INFO_VISIBLE)
                    dirtyFlags |= 0x400L;
                else
                    dirtyFlags |= 0x200L;
            }
        }

        String SUCCESS_DESCRIPTION = null;
        if ((dirtyFlags & 0x110L) != 0L)
            SUCCESS_DESCRIPTION = this.footerValue.getResources().getString(2131958607, lastUpdated);


        long FOOTER_ASSOCIATED = dirtyFlags & 0x122L;
        if (FOOTER_ASSOCIATED != 0L) {
            // Any status other than LOADING, including null, counts as not loading and lets the
            // click listener through below.
            CARD_NOT_LOADING = STATUS != CardStatus.LOADING;
            if (FOOTER_ASSOCIATED != 0)
                dirtyFlags |= CARD_NOT_LOADING ? 0x100000L : 0x80000L;
        }

        if ((dirtyFlags & 0x140L) != 0L) {
            FETCH_TV_TYPE = type == CardType.FETCH_TV;
            NOT_FETCH_TV_TYPE = type != CardType.FETCH_TV;
        }

        long CARD_CONTENT = dirtyFlags & 0x1a0L;
        if (CARD_CONTENT != 0L) {
            // Bit 0x10000 marks the not-loading branch; the status is compared with SUCCESS only
            // then.
            LOADING_NOT = !mLoading;
            if (CARD_CONTENT != 0)
                dirtyFlags |= LOADING_NOT ? 0x10000L : 0x8000L;
        }

        if ((dirtyFlags & 0x10000L) != 0L)
            CARD_SUCCESS = STATUS == CardStatus.SUCCESS;


        // 0x400 exists only when the info text is non-empty. Example: info "5GB" with type FIXED
        // gives POSTPAID_TYPE false, which sets 0x800, so FIXED_TYPE, INFO_TYPE and the percent
        // label's visibility all become true.
        long INFO_TYPE_CHECK = dirtyFlags & 0x400L;
        if (INFO_TYPE_CHECK != 0) {
            POSTPAID_TYPE = type == CardType.POSTPAID;
            if (INFO_TYPE_CHECK != 0)
                dirtyFlags |= POSTPAID_TYPE ? 0x1000L : 0x800L;
        }

        boolean LIMITED = false;
        // 0x400000 is set only for a non-empty remaining value, so isFixedUnlimited is consulted
        // only when that value is shown.
        if ((dirtyFlags & 0x400000L) != 0L) {
            boolean UNLIMITED = false;
            if (dataSet != null) {
                UNLIMITED = dataSet.isFixedUnlimited();
            }

            LIMITED = !UNLIMITED;
        }


        boolean ROOT_VISIBLE = false;
        // The root view shows only when mLoading is false and the status is SUCCESS; mLoading
        // false with any other status gives false.
        if ((dirtyFlags & 0x1a0L) != 0L)
            ROOT_VISIBLE = LOADING_NOT ? CARD_SUCCESS : false;

        // No click listener on the secondary card while it is loading
        DebouncedClickListener secondaryClickListener = null;
        if ((dirtyFlags & 0x122L) != 0L && CARD_NOT_LOADING)
            secondaryClickListener = mContentState;

        boolean FOOTER_LABEL_VISIBLE = false;
        // The footer label needs both a remaining value and a data set that is not fixed
        // unlimited.
        if ((dirtyFlags & 0x108L) != 0L)
            FOOTER_LABEL_VISIBLE = (!REMAINING_VISIBLE) ? false : LIMITED;


        boolean FIXED_TYPE = (dirtyFlags & 0x800L) != 0L && type == CardType.FIXED;

        boolean INFO_TYPE = false;
        if ((dirtyFlags & 0x400L) != 0L)
            INFO_TYPE = POSTPAID_TYPE ? true : FIXED_TYPE;

        boolean PERCENT_LABEL_VISIBLE = false;
        if ((dirtyFlags & 0x148L) != 0L)
            PERCENT_LABEL_VISIBLE = (!INFO_VISIBLE) ? false : INFO_TYPE;

        // The percentLabel text is set here, but its visibility is set under 0x148 below because
        // the card type also affects it.
        if ((dirtyFlags & 0x108L) != 0L) {
            TextViewBindingAdapter.setText(this.usageLabel, usageValue);
            ViewBindingAdapters.setVisible(this.usageLabel, PRIMARY_DATA_VISIBLE);
            TextViewBindingAdapter.setText(this.usageValue, usageHeading);
            ViewBindingAdapters.setVisible(this.usageValue, HEADING_VISIBLE);
            TextViewBindingAdapter.setText(this.percentLabel, info);
            TextViewBindingAdapter.setText(this.percentValue, percentValue);
            ViewBindingAdapters.setVisible(this.percentValue, REMAINING_VISIBLE);
            this.primaryChart.setRemainderColor(REMAINDER_COlOR);
            this.primaryChart.setTrackColor(TRACK_COLOR);
            ViewBindingAdapters.setVisible(this.footerLabel, FOOTER_LABEL_VISIBLE);
        }

        if ((dirtyFlags & 0x148L) != 0L)
            ViewBindingAdapters.setVisible(this.percentLabel, PERCENT_LABEL_VISIBLE);

        if ((dirtyFlags & 0x1a0L) != 0L)
            ViewBindingAdapters.setVisible(this.root, ROOT_VISIBLE);

        // Runs on a listener change or a full refresh, and assigns the listener even when it is
        // null.
        if ((dirtyFlags & 0x102L) != 0L)
            this.activityCard.setOnClickListener(mContentState);

        // Runs only on a full refresh: the activity card is forced to SUCCESS and the icon is
        // loaded from the CMS value, so later status changes do not touch this card.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.activityCard.setStatus(CardStatus.SUCCESS);
            ImageLoader.loadImage(this.mIcon, CMS.getValue(CmsKey.FETCH_FORYOU_IMAGE), 0, null);
        }

        if ((dirtyFlags & 0x140L) != 0L) {
            // activityCard and secondaryCard are never both visible: a null or non-FETCH_TV type
            // shows only secondaryCard.
            ViewBindingAdapters.setVisible(this.activityCard, FETCH_TV_TYPE);
            this.statusView.setCardType(type);
            ViewBindingAdapters.setVisible(this.secondaryCard, NOT_FETCH_TV_TYPE);

        }

        if ((dirtyFlags & 0x110L) != 0L)
            TextViewBindingAdapter.setText(this.footerValue, SUCCESS_DESCRIPTION);

        if ((dirtyFlags & 0x104L) != 0L)
            ViewBindingAdapters.setVisible(this.footerValue, mVisible);

        // The hide-footer value, stored in mLoading, is what reaches statusView.setActive.
        if ((dirtyFlags & 0x180L) != 0L)
            this.statusView.setActive(mLoading);

        if ((dirtyFlags & 0x120L) != 0L) {
            this.statusView.setStatus(STATUS);
            this.secondaryCard.setStatus(STATUS);
        }

        // Reuses the 0x122 mask. While the status is LOADING the listener is null, which removes
        // click handling from secondaryCard.
        if (FOOTER_ASSOCIATED != 0L)
            this.secondaryCard.setOnClickListener(secondaryClickListener);

        // Runs the included binding synchronously so its pending updates land in this same pass.
        ViewDataBinding.executeBindingsOn(this.statusView);
    }

    public void setHideFooter(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        this.notifyPropertyChanged(571);
        super.requestRebind();
    }

    /**
     * Bit 0x2 reassigns the listener on activityCard and, through the 0x122 mask, on
     * secondaryCard.
     */
    public void setCardClickListener(@Nullable DebouncedClickListener clickListener) {
        this.mContentState = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(653);
        super.requestRebind();
    }

    /**
     * Bit 0x20 affects root visibility, the secondaryCard listener and both status views.
     */
    public void setCardStatus(@Nullable CardStatus cardStatus) {
        this.mCardStatus = cardStatus;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        this.notifyPropertyChanged(654);
        super.requestRebind();
    }

    /**
     * Bit 0x40 drives card visibility, the statusView type and the info-label decision.
     */
    public void setCardType(@Nullable CardType type) {
        this.mCardType = type;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        this.notifyPropertyChanged(655);
        super.requestRebind();
    }
}
