package au.com.velnelor.express.moa.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.databinding.DonateTooltipBinding;
import app.databinding.LottieButtonsBinding;
import app.databinding.UsageChartBinding3;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.apptimize.ApptimizeFlags;
import au.com.velnelor.express.moa.donate.DonateActivity;
import au.com.velnelor.express.moa.donate.DonateFragment;
import au.com.velnelor.express.moa.donate.DonateThanksFragment;
import au.com.velnelor.express.moa.push.PushChannel;
import au.com.velnelor.express.moa.push.PushHelper;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.util.MultiServiceUtil;

import com.apptimize.Apptimize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The donate reminder: DonateDataReminder, scheduled as the For You tab schedules it, checks the
 * service's usage and, with no reminder due yet, sets the date of its next check; once the customer
 * has asked for it on the donation's thanks screen, it reminds them.
 */
@RunWith(RobolectricTestRunner.class)
public class DonateReminderJobsTest {

    @Test
    public void theReminderCheckSetsTheDateOfTheNextCheck() throws Exception {
        PrepaidJobs.signIn();
        MultiServiceUtil.switchToService(MultiServiceUtil.findServiceById("0412000001"), false);
        TestSession.await(() -> true);
        remindersOn();
        long start = System.currentTimeMillis();

        DonateDataReminder.Companion.schedulePeriodicCheck();
        TestSession.await(() -> MultiServiceUtil.getDonateCheckDate("0412000001") > start);

        // Not today: when the days left in the bill period reach the reminder range.
        assertTrue(MultiServiceUtil.getDonateCheckDate("0412000001") > start + 60_000);
    }

    @Test
    public void aCustomerWhoSetsTheReminderAfterDonatingIsReminded() throws Exception {
        PrepaidJobs.signIn();
        remindersOn();
        // the app's notifications are off on the phone: the thanks screen offers the reminder (Remind me) only then
        shadowOf(PushHelper.getNotificationManager()).setNotificationsEnabled(false);
        DonateActivity activity = Robolectric.buildActivity(DonateActivity.class,
                PrepaidJobs.intent(DonateActivity.class, DonateActivity.StartPoint.DONATION)).setup().visible().get();
        TestSession.await(() -> PrepaidJobs.fragment(activity, DonateFragment.class) != null);
        UsageChartBinding3 screen = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DonateFragment.class));
        Finger.tap(screen.button);
        Finger.tap(prompt(ShadowDialog.getLatestDialog().getWindow().getDecorView()).confirmButton);
        TestSession.await(() -> PrepaidJobs.fragment(activity, DonateThanksFragment.class) != null);

        LottieButtonsBinding thanks = PrepaidJobs.binding(PrepaidJobs.fragment(activity, DonateThanksFragment.class));
        Finger.tap(thanks.thirdButton);
        // the customer turns them on in the phone's settings (where the home's dialog for this answer takes them)
        shadowOf(PushHelper.getNotificationManager()).setNotificationsEnabled(true);

        DonateDataReminder.Companion.schedulePeriodicCheck();
        TestSession.await(() -> shadowOf(PushHelper.getNotificationManager()).getNotification(15719948) != null);
    }

    /** The data left, which the reminder weighs against its minimum, counts in gigabytes whatever its unit. */
    @Test
    public void theDataLeftCountsInGigabytes() {
        assertEquals(1024.0, app.logging.NumberFormatUtils.convertUnit("1", "tbs"), 0);
        assertEquals(1048576.0, app.logging.NumberFormatUtils.convertUnit("1", "pbs"), 0);
        assertEquals(1073741824.0, app.logging.NumberFormatUtils.convertUnit("1", "ebs"), 0);
        // also on a phone whose language writes a decimal comma
        java.util.Locale phone = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            assertEquals(1.5, app.logging.NumberFormatUtils.convertUnit("1536", "mbs"), 0);
        } finally {
            java.util.Locale.setDefault(phone);
        }
    }

    private static DonateTooltipBinding prompt(View view) {
        if (DataBindingUtil.getBinding(view) instanceof DonateTooltipBinding) {
            return DataBindingUtil.getBinding(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DonateTooltipBinding found = prompt(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The donate reminder on, its notifications allowed, its content synced, the phone online. */
    private static void remindersOn() {
        Apptimize.setFeatureFlagOn(ApptimizeFlags.DYD_REMINDER.getFeatureFlag(), true);
        PushHelper.createNotificationChannels();
        // The customer turns the donate data notifications on (the app creates them blocked).
        NotificationChannel donate = PushHelper.getNotificationManager().getNotificationChannel(PushChannel.DONATE_DATA.getId());
        donate.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        PushHelper.getNotificationManager().createNotificationChannel(donate);
        CMS.saveDownloadedValues("DYD.reminder.days.until.reminder=0\nDYD.reminder.minimum.gb.data.allowance=0\n"
                + "DYD.reminder.recurring.boolean=Y\nDYD.reminder.title.text=Donate your data\n"
                + "DYD.reminder.body.text=Share the data you won't use\n");
        Context context = RuntimeEnvironment.getApplication();
        // A phone on a working network.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // WorkManager of this test's application (not one an earlier test started)
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }
}
