/*
 * Declares one Retrofit GET for the QuanoLix status of a service and contact, both sent as path
 * segments.
 */
package au.com.velnelor.express.moa.quanolix;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface QuanoLixService {

    /**
     * Headers and path values are mixed in the parameter list; Retrofit matches them by
     * annotation, not by position.
     */
    @GET("/api/moa/quanolix/status/serviceId/{serviceId}/contactId/{contactId}")
    Call<QuanoLixStatusResponse> status(@Header("correlationId") String correlationId, @Path("serviceId") String serviceId,
                                        @Header("channel") String channel, @Path("contactId") String contactId);
}
