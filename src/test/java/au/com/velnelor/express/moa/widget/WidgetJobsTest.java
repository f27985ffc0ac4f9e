package au.com.velnelor.express.moa.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.databinding.WidgetRowBinding;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.onboarding.LauncherActivity;
import au.com.velnelor.express.moa.onboarding.StartJobsTest;
import au.com.velnelor.express.moa.onboarding.WelcomeNewFragment;
import au.com.velnelor.express.moa.serviceswitcher.AccountListFragment;
import au.com.velnelor.express.moa.serviceswitcher.PaginatedServiceSelectionActivity;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home-screen widget: placed by the launcher, configured in WidgetConfigActivity for a service
 * of the signed-in customer, then drawn with that service's usage.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSession.start();
    }

    @Test
    public void aWidgetAddedAndConfiguredShowsTheServiceUsage() throws Exception {
        // signed in on the postpaid service, the customer sets a widget on the prepaid one
        StartJobsTest.newInstall();
        au.com.velnelor.express.moa.util.MultiServiceUtil.clearSelection();
        TestSession.signIn("jo.citizen@example.com", "0412000001");
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        ShadowAppWidgetManager shadowManager = shadowOf(manager);
        int widgetId = shadowManager.createWidget(AccountWidgetProvider.class, R.layout.velnelor_widget_prepaid_unavailable);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetConfigActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        ActivityController<WidgetConfigActivity> config = Robolectric.buildActivity(WidgetConfigActivity.class, intent).setup();
        TestSession.await(() -> true);
        // the service picked on the service selection screen
        AppWidgetHelper.setLinkedService(WidgetFetchUtil.INSTANCE.findLinkedService(PrepaidJobs.PREPAID));
        java.lang.reflect.Field binding = au.com.velnelor.express.general.ui.BaseViewActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        WidgetRowBinding settings = (WidgetRowBinding) binding.get(config.get());
        // its two switches say what they set: the data usage, a transparent background
        assertTrue(settings.firstSwitch.isShown() && settings.secondSwitch.isShown());
        assertEquals(config.get().getString(R.string.data_usage), Finger.read(settings.firstSwitch));
        assertEquals(config.get().getString(R.string.widget_transparent_background), Finger.read(settings.secondSwitch));
        Finger.tap(settings.leftButton);
        TestSession.await(() -> true);

        assertTrue(config.get().isFinishing());
        // with the OK that tells the launcher to keep the new widget
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(config.get()).getResultCode());
        assertEquals(widgetId, shadowOf(config.get()).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertEquals(PrepaidJobs.PREPAID, AppWidgetHelper.getWidgetMap().get(widgetId).getServiceId());
        // the widget is drawn for the service (once its usage has come) with its credit's days left, as the back end holds them
        TestSession.await(() -> ((TextView) shadowManager.getViewFor(widgetId).findViewById(R.id.txt_view_title)).getText().toString().contains(PrepaidJobs.PREPAID));
        View widget = shadowManager.getViewFor(widgetId);
        assertEquals(String.valueOf(PrepaidJobs.prepaidBalance().getMyCredit().getDaysRemaining()),
                ((TextView) widget.findViewById(R.id.txt_view_used_header)).getText().toString());
        // and its credit, in place of the chart
        TextView credit = widget.findViewById(R.id.txt_view_used_label);
        assertEquals(View.VISIBLE, credit.getVisibility());
        assertTrue(credit.getText().toString().contains(PrepaidJobs.prepaidBalance().getMyCredit().getAmount().getAmount()));
        // its refresh job is kept over a reboot, which needs the boot permission
        assertTrue(RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs().get(0).isPersisted());
        assertTrue(Arrays.asList(RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication()
                .getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.RECEIVE_BOOT_COMPLETED));
        config.pause().stop().destroy();

        // a tap on the widget opens the home on the widget's service, not the one in use; a second tap, on it now in use, too
        for (int tap = 0; tap < 2; tap++) {
            ActivityController<LandingActivity> home = Robolectric.buildActivity(LandingActivity.class, opened(tapped(shadowManager, widgetId))).setup().visible();
            TestSession.await(() -> PrepaidJobs.screen(home.get()).contains("Prepaid Starter"));
            assertEquals(PrepaidJobs.PREPAID, au.com.velnelor.express.moa.util.Service.getServiceId());
            if (tap == 1) {
                // the customer signs out: the home's service switcher, then the accounts page's sign-out, confirmed
                Finger.tap(home.get().findViewById(R.id.tvService));
                TestSession.await(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
                PaginatedServiceSelectionActivity services = Robolectric.buildActivity(PaginatedServiceSelectionActivity.class,
                        shadowOf(home.get()).getNextStartedActivity()).setup().visible().get();
                TestSession.await(() -> PrepaidJobs.fragment(services, AccountListFragment.class) != null && PrepaidJobs.fragment(services, AccountListFragment.class).isVisible());
                Finger.tap(PrepaidJobs.<app.databinding.ProgressListBinding>binding(PrepaidJobs.fragment(services, AccountListFragment.class)).emptyLabel);
                TestSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
                Finger.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
                TestSession.await(() -> !au.com.velnelor.express.common.auth.account.MyAccountAuth.isLoggedIn());
            }
            home.pause().stop().destroy();
        }
        // signed out, the widget asks for a sign-in; its tap opens the app's welcome, with its sign-in button
        TestSession.await(() -> ((TextView) shadowManager.getViewFor(widgetId).findViewById(R.id.txt_view_title)).getText().toString()
                .equals(RuntimeEnvironment.getApplication().getString(R.string.rest_youNeedToBeLoggedIn)));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, StartJobsTest.start(tapped(shadowManager, widgetId))).setup().visible().get();
        TestSession.await(() -> PrepaidJobs.fragment(launcher, WelcomeNewFragment.class) != null && PrepaidJobs.fragment(launcher, WelcomeNewFragment.class).isVisible());
        assertEquals(launcher.getString(R.string.word_sign_in),
                Finger.read(PrepaidJobs.fragment(launcher, WelcomeNewFragment.class).requireView().findViewById(R.id.thirdButton)));
    }

    /** Taps the widget where the phone's home screen shows it; answers the intent its tap starts. */
    private static Intent tapped(ShadowAppWidgetManager widgets, int widgetId) {
        android.app.Activity phoneHome = Robolectric.buildActivity(android.app.Activity.class).setup().visible().get();
        View widget = widgets.getViewFor(widgetId);
        if (widget.getParent() != null) {
            // the phone's home screen shown for an earlier tap
            ((android.view.ViewGroup) widget.getParent()).removeView(widget);
        }
        phoneHome.setContentView(widget);
        Finger.tap(phoneHome.findViewById(R.id.context_area));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the intent as the phone does (the splash, then the launcher, which the customer has passed before); answers the screen it opens. */
    private static Intent opened(Intent intent) throws Exception {
        StartJobsTest.permissionsAndTermsGiven();
        return StartJobsTest.throughLauncher(StartJobsTest.start(intent));
    }

    /**
     * A customer signed in by number and SMS code has no My Account profile: the widget's service list opens on the
     * pending services page, which tells them there is no service to pick; its button goes back to the widget set-up.
     */
    @Test
    public void aNumberSignedInCustomerSettingUpAWidgetIsToldThereIsNoServiceToPick() throws Exception {
        au.com.velnelor.express.moa.onboarding.FirstOpenJobsTest.numberToHome(au.com.velnelor.express.moa.onboarding.StartJobsTest.newInstall(), "0412000003");
        int widgetId = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(AccountWidgetProvider.class, R.layout.velnelor_widget_prepaid_unavailable);
        ActivityController<WidgetConfigActivity> config = Robolectric.buildActivity(WidgetConfigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WidgetConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().visible();
        TestSession.await(() -> true);
        java.lang.reflect.Field binding = au.com.velnelor.express.general.ui.BaseViewActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        Finger.tap(((WidgetRowBinding) binding.get(config.get())).rowLayout);

        Intent list = shadowOf(config.get()).getNextStartedActivity();
        assertEquals(au.com.velnelor.express.moa.serviceswitcher.PaginatedServiceSelectionActivity.class.getName(), list.getComponent().getClassName());
        au.com.velnelor.express.moa.serviceswitcher.PaginatedServiceSelectionActivity switcher =
                Robolectric.buildActivity(au.com.velnelor.express.moa.serviceswitcher.PaginatedServiceSelectionActivity.class, list).setup().visible().get();
        TestSession.await(() -> PrepaidJobs.fragment(switcher, au.com.velnelor.express.general.ui.ResultFragment.class) != null
                && PrepaidJobs.fragment(switcher, au.com.velnelor.express.general.ui.ResultFragment.class).isVisible());
        au.com.velnelor.express.general.ui.ResultFragment result = PrepaidJobs.fragment(switcher, au.com.velnelor.express.general.ui.ResultFragment.class);
        assertTrue(PrepaidJobs.screen(result.requireView()).contains(switcher.getString(R.string.no_services)));
        assertEquals(switcher.getString(R.string.got_it), Finger.read(PrepaidJobs.<app.databinding2.ResultMessageBinding>binding(result).primaryButton));
        Finger.tap(PrepaidJobs.<app.databinding2.ResultMessageBinding>binding(result).primaryButton);
        assertTrue(switcher.isFinishing());
        config.pause().stop().destroy();
    }
}
