/*
 * Runs the donate-data flow by reacting to its fragments' attach, visible and detach callbacks,
 * rather than letting the fragments navigate themselves. The start fragment comes from the first
 * argument, and the info fragment is used when none is given. Attaching the donate fragment
 * launches login with request 101: a 101 result runs its eligibility check, and any other result
 * finishes. Once visible, the donate fragment is replaced by the thanks fragment. That fragment
 * shares the donated value on attach, opens a confirmation video when visible and, on detach,
 * enables the recurring reminder and finishes with result 203.
 */
package au.com.velnelor.express.moa.donate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.Service
import app.donate.DonateInfoFragment
import app.donate.DonateReminder
import fragments.AppBaseActivity
import app.logging.Logger

class DonateActivity : AppBaseActivity() {

    override fun getTitleResId(): Int = 0

    val actionBarTitleRes: Int
        get() = R.string.action_bar_auth

    enum class StartPoint {
        DONATION,
        INFO
    }

    /**
     * Only a ResultFragment gets the default back handling. Any other screen closes the activity,
     * and leaving from the thanks screen reports result 202.
     */
    override fun onBackPressed() {
        (currentFragment).let {
            when (it) {
                is ResultFragment -> super.onBackPressed()
                else -> {
                    if (it is DonateThanksFragment) setResult(202)
                    finish()
                }
            }
        }
    }

    public override fun onFragmentDetached(fragment: Fragment) {
        // Detaching the donate fragment goes through the same back handling, so it finishes the
        // activity unless a ResultFragment is current.
        when (fragment) {
            is DonateFragment -> onBackPressed()
            is DonateThanksFragment -> {
                // The customer chose to be reminded: the donate data reminder runs from now on.
                au.com.velnelor.express.general.util.Pref.setBoolean(au.com.velnelor.express.moa.util.Pref.Key.DONATE_DATA_REMINDER_RECURRING, true)
                setResult(203)
                finish()
            }
        }
    }

    /**
     * An attached fragment of any type not listed here closes the flow through onBackPressed.
     */
    public override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is DonateInfoFragment -> {
                replaceFragment(DonateFragment())
            }
            is DonateFragment -> {
                startActivityForResultWithArgs(101, LoginActivity::class.java)
            }
            is DonateThanksFragment -> {
                shareDonation(fragment.donatedValue)
            }
            else -> onBackPressed()
        }
    }

    override fun onFragmentVisible(fragment: Fragment) {
        when (fragment) {
            is DonateInfoFragment -> {
                // The URL depends on whether the service is prepaid, and it is logged to analytics
                // before it is opened.
                val url = CMS.getValue(if (Service.isPrepaid()) CmsKey.DONATE_DATA_PREPAID_BUTTON_URL else CmsKey.DONATE_DATA_POSTPAID_BUTTON_URL)
                BaseAnalytics.logEventWithLabel(R.string.interaction_donate, R.string.interaction_click_here, url)
                AppUtils.openUrl(this, url)
            }
            is DonateFragment -> {
                // The thanks fragment is built from the donate fragment's account name and
                // remaining text, plus the current reminder count.
                replaceFragment(DonateThanksFragment.newInstance(fragment.accountName, fragment.remainingText, DonateReminder.count))
            }
            is DonateThanksFragment -> {
                // Any failure to start the viewer, such as no app handling the URI, is only
                // logged, and the thanks screen stays open.
                try {
                    startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(CMS.getValue(CmsKey.DONATE_DATA_CONFIRMATION_VIDEO)))
                )
                } catch (e: Exception) {
                    Logger.logInfo("Invalid Video URL")
                }
            }
            else -> super.onFragmentVisible(fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = when ((getArgument(DataView.Arg.FIRST) as StartPoint?) ?: StartPoint.INFO) {
            StartPoint.DONATION -> DonateFragment()
            StartPoint.INFO -> DonateInfoFragment()
        }

        replaceFragment(fragment)
    }

    private fun shareDonation(donatedValue: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        val title = CMS.getValue(CmsKey.DONATE_DATA_SHARE_TITLE)

        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        val text = String.format(CMS.getValue(CmsKey.DONATE_DATA_SHARE_TEXT), donatedValue)

        sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(sharingIntent, AppUtils.getStringRes(R.string.share_via)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            101 -> {
                when (resultCode) {
                    // Only result code 101 from login keeps the flow going; a cancel or any other
                    // code finishes the activity.
                    101 -> {
                        val fragment = currentFragment as? DonateFragment
                        fragment?.checkEligibility()
                    }
                    else -> finish()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
