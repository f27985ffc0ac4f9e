package au.com.velnelor.express.moa.service;

import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ProductService {

    /**
     * The balance of another prepaid number, looked up by its mobile number.
     */
    @GET("/api/prepaid/product/v1/msisdn/{msisdn}/balance")
    Call<PrepaidBalance> getPidForAnotherNumber(@Path("msisdn") String mobileNumber);
}
