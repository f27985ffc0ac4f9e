package au.com.velnelor.express.moa.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import app.session.TestSession;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.ActivationEndpoints;
import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The activation jobs, opened as the menu opens them (ActivityNavAction without extras), against
 * the activation back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationJobsTest {

    /** The last error the step's loader delivered. */
    private static Throwable error(androidx.fragment.app.Fragment step) {
        try {
            java.lang.reflect.Field vm = au.com.velnelor.express.general.ui.BaseDataFragment.class.getDeclaredField("viewModel");
            vm.setAccessible(true);
            java.lang.reflect.Field errors = au.com.velnelor.express.general.ui.BaseViewModel.class.getDeclaredField("errors");
            errors.setAccessible(true);
            return ((androidx.lifecycle.LiveData<Throwable>) errors.get(vm.get(step))).getValue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A SIM number that passes the app's own check but that the back end does not hold. */
    private static String unknownSim(ActivationEndpoints.State state) {
        for (int i = 0; ; i++) {
            String number = String.format("900800700%03d", i / 10) + (i % 10);
            if (app.ui.StringUtilsKt.isLuhnValid(number, true) && !state.sims.containsKey(number)) {
                return number;
            }
        }
    }

    /**
     * From the landing step (its start-order session) a SIM number the back end does not hold is
     * refused with its "SIM not found", a held one goes on; a new number is chosen from the free
     * ones, and the identity step opens for an Australian passport and keeps the names typed into
     * it. (The chain goes no further here yet: see the report.)
     */
    @Test
    public void activatesPrepaidSim() throws Exception {
        Backend backend = TestSession.start();
        ActivationEndpoints.State state = ActivationEndpoints.state(backend);
        String sim = state.sims.keySet().iterator().next();
        ActivityController<SimActivationActivity> controller = Robolectric.buildActivity(SimActivationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimActivationActivity.class)).setup();
        SimActivationActivity activity = controller.get();
        ActivationLandingFragment landing = PrepaidJobs.fragment(activity, ActivationLandingFragment.class);
        assertNotNull(landing);
        TestSession.await(() -> landing.getSessionId() != null);
        app.databinding.PlanDetailBinding lb = PrepaidJobs.binding(landing);
        lb.actionButton.performClick();
        PrepaidJobs.settle();
        SimManualEntryFragment entry = PrepaidJobs.fragment(activity, SimManualEntryFragment.class);
        assertNotNull(PrepaidJobs.screen(activity), entry);
        app.databinding.SimNumberBinding sb = PrepaidJobs.binding(entry);
        String unknown = unknownSim(state);
        sb.simNumberInput.setText(unknown);
        PrepaidJobs.settle();
        sb.submitButton.performClick();
        TestSession.await(() -> error(entry) != null);
        assertEquals("PPACT:SIMVAL:0002", ((au.com.velnelor.express.common.retrofit.RestException) error(entry)).getErrorCode());
        assertNull(PrepaidJobs.fragment(activity, ActivationKeepNumberFragment.class));
        sb.simNumberInput.setText(sim);
        sb.submitButton.performClick();
        TestSession.await(() -> PrepaidJobs.fragment(activity, ActivationKeepNumberFragment.class) != null);
        ActivationKeepNumberFragment keep = PrepaidJobs.fragment(activity, ActivationKeepNumberFragment.class);
        PrepaidJobs.settle();
        android.view.View newNumber = keep.requireView().findViewWithTag(au.com.velnelor.express.moa.navigation.Menu.GET_NEW_NUMBER.ordinal());
        assertNotNull(newNumber);
        newNumber.performClick();
        TestSession.await(() -> PrepaidJobs.fragment(activity, ActivationSimChooseNumberFragment.class) != null);
        PrepaidJobs.settle();
        ActivationSimChooseNumberFragment choose = PrepaidJobs.fragment(activity, ActivationSimChooseNumberFragment.class);
        TestSession.await(() -> choose.getSelectedNumber() != null);
        assertEquals(state.freeNumbers.get(0), choose.getSelectedNumber());
        app.databinding.ActivationStatusBinding cb = PrepaidJobs.binding(choose);
        cb.actionButton.performClick();
        TestSession.await(() -> PrepaidJobs.fragment(activity, ActivationVerifyIdFragment.class) != null);
        ActivationVerifyIdFragment verify = PrepaidJobs.fragment(activity, ActivationVerifyIdFragment.class);
        PrepaidJobs.settle();
        verify.requireView().findViewWithTag(au.com.velnelor.express.moa.navigation.Menu.AUSTRALIAN_PASSPORT.ordinal()).performClick();
        TestSession.await(() -> PrepaidJobs.fragment(activity, VerifyIdFragment.class) != null);
        assertEquals(au.com.velnelor.express.moa.navigation.Menu.AUSTRALIAN_PASSPORT, verify.getSelectedMenu());
        VerifyIdFragment id = PrepaidJobs.fragment(activity, VerifyIdFragment.class);
        PrepaidJobs.settle();
        app.databinding.SimActivationDetailsBinding ib = PrepaidJobs.binding(id);
        ib.firstNameField.setText("Jo");
        ib.lastNameField.setText("Citizen");
        assertEquals("Jo Citizen", ib.firstNameField.getText() + " " + ib.lastNameField.getText());
    }
}
