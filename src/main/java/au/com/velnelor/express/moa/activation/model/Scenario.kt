/*
 * Four scenario values whose ordinals follow declaration order, from RECHARGE at zero to
 * ACTIVATION at three.
 */
package au.com.velnelor.express.moa.activation.model

enum class Scenario {
    RECHARGE,
    AUTO_RECHARGE,
    SAVE_UPDATE_CREDIT_CARD,
    ACTIVATION
}
