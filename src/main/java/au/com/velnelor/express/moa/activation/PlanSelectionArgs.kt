/*
 * Serializable argument bundle for plan selection, used for both activation and plan management.
 * Every field has a default, so callers set only the fields that apply.
 */
package au.com.velnelor.express.moa.activation

import au.com.velnelor.express.moa.activation.model.ActivationPlan
import au.com.velnelor.express.moa.flex.FlexManageType
import au.com.velnelor.express.moa.flex.FlexUtil
import au.com.velnelor.express.moa.flex.model.crimson.RechargeCrimsonModel
import au.com.velnelor.express.moa.recharge.creditcard.model.RechargeModel
import java.io.Serializable

/**
 * Any non-null field must itself be serializable when the bundle is written, or Java serialization
 * throws NotSerializableException. plans5g4g holds plans grouped into lists, and plans is a flat
 * list. The var fields can be reassigned after construction.
 */
data class PlanSelectionArgs (
        var plans5g4g: ArrayList<ArrayList<ActivationPlan>>? = null,
        var plans: ArrayList<ActivationPlan>? = null,
        val previousSelectedPlanVvtype: String? = null,
        val previousSelectedProductId: String?  = null,
        val previousExtrasSelected: Boolean? = null,
        val flexManageType: FlexManageType? = null,
        val rechargeModel: RechargeModel? = null,
        val rechargeCrimsonModel: RechargeCrimsonModel? = null,
        val simValue: Int? = null,
        val simValueType: FlexUtil.SimType? = null,
        val productIds: ArrayList<String>? = null,
        var isEsimActivation: Boolean = false,
        var isPlanManagement : Boolean = false,
        var is5G: Boolean =false
) : Serializable
