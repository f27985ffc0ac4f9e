/*
 * Builds a RechargeCrimsonModel from the recharge options response, the prepaid balance and the
 * optional auto-recharge settings. buildModel converts each option into an ActivationPlan with
 * toActivationPlans and stores all of them as the recharge list. It then picks out the add-ons and
 * wraps them as PrepaidRecharge entries in the model's add-on list. The model under construction
 * lives in the shared currentModel field, so calls on separate threads would overwrite each
 * other's model.
 */
package au.com.velnelor.express.moa.recharge

import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.flex.model.ManagePlanAutoRechargeModel
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.flex.model.crimson.RechargeOptionResponse
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge
import options.RechargeOptionsModel
import au.com.velnelor.portal.express.mobileapi.model.common.AutoRecharge
import au.com.velnelor.portal.express.mobileapi.model.common.LowBalance
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance

object RechargeModelBuilder {
    /**
     * Replaced on every buildModel call and read by addAddOns, so addAddOns only works after
     * buildModel has set it.
     */
    private var currentModel: RechargeCrimsonModel? = null

    /**
     * Copies price, vct, validFor and includedValue onto each new PrepaidRecharge. If the model's
     * addOnList is null, nothing is added and no error is raised.
     */
    private fun addAddOns(addOnList: List<ActivationPlan>) {
        addOnList.forEach { activationPlan ->
            currentModel?.addOnList?.apply {
                add(PrepaidRecharge("", activationPlan).apply {
                    price = activationPlan.price
                    vct = activationPlan.vct
                    validFor = activationPlan.validFor
                    includedValue = activationPlan.includedValue
                })
            }
        }
    }


    fun buildModel(optionsModel: RechargeOptionsModel, prepaidBalance: PrepaidBalance, managePlanAutoRechargeModel: ManagePlanAutoRechargeModel?): RechargeCrimsonModel {

        // A new model is created on each call, so add-ons never pile up across builds.
        this.currentModel = RechargeCrimsonModel(prepaidBalance).apply {
            autoRechargeResponse = managePlanAutoRechargeModel?.autoRechargeResponse
        }

        // Without an options response, the model carries only the balance and the auto-recharge
        // response, with no recharge or add-on lists set.
        optionsModel.rechargeOptionResponse?.let {
            val rechargePlans = toActivationPlans(it)
            currentModel?.rechargeList = rechargePlans
            val addOnList = mutableListOf<ActivationPlan>()
            rechargePlans.forEach { postpaidOption ->
                if (postpaidOption.isAddOn) {
                    addOnList += postpaidOption
                }
            }

            // For an expired balance, add-ons whose first recharge inclusion has activeBalance
            // "true" are left out. Add-ons without metadata or inclusions compare as null and are
            // kept.
            if (prepaidBalance.isExpired) {
                val remainingAddOns = mutableListOf<ActivationPlan>().apply {
                    addOnList.forEach {
                        if (it.metadata?.rechargeInclusions?.get(0)?.activeBalance != "true") add(it)
                    }
                }
                addAddOns(remainingAddOns)
            } else {
                addAddOns(addOnList)
            }
        }

        // The cast cannot fail here, because currentModel was just assigned a non-null model
        // above.
        return currentModel as RechargeCrimsonModel
    }


    /**
     * Fields shared by the whole response (identifier, category, rollover) are copied onto every
     * plan. The price is turned into a string, and a null includedValue throws at the !! operator.
     */
    fun toActivationPlans(response: RechargeOptionResponse): ArrayList<ActivationPlan> {
        return ArrayList<ActivationPlan>().apply {
            response.rechargeList.forEach { plan ->
                val crimsonPlan = ActivationPlan(response.identifier, null, response.category, null, response.rollover, plan.price.toString(), plan.metadata, plan.vct, plan.includedValue!!, plan.enrichment).apply {
                    this.validFor = plan.validFor
                    this.isAddOn = plan.addOn
                    this.name = plan.name
                    plan.caption?.let {
                        this.caption = it
                    }
                    this.subscriptionType = plan.subscriptionType
                    // An AutoRecharge object is attached even when the plan has no auto-recharge
                    // data; in that case its fields stay at their defaults.
                    this.autoRecharge = AutoRecharge().apply {

                        plan.autoRecharge?.let {
                            // Each frequency value is passed through toInt, so the stored strings
                            // are whole numbers.
                            this.frequency = it.frequencies?.map {
                                it.toInt().toString()
                            }

                            // Only the first threshold value is used
                            it.lowBalance?.let {
                                this.lowBalance = LowBalance().apply {
                                    this.lowBalanceType = it.lowBalanceType
                                    this.threshold = it.thresholdValues[0] as String
                                }
                            }
                        }
                    }
                }
                add(crimsonPlan)
            }
        }

    }


}
