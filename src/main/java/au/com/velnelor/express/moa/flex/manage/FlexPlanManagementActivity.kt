/*
 * Hosts the FLEX plan-selection navigation graph and moves the customer on once a plan is picked.
 * When FlexPlanHelper reports the legacy recharge flow, it builds the next directions straight
 * away. Otherwise it first submits an auto-recharge through the view model and navigates when
 * autoRechargeResult emits. The navigation args (flexType, rechargeModel, rechargeCrimsonModel,
 * planStatus) decide the graph arguments, the page title, the app-rater type, and the result shown
 * at once for CANCEL_PLAN. A ResultFragment attaching shows the app rater and ends the activity,
 * and finishing on a success result requests fresh usage data.
 */
package au.com.velnelor.express.moa.flex.manage

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.navArgs
import app.featureflags.FeatureGates
import app.navigation.base.BaseNavActivity
import app.navigation.base.NavGraphDetails
import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.activation.PlanSelectionArgs
import au.com.velnelor.express.moa.activation.PlanSelectionFragment
import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.analytics.Analytics
import au.com.velnelor.express.moa.apprater.AppRaterHandler
import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.flex.plan.FlexPlanHelper
import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRecharge
import au.com.velnelor.express.moa.recharge.creditcard.RechargeBaseViewModel
import au.com.velnelor.express.moa.recharge.creditcard.RechargeResultFragment
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import au.com.velnelor.express.moa.usage.UsageManager
import au.com.velnelor.express.moa.util.Service
import network.AppRaterLauncher

/**
 * Used for all FLEX plan management goals. See [FlexPlanManagementActivityArgs]
 */
