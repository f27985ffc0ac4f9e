/*
 * Builds and formats the data behind the prepaid recharge screens. createRechargeModel turns the
 * options response into a RechargeModel and fills its recharge list and its add-on list, filtering
 * and pricing each entry. The other static helpers turn that model's entries, dates and vouchers
 * into labels, prices and countdowns. The last amount passed to setSelectedAmount is kept in one
 * static field that every caller in the process shares.
 */
package au.com.velnelor.express.moa.recharge;

import android.text.TextUtils;

import app.logging.CollectionUtils;
import app.logging.NumberFormatUtils;
import app.session.AppSession;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel;
import au.com.velnelor.express.general.util.CmsKey;
import au.com.velnelor.portal.express.mobileapi.model.billing.RechargeVoucherEnquiry;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ManageAutoRechargeResponse;
import au.com.velnelor.portal.express.mobileapi.model.campaign.PrepaidDiscountDetails;
import au.com.velnelor.portal.express.mobileapi.model.common.PartitionInfo;
import au.com.velnelor.portal.express.mobileapi.model.common.Recharge;
import au.com.velnelor.portal.express.mobileapi.model.common.RechargeMatrix;
import au.com.velnelor.portal.express.mobileapi.model.countdown.PrepaidCountdownOfferDetails;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import options.RechargeOptionsModel;

public class RechargeUtil {

    /**
     * Static, so a single value is shared by all screens and persists until the next call to
     * setSelectedAmount.
     */
    private static float selectedAmount;

    public static void setSelectedAmount(float selectedAmount) {
        RechargeUtil.selectedAmount = selectedAmount;
    }

    /**
     * An add-on is listed only when the product filter allows it and the plan is active; otherwise
     * it is dropped silently and appears in neither list.
     */
    private static void addAddOn(RechargeModel model, String key, Recharge data) {
        if(canShowRecharge(model, data) && RechargePlanStatus.isPlanActive(model)) {
            model.getAddonList().add(new PrepaidRecharge(key, data));
        }
    }

    /**
     * Every non-add-on recharge is added, and the discount fields are filled only when the
     * campaign tariff has this key and its expiry is today or later (daysBetween >= 0).
     */
    private static void addRechargeOption(RechargeModel model, String key, Recharge data) {
        String discountExpiry = null;
        PrepaidDiscountDetails discountDetails = model.getPrepaidDiscountDetails();
        if (discountDetails != null) {
            // The expiry label is computed up front even if no tariff matches; it is only used
            // when one does.
            discountExpiry = formatExpiryDays(model.getPrepaidDiscountDetails().getExpiryDate());
        }

        PrepaidRecharge recharge = new PrepaidRecharge(key, data);
        Date today = new Date();
        if (discountDetails != null && discountDetails.getTariff().containsKey(key) && DateUtil.daysBetween(today, discountDetails.getExpiryDate()) >= 0) {
            PrepaidDiscountDetails.Tariff tariff = discountDetails.getTariff().get(key);
            if (tariff != null) {
                recharge.setDiscountedAmount(TextFormatter.formatAmount(tariff.getPaymentAmount()));
                recharge.setCampaignId(discountDetails.getCampaignId());
                recharge.setDiscountExpiry(discountExpiry);
                String value = null;
                // A zero percentage is left as null, so for example 10 becomes "10" but 0 shows no
                // percentage at all.
                if (tariff.getDiscountPercentage() != 0) {
                    value = String.valueOf(tariff.getDiscountPercentage());
                }
                recharge.setDiscountPercentage(value);
            }
        }
        model.getRechargeList().add(recharge);
    }

    /**
     * Walks the keys of the model's matrix and looks up each key's amounts in the given matrix,
     * sending add-ons and plain recharges to separate lists.
     */
    private static void populateRecharges(RechargeModel model, RechargeMatrix rechargeMatrix) {
        for (String key : model.getRechargeMatrix().getKeys()) {
            for (Recharge recharge : rechargeMatrix.getAvailableAmounts().get(key)) {
                if(recharge.isAddOn()) {
                    addAddOn(model, key, recharge);
                } else {
                    addRechargeOption(model, key, recharge);
                }
            }
        }
    }

