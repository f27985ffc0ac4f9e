/*
 * Wraps a nullable, mutable list of DocumentItem entries in a Serializable model.
 */
package au.com.velnelor.express.moa.subscription.model

import java.io.Serializable

data class UsageSummary(val documentList: MutableList<DocumentItem>?)  : Serializable
