/*
 * Drives the messaging SDK end to end under Robolectric. A MessagingBackend is started once for
 * the class. Before each test, EvdeDex is initialised for a fresh brand id and handed a
 * RecordingCallback. Each test opens a ConversationFragment in a new AppCompatActivity through
 * open and sends text by tapping the send button. It then polls with waitFor both the rows the
 * fragment shows and the events the backend keeps for the brand's conversation, while postAsAgent
 * posts agent content over HTTP. open must run before view, fragment, list or send, since they all
 * read the activity field it sets.
 */
package com.evdedex.messaging.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.session.Finger;
import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.backend.MessagingBackend;
import com.evdedex.infra.CampaignInfo;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.MonitoringInitParams;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.messaging_ui.fragment.ConversationFragment;
import com.evdedex.messaging.model.FullMessageRow;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;
import com.evdedex.monitoring.model.EngagementDetails;
import com.evdedex.monitoring.model.LPMonitoringIdentity;
import com.evdedex.monitoring.sdk.MonitoringParams;
import com.evdedex.monitoring.sdk.api.EvdedexMonitoring;
import com.evdedex.monitoring.sdk.callbacks.EngagementCallback;
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** The messaging jobs through EvdeDex as the app calls it, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EvdeDexTest {
    /**
     * Shared by every test of the class and stopped only in stopBackend, so conversations from
     * earlier tests stay in it; conversationOfBrand therefore filters by brand id.
     */
    private static MessagingBackend backend;
    /**
     * Static so the count keeps rising across test instances, since JUnit builds a new instance
     * per test; each initialise call gets a new brand, e.g. brand1, then brand2.
     */
    private static int brandCount;

    private Application app;
    /**
     * Changes whenever initialise runs, including the second call inside
     * logOutClearsTheConversation, which moves the test onto a new brand.
     */
    private String brandId;
    /**
     * Final, so the same recorder stays registered when initialise runs twice in one test, and its
     * fields keep their last values across that call.
     */
    private final RecordingCallback callback = new RecordingCallback();
    /**
     * Replaced by every open call and null until the first one; view and fragment read it.
     */
    private AppCompatActivity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Bound once for the class on the backend's default port, so every test talks to the same
        // server.
        backend = MessagingBackend.start(MessagingBackend.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Before
    public void initialise() {
        app = RuntimeEnvironment.getApplication();
        // Pre-increment, so the first test's brand is brand1 rather than brand0.
        brandId = "brand" + (++brandCount);
        // Read straight after initialize returns with no waitFor, so the assertion below needs
        // onInitSucceed to have run within the initialize call itself.
        AtomicBoolean done = new AtomicBoolean();
        EvdeDex.initialize(app, new InitEvdeDexProperties(brandId, "app", new MonitoringInitParams("install-1"), new InitEvdeDexCallBack() {
            @Override
            public void onInitSucceed() {
                done.set(true);
            }

            @Override
            public void onInitFailed(Exception exception) {
                // Turns a failed start into a test failure when the SDK reports it on the calling
                // thread.
                throw new AssertionError(exception);
            }
        }));
        assertTrue(done.get());
        // Registered after initialisation and before any fragment opens, so connection and
        // conversation events reach the recorder.
        EvdeDex.setCallback(callback);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void engagementOpensConversationThatConnects() {
        // Filled by the engagement callback and polled by waitFor, since the answer can arrive
        // after getEngagement returns.
        List<LPEngagementResponse> engagement = new ArrayList<>();
        // Asks for engagement for identity user1, with the section list holding "support" and the
        // other monitoring parameters left null.
        EvdedexMonitoring.getEngagement(app, Collections.singletonList(new LPMonitoringIdentity("user1", "DT_Security")),
                new MonitoringParams(null, new JSONArray().put("support"), null), new EngagementCallback() {
                    @Override
                    public void onSuccess(LPEngagementResponse response) {
                        engagement.add(response);
                    }

                    @Override
                    public void onError(MonitoringErrorType errorType, Exception exception) {
                        throw new AssertionError(exception);
                    }
                });
        waitFor(() -> !engagement.isEmpty());
        // Takes the first response and its first engagement detail; an empty detail list would
        // throw here rather than time out.
        EngagementDetails details = engagement.get(0).getEngagementDetailsList().get(0);
        // The engagement details carry campaign and engagement ids as strings, and CampaignInfo
        // takes them as long; a non-numeric id would throw NumberFormatException.
        ConversationViewParams params = new ConversationViewParams(false).setCampaignInfo(new CampaignInfo(
                Long.parseLong(details.getCampaignId()), Long.parseLong(details.getEngagementId()), details.getContextId(),
                details.getConnectorId(), engagement.get(0).getSessionId(), engagement.get(0).getVisitorId()));

        // Opens as user1, the same identity the engagement was requested for.
        open(auth("user1"), params);
        waitFor(() -> callback.connected);
        // The connection status bar is expected to be hidden once the SDK reports a connection.
        assertTrue(view(R.id.lpui_connection_status).getVisibility() == View.GONE);
    }

    @Test
    public void messageGoesToAgentAndReplyIsShown() throws Exception {
        open(auth("user2"), new ConversationViewParams(false));
        waitFor(() -> callback.connected);
        send("Hello, my bill is wrong");
        // Returns this brand's conversation once the backend has one, created by the first sent
        // message.
        MessagingBackend.Conversation conversation = waitForConversation();
        waitFor(() -> texts(conversation).contains("Hello, my bill is wrong"));
        // started is set by onConversationStarted and must name the same conversation the backend
        // holds.
        waitFor(() -> callback.started != null);
        assertEquals(conversation.id, callback.started.getId());

        // The agent reply goes over HTTP to the backend, and the test then waits for it to appear
        // among the fragment's rows.
        postAsAgent(backend, conversation, new JSONObject().put("text", "Let me check that for you"));
        waitFor(() -> shownTexts().contains("Let me check that for you"));
        // Polled because the consumer message moves to SENT asynchronously after sending.
        waitFor(() -> state("Hello, my bill is wrong") == MessagingChatMessage.MessageState.SENT);
    }

    @Test
    public void structuredContentIsDrawnAndItsButtonPublishes() throws Exception {
        // Opens a conversation for user3 and returns once "Hi" has reached the backend, so the
        // agent has a conversation to post into.
        MessagingBackend.Conversation conversation = conversationWithFirstMessage("user3");
        // A button whose click runs one publishText action, which sends "Upgrade please" as if the
        // user had typed it.
        JSONObject button = new JSONObject().put("type", "button").put("title", "Upgrade my plan").put("click", new JSONObject()
                .put("actions", new JSONArray().put(new JSONObject().put("type", "publishText").put("text", "Upgrade please"))));
        // A vertical layout holding a text element and then the button, sent as the content of an
        // agent message.
        JSONObject content = new JSONObject().put("type", "vertical").put("elements", new JSONArray()
                .put(new JSONObject().put("type", "text").put("text", "Your plan ends soon")).put(button));
        postAsAgent(backend, conversation, new JSONObject().put("content", content));

        // list() runs the screen through shown before each search, so rows drawn after the message
        // arrives can be found.
        waitFor(() -> findText(list(), "Upgrade my plan") != null);
        assertNotNull(findText(list(), "Your plan ends soon"));
        // Taps the parent of the title TextView, the view that holds the button, rather than the
        // label itself.
        Finger.tap(((View) findText(list(), "Upgrade my plan").getParent()));
        // The published text must reach the backend as a consumer event.
        waitFor(() -> texts(conversation).contains("Upgrade please"));
    }

    @Test
    public void appointmentSlotIsPickedAndSent() throws Exception {
        MessagingBackend.Conversation conversation = conversationWithFirstMessage("user4");
        // both slots on one day, whatever the time of the run: tomorrow at 10:00 and 11:00
        Calendar day = Calendar.getInstance();
        // add rolls across month and year ends, e.g. 31 January becomes 1 February; only hour and
        // minute are set below, so seconds and milliseconds stay as at run time.
        day.add(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 0);
        // E.g. a run at 15:42:17.250 gives 10:00:17.250 on the next day.
        long tomorrow = day.getTimeInMillis();
        // slot-a runs 1,800,000 ms (30 minutes) from 10:00; slot-b starts 3,600,000 ms (one hour)
        // later at 11:00 and has no end.
        JSONArray slots = new JSONArray()
                .put(new JSONObject().put("id", "slot-a").put("start", tomorrow).put("end", tomorrow + 1800_000).put("title", "Technician visit"))
                .put(new JSONObject().put("id", "slot-b").put("start", tomorrow + 3600_000).put("title", "Technician visit"));
        // An appointmentScheduler content titled "Book a visit" with images hidden and the two
        // slots above.
        postAsAgent(backend, conversation, new JSONObject().put("content", new JSONObject().put("type", "appointmentScheduler")
                .put("title", "Book a visit").put("hideImages", true).put("slots", slots)));

        waitFor(() -> findText(list(), "Book a visit") != null);
        // Tapping the title opens the slot picker, which the back-stack check at the end expects
        // to be gone again after confirming.
        Finger.tap(findText(list(), "Book a visit"));
        idle();
        // The picker's ids come from the appointment scheduler module's own R class, not the
        // messaging UI's.
        RecyclerView slotList = (RecyclerView) view(com.evdedex.lpappointmentscheduler.R.id.lp_appointment_list);
        // One row per slot, so two rows once the picker is drawn.
        waitFor(() -> shown(slotList).getChildCount() == 2);
        Button confirm = (Button) view(com.evdedex.lpappointmentscheduler.R.id.lp_appointment_confirm);
        // Confirm stays disabled until a slot is chosen.
        assertFalse(confirm.isEnabled());
        // Row index 1 is the second slot; the metadata check below expects slot-b, so the rows
        // keep the order the slots were sent in.
        Finger.tap(slotList.getChildAt(1));
        idle();
        assertTrue(confirm.isEnabled());
        Finger.tap(confirm);

        // The chosen slot's id travels in the metadata of the sent event, which metadata() joins
        // into one string for this check.
        waitFor(() -> metadata(conversation).contains("slot-b"));
        // No child back-stack entries means the picker was removed from the conversation fragment
        // after confirming.
        assertEquals(0, fragment().getChildFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void logOutClearsTheConversation() throws Exception {
        conversationWithFirstMessage("user5");
        // Rows exist before logout, so the empty list at the end shows something was cleared.
        assertFalse(fragment().getRows().isEmpty());
        activity.finish();

        AtomicBoolean succeeded = new AtomicBoolean();
        // logout(succeeded, null) makes an onLogoutFailed call throw and fail the test.
        EvdeDex.logOut(app, brandId, "app", logout(succeeded, null));
        waitFor(succeeded::get);
        // The SDK's database file is expected to be deleted by a successful logout.
        assertFalse(app.getDatabasePath("lp_infra_tables.db").exists());

        // Re-initialising moves brandId to the next number and re-registers the same recorder.
        initialise();
        open(auth("user5"), new ConversationViewParams(false));
        waitFor(() -> callback.connected);
        // Lets queued main-thread work load the fragment's rows before asserting they are empty.
        idle();
        assertTrue(fragment().getRows().isEmpty());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void withoutNetworkMessagesWaitAndLogOutFails() {
        // The conversation already holds "Hi" when the network drops.
        MessagingBackend.Conversation conversation = conversationWithFirstMessage("user6");
        // Marks the network as down and broadcasts the change; the SDK is expected to report a
        // disconnection to the recorder.
        setNetwork(false);
        waitFor(() -> !callback.connected);
        send("Are you there?");
        idle();
        // While offline the message is kept locally as PENDING.
        assertEquals(MessagingChatMessage.MessageState.PENDING, state("Are you there?"));
        assertTrue(view(R.id.lpui_connection_status).getVisibility() == View.VISIBLE);

        // Bringing the network back lets the pending message be delivered and marked SENT.
        setNetwork(true);
        waitFor(() -> texts(conversation).contains("Are you there?"));
        waitFor(() -> state("Are you there?") == MessagingChatMessage.MessageState.SENT);

        setNetwork(false);
        AtomicBoolean failed = new AtomicBoolean();
        // logout(null, failed) makes an onLogoutSucceed call throw, so only a failed logout
        // passes.
        EvdeDex.logOut(app, brandId, "app", logout(null, failed));
        waitFor(failed::get);
        // After the failed logout the brand's stored rows are still there, read straight from the
        // messaging controller.
        assertFalse(com.evdedex.messaging.MessagingFactory.getInstance().getController().amsMessages.loadRows(brandId, null).isEmpty());
    }

    @Test
    public void refusedTokenIsReportedAndReconnectWithNewTokenConnects() {
        // The token's exp is in seconds and lies 60 seconds in the past, e.g. now 1,700,000,000 s
        // gives exp 1,699,999,940.
        open(new LPAuthenticationParams().setHostAppJWT(jwt("user7", System.currentTimeMillis() / 1000 - 60)), new ConversationViewParams(false));
        waitFor(() -> callback.tokenExpired);
        // An expired token must not lead to a connection.
        assertFalse(callback.connected);

        // Reconnects the same SDK with a fresh one-hour token for the same subject.
        EvdeDex.reconnect(auth("user7"));
        waitFor(() -> callback.connected);
        send("Back again");
        MessagingBackend.Conversation conversation = waitForConversation();
        // The test expects the conversation to belong to consumer c-user7, tying it to the subject
        // of the new token.
        assertEquals("c-user7", conversation.consumerId);
    }

    // ---------------------------------------------------------------- helpers

    private static String jwt(String subject, long expiresAt) {
        // URL-safe Base64 without padding, the encoding JWT segments use.
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // The subject is inserted into the JSON without escaping, so callers pass plain ids such
        // as user7.
        String payload = "{\"sub\":\"" + subject + "\",\"exp\":" + expiresAt + "}";
        // Builds header.payload.signature with header {"alg":"none"} and a fixed last segment
        // "sig".
        return encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".sig";
    }

    private static LPAuthenticationParams auth(String subject) {
        // exp one hour (3600 s) past the current time in seconds.
        return new LPAuthenticationParams().setHostAppJWT(jwt(subject, System.currentTimeMillis() / 1000 + 3600));
    }

    private void open(LPAuthenticationParams authParams, ConversationViewParams params) {
        // The SDK builds the conversation fragment from the authentication and view parameters;
        // null fails the test at once.
        ConversationFragment fragment = EvdeDex.getConversationFragment(authParams, params);
        assertNotNull(fragment);
        // Each call builds a fresh activity and replaces the field; earlier activities are not
        // finished here.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when open returns; the tag
        // is what fragment() looks up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "conversation").commitNow();
    }

    private ConversationFragment fragment() {
        // Returns null if the current activity holds no fragment under that tag.
        return (ConversationFragment) activity.getSupportFragmentManager().findFragmentByTag("conversation");
    }

    /**
     * Shared start for tests that need a live conversation: connects, sends "Hi" and waits until
     * the backend has recorded it.
     */
    private MessagingBackend.Conversation conversationWithFirstMessage(String user) {
        open(auth(user), new ConversationViewParams(false));
        waitFor(() -> callback.connected);
        send("Hi");
        MessagingBackend.Conversation conversation = waitForConversation();
        waitFor(() -> texts(conversation).contains("Hi"));
        return conversation;
    }

    private void send(String text) {
        ((EditText) view(R.id.lpui_enter_message_text)).setText(text);
        // Sending goes through a tap on the send button, as a user would, after the text is set in
        // the input field.
        Finger.tap(view(R.id.lpui_send_button));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView list() {
        // Runs the conversation list through shown before returning it.
        return shown((RecyclerView) view(R.id.lpui_conversation_list));
    }

    /** The list as the user sees it once the screen has drawn its frames. */
    private static RecyclerView shown(RecyclerView list) {
        Finger.watch(list.getRootView());
        return list;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given text exactly, or null when none matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        // Keeps the fragment's row order; each entry is the row's message text.
        for (FullMessageRow row : fragment().getRows()) texts.add(row.getMessagingChatMessage().getMessage());
        return texts;
    }

    /**
     * Takes the first row whose text matches and returns null when none does, so waitFor keeps
     * polling until the row appears.
     */
    private MessagingChatMessage.MessageState state(String text) {
        for (FullMessageRow row : fragment().getRows()) {
            if (text.equals(row.getMessagingChatMessage().getMessage())) return row.getMessagingChatMessage().getMessageState();
        }
        return null;
    }

    private MessagingBackend.Conversation waitForConversation() {
        // Polls until this brand has a conversation, then looks it up again to return it.
        waitFor(() -> conversationOfBrand() != null);
        return conversationOfBrand();
    }

    private MessagingBackend.Conversation conversationOfBrand() {
        // Skips conversations of earlier tests, whose brand ids differ, and returns the first
        // match in the order conversations() gives.
        for (MessagingBackend.Conversation c : backend.conversations()) if (c.brandId.equals(brandId)) return c;
        return null;
    }

    private static List<String> texts(MessagingBackend.Conversation conversation) {
        List<String> texts = new ArrayList<>();
        // Reads the events under the conversation's monitor, so this loop is serialised with any
        // other code that synchronises on the same object.
        synchronized (conversation) {
            // optString gives an empty string for events without a message.
            for (JSONObject change : conversation.events) texts.add(change.optJSONObject("event").optString("message"));
        }
        return texts;
    }

    private static String metadata(MessagingBackend.Conversation conversation) {
        synchronized (conversation) {
            StringBuilder all = new StringBuilder();
            // Appends each event's metadata array as JSON text, or "null" where it is missing, so
            // a contains check matches anywhere in it.
            for (JSONObject change : conversation.events) all.append(change.optJSONArray("metadata"));
            return all.toString();
        }
    }

    /** An agent of the messaging back end posts into the conversation. */
    public static void postAsAgent(MessagingBackend backend, MessagingBackend.Conversation conversation, JSONObject body) throws Exception {
        // Posts to /agent/{brand}/conversations/{conversation id}/messages on the backend's HTTP
        // port at 127.0.0.1.
        URL url = new URL("http://127.0.0.1:" + backend.getHttpPort() + "/agent/" + conversation.brandId + "/conversations/" + conversation.id + "/messages");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The body is written and the stream closed before the response code is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode completes the request and waits for the answer; anything but 200 fails
        // the test.
        assertEquals(200, connection.getResponseCode());
    }

    private static LogoutEvdeDexCallback logout(AtomicBoolean succeeded, AtomicBoolean failed) {
        // Passing null for an outcome means that outcome is not expected: its callback throws an
        // AssertionError naming it.
        return new LogoutEvdeDexCallback() {
            @Override
            public void onLogoutSucceed() {
                if (succeeded == null) throw new AssertionError("logout succeeded");
                succeeded.set(true);
            }

            @Override
            public void onLogoutFailed() {
                if (failed == null) throw new AssertionError("logout failed");
                failed.set(true);
            }
        };
    }

    private void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi network info with subtype 0 and available set to true, connected or disconnected
        // as requested.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // Broadcasting the connectivity action lets registered receivers learn of the change;
        // delivery happens when the main looper is idled.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static void idle() {
        // Runs the main-looper tasks that are due, which is how work posted from other threads
        // reaches the fields and views being checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 15 seconds: each pass idles the main looper, then checks the condition, then
     * sleeps 20 ms so worker threads can progress.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked only after a failed check, so the condition always gets at
            // least one try.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Records what the SDK reports, as the app's MessagingActivity hears it. */
    private static class RecordingCallback implements com.evdedex.api.EvdeDexCallback {
        /**
         * Volatile because the SDK can write these from another thread while waitFor reads them on
         * the test thread.
         */
        volatile boolean connected;
        volatile boolean tokenExpired;
        volatile LPConversationData started;

        /**
         * Follows every change, so a test can also wait for false after the network drops.
         */
        @Override public void onConnectionChanged(boolean isConnected) { connected = isConnected; }
        @Override public void onTokenExpired() { tokenExpired = true; }
        @Override public void onConversationStarted(LPConversationData data) { started = data; }
        /**
         * The remaining callbacks are not needed by any test and do nothing.
         */
        @Override public void onAgentAvatarTapped(com.evdedex.messaging.model.AgentData agentData) { }
        @Override public void onAgentDetailsChanged(com.evdedex.messaging.model.AgentData agentData) { }
        @Override public void onAgentTyping(boolean isTyping) { }
        @Override public void onConversationFragmentClosed() { }
        @Override public void onConversationMarkedAsNormal() { }
        @Override public void onConversationMarkedAsUrgent() { }
        @Override public void onConversationResolved() { }
        @Override public void onConversationResolved(com.evdedex.api.response.types.CloseReason closeReason) { }
        @Override public void onConversationResolved(LPConversationData data) { }
        @Override public void onConversationStarted() { }
        @Override public void onCsatDismissed() { }
        @Override public void onCsatLaunched() { }
        @Override public void onCsatSkipped() { }
        @Override public void onCsatSubmitted(String conversationId) { }
        @Override public void onCsatSubmitted(String conversationId, int starRating) { }
        @Override public void onError(com.evdedex.messaging.LpError lpError, String message) { }
        @Override public void onError(com.evdedex.messaging.TaskType type, String message) { }
        @Override public void onOfflineHoursChanges(boolean isOfflineHoursOn) { }
        @Override public void onStructuredContentLinkClicked(String uri) { }
        @Override public void onUnauthenticatedUserExpired() { }
        @Override public void onUserActionOnPreventedPermission(com.evdedex.api.sdk.PermissionType permissionType) { }
        @Override public void onUserDeniedPermission(com.evdedex.api.sdk.PermissionType permissionType, boolean doNotShowAgainMarked) { }
    }
}
