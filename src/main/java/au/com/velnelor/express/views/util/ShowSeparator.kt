/*
 * Enumerates three separator modes as plain constants with no behaviour.
 */
package au.com.velnelor.express.views.util

enum class ShowSeparator {
    NORMAL, EVERYWHERE, ONLY_MIDDLE,
}
