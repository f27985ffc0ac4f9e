package au.com.velnelor.express.moa.bill.payment;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The card payment gateway (IP payment): pays an account with a new card. The path is the
 * SandBox setting ip.payment.path, relative to the gateway host.
 */
public interface PaymentService {

    @FormUrlEncoded
    @POST
    Call<IPPaymentResponse> payWithIPPayment(@Url String path,
                                             @Field("accNo") String accNo,
                                             @Field("nickName") String nickName,
                                             @Field("amount") String amount,
                                             @Field("ccid") String ccid,
                                             @Field("securityCode") String securityCode,
                                             @Field("expiry") String expiry,
                                             @Field("velocity") String velocity,
                                             @Field("velocityOff") String velocityOff,
                                             @Field("description") String description);
}
