/*
 * Runs modem management from the UI in two ways. checkVelnelorModem reports the Wi-Fi host's
 * status through state. Every other request first logs in to get a session id and a nonce, then
 * sends a second request signed with a hash of the credentials and that nonce. Login must finish
 * before the follow-up request, because the follow-up uses values taken from the login reply.
 * Results and failures reach observers through BaseViewModel's postData and postError.
 */
package au.com.velnelor.express.moa.modem.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiServiceLocator
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.common.retrofit.Factory
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.modem.ModemMessages
import au.com.velnelor.express.moa.modem.model.Actions
import au.com.velnelor.express.moa.modem.model.ModemDetailsRequest
import au.com.velnelor.express.moa.modem.model.ModemResponse
import au.com.velnelor.express.moa.modem.model.WifiBandInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import network.NetworkState
import reflect.GsonTypeToken

class ModemViewModel : BaseViewModel<ModemResponse<*>>() {

    /**
     * This field is private and only posted to from here. Observers read it through state as
     * LiveData they cannot change.
     */
    private val mutableState = MutableLiveData<ModemUiState>()

    val state: LiveData<ModemUiState>
        get() = mutableState

    /**
     * Check if the host modem is an Velnelor one or not.
     */
    fun checkVelnelorModem() {
        // Without Wi-Fi, no network call is made and Unavailable is posted at once.
        if (NetworkState.isWifiConnected()) {
            // Ready only when checkVelnelorModem succeeds; if it fails, an internet check decides
            // between Connected and Disconnected.
            fetchWithHandlers(
                    ApiServiceLocator.provideModemManagementService().checkVelnelorModem(),
                    {
                        mutableState.postValue(ModemUiState.Ready)
                    },
                    {
                        fetchWithHandlers(
                                ApiServiceLocator.provideSupportedModemCheckService().validateInternetConnection(),
                                {
                                    mutableState.postValue(ModemUiState.Connected)
                                },
                                {
                                    mutableState.postValue(ModemUiState.Disconnected)
                                },
                                {},
                                false
                        )
                    },
                    {},
                    false)
        } else {
            mutableState.postValue(ModemUiState.Unavailable)
        }
    }

    /**
     * If no credentials are passed, loginThenExecute uses the stored modem credentials.
     */
    fun execute(request: ModemRequest,
                          usernameForLogin: String? = null,
                          passwordForLogin: String? = null) {

        loginThenExecute(request, usernameForLogin, passwordForLogin) { sessionID, token, username, password ->
            sendModemRequest(sessionID, token, username, password, request)

        }
    }

    /**
     * Logs in as request 0 with session "0". On success it calls requestAfterLogin with the
     * session id and nonce. A LOGIN request stops after posting the login reply.
     */
    private fun loginThenExecute(
            request: ModemRequest,
            usernameForLogin: String? = null,
            passwordForLogin: String? = null,
            requestAfterLogin: ((sessionID: String, token: String, username: String, password: String) -> Unit)? = null) {
        // The username falls back from the argument, to the stored value, to "guest". The password
        // falls back to the stored value, then to an empty string.
        val username = usernameForLogin ?: Auth.getCurrentUserData(Auth.Key.MODEM_USERNAME) ?: "guest"
        val password = passwordForLogin ?: Auth.getCurrentUserData(Auth.Key.MODEM_PASSWORD).orEmpty()

        // The nonce is empty because no session exists yet. The follow-up requests hash with the
        // nonce that login returns.
        val loginHashString = ModemMessages.hashCredentials(username, password, "")

        // The login body is signed with LOGIN's own code and carries the username in its actions.
        val modemManagementString = ModemRequest.LOGIN.let {
            val (date, mac) = ModemMessages.buildSignedRequest(loginHashString, it.getCode())
            Gson().toJson(ModemDetailsRequest.ModemManagement(
                    ModemDetailsRequest.Request(0, "0", true, it.createActions(username), mac, date))
            )
        }

        fetchWithHandlers(
        ApiServiceLocator.provideModemManagementService().getSessionId(modemManagementString),
                {
                    // When the caller asked only for LOGIN, the session reply itself is the
                    // result.
                    if (ModemRequest.LOGIN == request) {
                        postData(it)
                    } else if (it.reply.error.description == "XMO_REQUEST_NO_ERR") {
                        val parameters = (it.reply.actions[0] as Actions<*>).callbacks[0].parameters
                        if (parameters != null) {
                            val sessionId = parameters.id.toString()
                            val nonce = parameters.nonce
                            requestAfterLogin?.invoke(sessionId, nonce, username, password)
                        } else {
                            postError(ModemSessionException(request))
                        }
                    } else {
                        postError(ModemSessionException(request, it.reply.error.description))
                    }
                },
                {
                    // A failed call becomes GetModemDetailsException for a details request. Any
                    // other request gets a ModemSessionException carrying the failure message.
                    postError(
                            if (request == ModemRequest.GET_MODEM_DETAILS)
                                GetModemDetailsException()
                            else ModemSessionException(request, it.message)
                    )
                },
                {},
                request == ModemRequest.LOGIN
        )
    }

