/*
 * Turns usage responses for postpaid, fixed, prepaid and tiered prepaid services into DonutData
 * values that describe a donut chart as display strings, two integer percentages and several
 * flags. Each static method reads one response type and picks string resources by case: unlimited
 * plan, zero days left, or an empty usage value. It then passes the results by position to the
 * DonutData constructor, which is called here with 12, 14 or 15 arguments, so argument order is
 * what carries meaning. donutForPostpaid is the only method that dispatches, choosing one of two
 * private builders through a PostpaidData wrapper. The class keeps no fields, so the methods can
 * be called in any order.
 */
package au.com.velnelor.express.moa.usage;

import android.text.TextUtils;

import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.usage.model.DonutData;
import au.com.velnelor.express.moa.usage.model.PostpaidData;
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.FixedUnbilledUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.IncludedData;
import au.com.velnelor.portal.express.mobileapi.model.usage.PlanLimit;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidMyCredit;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidMyDataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.TierDataUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance;

import app.logging.NumberFormatUtils;

/**
 * Factory for converting to {@link DonutData} from specific Usage
 */
class DonutDataFactory {


	/**
	 * Builds the included-data donut from the IncludedData of an UnbilledUsage. `used` is true
	 * when the allocated usage string is empty; the allocated text is then left null and `used` is
	 * also passed as a flag. The second percentage is the share of the period already elapsed: 30
	 * percent of days remaining gives 100 - 30 = 70. The usage percentage string is both formatted
	 * for display and parsed to an int for the chart.
	 */
	static DonutData donutForIncludedData(final UnbilledUsage unbilledUsage) {
		final IncludedData usage = unbilledUsage.getIncludedData();
		final boolean used = TextUtils.isEmpty(usage.getAllocatedUsage());

		// A different string resource is used when no days remain; both are given the day count.
		int daysRemainingRes = (unbilledUsage.getDaysRemaining() == 0) ?
				2131958501 :
				2131958526;
		final String allocated = used ? null : usage.getRemainingUsageDisplay();
		final String dataRemaining = AppUtils.getStringRes(daysRemainingRes, unbilledUsage.getDaysRemaining());
		return new DonutData(
				usage.getRemainingUsageDisplay(),
				NumberFormatUtils.formatRoundedPercentAlt(usage.getPercentage()),
				null,
				usage.getAllocatedUsageDisplay(),
				null,
				allocated,
				dataRemaining,
				null,
				NumberFormatUtils.parsePercentageAlt(usage.getPercentage()),
				100 - unbilledUsage.getDaysPercentRemaining(),
				true,
				used,
				true,
				false
		);
	}

	/**
	 * Builds the fixed-service donut. An UNLIMITED plan limit swaps the upper quantity and
	 * remaining text for string resources, drops the numeric remaining display, and pins the first
	 * percentage to 100 instead of parsing the used percentage. The second percentage is elapsed
	 * days, so 25 percent remaining gives 75.
	 */
	static DonutData donutForFixedUsage(final FixedUnbilledUsage fixedUnbilledUsage) {
		final boolean isUnlimited = fixedUnbilledUsage.getPlanLimit() == PlanLimit.UNLIMITED;

		final String dataRemaining = AppUtils.getStringRes(2131958524, fixedUnbilledUsage.getDaysRemaining());
		final String upperQuantity = isUnlimited ? AppUtils.getStringRes(2131958620) : fixedUnbilledUsage.getUpperQuantityDisplay();
		final String totalUsage = fixedUnbilledUsage.getTotalDataUsedDisplay();
		// An empty or null used-amount display yields null rather than a formatted string around
		// an empty value.
		final String totalDataUsed = TextUtils.isEmpty(totalUsage) ? null
				: AppUtils.getStringRes(2131958567, totalUsage);

		final String totalRemaining = isUnlimited ? AppUtils.getStringRes(2131958693) : null;
		final String totalDataRemaining = isUnlimited ? null :  fixedUnbilledUsage.getTotalDataRemainingDisplay();

		int totalDataRemainingPercent = isUnlimited ? 100 : NumberFormatUtils.parsePercentageAlt(fixedUnbilledUsage.getTotalPercentageUsed());

		return new DonutData(
				null,
				upperQuantity,
				totalDataUsed,
				totalRemaining,
				totalDataRemaining,
				dataRemaining,
				null,
				totalDataRemainingPercent,
				100 - fixedUnbilledUsage.getDaysPercentRemaining(),
				true,
				false,
				false
		);
	}

