package au.com.velnelor.express.moa.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.databinding.BillingAccountCardBinding;
import app.databinding.CountryBinding;
import app.databinding.EditFormBinding;
import app.databinding.ProfileHeadersBinding;
import app.databinding.SingleTabGroupBinding;
import app.databinding.LabelValueListBinding;
import app.databinding.PasswordViewBinding;
import app.databinding.ProgressStateBinding;
import app.databinding.RoamingBinding2;
import app.databinding.SearchListBinding;
import app.databinding.SettingsToggleBinding;
import app.databinding.SpinnerBinding;
import app.databinding.RoamingBoltonBinding3;
import app.databinding.TravelPackBinding;
import app.session.Finger;
import fragments.ReceiptFragment;
import app.databinding.DialogButtonsBinding;
import app.databinding.StyledMessageBinding;
import app.databinding2.ResultMessageBinding;
import app.session.TestSession;

import au.com.velnelor.express.common.auth.TokenManager;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.myaccount.EditTextFragment;
import au.com.velnelor.portal.express.mobileapi.model.profile.LoginProfileDetails;
import au.com.velnelor.express.common.retrofit.Factory;
import api.ApiServiceLocator;
import au.com.velnelor.express.moa.main.LandingJobsTest;
import au.com.velnelor.express.moa.onboarding.FirstOpenJobsTest;
import au.com.velnelor.express.moa.account.LoginActivity;
import au.com.velnelor.express.moa.fragment.MoreFragment;
import au.com.velnelor.express.moa.main.MainNavFragment;
import au.com.velnelor.express.moa.account.LoginFragment;
import app.databinding.WelcomeBinding;
import au.com.velnelor.express.moa.myaccount.AccountFragment;
import au.com.velnelor.express.moa.myaccount.AddressUpdateFragment;
import au.com.velnelor.express.moa.myaccount.MyAccountActivity;
import au.com.velnelor.express.moa.myaccount.MyAccountTabsFragment;
import au.com.velnelor.express.moa.myaccount.PasswordUpdateFragment;
import au.com.velnelor.express.moa.myaccount.helpers.EditTextType;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.roaming.RoamUpsellFragment;
import au.com.velnelor.express.moa.roaming.RoamXActivity;
import au.com.velnelor.express.moa.roaming.RoamingResultFragment;
import au.com.velnelor.express.moa.roaming.RoamingSettingBccFragment;
import au.com.velnelor.express.moa.roaming.ratefinder.CountrySearchFragment;
import au.com.velnelor.express.moa.roaming.ratefinder.RateFinderActivity;
import au.com.velnelor.express.moa.roaming.ratefinder.ZoneDetailFragment;
import au.com.velnelor.express.moa.serviceswitcher.AccountListFragment;
import au.com.velnelor.express.moa.serviceswitcher.DisplayType;
import au.com.velnelor.express.moa.serviceswitcher.PaginatedServiceSelectionActivity;
import au.com.velnelor.express.moa.serviceswitcher.ServiceListFragment;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.profile.RoamingRates;

