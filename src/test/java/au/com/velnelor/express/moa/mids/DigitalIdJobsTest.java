package au.com.velnelor.express.moa.mids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import app.session.TestSession;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The digital ID jobs, opened as the menu opens them (MASTERCARD_ID: no reference id, a stand-alone
 * enrolment, manage ID), against the identity SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalIdJobsTest {

    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Creating a digital ID from the menu opens on the enrolment's carousel (three pages) whose
     * last page offers to start the enrolment; starting it takes the enrolment's access tokens and
     * starts the fraud signals against the signal service (its address and site id from the app's
     * content), which issues its watermark; the introduction follows with no error.
     */
    @Test
    public void createsDigitalId() throws Exception {
        PrepaidJobs.signIn();
        com.solvolia.backend.SignalBackend signals = com.solvolia.backend.SignalBackend.start(0);
        signals.addSite("site-1");
        au.com.velnelor.express.general.util.CMS.saveDownloadedValues("mastercard.nu.detect.base.url=" + signals.url()
                + "\nmastercard.nu.detect.client.id.prod=site-1\n");
        EnrollmentActivity activity = Robolectric.buildActivity(EnrollmentActivity.class,
                PrepaidJobs.intent(EnrollmentActivity.class, null, EnrollmentAction.STANDALONE_ENROLLMENT, ReauthAction.MANAGE_ID))
                .setup().get();
        PrepaidJobs.settle();
        MastercardOnboardingFragment onboarding = PrepaidJobs.fragment(activity, MastercardOnboardingFragment.class);
        assertNotNull(onboarding);
        ViewPager2 pager = ((app.databinding.TabPagerBinding3) PrepaidJobs.binding(onboarding)).pager;
        assertEquals(3, pager.getAdapter().getItemCount());
        pager.setCurrentItem(2, false);
        PrepaidJobs.settle();
        // the pager has no size in the test window (width 0), so it is laid out here
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        Button start = button(pager, activity.getString(2131955366));
        assertNotNull(start);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // the enrolment's access tokens start the fraud signals against the signal service
        TestSession.await(() -> PrepaidJobs.fragment(activity, MastercardIntroductionFragment.class) != null
                && !signals.watermarks.get("site-1").isEmpty());
        PrepaidJobs.settle();
        assertEquals(1, signals.watermarks.get("site-1").size());
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));
        assertFalse(activity.isFinishing());
        signals.stop();
    }
}
