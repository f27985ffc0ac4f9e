/*
 * Shows a confirmation screen for the chosen flex plan and sends the user on to either a terms
 * screen or a card-entry screen. onViewCreated fills the header binding from navigation args,
 * using either the legacy data (crimson model plus auto recharge response) or the newer data
 * (autoRecharge plus rechargeModel). It also sets flexStatus and autoRechargeStatus. Both click
 * handlers send these two values with their analytics event and pass them into the navigation
 * actions. Navigation only happens once flexStatus is non-null, so it depends on onViewCreated
 * having found a model.
 */
package au.com.velnelor.express.moa.flex.manage

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.HeaderButtonBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.flex.FlexStatus
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeSetupRequest
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeUtil
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import au.com.velnelor.express.moa.recharge.creditcard.CreditCardRechargeHelper
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance

class FlexConfirmDetailsFragment : BaseNavFragment<Void, BaseVoidPresenter, HeaderButtonBinding>() {

  val args: FlexConfirmDetailsFragmentArgs by navArgs()

  /**
   * Stays null when no model arg matches the active flow, and then every navigate helper does
   * nothing.
   */
  private var flexStatus: String? = null
  private var autoRechargeStatus: String? = null

  override fun getLayoutResId(): Int {
    return R.layout.fragment_confirm_details
  }

  override fun getLayoutId(): Int {
    return R.string.screen_flex_confirm_details
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.subtitle = Service.getServiceId()
    binding.title = args.selectedPlan.totalCost()
    binding.buttonText = args.selectedPlan.validFor

    // The click handlers check the same flag again to choose their branch.
    if (FlexPlanHelper.isLegacyRechargeFlow()) {
      // The message and card digits are filled only when both args are present. The analytics
      // values below need only the crimson model.
      args.rechargeCrimsonModel?.let { rechargeCrimsonModel ->
        args.autoRechargeResponse?.let { autoRechargeResponse ->

          binding.message = CreditCardRechargeHelper.findExpiryDisplayText(
                  args.flexType, rechargeCrimsonModel.prepaidBalance,
                  args.selectedPlan, rechargeCrimsonModel)

          if (hasStoredCard()) {
            // hasStoredCard() checks the model's response, so the arg's paymentDetails
            // list may still be null or empty.
            binding.detail = autoRechargeResponse.paymentDetails?.firstOrNull()?.last4digit
          }
        }

        // properties for analytics
        flexStatus = FlexStatus.fromBalance(rechargeCrimsonModel.prepaidBalance, rechargeCrimsonModel).analyticsValue
        // This uses the model's own autoRechargeResponse, not the autoRechargeResponse arg used
        // above.
        autoRechargeStatus = rechargeCrimsonModel.getArStatus(args.flexType,
          rechargeCrimsonModel.autoRechargeResponse)
      }

    } else {
      // In the newer flow the message shows the next recharge date instead of an expiry text.
      binding.message = args.autoRecharge?.nextRechargeDate
      binding.detail = args.autoRecharge?.maskedPan
      args.rechargeModel?.let {
        flexStatus = FlexStatus.fromBalance(it.prepaidBalance, it).analyticsValue

        // If rechargeModel is null, both analytics fields stay null, so the buttons track events
        // but never navigate.
        autoRechargeStatus = it.manageAutoRechargeResponse?.autoRechargeStatus
      }
    }

    binding.headerView.setOnClickListener { onUpdateClick(it) }
    binding.confirmButton.setOnClickListener { onSetupClick(it) }
  }

  /**
   * Requires a non-null rechargeCrimsonModel, or the !! throws. Both click paths check this before
   * calling. It returns true only when the model has at least one payment detail and a token flag
   * of true.
   */
  private fun hasStoredCard(): Boolean {
    return args.rechargeCrimsonModel!!.autoRechargeResponse?.paymentDetails?.isNotEmpty() == true
            && args.rechargeCrimsonModel!!.autoRechargeResponse?.isTokenExist == true
  }

