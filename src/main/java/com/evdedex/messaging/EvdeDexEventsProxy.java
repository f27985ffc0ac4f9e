/*
 * Relays SDK events to one replaceable consumer callback and, for most events, also broadcasts a
 * matching intent through EvdeDexIntents using the application context. Each current event method
 * queues a lambda, either through Infra.postOnMainThread or on the application handler, and that
 * lambda calls the callback first and then sends the intent. The deprecated conversation and CSAT
 * overloads instead call the callback at once on the caller's thread and send no intent. The newer
 * resolved, started and CSAT-submitted methods also invoke the older overloads, so a consumer that
 * overrides only a legacy method still gets the event.
 */
package com.evdedex.messaging;

import com.evdedex.api.EvdeDexCallback;
import com.evdedex.api.EvdeDexIntents;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.api.sdk.PermissionType;
import com.evdedex.infra.Infra;
import com.evdedex.messaging.model.AgentData;

/**
 * Forwards events to the consumer callback on the main thread and broadcasts them as intents.
 */
public class EvdeDexEventsProxy implements EvdeDexCallback {
    /**
     * Starts as a NullEvdeDexCallback so events that arrive before setCallback have a non-null
     * target; the lambdas read this field when they run, not when they are posted, so an event
     * queued just before a setCallback call reaches the new callback.
     */
    private EvdeDexCallback mCallback = new NullEvdeDexCallback();

    /*package*/ EvdeDexEventsProxy() {
    }

    @Override
    public void onAgentAvatarTapped(final AgentData agentData) {
        // Posting instead of calling directly means the callback and intent run later on the main
        // thread, even when the event is raised on a background thread; the final agentData is
        // captured for that deferred call.
        Infra.instance.postOnMainThread(() -> {
            mCallback.onAgentAvatarTapped(agentData);
            EvdeDexIntents.sendOnAgentAvatarTapped(Infra.instance.getApplicationContext(), agentData);
        });
    }

