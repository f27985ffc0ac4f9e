package au.com.velnelor.express.moa.recharge

/**
 * Actions associated with recharge.
 */
enum class RechargeAction {
    /**
     * Recharge process successful.
     */
    RECHARGE_SUCCESS
}
