package com.evdedex.messaging;

import android.content.Context;

import com.evdedex.api.EvdeDexCallback;
import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.PushType;
import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.eventmanager.EventManagerService;
import com.evdedex.infra.model.types.ChatState;
import com.evdedex.infra.statemachine.InitProcess;
import com.evdedex.infra.statemachine.LogoutProcess;
import com.evdedex.infra.utils.MaskedMessage;
import com.evdedex.messaging.background.FileSharingManager;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.model.MessagingUserProfile;

/** The messaging module as the public API and the UI use it. */
public interface IMessaging {
    void init(Context context, MessagingInitData initData, InitProcess initProcess);

    void initAnalyticsService(Context context, String brandId, String appId);

    void logout(Context context, MessagingInitData initData, boolean forceLogOut, PushUnregisterType type, LogoutProcess logoutProcess);

    void liteLogout(String brandId, String appId, String newConsumerId);

    void serviceStarted(String brandId);

    void serviceStopped(String brandId);

    void moveToBackground(String brandId, long endOfSessionTimestamp);

    void moveToForeground(String brandId, LPAuthenticationParams lpAuthenticationParams, ConversationViewParams conversationViewParams);

    void connect(String brandId, LPAuthenticationParams lpAuthenticationParams, ConversationViewParams conversationViewParams);

    void connect(String brandId, LPAuthenticationParams lpAuthenticationParams, ConversationViewParams conversationViewParams, boolean isInterruption);

    boolean clearHistory(String brandId);

    void clearAllConversationData(String brandId);

    boolean getClearHistoryFlag(String brandId);

    void removeClearHistoryFlag(String brandId);

    void reconnect(String brandId, LPAuthenticationParams lpAuthenticationParams);

    void onMessageTimeout(String brandId);

    ActionFailureReason markConversationAsUrgent(String targetId, String brandId);

    ActionFailureReason markConversationAsNormal(String targetId, String brandId);

    ActionFailureReason closeDialog(String brandId);

    ActionFailureReason changeChatState(String targetId, String brandId, ChatState state);

    void sendCSAT(String brandId, String surveyUrl, int rating, int note);

    void setConversationViewParams(ConversationViewParams conversationViewParams);

    void updateWelcomeMessage(String brandId);

    String getInProgressUploadMessageRowIdsString();

    void registerPusher(String brandId, String appId, String pushToken, PushType pushType, LPAuthenticationParams lpAuthenticationParams, ICallback<Void, Exception> responseCallback);

    void unregisterPusher(String brandId, String appId, PushUnregisterType reason, ICallback<Void, Exception> responseCallback, boolean isInternal);

    void sendMessage(String targetId, String brandId, String message, DeliveryStatusUpdateInfo info);

    void sendMessageWithURL(String targetId, String brandId, String message, String urlTitle, String urlAddress, String urlDescription, String urlPictureUrl, String urlVideoId);

    void updateMessage(String invitationId, String dialogId, MessagingChatMessage.MessageType messageType, MessagingChatMessage.MessageState msgState);

    int resendMessage(String eventId, String dialogId, MessagingChatMessage.MessageType messageType);

    int resendMessage(String eventId, String dialogId, long fileRowId, MessagingChatMessage.MessageType messageType);

    void sendFormSubmissionMessageCommand(String invitationID);

    void setCallback(EvdeDexCallback callback);

    boolean isInitialized();

    boolean isSocketOpen(String appId);

    void downloadFile(FileSharingType fileType, String brandId, String dialogId, String fileUrl, long eventRowId, long messageId, String conversationId);

    void sendFileMessage(FileSharingType fileType, String brandId, String dialogId, String fileURI, String photoDescription, boolean fromCamera);

    MaskedMessage getMaskedMessage(String brandId, String outboundMessage);

    void initMaskedMessage(Context context);

    void removeMultipleOlderImages(String brandId);

    Context getApplicationContext();

    String getOriginatorId(String brandId);

    void generateUploadToken(String dialogId, String brandId, String invitationId);

    EventManagerService getEventManagerService();

    void onConversationDestroyed(String brandId);

    ConversationViewParams getConversationViewParams();

    FileSharingManager getFileSharingManager();

    void onAgentDetailsChanged(MessagingUserProfile messagingUserProfile, boolean shouldAlwaysSend);
}
