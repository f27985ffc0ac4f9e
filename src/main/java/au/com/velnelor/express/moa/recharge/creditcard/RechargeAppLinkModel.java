/*
 * Carries the state handed into the recharge flow from an app link: the caller, a loaded prepaid
 * balance, a throwable and a discount eligibility state that starts as UNKNOWN.
 * updateDiscountEligibility derives that state from a campaign list by checking each offer's type
 * and parsed expiry date. setRechargeDiscount overwrites it directly.
 */
package au.com.velnelor.express.moa.recharge.creditcard;

import app.logging.CollectionUtils;
import app.logging.Logger;
import au.com.velnelor.express.general.util.DateUtil;
import au.com.velnelor.express.moa.recharge.RechargeUtil;
import au.com.velnelor.portal.express.mobileapi.model.campaign.PrepaidOffer;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import campaigns.DiscountCampaigns;

public class RechargeAppLinkModel implements Serializable {

    private RechargeCaller caller;
    /**
     * Starts as UNKNOWN, which the options loaders treat as eligible until campaigns are checked.
     */
    private RechargeUtil.RechargeDiscount rechargeDiscount = RechargeUtil.RechargeDiscount.UNKNOWN;
    private Throwable throwable;
    private PrepaidBalance prepaidBalance;

    /**
     * Active means a DISCOUNT-type offer whose parsed expiry gives a non-negative day count from
     * now, so an offer expiring today still counts.
     */
    private static boolean hasActiveDiscountOffer(PrepaidOffer offer) {
        try {
            return offer.getOfferType() == PrepaidOffer.PrepaidOfferType.DISCOUNT
                    && DateUtil.daysBetween(new Date(), DateUtil.parseDiscountDate(offer.getExpiryDate())) >= 0;
        } catch (ParseException e) {
            // An unparsable expiry is logged and counts as inactive instead of failing the whole
            // eligibility check.
            Logger.logError("Could not parse offers", e);
            return false;
        }
    }

    public RechargeCaller getCaller() {
        return caller;
    }

    public PrepaidBalance getPrepaidBalance() {
        return prepaidBalance;
    }

    public RechargeUtil.RechargeDiscount getRechargeDiscount() {
        return rechargeDiscount;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setCaller(RechargeCaller caller) {
        this.caller = caller;
    }

    public void setPrepaidBalance(PrepaidBalance prepaidBalance) {
        this.prepaidBalance = prepaidBalance;
    }

    /**
     * A list whose discount offers all have unparsable or past expiry dates also ends as
     * NOT_ELIGIBLE.
     */
    public void updateDiscountEligibility(DiscountCampaigns offers) {
        if (offers != null) {
            // Null offers leave the current state unchanged. ELIGIBLE needs at least one active
            // discount offer, so an empty list gives NOT_ELIGIBLE.
            rechargeDiscount = CollectionUtils.anyMatch(
                    offers.getOffers(), offer -> hasActiveDiscountOffer(offer))
                    ? RechargeUtil.RechargeDiscount.ELIGIBLE
                    : RechargeUtil.RechargeDiscount.NOT_ELIGIBLE;
        }
    }

    public void setRechargeDiscount(RechargeUtil.RechargeDiscount rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
