/*
 * Coordinates the messaging layer on top of Infra. Init and logout wrap Infra's process objects so
 * that initMessaging builds the controllers, repositories and file-sharing manager before the
 * caller's own steps run. Brand-level calls such as connect and moveToForeground first register
 * the account and connection through initBrand, then hand off to the connections controller.
 * Consumer actions check socket readiness and conversation or dialog state, mask text through a
 * cached MessageValidator, and then build and execute command objects. File uploads, downloads and
 * resends go either straight to FileSharingManager or to BackgroundActionsService through intents,
 * chosen by one configuration flag read at init.
 */
package com.evdedex.messaging;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.evdedex.api.EvdeDexCallback;
import com.evdedex.api.request.GeneratedUploadTokenField;
import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DeliveryStatus;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.api.response.types.DialogType;
import com.evdedex.api.response.types.TTRType;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.Infra;
import com.evdedex.infra.PushType;
import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.auth.LPAuthenticationType;
import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import com.evdedex.infra.callbacks.LogoutEvdeDexCallBack;
import com.evdedex.infra.configuration.Configuration;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.eventmanager.EventManagerService;
import com.evdedex.infra.log.FlowTags;
import com.evdedex.infra.log.LPLog;
import com.evdedex.infra.managers.ConsumerManager;
import com.evdedex.infra.managers.PreferenceManager;
import com.evdedex.infra.messaging.R;
import com.evdedex.infra.model.LPWelcomeMessage;
import com.evdedex.infra.model.types.ChatState;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.infra.preferences.PushMessagePreferences;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;
import com.evdedex.infra.statemachine.InitProcess;
import com.evdedex.infra.statemachine.LogoutProcess;
import com.evdedex.infra.utils.FileUtils;
import com.evdedex.infra.utils.LPAudioUtils;
import com.evdedex.infra.utils.LocalBroadcast;
import com.evdedex.infra.utils.MaskedMessage;
import com.evdedex.infra.utils.MessageValidator;
import com.evdedex.messaging.background.BackgroundActionsService;
import com.evdedex.messaging.background.FileSharingManager;
import com.evdedex.messaging.background.filesharing.FileExtensionTypes;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.commands.ChangeChatStateCommand;
import com.evdedex.messaging.commands.ChangeConversationTTRCommand;
import com.evdedex.messaging.commands.CloseDialogCommand;
import com.evdedex.messaging.commands.DeliveryStatusUpdateCommand;
import com.evdedex.messaging.commands.ResendFormSubmissionMessageCommand;
import com.evdedex.messaging.commands.ResendMessageCommand;
import com.evdedex.messaging.commands.ResendURLMessageCommand;
import com.evdedex.messaging.commands.ResolveConversationCommand;
import com.evdedex.messaging.commands.SendCsatCommand;
import com.evdedex.messaging.commands.SendFormSubmissionMessageCommand;
import com.evdedex.messaging.commands.SendGenerateUploadTokenCommand;
import com.evdedex.messaging.commands.SendMessageCommand;
import com.evdedex.messaging.commands.SendMessageWithURLCommand;
import com.evdedex.messaging.commands.pusher.GetUnreadMessagesCountCommand;
import com.evdedex.messaging.commands.pusher.RegisterPusherCommand;
import com.evdedex.messaging.commands.pusher.SendReadAcknowledgementCommand;
import com.evdedex.messaging.commands.pusher.UnregisterPusherCommand;
import com.evdedex.messaging.commands.tasks.MessagingEventSubscriptionManager;
import com.evdedex.messaging.controller.AccountsController;
import com.evdedex.messaging.controller.AmsReadController;
import com.evdedex.messaging.controller.ClientProperties;
import com.evdedex.messaging.controller.ConnectionsController;
import com.evdedex.messaging.model.AgentData;
import com.evdedex.messaging.model.AmsAccount;
import com.evdedex.messaging.model.AmsConversations;
import com.evdedex.messaging.model.AmsDialogs;
import com.evdedex.messaging.model.AmsFiles;
import com.evdedex.messaging.model.AmsMessages;
import com.evdedex.messaging.model.AmsUsers;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.ConversationUtils;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.Form;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.model.MessagingUserProfile;
import com.evdedex.messaging.model.QuickRepliesMessageHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every controller and repository field is null until initMessaging runs, either from init or from
 * the logout init step, so brand-level methods require one of those to have happened first. Each
 * run of initMessaging replaces all of them, discarding earlier in-memory state.
 */
public class Messaging implements IMessaging {

    private static final String TAG = "Messaging";

    /**
     * Fields
     */
    // general
    private boolean isStillBusyFetching;
    /**
     * Read by updateWelcomeMessage for the welcome message. initBrand overwrites it only when
     * given a non-null value, so reconnect, which passes null, keeps the params from the last
     * connect or moveToForeground.
     */
    private ConversationViewParams mConversationViewParams;
    /**
     * Created in initMembers and exposed through getAudioUtils; moveToBackground uses it to stop
     * all currently playing audio.
     */
    private LPAudioUtils mAudioUtils;
    /**
     * Public so that commands and helpers built with this instance can reach connection and
     * account state directly. Both are rebuilt by initMembers, so a reference held across re-init
     * still points at the old controller.
     */
    public ConnectionsController mConnectionController;
    public AccountsController mAccountsController;
    /**
     * Created once with the object and not touched by initMembers or clear, so a callback passed
     * to setCallback stays in place across re-initialisation and logout.
     */
    public EvdeDexEventsProxy mEventsProxy = new EvdeDexEventsProxy();

    // ams
    public AmsMessages amsMessages;
    /**
     * The repositories are public for the same reason as the controllers. Each is recreated by
     * initMembers and emptied by clear, while liteLogout and clearAllConversationData clear some
     * of them without recreating them.
     */
    public AmsConversations amsConversations;
    public AmsDialogs amsDialogs;
    public AmsUsers amsUsers;
    public AmsFiles amsFiles;
    /**
     * Built with this instance and shut down by messagingShutDown together with the repositories.
     */
    public AmsReadController amsReadController;

    // command handler
    private MessagingEventSubscriptionManager mMessagingEventSubscriptionManager;

    // device properties
    private ClientProperties mClientProperties;

    // file sharing related
    private boolean mUploadUsingService;
    /**
     * Receives direct upload, download and resend calls only when mUploadUsingService is false.
     * getInProgressUploadMessageRowIdsString and removeMultipleOlderImages use it whatever the
     * flag says.
     */
    private FileSharingManager mFileSharingManager;
    private PendingIntent mImageServicePendingIntent = null;

    private Notification.Builder mImageForegroundServiceUploadNotificationBuilder = null;
    private Notification.Builder mImageForegroundServiceDownloadNotificationBuilder = null;

    /**
     * Read once from configuration in initMembers and exposed through isEnableStructuredContent,
     * so a changed resource value takes effect only on the next init.
     */
    private boolean mEnableStructuredContent;

    /**
     * Preference key stored per brand. setClearHistoryFlag writes it, getClearHistoryFlag reads it
     * with a default of false, and removeClearHistoryFlag deletes it.
     */
    private final String KEY_DID_CLEAR_HISTORY = "KEY_DID_CLEAR_HISTORY";
    /**
     * Per-category limits read from configuration in initMembers. removeMultipleOlderImages passes
     * them to removeMultipleOlderFiles, one pass each for images, voice and documents.
     */
    private int mMaxNumberOfStoredImageFiles;
    private int mMaxNumberOfStoredVoiceFiles;
    private int mMaxNumberOfStoredDocumentFiles;

    /**
     * System message texts loaded by initMaskedMessage and passed into every MessageValidator
     * built afterwards. A validator already cached keeps the texts it was built with, which is why
     * initMaskedMessage also drops the cache.
     */
    private String realTimeSystemMessage;
    private String clientOnlySystemMessage;
    /**
     * Built lazily by getMessageValidator from the first brand account found. It is then shared by
     * all brands until clear or initMaskedMessage sets it back to null.
     */
    private MessageValidator mMessageValidator;

    /**
     * Infra drives the init sequence. The wrapper passes the caller's callback through unchanged
     * and inserts initMessaging ahead of the caller's init step.
     */
    @Override
    public void init(final Context context, final MessagingInitData initData, final InitProcess initProcess) {
        Infra.instance.init(context, initData, new InitProcess() {
            @Override
            public InitEvdeDexCallBack getInitCallback() {
                return initProcess.getInitCallback();
            }

            @Override
            public void init() {
                //Init the messaging SDK
                initMessaging(context, initData);

                // The caller's init step runs only after the messaging members exist, so it may
                // use the controllers and repositories.
                initProcess.init();
            }
        });
    }

