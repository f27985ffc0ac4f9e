/*
 * Pairs the button visibility states with the string values that getValue returns.
 */
package au.com.velnelor.express.common.messaging

enum class MessagingButtonVisibility(private val value: String) {
    VISIBLE("button_on"),
    INVISIBLE("button_off");

    fun getValue() = value

    companion object
}
