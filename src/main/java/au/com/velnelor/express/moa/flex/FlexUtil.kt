/*
 * Gathers helpers for flex plan screens: two shared LiveData holders, conversion of a SIM value to
 * SimType, building risk and add-card request payloads, and formatting dollar amounts and discount
 * labels. buildAddCardRequest embeds the Risk from buildRequest, which reuses a session token kept
 * in preferences or creates and stores one on first use. Every Risk therefore carries the same
 * token until that preference is cleared. Both amount formatters drop cents by truncating.
 */
package au.com.velnelor.express.moa.flex

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.logging.DeviceUtils
import app.logging.NumberFormatUtils
import app.risk.Application
import app.risk.Risk
import app.session.AppSession
import app.session2.ProfileCache
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.flex.model.ManagePlanAutoRechargeModel
import au.com.velnelor.express.moa.flex.model.crimson.AddCardRequest
import au.com.velnelor.express.moa.recharge.autorecharge.AcknowledgementViewModel
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import java.util.Date
import java.util.UUID

object FlexUtil {

    /**
     * The singleton holds this, so every screen that observes it shares one value for the life of
     * the process.
     */
    var managePlanLiveData = MutableLiveData<ManagePlanAutoRechargeModel>()

    @JvmStatic
    var simValueLiveData = MutableLiveData<Int>()

    enum class SimType {
        TWO_DOLLAR_SIM,
        VALUE_SIM
    }

    /**
     * Null or 0 maps to TWO_DOLLAR_SIM and any positive value maps to VALUE_SIM; a negative value
     * such as -5 gives null.
     */
    fun Int?.toSimType(): SimType? {
        return when {
            this == null || this == 0 -> SimType.TWO_DOLLAR_SIM
            this > 0 -> SimType.VALUE_SIM
            else -> null
        }
    }

    fun getDefaultTitleResId() = R.string.title_flex_plans

    fun buildAddCardRequest(serviceId:String, token:String): AddCardRequest {

        val contactId = ProfileCache.getContactId()
        val customer = Service.getCustomer()
        // The customer number is preferred. Otherwise the id of the service found by getServiceId
        // is used, which may also be null.
        val crimsonId = customer?.customerNumber ?: MultiServiceUtil.findServiceById(Service.getServiceId())?.customerId
        return AddCardRequest(contactId,
                crimsonId,
                serviceId,
                AcknowledgementViewModel.CardPreference.PRIMARY.getValue(),
                FlexUtil.buildRequest(serviceId),
                AcknowledgementViewModel.Scenario.AUTO_RECHARGE.getValue(),
                token)
    }


    fun buildRequest(selectedService: String, simNumber: String? = null): Risk {

        val transactionId = Pref.Key.TOUCH_ACTIVATION_UID
        var sessionToken = au.com.velnelor.express.general.util.Pref.getString(transactionId)
        // An empty stored token counts as missing and is replaced by a fresh UUID, which is then
        // saved.
        if (sessionToken == null || sessionToken.isEmpty()) {
            sessionToken = UUID.randomUUID().toString()
            au.com.velnelor.express.general.util.Pref.setString(transactionId, sessionToken)
        }

        val ipAddress = DeviceUtils.getIpAddress(true)
        val dateTime = DateUtil.formatActivationDate(Date())

        val applicationName = AppSession.getConfigProvider().getVersionName()
        val osVersion = Build.VERSION.SDK_INT.toString()
        val productId = "GOMO"
        val platform = "Android"

        val application = Application(productId, applicationName, platform, osVersion)
        return Risk(simNumber, sessionToken, "AU", ipAddress, selectedService, dateTime, selectedService, application)
    }

    fun formatDollarAmount(value: String?, isAddOnPrice: Boolean = false): String {
        val dollarAmount = value?.toDouble() ?: 0.0
        return "$" + dollarAmount.toInt()
    }


    /**
     * Compares the discount as exact text. Null gives the free-to-next label with true, and only
     * "0.00" gives the plain price label with false. Anything else, even "0", gives the discount
     * label with true.
     */
    fun buildDiscountLabel(discountAmount: String?, fullCostAmount: String?): Pair<String, Boolean> {
        return if (discountAmount == null) {
            val label = AppUtils.getStringRes(R.string.au_com_velnelor_express_moa_offer_plans_sim_detail_freetonext, fullCostAmount)
            Pair(label, true)
        } else if (discountAmount == "0.00") {
            val label = AppUtils.getStringRes(R.string.au_com_velnelor_express_moa_offer_plans_sim_card_price_label, fullCostAmount)
            Pair(label, false)
        } else {
            val label = AppUtils.getStringRes(R.string.au_com_velnelor_express_moa_offer_plans_sim_detail_discount, fullCostAmount, discountAmount)
            Pair(label, true)
        }
    }

    fun formatNextRechargeAmount(rechargeModel: RechargeModel): String {
        val amount = rechargeModel.manageAutoRechargeResponse?.nextRechargeAmount
        val amountDouble = NumberFormatUtils.parseAmount(amount)

        // toInt truncates, so 25.50 is shown as $25.
        return "$${amountDouble.toInt()}"

    }

}
