/*
 * Names the messaging channel variants, each exposing its string key through getValue.
 */
package au.com.velnelor.express.common.messaging

enum class MessagingVariant(private val value: String) {
    LP_AGENT("lp_agent"),
    LP_BOT("lp_bot"),
    WEB_LIVE_CHAT("web_live_chat");

    fun getValue() = value

    companion object
}
