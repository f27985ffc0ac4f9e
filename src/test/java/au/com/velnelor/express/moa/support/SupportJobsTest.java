/*
 * Runs the support screen's menu rows in Robolectric against a MessagingBackend that is started
 * once for the class on its default port and stopped after all tests. Each test signs in, opens
 * support through LandingJobsTest.openSupport, taps a row and checks the intent it started or the
 * screen. The chat test goes on through MessagingActivity's type, queue and conversation
 * fragments, sends a message, has the backend post an agent reply and reads both texts back from
 * the fragment's rows. closeHome tears down LandingJobsTest.home after each test, because that
 * static is otherwise carried into the next test.
 */
package au.com.velnelor.express.moa.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.EditText;

import app.databinding2.BaseSummaryCardBinding;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.common.messaging.MessagingActivity;
import au.com.velnelor.express.common.messaging.MessagingTypeFragment;
import au.com.velnelor.express.common.messaging.QueueSelectionFragment;
import au.com.velnelor.express.common.messaging.model.EngagementAttribute;
import au.com.velnelor.express.moa.account.AccountTasks;
import au.com.velnelor.express.moa.main.LandingJobsTest;
import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.sandbox.SandBox;

import com.evdedex.backend.MessagingBackend;
import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.messaging_ui.fragment.ConversationFragment;
import com.evdedex.messaging.model.FullMessageRow;
import com.evdedex.messaging.sdk.api.EvdeDexTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Support (SupportActivity with SupportFragment's contact, support and network menus), opened from
 * the home's More tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    /**
     * Shared by every test in the class; conversation() reads the chats it holds.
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

    @Test
    public void messageUsOpensAChatWhoseMessageTheAgentAnswers() throws Exception {
        TestSession.signIn("jo.citizen@example.com", "0412000001");
        // the sign-in screen's tasks: the messaging SDK signs the customer in
        AccountTasks.logInAll(() -> kotlin.Unit.INSTANCE);
        // The support screen is reached through the home's More tab, whose activity stays in
        // LandingJobsTest.home until closeHome ends it.
        SupportActivity support = LandingJobsTest.openSupport();
        TestSession.await(() -> true);
        // the toolbar's message icon opens the chat too
        Finger.tap(support.findViewById(au.com.velnelor.express.moa.R.id.badge_icon_message));
        TestSession.await(() -> true);
        // getNextStartedActivity removes the intent it returns, so the check after the menu tap
        // sees that row's intent and not the icon's.
        assertEquals(MessagingActivity.class.getName(), shadowOf(support).getNextStartedActivity().getComponent().getClassName());

        Finger.tap(LandingJobsTest.menuRow(support.getWindow().getDecorView(), Menu.MESSAGE_US));
        TestSession.await(() -> true);
        Intent next = shadowOf(support).getNextStartedActivity();
        assertEquals(MessagingActivity.class.getName(), next.getComponent().getClassName());
        // the chat's topic is one of the app's topics, not a layout's name
        int topic = ((EngagementAttribute) next.getSerializableExtra("FIRST")).getTopic();
        assertEquals("string", support.getResources().getResourceTypeName(topic));
        MessagingActivity chat = Robolectric.buildActivity(MessagingActivity.class, next).setup().get();

        // a new chat: the customer picks mobile, then the first queue
        TestSession.await(() -> PrepaidJobs.fragment(chat, MessagingTypeFragment.class) != null);
        // the toolbar's message icon stands clear of the chat's title
        android.view.View title = chat.findViewById(au.com.velnelor.express.moa.R.id.state_view), icon = chat.findViewById(au.com.velnelor.express.moa.R.id.badge_icon_message);
        assertTrue(title.isShown() && icon.isShown());
        android.graphics.Rect titleBox = new android.graphics.Rect(), iconBox = new android.graphics.Rect();
        title.getGlobalVisibleRect(titleBox);
        icon.getGlobalVisibleRect(iconBox);
        // Rect.intersects is true only when the boxes overlap with area, so boxes that merely
        // touch at an edge still pass; on failure the message prints both boxes.
        assertTrue(titleBox + " / " + iconBox, !android.graphics.Rect.intersects(titleBox, iconBox));
        // Tapping the type card's action container picks the mobile type.
        Finger.tap(((BaseSummaryCardBinding) PrepaidJobs.binding(PrepaidJobs.fragment(chat, MessagingTypeFragment.class))).actionContainer);
        TestSession.await(() -> PrepaidJobs.fragment(chat, QueueSelectionFragment.class) != null);
        // The queue rows are the children of the first child of the fragment's root, and the first
        // row is tapped.
        ViewGroup queues = (ViewGroup) ((ViewGroup) PrepaidJobs.fragment(chat, QueueSelectionFragment.class).getView()).getChildAt(0);
        Finger.tap(queues.getChildAt(0));

        TestSession.await(() -> PrepaidJobs.fragment(chat, ConversationFragment.class) != null);
        // the chat says it is connecting until its connection stands, then the customer writes
        TestSession.await(() -> !chat.findViewById(R.id.lpui_connection_status).isShown());
        ((EditText) chat.findViewById(R.id.lpui_enter_message_text)).setText("My data stopped working");
        Finger.tap(chat.findViewById(R.id.lpui_send_button));
        // Polls the backend until a conversation exists and its events hold the sent text;
        // conversation() returns null until then.
        TestSession.await(() -> conversation() != null && conversation().events.toString().contains("My data stopped working"));

        // The reply goes into the same conversation, so it shows up in the customer's chat.
        EvdeDexTest.postAsAgent(messaging, conversation(), new JSONObject().put("text", "Let me look at your service"));
        TestSession.await(() -> shownTexts(PrepaidJobs.fragment(chat, ConversationFragment.class)).contains("Let me look at your service"));
        assertTrue(shownTexts(PrepaidJobs.fragment(chat, ConversationFragment.class)).contains("My data stopped working"));
    }

    @Test
    public void messageUsWithoutANetworkSaysSoAndOpensNoChat() throws Exception {
        TestSession.signIn("jo.citizen@example.com", "0412000001");
        SupportActivity support = LandingJobsTest.openSupport();
        TestSession.await(() -> true);
        ConnectivityManager connectivity = (ConnectivityManager) support.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, getActiveNetworkInfo reports no connection to the app.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Finger.tap(LandingJobsTest.menuRow(support.getWindow().getDecorView(), Menu.MESSAGE_US));
        TestSession.await(() -> true);
        // No activity may have been started, so the queue of started intents is empty.
        assertNull(shadowOf(support).getNextStartedActivity());
        assertTrue(PrepaidJobs.screen(support).contains(support.getString(au.com.velnelor.express.moa.R.string.noNetworkMessage)));
    }

    @Test
    public void supportArticlesOpenTheSupportWebsite() throws Exception {
        TestSession.signIn("jo.citizen@example.com", "0412000001");
        SupportActivity support = LandingJobsTest.openSupport();
        TestSession.await(() -> true);

        Finger.tap(LandingJobsTest.menuRow(support.getWindow().getDecorView(), Menu.SUPPORT_ARTICLES));
        TestSession.await(() -> true);
        Intent web = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The query is stripped before comparing, so only the scheme, host and path must equal the
        // site string.
        assertEquals(support.getString(au.com.velnelor.express.moa.R.string.cms_support_website), web.getData().buildUpon().clearQuery().build().toString());
    }

    @Test
    public void nbnConciergeOpensBehindASignOnToken() throws Exception {
        TestSession.signIn("jo.citizen@example.com", "0412000001");
        SupportActivity support = LandingJobsTest.openSupport();
        TestSession.await(() -> true);

        Finger.tap(LandingJobsTest.menuRow(support.getWindow().getDecorView(), Menu.NBN_CONCIERGE));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // gets it once the token step has started it.
        TestSession.await(() -> shadowOf(support).peekNextStartedActivity() != null);
        Intent web = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The concierge URL is not opened directly: it is carried in the target query parameter.
        assertEquals(SandBox.getProperty(SandBox.Key.DCM_NBN_CONCIERGE_URL), web.getData().getQueryParameter("target"));
    }

    @After
    public void closeHome() throws Exception {
        // Pauses, stops and destroys the home screen, then clears the static so the next test's
        // openSupport does not reuse it.
        LandingJobsTest.home.pause().stop().destroy();
        LandingJobsTest.home = null;
        TestSession.await(() -> true);
    }

    /**
     * Gives the backend's first conversation, or null when none exists yet.
     */
    private static MessagingBackend.Conversation conversation() {
        List<MessagingBackend.Conversation> all = messaging.conversations();
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * Reads each row's message text, in row order, from the conversation fragment.
     */
    private static List<String> shownTexts(ConversationFragment conversation) {
        List<String> texts = new ArrayList<>();
        for (FullMessageRow row : conversation.getRows()) {
            texts.add(row.getMessagingChatMessage().getMessage());
        }
        return texts;
    }
}
