package au.com.velnelor.express.moa.model

import java.io.Serializable

/**
 * The order the customer gave their accounts and services, saved as JSON.
 */
data class MultiServiceStore(val list: List<MultiServiceWrapper>) : Serializable
