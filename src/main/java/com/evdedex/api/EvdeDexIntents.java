/*
 * Turns each host event into an Intent with a fixed action and a few extras, and sends it through
 * LocalBroadcastManager, so only receivers registered in the same app process get it. Every sender
 * builds the intent and hands it to send, which drops it when the context is null. Enums travel as
 * their name() strings and agent data as id and nickname, so a receiver reads plain values rather
 * than the model classes.
 */
package com.evdedex.api;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.api.sdk.PermissionType;
import com.evdedex.messaging.LpError;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.model.AgentData;

/**
 * Each callback event is also sent as a local broadcast, so a host can listen with a receiver
 * instead of (or besides) an EvdeDexCallback. Actions and extras are the constants below.
 */
public class EvdeDexIntents {

    public static final String ACTION_AGENT_AVATAR_TAPPED = "evdedex.intent.AGENT_AVATAR_TAPPED";
    public static final String ACTION_AGENT_DETAILS_CHANGED = "evdedex.intent.AGENT_DETAILS_CHANGED";
    public static final String ACTION_AGENT_TYPING = "evdedex.intent.AGENT_TYPING";
    public static final String ACTION_CONNECTION_CHANGED = "evdedex.intent.CONNECTION_CHANGED";
    public static final String ACTION_CONVERSATION_FRAGMENT_CLOSED = "evdedex.intent.CONVERSATION_FRAGMENT_CLOSED";
    public static final String ACTION_CONVERSATION_MARKED_AS_NORMAL = "evdedex.intent.CONVERSATION_MARKED_AS_NORMAL";
    public static final String ACTION_CONVERSATION_MARKED_AS_URGENT = "evdedex.intent.CONVERSATION_MARKED_AS_URGENT";
    public static final String ACTION_CONVERSATION_RESOLVED = "evdedex.intent.CONVERSATION_RESOLVED";
    public static final String ACTION_CONVERSATION_STARTED = "evdedex.intent.CONVERSATION_STARTED";
    public static final String ACTION_CSAT_DISMISSED = "evdedex.intent.CSAT_DISMISSED";
    public static final String ACTION_CSAT_LAUNCHED = "evdedex.intent.CSAT_LAUNCHED";
    public static final String ACTION_CSAT_SKIPPED = "evdedex.intent.CSAT_SKIPPED";
    public static final String ACTION_CSAT_SUBMITTED = "evdedex.intent.CSAT_SUBMITTED";
    public static final String ACTION_ERROR = "evdedex.intent.ERROR";
    public static final String ACTION_OFFLINE_HOURS_CHANGES = "evdedex.intent.OFFLINE_HOURS_CHANGES";
    /**
     * The action string ends in SC_LINK_CLICKED, not the constant's name, so receivers that match
     * by hand must use that text.
     */
    public static final String ACTION_STRUCTURED_CONTENT_LINK_CLICKED = "evdedex.intent.SC_LINK_CLICKED";
    public static final String ACTION_TOKEN_EXPIRED = "evdedex.intent.TOKEN_EXPIRED";
    public static final String ACTION_USER_EXPIRED = "evdedex.intent.USER_EXPIRED";
    public static final String ACTION_USER_ACTION_ON_PREVENTED_PERMISSION = "evdedex.intent.USER_ACTION_ON_PREVENTED_PERMISSION";
    public static final String ACTION_USER_DENIED_PERMISSION = "evdedex.intent.USER_DENIED_PERMISSION";

    public static final String EXTRA_AGENT_ID = "agent_id";
    public static final String EXTRA_AGENT_NICKNAME = "agent_nickname";
    /**
     * Shared by several actions: typing, connection, offline hours and the do-not-show-again flag
     * of a denied permission all put their boolean here, so its meaning depends on the action.
     */
    public static final String EXTRA_VALUE = "value";
    public static final String EXTRA_CONVERSATION_ID = "conversation_id";
    public static final String EXTRA_CLOSE_REASON = "close_reason";
    /**
     * Carries an int, read with getIntExtra.
     */
    public static final String EXTRA_SCORE = "score";
    /**
     * Holds an LpError or a TaskType name, depending on which sendOnErrorIntent overload ran, or
     * null.
     */
    public static final String EXTRA_ERROR_TYPE = "error_type";
    public static final String EXTRA_ERROR_MESSAGE = "error_message";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PERMISSION_TYPE = "permission_type";

    /**
     * A null context makes the event vanish silently. LocalBroadcastManager.sendBroadcast queues
     * the intent, so receivers run later on the main thread, and its result is ignored here.
     */
    private static void send(Context context, Intent intent) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * With null agentData the intent goes out with the action alone and no agent extras.
     */
    private static Intent agentIntent(String action, AgentData agentData) {
        Intent intent = new Intent(action);
        if (agentData != null) {
            intent.putExtra(EXTRA_AGENT_ID, agentData.mAgentId);
            intent.putExtra(EXTRA_AGENT_NICKNAME, agentData.mNickName);
        }
        return intent;
    }