  private fun onUpdateClick(view: View) {
    Analytics.trackUserProperties(
      R.string.tag_renew_flex_manage_flex_plan,
      R.string.action_press,
      AppUtils.getStringRes(R.string.label_flex_update_cc_detail),
      false,
      flexStatus,
      autoRechargeStatus
    )
    // A when with no else, so if neither branch's args are present the press is tracked but
    // nothing else happens.
    when {
      FlexPlanHelper.isLegacyRechargeFlow() && args.rechargeCrimsonModel != null -> {
        args.rechargeCrimsonModel?.let {
          // The legacy flow opens card entry with isUpdate false, while the newer flow below
          // passes true.
          navigateToConfirm(false, it.prepaidBalance, null, args.rechargeCrimsonModel)
        }
      }
      args.autoRecharge != null && args.rechargeModel != null -> {
        args.rechargeModel?.let {
          navigateToConfirm(true, it.prepaidBalance, args.autoRecharge, null)
        }
      }
    }

  }

  private fun onSetupClick(view: View) {
    Analytics.trackUserProperties(
      R.string.tag_renew_flex_manage_flex_plan,
      R.string.action_click,
      AppUtils.getStringRes(R.string.label_flex_setup_recharge),
      false,
      flexStatus,
      autoRechargeStatus
    )
    // Both flows send the user to terms when a card is stored and to card entry otherwise. Only
    // the newer flow builds a payment request first.
    when {
      FlexPlanHelper.isLegacyRechargeFlow() && args.rechargeCrimsonModel != null -> {

        if (hasStoredCard()) {
          // if there is a stored card then we go to terms and confirm
          args.rechargeCrimsonModel?.let {
            navigateToTerms(null, it.prepaidBalance,null, args.rechargeCrimsonModel)
          }
        } else {
          args.rechargeCrimsonModel?.let {
            // this is not update. if there is no stored card then the user needs to enter card details
            navigateToConfirm(false, it.prepaidBalance, null, args.rechargeCrimsonModel)
          }
        }
      }
      args.autoRecharge!=null && args.rechargeModel!=null -> {
        args.autoRecharge?.let { autoRecharge ->
          if( autoRecharge.hasSavedCreditCard() ) {

            // If no request can be built, the handler returns here, after the analytics event has
            // already been sent, and stays on this screen.
            val paymentRequest = AutoRechargeUtil.createRechargeRequest(
                    PrepaidRecharge(args.selectedPlan.totalCost(), args.selectedPlan),
                    args.autoRecharge)?: return

            args.rechargeModel?.let {
              // if there is a stored card then we go to terms and confirm
              navigateToTerms(paymentRequest, it.prepaidBalance, args.autoRecharge, null)
            }
          } else {
            args.rechargeModel?.let {
              // this is not update. if there is no stored card then the user needs to enter card details
              navigateToConfirm(false, it.prepaidBalance, args.autoRecharge, null)
            }
          }
        }
      }
    }
  }

  /**
   * Always uses the STORED_CC caller. paymentRequest is null on the legacy path, and the crimson
   * model is attached to the action instead.
   */
  private fun navigateToTerms(paymentRequest: AutoRechargeSetupRequest?,
                              prepaidBalance: PrepaidBalance?,
                              autoRecharge: AutoRecharge?,
                              rechargeCrimsonModel: RechargeCrimsonModel?) {
    flexStatus?.let { flexStatus ->

      val autoRecharCaller = AutoRechargeCaller.STORED_CC

      // prepaidBalance must be non-null because of the !! below. An unknown autoRechargeStatus is
      // sent as an empty string.
      val action = FlexManageDirections.actionConfirmationToTerms(paymentRequest,
              autoRecharCaller,
              args.selectedPlan,
              autoRecharge,
              prepaidBalance!!,
              args.flexType,
              flexStatus,
              autoRechargeStatus ?: ""
      ).setRechargeCrimsonModel( rechargeCrimsonModel )

      navigate(action)
    }
  }

  /**
   * This helper and navigateToTerms receive either autoRecharge or rechargeCrimsonModel, never
   * both; the other one is passed as null.
   */
  private fun navigateToConfirm(isUpdate: Boolean,
                                prepaidBalance: PrepaidBalance?,
                                autoRecharge: AutoRecharge?,
                                rechargeCrimsonModel: RechargeCrimsonModel?) {

    flexStatus?.let { flexStatus ->

      val action = FlexManageDirections.actionConfirmDetailsToFlexCardUpdate(
        isUpdate,
        args.selectedPlan,
        autoRecharge,
        prepaidBalance!!,
        args.flexType,
        flexStatus,
        autoRechargeStatus ?: ""
      ).setRechargeCrimsonModel(rechargeCrimsonModel)

      navigate(action)
    }
  }

  /**
   * The page title comes from the flex type arg rather than a fixed string.
   */
  override fun getDefaultMessage(): Int {
    return args.flexType.pageTitle
  }

}
