package au.com.velnelor.express.moa.usage;

import android.annotation.SuppressLint;

import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.moa.donate.model.DonateRequest;
import au.com.velnelor.express.moa.roaming.TotalRoamingUsage;
import au.com.velnelor.express.moa.usage.model.ADTEligibilityResponse;
import au.com.velnelor.express.moa.usage.model.PaginatedInfoBody;
import au.com.velnelor.portal.express.mobileapi.model.common.PartitionInfo;
import au.com.velnelor.portal.express.mobileapi.model.common.SharedTierDataUsageDetails;
import au.com.velnelor.portal.express.mobileapi.model.common.TopUpRequest;
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingUsageRequest;
import au.com.velnelor.portal.express.mobileapi.model.usage.ADTIndicatorChangeRequest;
import au.com.velnelor.portal.express.mobileapi.model.usage.ADTIndicatorChangeResponse;
import au.com.velnelor.portal.express.mobileapi.model.usage.FixedUnbilledUsage;
import au.com.velnelor.portal.express.mobileapi.model.usage.PaginatedSharedTierDataUsageDetails;
import au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import api.ApiServiceLocator;

/**
 * Retrofit definitions for the usage, balance, shared data, ADT and donation endpoints. The cache,
 * stale, strip and cacheOnly headers are not standard HTTP headers and matter only to the client
 * setup that reads them. A refresh vararg adds one refresh header per value, and none when left
 * empty. prepaid, prepaidOffline and prepaidWithBalance share one endpoint and differ only in
 * headers and body. The partition path has no leading slash, so Retrofit resolves it against the
 * base URL's path, while the others start at the host root. updateADTIndicator binds its baId
 * argument to the faId segment. getADTEligibility takes serviceId before baId, although the path
 * lists them the other way round. The NewApi lint suppression covers the whole interface,
 * including the static helper.
 */
@SuppressLint("NewApi")
public interface UsageService {

	/**
	 * Retrieves the current unbilled usage for the postpaid plan
	 * 
	 * @param serviceId
	 *            A service ID.
	 */
	@GET("/api/moa/usages/v2/serviceid/{serviceId}")
	@Headers({ "cache: true", "stale: true", "strip: true" })
	Call<UnbilledUsage> postpaid(@Path("serviceId") String serviceId, @Query("caller") UsageCaller caller,
			@Header("refresh") boolean... refresh);

	/**
	 * Retrieves the most current unbilled usage for the postpaid plan, asking the server to refresh it
	 *
	 * @param serviceId
	 *            A service ID.
	 */
	@GET("/api/moa/usages/v2/serviceid/{serviceId}?refresh=true")
	Call<UnbilledUsage> refreshPendingPostpaidUsage(@Path("serviceId") String serviceId);

	/**
	 * Retrieves the current unbilled usage for a fixed service
	 * 
	 * @param serviceId
	 *            A service ID.
	 */
	@GET("/api/moa/acc/fixed/service/{serviceId}/unbilledusage")
	@Headers({ "cache: true", "stale: true", "strip: true" })
	Call<FixedUnbilledUsage> fixedUsage(@Path("serviceId") String serviceId,
									   @Query("serviceSubtype") String subType,
									   @Query("contactId") String contactId,
									   @Query("caller") UsageCaller caller,
									   @Header("refresh") boolean... refresh);

	/**
	 * Retrieves the current remaining roaming data usage for this mobile service
	 * 
	 * @param serviceId
	 *            A service ID.
	 * @param roamingUsageRequest
	 *            Request to retrieve the current available roaming usage.
	 */
	@POST("/api/moa/usages/v2/roaming/{serviceId}")
	@Headers({ "cache: true" })
	Call<TotalRoamingUsage> roamingUsage(@Path("serviceId") String serviceId,
			@Body RoamingUsageRequest roamingUsageRequest, @Header("refresh") boolean... refresh);

	/**
	 * Retrieves the current prepaid balance information for this mobile service
	 * 
	 * @param serviceId
	 *            A service ID.
	 */
	@POST("/api/prepaid/balance/v1/serviceId/{serviceId}")
	@Headers({ "cache: true", "stale: true", "strip: true" })
	Call<UnleashedPrepaidBalance> prepaid(@Path("serviceId") String serviceId, @Query("caller") UsageCaller caller,
			@Header("refresh") boolean... refresh);

	/**
	 * Retrieves the current prepaid balance information for this mobile service (from the cache only)
	 *
	 * @param serviceId
	 *            A service ID.
	 */
	@POST("/api/prepaid/balance/v1/serviceId/{serviceId}")
	@Headers({ "cacheOnly: true", "strip: true" })
	Call<UnleashedPrepaidBalance> prepaidOffline(@Path("serviceId") String serviceId,
			@Query("caller") UsageCaller caller);


	/**
	 * Retrieves the current prepaid partition details.
	 *
	 * @param productId
	 *            A product ID.
	 */
	@GET("api/prepaid/partition/v1/productId/{productId}")
	@Headers({ "cache: true"})
	Call<PartitionInfo> prepaidPartition(@Path("productId") String productId);

