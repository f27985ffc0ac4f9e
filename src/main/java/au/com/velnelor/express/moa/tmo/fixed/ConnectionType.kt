package au.com.velnelor.express.moa.tmo.fixed

/**
 * Each type lists the message ids that select it. Ids must not repeat across types, because
 * fromMessageId returns the first match.
 */
enum class ConnectionType(private vararg val messageId: String) {
    MODEM_TYPE_A("N33", "N36", "N37"),
    MODEM_TYPE_B("N34", "N35"),
    MODEM_ADSL("U18"),
    MODEM_NON_VELNELOR("");

    fun getMessageId(): Array<out String> {
        return messageId
    }

    companion object {
        // Falls back to MODEM_NON_VELNELOR when no type lists the message id
        @JvmStatic
        fun fromMessageId(messageId: String): ConnectionType {
            return values().find { it.getMessageId().contains(messageId) } ?: MODEM_NON_VELNELOR
        }
    }

}
