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
        PrepaidJobs.signIn();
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
