/*
 * Declares the Retrofit calls for the data usage insights of a service; each returns an unexecuted
 * Call for the caller to run. Retrofit writes a java.sql.Date query value with its toString, so
 * from and to go out in yyyy-mm-dd form.
 */
package au.com.velnelor.express.moa.insights;

import au.com.velnelor.portal.express.mobileapi.model.bigdata.CategoryDataUsageSummary;
import au.com.velnelor.portal.express.mobileapi.model.bigdata.DailyDataUsageSummary;

import java.sql.Date;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit definitions for the data insights (usage by category and by day of a bill cycle).
 */
public interface NetworkService {

    /**
     * Usage split by category between from and to.
     */
    @GET("/api/moa/insights/v1/service/{serviceId}/categories")
    Call<CategoryDataUsageSummary> categories(@Path("serviceId") String serviceId, @Query("from") Date from,
            @Query("to") Date to);

    /**
     * Daily usage over the same range for one category; Retrofit leaves a null category out of the
     * URL.
     */
    @GET("/api/moa/insights/v1/service/{serviceId}/daily")
    Call<DailyDataUsageSummary> dailyUsages(@Path("serviceId") String serviceId, @Query("from") Date from,
            @Query("to") Date to, @Query("category") String category);

    /**
     * Fixed-line daily usage takes no date range; it is keyed by network technology and contact id
     * instead.
     */
    @GET("/api/moa/insights/v1/fixed/service/{serviceId}/daily")
    Call<DailyDataUsageSummary> dailyFixedUsages(@Path("serviceId") String serviceId,
            @Query("networkTechnology") String networkTechnology, @Query("contactId") String contactId);
}
