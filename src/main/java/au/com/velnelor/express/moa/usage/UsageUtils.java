/*
 * Helpers for the usage screens: they turn unbilled, fixed and prepaid usage models into DonutData
 * and bind it to a two-chart donut card, build partition rows for bolt-ons and roaming, and show a
 * two-page tooltip carousel dialog. Per-service activation times are kept as one JSON map in
 * preferences, which the getter reads and the setter rewrites whole. Animated binding fades the
 * chart container first, then binds text and animates the primary chart, and starts the days arc
 * only when that animation ends, so the two charts fill in sequence.
 */
package au.com.velnelor.express.moa.usage;

import app.databinding.CarouselBinding;
import app.databinding.DonutCardBinding2;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import app.logging.CollectionUtils;
import app.logging.NumberFormatUtils;
import app.ui.AnimationHelper;
import reflect.GsonTypeToken;

import com.google.gson.Gson;

import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.usage.model.DonutData;
import au.com.velnelor.express.moa.usage.model.PostpaidPlanType;
import au.com.velnelor.express.moa.usage.model.UsagePartition;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.common.AbstractUnbilledUsage;
import au.com.velnelor.portal.express.mobileapi.model.common.BoltOn;
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.FixedUnbilledUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.Partitions;
import au.com.velnelor.portal.express.mobileapi.model.usage.PlanLimit;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidMyDataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.RoamingUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.TierDataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UsageUtils {

    public static final MutableLiveData<Boolean> tooltipState = new MutableLiveData<>();

    /**
     * One shared instance serialises and parses the activation map, so reads and writes use the
     * same JSON format.
     */
    private static Gson gson = new Gson();

    public static boolean isUddActivated() {
        // A missing entry means never activated or cleared; otherwise the entry counts only while
        // its age is under the threshold, e.g. with a threshold of 60000 an entry stored 30
        // seconds ago gives true and one stored 90 seconds ago gives false.
        final Long activationTime = getUddActivationMap().get(Service.getServiceId());
        return activationTime != null && System.currentTimeMillis() - activationTime < AppUtils.getInteger(R.integer.udd_age_threshold);
    }

    public static boolean isUnlimited(PrepaidMyDataUsage usage) {
        // The match is exact and case-sensitive; a null usage is never unlimited.
        return usage != null && "Unlimited".equals(usage.getValue());
    }

    public static boolean hasPercentageRemaining(PrepaidMyDataUsage usage) {
        // Both a non-empty value and a non-null remaining percentage are required before a
        // percentage can be shown.
        return usage != null && !TextUtils.isEmpty(usage.getValue())
                && usage.getValuePercentageRemaining() != null;
    }

    private static boolean isDataPartition(Partitions partition) {
        // Each partition matcher compares the CMS-configured id for its kind with the partition
        // id, so a change to the CMS value changes which partition is found.
        return CMS.getValue(CmsKey.USAGE_PARTITION_ID_DATA).equals(partition.getId());
    }

    private static boolean isDataRolloverPartition(Partitions partition) {
        return CMS.getValue(CmsKey.USAGE_PARTITION_ID_DATA_ROLLOVER).equals(partition.getId());
    }

    private static boolean isMusicPartition(Partitions partition) {
        return CMS.getValue(CmsKey.USAGE_PARTITION_ID_MUSIC).equals(partition.getId());
    }

    private static boolean isVideoPartition(Partitions partition) {
        return CMS.getValue(CmsKey.USAGE_PARTITION_ID_VIDEO).equals(partition.getId());
    }

    /**
     * Animate the days arc (days remaining arc)
     */
    private static void animateDaysArc(DonutCardBinding2 binding, DonutData donut, long duration, long speedMillis) {
        // Runs as the completion callback of the primary chart animation, so the days arc only
        // starts after the used arc has finished.
        binding.secondaryChart.getFirstSegment().setPercent(donut.getDaysArc());
        binding.secondaryChart.animate(duration, speedMillis);

    }

    /**
     * Bind data to the donut text views
     */
    private static void bindDonutText(DonutCardBinding2 binding, DonutData donut, long duration, long speedMillis) {
        binding.subtitleText.setText(donut.getHeading());
        binding.remainingText.setText(donut.getFixedText());
        binding.footerText.setText(donut.getContent());
        binding.titleText.setText(donut.getCaption());
        // The legend fades in alongside the primary chart, whose listener chains into
        // animateDaysArc.
        AnimationHelper.fadeIn(binding.legendContainer, duration);
        binding.primaryChart.getFirstSegment().setPercent(donut.getUsedArc());
        binding.primaryChart.animateWithListener(duration, speedMillis,
                () -> animateDaysArc(binding, donut, duration, speedMillis));
    }

    private static void onTipButtonClick(ViewPager pager, AlertDialog dialog, View v) {
        // The carousel has two pages: a press on the first page advances, a press on any other
        // page closes the dialog.
        if (pager.getCurrentItem() == 0) {
            pager.setCurrentItem(1);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Shows usage tooltips in a ViewPager dialog
     *
     * @param context the context
     */
    static void showUsageTooltipDialog(Context context) {
        // The context must be a BaseViewActivity; nothing is shown once the activity is destroyed,
        // since a dialog window cannot be attached to it.
        if (((BaseViewActivity) context).isDestroyed()) return;

        // Inflated with no parent because the AlertDialog supplies the container through setView.
        final CarouselBinding carousel = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.donut_tip_popup, null, false);
        final ViewPager pager = carousel.pager;
        // Tooltip pages differ for prepaid and other services.
        DonutTipAdapter adapter = new DonutTipAdapter(context, Service.isPrepaid());
        pager.setAdapter(adapter);
        pager.setPageMargin(AppUtils.getResources()
                .getDimensionPixelOffset(R.dimen.pager_margin));
        carousel.pageIndicator.setViewPager(pager);
        // Not cancelable, so back or an outside tap cannot close it; the button on the second page
        // is the way out.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(carousel.getRoot())
                .setCancelable(false)
                .show();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The button reads "next" on the first page and "got it" after; reaching the
                // second page starts the adapter's tooltip playback.
                carousel.nextButton.setText(AppUtils.getStringRes(position == 0 ? R.string.next : R.string.got_it));
                if (position == 1) adapter.playTooltipOnce();
            }
        });
        carousel.nextButton.setOnClickListener(v -> onTipButtonClick(pager, dialog, v));
    }

    public static void setUddActivated(final boolean uddInitiated) {
        // Read-modify-write of the whole map keeps other services' entries; true stamps the
        // current time for this service, false deletes it, and the map is then written back as
        // JSON.
        Map<String, Long> activationMap = getUddActivationMap();
        if (uddInitiated) {
            activationMap.put(Service.getServiceId(), System.currentTimeMillis());
        } else {
            activationMap.remove(Service.getServiceId());
        }
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.UDD_ACTIVATION, gson.toJson(activationMap));
    }

    /**
     * Convert date String to another format String for display on UI
     *
     * @param sourceDate the date String
     * @return the formatted date String, or null if it can't be parsed
     */
    public static String formatDateString(String sourceDate) {
        // Returns null both for null input and for text that fails to parse; the ParseException is
        // swallowed so callers only need a null check.
        try {
            if (sourceDate != null) {
                return DateUtil.formatDateOther(DateUtil.parseFull(sourceDate));
            }
        } catch (ParseException e) {
            // Ignore
        }
        return null;
    }

    public static String formatWithLabel(String value) {
        // For a value "5GB" the result is "5GB" followed by a space and the included label.
        return String.format("%s %s", value, AppUtils.getStringRes(R.string.included_label));
    }

    /**
     * Return the tooltip of a BoltOn message
     *
     * @param boltOn the boltOn
     * @return the String message
     */
    private static String getBoltOnTooltip(BoltOn boltOn) {
        BoltOn.BoltOnType type = boltOn.getType();
        // %S upper-cases each argument, so a type UNLIMITED_DATA yields "UNLIMITED DATA TOOLTIP";
        // a bolt-on with no type gets a null tooltip.
        return type == null ? null : String.format("%S %S", type.name().replace("_", " "), "tooltip");
    }

    public static Partitions findDataPartition(PrepaidBalance usage) {
        // Returns the first plan partition whose id matches the configured data id; the other
        // finders work the same way with their own ids.
        return CollectionUtils.findFirst(usage.getPlanPartitions(), UsageUtils::isDataPartition);
    }

    public static Partitions findDataRolloverPartition(PrepaidBalance usage) {
        return CollectionUtils.findFirst(usage.getPlanPartitions(), UsageUtils::isDataRolloverPartition);
    }

    public static Partitions findMusicPartition(PrepaidBalance usage) {
        return CollectionUtils.findFirst(usage.getPlanPartitions(), UsageUtils::isMusicPartition);
    }

    public static Partitions findVideoPartition(PrepaidBalance usage) {
        return CollectionUtils.findFirst(usage.getPlanPartitions(), UsageUtils::isVideoPartition);
    }

    /**
     * Return the expiry message for donut text
     */
    public static String getExpiryMessage(PrepaidBalance usage) {
        // Cancelled services show the service expiry date; others show days remaining, which
        // requires getMyCredit to be non-null.
        if (usage.isCancelled()) {
            return AppUtils.getStringRes(R.string.donut_expiry_cancel, usage.getServiceExpiryDate());
        } else {
            return AppUtils.getStringRes(R.string.donut_expiry, usage.getMyCredit().getDaysRemaining());
        }
    }

    /**
     * Get the UDD Activation Map from Preference
     */
    private static Map<String, Long> getUddActivationMap() {
        Map<String, Long> activationMap;
        String mapString = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.UDD_ACTIVATION);
        // A missing or empty preference yields a new empty HashMap, so callers can always put into
        // or remove from the result.
        if (!TextUtils.isEmpty(mapString)) {
            // The anonymous subclass keeps the generic Map<String, Long> type at runtime, so
            // values come back as Long.
            Type type = new GsonTypeToken<Map<String, Long>>() {
            }.getType();
            activationMap = gson.fromJson(mapString, type);
        } else {
            activationMap = new HashMap<>();
        }
        return activationMap;
    }

    public static boolean isUnlimitedDataActive(BoltOn boltOn) {
        // Requires the unlimited-data type, both start and end epochs present, and the end date
        // plus the grace period still in the future when automatic time is on.
        return boltOn.getType() == BoltOn.BoltOnType.UNLIMITED_DATA
                && boltOn.getEndDateEpoch() != null && boltOn.getStartDateEpoch() != null &&
                UsageUtils.isBoltOnActive(boltOn, AppUtils.getInteger(R.integer.unlimited_data_grace));
    }

    /**
     * Add BoltOn items to the partition list
     *
     * @param partitions the partition list
     * @param boltOns    the boltOn list
     */
    static void addBoltOnItems(List<UsagePartition> partitions, Set<BoltOn> boltOns) {
        // One green row per bolt-on, in the set's iteration order, showing used amount, remaining
        // over allocated, the type-derived tooltip and the parsed percentage.
        for (BoltOn boltOn : boltOns) {
            UsagePartition partition = new UsagePartition(boltOn.getName(), null,
                    AppUtils.getStringRes(R.string.partition_value_used_no_space, boltOn.getCurrentUsageDisplay()),
                    AppUtils.getStringRes(R.string.partition_caption_bolt_on_remain, boltOn.getRemainingUsageDisplay(),
                            boltOn.getAllocatedUsageDisplay()),
                    getBoltOnTooltip(boltOn),
                    NumberFormatUtils.parsePercentage(boltOn.getPercentage()),
                    R.color.moa_green);
            partitions.add(partition);
        }
    }

    public static void addBoltOnItemsWithListener(List<UsagePartition> partitions,
                                                  Set<BoltOn> boltOns, DialogInterface.OnClickListener onPositive) {
        for (BoltOn boltOn : boltOns) {
            UsagePartition partition = new UsagePartition(boltOn.getName(), null,
                    AppUtils.getStringRes(R.string.partition_value_used_no_space, boltOn.getCurrentUsageDisplay()),
                    AppUtils.getStringRes(R.string.partition_caption_bolt_on_remain, boltOn.getRemainingUsageDisplay(),
                            boltOn.getAllocatedUsageDisplay()),
                    getBoltOnTooltip(boltOn), NumberFormatUtils.parsePercentage(boltOn.getPercentage()),
                    R.color.moa_green);

            // International-minute bolt-ons get an alert tooltip and a positive button wired to
            // onPositive; other bolt-ons are built the same as in addBoltOnItems.
            if (BoltOn.BoltOnType.INTERNATIONAL_MINUTES.equals(boltOn.getType())) {
                String tooltip = partition.getTooltip();
                String allocatedUsage = boltOn.getAllocatedUsage();
                // An allocation of 999999 or more, e.g. "1000000", is treated as unlimited and
                // swaps the tooltip for the unlimited text.
                if (!TextUtils.isEmpty(allocatedUsage) && Float.parseFloat(allocatedUsage) >= 999999){
                    tooltip = AppUtils.getStringRes(R.string.unlimited_intl_min);
                }

                // The chosen tooltip text is wrapped in the alert format before being set.
                partition.setTooltip(AppUtils.getStringRes(R.string.intl_min_alert,tooltip));
                partition.setOnPositiveListener(onPositive);
                partition.setPositiveButtonText(AppUtils.getStringRes(R.string.intl_min_positive_button));
            }

            partitions.add(partition);
        }
    }

    /**
     * Bind the donut view to the donut data object
     */
    public static void bindDonutView(DonutCardBinding2 binding, boolean immediate) {
        long duration = AppUtils.getInteger(R.integer.donut_card_fade_duration);
        long speedMillis = AppUtils.getInteger(R.integer.donut_speed_in_millis);

        DonutData donut = binding.getDonutData();
        // A days arc of -1 marks a donut without a time arc, so the secondary chart is removed
        // from layout.
        binding.secondaryChart.setVisibility(donut.getDaysArc() == -1 ? View.GONE : View.VISIBLE);
        // Animated binding defers all text and arc updates until the container animation
        // completes.
        if (!immediate) {
            AnimationHelper.animateWithListener(binding.chartContainer, duration,
                    () -> bindDonutText(binding, donut, duration, speedMillis));
        } else {
            binding.subtitleText.setText(donut.getHeading());
            binding.remainingText.setText(donut.getFixedText());
            binding.footerText.setText(donut.getContent());
            binding.titleText.setText(donut.getCaption());

            // Without animation, arcs are set directly and both charts are invalidated so the new
            // percentages are drawn.
            binding.primaryChart.getFirstSegment().setPercent(donut.getUsedArc());
            binding.secondaryChart.getFirstSegment().setPercent(donut.getDaysArc());
            binding.primaryChart.invalidate();
            binding.secondaryChart.invalidate();
        }
    }

    /**
     * Create DonutData object from a usage object
     * */
    public static DonutData createDonutData(java.io.Serializable usageObj) {
        // Passing false makes prepaid balances produce data donuts rather than time or credit
        // donuts.
        return createDonutDataFor(usageObj, false);
    }

    /**
     * Create DonutData object from a usage object
     */
    public static DonutData createDonutDataFor(java.io.Serializable usageObj, boolean timeBased) {
        // Stays null, and is returned as null, when the object is neither an unbilled usage nor a
        // prepaid balance, including when it is null.
        DonutData donut = null;
        if (usageObj instanceof AbstractUnbilledUsage) {
            if (usageObj instanceof FixedUnbilledUsage) {
                donut = DonutDataFactory.donutForFixedUsage((FixedUnbilledUsage) usageObj);
                // A fixed-usage donut flagged to hide data is replaced by the usage-unavailable
                // placeholder.
                if (donut.isHideData()) {
                    donut = new DonutData(AppUtils.getStringRes(R.string.usage_unavailable),
                            AppUtils.getStringRes(R.string.please_check_again), true, false);
                }
            } else {
                UnbilledUsage unbilled = (UnbilledUsage) usageObj;
                // valueOf needs the plan type string to match a constant name exactly and throws
                // otherwise.
                final PostpaidPlanType type = PostpaidPlanType.valueOf(unbilled.getPlanType());
                // Only the aggregate-tier and aggregated plan types build a donut here.
                switch (type) {
                    case AGGREGATE_TIER:
                        donut = DonutDataFactory.donutForPostpaid(unbilled);
                        break;
                    case AGGREGATED:
                        donut = DonutDataFactory.donutForIncludedData(unbilled);
                        break;
                    default:
                        break;
                }
                // No donut for other plan types
                if (donut == null) {
                    donut = new DonutData(AppUtils.getStringRes(R.string.usage_unavailable),
                            AppUtils.getStringRes(R.string.please_check_again), true, false);
                }
            }
        } else if (usageObj instanceof PrepaidBalance) {

            PrepaidBalance balance = (PrepaidBalance) usageObj;
            // Checks run in order cancelled, expired, tiered, so a cancelled and expired balance
            // shows the cancelled message; these two donuts carry only the message and donate-data
            // eligibility.
            if (balance.isCancelled()) {
                donut = new DonutData(AppUtils.getStringRes(R.string.usage_unavailable_cancelled),
                        null, false, balance.isDonateDataEligible());
            } else if (balance.isExpired()) {
                donut = new DonutData(AppUtils.getStringRes(R.string.usage_unavailable_expired),
                        null, false, balance.isDonateDataEligible());
            } else if (balance.isTieredService()) {
                // Tiered prepaid balances are expected to be UnleashedPrepaidBalance instances;
                // the cast fails otherwise.
                UnleashedPrepaidBalance uBalance = (UnleashedPrepaidBalance) balance;
                if (timeBased) {
                    donut = DonutDataFactory.donutForTierTime(uBalance);
                } else {
                    donut = DonutDataFactory.donutForTierData(uBalance);
                }
            } else {
                if (timeBased) {
                    donut = DonutDataFactory.donutForPrepaidCredit(balance);
                } else {
                    donut = DonutDataFactory.donutForPrepaidData(balance);
                }
            }
        }
        return donut;
    }

    /**
     * Converts a UnbilledUsage object to a equivalent FixedUnbilledUsage object
     */
    public static FixedUnbilledUsage toFixedUnbilledUsage(UnbilledUsage unbilledUsage) {
        // Dates, ids and day counts come from the unbilled usage, while totals and the limit come
        // from its tier data usage, which must be non-null.
        FixedUnbilledUsage fixedUsage = new FixedUnbilledUsage();
        TierDataUsage fallback = unbilledUsage.getTierDataUsage();

        fixedUsage.setLastUpdated(unbilledUsage.getLastUpdated());
        fixedUsage.setTimezone(unbilledUsage.getTimezone());
        fixedUsage.setServiceId(unbilledUsage.getServiceId());
        fixedUsage.setBillStartDate(unbilledUsage.getBillStartDate());
        fixedUsage.setBillEndDate(unbilledUsage.getBillEndDate());
        fixedUsage.setDaysRemaining(unbilledUsage.getDaysRemaining());
        fixedUsage.setDaysPercentRemaining(unbilledUsage.getDaysPercentRemaining());
        // A final tier usage or one with no tiers is unlimited; e.g. non-final with two tiers
        // gives LIMITED.
        fixedUsage.setPlanLimit(fallback.isFinal() || CollectionUtils.isEmptyCollection(fallback.getTiers())
                ? PlanLimit.UNLIMITED : PlanLimit.LIMITED);
        fixedUsage.setTotalDataRemainingDisplay(fallback.getTotalDataRemainingDisplay());
        fixedUsage.setTotalDataUsedDisplay(fallback.getTotalDataUsedDisplay());
        fixedUsage.setUpperQuantityDisplay(fallback.getUpperQuantityDisplay());
        fixedUsage.setTotalPercentageUsed(fallback.getTotalPercentageUsed());
        fixedUsage.setPlanName(unbilledUsage.getPlanName());

        return fixedUsage;
    }

    /**
     * Add Roaming usage item to the partition list
     */
    static void addRoamingItem(List<UsagePartition> partitions, RoamingUsage usage) {
        // Nothing is added when roaming usage is absent or has no upper quantity to display.
        if (usage != null && !TextUtils.isEmpty(usage.getUpperQuantityDisplay())) {
            UsagePartition partition = new UsagePartition(
                    AppUtils.getStringRes(R.string.promo_roaming_value, usage.getUpperQuantityDisplay()),
                    null,
                    AppUtils.getStringRes(R.string.partition_value_used_no_space, usage.getTotalUsedDisplay()),
                    AppUtils.getStringRes(R.string.partition_caption_roaming_remain,
                            usage.getTotalRemainingDisplay(), usage.getUpperQuantityDisplay()),
                    AppUtils.getStringRes(R.string.promo_roaming_tip),
                    NumberFormatUtils.parsePercentageAlt(usage.getTotalPercentageUsed()),
                    R.color.moa_green);
            partitions.add(partition);
        }
    }

    /**
     * Shows a tooltip dialog for usage page, only for first time
     */
    static void showTooltipOnce(Context context) {
        Pref.Key key = Pref.Key.USAGE_TOOLTIP;
        // A null flag means the tooltip was never shown; it is set before the dialog opens, so
        // later calls skip it even if this call's dialog does not appear.
        if (au.com.velnelor.express.general.util.Pref.getBooleanOrNull(key) == null) {
            au.com.velnelor.express.general.util.Pref.setBoolean(key, Boolean.TRUE);
            showUsageTooltipDialog(context);
        }
    }

    public static boolean isBoltOnActive(BoltOn boltOn, long offset) {
        boolean active = false;
        // A null bolt-on or a missing end date is always inactive.
        if (boltOn != null && boltOn.getEndDateEpoch() != null) {
            if (DateUtil.isAutoDateTimeEnabled()) {
                // Offset is added to the end epoch and compared with the device clock in
                // milliseconds, e.g. end 1000, offset 500 and now 1400 gives active.
                long expiryEnd = boltOn.getEndDateEpoch() + offset;
                active = System.currentTimeMillis() < expiryEnd;
            } else {
                // With automatic date and time off, the bolt-on's own active flag is used instead
                // of the device clock.
                active = boltOn.isActive();
            }
        }

        return active;
    }
}
