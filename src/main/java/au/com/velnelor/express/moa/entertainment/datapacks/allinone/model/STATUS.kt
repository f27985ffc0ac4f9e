/*
 * Two-valued outcome of an add-on order, held in OrderAddOnResponse's status field.
 */
package au.com.velnelor.express.moa.entertainment.datapacks.allinone.model

enum class STATUS {
    SUCCESS,
    FAILED
}
