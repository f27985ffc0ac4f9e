/*
 * Holds the values for adding a card and implements Serializable, so it can go through Java
 * serialization.
 */
package au.com.velnelor.express.moa.flex.model.crimson

import app.risk.Risk
import java.io.Serializable

/**
 * Every property is private, so callers can set values only through the constructor, yet equals,
 * hashCode and toString still cover them; only contactId and customerId may be null.
 */
data class AddCardRequest(
        private var contactId: String?,
        private var customerId: String?,
        private var msn: String,
        private var preference: Int,
        private var risk: Risk,
        private var scenario: Int,
        private var token: String
) : Serializable
