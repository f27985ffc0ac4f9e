/*
 * Carries the result of adding a card for auto recharge; only id can be read directly by callers.
 */
package au.com.velnelor.express.moa.flex.model.crimson

import au.com.velnelor.express.moa.flex.manage.AutoRechargeCaller
import java.io.Serializable

/**
 * tokenExist is private, so outside code sees it only through equals, hashCode and toString;
 * isNewCard stays reassignable.
 */
data class AutoRechargeAddCardResponse(
        val id: String,
        private var tokenExist: Boolean,
        var isNewCard: AutoRechargeCaller
) : Serializable
