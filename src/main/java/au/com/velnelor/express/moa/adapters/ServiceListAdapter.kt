/*
 * Renders linked services as rows in a RecyclerView, with footer rows for loading and error
 * states, and keeps them in step with local broadcasts about service switching, nickname changes
 * and eSIM completion. getItemViewType maps each item to a Type, onCreateViewHolder inflates the
 * row or footer layout, and bindItem fills a row through bindContentDescription, bindServiceStatus
 * and bindServiceName before wiring its tap. A tap opens either the nickname dialog or
 * handleItemClick, depending on nicknameMode. The switching flag is shared by the broadcast
 * receiver and the click path: it is set when a switch starts and blocks further row taps until
 * another registered broadcast arrives.
 */
package au.com.velnelor.express.moa.adapters

import alert.AlertHelper
import app.databinding.NicknameEditBinding
import app.databinding.ProgressStateBinding
import app.databinding.ToggleFlagBinding
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.logging.CollectionUtils
import app.session.AppSession
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ItemViewHolder
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.TextFormatter
import au.com.velnelor.express.moa.bill.MultiServiceCategory
import au.com.velnelor.express.moa.model.PlanVariant
import au.com.velnelor.express.moa.model.SuspensionReason
import au.com.velnelor.express.moa.onboarding.PendingServicesUI
import au.com.velnelor.express.moa.onboarding.esim.EsimActivity
import au.com.velnelor.express.moa.serviceswitcher.ServiceSelectionUtil.ScreenInfo
import au.com.velnelor.express.moa.tmo.TmoOrderHelper
import au.com.velnelor.express.general.util.CmsKey as Key
import au.com.velnelor.express.moa.util.CustomerType
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.moa.widget.AppWidgetHelper
import au.com.velnelor.portal.express.mobileapi.model.account.ServiceInfo
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceCategory
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceStatus
import au.com.velnelor.portal.express.mobileapi.model.common.ServiceType
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService
import network.AccessibilityTextUtil
import swipe.BaseRecyclerAdapter
import swipe.PageClickListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ServiceListAdapter @JvmOverloads constructor(
    context: Context?,
    linkedServiceList: List<LinkedService>?,
    private val nicknameSaveListener: PageClickListener<ServiceInfo>? = null,
    private val screenInfo: ScreenInfo = ScreenInfo.FULL_SCREEN,
    private val orderChangeListener: View.OnClickListener? = null
) : BaseRecyclerAdapter<LinkedService, ViewDataBinding, RecyclerView.ViewHolder>(context, linkedServiceList) {

    /**
     * When true, a row tap opens the nickname dialog instead of switching service. setNicknameMode
     * changes it and rebinds every row.
     */
    private var nicknameMode = false /* false means [Switch My Service] mode */
    /**
     * Set true by the switchstart broadcast and cleared by namechange, switchfinish or
     * switchservice, but not by esim_success. While it is true, handleItemClick ignores taps.
     */
    private var switching: Boolean = false
    /**
     * Attached in bindItem only to footer rows whose binding has enabled set, which
     * onCreateViewHolder does only for FOOTER_ERROR.
     */
    private var footerListener: View.OnClickListener? = null

    /**
     * Every branch ends in a full rebind except switchstart, which only raises the flag, so the
     * row already showing its switching state is not redrawn.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "android.intent.action.switchstart" -> switching = true
                "android.intent.action.esim_success" -> refresh()
                else -> {
                    // This branch covers namechange, switchfinish and switchservice.
                    switching = false
                    refresh()
                }
            }
        }
    }

    /**
     * Registration happens at construction, so a null context throws here through context!!. The
     * receiver is removed in onDetachedFromRecyclerView.
     */
    init {
        val filter = IntentFilter()
        filter.addAction("android.intent.action.namechange")
        filter.addAction("android.intent.action.switchfinish")
        filter.addAction("android.intent.action.switchservice")
        filter.addAction("android.intent.action.switchstart")
        filter.addAction("android.intent.action.esim_success")
        LocalBroadcastManager.getInstance(context!!).registerReceiver(receiver, filter)
    }

    /**
     * Forwards the RecyclerView itself as the clicked view to orderChangeListener. Nothing happens
     * when no listener was given.
     */
    override fun saveOrder(list: RecyclerView?, holder: RecyclerView.ViewHolder?) {
        orderChangeListener?.onClick(list)
    }

    override fun getItemViewType(position: Int): Int {
        // The service id chooses the view type by enum name. An id of exactly "FOOTER_ERROR" gives
        // ordinal 2 and a footer row, while any other id, including null, gives DATA (0).
        return Type.ordinalOf(items[position]!!.serviceId)
    }

    /**
     * Reports no header rows.
     */
    override fun getHeaderCount(): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        var binding: ViewDataBinding
        // viewType is the Type ordinal returned by getItemViewType, so indexing values() turns it
        // back into the enum.
        when (Type.values()[viewType]) {
            Type.FOOTER_LOADER, Type.FOOTER_ERROR -> {
                // Both footer types share one layout. Its enabled flag is true only for
                // FOOTER_ERROR, and bindItem reads that flag to decide whether to attach
                // footerListener.
                binding = DataBindingUtil.inflate(inflater, R.layout.service_list_footer, parent, false)
                (binding as ToggleFlagBinding).enabled = Type.FOOTER_ERROR == Type.values()[viewType]
            }
            Type.DATA -> {
                binding = DataBindingUtil.inflate(inflater, R.layout.service_list_row, parent, false)
            }
        }
        return ItemViewHolder(binding.root)
    }

    /**
     * Unregisters the broadcast receiver when the adapter is detached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(receiver)
        }
    }

    /**
     * A null item leaves the view unbound. Data rows and footer rows are told apart by the
     * concrete binding class, not by the view type.
     */
    override fun bindItem(viewDataBinding: ViewDataBinding?, it: LinkedService?, position: Int) {

        if (it == null) {
            return
        }

        if (viewDataBinding is ProgressStateBinding) {

            val networkTechnology = it.networkTechnology
            val orderId = it.orderId
            val productType = it.productType
            // isTrackable and hasEmptyOrderId are worked out once here and shared by the status
            // binding and the tap handler.
            val isTrackable = MultiServiceUtil.isEligibleService(networkTechnology, it.serviceCategory.name)
            val hasEmptyOrderId = MultiServiceUtil.isOrderIdEmpty(orderId)

            with(viewDataBinding) {
                isElite = it.eliteCustomer
                // Only a pending broadband bundle on HFC or resale technology counts as pending
                // broadband here.
                isPendingBroadband = MultiServiceUtil.isHfcOrResale(networkTechnology) && MultiServiceUtil.isPendingBroadbandBundle(it)
                isNicknameMode = nicknameMode
                iconView.setImageResource(MultiServiceUtil.getServiceIconResId(it))
                isSuspended = it.serviceStatus == ServiceStatus.SUSPENDED

                // LNS maps to the loss-or-stolen text, VOL and DEFPER both map to the
                // voluntary-default text, and any other reason clears the title.
                titleValue.setText(when (SuspensionReason.matches(it.suspensionReason)) {
                    SuspensionReason.LNS -> AppUtils.getStringRes(R.string.loss_stolen)
                    SuspensionReason.VOL, SuspensionReason.DEFPER -> AppUtils.getStringRes(R.string.voluntary_default)
                    else -> null
                })

                bindContentDescription(this, it)

                // Runs before the tap wiring because the PendingServicesUI it returns is captured
                // by the click lambda below.
                val pendingServiceUI = bindServiceStatus(it, hasEmptyOrderId, isTrackable, this, productType, orderId)

                when {
                    // In the widget, only the row whose id matches the widget's stored service is
                    // marked. With no stored service the flag is left alone, and a non-matching
                    // row is hidden only while loading, otherwise it keeps its current value.
                    screenInfo == ScreenInfo.WIDGET -> {
                        when {
                            AppWidgetHelper.getLinkedService() == null -> {
                                // do nothing
                            }
                            it.serviceId == AppWidgetHelper.getLinkedService()!!.serviceId -> {
                                setVisible(true)
                            }
                            isLoading -> {
                                setVisible(false)
                            }
                        }
                    }

                    // Other screens, except the linked-services view, mark the service that is
                    // currently active. They do so only when a customer exists.
                    screenInfo != ScreenInfo.LINKED_SERVICES_VIEW -> {
                        setVisible(null != Service.getCustomer() &&  Service.getServiceId() == it.serviceId)
                    }
                }

                // Cleared on every bind so a recycled row does not keep the progress state set by
                // startSwitch.
                isSwitching = false

                when {
                    // Linked-services and bill screens are display only, as are rows whose binding
                    // reports isComplete. These rows get no tap handling.
                    screenInfo == ScreenInfo.LINKED_SERVICES_VIEW || screenInfo == ScreenInfo.LINKED_SERVICES_BILL || isComplete -> {
                        itemLayout.isClickable = false
                        itemLayout.isEnabled = false
                    }
                    else -> {
                        itemLayout.isClickable = true
                        itemLayout.isEnabled = true
                        // The lambda reads nicknameMode when the tap happens, not when the row was
                        // bound. It uses the item and pendingServiceUI captured from this bind.
                        itemLayout.setOnClickListener { v ->
                            if (nicknameMode) {
                                showNicknameDialog(v, it)
                            } else {
                                handleItemClick(it, this, productType, isTrackable, hasEmptyOrderId, pendingServiceUI)
                            }
                        }
                    }
                }
            }

            // Sets the row's name and plan text. It also picks the accessibility description from
            // the binding's isLoading and isError flags.
            bindServiceName(viewDataBinding, it)

        } else if (viewDataBinding is ToggleFlagBinding) {
            with(viewDataBinding) {
                // A footer whose enabled flag is false, or any footer when no listener has been
                // set, gets no click handler.
                if (enabled && null != footerListener) {
                    root.setOnClickListener(footerListener)
                }
            }

        }
    }

    /**
     * Rebinds every row, because broadcasts do not say which service changed.
     */
    private fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Pending bundles take one of three routes: the eSIM flow, order tracking, or an information
     * alert. Other services switch only for a logged-in user. The widget selection and the final
     * analytics event run after any of these paths.
     */
    private fun handleItemClick(it: LinkedService, viewDataBinding: ProgressStateBinding, productType: String,
                                isTrackable: Boolean, hasEmptyOrderId: Boolean, pendingServiceUI: PendingServicesUI) {
        // During a switch the whole tap is dropped, including the widget update and analytics.
        if (!switching) {
            if (MultiServiceUtil.isPendingBroadbandBundle(it)) {
                val context = viewDataBinding.root.context
                // A pending eSIM bundle opens EsimActivity only while it is not yet completed. A
                // completed one does nothing here apart from the steps after this block.
                if (MultiServiceUtil.isEsimPlan(it)) {
                    if (!MultiServiceUtil.isEsimCompleted(it)) {
                        openEsim(viewDataBinding.root.context, it)
                    }
                } else if (!hasEmptyOrderId && isTrackable) {
                    BaseAnalytics.logEventWithLabel(2131953430, R.string.analytics_action_flow, AppUtils.getStringRes(R.string.analytics_switch_service_track_order, productType))
                    TmoOrderHelper.openTrackMyOrder(it, pendingServiceUI, context)
                } else {
                    // This is the fallback for pending bundles that cannot be tracked.
                    AlertHelper.showAlert(context, R.string.installation_in_progress, R.string.bundle_plan_being_set_up)
                }
            } else if (MyAccountAuth.isLoggedIn()) {
                BaseAnalytics.logEventWithLabel(2131953430, R.string.analytics_action_flow, productType)
                startSwitch(viewDataBinding, it)
            }

            // The widget remembers the tapped service whichever branch ran above.
            if (screenInfo == ScreenInfo.WIDGET) {
                AppWidgetHelper.setLinkedService(it)
            }
            BaseAnalytics.logEventWithLabel(2131953431, R.string.analytics_action_flow, it.productType)
        }
    }

    /**
     * Shows the row's progress state, then broadcasts switchstart. The adapter's own receiver
     * picks this up and sets switching, which blocks further taps. The extras carry the service
     * under FIRST and a flag under SECOND telling whether the tap came from the widget.
     */
    private fun startSwitch(viewDataBinding: ProgressStateBinding, it: LinkedService) {
        with(viewDataBinding) {
            isSwitching = true
            LocalBroadcastManager.getInstance(AppSession.getContext()).sendBroadcast(Intent("android.intent.action.switchstart")
                    .putExtra(DataView.Arg.FIRST.name, it)
                    .putExtra(DataView.Arg.SECOND.name, screenInfo == ScreenInfo.WIDGET))
        }
    }

    /**
     * Returns the PendingServicesUI for this service so the tap handler can pass it to order
     * tracking. It is built for every row, pending or not.
     */
    private fun bindServiceStatus(it: LinkedService, hasEmptyOrderId: Boolean, isTrackable: Boolean, viewDataBinding: ProgressStateBinding, productType: String?, orderId: String?): PendingServicesUI {
        val pendingServiceUI = PendingServicesUI.PENDING_HFC.forLinkedService(it)
        val isEsimPlan = MultiServiceUtil.isEsimPlan(it)
        // Detail, icon and layout defaults are reset first because rows are recycled. Removing
        // ALIGN_PARENT_END undoes the rule a completed-eSIM row adds further down.
        viewDataBinding.isDetailVisible = false
        viewDataBinding.isIconVisible = true
        (viewDataBinding.contentLayout.layoutParams as? RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.ALIGN_PARENT_END)
        viewDataBinding.contentLayout.requestLayout()

        if (MultiServiceUtil.isPendingBroadbandBundle(it)) {
            viewDataBinding.isDetailVisible = true

            // This branch is for trackable orders that are not eSIM plans.
            if (!hasEmptyOrderId && isTrackable && !isEsimPlan) {

                viewDataBinding.isIconVisible = true
                // Later setImageResource calls win, so a home-phone or prepaid product type
                // overrides both the pending icon and the home-wireless icon.
                viewDataBinding.iconView.setImageResource(pendingServiceUI.icon)

                if (MultiServiceCategory.HOME_WIRELESS.serviceCategory == it.serviceCategory) {
                    viewDataBinding.iconView.setImageResource(R.drawable.ic_broadband_19_4)
                }
                if (productType == AppUtils.getStringRes(R.string.home_fone)) {
                    viewDataBinding.iconView.setImageResource(R.drawable.ic_home_phone_19)
                } else if (productType == AppUtils.getStringRes(R.string.prepaid_section_header)) {
                    viewDataBinding.iconView.setImageResource(R.drawable.ic_prepaidico_19_4)
                }

                // Mobile services show their formatted number. Others show a description built
                // from the order id.
                val progressText = if (MultiServiceUtil.isMobileCategory(it.serviceCategory.name)) TextFormatter.formatPhoneNumber(it.serviceId) else AppUtils.getStringRes(R.string.switchservice_order_number_description, orderId)
                viewDataBinding.nameText.text = progressText

            } else if (isEsimPlan) {

                // A completed eSIM hides the icon and aligns the content to the parent's end. The
                // reset at the top of this method undoes that alignment on the next bind.
                if (MultiServiceUtil.isEsimCompleted(it)) {
                    viewDataBinding.isIconVisible = false
                    viewDataBinding.statusText = AppUtils.getStringRes(R.string.esim_completed_bundle)
                    val planView = viewDataBinding.contentLayout
                    val params = planView.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ALIGN_PARENT_END)
                    planView.layoutParams = params
                } else {
                    viewDataBinding.isIconVisible = true
                    viewDataBinding.statusText = AppUtils.getStringRes(R.string.esim_you_can_still_opt_in)
                }

                viewDataBinding.iconView.setImageResource(R.drawable.ic_os_esim_20)
            }
        }
        return pendingServiceUI
    }

    /**
     * A pending bundle takes priority over the prepaid or postpaid wording. Any other type leaves
     * the icon's existing description as it is.
     */
    private fun bindContentDescription(viewDataBinding: ProgressStateBinding, it: LinkedService) {
        val resultId: Int = if (MultiServiceUtil.isPendingBroadbandBundle(it)) R.string.installation_in_progress
        else if (it.serviceType == ServiceType.PREPAID) R.string.prepaid_section_header
        else if (it.serviceType == ServiceType.POSTPAID) R.string.postpaid_section_header
        else 0

        if (resultId != 0) {
            viewDataBinding.iconView.contentDescription = AppUtils.getStringRes(resultId)
        }
    }

    /**
     * The activity receives the service under the SECOND key.
     */
    private fun openEsim(context: Context, it: LinkedService) {
        val intent = Intent(context, EsimActivity::class.java).putExtra(DataView.Arg.SECOND.name, it)
        context.startActivity(intent)
    }

    /**
     * The entered name is handed to nicknameSaveListener as a ServiceInfo. The dialog itself
     * stores nothing.
     */
    private fun showNicknameDialog(v: View, it: LinkedService) {
        BaseAnalytics.logEventWithValues(R.string.analytics_category_serviceswitcher, R.string.analytics_action_flow, R.string.analytics_label_nickname_flow)

        val layoutInflater = LayoutInflater.from(v.context)
        val binding = DataBindingUtil.inflate<NicknameEditBinding>(layoutInflater, R.layout.dialog_nickname_modify, null, true)

        var displayString: String? = MultiServiceUtil.getDisplayProductType(it)
        val accessibilityDisplayString: String

        // 5G wireless broadband and Fetch TV rows show their display product type. Every other
        // service shows its formatted number, and its spoken text is built from the raw service
        // id.
        if (it.serviceCategory == ServiceCategory.FIVE_G_WIRELESS_BROADBAND || it.serviceCategory == ServiceCategory.FETCH_TV) {
            accessibilityDisplayString = AppUtils.getStringRes(2131951658, displayString)
        } else {
            accessibilityDisplayString = AppUtils.getStringRes(2131951658, it.serviceId)
            displayString = TextFormatter.formatPhoneNumber(it.serviceId)
        }

        with(binding) {
            descriptionView.text = displayString
            descriptionView.contentDescription = accessibilityDisplayString
            iconView.setImageResource(MultiServiceUtil.getServiceIconResId(it))
        }

        // Confirm starts disabled. Only the edit-text listener below enables it, once
        // shouldSuppressError accepts the text.
        binding.confirmButton.isEnabled = false
        val dialog = AlertDialog.Builder(v.context)
                .setView(binding.root)
                .setCancelable(true)
                .show()

        // The dialog is dismissed before saving. Without a nicknameSaveListener the entered name
        // is dropped.
        binding.confirmButton.setOnClickListener { _ ->
            BaseAnalytics.logEventWithValues(R.string.analytics_category_serviceswitcher, 2131953209, R.string.analytics_label_nickname_flow_confirm)
            dialog.dismiss()
            if (nicknameSaveListener != null) {
                val info = ServiceInfo()
                info.serviceId = it.serviceId
                info.serviceName = binding.nicknameEditText.text.toString()
                nicknameSaveListener.onPageClick(info)
            }
        }

        // Tapping the title closes the dialog without saving.
        binding.titleView.setOnClickListener {
            dialog.dismiss()
        }

        binding.nicknameEditText.setListener { text, _ -> binding.confirmButton.isEnabled = text.shouldSuppressError() }
    }

    /**
     * The name comes from the stored nickname first, then the service's own serviceName, then a
     * fallback based on the category. Business customers, and services outside 5G wireless and
     * Fetch TV, also get a plan label.
     */
    private fun bindServiceName(viewDataBinding: ProgressStateBinding, it: LinkedService) {
        var customName: String? = MultiServiceUtil.getServiceName(it.serviceId)
        // Made visible first because later branches may hide it, and the row could have been
        // hidden on an earlier bind.
        viewDataBinding.statusView.visibility = View.VISIBLE

        if (customName.isNullOrBlank()) {
            customName = it.serviceName

            if (!customName.isNullOrBlank()) {
                // Stores the service's own name so the next bind finds it through getServiceName.
                MultiServiceUtil.setServiceName(it.serviceId, customName)
            }
        }

        if (customName.isNullOrBlank()) {
            // With no name available, Fetch TV falls back to the CMS product-type value and 5G
            // wireless falls back to productType. In both cases the plan line stays only for
            // business customers.
            if (it.serviceCategory == ServiceCategory.FIVE_G_WIRELESS_BROADBAND || it.serviceCategory == ServiceCategory.FETCH_TV) {
                viewDataBinding.nameText.text = if (it.serviceCategory == ServiceCategory.FETCH_TV) CMS.getValue(Key.FETCH_PRODUCT_TYPE) else it.productType
                if (CustomerType.Business.type == it.customerType) {
                    viewDataBinding.statusView.text = buildPlanLabel(it)
                } else {
                    viewDataBinding.statusView.visibility = View.GONE
                }
            } else {
                // All other services fall back to the formatted number, with the plan label as
                // status text and spoken text.
                viewDataBinding.nameText.text = TextFormatter.formatPhoneNumber(it.serviceId)
                viewDataBinding.statusView.text = buildPlanLabel(it)
                viewDataBinding.statusView.contentDescription = AccessibilityTextUtil.format(buildPlanLabel(it))
            }
        } else {
            viewDataBinding.nameText.text = customName

            if (it.serviceCategory == ServiceCategory.FIVE_G_WIRELESS_BROADBAND || it.serviceCategory == ServiceCategory.FETCH_TV) {
                if (CustomerType.Business.type == it.customerType) {
                    viewDataBinding.statusView.text = buildPlanLabel(it)
                } else {
                    viewDataBinding.statusView.visibility = View.GONE
                }
            } else {
                viewDataBinding.statusView.text = buildPlanLabel(it)
                viewDataBinding.statusView.contentDescription = AccessibilityTextUtil.format(buildPlanLabel(it))
            }
        }

        when {
            // While loading, descriptions are left alone. A visible status without error describes
            // the status line, and a hidden status puts the description on the name instead.
            viewDataBinding.isLoading -> {
            }
            viewDataBinding.statusView.visibility == View.VISIBLE && !viewDataBinding.isError -> {
                viewDataBinding.statusView.contentDescription = AppUtils.getStringRes(R.string.a11y_switchable_account, AccessibilityTextUtil.format(buildPlanLabel(it)))
            }
            viewDataBinding.statusView.visibility == View.GONE -> {
                viewDataBinding.nameText.contentDescription = AppUtils.getStringRes(R.string.a11y_switchable_account, viewDataBinding.nameText.text)
            }
        }
    }

    /**
     * Non-business customers, prepaid services and pending bundles get only the variant label.
     * Business parent or primary plans get the plan name followed by the primary label. A Business
     * Connect SIM gets the plan name alone. Other business services get the Fetch text for Fetch
     * TV, the bare plan name for postpaid mobile, and otherwise the plan name followed by the
     * variant label.
     */
    private fun buildPlanLabel(it: LinkedService): String {
        // A null planName is treated as empty, so the label never contains "null".
        val status: String = TextFormatter.removeParentheses(it.planName ?: "")

        return when {
            CustomerType.Business.type != it.customerType || it.serviceType == ServiceType.PREPAID || MultiServiceUtil.isPendingBroadbandBundle(it) -> planVariantLabel(it)
            else -> when {
                PlanVariant.PARENT == PlanVariant.matches(it.planVariant) || PlanVariant.BUSINESS_CONNECT_PRIMARY == PlanVariant.matches(it.planVariant) -> "$status ${AppUtils.getStringRes(R.string.nav_menu_sim_activation_family_postpaid_primary)}"
                PlanVariant.BUSINESS_CONNECT_SIM == PlanVariant.matches(it.planVariant) -> status
                else -> when {
                    it.serviceCategory == ServiceCategory.FETCH_TV -> AppUtils.getStringRes(R.string.nav_menu_sim_activation_fetch)
                    it.serviceType != ServiceType.POSTPAID || it.serviceCategory != ServiceCategory.MOBILE_SERVICE -> "$status ${planVariantLabel(it)}"
                    else -> status
                }
            }
        }
    }

    /**
     * Variants that match none of these fall back to the service's productType.
     */
    private fun planVariantLabel(it: LinkedService): String = when (PlanVariant.matches(it.planVariant)) {
        PlanVariant.PARENT, PlanVariant.BUSINESS_CONNECT_PRIMARY -> AppUtils.getStringRes(R.string.nav_menu_sim_activation_family_postpaid_primary)
        PlanVariant.BUSINESS_CONNECT_SIM -> AppUtils.getStringRes(R.string.nav_menu_sim_activation_smb_sim)
        PlanVariant.CHILD -> AppUtils.getStringRes(R.string.nav_menu_sim_activation_family_postpaid)
        PlanVariant.COMPANION -> AppUtils.getStringRes(R.string.nav_menu_sim_activation_family_postpaid_kid)
        PlanVariant.COMPANION_TEAM -> AppUtils.getStringRes(R.string.nav_menu_sim_activation_smb_team)
        else -> it.productType
    }

    /**
     * Rebinds every row so each tap handler reads the new mode and isNicknameMode updates.
     */
    fun setNicknameMode(mode: Boolean) {
        nicknameMode = mode
        notifyDataSetChanged()
    }

    /**
     * It takes effect on the next bind of a footer row, since existing rows are not refreshed
     * here.
     */
    fun setFooterListener(footerListener: View.OnClickListener) {
        this.footerListener = footerListener
    }

    /**
     * Ordinals double as RecyclerView view types. getItemViewType and onCreateViewHolder both use
     * this enum, so they stay consistent with each other.
     */
    enum class Type {
        DATA, FOOTER_LOADER, FOOTER_ERROR;

        companion object {
            fun ordinalOf(s: String?): Int {
                // Matching is an exact, case-sensitive comparison with the enum name. When nothing
                // matches, DATA is returned.
                return CollectionUtils.findFirst(Type.values().toList()) { it.name == s }?.ordinal ?: DATA.ordinal
            }
        }
    }
}
