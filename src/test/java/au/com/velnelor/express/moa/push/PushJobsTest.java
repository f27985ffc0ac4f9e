package au.com.velnelor.express.moa.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.session.TestSession;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.onboarding.SplashActivity;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.sandbox.SandBox;
import au.com.velnelor.express.moa.util.AppLink;

import backend.Backend;
import backend.SupportEndpoints;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages delivered to VelnelorFcmListenerService as Firebase Messaging delivers them: a
 * marketing, a chat (live person) and a service message, each shown on its own channel with a tap
 * that opens the app (SplashActivity) at its target.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private static Notification deliver(RemoteMessage message) throws Exception {
        Robolectric.setupService(VelnelorFcmListenerService.class).onMessageReceived(message);
        TestSession.await(() -> true);
        List<Notification> shown = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class)).getAllNotifications();
        return shown.get(shown.size() - 1);
    }

    private static Intent tap(Notification notification) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aMarketingMessageOpensItsTargetScreen() throws Exception {
        TestSession.start();
        Notification notification = deliver(new RemoteMessage.Builder("sender")
                .addData("type", "MARKETING").addData("id", "promo|0412000001")
                .addData("title", "Offer").addData("body", "Double data")
                .addData("targetScreen", "https://example.com/offers").build());

        assertEquals(PushChannel.MARKETING.getId(), notification.getChannelId());
        Intent intent = tap(notification);
        assertEquals("MARKETING", intent.getStringExtra(DataView.Arg.FIRST.name()));
        assertEquals("https://example.com/offers", intent.getStringExtra(DataView.Arg.SECOND.name()));
        assertEquals("promo", intent.getStringExtra(DataView.Arg.FOURTH.name()));
    }

    @Test
    public void aChatMessageOpensTheConversation() throws Exception {
        PrepaidJobs.signIn();
        String brand = "{\"brandId\":\"" + SandBox.getProperty(SandBox.Key.LIVE_PERSON_BRAND) + "\"}";
        Notification notification = deliver(new RemoteMessage.Builder("sender")
                .addData("payload", brand).addData("text", "Hi, how can I help?").build());

        assertEquals(PushChannel.LIVE_PERSON.getId(), notification.getChannelId());
        Intent intent = tap(notification);
        assertEquals("EVDEDEX", intent.getStringExtra(DataView.Arg.FIRST.name()));
        assertEquals(AppLink.LIVE_PERSON.getLink(), intent.getStringExtra(DataView.Arg.SECOND.name()));
        assertTrue(intent.getBooleanExtra("RESTART", false));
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
        TestSession.await(() -> SupportEndpoints.of(backend).acknowledged.containsKey("0412000002"));
        assertEquals(List.of("bill-ready-1"), SupportEndpoints.of(backend).acknowledged.get("0412000002"));
    }
}
