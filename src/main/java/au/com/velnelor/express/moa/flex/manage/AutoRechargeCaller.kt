/*
 * Identifies which card source started an auto-recharge setup: new or stored.
 */
package au.com.velnelor.express.moa.flex.manage

enum class AutoRechargeCaller {
    NEW_CC, STORED_CC
}
