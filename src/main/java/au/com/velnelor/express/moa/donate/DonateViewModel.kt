/*
 * Handles the donation flow's data work. It turns arc data into donut chart segments and submits a
 * donation request through the usage service. It also keeps two per-billing-account records in
 * preferences as JSON: a running donation counter and the time of the last donation.
 * shouldShowDonatePrompt reads the time record, and recordDonation updates both records.
 */
package au.com.velnelor.express.moa.donate

import api.ApiServiceLocator
import app.session2.ProfileCache
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.donate.model.DonateRequest
import au.com.velnelor.express.moa.model.DataValue
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import com.google.gson.Gson
import ui.donut.DonutSegment
import java.io.Serializable
import java.util.Date

class DonateViewModel : BaseViewModel<Void>() {

    private val gson = Gson()

    /**
     * Parsed again from preferences on every access, so each read returns a separate map. Changes
     * to it last only once they are written back, as recordDonation does. When nothing is stored
     * yet, Gson returns null and an empty map is used.
     */
    val donationTimes: MutableMap<String?, Long>
        get() = gson.fromJson<MutableMap<String?, Long>>(au.com.velnelor.express.general.util.Pref.getString(Pref.Key.DONATE_DATA_TIME), DonateTimeMapType().type) ?: mutableMapOf()

    fun toChartData(arcData: List<ArcData>) = arcData.map { DonutSegment(AppUtils.getDimension(R.dimen.home_donut_dimension), it.percentage, it.color) }.toTypedArray()

    fun submitDonation(donateRequest: DonateRequest) {
        // The service response goes to postData through fetch.
        fetch(ApiServiceLocator.provideUsageService().donate(ProfileCache.getContactId(), Service.getServiceId(), donateRequest), this::postData)
    }

    /**
     * The prompt shows when this account has no stored time or when the stored time is older than
     * the configured interval. For example, with a 7-day interval and a donation made 8 days ago,
     * it returns true.
     */
    fun shouldShowDonatePrompt(): Boolean {
        val lastPromptTime = donationTimes[Service.getBillingAccountNumber()]
        return lastPromptTime == null || (System.currentTimeMillis() - lastPromptTime) > AppUtils.getInteger(R.integer.donate_prompt_interval_in_millis)
    }

    /**
     * The first field of the counter holds the running total as text, and the second holds the
     * date it was last updated.
     */
    fun recordDonation(billStartDate: String, donationValue: Int) {
        val donationCounterMap: MutableMap<String?, DataValue<String, String>> = gson.fromJson(au.com.velnelor.express.general.util.Pref.getString(Pref.Key.DONATE_DATA_COUNTER), DonateCounterMapType().type) ?: mutableMapOf()
        val donationCounter = donationCounterMap[Service.getBillingAccountNumber()] ?: DataValue("0", billStartDate)
        // When DateUtil.isPast reports the stored date as past relative to billStartDate, the
        // total restarts from 0. For example, a stored "3" plus a donation of 2 gives 5 in the
        // same cycle and 2 otherwise.
        val updatedDonationValue = (if (DateUtil.isPast(DateUtil.parseFull(donationCounter.second), DateUtil.parseFull(billStartDate))) 0 else donationCounter.first.toInt()) + donationValue

        donationCounter.first = updatedDonationValue.toString()
        // The stored date becomes the current time, not billStartDate, so it is later compared
        // against the next bill start.
        donationCounter.second = DateUtil.formatFull(Date())
        donationCounterMap[Service.getBillingAccountNumber()] = donationCounter

        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.DONATE_DATA_COUNTER, gson.toJson(donationCounterMap))

        // Get the time map
        val donationTimeMap = donationTimes

        // Records the donation time, which restarts the prompt interval that
        // shouldShowDonatePrompt checks.
        donationTimeMap[Service.getBillingAccountNumber()] = System.currentTimeMillis()
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.DONATE_DATA_TIME, gson.toJson(donationTimeMap))
    }

    /**
     * Serializable, so it can be passed in a Bundle.
     */
    data class ArcData(val percentage: Float, val color: Int) : Serializable
}
