package au.com.velnelor.express.common.auth.worker;

import static org.junit.Assert.assertEquals;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import au.com.velnelor.express.moa.recharge.PrepaidJobs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The token's expiry: WorkManager, started by the manifest's startup provider as on a phone,
 * holds the TokenExpiry work that a sign-in schedules ahead of the refresh token's expiry.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryJobsTest {

    @Test
    public void signingInSchedulesTheTokensExpiry() throws Exception {
        // the app's start on a phone (Robolectric creates no provider of the manifest by itself)
        Robolectric.setupContentProvider(InitializationProvider.class);
        PrepaidJobs.signIn();

        List<WorkInfo.State> states = new ArrayList<>();
        for (WorkInfo work : WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag("EXPIRY_TOKEN").get()) {
            states.add(work.getState());
        }
        // each stored refresh token replaces the scheduled expiry: one is left waiting
        assertEquals(1, states.stream().filter(WorkInfo.State.ENQUEUED::equals).count());
    }
}
