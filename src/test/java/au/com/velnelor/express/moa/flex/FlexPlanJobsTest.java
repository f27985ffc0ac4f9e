package au.com.velnelor.express.moa.flex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.databinding.CardDetailsBindingBase;
import app.databinding.HeaderButtonBinding;
import app.databinding.RechargeCardBinding;
import app.databinding.SingleTabBinding2;
import app.databinding.StatusCardBinding;
import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.activation.ActivationPlanFragment;
import au.com.velnelor.express.moa.activation.PlanSelectionFragment;
import au.com.velnelor.express.moa.flex.manage.FlexCardUpdateFragment;
import au.com.velnelor.express.moa.flex.manage.FlexConfirmDetailsFragment;
import au.com.velnelor.express.moa.flex.manage.FlexPlanManagementActivity;
import au.com.velnelor.express.moa.flex.manage.FlexTermsConditionsFragment;
import au.com.velnelor.express.moa.flex.plan.FlexPlanDetailActiveFragment;
import au.com.velnelor.express.moa.flex.plan.FlexPlanDetailFragment;
import au.com.velnelor.express.moa.flex.plan.FlexPlanFragment;
import au.com.velnelor.express.moa.usage.UsageManager;
import au.com.velnelor.portal.express.mobileapi.model.common.UnbilledUsage;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.main.MainNavFragment;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import au.com.velnelor.express.moa.recharge.creditcard.PaymentReceiptFragment;
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText;
import backend.Backend;
import backend.BillingEndpoints;
import backend.RechargeEndpoints;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The flex plan jobs of a prepaid customer, from the prepaid home's plan tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlexPlanJobsTest {

    private static Button button(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the home's bottom navigation item of the plan tab (R.id.extras), as a customer does. */
    private static void tapPlanTab(LandingActivity home) {
        PrepaidJobs.settle();
        Finger.tap(PrepaidJobs.fragment(home, MainNavFragment.class).getBottomNav().findViewById(R.id.extras));
    }

    /** Shows the plan of the given tab and taps its page, as the plan step offers it. */
    private static void choosePlan(FlexPlanManagementActivity activity, int tab) throws Exception {
        TestSession.await(() -> {
            PlanSelectionFragment step = PrepaidJobs.fragment(activity, PlanSelectionFragment.class);
            return step != null && step.getView() != null && PrepaidJobs.screen(step.requireView()).contains("45 days");
        });
        PlanSelectionFragment step = PrepaidJobs.fragment(activity, PlanSelectionFragment.class);
        SingleTabBinding2 plans = PrepaidJobs.binding(step);
        com.google.android.material.tabs.TabLayout tabs = PrepaidJobs.find(plans.tabGroup, com.google.android.material.tabs.TabLayout.class);
        String days = tab == 0 ? "30 days" : "45 days";
        View page = null;
        // the customer taps the tabs until the plan's page shows (the pager scrolls to a tab's page as the screen draws its frames)
        for (int i = 0; i < tabs.getTabCount() && page == null; i++) {
            Finger.tap(tabs.getTabAt(i).view);
            PrepaidJobs.settle();
            Finger.watch(activity.getWindow().getDecorView());
            for (Fragment f : step.getChildFragmentManager().getFragments()) {
                int[] at = new int[2];
                if (f instanceof ActivationPlanFragment && f.getView() != null && days.equals(((ActivationPlanFragment) f).getPlan().getValidFor())) {
                    f.getView().getLocationInWindow(at);
                    if (at[0] >= 0 && at[0] < f.getView().getRootView().getWidth()) {
                        page = f.getView();
                    }
                }
            }
        }
        assertTrue(page != null && page.isShown());
        Finger.tap(((ViewGroup) page).getChildAt(0));
    }

    @Test
    public void theFlexPlanIsChangedFromThePlanTab() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        BillingEndpoints.of(backend).setCardPaymentsApproved(true);
        // the app content (as the CMS sync stores it): the partition of a plan's data
        CMS.saveDownloadedValues("usage.partition.id.data=3\n");
        RechargeEndpoints.Prepaid account = RechargeEndpoints.of(backend.store()).account(PrepaidJobs.PREPAID);
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup();
        ActivityController<FlexPlanManagementActivity> manage = null;
        try {
            LandingActivity home = landing.get();
            TestSession.await(() -> PrepaidJobs.fragment(home, MainNavFragment.class) != null);
            tapPlanTab(home);
            // no plan renews by itself yet: the status tab offers to renew it
            TestSession.await(() -> PrepaidJobs.fragment(home, FlexPlanDetailFragment.class) != null);
            PrepaidJobs.settle();
            StatusCardBinding status = PrepaidJobs.binding(PrepaidJobs.fragment(home, FlexPlanDetailFragment.class));
            Finger.tap(status.actionButton);
            Intent next = Shadows.shadowOf(home).getNextStartedActivity();
            manage = Robolectric.buildActivity(FlexPlanManagementActivity.class, next).setup();
            FlexPlanManagementActivity activity = manage.get();

            // the catalogue's plans, one a tab: the second is chosen (a tap on its page), looked at,
            // and left for the first
            choosePlan(activity, 1);
            TestSession.await(() -> PrepaidJobs.fragment(activity, FlexConfirmDetailsFragment.class) != null);
            PrepaidJobs.settle();
            activity.onBackPressed();
            // the plans come back as the screen draws its frames
            Finger.watch(activity.getWindow().getDecorView());
            choosePlan(activity, 0);
            TestSession.await(() -> {
                Fragment shown = PrepaidJobs.fragment(activity, FlexConfirmDetailsFragment.class);
                return shown != null && shown.getView() != null && PrepaidJobs.screen(shown.requireView()).contains("30");
            });
            PrepaidJobs.settle();
            HeaderButtonBinding confirm = PrepaidJobs.binding(PrepaidJobs.fragment(activity, FlexConfirmDetailsFragment.class));
            Finger.tap(confirm.confirmButton);

            // no card is kept yet: one is given
            TestSession.await(() -> PrepaidJobs.fragment(activity, FlexCardUpdateFragment.class) != null);
            PrepaidJobs.settle();
            CardDetailsBindingBase card = PrepaidJobs.binding(PrepaidJobs.fragment(activity, FlexCardUpdateFragment.class));
            List<ValidatedEditText> fields = card.cardDetailsView.getFields();
            fields.get(0).setText("4111111111111111");
            fields.get(1).setText("12/30");
            fields.get(2).setText("123");
            PrepaidJobs.settle();
            Finger.tap(card.button);

            // the terms are confirmed once the card is set up
            TestSession.await(() -> {
                Fragment terms = PrepaidJobs.fragment(activity, FlexTermsConditionsFragment.class);
                Button button = terms == null ? null : button(terms.requireView().findViewById(R.id.bottom_container));
                return button != null && button.isEnabled();
            });
            Finger.tap(button(PrepaidJobs.fragment(activity, FlexTermsConditionsFragment.class).requireView().findViewById(R.id.bottom_container)));
            TestSession.await(() -> PrepaidJobs.fragment(activity, PaymentReceiptFragment.class) != null);
            PrepaidJobs.settle();
            // the receipt offers no button of its own to close it (its primary button is hidden when no
            // texts are given): the customer goes back
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            assertEquals("PP30-VCT", account.autoRecharge.get("nextRechargeUVT"));
            assertEquals("30.0", account.autoRecharge.get("nextRechargeAmount"));

            // the plan tab shows the plan now in force as the back end answers it: the 30-day
            // plan's data (20GB), not the card's generic error
            TestSession.await(() -> {
                Fragment plan = PrepaidJobs.fragment(home, FlexPlanDetailActiveFragment.class);
                return plan != null && plan.getView() != null && PrepaidJobs.screen(plan.requireView()).contains("20GB");
            });
            // and it shows within the tab (the tab's pager and its parents are as high as its page)
            PrepaidJobs.settle();
            assertEquals("20GB", Finger.read((android.widget.TextView) PrepaidJobs.withText(
                    PrepaidJobs.fragment(home, FlexPlanDetailActiveFragment.class).requireView(), "20GB")));
            // the plan in force is changed or cancelled from buttons that say so; cancelling asks first
            RechargeCardBinding active = PrepaidJobs.binding(PrepaidJobs.fragment(home, FlexPlanDetailActiveFragment.class));
            assertEquals(home.getString(R.string.change_plan), Finger.read(active.addCardButton));
            assertEquals(home.getString(R.string.cancel_plan), Finger.read(active.payButton));
            Finger.tap(active.payButton);
            android.app.AlertDialog cancelling = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(cancelling.isShowing());
            Finger.tap(cancelling.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
            TestSession.await(() -> "CANCELLED".equals(account.autoRecharge.get("autoRechargeStatus")));
            // the plan's management then opens on the cancellation's success
            TestSession.await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
            manage.pause().stop().destroy();
            manage = null;
            manage = Robolectric.buildActivity(FlexPlanManagementActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup();
            FlexPlanManagementActivity cancelled = manage.get();
            TestSession.await(() -> PrepaidJobs.fragment(cancelled, ResultFragment.class) != null
                    && PrepaidJobs.fragment(cancelled, ResultFragment.class).getView() != null);
            PrepaidJobs.settle();
            assertTrue(PrepaidJobs.screen(PrepaidJobs.fragment(cancelled, ResultFragment.class).requireView())
                    .contains(cancelled.getString(2131954404)));
            // the success says until when the cancelled plan stays active: its next renewal's date
            String ends = new java.text.SimpleDateFormat("dd/MM/yyyy").format(
                    new java.text.SimpleDateFormat("yyyy/MM/dd").parse(String.valueOf(account.autoRecharge.get("nextRechargeDate"))));
            assertTrue(PrepaidJobs.screen(PrepaidJobs.fragment(cancelled, ResultFragment.class).requireView()),
                    PrepaidJobs.screen(PrepaidJobs.fragment(cancelled, ResultFragment.class).requireView()).contains(ends));
        } finally {
            BillingEndpoints.of(backend).setCardPaymentsApproved(false);
            account.autoRecharge = null;
            if (manage != null) {
                manage.pause().stop().destroy();
            }
            landing.pause().stop().destroy();
        }
    }

    /**
     * With the prepaid plan tab open, the customer picks the postpaid service (as the service list
     * does): the postpaid service's usage reaches the still open plan tab, which must not take it
     * for a prepaid balance; the home goes on to the postpaid service. (Named to run after the
     * plan change: the usage stream is the process's.)
     */
    @Test
    public void aPostpaidServiceChosenWithThePlanTabOpen() throws Exception {
        PrepaidJobs.signIn();
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup();
        try {
            LandingActivity home = landing.get();
            TestSession.await(() -> PrepaidJobs.fragment(home, MainNavFragment.class) != null);
            tapPlanTab(home);
            TestSession.await(() -> PrepaidJobs.fragment(home, FlexPlanFragment.class) != null);
            PrepaidJobs.settle();

            MultiServiceUtil.switchToService(MultiServiceUtil.findServiceById("0412000001"), false);
            TestSession.await(() -> "0412000001".equals(Service.getServiceId()));
            java.util.concurrent.atomic.AtomicReference<Object> usage = new java.util.concurrent.atomic.AtomicReference<>();
            UsageManager.INSTANCE.observeUsage(home, usage::set, null);
            TestSession.await(() -> usage.get() instanceof UnbilledUsage);
            PrepaidJobs.settle();
            assertFalse(home.isFinishing());
        } finally {
            landing.pause().stop().destroy();
        }
    }
}
