package au.com.velnelor.express.moa.worker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.session.TestSession;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.apptimize.ApptimizeFlags;
import au.com.velnelor.express.moa.push.PushChannel;
import au.com.velnelor.express.moa.push.PushHelper;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.util.MultiServiceUtil;

import com.apptimize.Apptimize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The donate reminder: DonateDataReminder, scheduled as the For You tab schedules it, checks the
 * service's usage (a postpaid service here) and, with no reminder due yet, sets the date of its
 * next check.
 */
@RunWith(RobolectricTestRunner.class)
public class DonateReminderJobsTest {

    @Test
    public void theReminderCheckSetsTheDateOfTheNextCheck() throws Exception {
        PrepaidJobs.signIn();
        MultiServiceUtil.switchToService(MultiServiceUtil.findServiceById("0412000001"), false);
        TestSession.await(() -> true);
        Apptimize.setFeatureFlagOn(ApptimizeFlags.DYD_REMINDER.getFeatureFlag(), true);
        PushHelper.createNotificationChannels();
        // The customer turns the donate data notifications on (the app creates them blocked).
        NotificationChannel donate = PushHelper.getNotificationManager().getNotificationChannel(PushChannel.DONATE_DATA.getId());
        donate.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        PushHelper.getNotificationManager().createNotificationChannel(donate);
        CMS.saveDownloadedValues("DYD.reminder.days.until.reminder=0\nDYD.reminder.minimum.gb.data.allowance=1\n"
                + "DYD.reminder.recurring.boolean=Y\nDYD.reminder.title.text=Donate your data\n"
                + "DYD.reminder.body.text=Share the data you won't use\n");
        Context context = RuntimeEnvironment.getApplication();
        // A phone on a working network.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        WorkManager.initialize(context, new Configuration.Builder().build());
        long start = System.currentTimeMillis();

        DonateDataReminder.Companion.schedulePeriodicCheck();
        TestSession.await(() -> MultiServiceUtil.getDonateCheckDate("0412000001") > start);

        // Not today: when the days left in the bill period reach the reminder range.
        assertTrue(MultiServiceUtil.getDonateCheckDate("0412000001") > start + 60_000);
    }
}
