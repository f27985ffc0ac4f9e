package au.com.velnelor.express.common.service;

import au.com.velnelor.express.common.messaging.model.LPAuthToken;
import au.com.velnelor.express.common.service.model.DialogFlowContext;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Tokens that sign the customer in to the messaging service, and the context handed to its bot.
 */
public interface EvdeDexService {

    @GET("/api/moa/messaging/v1/token")
    Call<LPAuthToken> getToken();

    @GET("/api/moa/messaging/v1/token/challenge")
    Call<LPAuthToken> getChallengeToken();

    @POST("/api/moa/messaging/v1/dialogflow/context")
    Call<Void> injectDialogFlowContext(@Body DialogFlowContext context);
}
