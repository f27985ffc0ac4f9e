package au.com.velnelor.express.moa.modem.model

import java.io.Serializable

/**
 * The modem's error of a reply or an action: its numeric code and its description (e.g.
 * "XMO_REQUEST_NO_ERR").
 */
data class Error(val code: Int, val description: String) : Serializable
