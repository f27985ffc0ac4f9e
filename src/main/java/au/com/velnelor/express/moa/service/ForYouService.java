/*
 * Retrofit endpoints that post a request body to fetch a service's personalised marketing offers
 * and its menu navigation.
 */
package au.com.velnelor.express.moa.service;

import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.MenuNavAppRequest;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.MenuNavAppResponse;
import au.com.velnelor.portal.express.mobileapi.model.profile.PersonalisedOffersRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ForYouService {

    /**
     * The refresh varargs become zero or more refresh headers, one per value, so a call with no
     * extra arguments sends no refresh header at all.
     */
    @Headers("cache: true")
    @POST("/api/moa/offers/personalised/marketing/{serviceId}/v3")
    Call<Object> personalisedMarketing(@Path("serviceId") String serviceId, @Body PersonalisedOffersRequest request, @Header("refresh") boolean... refreshes);

    /**
     * Same header rules as personalisedMarketing; only the request body and the typed response
     * differ.
     */
    @Headers("cache: true")
    @POST("/api/moa/offers/personalised/menunav/{serviceId}")
    Call<MenuNavAppResponse> personalisedMenuNav(@Path("serviceId") String serviceId, @Body MenuNavAppRequest personalisedMenuNavAppRequest, @Header("refresh") boolean... refreshes);
}
