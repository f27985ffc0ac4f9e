package com.evdedex.messaging.commands.tasks

import java.util.concurrent.ConcurrentHashMap

/** The dialogs whose messaging events the socket is subscribed to (lost with the socket). */
class MessagingEventSubscriptionManager {
    private val dialogs = ConcurrentHashMap.newKeySet<String>()

    /** True when the dialog was not subscribed yet (it is now). */
    fun addSubscription(dialogId: String) = dialogs.add(dialogId)

    fun clear() = dialogs.clear()
}
