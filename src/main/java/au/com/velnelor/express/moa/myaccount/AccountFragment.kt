/*
 * Shows the profile header and routes taps on its rows either to the profile-edit flow or to the
 * login screen. refresh2 observes the customer profile from the view model, binds it, and stores a
 * value taken from the contact address for messaging and analytics. It also watches profileUpdated
 * so that a completed edit triggers a fresh contact fetch. The action listener from onViewCreated
 * picks an EditTextType from the tapped view's tag. It then checks account state to decide between
 * notifyWindowAttached and launchLogin.
 */
package au.com.velnelor.express.moa.myaccount

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.Pref
import au.com.velnelor.express.general.util.StatusCodeParser
import au.com.velnelor.express.moa.account.LoginActivity
import au.com.velnelor.express.moa.analytics.WalkMeAnalytics
import au.com.velnelor.express.moa.analytics.WalkMeAttribute
import au.com.velnelor.express.moa.myaccount.helpers.EditTextType
import au.com.velnelor.express.moa.settings.SettingsAction
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.profile.CustomerProfileDetails
import app.account.callback.AccountResultListener
import app.databinding.ProfileHeadersBinding
import alert.AlertHelper
import app.session2.ProfileCache

/**
 * Header fragment for the signed-in profile; which row was last tapped is remembered in
 * editTextType.
 */
class AccountFragment : ProfileSharedFragment<CustomerProfileDetails, ProfileSharedViewModel, ProfileHeadersBinding>() {
    /**
     * Set only by the action listener from the tapped row's tag; it keeps its previous value when
     * a tap matches no known row.
     */
    var editTextType: EditTextType? = null
        private set

    /**
     * Starts as an empty profile and is replaced whenever onDataReady delivers loaded details.
     */
    var data: CustomerProfileDetails = CustomerProfileDetails()

    /**
     * The login screen is started from the host activity, so its result goes to that activity
     * rather than to this fragment; nothing is launched when there is no host activity.
     */
    private fun launchLogin() {
        val intent: Intent = Intent(getContext(), LoginActivity::class.java)
        intent.putExtra(DataView.Arg.FIRST.name, SettingsAction.NONE)
        intent.putExtra(DataView.Arg.SECOND.name, true)
        getHostActivity<BaseViewActivity<*, *, *>>()?.startActivityForResult(intent, 106)
    }

    override fun onDataReady(data: CustomerProfileDetails) {
        this.data = data
    }

    override fun getLayoutResId(): Int {
        return R.layout.profile_headers
    }

    override fun getLayoutId(): Int {
        return R.string.sub_profile
    }

    fun collapseHeader() {
        binding.setExpanded(false)
    }

    /**
     * Removing observers before adding them stops repeated calls, such as the retry from the error
     * state, from stacking duplicate callbacks on the same LiveData.
     */
    override fun refresh2() {
        val profileData = viewModel.loadCustomerProfile()
        profileData.removeObservers(getViewLifecycleOwner())
        profileData.observe(getViewLifecycleOwner()) { profileDetails: CustomerProfileDetails? ->
            if (profileDetails != null) {
                binding.setProfileDetails(profileDetails)
                binding.executePendingBindings()
                handleResult(profileDetails, this)
                dismissDialogs()
                // The value extracted from the contact address is saved under MESSAGING_POSTCODE
                // and also sent as the POST_CODE attribute.
                val postcode = StatusCodeParser.extractStatusCode(profileDetails.contactAddress)
                Pref.setString(Pref.GeneralKey.MESSAGING_POSTCODE, postcode)
                WalkMeAnalytics.setServiceAttribute(WalkMeAttribute.POST_CODE, postcode)
            }
        }
        viewModel.profileUpdated.removeObservers(viewLifecycleOwner)
        viewModel.profileUpdated.observe(
            viewLifecycleOwner
        ) { result: Boolean? ->
            if (viewModel.isTrue(viewModel.profileUpdated)) {
                viewModel.profileUpdated.setValue(false)
                viewModel.fetchContactData(
                    ProfileCache.getContactId(), Service.getServiceId(),
                    viewModel.loadCustomerProfile(), true
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setClickListener(
            View.OnClickListener { v: View -> launchLogin() })
        // Logged-in accounts that are not auto accounts get a blank heading; every other state
        // shows the placeholder text.
        if (MyAccountAuth.isLoggedIn()
            && !AutoAccountAuth.isAutoAccount()
        ) binding.setHeading(" ")
        else {
            binding.setHeading(AccountResultListener.placeholderText)
            binding.executePendingBindings()
        }
        // The header starts expanded only for auto accounts.
        binding.setExpanded(
            AutoAccountAuth.isAutoAccount()
        )
        binding.setActionListener(View.OnClickListener { v: View? ->
            if (isErrorShown()
            ) refresh2()
            else {
                // The safe cast yields null when the tag is missing or is not an Int; no branch
                // then matches, so editTextType stays unchanged.
                val resId = v!!.getTag(R.string.event_label) as? Int
                when (resId) {
                    R.id.number -> {
                        BaseAnalytics.logEventWithValues(
                            R.string.event_category_profile,
                            2131953348, R.string.event_label_manage_contact_number
                        )
                        editTextType = EditTextType.CONTACT_NUMBER
                    }

                    R.id.email -> {
                        BaseAnalytics.logEventWithValues(
                            R.string.event_category_profile,
                            2131953348, R.string.event_label_edit_email_click
                        )
                        editTextType = EditTextType.CONTACT_EMAIL
                    }

                    R.id.address -> {
                        BaseAnalytics.logEventWithValues(
                            R.string.event_category_profile,
                            2131953348, R.string.event_label_manage_address
                        )
                        editTextType = EditTextType.ADDRESS
                    }

                    // This branch only asks for confirmation before opening the terms URL in a
                    // browser, and returns early so it never reaches the login check below.
                    R.id.fetch -> {
                        val context = safeContext
                        if (context != null) {
                            AlertHelper.AlertBuilder(context)
                                .setTitle(R.string.browser_launch)
                                .setMessage(R.string.browser_open_url)
                                .setPositiveButton(R.string.action_continue) { dialog: DialogInterface?, which: Int ->
                                    AppUtils.openUrl(context, AppUtils.getStringRes(R.string.mo_terms_url))
                                    BaseAnalytics.logEventWithValues(
                                        R.string.event_category_btm_addr,
                                        R.string.event_action_click_link,
                                        R.string.action_continue
                                    )
                                }
                                .setNegativeButton(R.string.action_cancel)
                                .setPopupCallback(BaseAnalytics.popupCallback(R.string.event_category_btm_addr))
                                .show()
                        }
                        return@OnClickListener
                    }
                }
                // Example: with payments enabled on a non-auto account, tapping the email row sets
                // CONTACT_EMAIL and calls notifyWindowAttached; on an auto account, the same tap
                // opens login.
                if (MyAccountAuth.isPaymentEnabled()
                    && !AutoAccountAuth.isAutoAccount()
                ) this.notifyWindowAttached() else launchLogin()
            }
        })
    }

    override fun getDefaultMessage(): Int {
        return R.string.sub_profile
    }

    companion object {
        @JvmStatic
        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
    }
}