    /**
     * Builds request 1 on the given session, signed with a hash of the credentials and the login
     * nonce. Only GET_MODEM_DETAILS, REBOOT, GET_SSIDS and GET_ACCESS_POINTS send anything; other
     * requests are ignored.
     */
    private fun sendModemRequest(sessionID: String,
                                 token: String,
                                 username: String,
                                 password: String,
                                 request: ModemRequest) {

        val hashString = ModemMessages.hashCredentials(username, password, token)
        val (date, mac) = ModemMessages.buildSignedRequest(hashString, request.getCode())

        val requestBodyString = Gson().toJson(ModemDetailsRequest.ModemManagement(
                ModemDetailsRequest.Request(1, sessionID, false, request.createActions(), mac, date)))
        when (request) {
            // The body is parsed here with ModemResponseDeserializer, registered for the
            // ModemResponse<Any> type. This is how the actions come back typed by position.
            ModemRequest.GET_MODEM_DETAILS -> Factory.enqueue(
                    ApiServiceLocator.provideModemManagementService().getModemDetails(requestBodyString, true),
                    {
                        val type = object : GsonTypeToken<ModemResponse<Any>>() {}.type
                        val gson = GsonBuilder().registerTypeAdapter(type, ModemResponseDeserializer()).create()
                        val data: ModemResponse<*> = gson.fromJson(it, object : GsonTypeToken<ModemResponse<Any>>() {}.type)
                        postData(data)
                    },
                    {
                        postError(GetModemDetailsException(it.message))
                    }
            )

            ModemRequest.REBOOT -> Factory.enqueue(
                    ApiServiceLocator.provideModemManagementService().rebootModem(requestBodyString),
                    {
                        // A reboot counts as successful only when the first action has at least
                        // one callback. Otherwise the modem's error description is reported.
                        if (it.reply.actions.isNullOrEmpty() || (it.reply.actions[0] as Actions<*>).callbacks.isNullOrEmpty()) {
                            postError(ModemRebootException(it.reply.error.description))
                        } else {
                            postData(it)
                        }
                    },
                    {
                        postError(ModemRebootException(it.message))
                    }
            )

            ModemRequest.GET_SSIDS -> fetchWithHandlers(
                    ApiServiceLocator.provideModemManagementService().getWifiBands(requestBodyString),
                    this::postData,
                    { postError(ModemGetSSIDsException()) },
                    {},
                    true
            )

            ModemRequest.GET_ACCESS_POINTS -> fetchWithHandlers(
                    ApiServiceLocator.provideModemManagementService().getAccessPointDetails(requestBodyString),
                    this::postData,
                    this::postError,
                    {},
                    true
            )

            else -> {}
        }
    }

    /**
     * Picks one of nine update requests from three facts: band steering, band alias, and which new
     * values are non-empty. For example, with band steering off, alias "WL_PRIV", newSSID "Home"
     * and newPassword null, it picks UPDATE_SSID_24_GHZ. Callers must supply at least one
     * non-empty value, because the chosen branch uses it with !!.
     */
    fun updateSSIDAndPassword(
            isBandSteeringEnabled: Boolean,
            wifi: WifiBandInfo,
            newSSID: String?,
            newPassword: String?) {
        val updateSSID = !newSSID.isNullOrEmpty()
        val updatePassword = !newPassword.isNullOrEmpty()

        // Band steering is checked first, so with steering enabled the wifi alias makes no
        // difference.
        val request = when {
            isBandSteeringEnabled -> {
                when {
                    updateSSID && updatePassword -> ModemRequest.UPDATE_BOTH_BAND_STEERING
                    updateSSID -> ModemRequest.UPDATE_SSID_BAND_STEERING
                    else -> ModemRequest.UPDATE_PASSWORD_BAND_STEERING
                }
            }

            // Any alias other than "WL_PRIV" is treated as the 5 GHz band.
            wifi.alias == "WL_PRIV" -> {
                when {
                    updateSSID && updatePassword -> ModemRequest.UPDATE_BOTH_24_GHZ
                    updateSSID -> ModemRequest.UPDATE_SSID_24_GHZ
                    else -> ModemRequest.UPDATE_PASSWORD_24_GHZ
                }
            }

            else -> { //5GHz
                when {
                    updateSSID && updatePassword -> ModemRequest.UPDATE_BOTH_5_GHZ
                    updateSSID -> ModemRequest.UPDATE_SSID_5_GHZ
                    else -> ModemRequest.UPDATE_PASSWORD_5_GHZ
                }
            }
        }

        // No credentials are passed, so login uses the stored modem username and password.
        loginThenExecute(request) { sessionID: String, token: String, username: String, password: String ->

            val hashString = ModemMessages.hashCredentials(username, password, token)
            val (date, mac) = ModemMessages.buildSignedRequest(hashString, request.getCode())

            // When both values change, the SSID goes before the password. Otherwise the action
            // carries only the value that changed.
            val actions = if (updateSSID && updatePassword) {
                request.createActions(newSSID!!, newPassword!!)
            } else {
                request.createActions(if (updateSSID) newSSID!! else newPassword!!)
            }

            val requestBodyString = GsonBuilder().disableHtmlEscaping().create().toJson(ModemDetailsRequest.ModemManagement(
                    ModemDetailsRequest.Request(1, sessionID, false, actions, mac, date)))
            // The modem's reply is posted as data, and any failure is passed on unchanged.
            fetchWithHandlers(
                    ApiServiceLocator.provideModemManagementService().update(requestBodyString),
                    this::postData,
                    {
                        postError(it)
                    },
                    {},
                    true
            )

        }

    }
}
