package au.com.velnelor.express.moa.support

import java.io.Serializable

/**
 * A single sign-on token for the support web pages of a customer.
 */
class SupportToken(val token: String? = null) : Serializable
