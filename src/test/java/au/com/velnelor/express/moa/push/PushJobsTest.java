/*
 * Feeds push payloads straight into VelnelorFcmListenerService under Robolectric and inspects the
 * notification it posts: its channel, the intent inside its content PendingIntent, and where that
 * intent leads. A local messaging back end runs for the whole class, so the chat test can check
 * that a written message arrives. The helpers chain: deliver returns the newest notification and
 * tap extracts its intent. homeOpened then replays that intent through SplashActivity and
 * LauncherActivity, each built from the intent the previous one started, until it reaches the home
 * and its start arguments.
 */
package au.com.velnelor.express.moa.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import app.databinding2.BaseSummaryCardBinding;
import app.session.AppSession;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.common.messaging.MessagingActivity;
import au.com.velnelor.express.common.messaging.MessagingTypeFragment;
import au.com.velnelor.express.common.messaging.QueueSelectionFragment;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.onboarding.SplashActivity;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.general.util.Pref;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.navigation.ActivityNavAction;
import au.com.velnelor.express.moa.onboarding.LauncherActivity;
import au.com.velnelor.express.moa.util.AppLink;

import backend.Backend;
import backend.SupportEndpoints;

import com.evdedex.backend.MessagingBackend;
import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.messaging_ui.fragment.ConversationFragment;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Push messages delivered to VelnelorFcmListenerService as Firebase Messaging delivers them: a
 * marketing, a chat (live person) and a service message, each shown on its own channel with a tap
 * that opens the app (SplashActivity) at its target.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Set before any test and stopped after all of them; only the chat test reads conversations
     * from it.
     */
    private static MessagingBackend messaging;

    @BeforeClass
    public static void startMessaging() throws Exception {
        messaging = MessagingBackend.start(MessagingBackend.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopMessaging() throws Exception {
        messaging.stop();
    }

    private static Notification deliver(RemoteMessage message) throws Exception {
        // A new service instance handles each delivery, and the payload is passed in directly
        // instead of arriving over the network.
        Robolectric.setupService(VelnelorFcmListenerService.class).onMessageReceived(message);
        TestSession.await(() -> true);
        // Every notification posted so far is listed, so the last one is the one just posted. An
        // empty list would throw here.
        List<Notification> shown = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class)).getAllNotifications();
        return shown.get(shown.size() - 1);
    }

    private static Intent tap(Notification notification) {
        // getSavedIntent reads the wrapped intent without sending it. Every intent that goes
        // through tap must target SplashActivity.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the activity with the intent and answers the intent of the screen it opens next. */
    public static Intent next(Class<? extends android.app.Activity> type, Intent intent) throws Exception {
        // setup runs the activity through create, start and resume. The test then waits until it
        // starts another activity and takes that intent, which removes it from the started queue.
        ShadowActivity activity = shadowOf(Robolectric.buildActivity(type, intent).setup().get());
        TestSession.await(() -> activity.peekNextStartedActivity() != null);
        return activity.getNextStartedActivity();
    }

    /**
     * The target that the launcher hands home after the tap's intent went through the splash, for
     * a customer who has granted the app's permissions and accepted its terms before.
     */
    public static Object targetOpened(Intent tap) throws Exception {
        // The home intent's FIRST extra is cast to ActivityNavAction, and its first argument is
        // the target. The cast fails if that extra holds anything else.
        return ((ActivityNavAction) homeOpened(tap).getSerializableExtra(DataView.Arg.FIRST.name())).getArgs()[0];
    }

    /** The intent of the home that the launcher opens after the tap's intent went through the splash. */
    private static Intent homeOpened(Intent tap) throws Exception {
        // Permissions and terms are marked as given, so the launcher is expected to hand over to
        // the home.
        au.com.velnelor.express.moa.onboarding.StartJobsTest.permissionsAndTermsGiven();
        // The splash runs on the tap's intent first, then the launcher runs on whatever the splash
        // started.
        Intent home = next(LauncherActivity.class, next(SplashActivity.class, tap));
        assertEquals(LandingActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    @Test
    public void aServiceMessageWithNoTransactionIdTappedOpensHomeAtItsTarget() throws Exception {
        PrepaidJobs.signIn();
        Notification notification = deliver(new RemoteMessage.Builder("sender")
                .addData("type", "SERVICE").addData("title", "Data").addData("body", "Your data is low")
                .addData("targetScreen", "data_packs").build());

        // With no transactionId, the targetScreen value is expected to pass through the splash and
        // the launcher unchanged and become the home's target.
        assertEquals("data_packs", targetOpened(tap(notification)));
    }

    @Test
    public void aMarketingMessageOpensItsTargetScreen() throws Exception {
        // No sign-in here: the marketing tests start a bare session.
        TestSession.start();
        Notification notification = deliver(new RemoteMessage.Builder("sender")
                .addData("type", "MARKETING").addData("id", "promo|0412000001")
                .addData("title", "Offer").addData("body", "Double data")
                .addData("targetScreen", "https://example.com/offers").build());

        assertEquals(PushChannel.MARKETING.getId(), notification.getChannelId());
        Intent intent = tap(notification);
        assertEquals("MARKETING", intent.getStringExtra(DataView.Arg.FIRST.name()));
        assertEquals("https://example.com/offers", intent.getStringExtra(DataView.Arg.SECOND.name()));
        // The part of the id before the pipe becomes the FOURTH extra, so an id of the form
        // promo|number yields promo.
        assertEquals("promo", intent.getStringExtra(DataView.Arg.FOURTH.name()));
    }

    @Test
    public void aMessageWithAVideoOpensTheVideo() throws Exception {
        TestSession.start();
        Notification notification = deliver(new RemoteMessage.Builder("sender")
                .addData("type", "MARKETING").addData("id", "promo|0412000001")
                .addData("title", "Offer").addData("body", "Watch how")
                .addData("targetScreen", "https://www.youtube.com/watch?v=5g").build());

        // the tap opens the video itself, not the app
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // A video target yields an ACTION_VIEW intent whose data is the link itself. tap is not
        // used here because the intent does not target SplashActivity.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=5g", intent.getDataString());
    }

    @Test
    public void aChatMessageOpensTheConversation() throws Exception {
        PrepaidJobs.signIn();
        // the brand the messaging SDK signs in with, which its pushes carry
        String brand = "{\"brandId\":\"" + AppSession.getConfigProvider().evdeDexBrandId() + "\"}";
        // The count is read before delivery, so the check below holds whatever count earlier tests
        // left.
        int unread = Pref.getInt(Pref.GeneralKey.UNREAD_LIVE_PERSON_MESSAGE_COUNT);
        Notification notification = deliver(new RemoteMessage.Builder("sender")
                .addData("payload", brand).addData("text", "Hi, how can I help?").build());

        assertEquals(PushChannel.LIVE_PERSON.getId(), notification.getChannelId());
        assertEquals(unread + 1, Pref.getInt(Pref.GeneralKey.UNREAD_LIVE_PERSON_MESSAGE_COUNT));
        Intent intent = tap(notification);
        assertEquals("EVDEDEX", intent.getStringExtra(DataView.Arg.FIRST.name()));
        assertEquals(AppLink.LIVE_PERSON.getLink(), intent.getStringExtra(DataView.Arg.SECOND.name()));
        // A chat tap is expected to carry RESTART set to true.
        assertTrue(intent.getBooleanExtra("RESTART", false));

        // the home it opens opens the chat, as Support's message us does
        ShadowActivity home = shadowOf(Robolectric.buildActivity(LandingActivity.class, homeOpened(intent)).setup().get());
        TestSession.await(() -> home.peekNextStartedActivity() != null);
        Intent opened = home.getNextStartedActivity();
        assertEquals(MessagingActivity.class.getName(), opened.getComponent().getClassName());

        // the chat: the customer picks mobile and the first queue, and the message written reaches the agent
        MessagingActivity chat = Robolectric.buildActivity(MessagingActivity.class, opened).setup().get();
        TestSession.await(() -> PrepaidJobs.fragment(chat, MessagingTypeFragment.class) != null);
        // Tapping the first card's action container picks the mobile option.
        Finger.tap(((BaseSummaryCardBinding) PrepaidJobs.binding(PrepaidJobs.fragment(chat, MessagingTypeFragment.class))).actionContainer);
        TestSession.await(() -> PrepaidJobs.fragment(chat, QueueSelectionFragment.class) != null);
        // Tapping the first child of the first child of the queue fragment's root picks the first
        // queue.
        Finger.tap(((ViewGroup) ((ViewGroup) PrepaidJobs.fragment(chat, QueueSelectionFragment.class).getView()).getChildAt(0)).getChildAt(0));
        TestSession.await(() -> PrepaidJobs.fragment(chat, ConversationFragment.class) != null);
        ((EditText) chat.findViewById(R.id.lpui_enter_message_text)).setText("Is my bill ready?");
        Finger.tap(chat.findViewById(R.id.lpui_send_button));
        // The test waits until some conversation on the local messaging back end holds an event
        // containing the typed text.
        TestSession.await(() -> messaging.conversations().stream().anyMatch(c -> c.events.toString().contains("Is my bill ready?")));
    }

    @Test
    public void aServiceMessageIsShownAndAcknowledged() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        Notification notification = deliver(new RemoteMessage.Builder("sender")
                .addData("type", "SERVICE").addData("id", "bill").addData("transactionId", "bill-ready-1")
                .addData("title", "Your bill").addData("body", "Your bill is ready")
                .addData("targetUrl", "https://example.com/bill").build());

        assertEquals(PushChannel.SERVICE.getId(), notification.getChannelId());
        assertEquals("https://example.com/bill", tap(notification).getStringExtra(DataView.Arg.SECOND.name()));
        // The acknowledgement is not read straight after delivery. The test first waits for the
        // number's entry, then expects it to hold exactly this message's transactionId, once.
        TestSession.await(() -> SupportEndpoints.of(backend).acknowledged.containsKey("0412000002"));
        assertEquals(List.of("bill-ready-1"), SupportEndpoints.of(backend).acknowledged.get("0412000002"));
    }
}