	/**
	 * Retrieves the current prepaid balance, sending a previously fetched balance in the body
	 *
	 * @param balance
	 *            Your current balance request payload
	 *
	 * @param refresh
	 *            Refresh flag sent as a header
	 *
	 */
	@Headers({ "cache: true", "stale: true", "strip: true" })
	@POST("/api/prepaid/balance/v1/serviceId/{serviceId}")
	Call<UnleashedPrepaidBalance> prepaidWithBalance(@Path("serviceId") String serviceId, @Query("caller") UsageCaller caller,
			@Body UnleashedPrepaidBalance balance, @Header("refresh") boolean... refresh);

	/**
	 * Perform a prepaid recharge
	 *
	 * @param body
	 *            A top-up request payload
	 */
	@POST("/api/moa/prp/recharge/apply")
	Call<UnleashedPrepaidBalance> prepaidTopup(@Body TopUpRequest body);

	/**
	 * Retrieves the current internet shared data (tiered) information for this mobile service
	 * 
	 * @param serviceId
	 *            A service ID.
	 */
	@GET("/api/moa/usages/v2/shareddata/serviceid/{serviceId}")
	@Headers("cache: true")
	Call<SharedTierDataUsageDetails> sharedData(@Path("serviceId") String serviceId);

	/**
	 * Retrieves the current internet shared data (tiered) information for this mobile service for an account
	 * 
	 * @param serviceId
	 *            A service ID.
	 */
	@GET("/api/moa/acc/usages/v2/shareddata/serviceid/{serviceId}")
	@Headers("cache: true")
	Call<SharedTierDataUsageDetails> sharedDataAccount(@Path("serviceId") String serviceId);

	/**
	 * Retrieves the current internet shared data (tiered) information for this mobile service for an account, paginated
	 *
	 * @param paginationBody
	 *            The pagination payload.
	 * @param billingAccountNumber
	 *            A BA number.
	 * @param serviceId
	 *            A service ID.
	 */
	@POST("/api/moa/usages/account/{billingAccountNumber}/service/{serviceId}/shareddata")
	@Headers("cache: false")
	Call<PaginatedSharedTierDataUsageDetails> sharedDataAccountPaginated(@Body PaginatedInfoBody paginationBody,
																		 @Path("billingAccountNumber") String billingAccountNumber,
																		 @Path("serviceId") String serviceId);

	/**
	 * Gets eligibility details for an ADT service
	 * 
	 * @param baId
	 *            A BA number.
	 * @param serviceId
	 *            A service ID.
	 */
	@GET("/api/moa/acc/adt/check/subscriptionplan/account/{baId}/service/{serviceId}")
	@Headers({ "cache: true" })
	Call<ADTEligibilityResponse> getADTEligibility(@Path("serviceId") String serviceId, @Path("baId") String baId);

	/**
	 * Post change to ADT's remote management
	 *
	 * @param serviceId
	 *            A service ID.
	 * @param baId
	 *            A BA number.
	 * @param body
	 *            Indicator Change Request payload.
	 */
	@PUT("/api/moa/acc/adt/change/account/{faId}/service/{serviceId}/status")
	Call<ADTIndicatorChangeResponse> updateADTIndicator(
			@Path("serviceId") String serviceId, @Path("faId") String baId, @Body ADTIndicatorChangeRequest body
	);


	/**
	 * Convenience helper for retrieving the prepaid balance
	 * @param serviceId A service ID.
	 * @param caller The usage caller.
	 * @param refresh Refresh flag sent as a header.
	 * @return The prepaid balance call.
	 */
	static Call<UnleashedPrepaidBalance> getPrepaidUsage(
			final String serviceId, final UsageCaller caller,
			final boolean... refresh) {

		// The service is fetched from the locator on every call rather than held, so this static
		// helper needs no instance.
		final UsageService service = ApiServiceLocator.provideUsageService();
		Call<UnleashedPrepaidBalance> request;
		//Attempt to query cache ONLY for data. If it is not there, we'll need to query the web
		//FIXME We attempt a cache query but if it fails (perhaps it was
		//not there) we then attempt the web query
		try {
			// The cache-only lookup completes before this method returns, because its result
			// decides which request to build. A null result means nothing is cached for this
			// service and caller.
			final UnleashedPrepaidBalance cache = Factory.execute(service.prepaidOffline(serviceId, caller));
			// A cached balance goes out as the request body of the same endpoint, with the same
			// caller and refresh flags. With no cache, the body-less variant is used.
			request = cache == null ? service.prepaid(serviceId, caller, refresh) : service.prepaidWithBalance(serviceId, caller, cache, refresh);
		} catch(Exception e) {
			// Any exception from the cache lookup, checked or unchecked, falls back to the plain
			// request. A failed or empty cache therefore never reaches the caller as an error.
			request = service.prepaid(serviceId, caller, refresh);
		}
		// Neither branch executes the returned call, so the caller must execute or enqueue it. A
		// Retrofit call can run only once.
		return request;
	}

	/**
	 * Donate data of a given service
	 *
	 * @param donateRequest Parameters of the donation
	 * @param contactId The donor's contact ID
	 * @param serviceId The donor's service ID
	 */
	@POST("/api/moa/acc/dyd/contactId/{contactId}/serviceId/{serviceId}/donate")
	Call<Void> donate(
			@Path("contactId") String contactId,
			@Path("serviceId") String serviceId,
			@Body DonateRequest donateRequest);

}
