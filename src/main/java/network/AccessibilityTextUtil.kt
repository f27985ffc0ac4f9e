package network

/**
 * The spoken form of a label for screen readers (content descriptions): data units written out and
 * separators read as pauses, so "Plan 40GB | SIM" is read "Plan 40 gigabytes, SIM".
 */
object AccessibilityTextUtil {

    private val replacements = listOf(
        Regex("(\\d)\\s*GB\\b") to "$1 gigabytes",
        Regex("(\\d)\\s*MB\\b") to "$1 megabytes",
        Regex("\\s*&\\s*") to " and ",
        Regex("\\s*\\|\\s*") to ", "
    )

    @JvmStatic
    fun format(text: String?): String =
        replacements.fold(text ?: "") { result, (regex, spoken) -> regex.replace(result, spoken) }
}