import au.com.velnelor.express.moa.roaming.travelpack.TravelPackActivity;
import au.com.velnelor.express.moa.roaming.travelpack.TravelPackConfirmActivity;
import au.com.velnelor.express.moa.roaming.travelpack.TravelPackInformationActivity;
import au.com.velnelor.express.moa.roaming.travelpack.TravelPackSummaryFragment;
import backend.AccountEndpoints;
import backend.AddressEndpoints;
import backend.Backend;
import backend.Store;
import backend.SupportEndpoints;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The settings jobs of a signed-in customer, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static final String POSTPAID = "0412000001";

    /** Taps the primary button of the result screen on show. */
    private static void primary(FragmentActivity activity) throws Exception {
        ResultMessageBinding result = PrepaidJobs.binding(PrepaidJobs.fragment(activity, ResultFragment.class));
        Finger.tap(result.primaryButton);
        TestSession.await(() -> true);
    }

    /** MyAccountActivity as MoreFragment.openEditField opens it: no tab, the edit type, the login profile. */
    private static MyAccountActivity passwordScreen() throws Exception {
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class,
                PrepaidJobs.intent(MyAccountActivity.class, null, EditTextType.LOGIN_PASSWORD, null)).setup().visible().get();
        TestSession.await(() -> PrepaidJobs.fragment(activity, PasswordUpdateFragment.class) != null);
        return activity;
    }

    /**
     * The More tab's login e-mail entry opens MyAccountActivity with the login the tab loaded: its
     * edit field holds the login, with the field's label as helper text; a new address saved there
     * waits at the back end for its verification.
     */
    @Test
    public void theLoginEmailChangesFromTheMoreTab() throws Exception {
        Backend backend = signInPostpaid();
        LandingActivity home = LandingJobsTest.openHome();
        Finger.tap(PrepaidJobs.fragment(home, MainNavFragment.class).getBottomNav().findViewById(R.id.moreFragment));
        TestSession.await(() -> true);
        View row = LandingJobsTest.menuRow(PrepaidJobs.fragment(home, MoreFragment.class).requireView(), au.com.velnelor.express.moa.navigation.Menu.LOGIN_EMAIL);
        assertTrue(row.isShown());
        Finger.tap(row);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class, next).setup().visible().get();
        TestSession.await(() -> PrepaidJobs.fragment(activity, EditTextFragment.class) != null);
        EditTextFragment edit = PrepaidJobs.fragment(activity, EditTextFragment.class);
        PrepaidJobs.settle();
        assertEquals("jo.citizen@example.com", edit.getText());
        app.databinding.EditTextBinding screen = PrepaidJobs.binding(edit);
        assertEquals(activity.getString(EditTextType.LOGIN_EMAIL.getInputLabelRes()), Finger.read(screen.helperView));

        ((android.widget.EditText) screen.fieldContainer.getChildAt(0)).setText("jo.new@example.com");
        assertEquals(activity.getString(R.string.cancel), Finger.read(screen.cancelButton));
        assertEquals(activity.getString(R.string.word_save), Finger.read(screen.saveButton));
        assertTrue(screen.saveButton.isShown() && screen.saveButton.isEnabled());
        Finger.tap(screen.saveButton);
        TestSession.await(() -> backend.store().contactByUsername("jo.citizen@example.com").pendingUsername != null);
        assertEquals("jo.new@example.com", backend.store().contactByUsername("jo.citizen@example.com").pendingUsername);
        TestSession.await(activity::isFinishing);
    }

    private static void submit(MyAccountActivity activity, String current, String chosen) throws Exception {
        PasswordViewBinding screen = PrepaidJobs.binding(PrepaidJobs.fragment(activity, PasswordUpdateFragment.class));
        screen.passwordEditText.setText(current);
        screen.passwordField.setText(chosen);
        PrepaidJobs.settle();
        Finger.tap(screen.button);
    }

    @Test
    public void aCustomerChangesThePasswordAfterOneWrongCurrentPassword() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        Store.Contact jo = backend.store().contactByUsername("jo.citizen@example.com");
        try {
            MyAccountActivity activity = passwordScreen();
            // the current password's field above the new one's, each across the form
            PasswordViewBinding form = PrepaidJobs.binding(PrepaidJobs.fragment(activity, PasswordUpdateFragment.class));
            PrepaidJobs.settle();
            int[] current = new int[2], chosen = new int[2];
            form.passwordEditText.getLocationInWindow(current);
            form.passwordField.getLocationInWindow(chosen);
            assertTrue(current[1] + form.passwordEditText.getHeight() <= chosen[1]);
            assertTrue(form.passwordEditText.getWidth() > form.getRoot().getWidth() / 2 && form.passwordField.getWidth() > form.getRoot().getWidth() / 2);
            submit(activity, "Wrong-456", "Better-789");
            TestSession.await(() -> PrepaidJobs.fragment(activity, ResultFragment.class) != null);
            assertEquals(Result.ResultType.FAILURE, PrepaidJobs.fragment(activity, ResultFragment.class).getResultType());
            assertEquals("Secret-123", jo.password);
            primary(activity);
            // the failure goes back to the form, which takes the right current password
            TestSession.await(() -> PrepaidJobs.fragment(activity, PasswordUpdateFragment.class) != null
                    && PrepaidJobs.fragment(activity, PasswordUpdateFragment.class).isResumed());
            assertFalse(activity.isFinishing());
            submit(activity, "Secret-123", "Better-789");
            TestSession.await(() -> PrepaidJobs.fragment(activity, ResultFragment.class) != null);
            assertEquals(Result.ResultType.SUCCESS, PrepaidJobs.fragment(activity, ResultFragment.class).getResultType());
            assertEquals("Better-789", jo.password);
            primary(activity);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals("signs in again with the new password", LoginActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            jo.password = "Secret-123"; // the other tests sign in with it
        }
    }

    interface Check {
        boolean holds() throws Exception;
    }

    /** TestSession.await for a condition that reads the screen through calls that may throw. */
    private static void await(Check check) throws InterruptedException {
        TestSession.await(() -> {
            try {
                return check.holds();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The data binding of that type inflated in the view or under it, or null. */
    private static <B extends ViewDataBinding> B bindingIn(View view, Class<B> type) {
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        if (type.isInstance(bound)) {
            return type.cast(bound);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                B found = bindingIn(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in and chooses the postpaid service through the app's service switch. */
    private static Backend signInPostpaid() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        MultiServiceUtil.switchToService(MultiServiceUtil.findServiceById(POSTPAID), false);
        TestSession.await(() -> true);
        return backend;
    }

    /** RoamXActivity as the launch pad opens it. */
    private static RoamXActivity roaming() {
        return Robolectric.buildActivity(RoamXActivity.class, PrepaidJobs.intent(RoamXActivity.class)).setup().visible().get();
    }

    /** The roaming settings screen of the activity, once its roaming status has loaded. */
    private static RoamingSettingBccFragment settingsOf(RoamXActivity activity) throws Exception {
        TestSession.await(() -> {
            RoamingSettingBccFragment f = PrepaidJobs.fragment(activity, RoamingSettingBccFragment.class);
            return f != null && f.isVisible() && f.getRoamingStatus() != null;
        });
        return PrepaidJobs.fragment(activity, RoamingSettingBccFragment.class);
    }

    /** Whether the back end has roaming on for the service, as it tells a signed-in caller. */
    private static boolean roamingOn(Backend backend, String serviceId) throws Exception {
        return get(backend, "/api/moa/callsettings/roaming/status/" + serviceId).contains("\"enabled\":true");
    }

    @Test
    public void aCustomerTurnsRoamingOnAndOff() throws Exception {
        Backend backend = signInPostpaid();
        RoamXActivity activity = roaming();
        RoamingSettingBccFragment screen = settingsOf(activity);
        assertFalse(screen.getRoamingStatus().isEnabled());
        // the choices shown read what they set: roaming off, roaming on, roaming with the roam pass; no button without a word
        RoamingBinding2 choices = PrepaidJobs.binding(screen);
        assertEquals(activity.getString(R.string.roaming_type_roaming_off_title), Finger.read(choices.radioOne.findViewById(res.Id2.title)));
        assertEquals(activity.getString(R.string.roaming_type_roaming_on_title), Finger.read(choices.radioTwo.findViewById(res.Id2.title)));
        assertFalse(choices.buttonView.isShown());
        assertEquals(activity.getString(R.string.roaming_type_roaming_and_pass_on_title), Finger.read(choices.radioThree.findViewById(res.Id2.title)));

        // roaming with the roam pass
        Finger.tap(PrepaidJobs.<RoamingBinding2>binding(screen).radioThree.findViewById(R.id.checkedRow));
        Finger.tap(bindingIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), StyledMessageBinding.class).primaryButton);
        TestSession.await(() -> PrepaidJobs.fragment(activity, RoamingResultFragment.class) != null);
        assertTrue(roamingOn(backend, POSTPAID));

        RoamXActivity again = roaming();
        RoamingSettingBccFragment settings = settingsOf(again);
        assertTrue(settings.getRoamingStatus().isEnabled());
        // the second choice now drops only the pass; its dialog's buttons read Accept and Cancel, and Cancel keeps roaming on
        Finger.tap(PrepaidJobs.<RoamingBinding2>binding(settings).radioTwo.findViewById(R.id.checkedRow));
        android.app.AlertDialog dropPass = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.word_accept), Finger.read(dropPass.getButton(DialogInterface.BUTTON_POSITIVE)));
        assertEquals(again.getString(R.string.word_cancel_p18), Finger.read(dropPass.getButton(DialogInterface.BUTTON_NEGATIVE)));
        Finger.tap(dropPass.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(roamingOn(backend, POSTPAID));
        Finger.tap(PrepaidJobs.<RoamingBinding2>binding(settings).radioOne.findViewById(R.id.checkedRow));
        Finger.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestSession.await(() -> PrepaidJobs.fragment(again, RoamingResultFragment.class) != null);
        assertFalse(roamingOn(backend, POSTPAID));

        // roaming on alone offers the roam pass first; its link reads what it turns on, and Cancel returns to the choices, which stay
        RoamXActivity third = roaming();
        Finger.tap(PrepaidJobs.<RoamingBinding2>binding(settingsOf(third)).radioTwo.findViewById(R.id.checkedRow));
        TestSession.await(() -> PrepaidJobs.fragment(third, RoamUpsellFragment.class) != null);
        DialogButtonsBinding offer = PrepaidJobs.binding(PrepaidJobs.fragment(third, RoamUpsellFragment.class));
        assertEquals(third.getString(R.string.roaming_type_roaming_and_pass_on_title), Finger.read(offer.footerText));
        Finger.tap(offer.secondaryButton);
        RoamingSettingBccFragment choicesAgain = settingsOf(third);
        PrepaidJobs.settle();
        assertNull(PrepaidJobs.fragment(third, RoamUpsellFragment.class));
        assertFalse(roamingOn(backend, POSTPAID));
        // the offer's Turn on roaming turns roaming on without a pass; the choices then stay, with no pass time left shown
        // (shown again, they come once the status has loaded again)
        await(() -> PrepaidJobs.<RoamingBinding2>binding(choicesAgain).radioTwo.findViewById(R.id.checkedRow).isShown());
        Finger.tap(PrepaidJobs.<RoamingBinding2>binding(choicesAgain).radioTwo.findViewById(R.id.checkedRow));
        TestSession.await(() -> PrepaidJobs.fragment(third, RoamUpsellFragment.class) != null);
        Finger.tap(PrepaidJobs.<DialogButtonsBinding>binding(PrepaidJobs.fragment(third, RoamUpsellFragment.class)).primaryButton);
        Finger.tap(bindingIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), StyledMessageBinding.class).primaryButton);
        TestSession.await(() -> PrepaidJobs.fragment(third, RoamingResultFragment.class) != null);
        assertTrue(roamingOn(backend, POSTPAID));
        RoamXActivity fourth = roaming();
        RoamingSettingBccFragment roamingAlone = settingsOf(fourth);
        assertTrue(roamingAlone.getRoamingStatus().isEnabled());
        PrepaidJobs.settle();
        assertTrue(roamingAlone.isVisible());
        assertNull(PrepaidJobs.fragment(fourth, RoamUpsellFragment.class));
        assertFalse(PrepaidJobs.screen(fourth), PrepaidJobs.screen(fourth).contains(fourth.getString(R.string.roam_pass_remaining_time, "0", "0")));
    }

    /** Row i of the list as the list shows it (a finger taps the row on the screen, not a copy the adapter makes aside); null while not shown. */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B row(RecyclerView list, int i) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : (B) DataBindingUtil.getBinding(holder.itemView);
    }

    /** The home's service switcher (its toolbar label): the accounts, then the services page the prepaid services' card loads. */
    private static PaginatedServiceSelectionActivity prepaidServices(LandingActivity home) throws Exception {
        View switcherLabel = home.findViewById(R.id.tvService);
        assertTrue(switcherLabel.isShown());
        Finger.tap(switcherLabel);
        TestSession.await(() -> true);
        Intent toSwitcher = Shadows.shadowOf(home).getNextStartedActivity();
        LandingJobsTest.home.pause().stop();
        PaginatedServiceSelectionActivity activity = Robolectric.buildActivity(PaginatedServiceSelectionActivity.class, toSwitcher).setup().visible().get();
        await(() -> {
            AccountListFragment f = PrepaidJobs.fragment(activity, AccountListFragment.class);
            return f != null && f.getRecyclerView().getAdapter() != null && f.getRecyclerView().getAdapter().getItemCount() == 2
                    && row(f.getRecyclerView(), 1) != null;
        });
        RecyclerView accounts = PrepaidJobs.fragment(activity, AccountListFragment.class).getRecyclerView();
        BillingAccountCardBinding prepaidServices = null;
        for (int i = 0; i < 2; i++) {
            BillingAccountCardBinding account = row(accounts, i);
            if (account.getDisplayType() == DisplayType.PREPAID_SERVICES) {
                prepaidServices = account;
            }
        }
        assertNotNull(prepaidServices);
        Finger.tap(prepaidServices.leftLayout);
        await(() -> {
            ServiceListFragment f = PrepaidJobs.fragment(activity, ServiceListFragment.class);
            return f != null && f.getRecyclerView().getAdapter() != null && f.getRecyclerView().getAdapter().getItemCount() == 1
                    && row(f.getRecyclerView(), 0) != null && ((ProgressStateBinding) row(f.getRecyclerView(), 0)).itemLayout.isEnabled();
        });
        return activity;
    }

    /**
     * The home's service switcher (its toolbar label) opens the accounts; the prepaid services'
     * card loads its services page, whose prepaid service is then chosen, and the home comes back
     * with the prepaid service's tabs.
     */
    @Test
    public void aCustomerSwitchesToTheOtherServiceOfTheAccount() throws Exception {
        Backend backend = signInPostpaid();
        LandingActivity home = LandingJobsTest.openHome();
        assertTrue(PrepaidJobs.fragment(home, MainNavFragment.class) instanceof au.com.velnelor.express.moa.main.PostpaidBottomNavFragment);
        PaginatedServiceSelectionActivity activity = prepaidServices(home);
        ProgressStateBinding service = row(PrepaidJobs.fragment(activity, ServiceListFragment.class).getRecyclerView(), 0);
        // the list's switch reads what its tap does
        app.databinding.AccountSummaryBinding3 list = PrepaidJobs.binding(PrepaidJobs.fragment(activity, ServiceListFragment.class));
        assertEquals("Edit nicknames", Finger.read(list.toggleSwitch));
        // with the switch on, a tap on the service names it, and the back end keeps the name
        Finger.tap(list.toggleSwitch);
        Finger.tap(service.itemLayout);
        TestSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        app.databinding.NicknameEditBinding nickname = bindingIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.databinding.NicknameEditBinding.class);
        nickname.nicknameEditText.setText("Sam phone");
        Finger.tap(nickname.confirmButton);
        TestSession.await(() -> "Sam phone".equals(backend.store().services.get(PrepaidJobs.PREPAID).serviceName));
        Finger.tap(list.toggleSwitch);
        service = row(PrepaidJobs.fragment(activity, ServiceListFragment.class).getRecyclerView(), 0);
        Finger.tap(service.itemLayout);

        TestSession.await(activity::isFinishing);
        assertEquals(2000, Shadows.shadowOf(activity).getResultCode());
        assertEquals(PrepaidJobs.PREPAID, Service.getServiceId());

        // The switcher was started as the graph's activity destination, with no request for its result.
        LandingJobsTest.home.restart().start().resume();
        TestSession.await(() -> PrepaidJobs.fragment(home, MainNavFragment.class) instanceof au.com.velnelor.express.moa.main.PrepaidBottomNavFragment);
        assertTrue(PrepaidJobs.fragment(home, MainNavFragment.class).getBottomNav().isShown());
        assertNull(PrepaidJobs.fragment(home, MainNavFragment.class).getBottomNav().getMenu().findItem(R.id.billFragment));
        TestSession.await(() -> PrepaidJobs.screen(home).contains("Prepaid Starter"));
        // its balance answered (its plan shows): the switcher's list still reads the name given
        ProgressStateBinding named = row(PrepaidJobs.fragment(prepaidServices(home), ServiceListFragment.class).getRecyclerView(), 0);
        assertEquals("Sam phone", Finger.read(named.nameText));
    }

    @Test
    public void myServicesInTheMoreTabListsTheAccountsServices() throws Exception {
        signInPostpaid();
        LandingActivity home = PrepaidJobs.open(LandingActivity.class);
        Finger.tap(PrepaidJobs.fragment(home, MainNavFragment.class).getBottomNav().findViewById(R.id.moreFragment));
        String item = home.getString(R.string.menu_my_services);
        TestSession.await(() -> PrepaidJobs.fragment(home, MoreFragment.class) != null
                && PrepaidJobs.fragment(home, MoreFragment.class).getView() != null
                && PrepaidJobs.withText(PrepaidJobs.fragment(home, MoreFragment.class).getView(), item) != null);
        View row = PrepaidJobs.withText(PrepaidJobs.fragment(home, MoreFragment.class).getView(), item);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Finger.tap(row);

        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PaginatedServiceSelectionActivity.class.getName(), next.getComponent().getClassName());
        PaginatedServiceSelectionActivity activity = Robolectric.buildActivity(PaginatedServiceSelectionActivity.class, next).setup().get();
        // the account's services as rows on the screen, each one to pick
        await(() -> {
            ServiceListFragment f = PrepaidJobs.fragment(activity, ServiceListFragment.class);
            return f != null && f.getRecyclerView().getChildCount() > 0;
        });
        RecyclerView services = PrepaidJobs.fragment(activity, ServiceListFragment.class).getRecyclerView();
        assertEquals(services.getAdapter().getItemCount(), services.getChildCount());
        assertTrue(services.getChildAt(0).isShown());
        // the list is to look at only (its rows take no tap), so no nickname switch shows over it
        app.databinding.AccountSummaryBinding3 list = PrepaidJobs.binding(PrepaidJobs.fragment(activity, ServiceListFragment.class));
        assertFalse(list.toggleSwitch.isShown());
    }

    /** What the back end answers a signed-in caller on that path. */
    private static String get(Backend backend, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.getPort() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + TokenManager.getToken(TokenManager.Type.ACCOUNT));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aCustomerDivertsCallsToVoicemail() throws Exception {
        Backend backend = signInPostpaid();
        ServiceSettingsActivity activity = Robolectric.buildActivity(ServiceSettingsActivity.class,
                fromServiceSettings(au.com.velnelor.express.moa.navigation.Menu.CALL_DIVERSION)).setup().visible().get();
        Field loaded = CallDiversionsFragment.class.getDeclaredField("settings");
        loaded.setAccessible(true);
        await(() -> {
            CallDiversionsFragment f = PrepaidJobs.fragment(activity, CallDiversionsFragment.class);
            return f != null && loaded.get(f) != null;
        });
        LabelValueListBinding rows = PrepaidJobs.binding(PrepaidJobs.fragment(activity, CallDiversionsFragment.class));
        Finger.tap(rows.thirdRow);
        // the options Off, Voicemail, This number: Voicemail
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        Finger.tap(choices.getListView().getChildAt(1));
        TestSession.await(() -> PrepaidJobs.fragment(activity, ResultFragment.class) != null);
        assertEquals(Result.ResultType.SUCCESS, PrepaidJobs.fragment(activity, ResultFragment.class).getResultType());
        assertTrue(get(backend, "/api/moa/callsettings/diversion/" + POSTPAID).contains("\"callForwarding\":{\"serviceId\":\"61411000321\"}"));
    }

    /** The 5G switch, opened from the home's service tab's settings menu, reads the service's 5G state and turns it on. */
    @Test
    public void aCustomerTurnsOn5G() throws Exception {
        Backend backend = signInPostpaid();
        com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.SHOW_ACTIVATE_5G_SWITCH.getFeatureFlag(), true);
        au.com.velnelor.express.general.util.CMS.saveDownloadedValues("5g.check.disabled=true\n");
        Intent next;
        try {
            next = fromServiceSettings(au.com.velnelor.express.moa.navigation.Menu.FIVE_G);
        } finally {
            com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.SHOW_ACTIVATE_5G_SWITCH.getFeatureFlag(), false);
        }
        ServiceSettingsActivity activity = Robolectric.buildActivity(ServiceSettingsActivity.class, next).setup().visible().get();
        await(() -> {
            Setting5GFragment f = PrepaidJobs.fragment(activity, Setting5GFragment.class);
            return f != null && f.getView() != null && PrepaidJobs.<app.databinding.ToggleSettingsBinding2>binding(f).toggle.isShown();
        });
        PrepaidJobs.settle();
        // the service's 5G state is read (no warning in its place)
        assertEquals(null, PrepaidJobs.fragment(activity, ResultFragment.class));
        View toggle = PrepaidJobs.<app.databinding.ToggleSettingsBinding2>binding(PrepaidJobs.fragment(activity, Setting5GFragment.class)).toggle;
        assertTrue(toggle.isEnabled());
        // the loading message gives way to the service's 5G state
        TestSession.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() == null
                || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        Finger.tap(toggle);
        TestSession.await(() -> PrepaidJobs.fragment(activity, ResultFragment.class) != null);
        assertEquals(Result.ResultType.SUCCESS, PrepaidJobs.fragment(activity, ResultFragment.class).getResultType());
        assertTrue(get(backend, "/api/moa/services/" + POSTPAID + "/addons/FIVE_G").contains("\"status\":\"ACTIVE\""));
    }

    /** With Alexa turned on in the app's content, the settings menu of a mobile service offers it. */
    @Test
    public void aMobileServiceOffersAlexaOnceItIsTurnedOn() throws Exception {
        signInPostpaid();
        au.com.velnelor.express.general.util.CMS.saveDownloadedValues("oia.enabled=true\n");
        Intent next;
        try {
            next = fromServiceSettings(au.com.velnelor.express.moa.navigation.Menu.AMAZON_ALEXA);
        } finally {
            au.com.velnelor.express.general.util.CMS.saveDownloadedValues("oia.enabled=false\n");
        }
        assertEquals(au.com.velnelor.express.moa.settings.ServiceSettingsType.AMAZON_ALEXA,
                next.getSerializableExtra(au.com.velnelor.express.general.ui.DataView.Arg.FIRST.name()));
    }

    /** The network records 25MB of roaming data used by the postpaid service. */
    private static void roam(Backend backend) throws Exception {
        post(backend, "/stand-in/usage/" + POSTPAID, "{\"mb\": 25, \"category\": \"Roaming\"}");
    }

    private static void post(Backend backend, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.getPort() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + TokenManager.getToken(TokenManager.Type.ACCOUNT));
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    /**
     * The app opened on a foreign network without Wi-Fi: the launcher's roaming warning, its box ticked as asked, then
     * Continue; the home it opens goes on to the roaming usage.
     */
    private static org.robolectric.android.controller.ActivityController<LandingActivity> homeToRoamingUsage(boolean warnNoMore) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class)).setNetworkOperator("23415");
        au.com.velnelor.express.moa.onboarding.StartJobsTest.permissionsAndTermsGiven();
        // and has not turned the warning off (the app's preferences outlive a test)
        au.com.velnelor.express.general.util.Pref.setBoolean(au.com.velnelor.express.moa.util.Pref.Key.ROAMING_WARNING_DISABLED, false);
        // the app's cached roaming usage (cache_time_seconds, 5 minutes) expired, as when the customer comes back later: dropped, as its
        // expiry would, by the app's own RoamingHelper.refreshRoamingStatus (the cache outlives a test too)
        String cached = ApiServiceLocator.provideUsageService().roamingUsage(Service.getServiceId(),
                au.com.velnelor.express.moa.roaming.RoamingHelper.buildRoamingUsageRequest()).request().url().toString();
        au.com.velnelor.express.moa.roaming.RoamingHelper.refreshRoamingStatus();
        TestSession.await(() -> au.com.velnelor.express.common.database.CommonDatabase.getInstance().cacheRecordDao().findByKey(cached) == null);
        au.com.velnelor.express.moa.onboarding.LauncherActivity launcher = Robolectric.buildActivity(au.com.velnelor.express.moa.onboarding.LauncherActivity.class,
                au.com.velnelor.express.moa.onboarding.StartJobsTest.start(au.com.velnelor.express.moa.onboarding.StartJobsTest.launcher())).setup().visible().get();
        TestSession.await(() -> PrepaidJobs.fragment(launcher, au.com.velnelor.express.moa.onboarding.RoamingWarningFragment.class) != null);
        app.databinding.CheckBoxBinding2 warning = PrepaidJobs.binding(PrepaidJobs.fragment(launcher, au.com.velnelor.express.moa.onboarding.RoamingWarningFragment.class));
        assertEquals(launcher.getString(R.string.dont_show_again), Finger.read(warning.agreeCheckBox));
        if (warnNoMore) {
            Finger.tap(warning.agreeCheckBox);
        }
        assertEquals(launcher.getString(R.string.word_continue), Finger.read(warning.negativeButton));
        Finger.tap(warning.negativeButton);
        org.robolectric.android.controller.ActivityController<LandingActivity> home = Robolectric.buildActivity(LandingActivity.class, started(launcher, LandingActivity.class)).setup();
        TestSession.await(() -> true);
        return home;
    }

    private static Activity roamingUsage(org.robolectric.android.controller.ActivityController<LandingActivity> home) {
        return Robolectric.buildActivity(au.com.velnelor.express.moa.roaming.RoamingUsageActivity.class,
                started(home.get(), au.com.velnelor.express.moa.roaming.RoamingUsageActivity.class)).setup().visible().get();
    }

    /**
     * The roaming usage, as the launcher's roaming warning opens it (through the home): with the roam pass on sale and
     * turned on, the day's roaming is a roam pass, which the summary's row opens.
     */
    @Test
    public void theRoamingUsageShowsTheRoamPassesUsed() throws Exception {
        Backend backend = signInPostpaid();
        get(backend, "/api/moa/callsettings/roaming/enable/" + POSTPAID);
        post(backend, "/api/moa/roaming/services/" + POSTPAID + "/roaming", "{\"roamPass\": true}");
        com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.ROAM_PASS.getFeatureFlag(), true);
        org.robolectric.android.controller.ActivityController<LandingActivity> home = null;
        try {
            roam(backend);
            home = homeToRoamingUsage(true);
            Activity usage = roamingUsage(home);
            await(() -> usage.findViewById(R.id.addBtn) != null && usage.findViewById(R.id.addBtn).isShown());
            Finger.tap(usage.findViewById(R.id.addBtn));
            await(() -> PrepaidJobs.fragment((FragmentActivity) usage, app.usage.UsageRoamPassFragment.class) != null && PrepaidJobs.screen(usage).contains("$5.00"));
        } finally {
            post(backend, "/api/moa/roaming/services/" + POSTPAID + "/roaming", "{\"roamPass\": false}");
            com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.ROAM_PASS.getFeatureFlag(), false);
            if (home != null) {
                home.pause().stop().destroy();
            }
        }
        // the box ticked: the next opening goes straight to the home
        Activity launcher = Robolectric.buildActivity(au.com.velnelor.express.moa.onboarding.LauncherActivity.class,
                au.com.velnelor.express.moa.onboarding.StartJobsTest.start(au.com.velnelor.express.moa.onboarding.StartJobsTest.launcher())).setup().get();
        TestSession.await(() -> Shadows.shadowOf(launcher).peekNextStartedActivity() != null);
        assertNull(PrepaidJobs.fragment((FragmentActivity) launcher, au.com.velnelor.express.moa.onboarding.RoamingWarningFragment.class));
        Intent next = started(launcher, LandingActivity.class);
        assertNull(((au.com.velnelor.express.moa.navigation.ActivityNavAction) next
                .getSerializableExtra(au.com.velnelor.express.general.ui.DataView.Arg.FIRST.name())).getActivityClass());
        // and that home stands
        org.robolectric.android.controller.ActivityController<LandingActivity> again = Robolectric.buildActivity(LandingActivity.class, next).setup();
        TestSession.await(() -> PrepaidJobs.fragment(again.get(), au.com.velnelor.express.moa.main.MainNavFragment.class) != null);
        again.pause().stop().destroy();
    }

    @Test
    public void aCustomerFindsTheRateForACountry() throws Exception {
        signInPostpaid();
        // from the home's service settings: international roaming, then its roaming fees entry
        ServiceSettingsActivity roaming = Robolectric.buildActivity(ServiceSettingsActivity.class,
                fromServiceSettings(au.com.velnelor.express.moa.navigation.Menu.INTERNATIONAL_ROAMING_LEGACY)).setup().visible().get();
        java.util.concurrent.atomic.AtomicReference<View> fees = new java.util.concurrent.atomic.AtomicReference<>();
        await(() -> {
            fees.set(LandingJobsTest.menuRow(roaming.getWindow().getDecorView(), au.com.velnelor.express.moa.navigation.Menu.ROAMING_FEES));
            return fees.get() != null && fees.get().isShown() && fees.get().isEnabled();
        });
        Finger.tap(fees.get());
        RateFinderActivity activity = Robolectric.buildActivity(RateFinderActivity.class, started(roaming, RateFinderActivity.class)).setup().visible().get();
        await(() -> {
            CountrySearchFragment f = PrepaidJobs.fragment(activity, CountrySearchFragment.class);
            return f != null && f.getView() != null && PrepaidJobs.<SearchListBinding>binding(f).resultsList.getCount() > 0;
        });
        CountrySearchFragment search = PrepaidJobs.fragment(activity, CountrySearchFragment.class);
        ListView list = PrepaidJobs.<SearchListBinding>binding(search).resultsList;
        PrepaidJobs.<SearchListBinding>binding(search).searchField.setText("Japan");
        // the country's row shows its name
        await(() -> PrepaidJobs.screen(list).contains("Japan"));
        int japan = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof RoamingRates.Country && list.getAdapter().getItemViewType(i) == 1
                    && "Japan".equals(((RoamingRates.Country) list.getItemAtPosition(i)).getCountry())) {
                japan = i;
            }
        }
        assertTrue(japan >= 0);
        // the country's row as the list shows it
        Finger.tap(list.getChildAt(japan - list.getFirstVisiblePosition()));

        // the search gives way to the rates of the country's zone
        TestSession.await(() -> PrepaidJobs.fragment(activity, ZoneDetailFragment.class) != null);
        assertEquals("Japan", search.getSelectedCountry().getCountry());
        assertEquals("3", search.getSelectedZone().getZoneNumber());
    }

    @Test
    public void aCustomerSetsThePinThenChangesIt() throws Exception {
        Backend backend = signInPostpaid();
        AccountEndpoints.Credentials credentials = AccountEndpoints.of(backend).of("jo.citizen@example.com");
        try {
            // MoreFragment: no PIN yet, so ENABLE_PIN; the activity asks for the password on the login screen
            PinActivity set = Robolectric.buildActivity(PinActivity.class,
                    PrepaidJobs.intent(PinActivity.class, SettingsAction.ENABLE_PIN)).setup().visible().get();
            ShadowActivity.IntentForResult login = Shadows.shadowOf(set).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
            // the login screen, opened with the PIN's SettingsAction, takes the login and password
            LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().visible().get();
            TestSession.await(() -> PrepaidJobs.fragment(loginScreen, LoginFragment.class) != null);
            WelcomeBinding form = PrepaidJobs.binding(PrepaidJobs.fragment(loginScreen, LoginFragment.class));
            form.usernameInput.setText("jo.citizen@example.com");
            form.passwordInput.setText("Secret-123");
            PrepaidJobs.settle();
            assertTrue(form.nextButton.isEnabled());
            Finger.tap(form.nextButton);
            TestSession.await(loginScreen::isFinishing);
            assertEquals(101, Shadows.shadowOf(loginScreen).getResultCode());
            Shadows.shadowOf(set).receiveResult(login.intent, 101, Shadows.shadowOf(loginScreen).getResultIntent());
            // the PIN's boxes hide the digits typed: the first one is shown masked
            FirstOpenJobsTest.enterPin(set, PinData.Mode.SETUP, "1");
            android.widget.EditText box = (android.widget.EditText) PrepaidJobs.<app.databinding.PinBinding>binding(
                    PrepaidJobs.fragment(set, PinFragment.class)).pinLayout.getChildAt(0);
            assertEquals("1", box.getText().toString());
            assertTrue(box.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
            FirstOpenJobsTest.enterPin(set, PinData.Mode.SETUP, "1357");
            FirstOpenJobsTest.enterPin(set, PinData.Mode.CONFIRM, "1357");
            TestSession.await(() -> PrepaidJobs.fragment(set, ResultFragment.class) != null);
            assertEquals("1357", credentials.pin);

            PinActivity change = Robolectric.buildActivity(PinActivity.class,
                    PrepaidJobs.intent(PinActivity.class, SettingsAction.CHANGE_PIN)).setup().visible().get();
            FirstOpenJobsTest.enterPin(change, PinData.Mode.VERIFY, "1357");
            FirstOpenJobsTest.enterPin(change, PinData.Mode.CHANGE_PIN, "2468");
            FirstOpenJobsTest.enterPin(change, PinData.Mode.CONFIRM, "2468");
            TestSession.await(() -> PrepaidJobs.fragment(change, ResultFragment.class) != null);
            assertEquals("2468", credentials.pin);
        } finally {
            credentials.pin = null;
        }
    }

    @Test
    public void aCustomerWithAPinTurnsBiometricUnlockOnFromTheMoreTab() throws Exception {
        Backend backend = signInPostpaid();
        AccountEndpoints.Credentials credentials = AccountEndpoints.of(backend).of("jo.citizen@example.com");
        // the phone has enrolled biometrics; the customer set the app PIN 1357 on it earlier
        org.robolectric.shadows.ShadowBiometricManager biometrics = org.robolectric.shadow.api.Shadow.extract(
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        credentials.pin = "1357";
        network.AuthLockUtil.setPinSet(true);
        try {
            LandingActivity home = LandingJobsTest.openHome();
            MainNavFragment<?, ?> main = PrepaidJobs.fragment(home, MainNavFragment.class);
            Finger.tap(main.getBottomNav().findViewById(au.com.velnelor.express.R.id.moreFragment));
            TestSession.await(() -> main.findChildFragment(au.com.velnelor.express.R.id.moreFragment) != null);
            android.widget.CompoundButton toggle = PrepaidJobs.find(LandingJobsTest.menuRow(
                    main.findChildFragment(au.com.velnelor.express.R.id.moreFragment).getView(), au.com.velnelor.express.moa.navigation.Menu.BIOMETRICS), android.widget.CompoundButton.class);
            assertFalse(toggle.isChecked());
            assertTrue(toggle.isEnabled());
            Finger.tap(toggle);
            TestSession.await(() -> true);

            // the PIN is asked for once; back on the More tab, its switch reads on
            LandingJobsTest.home.pause();
            PinActivity verify = Robolectric.buildActivity(PinActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().visible().get();
            FirstOpenJobsTest.enterPin(verify, PinData.Mode.VERIFY, "1357");
            TestSession.await(verify::isFinishing);
            LandingJobsTest.home.resume();
            TestSession.await(() -> true);
            assertTrue(PrepaidJobs.find(LandingJobsTest.menuRow(main.findChildFragment(au.com.velnelor.express.R.id.moreFragment).getView(),
                    au.com.velnelor.express.moa.navigation.Menu.BIOMETRICS), android.widget.CompoundButton.class).isChecked());
        } finally {
            credentials.pin = null;
        }
    }

    @Test
    public void aCustomerTurnsMarketingNotificationsOn() throws Exception {
        Backend backend = signInPostpaid();
        // service messages by push, as chosen before (the stored choice with no choice yet is not a channel)
        au.com.velnelor.express.moa.util.Pref.setServiceNotification(
                org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.settings_option2_choice2));
        // AppSettingsActivity with the notification type
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class,
                PrepaidJobs.intent(AppSettingsActivity.class, SettingsType.NOTIFICATION)).setup().visible().get();
        TestSession.await(() -> {
            SettingsFragment f = PrepaidJobs.fragment(activity, SettingsFragment.class);
            return f != null && f.isResumed();
        });
        SettingsToggleBinding screen = PrepaidJobs.binding(PrepaidJobs.fragment(activity, SettingsFragment.class));
        Finger.tap(screen.firstToggle);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        Finger.tap((confirm instanceof AlertDialog ? ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE)));
        TestSession.await(() -> SupportEndpoints.of(backend).notificationPreferences.containsKey(POSTPAID));
        assertTrue(SupportEndpoints.of(backend).notificationPreferences.get(POSTPAID).toString().contains("{optIn=true, channel=PUSH, category=MARKETING}"));
        // the switch stays on, and on is what the app keeps
        TestSession.await(() -> true);
        assertTrue(screen.firstToggle.isChecked());
        assertTrue(au.com.velnelor.express.general.util.Pref.getBoolean(au.com.velnelor.express.moa.util.Pref.Key.MARKETING_NOTIFICATION));
    }

    /** The binding an activity of the app inflated (BaseViewActivity.binding). */
    @SuppressWarnings("unchecked")
    private static <B> B activityBinding(Activity activity) throws Exception {
        Field field = au.com.velnelor.express.general.ui.BaseViewActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (B) field.get(activity);
    }

    /** The screen the entry of the service settings menu (the home's service tab) starts. */
    private static Intent fromServiceSettings(au.com.velnelor.express.moa.navigation.Menu entry) throws Exception {
        try {
            LandingActivity home = LandingJobsTest.openHome();
            Finger.tap(LandingJobsTest.menuRow(LandingJobsTest.serviceSettings(home), entry));
            TestSession.await(() -> true);
            return started(home, ServiceSettingsActivity.class);
        } finally {
            LandingJobsTest.closeHome();
        }
    }

    /** The next activity the screen started of that type (others it started, such as sign-in, are passed over). */
    private static Intent started(Activity activity, Class<? extends Activity> type) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        for (Intent next = shadow.getNextStartedActivity(); next != null; next = shadow.getNextStartedActivity()) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /**
     * The roaming usage's travel pack tab (as the home opens it, with pay-as-you-go roaming used) offers a pack; the
     * pack bought shows on that tab when the roaming usage opens again: the roaming data used on its days, its days left.
     */
    @Test
    public void aCustomerBuysATravelPack() throws Exception {
        Backend backend = signInPostpaid();
        get(backend, "/api/moa/callsettings/roaming/enable/" + POSTPAID);
        roam(backend);
        org.robolectric.android.controller.ActivityController<LandingActivity> home = homeToRoamingUsage(false);
        Activity usage = roamingUsage(home);
        // its tabs, once the roaming usage has loaded
        await(() -> PrepaidJobs.find(usage.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class) != null
                && PrepaidJobs.find(usage.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class).getTabCount() > 0);
        Finger.tap(PrepaidJobs.find(usage.getWindow().getDecorView(), com.google.android.material.tabs.TabLayout.class).getTabAt(0).view);
        await(() -> usage.findViewById(R.id.usageActionButton) != null && usage.findViewById(R.id.usageActionButton).isShown());
        // the pager scrolls to the tab's page as the screen draws its frames
        Finger.watch(usage.getWindow().getDecorView());
        android.widget.Button add = usage.findViewById(R.id.usageActionButton);
        assertEquals(usage.getString(R.string.word_add_travel_pack), Finger.read(add));
        Finger.tap(add);
        // the travel pack information; the summary's other choice goes on to the packs
        TravelPackInformationActivity info = Robolectric.buildActivity(TravelPackInformationActivity.class,
                started(usage, TravelPackInformationActivity.class)).setup().visible().get();
        home.pause().stop().destroy();
        TestSession.await(() -> PrepaidJobs.fragment(info, TravelPackSummaryFragment.class) != null);
        Finger.tap(PrepaidJobs.<RoamingBoltonBinding3>binding(PrepaidJobs.fragment(info, TravelPackSummaryFragment.class)).declineButton);

        TravelPackActivity packs = Robolectric.buildActivity(TravelPackActivity.class,
                started(info, TravelPackActivity.class)).setup().visible().get();
        SpinnerBinding choice = activityBinding(packs);
        TestSession.await(() -> choice.secondSpinner.getAdapter() != null && choice.secondSpinner.getAdapter().getCount() > 1);
        // the start date is picked from the dates spinner's list: tomorrow, the second
        Finger.tap(choice.secondSpinner);
        java.lang.reflect.Field popup = androidx.appcompat.widget.AppCompatSpinner.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView items = ((androidx.appcompat.widget.ListPopupWindow) popup.get(choice.secondSpinner)).getListView();
        TestSession.await(() -> items != null && items.getChildCount() > 1);
        Finger.tap(items.getChildAt(1));
        PrepaidJobs.settle();
        Finger.tap(choice.button);

        TravelPackConfirmActivity confirm = Robolectric.buildActivity(TravelPackConfirmActivity.class,
                started(packs, TravelPackConfirmActivity.class)).setup().visible().get();
        TravelPackBinding terms = activityBinding(confirm);
        Finger.tap(terms.checkBox);
        Finger.tap(terms.primaryButton);
        TestSession.await(() -> PrepaidJobs.fragment(confirm, ReceiptFragment.class) != null);
        assertTrue(get(backend, "/api/moa/callsettings/roaming/check/travelpack/eligibility/" + POSTPAID).contains("\"dataPackSize\":\"1\""));
        // and then a 15-day pack for a later trip, starting in five days
        post(backend, "/api/moa/callsettings/roaming/purchasetravelpack", "{\"serviceId\": \"" + POSTPAID
                + "\", \"componentId\": \"TP-15\", \"aestDate\": \"" + java.time.LocalDate.now().plusDays(5) + "\"}");

        // the roaming usage again, the roam pass on sale (its flag on): its summary has a row for each kind of roaming used
        com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.ROAM_PASS.getFeatureFlag(), true);
        home = homeToRoamingUsage(false);
        try {
            Activity again = roamingUsage(home);
            await(() -> again.findViewById(R.id.changeBtn) != null && again.findViewById(R.id.changeBtn).isShown());
            // today's roaming data, charged as it goes
            Finger.tap(again.findViewById(R.id.goPaygBtn));
            await(() -> PrepaidJobs.fragment((FragmentActivity) again, app.usage.UsagePAYGFragment.class) != null && PrepaidJobs.screen(again).contains("25MB"));
            ((FragmentActivity) again).getOnBackPressedDispatcher().onBackPressed();
            // the summary, shown again, loads the usage again and hides its rows until it comes
            PrepaidJobs.settle();
            await(() -> again.findViewById(R.id.changeBtn) != null && again.findViewById(R.id.changeBtn).isShown());
            // the travel pack that starts first, tomorrow's (none of today's roaming data is on it), and its day left
            Finger.tap(again.findViewById(R.id.changeBtn));
            await(() -> PrepaidJobs.screen(again).contains(again.getString(R.string.travel_pack_data_used, "0MB")));
            assertTrue(PrepaidJobs.screen(again).contains(again.getString(R.string.label_xdays_left_singular)));
        } finally {
            com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.ROAM_PASS.getFeatureFlag(), false);
            home.pause().stop().destroy();
        }
    }

    /** Roaming data used with the roam pass on, on a travel pack's days, is the pack's: the pack's use counts it with the rest. */
    @Test
    public void roamPassDataOnATravelPacksDaysIsThePacks() throws Exception {
        Backend backend = TestSession.start();
        Store.Contact lou = backend.store().addContact("lou.travel@example.com", "Secret-123", "Lou", "Travel");
        backend.store().addService(lou, new Store.Service("0412000076", "900000076", "POSTPAID", "MOBILE_SERVICE", "Mobile 20GB"));
        TestSession.signIn("lou.travel@example.com", "0412000076");
        get(backend, "/api/moa/callsettings/roaming/enable/0412000076");
        post(backend, "/api/moa/callsettings/roaming/purchasetravelpack", "{\"serviceId\": \"0412000076\", \"componentId\": \"TP-7\", \"aestDate\": \""
                + java.time.LocalDate.now() + "\"}");
        post(backend, "/stand-in/usage/0412000076", "{\"mb\": 60, \"category\": \"Roaming\"}");
        post(backend, "/api/moa/roaming/services/0412000076/roaming", "{\"roamPass\": true}");
        post(backend, "/stand-in/usage/0412000076", "{\"mb\": 50, \"category\": \"Roaming\"}");
        com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.ROAM_PASS.getFeatureFlag(), true);
        org.robolectric.android.controller.ActivityController<LandingActivity> home = homeToRoamingUsage(false);
        try {
            Activity usage = roamingUsage(home);
            await(() -> usage.findViewById(R.id.changeBtn) != null && usage.findViewById(R.id.changeBtn).isShown());
            Finger.tap(usage.findViewById(R.id.changeBtn));
            await(() -> PrepaidJobs.screen(usage).contains(usage.getString(R.string.travel_pack_data_used, "110MB")));
        } finally {
            com.apptimize.Apptimize.setFeatureFlagOn(au.com.velnelor.express.moa.apptimize.ApptimizeFlags.ROAM_PASS.getFeatureFlag(), false);
            home.pause().stop().destroy();
        }
    }

    @Test
    public void aCustomerChangesTheAddress() throws Exception {
        Backend backend = signInPostpaid();
        Map<String, Object> address = AddressEndpoints.addAddress(backend, "12", "Example", "St", "Carlton", "VIC", 3053, -37.8, 144.97);
        Store.Contact jo = backend.store().contactByUsername("jo.citizen@example.com");
        String before = jo.address;
        try {
            // the customer taps through the screens (a field that loses focus leaves it unfocused)
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
            // the home's More tab: its profile card opens My Account; the customer's details are the third tab
            LandingActivity home = LandingJobsTest.openHome();
            au.com.velnelor.express.moa.main.MainNavFragment<?, ?> main = PrepaidJobs.fragment(home, au.com.velnelor.express.moa.main.MainNavFragment.class);
            Finger.tap(main.getBottomNav().findViewById(R.id.moreFragment));
            TestSession.await(() -> main.findChildFragment(R.id.moreFragment) != null);
            Finger.tap(PrepaidJobs.<app.databinding.AdapterListBinding>binding(main.findChildFragment(R.id.moreFragment)).cardView);
            MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class,
                    Shadows.shadowOf(home).getNextStartedActivity()).setup().visible().get();
            TestSession.await(() -> PrepaidJobs.fragment(activity, MyAccountTabsFragment.class) != null);
            Finger.tap(PrepaidJobs.find(PrepaidJobs.<SingleTabGroupBinding>binding(PrepaidJobs.fragment(activity, MyAccountTabsFragment.class)).singleTabGroup, com.google.android.material.tabs.TabLayout.class).getTabAt(2).view);
            await(() -> {
                AccountFragment f = PrepaidJobs.fragment(activity, AccountFragment.class);
                return f != null && f.getView() != null && PrepaidJobs.<ProfileHeadersBinding>binding(f).getProfileDetails() != null;
            });
            // the pager scrolls to the tab's page as the screen draws its frames
            Finger.watch(activity.getWindow().getDecorView());
            ProfileHeadersBinding details = PrepaidJobs.binding(PrepaidJobs.fragment(activity, AccountFragment.class));
            Finger.tap(details.contactHeader.findViewById(R.id.tertiary_text));

            TestSession.await(() -> PrepaidJobs.fragment(activity, AddressUpdateFragment.class) != null);
            EditFormBinding form = PrepaidJobs.binding(PrepaidJobs.fragment(activity, AddressUpdateFragment.class));
            // the field shows the current address; the box and the buttons read what they do
            PrepaidJobs.settle();
            assertEquals(before, Finger.read(form.searchField));
            assertEquals(activity.getString(R.string.word_address_confirm), Finger.read(form.checkBox));
            assertEquals(activity.getString(R.string.word_cancel_p18), Finger.read(form.submitButton));
            form.searchField.requestFocus();
            form.searchField.setText("12 Example");
            TestSession.await(() -> {
                // the field searches a moment after its last search (the current address it showed)
                org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
                return form.searchField.getAdapter().getCount() > 0;
            });
            form.searchField.showDropDown();
            Field popup = android.widget.AutoCompleteTextView.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            ListView suggestions = ((android.widget.ListPopupWindow) popup.get(form.searchField)).getListView();
            TestSession.await(() -> suggestions.getChildCount() > 0);
            Finger.tap(suggestions.getChildAt(0));
            Finger.tap(form.checkBox);
            assertTrue("the picked address can be saved", form.clearButton.isEnabled());
            Finger.tap(form.clearButton);

            TestSession.await(() -> PrepaidJobs.fragment(activity, AddressUpdateFragment.class) == null);
            TestSession.await(() -> PrepaidJobs.screen(activity).contains("12 Example St, Carlton VIC 3053"));
        } finally {
            jo.address = before; // the other tests see the seeded address
            AddressEndpoints.addresses(backend).remove(address);
        }
    }
}
