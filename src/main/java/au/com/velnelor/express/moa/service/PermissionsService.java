/*
 * Delegate permissions between users. Permissions can be viewed by contact or by service, and
 * requests can be submitted, revoked, approved and declined. An eligibility check is keyed by
 * service and login email. Every change call posts a request body and reads no response body.
 */
package au.com.velnelor.express.moa.service;

import au.com.velnelor.portal.express.mobileapi.model.delegate.RequestPermissionsRequest;
import au.com.velnelor.portal.express.mobileapi.model.delegate.RespondPermissionsRequest;
import au.com.velnelor.portal.express.mobileapi.model.delegate.RevokePermissionsRequest;
import au.com.velnelor.portal.express.mobileapi.model.delegate.ViewPermissionsResponse;
import au.com.velnelor.portal.express.mobileapi.model.delegate.ViewServiceUserPermissionsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PermissionsService {

    /**
     * Returns the permissions tied to a contact.
     */
    @GET("/api/moa/delegate/permissions/contactId/{contactId}")
    Call<ViewPermissionsResponse> viewPermissions(@Path("contactId") String contactId);

    /**
     * Returns the users of a service and their permissions.
     */
    @GET("/api/moa/delegate/permissions/serviceId/{serviceId}")
    Call<ViewServiceUserPermissionsResponse> viewServiceUserPermissions(@Path("serviceId") String serviceId);

    @POST("/api/moa/delegate/permissions/request")
    Call<Void> submitPermissions(@Body RequestPermissionsRequest request);

    @POST("/api/moa/delegate/permissions/revoke")
    Call<Void> revokePermissions(@Body RevokePermissionsRequest request);

    /**
     * Approve and decline share a body type and differ only in path.
     */
    @POST("/api/moa/delegate/permissions/approve")
    Call<Void> approvePermissions(@Body RespondPermissionsRequest request);

    @POST("/api/moa/delegate/permissions/decline")
    Call<Void> declinePermissions(@Body RespondPermissionsRequest request);

    /**
     * The login email travels in the URL path, where Retrofit encodes it. The outcome is read from
     * the HTTP status alone.
     */
    @GET("/api/moa/delegate/eligibility/serviceId/{serviceId}/loginEmail/{loginEmail}")
    Call<Void> eligibilityChecker(@Path("serviceId") String serviceId, @Path("loginEmail") String loginEmail);
}
