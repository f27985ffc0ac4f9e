/*
 * Shows snackbar notices about verifying the login email. Each state is a constant with its own
 * showNotification, and repeats are limited by preference flags and a stored timestamp.
 * showVerificationNotice picks a state only when payment is enabled and the email-changed flag is
 * set: TO_VERIFY until it has been shown, then NOT_VERIFIED while the profile reports verification
 * pending. resetNotificationState sets the changed flag, clears the shown flags and pushes the
 * next NOT_VERIFIED time forward, so the cycle starts over.
 */
package au.com.velnelor.express.moa.myaccount.helpers

import android.view.View
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.SnackbarHelper
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.portal.express.mobileapi.model.profile.LoginProfileDetails
import au.com.velnelor.express.general.util.Pref as GeneralPref

enum class VerificationNotificationHelper {
    TO_VERIFY {
        override fun showNotification(view: View) {

            // Shown at most once per reset. It also pushes the earliest NOT_VERIFIED time to now
            // plus delay, so a reminder does not follow straight away.
            if (!GeneralPref.getBoolean(Pref.Key.PROFILE_EMAIL_TO_VERIFY_SHOWN)) {
                SnackbarHelper.Builder(
                    view, R.string.message_email_verification_title,
                    R.string.message_email_to_verify
                ).show()

                GeneralPref.setBoolean(Pref.Key.PROFILE_EMAIL_TO_VERIFY_SHOWN, true)
                GeneralPref.setLong(Pref.Key.PROFILE_EMAIL_NOT_VERIFIED_SHOWN_DELAY,
                    System.currentTimeMillis() + delay)

                BaseAnalytics.logEventWithValues(
                    2131953457,
                    2131953345,
                    2131953949
                )
            }
        }
    },

    NOT_VERIFIED {
        override fun showNotification(view: View) {
            val currentTime = System.currentTimeMillis()
            // The comparison is strict. With a delay of 1000 ms and a stored time of 6000, a
            // refresh at 6000 shows nothing, while one at 6001 shows the reminder and moves the
            // time to 7001.
            if (currentTime > GeneralPref.getLong(Pref.Key.PROFILE_EMAIL_NOT_VERIFIED_SHOWN_DELAY)) {
                SnackbarHelper.Builder(
                    view, R.string.message_email_verification_title,
                    R.string.message_email_not_verified
                ).show()

                GeneralPref.setLong(Pref.Key.PROFILE_EMAIL_NOT_VERIFIED_SHOWN_DELAY,
                    System.currentTimeMillis() + delay)
            }
        }
    },

    VERIFIED {
        override fun showNotification(view: View) {

            // Shown once until resetNotificationState clears the flag.
            if (!GeneralPref.getBoolean(Pref.Key.PROFILE_EMAIL_VERIFIED_SHOWN)) {
                SnackbarHelper.Builder(
                    view, R.string.message_email_verification_title,
                    R.string.message_email_verified
                ).show()

                GeneralPref.setBoolean(Pref.Key.PROFILE_EMAIL_VERIFIED_SHOWN, true)
                BaseAnalytics.logEventWithValues(
                    2131953457,
                    2131953345,
                    2131953950
                )
            }
        }
    };

    abstract fun showNotification(view: View)

    companion object {
        // Read from an integer resource once and reused; it is added to currentTimeMillis, so it
        // counts milliseconds.
        private val NOTIFICATION_DELAY = AppUtils.getInteger(R.integer.email_not_verified_delay)

        val delay: Int
            get() = NOTIFICATION_DELAY

        @JvmStatic
        fun resetNotificationState() {
            // All four preferences are written together, so the next qualifying refresh starts
            // again with TO_VERIFY.
            GeneralPref.setBoolean(Pref.Key.PROFILE_EMAIL_HAS_CHANGED, true)
            GeneralPref.setBoolean(Pref.Key.PROFILE_EMAIL_VERIFIED_SHOWN, false)
            GeneralPref.setBoolean(Pref.Key.PROFILE_EMAIL_TO_VERIFY_SHOWN, false)
            GeneralPref.setLong(Pref.Key.PROFILE_EMAIL_NOT_VERIFIED_SHOWN_DELAY,
                System.currentTimeMillis() + delay)
        }

        @JvmStatic
        fun showVerificationNotice(data: LoginProfileDetails, rootView: View) {

            val enabled = MyAccountAuth.isPaymentEnabled()
            val emailChanged = GeneralPref.getBoolean(Pref.Key.PROFILE_EMAIL_HAS_CHANGED)

            // If either check fails, nothing is shown and no preference changes.
            if (enabled && emailChanged) {

                // The when has no else branch, so once TO_VERIFY has been shown and the profile no
                // longer reports pending verification, no notice appears.
                when {
                    !GeneralPref.getBoolean(Pref.Key.PROFILE_EMAIL_TO_VERIFY_SHOWN) -> {
                        TO_VERIFY.showNotification(rootView)
                    }
                    // Pending state comes from the loaded profile data, while the other conditions
                    // come from stored preferences.
                    data.isLoginEmailPendingVerfication -> {
                        NOT_VERIFIED.showNotification(rootView)
                    }
                }
            }
        }
    }
}
