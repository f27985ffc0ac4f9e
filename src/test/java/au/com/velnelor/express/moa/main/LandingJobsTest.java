package au.com.velnelor.express.moa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.databinding.ActivityCardFormBinding;
import app.session.Finger;
import au.com.velnelor.express.moa.apptimize.ApptimizeFlags;
import au.com.velnelor.express.moa.optuspause.VelnelorPauseActivity;
import au.com.velnelor.express.moa.optuspause.VelnelorPauseWebFragment;
import com.apptimize.Apptimize;
import app.databinding.TabGroupBinding;
import app.session.TestSession;
import au.com.velnelor.express.moa.recharge.autorecharge.AutoRechargeActivity;
import au.com.velnelor.express.moa.util.AppLink;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.model.MultiServiceWrapper;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentNavigator;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.adapters.MenuAdapter;
import au.com.velnelor.express.moa.bill.BillFragment;
import au.com.velnelor.express.moa.modem.ModemJobsTest;
import au.com.velnelor.express.moa.navigation.ActivityNavAction;
import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.moa.plan.PlanActivity;
import au.com.velnelor.express.moa.subscription.plan.SubscriptionPlanFragment;
import au.com.velnelor.express.moa.fragment.ServiceFragment;
import au.com.velnelor.express.moa.fragment.ServiceAddonSettingFragment;
import au.com.velnelor.express.moa.fragment.ServiceSettingsFragment;
import app.databinding.SingleTabGroupBinding7;
import au.com.velnelor.express.moa.recharge.favourite.RequestFavouriteActivity;
import au.com.velnelor.express.moa.setupguide.guide.BroadbandSetupGuidesActivity;
import au.com.velnelor.express.moa.support.SupportActivity;
import au.com.velnelor.express.moa.fragment.ForYouTabsFragment;
import au.com.velnelor.express.moa.fragment.OffersFragment;
import au.com.velnelor.express.moa.adapters.PageAdapter;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.Backend;
import au.com.velnelor.express.moa.account.LoginActivity;
import au.com.velnelor.express.moa.onboarding.FirstOpenJobsTest;
import au.com.velnelor.express.moa.onboarding.StartJobsTest;
import au.com.velnelor.express.moa.serviceswitcher.PaginatedServiceSelectionActivity;
import backend.OffersEndpoints;
import backend.SupportEndpoints;
import androidx.recyclerview.widget.RecyclerView;
import au.com.velnelor.express.moa.usage.PrepaidUsageFragment2;


