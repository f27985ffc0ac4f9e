package au.com.velnelor.express.moa.recharge.service;

import au.com.velnelor.express.moa.recharge.autorecharge.model.AutoRechargeSetupNewCCResponse;
import au.com.velnelor.express.moa.recharge.autorecharge.model.CreditCard;
import au.com.velnelor.express.moa.recharge.creditcard.model.MSCAppSetupResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Card details of a new card for a recharge: sent as JSON for auto recharge, or as the XML
 * document CreditCardViewModel builds (through the XML Retrofit instance).
 */
public interface TouchNewCCService {

    @POST("/api/prepaid/autorecharge/v2/trace/{traceId}/card")
    Call<AutoRechargeSetupNewCCResponse> setupCCPaymentAR(@Path("traceId") String traceId, @Body CreditCard card);

    @POST("/api/prepaid/payment/v1/card/setup")
    @Headers("Content-Type: application/xml")
    Call<MSCAppSetupResponse> setupCCPaymentXML(@Body String cardRequestXml);
}
