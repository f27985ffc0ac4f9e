/*
 * A Retrofit interface for the two kinds of saved favourites, "other" and "request". The two kinds
 * mirror each other method for method and differ only in one path segment. The list, update and
 * delete calls name the owning service in the URL, while the add calls carry no service id in the
 * path. Each method returns an unexecuted Call, so nothing is sent until the caller runs execute
 * or enqueue.
 */
package au.com.velnelor.express.moa.recharge.favourite;

import au.com.velnelor.portal.express.mobileapi.model.profile.FavouriteService;
import au.com.velnelor.portal.express.mobileapi.model.profile.ProfileStore;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit endpoints for the saved numbers of a prepaid service: "other" favourites are numbers
 * this service recharges, "request" favourites are numbers it asks for a recharge. A new
 * favourite names its owner service in the body.
 */
public interface RechargeFavouriteService {

    /**
     * Retrofit rejects a null serviceId for a path parameter with an IllegalArgumentException, so
     * the id must be known before this call is built.
     */
    @GET("/api/moa/prp/favourites/v1/serviceid/{serviceId}/other")
    Call<ProfileStore> listOtherFavourites(@Path("serviceId") String serviceId);

    @GET("/api/moa/prp/favourites/v1/serviceid/{serviceId}/request")
    Call<ProfileStore> listRequestFavourites(@Path("serviceId") String serviceId);

    /**
     * The body goes through the Retrofit instance's converter, and the response is read back as a
     * FavouriteService.
     */
    @POST("/api/moa/prp/favourites/v1/other")
    Call<FavouriteService> addOtherFavourite(@Body FavouriteService favourite);

    @POST("/api/moa/prp/favourites/v1/request")
    Call<FavouriteService> addRequestFavourite(@Body FavouriteService favourite);

    /**
     * The favourite is addressed by both ids; Retrofit writes favouriteId through toString, so 42L
     * becomes ".../other/42".
     */
    @PUT("/api/moa/prp/favourites/v1/serviceid/{serviceId}/other/{favouriteId}")
    Call<Void> updateOtherFavourite(@Path("serviceId") String serviceId, @Path("favouriteId") Long favouriteId, @Body FavouriteService favourite);

    @PUT("/api/moa/prp/favourites/v1/serviceid/{serviceId}/request/{favouriteId}")
    Call<Void> updateRequestFavourite(@Path("serviceId") String serviceId, @Path("favouriteId") Long favouriteId, @Body FavouriteService favourite);

    /**
     * A Void call reports the outcome only through the HTTP status, since no body is read.
     */
    @DELETE("/api/moa/prp/favourites/v1/serviceid/{serviceId}/other/{favouriteId}")
    Call<Void> deleteOtherFavourite(@Path("serviceId") String serviceId, @Path("favouriteId") Long favouriteId);

    @DELETE("/api/moa/prp/favourites/v1/serviceid/{serviceId}/request/{favouriteId}")
    Call<Void> deleteRequestFavourite(@Path("serviceId") String serviceId, @Path("favouriteId") Long favouriteId);
}
