package formatting

/**
 * Turns a status name as the API gives it, lower-cased (e.g. "active"), into the text shown for it:
 * the first letter upper-cased ("Active"). Null stays null.
 */
object StatusTextFormatter {

    @JvmStatic
    fun format(status: String?): String? = status?.replaceFirstChar { it.uppercaseChar() }
}
