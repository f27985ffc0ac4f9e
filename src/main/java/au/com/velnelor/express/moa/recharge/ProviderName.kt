/*
 * Lists two provider names as plain enum constants with no attached data.
 */
package au.com.velnelor.express.moa.recharge

enum class ProviderName {
    AFTERPAY,
    BAMBORA
}
