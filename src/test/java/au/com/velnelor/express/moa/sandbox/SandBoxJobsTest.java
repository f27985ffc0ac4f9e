package au.com.velnelor.express.moa.sandbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Switching the sandbox environment: SandBoxConfigActivity lists the environments (nothing in the
 * app's code calls SandBox.openConfigActivity, so the screen is opened here as that method opens
 * it); picking one saves it, loads its property file over the base one and restarts the app from
 * its launcher intent, ending the process.
 */
@RunWith(RobolectricTestRunner.class)
public class SandBoxJobsTest {

    /** Refuses the process end the screen asks for, which would end the test's JVM. */
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void pickingAnEnvironmentSavesItAndRestartsTheApp() throws Exception {
        TestSession.start();
        SandBoxConfigActivity activity = Robolectric.buildActivity(SandBoxConfigActivity.class,
                PrepaidJobs.intent(SandBoxConfigActivity.class)).setup().visible().get();
        TestSession.await(() -> true);
        View sit1 = PrepaidJobs.withText(activity.getWindow().getDecorView(), SandBoxEnv.SIT1.name());
        while (!sit1.hasOnClickListeners()) {
            sit1 = (View) sit1.getParent();
        }

        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            Finger.tap(sit1);
            fail("the app ends its process to restart");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }

        assertEquals(SandBoxEnv.SIT1, SandBoxEnv.loadSelected());
        assertTrue(SandBoxEnv.getEnvironmentLabel().endsWith(".sit1Debug"));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(restart);
        assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
    }
}
