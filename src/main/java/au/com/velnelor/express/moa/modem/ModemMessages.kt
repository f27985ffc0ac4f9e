/*
 * Builds the signed request values and credential hashes used to talk to the modem, formats
 * durations as day or hour counts, and shows modem snackbars. Each show method logs an analytics
 * event before building its snackbar through SnackbarHelper.Builder. The two retry-style snackbars
 * stay up indefinitely. Tapping their button logs a retry event, runs the caller's lambda, then
 * dismisses the current snackbar through onRetryClick or onActionClick.
 */
package au.com.velnelor.express.moa.modem

import android.view.View
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import com.google.android.material.snackbar.Snackbar
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import kotlin.random.asKotlinRandom

object ModemMessages {

    /**
     * A SecureRandom wrapped as a Kotlin Random, so nonces come from a cryptographic source; every
     * call on this object shares it.
     */
    private val nonceRandom = SecureRandom().asKotlinRandom()

    /**
     * Returns the SHA-512 of clientId, requestID, a fresh nonce and the fixed JSON path joined by
     * colons, paired with that nonce, so the caller can send the exact nonce the hash was computed
     * over; each call draws a new nonce.
     */
    fun buildSignedRequest(clientId: String, requestID: String): Pair<String, String> {
        // The Long range keeps the nonce at exactly ten digits with no leading zeros, anywhere
        // from 1000000000 to 9999999999.
        val nonce = (1000000000..9999999999)
            .random(nonceRandom).toString()

        return AppUtils.sha512("$clientId:$requestID:$nonce:JSON:/cgi/json-req").orEmpty() to nonce
    }

    /**
     * The password is hashed before being combined with the user and the token.
     */
    fun hashCredentials(user: String, password: String, token: String): String =
        AppUtils.sha512("${user}:${token}:${AppUtils.sha512(password)}").toString()

    /**
     * Whole days are used once at least one day has passed, otherwise whole hours, and both counts
     * truncate; for example 5400 seconds gives 0 days and so 1 hour, while 90000 seconds gives 1
     * day.
     */
    fun formatDuration(seconds: Long): String {
        val days = TimeUnit.SECONDS.toDays(seconds).toInt()
        return if (days < 1) {
            val hours = TimeUnit.SECONDS.toHours(seconds).toInt()
            AppUtils.getQuantityString(R.plurals.one_or_more_hours_message, hours, hours.toString())
        } else {
            AppUtils.getQuantityString(R.plurals.one_or_more_days_message, days, days.toString())
        }
    }

    /**
     * Logs the save action labelled with the model name, then shows a short snackbar naming the
     * model.
     */
    fun showModelSavedSnackbar(view: View, modelName: String?) {
        BaseAnalytics.logEventWithLabel(
            R.string.action_category_modem,
            R.string.action_device_detail_action,
            AppUtils.getStringRes(R.string.save_action, modelName)
        )

        SnackbarHelper.Builder(view, R.string.saving_changes, R.string.saving_changes_model, modelName.toString())
            .setImage(R.drawable.network)
            .setDuration(Snackbar.LENGTH_SHORT).show()
    }

    fun showRetrySnackbar(view: View, action: () -> Unit) {
        BaseAnalytics.logEventWithValues(
            R.string.action_category_error,
            R.string.action_fullscreen_tile,
            R.string.modem_error_item_label
        )

        // Indefinite duration keeps the error on screen until the retry button runs the action and
        // dismisses it.
        SnackbarHelper.Builder(view, 0, R.string.error_connecting_to_modem)
            .setDuration(Snackbar.LENGTH_INDEFINITE)
            .setPrimaryAction(R.string.retry_action) { onRetryClick(action, it) }.show()
    }

    /**
     * Logs the retry, runs the caller's action, then dismisses whichever snackbar SnackbarHelper
     * tracks as current.
     */
    private fun onRetryClick(actionLambda: () -> Unit, v: View) {
        BaseAnalytics.logEventWithValues(
            R.string.action_category_modem,
            R.string.action_take_action,
            R.string.retry_action_modem
        )
        actionLambda()

        SnackbarHelper.dismissCurrent()
    }

    fun showGenericErrorSnackbar(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.action_category_modem,
            R.string.action_fullscreen_tile,
            R.string.generic_error_item_label
        )

        SnackbarHelper.Builder(
            view, R.string.generic_error_snackbar_title,
            R.string.generic_error_snackbar_message
        )
            .setImage(R.drawable.network)
            .setDuration(Snackbar.LENGTH_SHORT).show()
    }

    fun showActionSnackbar(view: View, action: () -> Unit) {
        BaseAnalytics.logEventWithValues(
            R.string.action_error_type_severe,
            R.string.action_fullscreen_tile,
            R.string.saving_error_item_label
        )

        // Same retry flow as showRetrySnackbar, but logged as a severe saving error and wired to
        // onActionClick.
        SnackbarHelper.Builder(view, 0, R.string.error_saving_settings)
            .setImage(R.drawable.device)
            .setDuration(Snackbar.LENGTH_INDEFINITE)
            .setPrimaryAction(R.string.retry_action) { onActionClick(action, it) }.show()
    }

    private fun onActionClick(actionLambda: () -> Unit, v: View) {
        BaseAnalytics.logEventWithValues(
            R.string.action_category_modem,
            R.string.action_take_action,
            R.string.retry_action_modem
        )
        actionLambda()

        SnackbarHelper.dismissCurrent()
    }

    fun showSaveChangesSnackbar(view: View) {
        BaseAnalytics.logEventWithValues(
            R.string.action_category_modem,
            R.string.action_fullscreen_tile,
            R.string.save_changes_item_label
        )

        // Resolves the message text first and passes the resolved string to the builder as the
        // snackbar message.
        with(AppUtils.getStringRes(R.string.save_changes_sending_message2)) {
            SnackbarHelper.Builder(view, 0, this)
                .setImage(R.drawable.device)
                .setDuration(Snackbar.LENGTH_SHORT).show()
        }
    }
}