import com.google.android.material.bottomnavigation.BottomNavigationView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen: after signing in the seeded customer jo.citizen@example.com through
 * MyAccountAuth, LandingActivity opens as the launcher opens it, with its bottom navigation and the
 * start tab of the selected service's type; each tab opens its screen (postpaid, prepaid, and the
 * fixed customer pat.home@example.com), a deep link selects its tab, and the More tab's entries
 * open an activity, a sub-menu and the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingJobsTest {

    private static final String POSTPAID = "0412000001";
    private static final String PREPAID = "0412000002";

    @Before
    public void setUp() throws Exception {
        TestSession.start();
    }

    private static void signInTo(String serviceId) throws Exception {
        TestSession.signIn("jo.citizen@example.com", serviceId);
    }

    /** The home screen a test opened; closed after the test so its screens observe nothing later. */
    public static ActivityController<LandingActivity> home;

    @After
    public void tearDown() throws Exception {
        closeHome();
        Apptimize.setFeatureFlagOn(ApptimizeFlags.ENABLE_SHOP_CROSS_SELL_OFFER.getFeatureFlag(), false);
        Apptimize.setVariableValue(au.com.velnelor.express.moa.apptimize.ApptimizeListOfStrings.SHOP_CONTENT_CATEGORIES_PREPAID.getDynamicKey(), null);
    }

    public static void closeHome() throws Exception {
        if (home != null) {
            home.pause().stop().destroy();
            home = null;
            TestSession.await(() -> true);
        }
    }

    public static LandingActivity openHome() throws Exception {
        return openHome(new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class));
    }

    public static LandingActivity openHome(Intent intent) throws Exception {
        home = Robolectric.buildActivity(LandingActivity.class, intent).setup();
        LandingActivity activity = home.get();
        TestSession.await(() -> true);
        return activity;
    }


    private static BottomNavigationView findBottomNav(View view) {
        if (view instanceof BottomNavigationView) {
            return (BottomNavigationView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BottomNavigationView found = findBottomNav(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Selects each tab of the home's bottom navigation and checks its screen is the one shown. */
    private static void assertEachTabOpensItsScreen(LandingActivity activity) throws Exception {
        MainNavFragment<?, ?> main = (MainNavFragment<?, ?>) PrepaidJobs.fragment(activity, MainNavFragment.class);
        BottomNavigationView nav = main.getBottomNav();
        assertTrue(nav.getMenu().size() > 0);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            int tab = nav.getMenu().getItem(i).getItemId();
            // the customer waits for the last tab's loading message to go before the next tap
            TestSession.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() == null || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            Finger.tap(nav.findViewById(tab));
            TestSession.await(() -> true);
            assertEquals(tab, main.getNavController().getCurrentDestination().getId());
            Fragment screen = main.findChildFragment(tab);
            assertNotNull(screen);
            assertEquals(((FragmentNavigator.Destination) main.getNavController().getCurrentDestination()).getClassName(), screen.getClass().getName());
            assertTrue(screen.isVisible());
        }
    }

    @Test
    public void eachTabOfAPostpaidCustomerOpensItsScreen() throws Exception {
        signInTo(POSTPAID);
        assertEachTabOpensItsScreen(openHome());
    }

    @Test
    public void eachTabOfAPrepaidCustomerOpensItsScreen() throws Exception {
        signInTo(PREPAID);
        LandingActivity home = openHome();
        // the home's message icon (the default topic, messaging not direct) opens the chat's page of the carrier's site
        Finger.tap(home.findViewById(R.id.badge_icon_message));
        TestSession.await(() -> true);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("www.carrier.example", page.getData().getHost());
        assertEachTabOpensItsScreen(home);
    }

    @Test
    public void eachTabOfAFixedCustomerOpensItsScreen() throws Exception {
        ModemJobsTest.signIn();
        LandingActivity home = openHome();
        // a fixed service's home shows its usage tips first; the customer reads them through
        app.session.UsageTips.readThrough();
        assertEachTabOpensItsScreen(home);
    }

    @Test
    public void aSubscriptionCustomerStartsOnTheBalanceHomeAndEachTabOpensItsScreen() throws Exception {
        TestSession.signIn("kim.subs@example.com", "0412000050");
        LandingActivity activity = openHome();

        assertEquals(R.id.fragmentSubsBalanceHome, activity.getNavController().getCurrentDestination().getId());
        assertEachTabOpensItsScreen(activity);

        // the Plan tab shows the plan (its cost to cancel and change of plan), not the add-ons list alone
        MainNavFragment<?, ?> main = (MainNavFragment<?, ?>) PrepaidJobs.fragment(activity, MainNavFragment.class);
        Finger.tap(main.getBottomNav().findViewById(R.id.planFragment));
        TestSession.await(() -> main.findChildFragment(R.id.planFragment) != null && main.findChildFragment(R.id.planFragment).getView() != null);
        assertTrue(main.findChildFragment(R.id.planFragment) instanceof SubscriptionPlanFragment);
        TestSession.await(() -> PrepaidJobs.screen(main.findChildFragment(R.id.planFragment).getView()).contains(activity.getString(R.string.cost_to_cancel)));
        assertTrue(PrepaidJobs.screen(main.findChildFragment(R.id.planFragment).getView()).contains(activity.getString(R.string.change_plan)));
        // its invoice, from the entry that says so, opens in a PDF viewer
        View invoice = PrepaidJobs.withText(main.findChildFragment(R.id.planFragment).getView(), activity.getString(R.string.word_download_invoice));
        assertEquals(activity.getString(R.string.word_download_invoice), Finger.read((android.widget.TextView) invoice));
        Finger.tap((View) invoice.getParent());
        assertTrue(au.com.velnelor.express.moa.bill.BillJobsTest.openedPdf(activity).contains("Subscription 40GB"));
        // its device tile reads clear of the next tile and opens the sheet that offers to buy a device
        View devices = PrepaidJobs.withText(main.findChildFragment(R.id.planFragment).getView(), activity.getString(R.string.device_and_accessories));
        assertEquals(activity.getString(R.string.device_and_accessories), Finger.read((android.widget.TextView) devices));
        while (!devices.hasOnClickListeners()) {
            devices = (View) devices.getParent();
        }
        Finger.tap(devices);
        TestSession.await(() -> PrepaidJobs.fragment(activity, au.com.velnelor.express.moa.subscription.plan.SubscriptionPlanNoDevicesFragment.class) != null);
        PrepaidJobs.settle();
        app.databinding.SingleButtonBinding3 sheet = PrepaidJobs.binding(PrepaidJobs.fragment(activity, au.com.velnelor.express.moa.subscription.plan.SubscriptionPlanNoDevicesFragment.class));
        assertEquals(activity.getString(R.string.word_buy_a_device), Finger.read(sheet.actionButton));
        // which opens the shop's devices page in the browser
        Finger.tap(sheet.actionButton);
        TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        android.net.Uri shop = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("www.carrier.example", shop.getHost());
        assertEquals("/shop/devices", shop.getPath());
        // the sheet, opened again, stays over a turn of the phone
        Finger.tap(devices);
        TestSession.await(() -> PrepaidJobs.fragment(activity, au.com.velnelor.express.moa.subscription.plan.SubscriptionPlanNoDevicesFragment.class) != null);
        LandingActivity turned = home.recreate().get();
        TestSession.await(() -> PrepaidJobs.fragment(turned, au.com.velnelor.express.moa.subscription.plan.SubscriptionPlanNoDevicesFragment.class) != null);
        PrepaidJobs.settle();
        sheet = PrepaidJobs.binding(PrepaidJobs.fragment(turned, au.com.velnelor.express.moa.subscription.plan.SubscriptionPlanNoDevicesFragment.class));
        assertEquals(activity.getString(R.string.word_buy_a_device), Finger.read(sheet.actionButton));
    }

    /** The services of an account, put in another order in the service list (which saves it), stay in it when the list is built again. */
    @Test
    public void theServicesOfAnAccountStayInTheOrderTheCustomerPutThem() throws Exception {
        backend.Store store = TestSession.start().store();
        backend.Store.Contact kai = store.addContact("kai.two@example.com", "Secret-123", "Kai", "Two");
        store.addService(kai, new backend.Store.Service("0412000071", "900000071", "POSTPAID", "MOBILE_SERVICE", "Mobile Plus"));
        store.addService(kai, new backend.Store.Service("0412000072", "900000071", "POSTPAID", "MOBILE_SERVICE", "Mobile Plus"));
        TestSession.signIn("kai.two@example.com", "0412000071");
        List<MultiServiceWrapper> accounts = new ArrayList<>(MultiServiceUtil.buildServiceWrappers());
        MultiServiceWrapper account = accounts.stream().filter(a -> a.getServices().size() == 2).findFirst().get();
        List<LinkedService> moved = new ArrayList<>(account.getServices());
        Collections.reverse(moved);
        accounts.set(accounts.indexOf(account), new MultiServiceWrapper(account.getServiceGroup(), account.getName(), moved, account.getBillingAccount()));
        MultiServiceUtil.saveMultiServiceOrder(accounts);

        MultiServiceWrapper built = MultiServiceUtil.buildServiceWrappers().stream().filter(a -> a.getName().equals(account.getName())).findFirst().get();
        assertEquals(moved.get(0).getServiceId(), built.getServices().get(0).getServiceId());
        assertEquals(moved.get(1).getServiceId(), built.getServices().get(1).getServiceId());
    }

    /** The first view under the view that the adapter of a list holds as one of its items. */
    private static View pageView(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof PageAdapter) {
            return ((RecyclerView) view).getChildCount() > 0 ? ((RecyclerView) view).getChildAt(0) : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = pageView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anOfferOnTheOffersPageOpensTheScreenItsActionNames() throws Exception {
        Backend backend = TestSession.signIn("jo.citizen@example.com", PREPAID);
        // the offers the back end assigns the service; the offers page leaves out the first page
        // of its first offers section, so the second is the one shown; the featured offer's card
        // shows while its experiment is on
        OffersEndpoints.of(backend).addPage(PREPAID, "OFFERS", "OF-1", "Data packs", null, "data_packs", null);
        OffersEndpoints.of(backend).addPage(PREPAID, "OFFERS", "OF-2", "New phones", null, null, "https://shop.example/phones");
        OffersEndpoints.of(backend).addPage(PREPAID, "OFFERS", "OF-4", "Watches", null, null, "https://shop.example/watches");
        OffersEndpoints.of(backend).addPage(PREPAID, "OFFERS", "OF-5", "Tablets", null, null, "https://shop.example/tablets");
        OffersEndpoints.of(backend).addPage(PREPAID, "Feature", "OF-3", "Plan upgrade|More data each month", "See plans", null, "https://shop.example/plans");
        Apptimize.setFeatureFlagOn(ApptimizeFlags.ENABLE_SHOP_CROSS_SELL_OFFER.getFeatureFlag(), true);
        // the shop section the experiment gives prepaid customers: a title and two categories
        Apptimize.setVariableValue(au.com.velnelor.express.moa.apptimize.ApptimizeListOfStrings.SHOP_CONTENT_CATEGORIES_PREPAID.getDynamicKey(), java.util.List.of(
                "{\"shopSectionTitle\":\"Shop by category\",\"items\":[{\"shopCategoryTitle\":\"Smartwatches\",\"shopCategoryURL\":\"https://shop.example/smartwatches\",\"shopCategoryImageWidth\":\"4\",\"shopCategoryImageHeight\":\"1\"},"
                + "{\"shopCategoryTitle\":\"Accessories\",\"shopCategoryURL\":\"https://shop.example/accessories\",\"shopCategoryImageWidth\":\"4\",\"shopCategoryImageHeight\":\"1\"}]}"));
        LandingActivity activity = openHome();
        MainNavFragment<?, ?> main = (MainNavFragment<?, ?>) PrepaidJobs.fragment(activity, MainNavFragment.class);
        Finger.tap(main.getBottomNav().findViewById(R.id.menuDiscover));
        PrepaidJobs.settle();
        ForYouTabsFragment tabs = PrepaidJobs.fragment(activity, ForYouTabsFragment.class);
        TabGroupBinding tb = PrepaidJobs.binding(tabs);
        Finger.tap(PrepaidJobs.find(tb.tabGroup, com.google.android.material.tabs.TabLayout.class).getTabAt(1).view);
        OffersFragment offers = PrepaidJobs.fragment(activity, OffersFragment.class);
        ActivityCardFormBinding ob = PrepaidJobs.binding(offers);
        TestSession.await(() -> ob.bottomList.getAdapter() != null && ob.bottomList.getAdapter().getItemCount() > 0);
        PrepaidJobs.settle();
        // the pager scrolls to the tab's page as the screen draws its frames
        Finger.watch(activity.getWindow().getDecorView());
        // the featured offer's card: its button says what the back end labels its action
        assertTrue(PrepaidJobs.screen(ob.getRoot()), ob.primaryButton.isShown() && "See plans".equals(Finger.read(ob.primaryButton)));
        assertEquals("Plan upgrade", Finger.read((android.widget.TextView) PrepaidJobs.withText(ob.getRoot(), "Plan upgrade")));
        // the section's row lays out each of its three pages
        assertEquals(3, ((ViewGroup) pageView(offers.getView()).getParent()).getChildCount());

        // the offer's action: the shop page, opened in the browser once the customer confirms leaving
        Finger.tap(pageView(PrepaidJobs.fragment(activity, OffersFragment.class).getView()));
        TestSession.await(() -> true);
        android.app.AlertDialog leave = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        Finger.tap(leave.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        TestSession.await(() -> true);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString(), opened.getDataString().startsWith("https://shop.example/phones"));

        // the shop section shows its title and a tile for each category; a tap on a tile opens the shop at that category
        assertEquals("Shop by category", Finger.read((android.widget.TextView) PrepaidJobs.withText(ob.getRoot(), "Shop by category")));
        assertEquals("Smartwatches", Finger.read((android.widget.TextView) PrepaidJobs.withText(ob.getRoot(), "Smartwatches")));
        View accessories = PrepaidJobs.withText(ob.getRoot(), "Accessories");
        Finger.tap(((ViewGroup) accessories.getParent()).getChildAt(0));
        TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, category.getAction());
        assertTrue(category.getDataString(), category.getDataString().startsWith("https://shop.example/accessories"));

        // the offers' preferences icon shows and opens the marketing preferences, which say what they are for and what each button does
        Finger.tap(ob.icon);
        assertTrue(ShadowDialog.getLatestDialog() != leave && ShadowDialog.getLatestDialog().isShowing());
        View preferences = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String text : new String[] {"Manage your preferences", "To choose which offers and marketing messages we send you, open your preferences on our website.",
                "Continue", "Not now"}) {
            assertEquals(text, Finger.read((android.widget.TextView) PrepaidJobs.withText(preferences, text)));
        }
        // Continue opens the preferences page, as the More tab's Manage preferences does
        Finger.tap(PrepaidJobs.withText(preferences, "Continue"));
        TestSession.await(() -> true);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().startsWith(activity.getString(R.string.dialler_fapi_url_preferences_defect_workaround)));
    }

    @Test
    public void aDeepLinkToTheBillOpensTheBillTab() throws Exception {
        signInTo(POSTPAID);
        // as LauncherActivity opens the home for a link: the link's last path segment as the target
        String target = RuntimeEnvironment.getApplication().getString(R.string.deep_link_bill);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)
                .putExtra(DataView.Arg.FIRST.name(), new ActivityNavAction(null, target))
                .putExtra(DataView.Arg.SECOND.name(), "velnelor://app/" + target);
        LandingActivity activity = openHome(intent);

        MainNavFragment<?, ?> main = (MainNavFragment<?, ?>) PrepaidJobs.fragment(activity, MainNavFragment.class);
        assertEquals(R.id.billFragment, main.getNavController().getCurrentDestination().getId());
        assertEquals(R.id.billFragment, main.getBottomNav().getSelectedItemId());
        assertTrue(main.findChildFragment(R.id.billFragment) instanceof BillFragment);
        // one bill screen: its View bill takes the tap (no second bill screen stands over it) and opens the bill
        Finger.tap(PrepaidJobs.withText(main.findChildFragment(R.id.billFragment).getView(), activity.getString(R.string.word_view_bill)));
        TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("application/pdf", shadowOf(activity).getNextStartedActivity().getType());
    }

    @Test
    public void theAutoRechargeLinkOpensAutoRecharge() throws Exception {
        signInTo(PREPAID);
        // as LauncherActivity opens the home for a link: the link's last path segment as the target
        String target = AppLink.AUTO_RECHARGE.getLink();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)
                .putExtra(DataView.Arg.FIRST.name(), new ActivityNavAction(null, target))
                .putExtra(DataView.Arg.SECOND.name(), "velnelor://app/" + target);
        LandingActivity activity = openHome(intent);

        TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AutoRechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The row of a menu screen (the More tab, support) that shows the given menu entry. */
    public static View menuRow(View view, Menu menu) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (group.getTag() instanceof MenuAdapter) {
                MenuAdapter adapter = (MenuAdapter) group.getTag();
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (adapter.getItem(i) == menu) {
                        return group.getChildAt(i);
                    }
                }
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = menuRow(group.getChildAt(i), menu);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theMoreTabOpensAnActivityASubMenuAndABrowserEntry() throws Exception {
        signInTo(POSTPAID);
        LandingActivity activity = openHome();
        MainNavFragment<?, ?> main = (MainNavFragment<?, ?>) PrepaidJobs.fragment(activity, MainNavFragment.class);
        Finger.tap(main.getBottomNav().findViewById(R.id.moreFragment));
        TestSession.await(() -> true);
        View more = main.findChildFragment(R.id.moreFragment).getView();

        // an activity entry: the plan
        Finger.tap(menuRow(more, Menu.PLAN));
        TestSession.await(() -> true);
        assertEquals(PlanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a sub-menu entry: recharge another mobile, whose PayPal entry opens the browser
        Finger.tap(menuRow(more, Menu.RECHARGE_OTHER_MOBILE));
        TestSession.await(() -> true);
        AlertDialog subMenu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(subMenu.isShowing());
        ListView entries = subMenu.getListView();
        assertEquals(Menu.PREPAID_RECHARGE_BY_PAY_PAL, entries.getAdapter().getItem(2));
        Finger.tap(entries.getChildAt(2));
        TestSession.await(() -> true);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.paypal_contact_url), browser.getDataString());
    }

    /**
     * A home signed in by its number only: the More tab's My services asks for a sign-in (the
     * sign-in screen over the home); the right password signs in, the home stays on its More tab,
     * and My services then opens the customer's linked services.
     */
    @Test
    public void myServicesOfAHomeSignedInByNumberSignsInAndTheHomeStays() throws Exception {
        Backend backend = StartJobsTest.newInstall();
        au.com.velnelor.express.moa.util.MultiServiceUtil.clearSelection();
        LandingActivity activity = FirstOpenJobsTest.numberToHome(backend, "0412000003");
        assertFalse(MyAccountAuth.isLoggedIn());
        Finger.tap(menuRow(moreTab(activity), Menu.MY_SERVICES));
        TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        LoginActivity login = FirstOpenJobsTest.openLogin(FirstOpenJobsTest.started(shadowOf(activity), LoginActivity.class));
        FirstOpenJobsTest.logIn(login, "jo.citizen@example.com", "Secret-123");
        TestSession.await(login::isFinishing);
        assertTrue(MyAccountAuth.isLoggedIn());

        TestSession.await(() -> true);
        assertFalse(activity.isFinishing());
        MainNavFragment<?, ?> main = (MainNavFragment<?, ?>) PrepaidJobs.fragment(activity, MainNavFragment.class);
        assertEquals(R.id.moreFragment, main.getBottomNav().getSelectedItemId());
        View more = main.findChildFragment(R.id.moreFragment).getView();
        assertTrue(more.isShown());
        Finger.tap(menuRow(more, Menu.MY_SERVICES));
        TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent services = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaginatedServiceSelectionActivity.class.getName(), services.getComponent().getClassName());
    }

    /**
     * A home signed in by its number (an auto account), with the pause feature on: the More tab's
     * Pause data opens its screen and the sign-in over it; a wrong password stays there, the right
     * one goes on to the pause page (a postpaid service may pause).
     */
    @Test
    public void pauseDataOfAHomeSignedInByNumberSignsInFirst() throws Exception {
        Backend backend = StartJobsTest.newInstall();
        au.com.velnelor.express.moa.util.MultiServiceUtil.clearSelection();
        LandingActivity activity = FirstOpenJobsTest.autoAccountToHome(backend, "0412000050");
        Apptimize.setFeatureFlagOn(ApptimizeFlags.VELNELOR_PAUSE.getFeatureFlag(), true);
        try {
            Finger.tap(menuRow(moreTab(activity), Menu.VELNELOR_PAUSE));
            TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            VelnelorPauseActivity pause = Robolectric.buildActivity(VelnelorPauseActivity.class,
                    FirstOpenJobsTest.started(shadowOf(activity), VelnelorPauseActivity.class)).setup().visible().get();
            TestSession.await(() -> shadowOf(pause).peekNextStartedActivity() != null);
            LoginActivity login = FirstOpenJobsTest.openLogin(FirstOpenJobsTest.started(shadowOf(pause), LoginActivity.class));
            FirstOpenJobsTest.logInRefused(login, "kim.subs@example.com");
            FirstOpenJobsTest.logIn(login, "kim.subs@example.com", "Secret-123");
            TestSession.await(login::isFinishing);
            TestSession.await(() -> PrepaidJobs.fragment(pause, VelnelorPauseWebFragment.class) != null);
            assertTrue(MyAccountAuth.isLoggedIn());
        } finally {
            Apptimize.setFeatureFlagOn(ApptimizeFlags.VELNELOR_PAUSE.getFeatureFlag(), false);
        }
    }

    @Test
    public void theShopEntryOfTheMoreTabOpensTheShopWithTheCustomersSignOnToken() throws Exception {
        Backend backend = TestSession.signIn("jo.citizen@example.com", POSTPAID);
        Apptimize.setFeatureFlagOn(ApptimizeFlags.SHOP_MORE_MENU_ITEM.getFeatureFlag(), true);
        au.com.velnelor.express.general.util.CMS.saveDownloadedValues("shop.menu.item.url=https://shop.example/phones\n");
        try {
            LandingActivity activity = openHome();
            Finger.tap(menuRow(moreTab(activity), Menu.VELNELOR_SHOP));
            TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            android.net.Uri shop = shadowOf(activity).getNextStartedActivity().getData();
            // the sign-on page gets the token the back end gave the customer and the shop page to open
            assertEquals(SupportEndpoints.of(backend).supportTokens.values().iterator().next(), shop.getQueryParameter("token"));
            assertEquals("https://shop.example/phones", shop.getQueryParameter("target"));
        } finally {
            Apptimize.setFeatureFlagOn(ApptimizeFlags.SHOP_MORE_MENU_ITEM.getFeatureFlag(), false);
        }
    }

    @Test
    public void theServiceTabOpensFromTheBottomMenu() throws Exception {
        signInTo(POSTPAID);
        LandingActivity activity = openHome();
        MainNavFragment<?, ?> main = (MainNavFragment<?, ?>) PrepaidJobs.fragment(activity, MainNavFragment.class);

        Finger.tap(main.getBottomNav().findViewById(R.id.dataFragment));
        TestSession.await(() -> true);
        assertEquals(R.id.dataFragment, main.getNavController().getCurrentDestination().getId());
        assertTrue(main.findChildFragment(R.id.dataFragment) instanceof ServiceAddonSettingFragment);
        assertTrue(main.findChildFragment(R.id.dataFragment).isVisible());
    }

    /** The service tab of the home the test opened, on its tab at the given position. */
    public static ServiceAddonSettingFragment serviceTab(LandingActivity activity, int tab) throws Exception {
        MainNavFragment<?, ?> main = (MainNavFragment<?, ?>) PrepaidJobs.fragment(activity, MainNavFragment.class);
        Finger.tap(main.getBottomNav().findViewById(R.id.dataFragment));
        TestSession.await(() -> true);
        ServiceAddonSettingFragment tabs = (ServiceAddonSettingFragment) main.findChildFragment(R.id.dataFragment);
        // the tabs show (and are tapped) only when the service has two or more
        com.google.android.material.tabs.TabLayout strip = PrepaidJobs.find(PrepaidJobs.<SingleTabGroupBinding7>binding(tabs).tabGroup, com.google.android.material.tabs.TabLayout.class);
        if (strip.isShown()) {
            Finger.tap(strip.getTabAt(tab).view);
        }
        TestSession.await(() -> true);
        // the pager scrolls to the tab's page as the screen draws its frames
        Finger.watch(activity.getWindow().getDecorView());
        return tabs;
    }

    /** The service settings menu (the service tab's third tab) of the home the test opened. */
    public static View serviceSettings(LandingActivity activity) throws Exception {
        serviceTab(activity, 2);
        return PrepaidJobs.fragment(activity, ServiceSettingsFragment.class).getView();
    }

    /** The More tab's screen of the home the test opened. */
    public static View moreTab(LandingActivity activity) throws Exception {
        MainNavFragment<?, ?> main = (MainNavFragment<?, ?>) PrepaidJobs.fragment(activity, MainNavFragment.class);
        Finger.tap(main.getBottomNav().findViewById(R.id.moreFragment));
        TestSession.await(() -> true);
        return main.findChildFragment(R.id.moreFragment).getView();
    }

    /** Support as the signed-in customer's home opens it: the More tab's support entry, then the screen it starts. */
    public static SupportActivity openSupport() throws Exception {
        return openSupport(openHome());
    }

    public static SupportActivity openSupport(LandingActivity activity) throws Exception {
        Finger.tap(menuRow(moreTab(activity), Menu.SUPPORT));
        TestSession.await(() -> true);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), opened.getComponent().getClassName());
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, opened).setup().get();
        TestSession.await(() -> true);
        return support;
    }

    @Test
    public void supportOpensFromTheMoreTabAndItsModemGuideEntryOpensTheGuide() throws Exception {
        signInTo(POSTPAID);
        SupportActivity support = openSupport();
        View guide = menuRow(support.getWindow().getDecorView(), Menu.MODEM_INSTALLATION_GUIDE);
        assertTrue(guide.isEnabled());
        Finger.tap(guide);
        TestSession.await(() -> true);
        assertEquals(BroadbandSetupGuidesActivity.class.getName(), shadowOf(support).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPrepaidCustomerRequestsARechargeFromTheMoreTab() throws Exception {
        signInTo(PREPAID);
        LandingActivity activity = openHome();
        Finger.tap(menuRow(moreTab(activity), Menu.REQUEST_A_RECHARGE));
        TestSession.await(() -> true);
        assertEquals(RequestFavouriteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void managePreferencesOnTheMoreTabOpensThePreferencesPage() throws Exception {
        signInTo(POSTPAID);
        LandingActivity activity = openHome();
        Finger.tap(menuRow(moreTab(activity), Menu.MANAGE_PREFERENCES));
        TestSession.await(() -> true);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().startsWith(activity.getString(R.string.dialler_fapi_url_preferences_defect_workaround)));
    }

    @Test
    public void theMoreTabShowsTheAppVersion() throws Exception {
        signInTo(POSTPAID);
        LandingActivity activity = openHome();
        assertTrue(PrepaidJobs.screen(menuRow(moreTab(activity), Menu.APP_VERSION)).contains("1.7.8-gomo"));
    }

    @Test
    public void aPostpaidCustomerStartsOnTheBillHomeWithItsTabs() throws Exception {
        signInTo(POSTPAID);
        LandingActivity activity = openHome();

        assertEquals(R.id.fragmentBillHome, activity.getNavController().getCurrentDestination().getId());
        BottomNavigationView nav = findBottomNav(activity.getWindow().getDecorView());
        assertNotNull(nav);
        assertTrue(nav.getMenu().size() > 0);
    }

    @Test
    public void aPrepaidCustomerStartsOnTheUsageHomeWithItsTabs() throws Exception {
        signInTo(PREPAID);
        LandingActivity activity = openHome();

        assertEquals(R.id.fragmentUsageHome, activity.getNavController().getCurrentDestination().getId());
        BottomNavigationView nav = findBottomNav(activity.getWindow().getDecorView());
        assertNotNull(nav);
        assertTrue(nav.getMenu().size() > 0);
        // the home tab's service card holds the prepaid usage (credit and data) of the service
        Fragment home = PrepaidJobs.fragment(activity, ServiceFragment.class);
        assertNotNull(home);
        assertTrue(home.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof PrepaidUsageFragment2);
    }

    @Test
    public void theHomeTabKeepsItsServiceCardShownWhenTheAppComesBack() throws Exception {
        signInTo(PREPAID);
        openHome();

        // the app goes to the background and comes back
        home.pause().stop().restart().start().resume();
        TestSession.await(() -> true);
        // the home tab's default message (a real text) goes to the toolbar's state text only
        Fragment card = PrepaidJobs.fragment(home.get(), ServiceFragment.class);
        assertNotNull(card);
        assertTrue(card.getView().isShown());
    }
}