    /**
     * The CMS value is a comma-separated list of product ids; each entry is trimmed before
     * comparing, but the account's id is not. For example "A1, B2" filters an account whose
     * product is "B2". An empty or missing list filters nothing.
     */
    private static boolean isAddOnProductFiltered(String accountProductId) {
        String filterProductIds = CMS.getValue(CmsKey.PREPAID_ADDON_PRODUCTID_FILTER_LIST);
        if(!TextUtils.isEmpty(filterProductIds)) { //We will filter only if we receive a list of product
            List<String> filterList = Arrays.asList(filterProductIds.split(","));
            return CollectionUtils.anyMatch(filterList, filterProductId -> matchesProductId(accountProductId, filterProductId));
        }
        return false;
    }

    private static boolean matchesProductId(String accountProductId, String filterProductId) {
        return filterProductId.trim().equals(accountProductId);
    }

    static boolean canShowRecharge(RechargeModel model, Recharge data) {
        String accountStateId = model.getPrepaidBalance().getStateId();

        // Add-ons of filtered products only show in states "2" and "3", unless the add-on is flagged for display
        return !isAddOnProductFiltered(model.getPrepaidBalance().getProductId()) || "2".equals(accountStateId) || "3".equals(accountStateId) || data.isAddOnDisplay();
    }

    public static int getTitleResId() {
        return 2131955563;
    }

    /**
     * Only exactly 1 takes the singular string; 0 and negative counts take the plural.
     */
    public static String formatDaysRemaining(int noOfDays) {
        int resId = R.string.x_day;
        if(noOfDays != 1) {
            resId = R.string.x_days;
        }
        return AppUtils.getStringRes(resId, noOfDays);
    }

    /**
     * Returns null when the options carry no matrix, so callers must check. Partitions map id to
     * description, and a repeated id keeps its last description. The auto-recharge status is set
     * before the lists are filled.
     */
    public static RechargeModel createRechargeModel(RechargeOptionsModel optionsData, PrepaidBalance prepaidBalance) {
        RechargeModel model = null;
        RechargeMatrix rechargeMatrix = optionsData.getMatrix();

        if (rechargeMatrix != null) {
            PartitionInfo partitionInfo = optionsData.getPartitions();
            ManageAutoRechargeResponse response = optionsData.getAutoRechargeStatus();
            HashMap<String, String> partitionMap = new HashMap<>();

            if(partitionInfo != null){
                for (PartitionInfo.Partition partition : partitionInfo.getPartitions()) {
                    partitionMap.put(partition.getPartitionId(), partition.getDescription());
                }
            }

            model = new RechargeModel(prepaidBalance, rechargeMatrix, partitionMap);
            model.setManageAutoRechargeResponse(response);
            populateRecharges(model, rechargeMatrix);
        }

        return model;
    }

    /**
     * Counts days from now to the given date and reuses the singular/plural rule of
     * formatDaysRemaining.
     */
    public static String formatExpiryDays(Date date) {
        int daysLeft = DateUtil.daysBetween(new Date(), date);
        return formatDaysRemaining(daysLeft);
    }

    /**
     * Checked in order: no selection gives an empty string, a discount wins over everything, then
     * an add-on gets the data_recharge text with its price (legacy flow) or its key, and a plain
     * recharge shows just its key.
     */
    public static String getRechargeLabel(PrepaidRecharge selectedRecharge) {
        return selectedRecharge == null
                ? ""
                : selectedRecharge.getDiscountedAmount() != null
                ? AppUtils.getStringRes(R.string.unsubscribe_message2, selectedRecharge.getDiscountedAmount())
                : selectedRecharge.getRecharge().isAddOn()
                ? AppUtils.getStringRes(R.string.data_recharge,FlexPlanHelper.isLegacyRechargeFlow() ? selectedRecharge.getPrice(): selectedRecharge.getKey())
                : selectedRecharge.getKey();
    }

