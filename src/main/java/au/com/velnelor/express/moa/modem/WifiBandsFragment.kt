/*
 * Lists the modem's Wi-Fi bands and opens the details for one of them. onViewCreated records the
 * phone's current SSID, then asks ModemViewModel for GET_SSIDS, and the reply comes back through
 * showData. IO errors and ModemGetSSIDsException show a snackbar whose retry issues the same
 * request. A valid reply fills the header with the connected SSID and the first two bands' SSIDs,
 * and tapping either band image opens its detail screen with the band, SSID and band-steering
 * flag.
 */
package au.com.velnelor.express.moa.modem

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.modem.model.Actions
import au.com.velnelor.express.moa.modem.model.Callbacks
import au.com.velnelor.express.moa.modem.model.ModemResponse
import au.com.velnelor.express.moa.modem.model.WifiBandInfo
import au.com.velnelor.express.moa.modem.viewmodel.ModemGetSSIDsException
import au.com.velnelor.express.moa.modem.viewmodel.ModemRequest
import au.com.velnelor.express.moa.modem.viewmodel.ModemViewModel
import app.databinding.ImageHeaderBinding
import app.navigation.base.BaseNavFragment
import network.NetworkState
import java.io.IOException

class WifiBandsFragment : BaseNavFragment<ModemResponse<*>, ModemViewModel, ImageHeaderBinding>(), DataView<ModemResponse<*>> {

    val args: WifiBandsFragmentArgs by navArgs()
    private lateinit var connectedSSID: String

    override fun getLayoutId() = R.string.screen_band_summary

    override fun getLayoutResId() = R.layout.fragment_wifi_bands

    /**
     * A reply is usable only if its error description is XMO_REQUEST_NO_ERR and its first action
     * has at least one callback; anything else offers a retry instead of drawing the screen.
     */
    override fun showData(data: ModemResponse<*>) {
        with(data.reply) {
            if (error.description != "XMO_REQUEST_NO_ERR" || actions.isNullOrEmpty() ||
                (actions[0] as Actions).callbacks.isNullOrEmpty()
            ) {
                ModemMessages.showActionSnackbar(binding.rootLayout) {
                    viewModel.execute(ModemRequest.GET_SSIDS)
                }
            } else {
                with(binding) {
                    setVisible(args.isBandSteeringEnabled)
                    setTitle(connectedSSID)

                    ((actions[0] as Actions).callbacks[0] as Callbacks).parameters?.let { parameters ->
                        val wifiBands = parameters.value as List<WifiBandInfo>

                        wifiBands.takeIf {
                            it.size >= 2
                        }?.let {
                            // Entry 0 fills the subtitle and entry 1 the message, matching
                            // imageOne and imageTwo.
                            setSubtitle(it[0].ssid)
                            setMessage(it[1].ssid)
                            imageOne.setOnClickListener { onPrivBandClicked(wifiBands, it) }
                            imageTwo.setOnClickListener { onVideoBandClicked(wifiBands, it) }
                        }
                    }

                    // The label click is wired on every valid reply, even when fewer than two
                    // bands came back.
                    labelView.setOnClickListener { onRetryClicked(it) }
                } // with Binding
            } // else not error
        }
    }

    override fun handleNetworkIoError(exception: IOException) {
        ModemMessages.showActionSnackbar(binding.rootLayout) { viewModel.execute(ModemRequest.GET_SSIDS) }
    }

    override fun onError(throwable: Throwable?) {
        if (throwable is ModemGetSSIDsException) {
            ModemMessages.showActionSnackbar(binding.rootLayout) { viewModel.execute(ModemRequest.GET_SSIDS) }

        } else {
            BaseAnalytics.logEventWithLabel(
                R.string.action_category_error,
                R.string.action_error_type_severe,
                throwable?.message
            )

            // Other errors are logged as severe with their message, then handed to the DataView
            // default handling, which is named explicitly among the inherited onError
            // implementations.
            super<DataView>.onError(throwable)
        }
    }

    override fun getDefaultMessage() = R.string.generic_message.toInt()

    private fun onPrivBandClicked(wifiBands: List<WifiBandInfo>, v: View) {
        showBandDetails(wifiBands, "WL_PRIV")
    }

    private fun onVideoBandClicked(wifiBands: List<WifiBandInfo>, v: View) {
        showBandDetails(wifiBands, "WL_VIDEO_5G")
    }

    private fun onRetryClicked(v: View) {
        navigateTo(R.id.action_wifi_sort)
    }

    /**
     * The analytics label is the two GHz action only for WL_PRIV and the five GHz action
     * otherwise. Without a Wi-Fi connection a retry snackbar shows instead. With one, a band whose
     * alias matches is required, and if none matches nothing happens.
     */
    private fun showBandDetails(wifiBands: List<WifiBandInfo>, myWifi: String) {
        BaseAnalytics.logEventWithValues(
            R.string.action_category_modem, R.string.action_band_summary, if (myWifi == "WL_PRIV")
                R.string.two_ghz_item_action else R.string.five_ghz_item_action
        )

        if (NetworkState.isWifiConnected()) {
            val bandInfo = wifiBands.find { it.alias == myWifi } ?: return

            val bundle = WifiBandDetailsFragmentArgs.Builder(
                bandInfo,
                connectedSSID,
                args.isBandSteeringEnabled
            ).build().toBundle()
            navigateTo(R.id.action_wifi_band, bundle)
        } else {
            ModemMessages.showActionSnackbar(binding.rootLayout) {
                viewModel.execute(ModemRequest.GET_SSIDS)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // connectedSSID is lateinit, so it is set before the request whose reply leads showData to
        // read it.
        connectedSSID = NetworkState.getWifiSsid()
        viewModel.execute(ModemRequest.GET_SSIDS)
    }
}