	/////////////////////////////////////////// Postpaid ///////////////////////////////////////////
	static DonutData donutForPostpaid(final UnbilledUsage unbilledUsage) {
		// PostpaidData wraps the response, and its isFinal() decides which builder runs.
		final PostpaidData postpaidData = new PostpaidData(unbilledUsage);
		return postpaidData.isFinal() ? donutForPostpaidUnlimited(postpaidData) : donutForPostpaidUsed(postpaidData);
	}

	/**
	 * Runs when PostpaidData reports isFinal. With unlimitedData() the quantity and remaining text
	 * come from fixed resources. Otherwise the tier's used total is shown, and extra resources
	 * fill the fourth and fifth arguments. The first percentage is always 100. The second is -1
	 * when unlimited and the days-lapsed percentage otherwise, and the flag after true is
	 * !unlimited.
	 */
	private static DonutData donutForPostpaidUnlimited(final PostpaidData postpaidData) {
		final boolean unlimited = postpaidData.unlimitedData();
		final String voiceUnlimited = unlimited ? null : AppUtils.getStringRes(2131958513);
		final String daysRemaining = AppUtils.getStringRes(2131958526, postpaidData.getDaysRemaining());
		return new DonutData(
				postpaidData.getUnusedDisplay(),
				unlimited ? AppUtils.getStringRes(2131958620) : postpaidData.getTierDataUsage().getTotalDataUsedDisplay(),
				unlimited ? AppUtils.getStringRes(2131958693) : AppUtils.getStringRes(2131958521),
				!unlimited ? AppUtils.getStringRes(2131958589) : null,
				voiceUnlimited,
				daysRemaining,
				null,
				100,
				unlimited ? -1 : postpaidData.getDaysPercentLapsed(),
				true,
				!unlimited,
				false
		);
	}