    /**
     * The discounted amount takes priority; otherwise the legacy flow uses the price and the newer
     * flow the key, and the chosen text is parsed into a float.
     */
    public static float getPriceValue(PrepaidRecharge carouselItem) {
        String price = carouselItem.getDiscountedAmount();
        if (price == null) {
            price = FlexPlanHelper.isLegacyRechargeFlow() ? carouselItem.getPrice() : carouselItem.getKey();
        }
        return NumberFormatUtils.parseAmount(price);
    }

    /**
     * Returns null rather than an empty string when there are no details or no QRA text.
     */
    public static String getCountdownQraText(PrepaidCountdownOfferDetails countdownDetails) {
        String countdownQra = null;
        if (!(countdownDetails == null || TextUtils.isEmpty(countdownDetails.getQra()))) {
            countdownQra = AppUtils.getStringRes(R.string.payment_qra, countdownDetails.getQra());
        }
        return countdownQra;
    }

    /**
     * The date is wrapped in the time_format_header resource before parsing, then compared with
     * the current time. An empty string, a parse failure or a time already passed all give 0.
     */
    public static long getMillisUntil(String dateString) {
        if (TextUtils.isEmpty(dateString)) return 0;

        long millisUntil = 0;
        try {
            Date expiry = DateUtil.parseDateTime(AppSession.getContext().getString(R.string.time_format_header, dateString));
            millisUntil = expiry.getTime() - Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"), Locale.ENGLISH).getTimeInMillis();
        } catch (ParseException e) {
            e.getMessage();
        }
        return millisUntil > 0 ? millisUntil : 0;
    }

    /**
     * Looks up the last recharge stored for this service, finds the first list entry with the same
     * key, and returns it only if it also equals the stored one. Otherwise, or when nothing is
     * stored, it returns null.
     */
    public static PrepaidRecharge findCurrentRecharge(RechargeModel rechargeModel) {
        PrepaidRecharge activeRecharge = RechargeStorage.getLastRecharge(rechargeModel.getPrepaidBalance().getServiceId());
        if (activeRecharge != null) {
            PrepaidRecharge returnPrepaid = CollectionUtils.findFirst(rechargeModel.getRechargeList(), prepaidRecharge -> hasSameKey(activeRecharge, prepaidRecharge));
            return activeRecharge.equals(returnPrepaid) ? returnPrepaid : null;
        }
       return null;
    }

    /**
     * Calls equals on the list entry's key, so every entry in the recharge list needs a non-null
     * key.
     */
    private static boolean hasSameKey(PrepaidRecharge one, PrepaidRecharge two) {
        return two.getKey().equals(one.getKey());
    }

    /**
     * Empty or null input gives null, while a string that fails to parse gives an empty string, so
     * callers see two different results.
     */
    public static String formatDisplayDate(String string) {
        String date = "";
        try {
            if (!TextUtils.isEmpty(string)) {
                date = DateUtil.formatDateValue(DateUtil.parseServiceDate(string));
            } else {
                date = null;
            }
        } catch (ParseException e) {
            // do nothing;
        }
        return date;
    }

    /**
     * Compares the indicator's enum constant name with "UV"; a missing indicator means not
     * unlimited.
     */
    public static boolean isUnlimitedVoucher(RechargeVoucherEnquiry voucherInfo) {
        return voucherInfo.getVoucherTypeIndicator() != null && TextUtils.equals(voucherInfo.getVoucherTypeIndicator().name(), "UV");
    }

    public enum NotificationType { SMS, EMAIL }

    public enum RechargeDiscount {
        COUNTDOWN,
        ELIGIBLE,
        NOT_ELIGIBLE,
        UNKNOWN
    }

    public enum PaymentMethod {
        CARD, PAYPAL;

        /**
         * Lower-cases the constant name, for example CARD gives "card".
         */
        public String getLowerName(){
            return name().toLowerCase();
        }
    }
}
