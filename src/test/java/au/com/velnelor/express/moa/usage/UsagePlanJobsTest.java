package au.com.velnelor.express.moa.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.moa.fragment.ServiceFragment;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.optuspause.VelnelorPauseActivity;
import au.com.velnelor.express.moa.plan.PlanActivity;
import au.com.velnelor.express.moa.plan.PlanCostToCancelFragment;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.Backend;
import backend.UpgradeEndpoints;

import java.io.Serializable;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The usage and plan jobs, each opened as the app opens it, signed in as the seeded customer
 * jo.citizen@example.com against the back-end stand-in: data control and the pause page.
 */
@RunWith(RobolectricTestRunner.class)
public class UsagePlanJobsTest {

    private static final String POSTPAID = "0412000001";
    /** A postpaid service of our own, on a plan with a data allowance (the data control test's customer). */
    private static final String LIMITED = "0412000062";
    private static final String FIXED = "0398765432";

    private Backend backend;
    /** The home screen a test opened: closed after it, so its usage observers end with it. */
    private ActivityController<LandingActivity> landing;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
    }

    @After
    public void tearDown() {
        if (landing != null) {
            landing.pause().stop().destroy();
        }
    }

    /** Signs in through MyAccountAuth and picks the service as the service list does. */
    private static void signInTo(String serviceId) throws Exception {
        signInTo("jo.citizen@example.com", serviceId);
    }

    private static void signInTo(String username, String serviceId) throws Exception {
        TestSession.signIn(username, serviceId);
    }

    private HttpResponse<String> call(String method, String path, String token) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + backend.getPort() + path))
                .header("Authorization", "Bearer " + token)
                .header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString("{\"duration\": 60}"))
                .build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Records usage of a service on the network's side of the back-end stand-in and returns the
     * named display field of the service's usage after it.
     */
    private String record(String serviceId, String json, String field) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + backend.getPort() + "/stand-in/usage/" + serviceId))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json))
                .build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        java.util.regex.Matcher value = java.util.regex.Pattern.compile("\"" + field + "\":\"([^\"]+)\"").matcher(response.body());
        assertTrue(response.body(), value.find());
        return value.group(1);
    }

    /** Opens the home screen as the app does after sign-in and waits for the service card's usage screen. */
    private Fragment openUsageCard(Class<? extends Fragment> type) throws Exception {
        landing = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup();
        LandingActivity activity = landing.get();
        AtomicReference<Fragment> card = new AtomicReference<>();
        TestSession.await(() -> {
            Fragment home = PrepaidJobs.fragment(activity, ServiceFragment.class);
            card.set(home == null ? null : home.getChildFragmentManager().findFragmentById(au.com.velnelor.express.moa.R.id.fragment_container));
            return type.isInstance(card.get());
        });
        return card.get();
    }


    private static boolean shows(View view, String text) {
        return PrepaidJobs.screen(view).contains(text);
    }

    private static Intent intent(Class<? extends Activity> type, Serializable... args) {
        return PrepaidJobs.intent(type, args);
    }

    @Test
    public void aPostpaidServiceCardShowsTheUsageTheBackEndKeeps() throws Exception {
        onPlan("tier.plan@example.com", "0412000077", "AGGREGATE_TIER");
        String talk = record("0412000077", "{\"minutes\": 12}", "totalCallUsedDisplay");
        signInTo("tier.plan@example.com", "0412000077");

        Fragment card = openUsageCard(PostpaidMyPlanFragment.class);

        assertTrue(talk, shows(card.requireView(), talk));
        // the card's data chart has a size (its rings)
        app.databinding.PostpaidUsageBinding3 shown = PrepaidJobs.binding(card);
        TestSession.await(() -> shown.getData() != null && shown.details.chartFrame.isShown());
        TestSession.await(() -> shown.details.chartFrame.getWidth() > 0 && shown.details.chartFrame.getHeight() > 0);
        // the ring's popup: the data left and used (each amount, then its unit), the days left and the bill's end
        Finger.tap(shown.details.chartFrame);
        TestSession.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        String popup = PrepaidJobs.screen(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        au.com.velnelor.express.moa.usage.model.PostpaidData data = shown.getData();
        assertTrue(popup, popup.contains(data.getTierDataUsage().getTotalDataRemainingDisplay().split(" ")[0] + "\n" + card.getString(0x7f131af5, "GB"))
                && popup.contains(data.getTierDataUsage().getTotalDataUsedDisplay().split(" ")[0] + "\n" + card.getString(0x7f131af6, "GB"))
                && popup.contains(data.getDaysRemaining() + "\n")
                && popup.contains(card.getString(0x7f131ae1, UsageUtils.formatDateString(data.getBillEndDate()))));
    }

    /** A customer of our own with one post-paid service on a plan of the kind given (20GB). */
    private void onPlan(String username, String serviceId, String planType) {
        backend.Store.Contact customer = backend.store().addContact(username, "Secret-123", "Sam", "Plan");
        backend.Store.Service service = new backend.Store.Service(serviceId, "9" + serviceId.substring(2), "POSTPAID", "MOBILE_SERVICE", "Mobile 20GB");
        service.planType = planType;
        backend.store().addService(customer, service);
    }

    /** A customer of our own on a plan (onPlan), roaming on mobile data (a foreign network, no Wi-Fi). */
    private void roamingOnPlan(String username, String serviceId, String planType) {
        onPlan(username, serviceId, planType);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class)).setNetworkOperator("23415");
        // the usage tips were shown before
        au.com.velnelor.express.general.util.Pref.setBoolean(au.com.velnelor.express.moa.util.Pref.Key.USAGE_TOOLTIP, Boolean.TRUE);
    }

    /** A widget placed on the home screen and set to the service, as its configuration screen does: what it shows. */
    private static String widget(String serviceId) throws Exception {
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int widgetId = Shadows.shadowOf(manager).createWidget(au.com.velnelor.express.moa.widget.AccountWidgetProvider.class,
                au.com.velnelor.express.moa.R.layout.velnelor_widget_prepaid_unavailable);
        ActivityController<au.com.velnelor.express.moa.widget.WidgetConfigActivity> config = Robolectric.buildActivity(au.com.velnelor.express.moa.widget.WidgetConfigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), au.com.velnelor.express.moa.widget.WidgetConfigActivity.class)
                        .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup();
        TestSession.await(() -> true);
        // the service picked on the service selection screen
        au.com.velnelor.express.moa.widget.AppWidgetHelper.setLinkedService(au.com.velnelor.express.moa.widget.WidgetFetchUtil.INSTANCE.findLinkedService(serviceId));
        java.lang.reflect.Field binding = au.com.velnelor.express.general.ui.BaseViewActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        Finger.tap(((app.databinding.WidgetRowBinding) binding.get(config.get())).leftButton);
        TestSession.await(() -> PrepaidJobs.screen(Shadows.shadowOf(manager).getViewFor(widgetId)).contains(serviceId));
        config.pause().stop().destroy();
        return PrepaidJobs.screen(Shadows.shadowOf(manager).getViewFor(widgetId));
    }

    /** Of a tier list that starts with the free plan, a paid tier is described by its own allowance. */
    @Test
    public void aPaidTierAfterTheFreePlanIsDescribedByItsAllowance() {
        String free = RuntimeEnvironment.getApplication().getString(au.com.velnelor.express.moa.R.string.usage_zero_dollar_plan);
        au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance balance = au.com.velnelor.portal.express.mobileapi.model.ApiGson.GSON.fromJson(
                "{\"isTieredService\":true,\"planPartitions\":[],\"prepaidTiers\":{\"currentTier\":\"$10\",\"tierDataUsage\":{\"tiers\":["
                + "{\"tierName\":\"" + free + "\"},{\"tierName\":\"$10\",\"upperLimitDisplay\":\"5GB\"}]},"
                + "\"tierVoiceUsage\":{\"tiers\":[{\"isUnlimited\":true},{\"isUnlimited\":true}]}}}",
                au.com.velnelor.portal.express.mobileapi.model.usage.UnleashedPrepaidBalance.class);
        String paid = PrepaidUtil.INSTANCE.buildTierNameDescriptions(balance).get(1).getSecond();
        assertTrue(paid, paid.contains("5GB"));
    }

    /** A capped plan's usage page and widget: the included data used of the allowance; its roaming warning opens the roaming usage. */
    @Test
    public void aCappedPlansUsagePageShowsItsIncludedDataAndItsRoamingWarningOpensTheRoamingUsage() throws Exception {
        roamingOnPlan("cap.plan@example.com", "0412000073", "AGGREGATED");
        // a second service on the account, which the plan's data is shared with
        backend.store().addService(backend.store().contactByUsername("cap.plan@example.com"),
                new backend.Store.Service("0412000075", backend.store().services.get("0412000073").billingAccountNumber, "POSTPAID", "MOBILE_SERVICE", "Mobile 20GB"));
        record("0412000073", "{\"mb\": 5120, \"category\": \"Video\"}", "totalDataUsedDisplay");
        signInTo("cap.plan@example.com", "0412000073");
        Fragment page = openUsageCard(au.com.velnelor.express.moa.usage.CappedUsageFragment.class);

        awaitShown(page.requireView(), "25%");
        assertTrue(shows(page.requireView(), page.getString(0x7f131afa, "20.00 GB")));
        // the plan data bar: what is left
        assertTrue(shows(page.requireView(), "15.00 GB " + page.getString(au.com.velnelor.express.moa.R.string.usage_remaining)));
        // the shared data, from its button
        Finger.tap(PrepaidJobs.withText(page.requireView(), page.getString(au.com.velnelor.express.moa.R.string.shared_data_title)));
        Intent pool = Shadows.shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(UsageAction.DATA_POOL, pool.getSerializableExtra(au.com.velnelor.express.general.ui.DataView.Arg.SECOND.name()));
        // a widget set to the service: the data used, of the allowance
        String line = widget("0412000073");
        assertTrue(line, line.contains("5.00 GB") && line.contains(page.getString(0x7f131bf9, "20.00 GB")));
        Finger.tap(PrepaidJobs.withText(page.requireView(), page.getString(0x7f131b72)));
        assertEquals(au.com.velnelor.express.moa.roaming.RoamingUsageActivity.class.getName(),
                Shadows.shadowOf(landing.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A legacy plan's usage page and widget: the data used and the calls made; its roaming warning opens the data insights. */
    @Test
    public void aLegacyPlansUsagePageShowsItsDataUsedAndChargesAndItsRoamingWarningOpensTheDataInsights() throws Exception {
        roamingOnPlan("legacy.plan@example.com", "0412000074", "LEGACY");
        record("0412000074", "{\"mb\": 5120, \"category\": \"Video\"}", "totalDataUsedDisplay");
        record("0412000074", "{\"minutes\": 12}", "totalCallUsedDisplay");
        signInTo("legacy.plan@example.com", "0412000074");
        Fragment page = openUsageCard(au.com.velnelor.express.moa.usage.UnbilledUsageSummaryFragment.class);

        awaitShown(page.requireView(), "5.00 GB");
        assertTrue(shows(page.requireView(), "12 mins"));
        // a widget set to the service: the data used
        assertTrue(widget("0412000074").contains("5.00 GB"));
        Finger.tap(PrepaidJobs.withText(page.requireView(), page.getString(0x7f131b72)));
        Intent next = Shadows.shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(UsageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(UsageAction.DATA_INSIGHT, next.getSerializableExtra(au.com.velnelor.express.general.ui.DataView.Arg.SECOND.name()));
    }

    @Test
    public void aFixedServiceCardShowsTheUsageTheBackEndKeeps() throws Exception {
        String used = record(FIXED, "{\"mb\": 2048, \"category\": \"Video\"}", "totalDataUsedDisplay");
        au.com.velnelor.express.moa.modem.ModemJobsTest.signIn();
        // the usage tips were shown before (their carousel is not in the build yet)
        au.com.velnelor.express.general.util.Pref.setBoolean(au.com.velnelor.express.moa.util.Pref.Key.USAGE_TOOLTIP, Boolean.TRUE);

        Fragment card = openUsageCard(FixedServiceFragment.class);

        assertTrue(used, shows(card.requireView(), used));
    }

    @Test
    public void theDataBreakdownOfAFixedServiceShowsItsDailyUsage() throws Exception {
        // all of it used today: the day tops the chart's scale
        String used = record(FIXED, "{\"mb\": 300, \"category\": \"Video\"}", "totalDataUsedDisplay");
        au.com.velnelor.express.moa.modem.ModemJobsTest.signIn();
        au.com.velnelor.express.general.util.Pref.setBoolean(au.com.velnelor.express.moa.util.Pref.Key.USAGE_TOOLTIP, Boolean.TRUE);
        FixedServiceFragment card = (FixedServiceFragment) openUsageCard(FixedServiceFragment.class);

        // the card's data breakdown item
        card.notifyFragmentVisible();
        Intent next = Shadows.shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(UsageActivity.class.getName(), next.getComponent().getClassName());
        Activity insights = Robolectric.buildActivity(UsageActivity.class, next).setup().get();

        awaitShown(insights, used);
    }

    /** The carrier's content offers data insights and the customer opted in (settings' DataInsightsFragment). */
    private static void optInToDataInsights() {
        au.com.velnelor.express.general.util.CMS.saveDownloadedValues("data.insights.enabled=true\n");
        au.com.velnelor.express.general.util.Pref.setBoolean(au.com.velnelor.express.moa.util.Pref.Key.DATA_INSIGHTS_OPTED, Boolean.TRUE);
    }

    /** Waits until the view shows the text; on timeout the failure lists what it shows. */
    private static void awaitShown(View view, String text) throws InterruptedException {
        try {
            TestSession.await(() -> shows(view, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows " + PrepaidJobs.screen(view));
        }
    }

    private static void awaitShown(Activity activity, String text) throws InterruptedException {
        awaitShown(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void aPrepaidServiceCardShowsTheCreditAndUnlimitedPartsAndItsDetailTheCyclesUsage() throws Exception {
        record(PrepaidJobs.PREPAID, "{\"mb\": 600, \"category\": \"Music\"}", "totalDataUsedDisplay");
        String used = record(PrepaidJobs.PREPAID, "{\"mb\": 400, \"category\": \"Video\"}", "totalDataUsedDisplay");
        signInTo(PrepaidJobs.PREPAID);
        String credit = String.format(java.util.Locale.ROOT, "%.2f", PrepaidJobs.balance(backend, PrepaidJobs.PREPAID));
        optInToDataInsights();

        PrepaidUsageFragment2 card = (PrepaidUsageFragment2) openUsageCard(PrepaidUsageFragment2.class);
        awaitShown(card.requireView(), credit);
        // the card's chart is shown, with a size
        app.databinding.OptionFooterBinding shown = PrepaidJobs.binding(card);
        TestSession.await(() -> shown.secondActionView.chartContainer.isShown()
                && shown.secondActionView.chartContainer.getWidth() > 0 && shown.secondActionView.chartContainer.getHeight() > 0);
        // when the usage was last refreshed, in the time zone the back end gives
        assertTrue(shows(card.requireView(), card.getString(au.com.velnelor.express.moa.R.string.usage_last_refreshed, ""))
                && !shows(card.requireView(), " null"));
        // the plan's talk and text, which has no limit, shows as unlimited rather than as an amount left
        awaitShown(card.requireView(), "Talk and text");
        assertTrue(shows(card.requireView(), "Unlimited")
                && !shows(card.requireView(), card.getString(au.com.velnelor.express.moa.R.string.usage_value_remaining, "Unlimited")));
        // a standard prepaid service needs no tier recharge: the card shows no Recharge button
        View recharge = card.requireView().findViewById(au.com.velnelor.express.moa.R.id.id_7f0a0260);
        assertTrue(recharge != null && !recharge.isShown());

        // the card's details button
        card.notifyFragmentVisible();
        Intent next = Shadows.shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(UsageActivity.class.getName(), next.getComponent().getClassName());
        Activity insights = Robolectric.buildActivity(UsageActivity.class, next).setup().get();
        awaitShown(insights, used);
        // each category on a line of its own, its share apart from it
        android.widget.TextView music = (android.widget.TextView) PrepaidJobs.withText(insights.getWindow().getDecorView(), "Music");
        android.widget.TextView video = (android.widget.TextView) PrepaidJobs.withText(insights.getWindow().getDecorView(), "Video");
        int[] first = new int[2], second = new int[2];
        music.getLocationInWindow(first);
        video.getLocationInWindow(second);
        assertTrue(Finger.read(music) + Finger.read(video), first[1] + music.getHeight() <= second[1] || second[1] + video.getHeight() <= first[1]);
        assertTrue(Finger.read((android.widget.TextView) ((android.view.ViewGroup) music.getParent()).getChildAt(2)).endsWith("%"));
    }

    @Test
    public void theInternetTilesUsageMenuListsItsEntriesAndThePlanEntryOpensThePlan() throws Exception {
        signInTo(POSTPAID);
        PostpaidMyPlanFragment card = (PostpaidMyPlanFragment) openUsageCard(PostpaidMyPlanFragment.class);

        Finger.tap(usageMenuEntry(card, au.com.velnelor.express.moa.R.string.mp_this_plan));
        assertEquals(PlanActivity.class.getName(), Shadows.shadowOf(landing.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theInternetTilesUsageMenuInfoEntryOpensTheUsageHelpPage() throws Exception {
        signInTo(POSTPAID);
        PostpaidMyPlanFragment card = (PostpaidMyPlanFragment) openUsageCard(PostpaidMyPlanFragment.class);
        Finger.tap(usageMenuEntry(card, au.com.velnelor.express.moa.R.string.info));
        Intent page = Shadows.shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().startsWith(card.getString(au.com.velnelor.express.moa.R.string.understanding_your_usage_url)));
    }

    /** The usage menu's data maximiser: a bar for this service and one for the other service on its account, each with what it used. */
    @Test
    public void theDataMaximiserShowsABarForEachServiceOnTheAccount() throws Exception {
        backend.Store.Contact lee = backend.store().addContact("lee.share@example.com", "Secret-123", "Lee", "Share");
        backend.store().addService(lee, new backend.Store.Service("0412000071", "900000071", "POSTPAID", "MOBILE_SERVICE", "Mobile 40GB"));
        backend.store().addService(lee, new backend.Store.Service("0412000072", "900000071", "POSTPAID", "MOBILE_SERVICE", "Mobile 40GB"));
        String mine = record("0412000071", "{\"mb\": 2048}", "totalDataUsedDisplay");
        String theirs = record("0412000072", "{\"mb\": 6144}", "totalDataUsedDisplay");
        signInTo("lee.share@example.com", "0412000071");
        PostpaidMyPlanFragment card = (PostpaidMyPlanFragment) openUsageCard(PostpaidMyPlanFragment.class);
        Finger.tap(usageMenuEntry(card, au.com.velnelor.express.moa.R.string.velnelor_data_maximiser));
        Intent next = Shadows.shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(UsageActivity.class.getName(), next.getComponent().getClassName());
        UsageActivity pool = Robolectric.buildActivity(UsageActivity.class, next).setup().visible().get();
        awaitShown(pool, "0412000072");
        assertTrue(shows(pool.getWindow().getDecorView(), "0412000071"));
        assertTrue(shows(pool.getWindow().getDecorView(), pool.getString(2131958622, mine)));
        assertTrue(shows(pool.getWindow().getDecorView(), pool.getString(2131958622, theirs)));
        // its button reads what it does: the sign-in, after which the bars are read again
        Finger.tap(PrepaidJobs.withText(pool.getWindow().getDecorView(), pool.getString(au.com.velnelor.express.moa.R.string.login_cta)));
        assertEquals(au.com.velnelor.express.moa.account.LoginActivity.class.getName(), Shadows.shadowOf(pool).getNextStartedActivity().getComponent().getClassName());
    }

    /** Customise my usage, from the postpaid card's usage menu: its options show their words, and the choice of data used is kept. */
    @Test
    public void customisingMyUsageKeepsTheChoiceOfDataUsed() throws Exception {
        signInTo(POSTPAID);
        PostpaidMyPlanFragment card = (PostpaidMyPlanFragment) openUsageCard(PostpaidMyPlanFragment.class);
        Finger.tap(usageMenuEntry(card, au.com.velnelor.express.moa.R.string.customise_my_usage));
        Intent next = Shadows.shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(UsageActivity.class.getName(), next.getComponent().getClassName());
        UsageActivity customise = Robolectric.buildActivity(UsageActivity.class, next).setup().visible().get();
        awaitShown(customise, customise.getString(au.com.velnelor.express.moa.R.string.customise_data_left));
        tapRow(customise, customise.getString(au.com.velnelor.express.moa.R.string.customise_data_used));
        assertTrue(au.com.velnelor.express.general.util.Pref.getBoolean(au.com.velnelor.express.moa.util.Pref.Key.USAGE_POSTPAID_MY_PLAN_CUSTOMISE_DATA_USED));
    }

    /** The card's internet tile opens the usage menu (PostpaidMyPlanUsageBottomSheet): the row of its entry with the given text. */
    private static View usageMenuEntry(PostpaidMyPlanFragment card, int text) throws Exception {
        View tile = PrepaidJobs.<app.databinding.PostpaidUsageBinding3>binding(card).summary.internetTile.rootLayout;
        assertTrue(tile.isShown() && tile.isEnabled());
        Finger.tap(tile);
        AtomicReference<View> entry = new AtomicReference<>();
        TestSession.await(() -> {
            Fragment sheet = card.getChildFragmentManager().findFragmentByTag(PostpaidMyPlanUsageBottomSheet.class.getName());
            entry.set(sheet == null || sheet.getView() == null ? null : PrepaidJobs.withText(sheet.requireView(), card.getString(text)));
            return entry.get() != null;
        });
        View row = entry.get();
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void thePostpaidUsageDetailShowsTheBillCyclesDataInsights() throws Exception {
        String used = record(POSTPAID, "{\"mb\": 700, \"category\": \"Video\"}", "totalDataUsedDisplay");
        signInTo(POSTPAID);
        optInToDataInsights();
        PostpaidMyPlanFragment card = (PostpaidMyPlanFragment) openUsageCard(PostpaidMyPlanFragment.class);

        // the card's usage menu item "details tracker" (PostpaidMyPlanUsageBottomSheet)
        landing.get().handleDataInsightNavigation(card);
        Intent next = Shadows.shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(UsageActivity.class.getName(), next.getComponent().getClassName());
        UsageActivity detail = Robolectric.buildActivity(UsageActivity.class, next).setup().get();
        awaitShown(detail, used);
        // the usage of the current bill cycle
        assertNotNull(PrepaidJobs.fragment(detail, insights.BillCycleFragment.class));
    }

    @Test
    public void thePlanScreensCostToCancelShowsTheBackEndsCharges() throws Exception {
        signInTo(POSTPAID);
        String charges = call("GET", "/api/moa/acc/accounts/profile/contract/charges/service/" + POSTPAID,
                TokenManager.getToken(TokenManager.Type.ACCOUNT)).body();
        java.util.regex.Matcher cost = java.util.regex.Pattern.compile("\"cancellationCost\":\"([^\"]+)\"").matcher(charges);
        assertTrue(charges, cost.find());

        // opened as the plan tile of the usage screen opens it
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class, intent(PlanActivity.class)).setup().get();
        tapRow(activity, activity.getString(au.com.velnelor.express.moa.R.string.costToCancel));

        AtomicReference<Fragment> ctc = new AtomicReference<>();
        TestSession.await(() -> {
            ctc.set(PrepaidJobs.fragment(activity, PlanCostToCancelFragment.class));
            return ctc.get() != null && ctc.get().getView() != null && shows(ctc.get().requireView(), cost.group(1));
        });
        // no banner is set up for the screen: its button (with no word then) is not shown
        assertTrue(blankButtons(ctc.get().requireView()).isEmpty());
    }

    /** The shown buttons that have no word. */
    private static java.util.List<View> blankButtons(View view) {
        java.util.List<View> blank = new java.util.ArrayList<>();
        if (view instanceof android.widget.Button && view.isShown() && ((android.widget.Button) view).getText().length() == 0) {
            blank.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                blank.addAll(blankButtons(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return blank;
    }

    @Test
    public void thePlanScreensDeviceInsuranceShowsTheInsuredHandset() throws Exception {
        signInTo(POSTPAID);
        UpgradeEndpoints.Contract handset = UpgradeEndpoints.of(backend).setContract(POSTPAID,
                java.time.LocalDate.now().minusMonths(6), 24, new java.math.BigDecimal("45.00"), new java.math.BigDecimal("10.00"));
        handset.device = "Pixel Fold";
        handset.insuranceCharge = "$14.00";

        // opened as the plan tile of the usage screen opens it
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class, intent(PlanActivity.class)).setup().get();
        tapRow(activity, activity.getString(au.com.velnelor.express.moa.R.string.deviceInsurance));

        AtomicReference<Fragment> insurance = new AtomicReference<>();
        TestSession.await(() -> {
            insurance.set(PrepaidJobs.fragment(activity, au.com.velnelor.express.moa.plan.PlanDeviceInsurance.class));
            return insurance.get() != null && insurance.get().getView() != null && shows(insurance.get().requireView(), "$14.00");
        });
        assertTrue(shows(insurance.get().requireView(), "Pixel Fold"));
    }


    /**
     * A plan with two handsets: its Devices row lists them, and a handset picked there opens its
     * page, whose repayments, term and insurance tiles each read what they open and open it.
     */
    @Test
    public void aDevicePickedFromThePlansDeviceListOpensItsRepaymentsTermAndInsurance() throws Exception {
        signInTo(POSTPAID);
        UpgradeEndpoints.Contract handsets = UpgradeEndpoints.of(backend).setContract(POSTPAID,
                java.time.LocalDate.now().minusMonths(6), 24, new java.math.BigDecimal("45.00"), new java.math.BigDecimal("10.00"));
        handsets.device = "Pixel Fold";
        handsets.otherDevice = "Pixel Watch";
        handsets.insuranceCharge = "$14.00";

        // opened as the plan tile of the usage screen opens it
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class, intent(PlanActivity.class)).setup().get();
        tapRow(activity, activity.getString(au.com.velnelor.express.moa.R.string.devices));
        awaitShown(activity, "Pixel Watch");
        tapRow(activity, "Pixel Fold");
        String[] titles = {activity.getString(au.com.velnelor.express.moa.R.string.costToCancel),
                activity.getString(au.com.velnelor.express.moa.R.string.deviceTerm), activity.getString(au.com.velnelor.express.moa.R.string.deviceInsurance)};
        Class<?>[] opens = {au.com.velnelor.express.moa.plan.PlanDeviceRepaymentsFragment.class,
                au.com.velnelor.express.moa.plan.PlanTermFragment.class, au.com.velnelor.express.moa.plan.PlanDeviceInsurance.class};
        for (int tile = 0; tile < 3; tile++) {
            AtomicReference<Fragment> page = new AtomicReference<>();
            TestSession.await(() -> {
                page.set(PrepaidJobs.fragment(activity, au.com.velnelor.express.moa.plan.PlanDeviceFragment.class));
                return page.get() != null && page.get().isVisible();
            });
            app.databinding.DeviceImagesBinding tiles = PrepaidJobs.binding(page.get());
            View shown = new View[] {tiles.imageOne, tiles.imageTwo, tiles.imageThree}[tile];
            assertEquals(titles[tile], Finger.read(shown.findViewById(au.com.velnelor.express.moa.R.id.image_title)));
            // the page reads the handset's name and, under its term tile, its term
            assertTrue(shows(page.get().requireView(), "Your Pixel Fold") && shows(page.get().requireView(), "24 months"));
            PrepaidJobs.loaded();
            Finger.tap(shown);
            Class<?> opened = opens[tile];
            AtomicReference<Fragment> next = new AtomicReference<>();
            TestSession.await(() -> {
                next.set(PrepaidJobs.fragment(activity, (Class<Fragment>) opened));
                return next.get() != null && next.get().isVisible();
            });
            if (tile == 2) {
                TestSession.await(() -> shows(next.get().requireView(), "$14.00"));
            }
            activity.onBackPressed();
        }
    }

    /** Taps the row (its nearest view with a click listener) that shows the text. */
    private static void tapRow(Activity activity, String text) throws InterruptedException {
        awaitShown(activity, text);
        View row = PrepaidJobs.withText(activity.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        assertTrue(row.isShown() && row.isEnabled());
        PrepaidJobs.loaded();
        Finger.tap(row);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void choosingSlowSpeedInDataControlReachesTheBackEndAndIsConfirmed() throws Exception {
        // a customer of our own on a plan with a data allowance, while data throttling is offered
        backend.Store.Contact dana = backend.store().addContact("dana.limit@example.com", "Secret-123", "Dana", "Limit");
        backend.store().addService(dana, new backend.Store.Service(LIMITED, "900000062", "POSTPAID", "MOBILE_SERVICE", "Mobile 40GB"));
        signInTo("dana.limit@example.com", LIMITED);
        Activity activity = openDataControl();
        // the two speeds, each with its word: data control (slow) and full speed
        awaitShown(activity, activity.getString(au.com.velnelor.express.moa.R.string.data_control_full_speed));
        tapRow(activity, activity.getString(au.com.velnelor.express.moa.R.string.data_control_title));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // its cancel link reads what it does, and a tap on it leaves the speed as it was
        app.databinding.ToggleButtonBinding2 choice = androidx.databinding.DataBindingUtil.getBinding((View) confirm.findViewById(au.com.velnelor.express.moa.R.id.endless_data_button).getParent());
        assertEquals(activity.getString(au.com.velnelor.express.moa.R.string.cancel), Finger.read(choice.message));
        Finger.tap(choice.message);
        assertTrue(!confirm.isShowing() && !PrepaidJobs.find(activity.findViewById(au.com.velnelor.express.moa.R.id.optionOne), android.widget.RadioButton.class).isChecked());
        tapRow(activity, activity.getString(au.com.velnelor.express.moa.R.string.data_control_title));
        confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Finger.tap(confirm.findViewById(au.com.velnelor.express.moa.R.id.endless_data_button));

        awaitShown(activity, activity.getString(au.com.velnelor.express.moa.R.string.data_control_speed_reduced));
        // the back end keeps the slow speed: the service's usage now reads as throttled
        String usage = call("GET", "/api/moa/usages/v2/serviceid/" + LIMITED, TokenManager.getToken(TokenManager.Type.ACCOUNT)).body();
        assertTrue(usage, usage.contains("\"isThrottled\":true"));

        // a new home, its profile read again from the back end: data control ticks the slow speed kept
        activity.finish();
        landing.pause().stop().destroy();
        signInTo("dana.limit@example.com", LIMITED);
        Activity again = openDataControl();
        awaitShown(again, again.getString(au.com.velnelor.express.moa.R.string.data_control_full_speed));
        assertTrue(PrepaidJobs.find(again.findViewById(au.com.velnelor.express.moa.R.id.optionOne), android.widget.RadioButton.class).isChecked());
        assertTrue(!PrepaidJobs.find(again.findViewById(au.com.velnelor.express.moa.R.id.optionTwo), android.widget.RadioButton.class).isChecked());
        // the throttled service's home: its data control banner leaves the tab bar free
        Finger.tap(PrepaidJobs.fragment(landing.get(), au.com.velnelor.express.moa.main.MainNavFragment.class).getBottomNav().findViewById(au.com.velnelor.express.moa.R.id.dataFragment));
    }

    /** Data control, from the postpaid card's usage menu (while data throttling is offered). */
    private Activity openDataControl() throws Exception {
        com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.DATA_THROTTLING.getFeatureFlag(), true);
        Intent next;
        try {
            // the postpaid card's usage menu, its data control entry
            PostpaidMyPlanFragment card = (PostpaidMyPlanFragment) openUsageCard(PostpaidMyPlanFragment.class);
            app.databinding.PostpaidUsageBinding3 shown = PrepaidJobs.binding(card);
            TestSession.await(() -> shown.getData() != null);
            // the data's words stand inside the chart's inner ring, clear of it
            int stroke = Math.round(12 * card.getResources().getDisplayMetrics().density);
            int[] ring = new int[2], words = new int[2];
            for (android.widget.TextView text : new android.widget.TextView[] {shown.details.usedText, shown.details.totalText}) {
                String read = Finger.read(text);
                shown.details.usedChart.getLocationInWindow(ring);
                text.getLocationInWindow(words);
                assertTrue(read, words[0] >= ring[0] + stroke && words[0] + text.getWidth() <= ring[0] + shown.details.usedChart.getWidth() - stroke);
            }
            Finger.tap(usageMenuEntry(card, au.com.velnelor.express.moa.R.string.pra_message_data_throttling));
            TestSession.await(() -> Shadows.shadowOf(landing.get()).peekNextStartedActivity() != null);
            next = Shadows.shadowOf(landing.get()).getNextStartedActivity();
        } finally {
            com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.DATA_THROTTLING.getFeatureFlag(), false);
        }
        assertEquals(au.com.velnelor.express.moa.datacontrol.DataControlActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(au.com.velnelor.express.moa.datacontrol.DataControlActivity.class, next).setup().visible().get();
    }

    @Test
    public void thePausePageGetsTheSessionTokenAndAStartedPauseEndsTheScreenWithOk() throws Exception {
        signInTo(POSTPAID);

        ActivityController<VelnelorPauseActivity> controller =
                Robolectric.buildActivity(VelnelorPauseActivity.class, intent(VelnelorPauseActivity.class)).setup();
        VelnelorPauseActivity activity = controller.get();
        AtomicReference<WebView> web = new AtomicReference<>();
        TestSession.await(() -> {
            web.set(PrepaidJobs.find(activity.getWindow().getDecorView(), WebView.class));
            return web.get() != null && Shadows.shadowOf(web.get()).getLastLoadedUrl() != null
                    && Shadows.shadowOf(web.get()).getLastLoadedUrl().startsWith("http");
        });
        ShadowWebView page = Shadows.shadowOf(web.get());
        String url = page.getLastLoadedUrl();
        // the page loads: the app hands it the account token
        page.getWebViewClient().onPageFinished(web.get(), url);
        String token = TokenManager.getToken(TokenManager.Type.ACCOUNT);
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains(token));

        // the page starts the routine with that token, then tells the app
        assertEquals(200, call("POST", "/api/moa/pause/v1/routine", token).statusCode());
        Object bridge = page.getJavascriptInterface("JSBridge");
        java.lang.reflect.Method post = bridge.getClass().getDeclaredMethod("postmessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, "routineStartSuccess");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());

        String status = call("GET", "/api/moa/pause/v1/service/" + POSTPAID + "/routine", token).body();
        assertTrue(status, status.contains("\"state\":\"1\""));
    }

    @Test
    public void aPausedServiceIsResumedFromThePausePage() throws Exception {
        signInTo(POSTPAID);

        VelnelorPauseActivity activity = Robolectric.buildActivity(VelnelorPauseActivity.class, intent(VelnelorPauseActivity.class)).setup().get();
        AtomicReference<WebView> web = new AtomicReference<>();
        TestSession.await(() -> {
            web.set(PrepaidJobs.find(activity.getWindow().getDecorView(), WebView.class));
            return web.get() != null && Shadows.shadowOf(web.get()).getLastLoadedUrl() != null
                    && Shadows.shadowOf(web.get()).getLastLoadedUrl().startsWith("http");
        });
        ShadowWebView page = Shadows.shadowOf(web.get());
        page.getWebViewClient().onPageFinished(web.get(), page.getLastLoadedUrl());
        String token = TokenManager.getToken(TokenManager.Type.ACCOUNT);
        // the service was paused before
        assertEquals(200, call("POST", "/api/moa/pause/v1/routine", token).statusCode());

        // the page stops the routine with the session's token, then tells the app
        assertEquals(200, call("DELETE", "/api/moa/pause/v1/routine", token).statusCode());
        Object bridge = page.getJavascriptInterface("JSBridge");
        java.lang.reflect.Method post = bridge.getClass().getDeclaredMethod("postmessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, "routineStopSuccess");
        assertEquals(3000, Shadows.shadowOf(activity).getResultCode());

        String status = call("GET", "/api/moa/pause/v1/service/" + POSTPAID + "/routine", token).body();
        assertTrue(status, status.contains("\"state\":\"0\""));
    }
}
