package au.com.velnelor.express.moa.support;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Single sign-on to the support web pages (cases, articles) for a customer.
 */
public interface SupportService {

    @GET("/api/moa/support/token/pid/{pid}")
    Call<SupportToken> tokenGenerate(@Path("pid") String pid);
}