class FlexPlanManagementActivity :
    BaseNavActivity<Void, ManageAutoRechargeViewModel, ViewDataBinding>() {

    /**
     * Read lazily from the launching intent, so it is only touched after the activity exists;
     * every flow decision below reads flexType and the two recharge models from here.
     */
    private val args by navArgs<FlexPlanManagementActivityArgs>()

    override fun usesNestedScroll(): Boolean {
        return true
    }

    override fun createNavGraph(): NavGraphDetails {
        val passedPlanUvi: String?
        val selectionArgs = if (FlexPlanHelper.isLegacyRechargeFlow()) {
            PlanSelectionArgs(
                null, null, null, null, null,
                flexManageType = args.flexType,
                rechargeCrimsonModel = args.rechargeCrimsonModel,
                isPlanManagement = true,
                isEsimActivation = true
            )
        } else {
            passedPlanUvi = args.rechargeModel?.manageAutoRechargeResponse?.nextRechargeUVT
            PlanSelectionArgs(
                null, null, null, passedPlanUvi, null,
                flexManageType = args.flexType,
                rechargeModel = args.rechargeModel,
                productIds = arrayListOf("170001"),
                isPlanManagement = true
            )
        }

        // The start destination receives its PlanSelectionArgs under a key made from the string
        // form of DataView.Arg.FIRST's ordinal.
        val arg = bundleOf(DataView.Arg.FIRST.ordinal.toString() to selectionArgs)
        return NavGraphDetails(
            graphId = R.navigation.navigation_flex_mobile_plan_selector,
            startDestinationId = R.id.planSelectionFragment,
            startDestinationArgs = arg
        )
    }

    /**
     * The screen title follows the management goal, so each FlexManageType supplies its own page
     * title.
     */
    override fun getDefaultMessage(): Int {
        return args.flexType.pageTitle
    }

    /**
     * Runs as each fragment attaches. A PlanSelectionFragment that already holds a selected plan
     * moves the flow on, and a ResultFragment ends the activity.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is PlanSelectionFragment) {
            if (FlexPlanHelper.isLegacyRechargeFlow()) {
                // In the legacy flow no request is made. The directions carry the crimson model
                // and its autoRechargeResponse, with autoRecharge and rechargeModel left null.
                val plan = fragment.getSelectedPlan()
                if (plan != null) {
                    navigateWithDirections(
                        FlexPlanHelper.buildPlanSelectionDirections(
                            selectedPlan = plan,
                            flexType = args.flexType,
                            autoRecharge = null,
                            rechargeModel = null,
                            rechargeCrimsonModel = args.rechargeCrimsonModel,
                            autoRechargeResponse = args.rechargeCrimsonModel?.autoRechargeResponse
                        )
                    )
                }
            } else {
                // If no plan is selected yet, nothing is registered or submitted.
                fragment.getSelectedPlan()?.let { plan ->
                    val selectedPlan: ActivationPlan = plan

                    val model: RechargeModel? = args.rechargeModel
                    // the answer to an earlier choice (the customer came back to choose again) is not this plan's
                    val earlier = viewModel.autoRechargeResult.value
                    // The observer is added before submitting. Because LiveData hands its current
                    // value to a new observer, the identity check against earlier skips a stale
                    // result, and only a newly emitted object navigates.
                    viewModel.autoRechargeResult.observe(this) { recharge ->
                        if (recharge === earlier) return@observe
                        navigateWithDirections(
                            FlexPlanHelper.buildPlanSelectionDirections(
                                selectedPlan = selectedPlan,
                                flexType = args.flexType,
                                autoRecharge = recharge,
                                rechargeModel = model!!,
                                rechargeCrimsonModel = null,
                                autoRechargeResponse = null
                            )
                        )
                        // Removing every observer this activity holds on autoRechargeResult after
                        // the first navigation stops a later emission from navigating a second
                        // time.
                        viewModel.autoRechargeResult.removeObservers(this)
                    }

                    // Errors are observed before the submission, so a failing request replaces the
                    // screen with the error result.
                    observeErrors()

                    //submit plan selection
                    viewModel.submitAutoRecharge(
                        selectedPlan = plan,
                        rechargeModel = model!!,
                        flexManageType = args.flexType
                    )
                }
            }
        } else if (fragment is ResultFragment) {
            // The app rater is offered before finish, which still sees this ResultFragment as the
            // current fragment.
            maybeShowAppRater()
            finish()
        }
    }

    override fun onFragmentDetached(fragment: Fragment) {
        if (fragment is ResultFragment) {
            // Leaving a result screen restores the default title message.
            sendDefaultMessage()
        }
    }

    override fun finish() {
        // The current fragment is checked before super.finish, while it is still attached. Only a
        // SUCCESS result refreshes usage and posts to simValueLiveData: 1001 for RESTART_PLAN or
        // SETUP_PLAN, otherwise null. For example, a successful RENEW_PLAN posts null.
        val fragment = currentFragment
        if (fragment is ResultFragment) {
            if (fragment.resultType == Result.ResultType.SUCCESS) {
                UsageManager.requestUsage(Service.getServiceId(), refresh = true)
                FlexUtil.simValueLiveData.postValue(if (args.flexType == FlexManageType.RESTART_PLAN || args.flexType == FlexManageType.SETUP_PLAN) 1001 else null)
            }
        }

        super.finish()
    }

    override fun onBackPressed() {
        // FlexCardUpdateFragment calls finish first. The app rater and the default back handling
        // then run for every fragment, including this one.
        if (currentFragment is FlexCardUpdateFragment) {
            finish()
        }
        maybeShowAppRater()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // CANCEL_PLAN shows a success result at once from data already in the args, without a
        // request. The legacy flow uses the first arDetails entry and its nextARDateTime. A legacy
        // launch with no crimson model falls through to the rechargeModel branch, which uses
        // autoRechargeStatus and nextRechargeDate.
        if (args.flexType == FlexManageType.CANCEL_PLAN) {
            if (FlexPlanHelper.isLegacyRechargeFlow() && args.rechargeCrimsonModel != null) {
                args.rechargeCrimsonModel!!.autoRechargeResponse?.arDetails?.get(0)?.let { arDetails ->
                    showSuccessResult(arDetails.arStatus, DateUtil.reformatServiceDateTimePlanAsManagePlan(arDetails.nextARDateTime!!))
                }
            }
            else if (args.rechargeModel != null) {
                args.rechargeModel?.manageAutoRechargeResponse?.let { manageRecharge ->
                    showSuccessResult(manageRecharge.autoRechargeStatus, DateUtil.reformatServiceDateAsManagePlan(manageRecharge.nextRechargeDate))
                }
            }
        }

        // A plan stored in FlexPlanHelper before launch is submitted here. Unlike
        // onFragmentAttached, there is no identity check, so a value autoRechargeResult already
        // holds would navigate at once.
        FlexPlanHelper.getSelectedPlan()?.let { plan ->
            //reset so this block is not entered a second time
            FlexPlanHelper.setSelectedPlan(null)

            val paymentModel = args.rechargeModel
            viewModel.autoRechargeResult.observe(this) { recharge ->
                handlePlanRecharge(plan, paymentModel, recharge)
            }

            observeErrors()

            //submit plan selection
            viewModel.submitAutoRecharge(
                selectedPlan = plan,
                rechargeModel = paymentModel!!,
                flexManageType = args.flexType
            )
        }
    }

    /**
     * Navigates with the action that keeps the plan unchanged, passing planStatus from the args,
     * then drops the observers so one result leads to one navigation.
     */
    private fun handlePlanRecharge(
        plan: ActivationPlan,
        paymentModel: RechargeModel?,
        recharge: AutoRecharge
    ) {
        navigateWithDirections(
            FlexPlanHelper.buildWithoutPlanChangedAction(
                selectedPlan = plan,
                autoRecharge = recharge,
                rechargeModel = paymentModel!!,
                planStatus = args.planStatus,
            )
        )
        viewModel.autoRechargeResult.removeObservers(this)
    }

    private fun observeErrors() {
        // Each call adds another observer. showRechargeError removes them all after the first
        // error, so each registration shows at most one error screen.
        viewModel.errorCodeResult.observe(this, ::showRechargeError)
    }

    private fun showRechargeError(errorCode: RechargeBaseViewModel.ErrorCode) {
        // The error code picks the content of the RechargeResultFragment shown in place of the
        // current screen.
        showFragment(RechargeResultFragment.newInstanceForError(errorCode))
        viewModel.errorCodeResult.removeObservers(this@FlexPlanManagementActivity)
    }

    private fun maybeShowAppRater() {
        // The rater only appears when the feature gate is on and the goal is RENEW_PLAN or
        // RESTART_PLAN, each with its matching rater type. Every other FlexManageType does
        // nothing.
        if (FeatureGates.isAppRatingReviewOn()) {
            when (args.flexType) {
                FlexManageType.RENEW_PLAN -> {
                    AppRaterLauncher.launch(
                        activity = this,
                        type = AppRaterHandler.AppRaterType.RENEW_PLAN
                    )
                }
                FlexManageType.RESTART_PLAN -> {
                    AppRaterLauncher.launch(
                        activity = this,
                        type = AppRaterHandler.AppRaterType.RESTART_PLAN
                    )
                }
                else -> { /*no op*/
                }
            }
        }
    }

    private fun showSuccessResult(arStatus: String?, rechargeDate: String?) {
        // User properties are tracked with the planStatus from the args and the auto-recharge
        // status passed in, before any result is shown.
        Analytics.trackUserProperties(
            2131953486,
            2131953344,
            AppUtils.getStringRes(
                2131953680,
                AppUtils.getStringRes(2131954362)
            ),
            false,
            this.args.planStatus,
            arStatus
        ) //track User Properties
        // rechargeDate is already reformatted by the caller and is inserted as the argument of the
        // message string resource.
        val messageText = AppUtils.getStringRes(
            2131954403,
            rechargeDate
        )
        val fragment = ResultFragment.Builder<ResultFragment, Result>(
            Result.ResultType.SUCCESS,
            2131954404
        )
            .withContent(messageText)
            .withScreenName(2131957633)
            .build2()
        // Once this SUCCESS ResultFragment attaches, onFragmentAttached offers the app rater and
        // finishes. finish then sees the success result and refreshes usage.
        showFragment(fragment)
    }
}