    @Override
    public void onAgentDetailsChanged(final AgentData agentData) {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onAgentDetailsChanged(agentData);
            EvdeDexIntents.sendOnAgentDetailsChanged(Infra.instance.getApplicationContext(), agentData);
        });
    }

    @Override
    public void onAgentTyping(final boolean isTyping) {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onAgentTyping(isTyping);
            EvdeDexIntents.sendOnAgentTyping(Infra.instance.getApplicationContext(), isTyping);
        });
    }

    @Override
    public void onConnectionChanged(final boolean isConnected) {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onConnectionChanged(isConnected);
            EvdeDexIntents.sendOnConnectionChanged(Infra.instance.getApplicationContext(), isConnected);
        });
    }

    @Override
    public void onConversationFragmentClosed() {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onConversationFragmentClosed();
            EvdeDexIntents.sendOnConversationFragmentClosed(Infra.instance.getApplicationContext());
        });
    }

    @Override
    public void onConversationMarkedAsNormal() {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onConversationMarkedAsNormal();
            EvdeDexIntents.sendOnConversationMarkedAsNormal(Infra.instance.getApplicationContext());
        });
    }

    @Override
    public void onConversationMarkedAsUrgent() {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onConversationMarkedAsUrgent();
            EvdeDexIntents.sendOnConversationMarkedAsUrgent(Infra.instance.getApplicationContext());
        });
    }

    @Override
    @Deprecated
    public void onConversationResolved() {
        // Called straight through, with no posting and no broadcast;
        // onConversationResolved(LPConversationData) reaches the consumer's version of this
        // overload from its own posted lambda instead.
        mCallback.onConversationResolved();
    }

    @Override
    @Deprecated
    public void onConversationResolved(final CloseReason closeReason) {
        mCallback.onConversationResolved(closeReason);
    }

    @Override
    public void onConversationResolved(final LPConversationData data) {
        Infra.instance.postOnMainThread(() -> {
            // All three overloads are called in order, oldest first, so a consumer overriding any
            // one of them is notified; data must be non-null, because getCloseReason is read
            // inside the lambda, where an exception surfaces on the main thread rather than to the
            // caller.
            mCallback.onConversationResolved();
            mCallback.onConversationResolved(data.getCloseReason());
            mCallback.onConversationResolved(data);

            EvdeDexIntents.sendOnConversationResolved(Infra.instance.getApplicationContext(), data);
        });
    }

    @Override
    @Deprecated
    public void onConversationStarted() {
        // Runs synchronously with no intent, unlike the LPConversationData overload below, which
        // posts.
        mCallback.onConversationStarted();
    }

    @Override
    public void onConversationStarted(final LPConversationData data) {
        // Uses the application handler rather than postOnMainThread, as both onError methods do;
        // the no-argument overload is called before the data overload.
        Infra.instance.getApplicationHandler().post(() -> {
            mCallback.onConversationStarted();
            mCallback.onConversationStarted(data);
            EvdeDexIntents.sendOnConversationStarted(Infra.instance.getApplicationContext(), data);
        });
    }

    @Override
    public void onCsatDismissed() {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onCsatDismissed();
            EvdeDexIntents.sendOnCsatDismissed(Infra.instance.getApplicationContext());
        });
    }

    @Override
    public void onCsatLaunched() {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onCsatLaunched();
            EvdeDexIntents.sendOnCsatLaunched(Infra.instance.getApplicationContext());
        });
    }

    @Override
    public void onCsatSkipped() {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onCsatSkipped();
            EvdeDexIntents.sendOnCsatSkipped(Infra.instance.getApplicationContext());
        });
    }

    @Override
    @Deprecated
    public void onCsatSubmitted(final String csatData) {
        // Passes the text through synchronously and sends no intent.
        mCallback.onCsatSubmitted(csatData);
    }

    @Override
    public void onCsatSubmitted(final String csatData, final int score) {
        Infra.instance.postOnMainThread(() -> {
            // The one-argument form is called first so that consumers still implementing only that
            // overload receive the CSAT text; the score reaches only the two-argument form and the
            // intent.
            mCallback.onCsatSubmitted(csatData);
            mCallback.onCsatSubmitted(csatData, score);

            EvdeDexIntents.sendOnCsatSubmitted(Infra.instance.getApplicationContext(), csatData, score);
        });
    }

    @Override
    public void onError(final LpError lpError, final String errorMessage) {
        Infra.instance.getApplicationHandler().post(() -> {
            mCallback.onError(lpError, errorMessage);
            EvdeDexIntents.sendOnErrorIntent(Infra.instance.getApplicationContext(), lpError, errorMessage);
        });
    }

    @Override
    @Deprecated
    public void onError(final TaskType taskType, final String errorMessage) {
        // Unlike the other deprecated overloads, this one still posts and broadcasts, using the
        // TaskType variant of the error intent.
        Infra.instance.getApplicationHandler().post(() -> {
            mCallback.onError(taskType, errorMessage);
            EvdeDexIntents.sendOnErrorIntent(Infra.instance.getApplicationContext(), taskType, errorMessage);
        });
    }

    @Override
    public void onOfflineHoursChanges(final boolean offlineHours) {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onOfflineHoursChanges(offlineHours);
            EvdeDexIntents.sendOnOfflineHoursChanges(Infra.instance.getApplicationContext(), offlineHours);
        });
    }

    @Override
    public void onStructuredContentLinkClicked(final String url) {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onStructuredContentLinkClicked(url);
            EvdeDexIntents.sendOnStructuredContentLinkClicked(Infra.instance.getApplicationContext(), url);
        });
    }

    @Override
    public void onTokenExpired() {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onTokenExpired();
            EvdeDexIntents.sendOnTokenExpired(Infra.instance.getApplicationContext());
        });
    }

    @Override
    public void onUnauthenticatedUserExpired() {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onUnauthenticatedUserExpired();
            // The broadcast goes through sendOnUserExpired rather than through a helper named
            // after this method.
            EvdeDexIntents.sendOnUserExpired(Infra.instance.getApplicationContext());
        });
    }

    @Override
    public void onUserActionOnPreventedPermission(final PermissionType permissionType) {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onUserActionOnPreventedPermission(permissionType);
            EvdeDexIntents.sendOnUserActionOnPreventedPermission(Infra.instance.getApplicationContext(), permissionType);
        });
    }

    @Override
    public void onUserDeniedPermission(final PermissionType permissionType, final boolean userDisabledPermission) {
        Infra.instance.postOnMainThread(() -> {
            mCallback.onUserDeniedPermission(permissionType, userDisabledPermission);
            EvdeDexIntents.sendOnUserDeniedPermission(Infra.instance.getApplicationContext(), permissionType, userDisabledPermission);
        });
    }

    /**
     * Replaces the target for every lambda that runs later, including ones already queued; the
     * lambdas call it without a null check, so it expects a non-null callback.
     */
    public void setCallback(EvdeDexCallback lpCallback) {
        this.mCallback = lpCallback;
    }

}
