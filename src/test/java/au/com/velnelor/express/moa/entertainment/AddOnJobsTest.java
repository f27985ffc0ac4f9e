package au.com.velnelor.express.moa.entertainment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import api.ApiServiceLocator;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.entertainment.datapacks.DataAddonActivity;
import au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextActivity;
import au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextOrderFragment;
import au.com.velnelor.express.moa.entertainment.intltalktext.IntlTalkTextSuccessResultFragment;
import au.com.velnelor.express.moa.entertainment.managedata.ManageAutoRenewDataActivity;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.Backend;
import backend.FetchTvEndpoints;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The add-on jobs, each opened as the app opens it, signed in as the seeded customers against the
 * back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddOnJobsTest {

    private static final String POSTPAID = "0412000001";

    private static Backend signInTo(String username, String serviceId) throws Exception {
        return TestSession.signIn(username, serviceId);
    }

    private static Intent intent(Class<? extends Activity> type, Serializable... args) {
        return PrepaidJobs.intent(type, args);
    }

    static void dump(View v, String indent, StringBuilder out) {
        String id = v.getId() > 0 ? safeName(v) : "";
        out.append(indent).append(v.getClass().getSimpleName()).append(' ').append(id).append(v.getVisibility() == View.VISIBLE ? "" : " (hidden)");
        if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
        out.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
    }
    static String safeName(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + Integer.toHexString(v.getId()); } }

    /** The texts of the screen the activity's navigation shows now (its current fragment). */
    private static String screen(Activity activity) {
        Fragment current = current(activity);
        if (current == null) {
            return PrepaidJobs.screen(activity);
        }
        return current.getView() == null ? "" : PrepaidJobs.screen(current.getView());
    }

    private static Fragment current(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void awaitShown(Activity activity, String text) throws InterruptedException {
        try {
            TestSession.await(() -> screen(activity).contains(text));
        } catch (AssertionError e) {
            String tree = tree(activity);
            throw new AssertionError("\"" + text + "\" not shown; the screen shows\n" + tree);
        }
    }

    private static String tree(Activity activity) {
        StringBuilder tree = new StringBuilder();
        dump(activity.getWindow().getDecorView(), "", tree);
        return tree.toString();
    }

    /** Waits for the view on the screen, then taps it. */
    private static void click(Activity activity, int id) throws InterruptedException {
        AtomicReference<View> view = new AtomicReference<>();
        try {
            TestSession.await(() -> {
                screen(activity);
                view.set(activity.findViewById(id));
                return view.get() != null && view.get().isShown();
            });
        } catch (AssertionError e) {
            throw new AssertionError(activity.getResources().getResourceEntryName(id) + " not shown; the screen shows\n" + tree(activity));
        }
        Finger.tap(view.get());
    }

    private static TextView findText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A shown button with no word, if the view holds one. */
    private static android.widget.Button blankButton(View view) {
        if (view instanceof android.widget.Button && view.isShown() && ((android.widget.Button) view).getText().length() == 0) {
            return (android.widget.Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.Button found = blankButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row (the nearest clickable view) that shows the text. */
    private static void clickRow(Activity activity, String text) throws InterruptedException {
        awaitShown(activity, text);
        View row = findText(activity.getWindow().getDecorView(), text);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        Finger.tap(row);
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the screen's button (in the given part of it) once it is enabled. */
    private static void clickButton(Activity activity, int partId) throws InterruptedException {
        AtomicReference<android.widget.Button> button = new AtomicReference<>();
        try {
            TestSession.await(() -> {
                screen(activity);
                View part = activity.findViewById(partId);
                button.set(part == null ? null : first(part, android.widget.Button.class));
                return button.get() != null && button.get().isEnabled();
            });
        } catch (AssertionError e) {
            throw new AssertionError("no enabled button; the screen shows\n" + tree(activity));
        }
        Finger.tap(button.get());
    }

    /** The status the back end keeps for the service's data pack (as the add-on list reads it). */
    private static String packStatus(String specId) {
        try {
            return packStatusOrThrow(specId);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String packStatusOrThrow(String specId) throws Exception {
        for (au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn addOn : Factory.execute(
                ApiServiceLocator.provideEntertainmentService().entertainmentStatus(Service.getServiceId(), true)).getAddOns()) {
            for (java.util.List<au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks> packs : java.util.Arrays.asList(addOn.getOnceOffDataPacks(), addOn.getRecurringDataPacks())) {
                for (au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks pack : packs == null ? java.util.List.<au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks>of() : packs) {
                    if (specId.equals(pack.getSpecID())) {
                        return String.valueOf(pack.getStatus());
                    }
                }
            }
        }
        return "none";
    }

    @Test
    public void buyingADataAddOnRefusesAnIneligiblePackThenBuysOne() throws Exception {
        signInTo("jo.citizen@example.com", POSTPAID);
        // the data add-on's card in the home's entertainment tab
        DataAddonActivity activity = dataAddOns(au.com.velnelor.express.moa.main.LandingJobsTest.openHome());
        click(activity, R.id.addDataAddon);
        clickRow(activity, "$60.00");
        clickButton(activity, R.id.bottom_container);
        awaitShown(activity, "20GB");
        clickButton(activity, R.id.container);
        // refused: the order screen stays, with the error's message
        TestSession.await(() -> tree(activity).contains("Something went wrong\nWe couldn't do that just now. Please try again later."));
        assertTrue(packStatus("DP20"), packStatus("DP20").equals("INELIGIBLE"));

        activity.onBackPressed();
        clickRow(activity, "$60.00");
        clickRow(activity, "$25.00");
        clickButton(activity, R.id.bottom_container);
        awaitShown(activity, "5GB");
        clickButton(activity, R.id.container);
        awaitShown(activity, activity.getString(R.string.data_addon_added));
        assertTrue(packStatus("DP5"), packStatus("DP5").equals("ACTIVE"));
    }

    /** The data add-ons, opened from the data add-on's card in the home's entertainment tab. */
    private static DataAddonActivity dataAddOns(au.com.velnelor.express.moa.main.LandingActivity home) throws InterruptedException {
        Finger.tap(PrepaidJobs.fragment(home, au.com.velnelor.express.moa.main.MainNavFragment.class).getBottomNav().findViewById(R.id.menuItemId_fetch_tab));
        tapShown(home, home.getString(R.string.one_off));
        return Robolectric.buildActivity(DataAddonActivity.class, org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()).setup().visible().get();
    }

    /** Buys the once-off pack of the price from the home: the data add-ons' add data, the pack, confirm, order, got it. */
    private static void buyOnceOff(au.com.velnelor.express.moa.main.LandingActivity home, String price, String name) throws InterruptedException {
        DataAddonActivity activity = dataAddOns(home);
        tapShown(activity, activity.getString(R.string.word_add_data));
        clickRow(activity, price);
        clickButton(activity, R.id.bottom_container);
        awaitShown(activity, name);
        clickButton(activity, R.id.container);
        awaitShown(activity, activity.getString(R.string.data_addon_added));
        tapShown(activity, activity.getString(R.string.gotIt));
        TestSession.await(activity::isFinishing);
    }

    /**
     * A postpaid customer of our own buys 1GB, then 5GB, from the home; the data add-ons' purchase
     * history lists both.
     */
    @Test
    public void addOnHistoryShowsTheDataPacksBought() throws Exception {
        Backend backend = TestSession.start();
        backend.Store.Contact max = backend.store().addContact("max.data@example.com", "Secret-123", "Max", "Data");
        backend.store().addService(max, new backend.Store.Service("0412000061", "900000061", "POSTPAID", "MOBILE_SERVICE", "Mobile Plus"));
        signInTo("max.data@example.com", "0412000061");
        au.com.velnelor.express.moa.main.LandingActivity home = au.com.velnelor.express.moa.main.LandingJobsTest.openHome();
        try {
            buyOnceOff(home, "$10.00", "1GB");
            buyOnceOff(home, "$25.00", "5GB");
            DataAddonActivity activity = dataAddOns(home);
            tapShown(activity, activity.getString(R.string.purchase_history));
            awaitShown(activity, activity.getString(R.string.du_allocated_usage, "1GB"));
            awaitShown(activity, activity.getString(R.string.du_allocated_usage, "5GB"));

            // the plan panel of a new home's usage card: its entry to the add-ons bought opens their history
            au.com.velnelor.express.moa.main.LandingJobsTest.closeHome();
            au.com.velnelor.express.moa.main.LandingActivity again = au.com.velnelor.express.moa.main.LandingJobsTest.openHome();
            AtomicReference<Fragment> card = new AtomicReference<>();
            TestSession.await(() -> {
                Fragment service = PrepaidJobs.fragment(again, au.com.velnelor.express.moa.fragment.ServiceFragment.class);
                card.set(service == null ? null : service.getChildFragmentManager().findFragmentById(R.id.fragment_container));
                return card.get() instanceof au.com.velnelor.express.moa.usage.PostpaidMyPlanFragment;
            });
            app.databinding.PostpaidUsageBinding3 panel = PrepaidJobs.binding(card.get());
            TestSession.await(() -> panel.container.isShown());
            Finger.tap(panel.container);
            Intent history = org.robolectric.Shadows.shadowOf(again).getNextStartedActivity();
            assertTrue(String.valueOf(history), history != null && au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.DataAddonHistoryActivity.class.getName().equals(history.getComponent().getClassName()));
        } finally {
            au.com.velnelor.express.moa.main.LandingJobsTest.closeHome();
        }
    }

    /** Add unlimited data, the data add-ons' tab of that name: its button asks to confirm, and the confirmed order makes it active. */
    @Test
    public void unlimitedDataIsConfirmedThenOrdered() throws Exception {
        signInTo("jo.citizen@example.com", POSTPAID);
        DataAddonActivity activity = dataAddOns(au.com.velnelor.express.moa.main.LandingJobsTest.openHome());
        tapShown(activity, activity.getString(R.string.add_unlimited_data));
        AtomicReference<Fragment> udd = new AtomicReference<>();
        TestSession.await(() -> {
            for (Fragment f : current(activity).getChildFragmentManager().getFragments()) {
                if (f instanceof au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.AddUddFragment && f.isVisible()) udd.set(f);
            }
            return udd.get() != null;
        });
        Finger.watch(activity.getWindow().getDecorView());
        tapShown(activity, () -> first(udd.get().requireView(), android.widget.Button.class), "the add button");
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(confirm != null && confirm.isShowing());
        Finger.tap(findText(confirm.getWindow().getDecorView(), activity.getString(R.string.word_confirm)));
        TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.general.ui.ResultFragment);
        assertTrue(status("UNLIMITED_DATA"), "ACTIVE".equals(status("UNLIMITED_DATA")));
    }

    /** Orders the packs (ADDED or REMOVED) as the order screens do. */
    private static void order(String specId, au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackStatusEnum status) throws Exception {
        au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackConfig pack =
                new au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackConfig();
        pack.setSpecID(specId);
        pack.setStatus(status);
        au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacksChangeRequest order =
                new au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacksChangeRequest();
        order.setServiceId(Service.getServiceId());
        order.setDataPacks(new java.util.ArrayList<>(java.util.List.of(pack)));
        Factory.execute(ApiServiceLocator.provideEntertainmentService().orderDataBoost(Service.getServiceId(), order));
    }

    @Test
    public void turningAutoRenewOffRemovesTheRecurringPack() throws Exception {
        signInTo("jo.citizen@example.com", POSTPAID);
        order("RDP2", au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackStatusEnum.ADDED);
        // the entertainment tab's row that turns auto-renewing data off (listed for subscription
        // plans, and while data add-ons are consolidated)
        com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.DATA_ADDON_CONSOLIDATION.getFeatureFlag(), true);
        ManageAutoRenewDataActivity activity;
        try {
            activity = fromHome(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.entertainment_turn_data_auto_renew_off), ManageAutoRenewDataActivity.class);
        } finally {
            com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.DATA_ADDON_CONSOLIDATION.getFeatureFlag(), false);
        }
        clickRow(activity, "2GB");
        click(activity, R.id.bottomSpacer);
        AtomicReference<View> confirm = new AtomicReference<>();
        TestSession.await(() -> {
            for (Fragment f : current(activity).getChildFragmentManager().getFragments()) {
                if (f instanceof au.com.velnelor.express.moa.entertainment.managedata.CancelAddonsBottomSheet && f.getView() != null) confirm.set(first(f.getView(), android.widget.Button.class));
            }
            return confirm.get() != null;
        });
        org.junit.Assert.assertEquals(activity.getString(R.string.word_confirm), Finger.read((android.widget.Button) confirm.get()));
        Finger.tap(confirm.get());
        awaitShown(activity, activity.getString(R.string.acknowledge_confirm_message));
        assertTrue(packStatus("RDP2"), packStatus("RDP2").equals("INACTIVE"));
    }

    /** A Fetch TV service of product FTV-70 for the contact, in the back end. */
    private static backend.Store.Service fetchTvService(Backend backend, backend.Store.Contact contact) {
        backend.Store.Service tv = new backend.Store.Service("0299990001", "900000070", "POSTPAID", "FETCH_TV", "Fetch TV Mini");
        tv.productId = "FTV-70";
        backend.store().addService(contact, tv);
        return tv;
    }

    /** A Fetch TV customer with two boxes picks the pending one from the home's service tab: its activation code shows. */
    @Test
    public void fetchTvActivationShowsTheBoxCode() throws Exception {
        Backend backend = TestSession.start();
        backend.Store.Contact lee = backend.store().addContact("lee.tv@example.com", "Secret-123", "Lee", "Viewer");
        backend.Store.Service tv = fetchTvService(backend, lee);
        FetchTvEndpoints.addSetTopBox(backend, lee.contactId, tv.productId, tv.serviceId, "SN7001", "Fetch Mighty", "ACT-7001", "ACTIVE");
        FetchTvEndpoints.addSetTopBox(backend, lee.contactId, tv.productId, tv.serviceId, "SN1001", "Fetch Mini", "ACT-4567", "PENDING");
        com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.FETCH_TV_ENABLED.getFeatureFlag(), true);
        try {
            signInTo("lee.tv@example.com", tv.serviceId);
            au.com.velnelor.express.moa.main.LandingActivity home = au.com.velnelor.express.moa.main.LandingJobsTest.openHome();
            // the service's home shows its usage tips first; the customer reads them through
            app.session.UsageTips.readThrough();
            au.com.velnelor.express.moa.main.LandingJobsTest.serviceTab(home, 0);
            // each box's row names its model; the pending box is the Fetch Mini
            app.databinding.ItemImageBinding list = PrepaidJobs.binding(shown(home, fetchtv.ActivationListFragment.class));
            TestSession.await(() -> list.container.getChildCount() == 2 && PrepaidJobs.screen(list.container).contains("Fetch Mighty"));
            tapShown(home, () -> findText(list.container, "Fetch Mini"), "the Fetch Mini's row");
            android.content.Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
            Activity activity = Robolectric.buildActivity(au.com.velnelor.express.moa.fetchtv.ActivationDetailActivity.class, next).setup().visible().get();
            awaitShown(activity, "ACT-4567");
        } finally {
            com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.FETCH_TV_ENABLED.getFeatureFlag(), false);
            au.com.velnelor.express.moa.main.LandingJobsTest.closeHome();
        }
    }

    /**
     * A Fetch TV customer's channel packs: the box's activation details, in the home's service tab,
     * go on through their button to the packs of the product that the customer's Fetch TV service is of.
     */
    @Test
    public void fetchTvChannelPacksOfTheServicesProductAreShown() throws Exception {
        Backend backend = TestSession.start();
        backend.Store.Contact lee = backend.store().addContact("lee.tv@example.com", "Secret-123", "Lee", "Viewer");
        backend.Store.Service tv = fetchTvService(backend, lee);
        FetchTvEndpoints.addSetTopBox(backend, lee.contactId, tv.productId, tv.serviceId, "SN7001", "Fetch Mini", "ACT-7001", "ACTIVE");
        FetchTvEndpoints.addChannelPack(backend, lee.contactId, tv.productId, tv.serviceId, "Kids pack", "ACTIVE", "2026-01-15");
        // Fetch TV services are offered while their experiment is on
        com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.FETCH_TV_ENABLED.getFeatureFlag(), true);
        try {
            signInTo("lee.tv@example.com", tv.serviceId);
            // the service tab shows the box's activation details
            au.com.velnelor.express.moa.main.LandingActivity home = au.com.velnelor.express.moa.main.LandingJobsTest.openHome();
            au.com.velnelor.express.moa.main.LandingJobsTest.serviceTab(home, 0);
            app.databinding.FetchActivationBinding shown = PrepaidJobs.binding(shown(home, fetchtv.ActivationDetailFragment.class));
            awaitShown(home, "ACT-7001");
            // the details' button
            tapShown(home, () -> shown.ctaView.getRoot(), "the details' button");
            TestSession.await(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null);
            android.content.Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
            org.junit.Assert.assertEquals(au.com.velnelor.express.moa.fetchtv.ActivationDetailActivity.class.getName(), next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(au.com.velnelor.express.moa.fetchtv.ActivationDetailActivity.class, next).setup().visible().get();
            TestSession.await(() -> findText(activity.getWindow().getDecorView(), "Kids pack") != null);
        } finally {
            com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.FETCH_TV_ENABLED.getFeatureFlag(), false);
            au.com.velnelor.express.moa.main.LandingJobsTest.closeHome();
        }
    }

    /**
     * The add-on's screen, opened from its card (its name) in the signed-in customer's home's
     * entertainment tab, the list scrolled down to the card.
     */
    private static <T extends Activity> T fromHome(String card, Class<T> type) throws Exception {
        au.com.velnelor.express.moa.main.LandingJobsTest.closeHome();
        au.com.velnelor.express.moa.main.LandingActivity home = au.com.velnelor.express.moa.main.LandingJobsTest.openHome();
        Finger.tap(PrepaidJobs.fragment(home, au.com.velnelor.express.moa.main.MainNavFragment.class).getBottomNav().findViewById(R.id.menuItemId_fetch_tab));
        AtomicReference<androidx.recyclerview.widget.RecyclerView> list = new AtomicReference<>();
        TestSession.await(() -> {
            list.set(first(home.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class));
            return list.get() != null && list.get().getAdapter() != null && list.get().getAdapter().getItemCount() > 0;
        });
        for (int i = 0; i < list.get().getAdapter().getItemCount() && findText(list.get(), card) == null; i++) {
            list.get().scrollToPosition(i);
            TestSession.await(() -> true);
        }
        tapShown(home, card);
        AtomicReference<Intent> next = new AtomicReference<>();
        TestSession.await(() -> {
            Intent started = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
            if (started != null && type.getName().equals(started.getComponent().getClassName())) next.set(started);
            return next.get() != null;
        });
        return Robolectric.buildActivity(type, next.get()).setup().visible().get();
    }

    @org.junit.After
    public void closeHome() throws Exception {
        au.com.velnelor.express.moa.main.LandingJobsTest.closeHome();
    }

    /** The fixed service's data reset offer, as EntertainmentNavigator reads it (its match). */
    private static au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon resetOffer() throws Exception {
        for (au.com.velnelor.portal.express.mobileapi.model.entertainment.DataTopUpAddon offer : Factory.execute(ApiServiceLocator
                .provideEntertainmentService().fixedEntertainmentOffers(Service.getServiceId(), "FIXED_DATA_RESET")).getAddOns()) {
            if ("FIXED_DATA_RESET".equals(String.valueOf(offer.getTag()))) return offer;
        }
        throw new AssertionError("no data reset offer");
    }

    /** A home customer resets the service's data from the data reset card in the home's entertainment tab, with the free reset. */
    @Test
    public void resettingFixedDataUsesAFreeReset() throws Exception {
        signInTo("pat.home@example.com", "0398765432");
        Activity activity = fromHome("Data reset", au.com.velnelor.express.moa.entertainment.datareset.FixedDataResetActivity.class);
        clickButton(activity, R.id.fragment_container);
        // the confirmation
        TestSession.await(() -> activity.findViewById(R.id.data_reset_text) != null);
        clickButton(activity, R.id.fragment_container);
        TestSession.await(() -> ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof datareset.ui.DataResetResultFragment);
        TestSession.await(() -> tree(activity).contains("Your data has been reset"));
        assertTrue(findText(activity.getWindow().getDecorView(), activity.getString(R.string.close)) != null);
        assertTrue(String.valueOf(resetOffer().getNoOfFreeResetsAvailable()), resetOffer().getNoOfFreeResetsAvailable() == 0);
        // with none left, the reset opened from its offers (the native reset's flag on; with it off the
        // card opens it without the offer, as free) reads the offer's price
        com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.FIXED_DATA_RESET.getFeatureFlag(), true);
        try {
            Activity again = fromHome("Data reset", au.com.velnelor.express.moa.entertainment.datareset.FixedDataResetActivity.class);
            clickButton(again, R.id.fragment_container);
            TestSession.await(() -> again.findViewById(R.id.data_reset_text) != null);
            assertTrue(tree(again), findText(again.getWindow().getDecorView(), resetOffer().getPricingInfo().getFinalPrice()) != null);
        } finally {
            com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.FIXED_DATA_RESET.getFeatureFlag(), false);
        }
    }

    /** Call translate's page opens only while its feature flag is on; the stand-in runs no experiment, so it is off. */
    @Test
    public void callTranslateShowsItsFailureScreenWhileItsFlagIsOff() throws Exception {
        signInTo("jo.citizen@example.com", POSTPAID);
        Activity activity = Robolectric.buildActivity(au.com.velnelor.express.moa.calltranslate.CallTranslateActivity.class,
                intent(au.com.velnelor.express.moa.calltranslate.CallTranslateActivity.class)).setup().visible().get();
        TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.general.ui.ResultFragment);
    }

    /**
     * With the flag on (as an experiment that enrols the customer turns it on), the launch pad's
     * call translate tile opens the call translate page (the page itself turns the translator on).
     */
    @Test
    public void callTranslateOpensItsPageWhileItsFlagIsOn() throws Exception {
        Backend backend = signInTo("jo.citizen@example.com", POSTPAID);
        com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.CALL_TRANSLATE.getFeatureFlag(), true);
        try {
            Activity activity = Robolectric.buildActivity(au.com.velnelor.express.moa.calltranslate.CallTranslateActivity.class,
                    intent(au.com.velnelor.express.moa.calltranslate.CallTranslateActivity.class)).setup().visible().get();
            AtomicReference<android.webkit.WebView> web = new AtomicReference<>();
            TestSession.await(() -> {
                screen(activity);
                web.set(first(activity.getWindow().getDecorView(), android.webkit.WebView.class));
                return web.get() != null && org.robolectric.Shadows.shadowOf(web.get()).getLastLoadedUrl() != null;
            });
            String url = org.robolectric.Shadows.shadowOf(web.get()).getLastLoadedUrl();
            assertTrue(url, url.startsWith("http://127.0.0.1:" + backend.getPort() + "/call-translate"));
            assertTrue(!activity.isFinishing());
        } finally {
            com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.CALL_TRANSLATE.getFeatureFlag(), false);
        }
    }

    /** The service's add-on with the tag, as the add-ons list holds it. */
    private static au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn addOn(String tag) throws Exception {
        for (au.com.velnelor.portal.express.mobileapi.model.entertainment.AddOn addOn : Factory.execute(
                ApiServiceLocator.provideEntertainmentService().entertainmentStatus(Service.getServiceId(), true)).getAddOns()) {
            if (tag.equals(String.valueOf(addOn.getTag()))) {
                return addOn;
            }
        }
        throw new AssertionError("no add-on " + tag);
    }

    /** The status the back end keeps for the service's talk and text pack. */
    private static String intlStatus(String specId) {
        try {
            for (au.com.velnelor.portal.express.mobileapi.model.entertainment.AddonPacks pack : addOn("INTL_MINUTES").getIntlMinutesInclusions()) {
                if (specId.equals(pack.getSpecID())) {
                    return String.valueOf(pack.getStatus());
                }
            }
            return "none";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void talkAndTextIsOrderedShownThenRemoved() throws Exception {
        signInTo("jo.citizen@example.com", POSTPAID);
        IntlTalkTextActivity activity = fromHome("International talk and text", IntlTalkTextActivity.class);
        click(activity, R.id.actionButton);
        clickRow(activity, "$10.00");
        tapShown(activity, activity.getString(R.string.word_continue));
        TestSession.await(() -> current(activity) instanceof IntlTalkTextOrderFragment);
        clickButton(activity, R.id.container);
        // placed: the success screen is shown, and its button closes the order
        TestSession.await(() -> current(activity) instanceof IntlTalkTextSuccessResultFragment);
        clickButton(activity, R.id.container);
        TestSession.await(activity::isFinishing);
        assertTrue(intlStatus("IT1"), intlStatus("IT1").equals("ACTIVE"));

        // the pack is taken off again: the removal is confirmed on a result screen
        IntlTalkTextActivity removing = fromHome("International talk and text", IntlTalkTextActivity.class);
        click(removing, R.id.actionButton);
        clickRow(removing, "$10.00");
        // unticking the active pack asks to confirm its removal
        Finger.tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        click(removing, R.id.actionButton);
        TestSession.await(() -> current(removing) instanceof IntlTalkTextOrderFragment);
        clickButton(removing, R.id.container);
        TestSession.await(() -> current(removing) instanceof au.com.velnelor.express.general.ui.ResultFragment);
        assertTrue(intlStatus("IT1"), intlStatus("IT1").equals("INACTIVE"));
    }

    /**
     * Security is bought from its screen, opened from its card in the home's entertainment tab;
     * its screens offer no removal.
     */
    @Test
    public void securityIsBought() throws Exception {
        signInTo("jo.citizen@example.com", POSTPAID);
        Activity activity = fromHome("Security", au.com.velnelor.express.moa.entertainment.mcafee.McAfeeActivity.class);
        awaitShown(activity, "$5.00");
        clickButton(activity, R.id.container);
        TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.moa.entertainment.mcafee.McAfeeSuccessResultFragment);
        assertTrue(String.valueOf(addOn("MCAFEE").getStatus()), "ACTIVE".equals(String.valueOf(addOn("MCAFEE").getStatus())));
    }

    /** Wi-Fi security of a home service is bought, then removed, from its screen, opened from its card in the home's entertainment tab. */
    @Test
    public void wifiSecurityIsBoughtThenRemoved() throws Exception {
        signInTo("pat.home@example.com", "0398765432");
        // the home lists Wi-Fi security while its experiment is on
        com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.WIFI_SECURE.getFeatureFlag(), true);
        Activity activity;
        try {
            activity = fromHome("Wi-Fi security", au.com.velnelor.express.moa.entertainment.wifisecure.WifiSecureActivity.class);
        } finally {
            com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.WIFI_SECURE.getFeatureFlag(), false);
        }
        // once its price is in, the modem is checked; a compatible one opens the order
        TestSession.await(() -> tree(activity).contains("$5.00"));
        tapShown(activity, activity.getString(R.string.content_verify_wifi_secure));
        // the order's buttons read what their taps do
        TestSession.await(() -> activity.findViewById(R.id.primary_button) != null && activity.findViewById(R.id.primary_button).isShown());
        org.junit.Assert.assertEquals(activity.getString(R.string.activate), Finger.read(activity.findViewById(R.id.primary_button)));
        click(activity, R.id.primary_button);
        TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.moa.entertainment.wifisecure.WifiSecureFragment);
        assertTrue(String.valueOf(addOn("WIFI_SECURE").getStatus()), "ACTIVE".equals(String.valueOf(addOn("WIFI_SECURE").getStatus())));

        click(activity, R.id.actionThree);
        TestSession.await(() -> activity.findViewById(R.id.secondary_button) != null && activity.findViewById(R.id.secondary_button).isShown());
        org.junit.Assert.assertEquals(activity.getString(R.string.deactivate), Finger.read(activity.findViewById(R.id.secondary_button)));
        click(activity, R.id.secondary_button);
        TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.general.ui.ResultFragment);
        assertTrue(String.valueOf(addOn("WIFI_SECURE").getStatus()), "NONE".equals(String.valueOf(addOn("WIFI_SECURE").getStatus())));
    }

    /** Waits for the activity's screen of the type, shown. */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        AtomicReference<T> screen = new AtomicReference<>();
        TestSession.await(() -> {
            screen.set(PrepaidJobs.fragment(activity, type));
            return screen.get() != null && screen.get().getView() != null;
        });
        return screen.get();
    }

    /** Taps the view the screen's binding holds under the name (the screens' buttons have no ids). */
    private static void tap(Fragment screen, String name) throws Exception {
        Object binding = PrepaidJobs.binding(screen);
        Finger.tap(((View) binding.getClass().getField(name).get(binding)));
    }

    private static String status(String tag) throws Exception {
        return String.valueOf(addOn(tag).getStatus());
    }

    /** Sport is bought, then removed, on a postpaid service, each time from its card in the home's entertainment tab. */
    @Test
    public void sportIsBoughtThenRemoved() throws Exception {
        signInTo("jo.citizen@example.com", POSTPAID);
        FragmentActivity activity = fromHome("Sport", au.com.velnelor.express.moa.entertainment.sport.VelnelorSportActivity.class);
        tap(shown(activity, sport.SportActivateOrBuyFragment.class), "primaryButton");
        Fragment confirm = shown(activity, sport.SportConfirmOrderFragment.class);
        tap(confirm, "optInCheckBox");
        tap(confirm, "confirmButton");
        shown(activity, sport.SportInfoFragment.class);
        assertTrue(status("SPORT"), "ACTIVE".equals(status("SPORT")));
        // the home's loader of the offers closed once they came: its tabs take a tap again
        Finger.tap(PrepaidJobs.fragment(au.com.velnelor.express.moa.main.LandingJobsTest.home.get(), au.com.velnelor.express.moa.main.MainNavFragment.class).getBottomNav().findViewById(R.id.menuItemId_fetch_tab));

        FragmentActivity removing = fromHome("Sport", au.com.velnelor.express.moa.entertainment.sport.VelnelorSportActivity.class);
        // the removal screen shows no button without a word; its confirm goes on to the removal
        View remove = shown(removing, sport.SportRemoveFragment.class).requireView();
        assertTrue(tree(removing), blankButton(remove) == null);
        tapShown(removing, removing.getString(R.string.word_confirm));
        shown(removing, sport.SportConfirmOrderFragment.class);
        tapShown(removing, removing.getString(R.string.word_remove));
        shown(removing, sport.SportResultFragment.class);
        assertTrue(status("SPORT"), "NONE".equals(status("SPORT")));
    }

    /** The game pass of a broadband service is bought, then removed, each time from its card in the home's entertainment tab. */
    @Test
    public void gamePassIsBoughtThenRemoved() throws Exception {
        signInTo("pat.home@example.com", "0398765432");
        // the home lists the game pass while its experiment is on
        com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.GAME_PATH.getFeatureFlag(), true);
        try {
            gamePassFromHome();
        } finally {
            com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.GAME_PATH.getFeatureFlag(), false);
        }
    }

    private static void gamePassFromHome() throws Exception {
        for (String expected : new String[]{"ACTIVE", "INACTIVE"}) {
            Activity activity = fromHome("Game pass", au.com.velnelor.express.moa.entertainment.gamepath.GamePathActivity.class);
            TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.moa.entertainment.gamepath.GamePathOverviewFragment);
            boolean buying = "ACTIVE".equals(expected);
            tapShown(activity, buying ? "Activate Game pass" : "Cancel Game pass");
            TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.moa.entertainment.gamepath.GamePathConfirmationFragment);
            tapShown(activity, buying ? "Activate" : "Cancel Game pass");
            TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.moa.entertainment.gamepath.GamePathResultFragment);
            assertTrue(status("GAME_PATH"), expected.equals(status("GAME_PATH")));
            // the result's heading and text, and its close link
            awaitShown(activity, buying ? "Game pass is on" : "Game pass is cancelled");
            awaitShown(activity, buying ? "Check your email" : "Game pass stays on until the end of this bill cycle.");
            tapShown(activity, activity.getString(R.string.close));
            assertTrue(activity.isFinishing());
        }
    }

    /** The roaming pack the back end keeps for the service, by its spec id. */
    private static String roamingStatus(String specId) throws Exception {
        for (au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPacks pack : addOn("ROAMING").getRoamingInclusions()) {
            if (specId.equals(pack.getSpecID())) return String.valueOf(pack.getStatus());
        }
        return "none";
    }

    /** The roaming packs' list, once its rows (the packs and the empty row after them) are shown. */
    private static androidx.recyclerview.widget.RecyclerView packRows(Activity activity) throws InterruptedException {
        AtomicReference<androidx.recyclerview.widget.RecyclerView> list = new AtomicReference<>();
        try {
            TestSession.await(() -> {
                screen(activity);
                list.set(current(activity) instanceof au.com.velnelor.express.moa.entertainment.roaming.RoamingInclusionsListFragment
                        ? first(current(activity).requireView(), androidx.recyclerview.widget.RecyclerView.class) : null);
                return list.get() != null && list.get().getChildCount() == 3;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no pack rows: " + (list.get() == null ? null : list.get().getAdapter().getItemCount()) + "\n" + tree(activity));
        }
        return list.get();
    }

    /** A roaming inclusion is bought, then removed (its empty row), each time from its card in the home's entertainment tab. */
    @Test
    public void roamingInclusionIsBoughtThenRemoved() throws Exception {
        signInTo("jo.citizen@example.com", POSTPAID);
        Activity activity = fromHome("Roaming inclusion", au.com.velnelor.express.moa.entertainment.roaming.RoamingInclusionActivity.class);
        TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.moa.entertainment.roaming.RoamingInclusionFragment);
        // the manage link opens RoamX (while its pass is offered)
        com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.ROAM_PASS.getFeatureFlag(), true);
        try {
            tapShown(activity, activity.getString(R.string.manage_roaming));
        } finally {
            com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.ROAM_PASS.getFeatureFlag(), false);
        }
        assertTrue(au.com.velnelor.express.moa.roaming.RoamXActivity.class.getName().equals(
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName()));
        tapShown(activity, "Add a roaming pack");
        // the first pack (RI1); its row's texts are the app's own coded strings
        Finger.tap(packRows(activity).getChildAt(0));
        clickButton(activity, R.id.bottom_container);
        TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.moa.entertainment.roaming.RoamingInclusionConfirmationFragment);
        tap(current(activity), "actionButton");
        TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.moa.entertainment.roaming.RoamingInclusionResultFragment);
        assertTrue(roamingStatus("RI1"), "ACTIVE".equals(roamingStatus("RI1")));

        Activity removing = fromHome("Roaming inclusion", au.com.velnelor.express.moa.entertainment.roaming.RoamingInclusionActivity.class);
        TestSession.await(() -> current(removing) instanceof au.com.velnelor.express.moa.entertainment.roaming.RoamingInclusionFragment);
        tap(current(removing), "actionButton");
        androidx.recyclerview.widget.RecyclerView list = packRows(removing);
        Finger.tap(list.getChildAt(list.getChildCount() - 1));
        // (with a pack active, the empty row warns that the pack is not bought again)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        clickButton(removing, R.id.bottom_container);
        TestSession.await(() -> current(removing) instanceof au.com.velnelor.express.moa.entertainment.roaming.RoamingInclusionConfirmationFragment);
        tap(current(removing), "actionButton");
        TestSession.await(() -> current(removing) instanceof au.com.velnelor.express.general.ui.ResultFragment);
        assertTrue(roamingStatus("RI1"), "INACTIVE".equals(roamingStatus("RI1")));
    }

    /**
     * The add-ons tab of a prepaid customer's home loads the service's add-ons on its first open:
     * each section's header over its add-ons' cards.
     */
    @Test
    public void theAddOnsTabListsTheAddOnsUnderTheirHeadersOnItsFirstOpen() throws Exception {
        signInTo("jo.citizen@example.com", PrepaidJobs.PREPAID);
        au.com.velnelor.express.moa.main.LandingActivity home = au.com.velnelor.express.moa.main.LandingJobsTest.openHome();
        try {
            au.com.velnelor.express.moa.main.MainNavFragment<?, ?> main = PrepaidJobs.fragment(home, au.com.velnelor.express.moa.main.MainNavFragment.class);
            Finger.tap(main.getBottomNav().findViewById(R.id.addonsFragment));
            // the data section: its header over the data add-on's card
            String header = home.getString(R.string.my_data);
            String card = home.getString(R.string.one_off);
            AtomicReference<View> list = new AtomicReference<>();
            TestSession.await(() -> {
                Fragment tab = main.findChildFragment(R.id.addonsFragment);
                list.set(tab == null || tab.getView() == null ? null : first(tab.requireView(), androidx.recyclerview.widget.RecyclerView.class));
                return list.get() != null && PrepaidJobs.screen(list.get()).contains(card);
            });
            String rows = PrepaidJobs.screen(list.get());
            assertTrue(rows, rows.startsWith(header + "\n") && !rows.contains("Content"));
        } finally {
            au.com.velnelor.express.moa.main.LandingJobsTest.home.pause().stop().destroy();
            au.com.velnelor.express.moa.main.LandingJobsTest.home = null;
        }
    }

    /** A prepaid customer orders a data pack from the home's add-ons tab: the order names the customer's account, in groups of four. */
    @Test
    public void aPrepaidDataPackOrderNamesTheAccount() throws Exception {
        signInTo("jo.citizen@example.com", PrepaidJobs.PREPAID);
        au.com.velnelor.express.moa.main.LandingActivity home = au.com.velnelor.express.moa.main.LandingJobsTest.openHome();
        try {
            Finger.tap(PrepaidJobs.fragment(home, au.com.velnelor.express.moa.main.MainNavFragment.class).getBottomNav().findViewById(R.id.addonsFragment));
            tapShown(home, home.getString(R.string.one_off));
            DataAddonActivity activity = Robolectric.buildActivity(DataAddonActivity.class,
                    org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()).setup().visible().get();
            // the loader of the add-on history (a prepaid service has none) closes
            PrepaidJobs.loaded();
            tapShown(activity, activity.getString(R.string.word_add_data));
            clickRow(activity, "$10.00");
            clickButton(activity, R.id.bottom_container);
            TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.DataAddonOrderFragment);
            awaitShown(activity, "9000 0000 3");
        } finally {
            au.com.velnelor.express.moa.main.LandingJobsTest.closeHome();
        }
    }

    /** Waits for the view on the screen (shown), then taps it (its row: the nearest clickable view). */
    private static void tapShown(Activity activity, java.util.function.Supplier<View> view, String what) throws InterruptedException {
        AtomicReference<View> row = new AtomicReference<>();
        try {
            TestSession.await(() -> {
                row.set(view.get());
                return row.get() != null && row.get().isShown();
            });
        } catch (AssertionError e) {
            throw new AssertionError(what + " not shown; the screen shows\n" + tree(activity));
        }
        View tap = row.get();
        while (!tap.isClickable()) {
            tap = (View) tap.getParent();
        }
        assertTrue(tap.isEnabled());
        Finger.tap(tap);
    }

    private static void tapShown(Activity activity, String text) throws InterruptedException {
        tapShown(activity, () -> findText(activity.getWindow().getDecorView(), text), "\"" + text + "\"");
    }

    /**
     * Data add-ons from the entertainment tab of a postpaid customer's home: "change" opens the
     * recurring packs, and the recurring pack taken off ends on the result screen.
     */
    @Test
    public void aRecurringDataPackIsTakenOffThroughChange() throws Exception {
        signInTo("jo.citizen@example.com", POSTPAID);
        order("RDP2", au.com.velnelor.portal.express.mobileapi.model.entertainment.DataPackStatusEnum.ADDED);
        au.com.velnelor.express.moa.main.LandingActivity home = au.com.velnelor.express.moa.main.LandingJobsTest.openHome();
        try {
            Finger.tap(PrepaidJobs.fragment(home, au.com.velnelor.express.moa.main.MainNavFragment.class).getBottomNav().findViewById(R.id.menuItemId_fetch_tab));
            // the data add-on's card
            tapShown(home, home.getString(R.string.one_off));
            Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
            assertTrue(String.valueOf(next), next != null && DataAddonActivity.class.getName().equals(next.getComponent().getClassName()));
            DataAddonActivity activity = Robolectric.buildActivity(DataAddonActivity.class, next).setup().visible().get();

            tapShown(activity, () -> activity.findViewById(R.id.changeDataAddon), "change");
            // the one recurring pack's row (2GB: its box and texts)
            tapShown(activity, () -> {
                View box = first(activity.findViewById(R.id.container), android.widget.CheckBox.class);
                return box == null ? null : (View) box.getParent();
            }, "the pack's row");
            tapShown(activity, () -> first(activity.findViewById(R.id.bottom_container), android.widget.Button.class), "the confirm button");
            TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.moa.entertainment.datapacks.tabdesign.DataAddonOrderFragment);
            tapShown(activity, () -> first(activity.findViewById(R.id.container), android.widget.Button.class), "the order's button");
            TestSession.await(() -> current(activity) instanceof au.com.velnelor.express.general.ui.ResultFragment);
            assertTrue(packStatus("RDP2"), packStatus("RDP2").equals("INACTIVE"));
        } finally {
            au.com.velnelor.express.moa.main.LandingJobsTest.home.pause().stop().destroy();
            au.com.velnelor.express.moa.main.LandingJobsTest.home = null;
        }
    }
}