    /**
     * Plain delegation; no messaging state is touched.
     */
    @Override
    public void initAnalyticsService(Context context, String brandId, String appId) {
        Infra.instance.initAnalyticsService(context, brandId, appId);
    }

    /**
     * Infra drives logout through the wrapped process in stages. initForLogout rebuilds the
     * messaging members, preLogout unregisters push, and shutDownForLogout stops the connection
     * and repositories. Finally, logout clears messaging state after the caller's own logout step.
     */
    @Override
    public void logout(final Context context, final MessagingInitData initData, final boolean forceLogOut, final PushUnregisterType type, final LogoutProcess logoutProcess) {
        Infra.instance.logout(context, initData, new LogoutProcess() {
            @Override
            public void initForLogout() {
                //Init the SDK (needed for preLogout, unregisterPusher & logout)
                initMessaging(context, initData);

                // Messaging members are rebuilt first because the later preLogout,
                // unregisterPusher and logout steps use them.
                logoutProcess.initForLogout();
            }

            @Override
            public LogoutEvdeDexCallBack getLogoutCallback() {
                return logoutProcess.getLogoutCallback();
            }

            @Override
            public void logout() {
                // The caller's logout step runs before clear, which deletes the application files
                // directory and drops the message validator.
                logoutProcess.logout();

                //Clear the messaging SDK
                clear();
            }

            @Override
            public void preLogout(final com.evdedex.infra.sdkstatemachine.logout.PreLogoutCompletionListener listener) {
                // The caller's preLogout runs first, and unregistering push starts only from its
                // completion. A failure there is passed straight to the outer listener without any
                // push call.
                logoutProcess.preLogout(new com.evdedex.infra.sdkstatemachine.logout.PreLogoutCompletionListener() {
                    @Override
                    public void preLogoutCompleted() {
                        //In case we need to force log out continue to call the preLogout & unregisterPusher but don't check the result and move to logout!
                        if (forceLogOut) {
                            // On a forced logout, completion is reported at once and the
                            // unregister call below still runs. Both branches of its callback
                            // ignore the outcome, so a push failure cannot stop a forced logout.
                            listener.preLogoutCompleted();
                        }

                        // Passes true for isInternal. The brand and app come from the same init
                        // data used to rebuild the members in initForLogout.
                        unregisterPusher(initData.getBrandId(), initData.getAppId(), type, new ICallback<Void, Exception>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // Without forcing, completion waits on the unregister result, so
                                // preLogout reports success only after push is unregistered.
                                if (!forceLogOut) {
                                    //In case we don't need to force log out (delete all data) move to preLogout completed (and not directly to logout)
                                    listener.preLogoutCompleted();
                                }
                            }

                            @Override
                            public void onError(Exception exception) {
                                // Without forcing, an unregister error becomes a preLogout failure
                                // for Infra to handle.
                                if (!forceLogOut) {
                                    //In case we don't need to force log out (delete all data) move to preLogout error (and not directly to logout)
                                    listener.preLogoutFailed(exception);
                                }
                            }
                        }, true);
                    }

                    @Override
                    public void preLogoutFailed(Exception exception) {
                        listener.preLogoutFailed(exception);
                    }
                });
            }

            @Override
            public void shutDownForLogout(com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener listener) {
                // The caller's shutdown step runs first and messaging shutdown starts from its
                // completion. The outer listener is told only when messagingShutDown reports
                // completion.
                logoutProcess.shutDownForLogout(new com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener() {
                    @Override
                    public void shutDownCompleted() {
                        messagingShutDown(listener);
                    }
                });

            }
        });
    }

    /**
     * Switches to another consumer without rebuilding members: accounts and connections stay.
     * Per-consumer conversations, dialogs, users, quick replies, typed text, push registration and
     * stored messages are removed. The new consumer id is written last, after Infra's own lite
     * logout.
     */
    @Override
    public void liteLogout(String brandId, String appId, String newConsumerId) {
        // reset last update time
        mConnectionController.clearLastUpdateTime(brandId);

        // shutdown and clear messages
        amsMessages.shutDown();
        // Dialogs and conversations are shut down and cleared in memory. Messages are only shut
        // down here because they are deleted from the database further down.
        amsDialogs.shutDown();
        amsDialogs.clear();
        amsConversations.shutDown();
        amsConversations.clear();
        amsUsers.clear();

        // remove quick replies from shared preferences
        QuickRepliesMessageHolder.deleteFromSharedPreferences(brandId);

        // remove typed text
        PreferenceManager.getInstance().remove("KEY_TYPED_TEXT", brandId);

        // unregister pusher
        unregisterPusherOnLiteLogout(brandId, appId);

        // remove messages from database
        amsMessages.removeAllMessages(brandId);

        // Infra's lite logout runs after the brand's messaging data is removed and before the new
        // consumer id is recorded.
        Infra.instance.liteLogout();
        amsUsers.updateConsumerId(brandId, newConsumerId);
    }

    /**
     * Both lifecycle hooks only log and forward the brand to the connections controller.
     */
    @Override
    public void serviceStarted(String brandId) {
        LPLog.INSTANCE.d(TAG, "serviceStarted: brandId = " + brandId);
        mConnectionController.serviceStarted(brandId);
    }

    @Override
    public void serviceStopped(String brandId) {
        LPLog.INSTANCE.d(TAG, "serviceStopped: brandId = " + brandId);
        mConnectionController.serviceStopped(brandId);
    }

    /**
     * Stops audio first, then clears the read-acknowledgement and unread-count caches, sends
     * analytics and cleans the push cache. For authenticated brands it also drops the last
     * outbound message. Any exception in those steps is only logged, so the connection still moves
     * to background.
     */
    @Override
    public void moveToBackground(String brandId, long endOfSessionTimestamp) {

        // stop the currently playing audio
        MessagingFactory.getInstance().getController().getAudioUtils().getPlayingAudioManager()
                .stopAllCurrentlyPlaying();

        // Everything in this block is best-effort cleanup. One failing step skips the rest of the
        // block but not the controller call after it.
        try {
            // clear acknowledged conversations (used for read requests)
            SendReadAcknowledgementCommand.clearAcknowledgedConversations();
            // Clearing these static caches means read acknowledgements and unread counts start
            // empty again once the app comes back.
            GetUnreadMessagesCountCommand.clearMappedUnreadCount();

            Infra.instance.getAnalyticsService().sendAnalyticsDataToLoggos(true);

            // clean the push messages cache to enable re enter of all the push messages
            PushMessagePreferences.INSTANCE.cleanUp(brandId);

            // Skipped in unauthenticated mode, so an unauthenticated brand keeps its last outbound
            // message while in background.
            if (!mAccountsController.isInUnAuthMode(brandId)) {
                // The removal query is started with execute and not awaited, so it may finish
                // after the connection has moved to background.
                amsMessages.removeLastOutboundMessage().execute();
            }
        } catch (Exception e) {
            LPLog.INSTANCE.e(TAG, ErrorCode.ERR_0000006C, "moveToBackground: Failed to clear acknowledged conversations", e);
        }

        // connect
        mConnectionController.moveToBackground(brandId, endOfSessionTimestamp);
    }

    /**
     * Registers the brand through initBrand before the controller moves the connection to
     * foreground. Afterwards it refreshes the outbound campaign message when there is no open
     * conversation.
     */
    @Override
    public void moveToForeground(String brandId, LPAuthenticationParams lpAuthenticationParams, ConversationViewParams conversationViewParams) {

        LPLog.INSTANCE.d(TAG, "moveToForeground: brandId = " + brandId);
        initBrand(brandId, lpAuthenticationParams, conversationViewParams);

        mConnectionController.moveToForeground(brandId);

        // update outbound campaign message if conversation is empty or closed
        if (isConversationEmptyOrClose(brandId)) {
            // only for authenticated consumers
            if (lpAuthenticationParams.getAuthType() == LPAuthenticationType.AUTH) {
                // Reached only for authenticated consumers, and only when
                // isConversationEmptyOrClose is true, for example when the brand's conversation
                // state is CLOSE. lpAuthenticationParams must be non-null once that first check
                // passes.
                ConversationUtils conversationUtils = new ConversationUtils(MessagingFactory.getInstance().getController());
                conversationUtils.updateOutboundCampaignMessage(brandId);
            }
        }
    }

    /**
     * Convenience overload that treats the connection as not interrupted.
     */
    @Override
    public void connect(String brandId, LPAuthenticationParams lpAuthenticationParams, ConversationViewParams conversationViewParams) {
        connect(brandId, lpAuthenticationParams, conversationViewParams, false);
    }

    @Override
    public void connect(String brandId, LPAuthenticationParams lpAuthenticationParams, ConversationViewParams conversationViewParams, boolean isInterruption) {

        // initBrand runs on every connect so that the account, its authentication params and the
        // connection exist before the controller opens the socket. Calling it again for a known
        // brand sets the authentication params anew.
        initBrand(brandId, lpAuthenticationParams, conversationViewParams);

        LPLog.INSTANCE.d(TAG, "Connecting to brand " + brandId);
        // connect to websocket
        mConnectionController.connect(brandId, isInterruption);
    }

    /**
     * Adds the account and stores its authentication params before the connection is added. View
     * params are kept only when non-null, so callers may pass null to leave the current ones
     * unchanged.
     */
    private void initBrand(String brandId, LPAuthenticationParams lpAuthenticationParams, ConversationViewParams conversationViewParams) {

        LPLog.INSTANCE.d(TAG, "Init brand " + brandId);

        // add new account
        mAccountsController.addNewAccount(brandId);
        mAccountsController.setLPAuthenticationParams(brandId, lpAuthenticationParams);

        if (conversationViewParams != null) {
            setConversationViewParams(conversationViewParams);
        }

        // add new connection
        mConnectionController.addNewConnection(brandId);
    }

    /**
     * Refuses and returns false while the brand has an active conversation. Otherwise it sets the
     * clear-history flag, starts three separate deletions of closed messages, dialogs and
     * conversations, and returns true before they finish.
     */
    @Override
    public boolean clearHistory(String brandId) {
        if (amsConversations.isConversationActive(brandId)) {
            LPLog.INSTANCE.w(TAG, "clearHistory: There is an open conversation. Cannot clear history");
            return false;
        }

        // The flag is set before any deletion starts, so getClearHistoryFlag reports true even
        // while the queries are still running.
        MessagingFactory.getInstance().getController().setClearHistoryFlag(brandId, true);

        // The three queries are executed independently rather than chained as in
        // clearAllConversationData, so their completion order is not fixed. Each one only logs its
        // removed count on a background thread.
        amsMessages.clearMessagesOfClosedConversations(brandId)
                .setPostQueryOnBackground(messagesCount -> LPLog.INSTANCE.d(TAG, "clearHistory: Removed " + messagesCount + " messages"))
                .execute();
        amsDialogs.clearClosedDialogs(brandId)
                .setPostQueryOnBackground(dialogsCount -> LPLog.INSTANCE.d(TAG, "clearHistory: Removed " + dialogsCount + " dialogs"))
                .execute();
        amsConversations.clearClosedConversations(brandId)
                .setPostQueryOnBackground(conversationsCount -> LPLog.INSTANCE.d(TAG, "clearHistory: Removed " + conversationsCount + " conversations"))
                .execute();
        return true;
    }

    /**
     * Deletes everything for the brand in a fixed chain: stored messages, then in-memory messages,
     * then dialogs, then conversations. Each stage starts from the previous stage's background
     * completion.
     */
    @Override
    public void clearAllConversationData(String brandId){
        LPLog.INSTANCE.d(TAG, "clearAllConversationData");

        amsMessages.clearAllMessages(brandId).setPostQueryOnBackground(messagesCount -> {
            amsMessages.clear();
            // Dialog deletion starts only after message deletion completes, and conversation
            // deletion only after dialogs. Messages are therefore gone before their dialogs, and
            // dialogs before their conversations.
            amsDialogs.clearAllDialogs(brandId).setPostQueryOnBackground(dialogsCount -> {
                amsDialogs.clear();
                amsConversations.clearAllConversations(brandId).setPostQueryOnBackground(conversationsCount -> {
                    amsConversations.clear();
                }).execute();
            }).execute();
        }).execute();
    }

    @Override
    public boolean getClearHistoryFlag(String brandId) {
        // Returns false when the flag was never set or was removed.
        return PreferenceManager.getInstance().getBooleanValue(KEY_DID_CLEAR_HISTORY, brandId, false);
    }

    @Override
    public void removeClearHistoryFlag(String brandId) {
        PreferenceManager.getInstance().remove(KEY_DID_CLEAR_HISTORY, brandId);
    }

    /**
     * Passes null view params so the current ones stay. It goes through connect so that the
     * brand's account takes the new authentication params before the socket reconnects.
     */
    @Override
    public void reconnect(String brandId, LPAuthenticationParams lpAuthenticationParams) {
        LPLog.INSTANCE.d(TAG, "reconnect: set a new authentication key for brand " +
                "with lpAuthenticationParams of type " + lpAuthenticationParams.getAuthType());
        connect(brandId, lpAuthenticationParams, null, false);
    }

    /**
     * Uses the controller's single-argument connect, so no initBrand step runs here and the brand
     * must already be registered.
     */
    @Override
    public void onMessageTimeout(String brandId) {
        // reconnect to SE in case of message timeout
        mConnectionController.connect(brandId);
    }

    /**
     * Returns null when the urgent TTR command was sent; otherwise it returns the first failure
     * found. That is NO_NETWORK when the socket is not ready, NOT_ACTIVE when the conversation is
     * inactive or the active dialog is missing or closed, and POST_SURVEY_IN_PROGRESS during a
     * post survey.
     */
    @Override
    public ActionFailureReason markConversationAsUrgent(String targetId, String brandId) {
        ActionFailureReason actionFailureReason = getConversationActionFailedReason(targetId, brandId);
        if (actionFailureReason == null) {
            // The dialog check uses the repository's active dialog, not one looked up by targetId.
            actionFailureReason = getDialogChangeTTRActionFailedReason(amsDialogs.getActiveDialog()); // dialog doesn't exist or is closed / in post survey - return an error

            if (actionFailureReason == null) {
                // Example: with the socket ready, the conversation active and the active dialog
                // open and not POST_SURVEY, both checks return null, so this command is built with
                // TTRType.URGENT and executed.
                ChangeConversationTTRCommand command =
                        new ChangeConversationTTRCommand(amsConversations, targetId, mAccountsController.getConnectionUrl(brandId), TTRType.URGENT);
                command.execute();
            }
        }

        return actionFailureReason;
    }

    /**
     * Same checks and return values as markConversationAsUrgent; only the TTR type differs.
     */
    @Override
    public ActionFailureReason markConversationAsNormal(String targetId, String brandId) {
        ActionFailureReason actionFailureReason = getConversationActionFailedReason(targetId, brandId);
        if (actionFailureReason == null) {
            actionFailureReason = getDialogChangeTTRActionFailedReason(amsDialogs.getActiveDialog()); // dialog doesn't exist or is closed / in post survey - return an error

            if (actionFailureReason == null) {
                ChangeConversationTTRCommand command =
                        new ChangeConversationTTRCommand(amsConversations, targetId, mAccountsController.getConnectionUrl(brandId), TTRType.NORMAL);
                command.execute();
            }
        }

        return actionFailureReason;
    }

    /**
     * The brand id doubles as the target id for the activity check. When the active dialog is open
     * and dialogs are supported, only that dialog is closed; otherwise the whole conversation is
     * resolved.
     */
    @Override
    public ActionFailureReason closeDialog(String brandId) {
        ActionFailureReason actionFailureReason = getConversationActionFailedReason(brandId, brandId);
        if (actionFailureReason == null) {
            final Dialog dialog = amsDialogs.getActiveDialog();
            // Example: an open active dialog with dialog support closes just that dialog. A null
            // dialog, a closed dialog or no dialog support resolves the conversation instead.
            final boolean shouldAttemptCloseSingleDialog = dialog != null && dialog.isOpen() && AmsDialogs.isUmsSupportingDialogs();

            if (shouldAttemptCloseSingleDialog) {
                final CloseDialogCommand closeDialogCommand = new CloseDialogCommand(amsDialogs, dialog.getDialogId(), mAccountsController.getConnectionUrl(brandId));
                // The command's callback is removed after either outcome, so the command does not
                // keep holding this listener.
                closeDialogCommand.setCallback(new ICallback<Integer, Exception>() {
                    @Override
                    public void onSuccess(Integer responseCode) {
                        closeDialogCommand.setCallback(null);
                    }

                    @Override
                    public void onError(Exception error) {
                        // The error message carries the response code as text. A code of 400 falls
                        // back to resolving the whole conversation, while other codes just clear
                        // the callback.
                        int responseCode = Integer.parseInt(error.getMessage());
                        if (responseCode == 400) {
                            LPLog.INSTANCE.e(TAG, FlowTags.DIALOGS, ErrorCode.ERR_00000074, "Failed to close dialog due to an error (with code 400), closing the whole conversation.", error);
                            new ResolveConversationCommand(amsConversations, brandId, mAccountsController.getConnectionUrl(brandId)).execute();
                        }
                        closeDialogCommand.setCallback(null);
                    }
                });
                closeDialogCommand.execute();
            } else {
                final ResolveConversationCommand command = new ResolveConversationCommand(amsConversations, brandId, mAccountsController.getConnectionUrl(brandId));
                command.execute();
            }
        }
        return actionFailureReason;
    }

    /**
     * Only the socket and conversation checks apply; dialog state is not checked before the chat
     * state command is sent.
     */
    @Override
    public ActionFailureReason changeChatState(String targetId, String brandId, ChatState state) {
        ActionFailureReason actionFailureReason = getConversationActionFailedReason(targetId, brandId);
        if (actionFailureReason == null) {
            // send command
            ChangeChatStateCommand command = new ChangeChatStateCommand(amsDialogs, mAccountsController.getConnectionUrl(brandId), state);
            command.execute();
        }

        return actionFailureReason;
    }

    /**
     * Socket readiness is checked before conversation activity, so with the socket down NO_NETWORK
     * is returned even for an inactive conversation. Null means both checks passed.
     */
    private ActionFailureReason getConversationActionFailedReason(String targetId, String brandId) {
        ActionFailureReason actionFailureReason = null;

        if (!mConnectionController.isSocketReady(brandId)) {
            // cannot send command - return no network error
            actionFailureReason = ActionFailureReason.NO_NETWORK;
            LPLog.INSTANCE.d(TAG, "Socket is not open");

        } else if (!amsConversations.isConversationActive(targetId)) {
            // cannot send command - return error
            actionFailureReason = ActionFailureReason.NOT_ACTIVE;
            LPLog.INSTANCE.d(TAG, "There's no active dialog");
        }

        return actionFailureReason;
    }

    /**
     * A missing or non-open dialog gives NOT_ACTIVE and returns early, so the type check runs only
     * on open dialogs. An open POST_SURVEY dialog gives POST_SURVEY_IN_PROGRESS, and any other
     * open dialog gives null.
     */
    private ActionFailureReason getDialogChangeTTRActionFailedReason(Dialog activeDialog) {

        ActionFailureReason actionFailureReason = null;

        if (activeDialog == null || !activeDialog.isOpen()) {
            // cannot send command - return error
            actionFailureReason = ActionFailureReason.NOT_ACTIVE;
            return actionFailureReason;
        }

        if (activeDialog.getDialogType() == DialogType.POST_SURVEY) {
            actionFailureReason = ActionFailureReason.POST_SURVEY_IN_PROGRESS;
        }

        return actionFailureReason;
    }

    /**
     * Checks only the active dialog, not socket readiness or conversation activity. A true result
     * therefore does not guarantee that markConversationAsUrgent or markConversationAsNormal will
     * succeed.
     */
    public boolean canActiveDialogChangeTTR() {

        Dialog activeDialog = amsDialogs.getActiveDialog();
        ActionFailureReason actionFailureReason = getDialogChangeTTRActionFailedReason(activeDialog);

        return actionFailureReason == null;
    }

    /**
     * Unlike the other conversation actions, no socket or conversation check runs before this
     * command is executed.
     */
    @Override
    public void sendCSAT(String brandId, String surveyUrl, int rating, int note) {
        // first, collect all variables that we will need to send the csat
        String url = mAccountsController.getConnectionUrl(brandId);

        // send csat command
        SendCsatCommand command = new SendCsatCommand(url, surveyUrl, rating, note);
        command.execute();
    }

    /**
     * Fire and forget: the command gets the brand's connection URL and all identifiers as given,
     * and no result is returned.
     */
    public void sendDeliveryStatusUpdateCommand(String brandId, String dialogId, String conversationId, int sequence, DeliveryStatus status, DeliveryStatusUpdateInfo info) {
        new DeliveryStatusUpdateCommand(mAccountsController.getConnectionUrl(brandId), brandId, dialogId, conversationId, sequence, status, info).execute();
    }

    /**
     * Stored as given. initBrand also calls this whenever non-null view params arrive with a
     * connect or foreground call.
     */
    @Override
    public void setConversationViewParams(ConversationViewParams conversationViewParams) {
        LPLog.INSTANCE.d(TAG, "Setting conversation view params : " + conversationViewParams);
        mConversationViewParams = conversationViewParams;
    }

    /**
     * Applies only when there is no open conversation and no agent quick replies are stored for
     * the brand. mConversationViewParams must already be set, since its welcome message is used
     * directly.
     */
    @Override
    public void updateWelcomeMessage(String brandId) {
        // update welcome message only if conversation is empty
        // or if there are no quick replies
        if (isConversationEmptyOrClose(brandId) && !QuickRepliesMessageHolder.containsQuickRepliesFromAgent(brandId)) {

            // update ams repository + ui
            LPWelcomeMessage lpWelcomeMessage = mConversationViewParams.getLpWelcomeMessage();
            ConversationUtils conversationUtils =
                    new ConversationUtils(MessagingFactory.getInstance().getController());
            // The repository and UI are updated before the quick replies holder is reset and the
            // welcome message's quick replies are stored for the brand.
            conversationUtils.updateWelcomeMessage(brandId, lpWelcomeMessage);

            // update quick replies local member in amsMessages
            amsMessages.resetQuickRepliesMessageHolder();

            // verify we are not overriding agent's quick replies
            QuickRepliesMessageHolder.updateQuickReplies(brandId, lpWelcomeMessage.getQuickReplies(false));
        }
    }

    /**
     * Calls the file sharing manager directly, whether or not uploads go through the service.
     */
    @Override
    public String getInProgressUploadMessageRowIdsString() {
        LPLog.INSTANCE.d(TAG, "getInProgressUploadMessageRowIdsString: direct call (no service)");
        return mFileSharingManager.getInProgressUploadMessageRowIdsString();
    }

    /**
     * The command receives this instance and reports its outcome through responseCallback.
     */
    @Override
    public void registerPusher(String brandId, String appId, String pushToken, PushType pushType, LPAuthenticationParams lpAuthenticationParams, ICallback<Void, Exception> responseCallback) {
        // send registerPusher command
        RegisterPusherCommand registerPusherCommand = new RegisterPusherCommand(this, brandId, appId, pushToken, pushType, lpAuthenticationParams, responseCallback);
        registerPusherCommand.execute();
    }

    /**
     * isInternal is forwarded to the command unchanged; the preLogout step of logout passes true.
     */
    @Override
    public void unregisterPusher(String brandId, String appId, PushUnregisterType reason, ICallback<Void, Exception> responseCallback, boolean isInternal) {
        // send unregisterPusher command
        UnregisterPusherCommand unregisterPusherCommand = new UnregisterPusherCommand(this, brandId, appId, reason, responseCallback, isInternal);
        unregisterPusherCommand.execute();
    }

    /**
     * Unregisters pusher on lite logout
     */
    public void unregisterPusherOnLiteLogout(String brandId, String appId) {
        // send unregisterPusher command internally
        UnregisterPusherCommand unregisterPusherCommand = new UnregisterPusherCommand(this, brandId, appId);
        // Uses the short constructor with no reason, callback or internal flag, so liteLogout
        // cannot observe the result.
        unregisterPusherCommand.execute();
    }

    /**
     * Masks the text first and drops the send when masking returns null or an empty server
     * message. For example, an empty input string yields an empty server message and only an info
     * log.
     */
    @Override
    public void sendMessage(String targetId, String brandId, String message, DeliveryStatusUpdateInfo info) {

        // mask the message
        MaskedMessage maskedMessage = getMessageValidator(brandId).maskMessage(message, true);
        if ((maskedMessage == null) || TextUtils.isEmpty(maskedMessage.getServerMessage())) {
            LPLog.INSTANCE.i(TAG, "cannot send empty message");
            return;
        }
        // run the send message command
        SendMessageCommand sendMessageCommand = new SendMessageCommand(this, targetId, brandId, maskedMessage, info);
        sendMessageCommand.execute();
    }

    /**
     * Unlike sendMessage, the masked result is passed on without an emptiness check, so the URL
     * preview data can go out with empty text.
     */
    @Override
    public void sendMessageWithURL(String targetId, String brandId,
                                   String message, String urlTitle, String urlAddress, String urlDescription, String urlPictureUrl, String urlVideoId) {
        // run the send message with url command
        final MaskedMessage maskedMessage = getMessageValidator(brandId).maskMessage(message, true);
        SendMessageWithURLCommand sendMessageWithURLCommand = new SendMessageWithURLCommand(this, targetId, brandId, maskedMessage, urlTitle, urlAddress, urlDescription, urlPictureUrl, urlVideoId);
        sendMessageWithURLCommand.execute();
    }

    /**
     * Sets the stored message state for a form's event, provided the form is still known by
     * invitation id and its dialog exists and is not CLOSE. If either check fails, it only logs
     * and returns.
     */
    @Override
    public void updateMessage(String invitationId, String dialogId, MessagingChatMessage.MessageType messageType, MessagingChatMessage.MessageState msgState) {
        // verify form exists in formsManager
        Form form = amsMessages.mFormsManager.getForm(invitationId);
        if (form == null) {
            LPLog.INSTANCE.i(TAG, "pci update message- form does not exists or closed.");
            return;
        }

        // verify dialog exist
        Dialog dialog = amsDialogs.getDialogById(dialogId);
        if ((dialog == null) || (dialog.getState() == DialogState.CLOSE)) {
            LPLog.INSTANCE.i(TAG, "pci update message- dialog does not exists or closed.");
            return;
        }

        // update message with eventID to msgState
        ArrayList<String> eventIdList = new ArrayList<>();
        // The message is found by the event id kept on the form, wrapped in a one-element list for
        // the batch state update.
        eventIdList.add(form.getEventId());

        LPLog.INSTANCE.i(TAG, "pci update message- with eventID " + form.getEventId() + " to state: " + msgState);
        amsMessages.updateMessagesState(eventIdList, msgState);
    }

    /**
     * Uses -1 as the file row id for messages with no stored file.
     */
    @Override
    public int resendMessage(final String eventId, String dialogId, MessagingChatMessage.MessageType messageType) {
        return resendMessage(eventId, dialogId, -1, messageType);
    }

    /**
     * Returns a string resource id explaining why a resend was refused, or -1 when the resend was
     * started. The actual resend happens later on a background query, so -1 does not mean it
     * succeeded.
     */
    @Override
    public int resendMessage(final String eventId, String dialogId, final long fileRowId, final MessagingChatMessage.MessageType messageType) {

        final int resendFailureErrorId;

        // A closed or unknown dialog blocks the resend unless its id is the literal "TEMP_DIALOG".
        // Consumer masked messages are refused next.
        if (isDialogClosed(dialogId) && !"TEMP_DIALOG".equals(dialogId)) {
            // do not allow messaging to closed conversations (except from flows which allow it)
            LPLog.INSTANCE.i(TAG, "Resend message- conversation does not exists or closed.");
            resendFailureErrorId = R.string.lp_resend_failed_conversation_closed;
        } else if (MessagingChatMessage.MessageType.isConsumerMaskedMessage(messageType)) {
            // masked messages cannot be resent
            LPLog.INSTANCE.i(TAG, "Resend message- message is masked, resend is not available.");
            resendFailureErrorId = R.string.lp_resend_failed_masked_message;
        } else {
            // launch resend actions on background thread
            resendFailureErrorId = -1;
            // The message is loaded by event id, then the dialog is queried synchronously on the
            // same background thread, so the switch below sees both.
            amsMessages.getMessageByEventId(eventId).setPostQueryOnBackground(existingMessage -> {
                // get the dialog of the message
                Dialog dialog = amsDialogs.queryDialogById(dialogId).executeSynchronously();

                // If no message exists for the event id, nothing is resent, and the caller has
                // already received -1.
                if (existingMessage != null) {
                    switch (messageType) {
                        case CONSUMER_IMAGE:
                        case CONSUMER_DOCUMENT:
                            // Fetching the file extension based on its mime type. Then use it to get a file type.
                            String fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(existingMessage.getContentType());
                            // The extension comes from the stored content type through Android's
                            // MimeTypeMap. An unrecognised type gives null, and the file is not
                            // resent and nothing is logged.
                            if (fileExtension != null) {
                                // Images and documents share this path. The stored message text is
                                // passed as the file's server URL, and the dialog's target id is
                                // passed as the dialog argument.
                                FileSharingType fileType = FileSharingType.getFileTypeFromExtension(fileExtension);
                                reSendFileMessage(fileType, dialog.getBrandId(), dialog.getTargetId(), eventId, existingMessage.getMessage(), existingMessage.getTimeStamp(), fileRowId);
                            }
                            break;
                        // Voice messages skip the MIME lookup and are always resent as VOICE.
                        case CONSUMER_VOICE:
                            reSendFileMessage(FileSharingType.VOICE, dialog.getBrandId(), dialog.getTargetId(), eventId, existingMessage.getMessage(), existingMessage.getTimeStamp(), fileRowId);
                            break;
                        // URL messages are masked again from the stored text before the resend
                        // command is built.
                        case CONSUMER_URL:
                            // run the resend url message command
                            MaskedMessage maskedMessage =
                                    getMessageValidator(dialog.getBrandId()).maskMessage(existingMessage.getMessage(), true);

                            ResendURLMessageCommand resendURLMessageCommand =
                                    new ResendURLMessageCommand(Messaging.this, eventId, dialog.getTargetId(), dialog.getBrandId(), maskedMessage);
                            resendURLMessageCommand.execute();
                            break;
                        // Form messages are resent from the JSON stored as the message text, which
                        // must hold an invitationId.
                        case CONSUMER_FORM:
                            resendFormSubmissionMessageCommand(eventId, existingMessage.getMessage());
                            break;
                        // Other message types are resent as text. Stored metadata, when present,
                        // is parsed back into a JSON array for delivery status info.
                        default:
                            // run the resend message command
                            MaskedMessage outboundMessage = getMessageValidator(dialog.getBrandId()).maskMessage(existingMessage.getMessage(), true);

                            ResendMessageCommand resendMessageCommand;
                            if (TextUtils.isEmpty(existingMessage.getMetadata())) {
                                resendMessageCommand = new ResendMessageCommand(Messaging.this, eventId, dialog.getTargetId(), dialog.getBrandId(), outboundMessage);
                            } else {
                                try {
                                    JSONArray metadataJson = new JSONArray(existingMessage.getMetadata());
                                    resendMessageCommand = new ResendMessageCommand(Messaging.this, eventId, dialog.getTargetId(), dialog.getBrandId(), outboundMessage, new DeliveryStatusUpdateInfo(metadataJson));
                                } catch (JSONException e) {
                                    // Bad metadata does not block the resend; the message simply
                                    // goes out again without delivery status info.
                                    LPLog.INSTANCE.e(TAG, ErrorCode.ERR_0000006D, "Failed to parse JSON", e);
                                    resendMessageCommand = new ResendMessageCommand(Messaging.this, eventId, dialog.getTargetId(), dialog.getBrandId(), outboundMessage);
                                }
                            }
                            resendMessageCommand.execute();
                            break;
                    }
                }
            }).execute();
        }
        return resendFailureErrorId;
    }

    /**
     * Reads invitationId from the stored JSON, which has the shape that
     * sendFormSubmissionMessageCommand writes to the database, and resends under the existing
     * event id. A parse error or an empty id logs and stops.
     */
    private void resendFormSubmissionMessageCommand(String eventId, String existingMessage) {
        String invitationIdString;
        try {
            JSONObject jsonObject = new JSONObject(existingMessage);
            invitationIdString = jsonObject.getString("invitationId");
        } catch (JSONException e) {
            LPLog.INSTANCE.e(TAG, ErrorCode.ERR_00000070, "Failed to parse message JSON while re-sending Secure Form.", e);
            return;
        }
        if (TextUtils.isEmpty(invitationIdString)) {
            LPLog.INSTANCE.e(TAG, ErrorCode.ERR_00000071, "invitationID was null while re-sending Secure Form.");
            return;
        }

        // Passing the event id selects the resend command instead of a new submission.
        sendFormSubmissionMessageCommand(invitationIdString, eventId);
    }

    /**
     * The dialogId parameter receives the dialog's target id from resendMessage. With
     * mUploadUsingService false the file manager re-uploads in process; otherwise
     * BackgroundActionsService is started with the same data as extras.
     */
    private void reSendFileMessage(FileSharingType fileType, String brandId, String dialogId, String eventId, String serverUrl, long messageTimestamp, long fileRowId) {
        Context context = Infra.instance.getApplicationContext();

        if (!mUploadUsingService
                ) {
            // re-upload image without a service
            LPLog.INSTANCE.d(TAG, "reSendImageMessage: re-uploading photo without a service");
            // This listener only logs, so unlike a failed new upload, a failed re-upload shows no
            // toast.
            mFileSharingManager.reUploadFile(fileType, brandId, dialogId, serverUrl, eventId, messageTimestamp, fileRowId, new FileSharingManager.FileUploadProgressListener() {
                @Override
                public void onDoneUpload() {
                    LPLog.INSTANCE.d(TAG, "onDoneUpload!");
                }

                @Override
                public void onFailedUpload(Throwable throwable) {
                    LPLog.INSTANCE.d(TAG, "onFailedUpload! ", throwable);
                }
            });

        } else {
            // re-upload photo using a service
            LPLog.INSTANCE.d(TAG, "reSendImageMessage: re-uploading photo using a service");
            Intent intent = new Intent(context, BackgroundActionsService.class);
            // The service receives 1 from sendFileMessage, 2 from downloadFile and 3 here. The
            // extra keys must match the ones the service reads.
            intent.putExtra("extra_action_type", 3);
            // The file type travels as its enum ordinal, so reordering FileSharingType changes
            // what the service receives.
            intent.putExtra("extra_file_type", fileType.ordinal());
            intent.putExtra("service_extra_brand_id", brandId);
            intent.putExtra("service_extra_target_id", dialogId);
            intent.putExtra("service_extra_message", serverUrl);
            intent.putExtra("service_extra_event_id", eventId);
            intent.putExtra("extra_original_message_time", messageTimestamp);
            intent.putExtra("service_extra_file_row_id", fileRowId);
            context.startService(intent);
        }
    }

    /**
     * A null event id makes the private overload send a new submission.
     */
    @Override
    public void sendFormSubmissionMessageCommand(String invitationID) {
        sendFormSubmissionMessageCommand(invitationID, null);
    }

    /**
     * Looks up the form, builds the submission JSON and masks it with the flag false, unlike the
     * chat text paths. It then sends a new submission or a resend depending on
     * existingFormEventId; if masking fails, the form is marked ERROR instead.
     */
    private void sendFormSubmissionMessageCommand(String invitationID, String existingFormEventId) {
        final Form form = amsMessages.mFormsManager.getForm(invitationID);
        if (form == null) {
            LPLog.INSTANCE.e(TAG, ErrorCode.ERR_0000006F, "Failed to re-send form ID " + invitationID + " : form not found in FormsManager.");
            return;
        }

        try {
            JSONObject msgJSONObject = new JSONObject();
            msgJSONObject.put("submissionId", form.getSubmissionId());
            msgJSONObject.put("invitationId", form.getInvitationId());
            // The form records its submission id before anything is sent.
            amsMessages.mFormsManager.updateForm(form.getInvitationId(), form.getSubmissionId());

            // mask the message for the DB
            Dialog dialog = amsDialogs.getDialogById(form.getDialogId());
            // The brand comes from the form's dialog, so that dialog must still be in the
            // repository.
            MaskedMessage maskedMessage = getMessageValidator(dialog.getBrandId()).maskMessage(msgJSONObject.toString(), false);

            // A null mask result marks the form ERROR and sets its stored message state to ERROR,
            // and nothing is sent.
            if (maskedMessage == null) {
                form.setFormStatus(Form.FormStatus.ERROR);
                updateMessage(form.getInvitationId(), form.getDialogId(), MessagingChatMessage.MessageType.AGENT_FORM, MessagingChatMessage.MessageState.ERROR);
            } else {
                // only send submissionId as message, and keep other reference parameters in local DB only
                maskedMessage.setServerMessage(msgJSONObject.toString());
                // Example: the server text is {"submissionId":"s1","invitationId":"i1"}, taken
                // before this put. Only the database copy also gets "formTitle", so the title
                // stays on the device.
                msgJSONObject.put("formTitle", form.getFormTitle());
                maskedMessage.setDbMessage(msgJSONObject.toString());

                // A null or empty event id sends a new submission; otherwise the existing message
                // is resent under its event id.
                if (TextUtils.isEmpty(existingFormEventId)) {
                    new SendFormSubmissionMessageCommand(form, maskedMessage, this).execute();
                } else {
                    new ResendFormSubmissionMessageCommand(form, existingFormEventId, maskedMessage, this).execute();
                }

                // The form message is marked SUBMITTED as soon as the command is started, not when
                // the server answers.
                updateMessage(form.getInvitationId(), form.getDialogId(), MessagingChatMessage.MessageType.AGENT_FORM, MessagingChatMessage.MessageState.SUBMITTED);
            }
        } catch (JSONException e) {

            LPLog.INSTANCE.e(TAG, ErrorCode.ERR_00000072, "JSONException while constructing JSON Object.", e);
        }
    }

    /**
     * Kept on the events proxy, which init does not rebuild.
     */
    @Override
    public void setCallback(EvdeDexCallback callback) {
        mEventsProxy.setCallback(callback);
    }

    /**
     * Read from app-level preferences rather than per brand, and false when unset.
     */
    public boolean shouldApplyThumbnailBlur() {
        return PreferenceManager.getInstance().getBooleanValue("site_settings_thumbnail_blur_enabled_preference_key",
                "appLevelPreferences",
                false);
    }

    @Override
    public boolean isInitialized() {
        return Infra.instance.isInitialized();
    }

    @Override
    public boolean isSocketOpen(String appId) {
        return mConnectionController.isSocketOpen(appId);
    }

    public boolean isStillBusyFetching() {
        return isStillBusyFetching;
    }

    public void setStillBusyFetching(boolean isStillBusyFetching) {
        this.isStillBusyFetching = isStillBusyFetching;
    }

    public Notification.Builder getImageForegroundServiceUploadNotificationBuilder() {
        return mImageForegroundServiceUploadNotificationBuilder;
    }

    public Notification.Builder getImageForegroundServiceDownloadNotificationBuilder() {
        return mImageForegroundServiceDownloadNotificationBuilder;
    }

    public PendingIntent getImageServicePendingIntent() {
        return mImageServicePendingIntent;
    }

    public boolean isEnableStructuredContent() {
        return mEnableStructuredContent;
    }

    public MessagingEventSubscriptionManager getMessagingEventSubscriptionManager() {
        return mMessagingEventSubscriptionManager;
    }

    /**
     * Empties the in-memory repositories, controllers and client properties, then deletes the
     * application files directory synchronously on the calling thread and drops the cached
     * validator. The objects themselves remain until the next initMessaging replaces them.
     */
    public void clear() {

        amsConversations.clear();
        amsDialogs.clear();
        amsMessages.clear();
        amsUsers.clear();

        mAccountsController.clear();
        mConnectionController.clear();

        mClientProperties.clear();

        // delete the app files directory
        FileUtils.deleteFilesSync(Infra.instance.getApplicationContext().getFilesDir());

        // reset the masked message
        mMessageValidator = null;
    }

    /**
     * Delegates to Infra; no messaging state is touched.
     */
    public void resetDBEncryptionService() {
        Infra.instance.resetDBEncryptionService();
    }

    /**
     * Private methods
     */

    private void bootstrapRegistration() {
        // Runs on every initMessaging, handing the socket manager a new response handler bound to
        // this instance.
        GeneralMessagingResponseHandler generalMessagingResponseHandler = new GeneralMessagingResponseHandler(this);
        SocketManager.getInstance().putGeneralHandlerMap(generalMessagingResponseHandler);
    }

    /**
     * Order matters. Client properties come first because initMembers passes them to
     * AccountsController, and members come next because initConnectionReceiver is called on the
     * new connections controller. The response handler is registered last.
     */
    private void initMessaging(Context context, MessagingInitData initData) {

        LPLog.INSTANCE.d(TAG, "Initializing...");

        // update device properties in case it was updated
        updateClientProperties(initData);

        // init members
        initMembers(context);

        // init connection reciever
        mConnectionController.initConnectionReceiver();

        // register the general response handler
        bootstrapRegistration();
    }

    /**
     * Replaces every controller and repository with a fresh instance and rereads the upload,
     * structured content and file limit settings. References held elsewhere still point to the old
     * objects.
     */
    private void initMembers(Context context) {

        mAccountsController = new AccountsController(mClientProperties);
        mConnectionController = new ConnectionsController(this);

        amsMessages = new AmsMessages(this);
        amsConversations = new AmsConversations(this);
        amsDialogs = new AmsDialogs(this);
        amsUsers = new AmsUsers();
        amsFiles = new AmsFiles();
        amsReadController = new AmsReadController(this);

        // Decides, for sendFileMessage, downloadFile and reSendFileMessage, whether to call
        // FileSharingManager directly or start BackgroundActionsService.
        mUploadUsingService = Configuration.getBoolean(R.bool.upload_photo_using_service);

        mFileSharingManager = new FileSharingManager(this, context);

        mEnableStructuredContent = Configuration.getBoolean(R.bool.enable_structured_content);

        mMessagingEventSubscriptionManager = new MessagingEventSubscriptionManager();

        mMaxNumberOfStoredImageFiles = Configuration.getInteger(R.integer.max_number_stored_images);
        mMaxNumberOfStoredVoiceFiles = Configuration.getInteger(R.integer.max_number_stored_voice_files);
        mMaxNumberOfStoredDocumentFiles = Configuration.getInteger(R.integer.max_number_stored_documents);
        mAudioUtils = new LPAudioUtils();
    }

    // update client properties
    private void updateClientProperties(MessagingInitData initData) {
        // Non-null init data always rebuilds the properties from its app id and SDK version. Null
        // init data keeps the current properties and creates default ones only when none exist
        // yet.
        if (initData != null) {
            // init
            mClientProperties = new ClientProperties(initData.getAppId(), initData.getSdkVersion());
        } else if (mClientProperties == null) {
            // get instance
            mClientProperties = new ClientProperties();
        }
    }

    /**
     * The outer listener is told once the connection controller finishes shutting down. The read
     * controller and repositories are shut down right after that call starts, without waiting for
     * it.
     */
    private void messagingShutDown(final ShutDownCompletionListener listener) {

        ShutDownCompletionListener shutDownCompletionListener = new ShutDownCompletionListener() {
            @Override
            public void shutDownCompleted() {
                listener.shutDownCompleted();
            }
        };
        // Messaging Shutdown
        mConnectionController.shutDown(shutDownCompletionListener);
        amsReadController.shutDown();
        amsMessages.shutDown();
        amsDialogs.shutDown();
        amsConversations.shutDown();
    }

    /**
     * Makes the same choice as uploads. With mUploadUsingService false the file manager downloads
     * in process and a failure shows a long toast; otherwise the download runs in
     * BackgroundActionsService with action type 2.
     */
    @Override
    public void downloadFile(FileSharingType fileType, String brandId, String dialogId, String fileUrl, long eventRowId, long messageId, String conversationId) {
        Context context = Infra.instance.getApplicationContext();

        if (!mUploadUsingService
                ) {
            // download photo without a service
            mFileSharingManager.downloadFile(fileType, brandId, dialogId, fileUrl, eventRowId, messageId, conversationId,
                    new FileSharingManager.FileDownloadProgressListener() {
                        @Override
                        public void onDoneDownload() {
                            LPLog.INSTANCE.d(TAG, "onDoneDownload!");
                        }

                        @Override
                        public void onFailedDownload(Throwable throwable) {
                            LPLog.INSTANCE.d(TAG, "onFailedDownload! ", throwable);
                            // The toast is posted through the application handler instead of being
                            // shown on the callback's thread.
                            Infra.instance.getApplicationHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Infra.instance.getApplicationContext(), R.string.lp_failed_download_toast_message, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    });
        } else {
            // download photo using a service
            LPLog.INSTANCE.d(TAG, "startUploadPhoto: uploading photo using a service");
            Intent intent = new Intent(context, BackgroundActionsService.class);
            intent.putExtra("extra_action_type", 2);
            intent.putExtra("extra_file_type", fileType.ordinal());
            intent.putExtra("service_extra_brand_id", brandId);
            intent.putExtra("service_extra_target_id", dialogId);
            intent.putExtra("service_extra_file_uri", fileUrl);
            // messageId goes under the file row id key, and eventRowId goes under the message row
            // id key.
            intent.putExtra("service_extra_file_row_id", messageId);
            intent.putExtra("service_extra_message_row_id", eventRowId);
            intent.putExtra("extra_conversation_id", conversationId);
            context.startService(intent);
        }

    }


    /**
     * With mUploadUsingService false the file manager uploads in process and a failure posts a
     * long toast. Otherwise BackgroundActionsService gets action type 1 with the URI, the caption
     * and the camera flag.
     */
    @Override
    public void sendFileMessage(FileSharingType fileType, String brandId, String dialogId, String fileURI, String photoDescription, boolean fromCamera) {
        Context context = Infra.instance.getApplicationContext();

        if (!mUploadUsingService
                ) {
            // upload photo without a service
            LPLog.INSTANCE.d(TAG, "startUploadPhoto: uploading photo without a service");
            mFileSharingManager.uploadFile(fileType, brandId, dialogId, fileURI, photoDescription, fromCamera, new FileSharingManager.FileUploadProgressListener() {
                @Override
                public void onDoneUpload() {
                    LPLog.INSTANCE.d(TAG, "onDoneUpload!");
                }

                @Override
                public void onFailedUpload(Throwable throwable) {
                    LPLog.INSTANCE.d(TAG, "onFailedUpload! ", throwable);
                    Infra.instance.getApplicationHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Infra.instance.getApplicationContext(), R.string.lp_failed_upload_toast_message, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            });
        } else {
            // upload photo using a service
            LPLog.INSTANCE.d(TAG, "startUploadPhoto: uploading photo using a service");
            Intent intent = new Intent(context, BackgroundActionsService.class);
            intent.putExtra("extra_action_type", 1);
            intent.putExtra("extra_file_type", fileType.ordinal());
            intent.putExtra("service_extra_brand_id", brandId);
            intent.putExtra("service_extra_target_id", dialogId);
            intent.putExtra("service_extra_file_uri", fileURI);
            intent.putExtra("service_extra_file_caption", photoDescription);
            intent.putExtra("service_extra_image_from_camera", fromCamera);
            context.startService(intent);
        }
    }

    /**
     * When no validator can be built, for example because the brand has no account yet, this falls
     * back to an unmasked MaskedMessage that carries the original text as both its server and
     * database text.
     */
    @Override
    public MaskedMessage getMaskedMessage(String brandId, String outboundMessage) {
        MessageValidator messageValidator = getMessageValidator(brandId);
        MaskedMessage maskedMessage = messageValidator == null ?
                new MaskedMessage(outboundMessage, outboundMessage, false, null) :
                messageValidator.maskMessage(outboundMessage, true);
        return maskedMessage;
    }

    /**
     * Builds the validator on first use from the brand's account. It returns null without caching
     * when the account is missing, so a later call tries again. A cached validator is returned for
     * any brand, whatever that brand's authentication state.
     */
    MessageValidator getMessageValidator(String brandId) {
        if (mMessageValidator == null) {
            AmsAccount account = mAccountsController.getAccount(brandId);
            if (account == null) {
                LPLog.INSTANCE.i(TAG, "Missing account for a consumer. SDK may not be initialized for brandId: " + brandId);
                return null;
            }
            boolean authenticated = account.isAuthenticated();
            // The authenticated flag and the two system message texts are fixed into the validator
            // at this point.
            mMessageValidator = new MessageValidator(authenticated, realTimeSystemMessage, clientOnlySystemMessage);
        }
        return mMessageValidator;
    }

    @Override
    public void initMaskedMessage(Context context) {
        // Loads the two texts from resources. This must run before the first validator is built
        // for the texts to be used.
        realTimeSystemMessage = context.getString(com.evdedex.infra.R.string.lp_system_message_real_time_masked);
        clientOnlySystemMessage = context.getString(com.evdedex.infra.R.string.lp_system_message_client_only_masked);
        // Dropping the cache makes the next getMessageValidator call build a validator with these
        // texts.
        mMessageValidator = null;
    }

    /**
     * Runs three trimming passes for the brand, each with its own stored-file limit and extension
     * list, on the file manager directly rather than through the service.
     */
    @Override
    public void removeMultipleOlderImages(String brandId) {
        LPLog.INSTANCE.d(TAG, "removeMultipleOlderFiles without service");
        mFileSharingManager.removeMultipleOlderFiles(brandId, mMaxNumberOfStoredImageFiles, FileExtensionTypes.getImageExtensionsAsSqlString());
        mFileSharingManager.removeMultipleOlderFiles(brandId, mMaxNumberOfStoredVoiceFiles, FileExtensionTypes.getVoiceExtensionsAsSqlString());
        mFileSharingManager.removeMultipleOlderFiles(brandId, mMaxNumberOfStoredDocumentFiles, FileExtensionTypes.getDocumentExtensionsAsSqlString());
    }

    @Override
    public Context getApplicationContext() {
        return Infra.instance.getApplicationContext();
    }

    /**
     * Written per brand through the shared preference manager; clearHistory sets it to true.
     */
    public void setClearHistoryFlag(String brandId, boolean flag) {
        PreferenceManager.getInstance().setBooleanValue(KEY_DID_CLEAR_HISTORY, brandId, flag);
    }

    /**
     * The function will return true only if the conversation doesn't exist or is closed
     *
     * @return true if conversation is empty or closed otherwise - false
     */
    public boolean isConversationEmptyOrClose(String brandId) {

        boolean conversationExists;
        Conversation conversation = amsConversations.getConversationFromTargetIdMap(brandId);

        // True when no conversation is mapped for the brand or its state is CLOSE. For example, a
        // mapped conversation in any other state gives false.
        conversationExists = (conversation == null) || (conversation.getState() == ConversationState.CLOSE);

        return conversationExists;
    }

    /**
     * Checks if a dialog is closed (does not exists and or DialogState == closed).
     *
     * @param dialogId the dialog id to check
     * @return true is dialog does not exists or DialogState == closed. False otherwise.
     */
    public boolean isDialogClosed(String dialogId) {
        boolean isDialogClosed = true;
        Dialog dialog = amsDialogs.getDialogById(dialogId);
        // An unknown dialog id counts as closed, so resendMessage treats missing dialogs the same
        // as closed ones.
        if ((dialog == null) ||
                (dialog.getState() == DialogState.CLOSE)) {
            isDialogClosed = true;
            LPLog.INSTANCE.d(TAG, "isDialogClosed - dialog (dialogId = " + dialogId + ") does not exists or closed. (dialog = " +
                    (dialog == null ? "null" : dialog.getState()) + ")");
        } else {
            isDialogClosed = false;
        }

        return isDialogClosed;
    }

    @Override
    public String getOriginatorId(String brandId) {
        // Reads the consumer id stored for the brand, which liteLogout replaces with the new
        // consumer's id.
        return amsUsers.getConsumerId(brandId);
    }

    /**
     * Created in initMembers; moveToBackground stops playback through the factory controller's
     * audio utils.
     */
    public LPAudioUtils getAudioUtils() {
        return mAudioUtils;
    }

    /**
     * The token request carries the active dialog's id alongside the given dialogId. With no
     * active dialog, or when the request fails, the form is marked ERROR and an ERROR delivery
     * status is set for it.
     */
    @Override
    public void generateUploadToken(String dialogId, String brandId, String invitationId) {

        Dialog dialog = amsDialogs.getActiveDialog();
        if (dialog == null) {
            LPLog.INSTANCE.e(TAG, ErrorCode.ERR_0000006E, "Failed to generate upload token, there's no active dialog!");
            // The form is looked up through the factory's controller rather than through this
            // instance's fields.
            Form form = MessagingFactory.getInstance().getController().amsMessages.mFormsManager.getForm(invitationId);
            form.setFormStatus(Form.FormStatus.ERROR);
            MessagingFactory.getInstance().getController().amsMessages.setDeliveryStatusUpdateCommand(form, DeliveryStatus.ERROR);
        } else {
            final SendGenerateUploadTokenCommand sendGenerateUploadTokenCommand =
                    new SendGenerateUploadTokenCommand(mAccountsController.getConnectionUrl(brandId), dialogId, dialog.getDialogId(),
                            invitationId, new ICallback<Object, Throwable>() {
                        @Override
                        public void onSuccess(Object responseBody) {
                            // Both one-time keys from the response body are stored on the form
                            // before its open URL is read.
                            amsMessages.mFormsManager.updateForm(invitationId, ((GeneratedUploadTokenField.Response.Body) responseBody).readOtk, ((GeneratedUploadTokenField.Response.Body) responseBody).writeOtk);

                            // get secure form url
                            Form form  = amsMessages.mFormsManager.getForm(invitationId);
                            // A form that is no longer found ends the callback with a debug log
                            // and no broadcast.
                            if(form == null) {
                                LPLog.INSTANCE.d(TAG, "no form was found ");
                                return;} // sanity
                            String url = form.getOpenFormURL();
                            LPLog.INSTANCE.d(TAG, "url = " + url);

                            // Update UI
                            Bundle extras = new Bundle();
                            extras.putString("url", url);
                            extras.putString("invitation_id", invitationId);
                            extras.putString("form_title", form.getFormTitle());

                            // The invitation id and the form title are masked before logging.
                            LPLog.INSTANCE.d(TAG, "Sending PCI update invitationId = " + LPLog.INSTANCE.mask(invitationId) + " form title : " + LPLog.INSTANCE.mask(form.getFormTitle()));
                            // The UI learns the form URL through this local broadcast, with the
                            // URL, the invitation id and the form title as extras.
                            LocalBroadcast.sendBroadcast("BROADCAST_UPDATE_FORM_URL", extras);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // The error path marks the form the same way as the no-active-dialog
                            // path.
                            LPLog.INSTANCE.w(TAG, "an error during generating OTK", throwable);
                            Form form = MessagingFactory.getInstance().getController().amsMessages.mFormsManager.getForm(invitationId);
                            form.setFormStatus(Form.FormStatus.ERROR);
                            MessagingFactory.getInstance().getController().amsMessages.setDeliveryStatusUpdateCommand(form, DeliveryStatus.ERROR);
                        }
                    });
            sendGenerateUploadTokenCommand.execute();
        }
    }

    @Override
    public EventManagerService getEventManagerService() {
        return Infra.instance.getEventManagerService();
    }

    /**
     * Resets the consumer manager's authentication state when one exists; otherwise it only logs a
     * warning.
     */
    @Override
    public void onConversationDestroyed(String brandId) {
        ConsumerManager consumerManager = Infra.instance.getConsumerManager();
        if (consumerManager != null) {
            consumerManager.resetAuthState();
        }
        else {
            LPLog.INSTANCE.w(TAG, "onConversationDestroyed: Consumer manager is not initialized");
        }
    }

    @Override
    public ConversationViewParams getConversationViewParams() {
        return mConversationViewParams;
    }

    @Override
    public FileSharingManager getFileSharingManager() {
        return mFileSharingManager;
    }

    /**
     * Does nothing without an application context. Otherwise it forwards agent data to the events
     * proxy when the configuration allows updates while the conversation is closed, or when
     * shouldAlwaysSend is true. A null profile is forwarded as null agent data.
     */
    @Override
    public void onAgentDetailsChanged(MessagingUserProfile messagingUserProfile, boolean shouldAlwaysSend) {

        // nothing to do without an application context
        Context context = Infra.instance.getApplicationContext();
        if (context == null) return;

        boolean allowSendingIndicatorWhenConversationNotActive = Configuration.getBoolean(R.bool.send_agent_profile_updates_when_conversation_closed);

        if (allowSendingIndicatorWhenConversationNotActive || shouldAlwaysSend) {
            AgentData agentData = null;
            if (messagingUserProfile != null) {
                agentData = new AgentData();
                agentData.mFirstName = messagingUserProfile.getFirstName();
                agentData.mLastName = messagingUserProfile.getLastName();
                agentData.mAvatarURL = messagingUserProfile.getAvatarUrl();
                // The employee id is filled from the profile's description.
                agentData.mEmployeeId = messagingUserProfile.getDescription();
                agentData.mNickName = messagingUserProfile.getNickname();
                agentData.mAgentId = messagingUserProfile.getOriginatorId();
            }
            mEventsProxy.onAgentDetailsChanged(agentData);
        }
    }
}