	/**
	 * Runs for a non-final period. It shows the unused and used displays with the tier's upper
	 * quantity, used total and remaining total. It passes the integer used percentage, the
	 * days-lapsed percentage, and whether PostpaidData asks to show throttling.
	 */
	private static DonutData donutForPostpaidUsed(final PostpaidData postpaidData) {
		final int dataRemainingRes = (postpaidData.getDaysRemaining() == 0) ?
				2131958501 :
				2131958526;
		final String totalDataTitle = postpaidData.getTierDataUsage().getTotalDataRemainingDisplay();
		final String daysRemaining = AppUtils.getStringRes(dataRemainingRes, postpaidData.getDaysRemaining());
		return new DonutData(
				postpaidData.getUnusedDisplay(),
				postpaidData.getUsedDisplay(),
				postpaidData.getTierDataUsage().getUpperQuantityDisplay(),
				postpaidData.getTierDataUsage().getTotalDataUsedDisplay(),
				totalDataTitle,
                daysRemaining,
                null,
				postpaidData.getTotalPercentageUsed(),
				postpaidData.getDaysPercentLapsed(),
				true,
				true,
				postpaidData.showThrottled()
		);
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////

	static DonutData donutForPrepaidData(final PrepaidBalance result) {
		// Checks the cases in order: unlimited data first, then no data percentage (show credit),
		// else show data. Unlimited wins even when a percentage exists. credit is dereferenced
		// only in the credit branch.
		final PrepaidMyDataUsage data = result.getMyDataUsage();
		final boolean dataPercent = UsageUtils.hasPercentageRemaining(data);
		final boolean unlimited = UsageUtils.isUnlimited(data);
		final PrepaidMyCredit credit = result.getMyCredit();

		final String primaryAmount;
		final String primaryLabel;
		final String remainingAmount;
		final int primaryPercent;
		final int remainingPercent;
		// Unlimited: the raw data value is shown at 100 percent, and -1 is passed for the days
		// percentage.
		if (unlimited) {
			primaryAmount = data.getValue();
			primaryLabel = AppUtils.getStringRes(2131958569);
			remainingAmount = null;
			primaryPercent = 100;
			remainingPercent = -1;
		} else if (!dataPercent) {
			primaryAmount = AppUtils.getStringRes(2131958502, credit.getAmount().getUnit(), credit.getAmount().getAmount());
			primaryLabel = AppUtils.getStringRes(2131958591);
			primaryPercent = credit.getValuePercentageRemaining();
			// With zero days left, a resource without a day count is used.
			remainingAmount = (credit.getDaysRemaining() == 0) ?
					AppUtils.getStringRes(2131958501) :
					AppUtils.getStringRes((2131958524), credit.getDaysRemaining());
			remainingPercent = 100 - credit.getDaysPercentageRemaining();
		} else {
			primaryAmount = data.getValue();
			primaryLabel = AppUtils.getStringRes(2131958586);
			primaryPercent = data.getValuePercentageRemaining();
			remainingAmount = (data.getDaysRemaining() == 0) ?
					AppUtils.getStringRes(2131958501) :
					AppUtils.getStringRes(2131958524, data.getDaysRemaining());
			remainingPercent = -1;
		}

		// primaryPercent is passed twice, first as its complement: 35 percent remaining gives 65
		// and then 35.
		return new DonutData(
				null,
				primaryAmount,
				null,
				primaryLabel,
				null,
				remainingAmount,
				null,
				null,
				100 - primaryPercent,
				primaryPercent,
				remainingPercent,
				false,
				false,
				result.isDonateDataEligible(),
				false
		);
	}

	/**
	 * Shows the tier's remaining total under a fixed label. The first percentage is parsed from
	 * the tier's total-percentage-used string, -1 fills the second, and donate-data eligibility is
	 * passed through.
	 */
	static DonutData donutForTierData(final UnleashedPrepaidBalance prepaidBalance) {
		final TierDataUsage dataUsage = prepaidBalance.getPrepaidTiers().getTierDataUsage();
		final int remainingPercentage = NumberFormatUtils.parsePercentageAlt(dataUsage.getTotalPercentageUsed());
		return new DonutData(
				null,
				dataUsage.getTotalDataRemainingDisplay(),
				null,
				AppUtils.getStringRes(2131958586),
				null,
				null,
				null,
				null,
				remainingPercentage,
				-1,
				false,
				false,
				prepaidBalance.isDonateDataEligible(),
				false
		);
	}

	/////////////////////////////////////////// Plan //////////////////////////////////////////////

	static DonutData donutForPlanUsage(final UnbilledUsage unbilledUsage) {

		// Plan-level form of donutForIncludedData: the title is the plan name with parentheses
		// removed, and the allocated text is always formatted, even when the allocated usage is
		// empty.
		final IncludedData usage = unbilledUsage.getIncludedData();
		final boolean used = TextUtils.isEmpty(usage.getAllocatedUsage());

		final String allocated = AppUtils.getStringRes(2131958522, usage.getAllocatedUsageDisplay());

		final int daysRemainingRes = (unbilledUsage.getDaysRemaining() == 0) ?
				2131958510 :
				2131958508;
		// When `used` (allocated usage empty), only the day count is shown. Otherwise the resource
		// chosen on zero days is filled with the remaining usage, the formatted bill end date and
		// the day count, in that order.
		final String daysRemaining = used ?
				AppUtils.getStringRes(2131958524, unbilledUsage.getDaysRemaining()) :
				AppUtils.getStringRes(daysRemainingRes, usage.getRemainingUsageDisplay(),
						UsageUtils.formatDateString(unbilledUsage.getBillEndDate()), unbilledUsage.getDaysRemaining());

		return new DonutData(
				TextFormatter.removeParentheses(unbilledUsage.getPlanName()),
				NumberFormatUtils.formatRoundedPercentAlt(usage.getPercentage()),
				null,
				allocated,
				null,
				daysRemaining,
				null,
				null,
				NumberFormatUtils.parsePercentageAlt(usage.getPercentage()),
				100 - unbilledUsage.getDaysPercentRemaining(),
				true,
				used,
				true,
				false
		);
	}

	/**
	 * Fixed-plan donut with the plan name as title. Unlimited plans show only the days count as
	 * the remaining text. Limited plans show remaining data, the formatted bill end date and days,
	 * using a resource chosen by whether zero days remain.
	 */
	static DonutData donutForFixedPlan(final FixedUnbilledUsage fixedUnbilledUsage) {
		final boolean isUnlimited = fixedUnbilledUsage.getPlanLimit() == PlanLimit.UNLIMITED;

		final String planRemaining;
		String planRemainingLabel = null;

		if (isUnlimited) {
			planRemaining = AppUtils.getStringRes(2131958524, fixedUnbilledUsage.getDaysRemaining());
		} else {
			planRemaining = AppUtils.getStringRes(
					(fixedUnbilledUsage.getDaysRemaining() == 0) ? 2131958510 : 2131958508,
					fixedUnbilledUsage.getTotalDataRemainingDisplay(),
					UsageUtils.formatDateString(fixedUnbilledUsage.getBillEndDate()),
					fixedUnbilledUsage.getDaysRemaining()
			);
		}

		int totalDataRemainingPercent = isUnlimited ? 100 : NumberFormatUtils.parsePercentageAlt(fixedUnbilledUsage.getTotalPercentageUsed());
		final String upperQuantity = isUnlimited ? AppUtils.getStringRes(2131958620) : fixedUnbilledUsage.getUpperQuantityDisplay();
		final String totalUsage = fixedUnbilledUsage.getTotalDataUsedDisplay();
		// The used-total string goes to the third argument for limited plans and to the fourth for
		// unlimited ones, with the same resource. Both are null when the display is empty, so at
		// most one is set. totalDataRemaining and planRemainingLabel are always null.
		final String totalDataUsed = (!isUnlimited && !TextUtils.isEmpty(totalUsage)) ? AppUtils.getStringRes(2131958567, totalUsage) : null;

		final String totalRemaining = isUnlimited && !TextUtils.isEmpty(totalUsage) ? AppUtils.getStringRes(2131958567, totalUsage) : null;
		final String totalDataRemaining =  null;
		return new DonutData(
				TextFormatter.removeParentheses(fixedUnbilledUsage.getPlanName()),
				upperQuantity,
				totalDataUsed,
				totalRemaining,
				totalDataRemaining,
				planRemaining,
				planRemainingLabel,
				null,
				totalDataRemainingPercent,
				100 - fixedUnbilledUsage.getDaysPercentRemaining(),
				true,
				false,
				false,
				false
		);
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////

	/////////////////////////////////////////// Prepaid //////////////////////////////////////////////
	static DonutData donutForPrepaidCredit(final PrepaidBalance result) {
		// Covers the same three cases as donutForPrepaidData, but checks the data percentage
		// before falling back to credit, and uses another days resource. The elapsed-days
		// percentage is computed from credit in every branch, so getMyCredit() must return a
		// credit even for unlimited or data plans.
		final PrepaidMyDataUsage data = result.getMyDataUsage();
		final boolean dataPercent = UsageUtils.hasPercentageRemaining(data);
		final boolean unlimited = UsageUtils.isUnlimited(data);
		final PrepaidMyCredit credit = result.getMyCredit();

		final String primaryAmount;
		final String primaryLabel;
		final String remainingAmount;
		final int primaryPercent;
		final int remainingDaysPercent;
		remainingDaysPercent = 100 - credit.getDaysPercentageRemaining();
		if (unlimited) {
			primaryAmount = data.getValue();
			primaryLabel = AppUtils.getStringRes(2131958569);
			remainingAmount = null;
			primaryPercent = 100;
		} else if (dataPercent) {
			// A value of exactly two space-separated tokens goes through formatBytes with "s"
			// appended to the unit, so "5 GB" becomes formatBytes("5", "GBs"). Any other token
			// count, such as "12GB" or "1.5 GB left", is shown unchanged.
			final String[] result1 = data.getValue().split(" ");
			primaryAmount = result1.length == 2 ? NumberFormatUtils.formatBytes(result1[0], String.format("%ss", result1[1])) : data.getValue();
			primaryLabel = AppUtils.getStringRes(2131958586);
			primaryPercent = data.getValuePercentageRemaining();
			remainingAmount = (data.getDaysRemaining() == 0) ?
					AppUtils.getStringRes(2131958501) :
					AppUtils.getStringRes(2131958525, data.getDaysRemaining());
		} else {
			primaryAmount = AppUtils.getStringRes(2131958502, credit.getAmount().getUnit(), credit.getAmount().getAmount());
			primaryLabel = AppUtils.getStringRes(2131958591);
			primaryPercent = credit.getValuePercentageRemaining();
			remainingAmount = (credit.getDaysRemaining() == 0) ?
					AppUtils.getStringRes(2131958501) :
					AppUtils.getStringRes((2131958525), credit.getDaysRemaining());
		}

		return new DonutData(
				null,
				primaryAmount,
				null,
				primaryLabel,
				null,
				remainingAmount,
				null,
				null,
				100 - primaryPercent,
				primaryPercent,
				remainingDaysPercent,
				false,
				false,
				result.isDonateDataEligible(),
				false
		);
	}

	/**
	 * The remaining amount is formatted from the raw remaining total and unit type, and the first
	 * percentage is parsed from the total-used string. The second is 100 minus the time-remaining
	 * percentage, truncated by the int cast: 33.7 gives (int) 66.3 = 66.
	 */
	static DonutData donutForTierTime(final UnleashedPrepaidBalance prepaidBalance) {
		final TierDataUsage usage = prepaidBalance.getPrepaidTiers().getTierDataUsage();
		final int percentTimeRemaining = NumberFormatUtils.parsePercentageAlt(usage.getTotalPercentageUsed());
		return new DonutData(
				usage.getUpperQuantityDisplay(),
				NumberFormatUtils.formatBytes(usage.getTotalDataRemaining(), usage.getUnitType()),
				AppUtils.getStringRes(2131958586),
				null,
				AppUtils.getStringRes(2131957968),
				null,
				null,
				percentTimeRemaining,
				(int) (100.0 - prepaidBalance.getTimeRemainingPercentage().doubleValue()),
				false,
				prepaidBalance.isDonateDataEligible(),
				false
		);
	}

	/**
	 * The caller supplies data and decides isDataAvailable and isUnlimited, rather than deriving
	 * them from the balance, and isUnlimited is checked first. Adds the plan name without
	 * parentheses and a warning string when isDataLow. Only the credit branch reads credit and
	 * sets an elapsed-days percentage; the other branches pass -1.
	 */
	static DonutData donutForPrepaidUsage(
			final PrepaidBalance prepaidBalance,
			final PrepaidMyDataUsage data,
			final boolean isDataAvailable,
			final boolean isUnlimited) {
		final PrepaidMyCredit credit = prepaidBalance.getMyCredit();
		final String warning = prepaidBalance.isDataLow() ? AppUtils.getStringRes(2131958700) : null;
		final String primaryAmount;
		final String primaryLabel;
		final String remainingAmount;
		final int primaryPercent;
		final int remainingDaysPercent;
		if (isUnlimited) {
			primaryAmount = data.getValue();
			primaryLabel = AppUtils.getStringRes(2131958569);
			remainingAmount = null;
			primaryPercent = 100;
			remainingDaysPercent = -1;
		} else if (isDataAvailable) {
			primaryAmount = data.getValue();
			primaryLabel = AppUtils.getStringRes(2131958586);
			primaryPercent = data.getValuePercentageRemaining();
			remainingAmount = (data.getDaysRemaining() == 0) ?
				AppUtils.getStringRes(2131958501) :
				AppUtils.getStringRes(2131958524, data.getDaysRemaining());
			remainingDaysPercent = -1;
		} else {
			primaryAmount = AppUtils.getStringRes(2131958502, credit.getAmount().getUnit(), credit.getAmount().getAmount());
			primaryLabel = AppUtils.getStringRes(2131958591);
			primaryPercent = credit.getValuePercentageRemaining();
			remainingAmount = (credit.getDaysRemaining() == 0) ?
				AppUtils.getStringRes(2131958501) :
				AppUtils.getStringRes(2131958524, credit.getDaysRemaining());
			remainingDaysPercent = 100 - credit.getDaysPercentageRemaining();
		}


		return new DonutData(
				TextFormatter.removeParentheses(prepaidBalance.getPlanName()),
				primaryAmount,
				null,
				primaryLabel,
				null,
				remainingAmount,
				null,
				warning,
				100 - primaryPercent,
				primaryPercent,
				remainingDaysPercent,
				false,
				false,
				prepaidBalance.isDonateDataEligible(),
				false
		);
	}

	/**
	 * Like donutForTierData but titled with the plan name, adding the low-data warning, and
	 * calling the 12-argument constructor.
	 */
	static DonutData donutForTierPlan(final UnleashedPrepaidBalance prepaidBalance) {
		final TierDataUsage usage = prepaidBalance.getPrepaidTiers().getTierDataUsage();
		final int remainingPercentage = NumberFormatUtils.parsePercentageAlt(usage.getTotalPercentageUsed());
		return new DonutData(
				TextFormatter.removeParentheses(prepaidBalance.getPlanName()),
				usage.getTotalDataRemainingDisplay(),
				AppUtils.getStringRes(2131958586),
				null,
				null,
				null,
				prepaidBalance.isDataLow() ? AppUtils.getStringRes(2131958700) : null,
				remainingPercentage,
				-1,
				false,
				prepaidBalance.isDonateDataEligible(),
				false
		);
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////
}