    /**
     * The avatar-tap and details events differ only in action; both carry the same agent extras.
     */
    public static void sendOnAgentAvatarTapped(Context context, AgentData agentData) {
        send(context, agentIntent(ACTION_AGENT_AVATAR_TAPPED, agentData));
    }

    public static void sendOnAgentDetailsChanged(Context context, AgentData agentData) {
        send(context, agentIntent(ACTION_AGENT_DETAILS_CHANGED, agentData));
    }

    public static void sendOnAgentTyping(Context context, boolean isTyping) {
        send(context, new Intent(ACTION_AGENT_TYPING).putExtra(EXTRA_VALUE, isTyping));
    }

    public static void sendOnConnectionChanged(Context context, boolean isConnected) {
        send(context, new Intent(ACTION_CONNECTION_CHANGED).putExtra(EXTRA_VALUE, isConnected));
    }

    public static void sendOnConversationFragmentClosed(Context context) {
        send(context, new Intent(ACTION_CONVERSATION_FRAGMENT_CLOSED));
    }

    public static void sendOnConversationMarkedAsNormal(Context context) {
        send(context, new Intent(ACTION_CONVERSATION_MARKED_AS_NORMAL));
    }

    public static void sendOnConversationMarkedAsUrgent(Context context) {
        send(context, new Intent(ACTION_CONVERSATION_MARKED_AS_URGENT));
    }

    /**
     * data must not be null, as it is read directly. A missing close reason is sent as a null
     * extra, and a set one as its name, for example CloseReason.AGENT as "AGENT".
     */
    public static void sendOnConversationResolved(Context context, LPConversationData data) {
        send(context, new Intent(ACTION_CONVERSATION_RESOLVED)
                .putExtra(EXTRA_CONVERSATION_ID, data.getId())
                .putExtra(EXTRA_CLOSE_REASON, data.getCloseReason() == null ? null : data.getCloseReason().name()));
    }

    /**
     * Only the conversation id goes out; the start event has no close reason to send.
     */
    public static void sendOnConversationStarted(Context context, LPConversationData data) {
        send(context, new Intent(ACTION_CONVERSATION_STARTED).putExtra(EXTRA_CONVERSATION_ID, data.getId()));
    }

    public static void sendOnCsatDismissed(Context context) {
        send(context, new Intent(ACTION_CSAT_DISMISSED));
    }

    public static void sendOnCsatLaunched(Context context) {
        send(context, new Intent(ACTION_CSAT_LAUNCHED));
    }

    public static void sendOnCsatSkipped(Context context) {
        send(context, new Intent(ACTION_CSAT_SKIPPED));
    }

    public static void sendOnCsatSubmitted(Context context, String conversationId, int score) {
        send(context, new Intent(ACTION_CSAT_SUBMITTED).putExtra(EXTRA_CONVERSATION_ID, conversationId).putExtra(EXTRA_SCORE, score));
    }

    /**
     * Both error overloads share ACTION_ERROR and its extras, so a receiver sees only the type's
     * name, not which enum it came from. A null type becomes a null extra.
     */
    public static void sendOnErrorIntent(Context context, LpError lpError, String message) {
        send(context, new Intent(ACTION_ERROR).putExtra(EXTRA_ERROR_TYPE, lpError == null ? null : lpError.name())
                .putExtra(EXTRA_ERROR_MESSAGE, message));
    }

    public static void sendOnErrorIntent(Context context, TaskType taskType, String message) {
        send(context, new Intent(ACTION_ERROR).putExtra(EXTRA_ERROR_TYPE, taskType == null ? null : taskType.name())
                .putExtra(EXTRA_ERROR_MESSAGE, message));
    }

    public static void sendOnOfflineHoursChanges(Context context, boolean offlineHours) {
        send(context, new Intent(ACTION_OFFLINE_HOURS_CHANGES).putExtra(EXTRA_VALUE, offlineHours));
    }

    public static void sendOnStructuredContentLinkClicked(Context context, String url) {
        send(context, new Intent(ACTION_STRUCTURED_CONTENT_LINK_CLICKED).putExtra(EXTRA_URL, url));
    }

    /**
     * Events with no data are sent as the bare action.
     */
    public static void sendOnTokenExpired(Context context) {
        send(context, new Intent(ACTION_TOKEN_EXPIRED));
    }

    public static void sendOnUserExpired(Context context) {
        send(context, new Intent(ACTION_USER_EXPIRED));
    }

    /**
     * Unlike the error senders, permissionType is not null-checked, so it must be set.
     */
    public static void sendOnUserActionOnPreventedPermission(Context context, PermissionType permissionType) {
        send(context, new Intent(ACTION_USER_ACTION_ON_PREVENTED_PERMISSION).putExtra(EXTRA_PERMISSION_TYPE, permissionType.name()));
    }

    /**
     * doNotShowAgain rides in EXTRA_VALUE next to the permission name.
     */
    public static void sendOnUserDeniedPermission(Context context, PermissionType permissionType, boolean doNotShowAgain) {
        send(context, new Intent(ACTION_USER_DENIED_PERMISSION).putExtra(EXTRA_PERMISSION_TYPE, permissionType.name())
                .putExtra(EXTRA_VALUE, doNotShowAgain));
    }
}
