/*
 * Retrofit interface fetching CustomerProfileDetails for a contact and service pair.
 */
package au.com.velnelor.express.common.service

import au.com.velnelor.portal.express.mobileapi.model.profile.CustomerProfileDetails

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface ProfileServiceBase {
	
	/**
	 * The stale header is sent on every call; the vararg adds one refresh header per value, so
	 * profileContact("c", "s") sends none and profileContact("c", "s", true, true) adds refresh:
	 * true.
	 */
	@Headers("cache: true")
	@GET("/api/moa/acc/accounts/profile/contact/{contactId}/serviceId/{serviceId}")
	fun profileContact(@Path("contactId") contactId: String,
					   @Path("serviceId") serviceId: String,
					   @Header("stale") staleSupported: Boolean = false,
					   vararg @Header("refresh") refresh: Boolean
	): Call<CustomerProfileDetails>
	
}
