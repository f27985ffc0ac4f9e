package au.com.velnelor.express.moa.bill.details

/**
 * Resolves the style of a bill total from whether it is shown as a header and whether it is a credit.
 */
open class BillHeaderColorResolver {
    /**
     * Header rows use dark blue or white, other rows light blue or plain text, depending on
     * credit.
     */
    fun resolveHeaderColor(total: String?, isHeader: Boolean) =
        if (isHeader && isCredit(total)) {
            R.style.blue_dark
        } else if (isHeader) {
            R.style.white
        } else if (isCredit(total)) {
            R.style.blue_light
        } else {
            R.style.blue_text
        }
}
