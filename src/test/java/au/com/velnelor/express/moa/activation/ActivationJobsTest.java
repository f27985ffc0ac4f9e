package au.com.velnelor.express.moa.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.ActivationEndpoints;
import backend.AddressEndpoints;
import backend.Backend;
import au.com.velnelor.express.gomo.portin.PortInAccountTypeFragment;
import au.com.velnelor.express.gomo.portin.PortInActivity;
import au.com.velnelor.express.gomo.portin.PortInConfirmationFragment;
import au.com.velnelor.express.gomo.portin.PortInCurrentNumberFragment;
import au.com.velnelor.express.gomo.portin.PortInEmailFragment;
import au.com.velnelor.express.gomo.portin.PortInPinFragment;
import au.com.velnelor.express.gomo.portin.PortInVerifyIdFragment;
import au.com.velnelor.express.moa.onboarding.AutoAccountActivity;
import au.com.velnelor.express.moa.onboarding.FirstOpenJobsTest;
import au.com.velnelor.express.moa.onboarding.StartJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The activation jobs, opened from the welcome screen of a new install (no one signed in), against
 * the activation back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationJobsTest {

    /** The last error the step's loader delivered. */
    private static Throwable error(androidx.fragment.app.Fragment step) {
        return (Throwable) loaded(step, "errors");
    }

    /** The step's loader's last value of that field (data, errors). */
    private static Object loaded(androidx.fragment.app.Fragment step, String name) {
        try {
            java.lang.reflect.Field vm = au.com.velnelor.express.general.ui.BaseDataFragment.class.getDeclaredField("viewModel");
            vm.setAccessible(true);
            java.lang.reflect.Field field = au.com.velnelor.express.general.ui.BaseViewModel.class.getDeclaredField(name);
            field.setAccessible(true);
            return ((androidx.lifecycle.LiveData<?>) field.get(vm.get(step))).getValue();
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
     * Opens the activation from the welcome screen of a new install (no one signed in) and takes
     * it to the keep-number step with a SIM the back end holds.
     */
    private static ActivationKeepNumberFragment toKeepNumber(SimActivationActivity[] opened, ActivationEndpoints.State state, String sim) throws Exception {
        AutoAccountActivity welcome = Robolectric.buildActivity(AutoAccountActivity.class,
                StartJobsTest.start(StartJobsTest.launcher())).setup().get();
        TestSession.await(() -> true);
        android.view.View activate = welcome.findViewById(au.com.velnelor.express.R.id.getPin);
        assertTrue(activate.isEnabled());
        Finger.tap(activate);
        Intent toActivation = FirstOpenJobsTest.started(org.robolectric.Shadows.shadowOf(welcome), SimActivationActivity.class);
        SimActivationActivity activity = Robolectric.buildActivity(SimActivationActivity.class, toActivation).setup().get();
        ActivationLandingFragment landing = PrepaidJobs.fragment(activity, ActivationLandingFragment.class);
        assertNotNull(landing);
        TestSession.await(() -> landing.getSessionId() != null);
        app.databinding.PlanDetailBinding lb = PrepaidJobs.binding(landing);
        Finger.tap(lb.actionButton);
        PrepaidJobs.settle();
        SimManualEntryFragment entry = PrepaidJobs.fragment(activity, SimManualEntryFragment.class);
        assertNotNull(PrepaidJobs.screen(activity), entry);
        app.databinding.SimNumberBinding sb = PrepaidJobs.binding(entry);
        String unknown = unknownSim(state);
        sb.simNumberInput.setText(unknown);
        PrepaidJobs.settle();
        Finger.tap(sb.submitButton);
        TestSession.await(() -> error(entry) != null);
        assertEquals("PPACT:SIMVAL:0002", ((au.com.velnelor.express.common.retrofit.RestException) error(entry)).getErrorCode());
        // the refusal's message, from the app's content, shows
        String notFound = "We couldn't find that SIM number.";
        TestSession.await(() -> PrepaidJobs.screen(activity).contains(notFound));
        assertTrue(Finger.read(activity.findViewById(com.google.android.material.R.id.snackbar_text)).contains(notFound));
        assertNull(PrepaidJobs.fragment(activity, ActivationKeepNumberFragment.class));
        sb.simNumberInput.setText(sim);
        Finger.tap(sb.submitButton);
        TestSession.await(() -> PrepaidJobs.fragment(activity, ActivationKeepNumberFragment.class) != null);
        opened[0] = activity;
        PrepaidJobs.settle();
        return PrepaidJobs.fragment(activity, ActivationKeepNumberFragment.class);
    }

    /**
     * From the landing step (its start-order session) a SIM number the back end does not hold is
     * refused with its "SIM not found", a held one goes on; a new number is chosen from the free
     * ones; the identity step for an Australian passport takes the details and an address picked
     * from the back end's look-up, and the email step leads to the plan step, whose catalogue the
     * back end serves; choosing a plan leads to the card payment of its price. The card paid and
     * the terms agreed, the back end records the order of the SIM, number, plan and reservation,
     * and the number becomes a prepaid service of the new customer; the confirmation shows the
     * order and done ends the activation.
     */
    @Test
    public void activatesPrepaidSim() throws Exception {
        Backend backend = StartJobsTest.newInstall();
        ActivationEndpoints.State state = ActivationEndpoints.state(backend);
        String sim = state.sims.keySet().iterator().next();
        SimActivationActivity[] opened = new SimActivationActivity[1];
        ActivationKeepNumberFragment keep = toKeepNumber(opened, state, sim);
        SimActivationActivity activity = opened[0];
        android.view.View newNumber = keep.requireView().findViewWithTag(au.com.velnelor.express.moa.navigation.Menu.GET_NEW_NUMBER.ordinal());
        assertNotNull(newNumber);
        Finger.tap(newNumber);
        TestSession.await(() -> PrepaidJobs.fragment(activity, ActivationSimChooseNumberFragment.class) != null);
        PrepaidJobs.settle();
        ActivationSimChooseNumberFragment choose = PrepaidJobs.fragment(activity, ActivationSimChooseNumberFragment.class);
        TestSession.await(() -> choose.getSelectedNumber() != null);
        String number = state.freeNumbers.get(0);
        assertEquals(number, choose.getSelectedNumber());
        // the picker's own button shows only with the new picker's flag on (off here); the chosen number's bar below offers Continue
        Finger.tap(choose.getDialogBinding().actionButton);
        TestSession.await(() -> PrepaidJobs.fragment(activity, ActivationVerifyIdFragment.class) != null);
        ActivationVerifyIdFragment verify = PrepaidJobs.fragment(activity, ActivationVerifyIdFragment.class);
        PrepaidJobs.settle();
        Finger.tap(verify.requireView().findViewWithTag(au.com.velnelor.express.moa.navigation.Menu.AUSTRALIAN_PASSPORT.ordinal()));
        TestSession.await(() -> PrepaidJobs.fragment(activity, VerifyIdFragment.class) != null);
        assertEquals(au.com.velnelor.express.moa.navigation.Menu.AUSTRALIAN_PASSPORT, verify.getSelectedMenu());
        VerifyIdFragment id = PrepaidJobs.fragment(activity, VerifyIdFragment.class);
        PrepaidJobs.settle();
        app.databinding.SimActivationDetailsBinding ib = PrepaidJobs.binding(id);
        AddressEndpoints.addAddress(backend, "12", "Example", "St", "Carlton", "VIC", 3053, -37.8, 144.97);
        ib.salutationField.setText("Mr");
        ib.firstNameField.setText("Jo");
        ib.lastNameField.setText("Citizen");
        ib.dateOfBirthField.setText("01/02/1990");
        ib.verifyIdField.setText("PA1234567");
        ib.addressField.requestFocus();
        ib.addressField.setText("12 Example");
        TestSession.await(() -> ib.addressField.getAdapter().getCount() > 0);
        ib.addressField.showDropDown();
        java.lang.reflect.Field popup = android.widget.AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        android.widget.ListView list = ((android.widget.ListPopupWindow) popup.get(ib.addressField)).getListView();
        TestSession.await(() -> list.getChildCount() > 0);
        Finger.tap(list.getChildAt(0));
        PrepaidJobs.settle();
        assertTrue(id.isValid());
        Finger.tap(ib.submitButton);
        TestSession.await(() -> PrepaidJobs.fragment(activity, ActivationEmailFragment.class) != null);
        assertEquals("GAVIC1", id.getIdCheckRequest().getAddressId());
        ActivationEmailFragment emailStep = PrepaidJobs.fragment(activity, ActivationEmailFragment.class);
        PrepaidJobs.settle();
        app.databinding.EmailFormBinding eb = PrepaidJobs.binding(emailStep);
        eb.primaryEmail.setText("jo.new@example.com");
        eb.secondaryEmail.setText("jo.new@example.com");
        PrepaidJobs.settle();
        Finger.tap(eb.submitButton);
        TestSession.await(() -> PrepaidJobs.fragment(activity, PlanSelectionFragment.class) != null);
        PlanSelectionFragment planStep = PrepaidJobs.fragment(activity, PlanSelectionFragment.class);
        TestSession.await(() -> loaded(planStep, "data") != null || error(planStep) != null);
        PrepaidJobs.settle();
        app.databinding.SingleTabBinding2 pb = PrepaidJobs.binding(planStep);
        assertEquals(state.plans.size(), pb.tabGroup.getTabCount());
        // the first plan, shown first, is chosen by a tap on its page (its content, which fills the page)
        android.view.View page = pb.tabGroup.getCurrentFragment().requireView();
        assertTrue(page.isShown());
        Finger.tap(((android.view.ViewGroup) page).getChildAt(0));
        TestSession.await(() -> PrepaidJobs.fragment(activity, ActivationCardPurchaseFragment.class) != null);
        assertEquals("PP30", planStep.getSelectedPlan().getIdentifier());
        PrepaidJobs.settle();
        app.databinding.SimCardBinding pay = PrepaidJobs.binding(PrepaidJobs.fragment(activity, ActivationCardPurchaseFragment.class));
        assertEquals("$30", Finger.read(pay.planPriceText));
        java.util.List<au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText> card = pay.cardDetails.getFields();
        card.get(0).setText("4111111111111111");
        card.get(1).setText("12/30");
        card.get(2).setText("123");
        PrepaidJobs.settle();
        Finger.tap(pay.actionButton);
        TestSession.await(() -> PrepaidJobs.fragment(activity, ActivationTermsConditionsFragment.class) != null);
        PrepaidJobs.settle();
        ActivationTermsConditionsFragment terms = PrepaidJobs.fragment(activity, ActivationTermsConditionsFragment.class);
        java.lang.reflect.Field agree = ActivationTermsConditionsFragment.class.getDeclaredField("continueBinding");
        agree.setAccessible(true);
        Finger.tap(((app.databinding.LabeledButtonBinding) agree.get(terms)).button);
        TestSession.await(() -> PrepaidJobs.fragment(activity, SimActivationConfirmationFragment.class) != null);
        PrepaidJobs.settle();
        assertEquals(1, state.orders.size());
        java.util.Map<String, Object> order = state.orders.values().iterator().next();
        assertEquals(terms.getOmsOrderId(), order.get("omsOrderId"));
        assertEquals(sim, order.get("simNumber"));
        assertEquals(number, order.get("msn"));
        assertEquals("PP30", order.get("planCode"));
        assertEquals(30.0, ((Number) order.get("amount")).doubleValue(), 0.001);
        assertTrue(state.sessions.values().stream().anyMatch(x -> "SUBMITTED".equals(x.get("orderStatus"))
                && order.get("reservationId").equals(x.get("reservationId"))));
        assertEquals(number, state.sims.get(sim).activatedOn);
        backend.Store.Service service = backend.store().services.get(number);
        assertTrue(service.isPrepaid());
        assertEquals("30 day plan", service.planDescription);
        backend.Store.Contact holder = backend.store().contactOf(number);
        assertEquals("Jo", holder.firstName);
        assertEquals("Citizen", holder.lastName);
        assertTrue(PrepaidJobs.screen(activity), PrepaidJobs.screen(activity).contains(terms.getOmsOrderId()));
        app.databinding.BaseActivationBinding done = PrepaidJobs.binding(PrepaidJobs.fragment(activity, SimActivationConfirmationFragment.class));
        assertEquals(activity.getString(R.string.done), Finger.read(done.buttonDone));
        Finger.tap(done.buttonDone);
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    /** The port-in order as the back end keeps it (its code, whether verified, the order submitted). */
    private static java.util.Map<String, Object> portInOrder(Backend backend, String orderId) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + backend.getPort() + "/stand-in/portin/" + orderId).openConnection();
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (java.io.InputStream in = c.getInputStream()) {
                return new com.google.gson.Gson().fromJson(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8),
                        new com.google.gson.reflect.TypeToken<java.util.Map<String, Object>>() { }.getType());
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Keeping a number of another carrier opens the port-in (request 420) with the SIM and the
     * start-order session: the number is verified by the code the back end texts to it, and the
     * order with the identity check is submitted in the activation's session; its confirmation
     * ends the port-in and the activation.
     */
    @Test
    public void keepsNumber() throws Exception {
        Backend backend = StartJobsTest.newInstall();
        ActivationEndpoints.State state = ActivationEndpoints.state(backend);
        String sim = state.sims.keySet().iterator().next();
        SimActivationActivity[] opened = new SimActivationActivity[1];
        ActivationKeepNumberFragment keep = toKeepNumber(opened, state, sim);
        Finger.tap(keep.requireView().findViewWithTag(au.com.velnelor.express.moa.navigation.Menu.KEEP_MY_NUMBER.ordinal()));
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(opened[0]);
        org.robolectric.shadows.ShadowActivity.IntentForResult toPortIn = shadow.getNextStartedActivityForResult();
        assertEquals(420, toPortIn.requestCode);
        PortInActivity portIn = Robolectric.buildActivity(PortInActivity.class, toPortIn.intent).setup().get();
        TestSession.await(() -> PrepaidJobs.fragment(portIn, PortInCurrentNumberFragment.class) != null);
        app.databinding.PhoneInputBinding3 number = PrepaidJobs.binding(PrepaidJobs.fragment(portIn, PortInCurrentNumberFragment.class));
        number.phoneInput.setText("0499000111");
        PrepaidJobs.settle();
        Finger.tap(number.nextButton);

        // the code the back end texted to the number
        String orderId = "0499000111-P1";
        TestSession.await(() -> PrepaidJobs.fragment(portIn, PortInPinFragment.class) != null && portInOrder(backend, orderId) != null);
        PrepaidJobs.settle();
        app.databinding.NumberPinBinding pin = PrepaidJobs.binding(PrepaidJobs.fragment(portIn, PortInPinFragment.class));
        pin.pinLayout.setPin((String) portInOrder(backend, orderId).get("otp"));

        // a prepaid number: the email step, then the identity check by an international passport
        TestSession.await(() -> PrepaidJobs.fragment(portIn, PortInAccountTypeFragment.class) != null);
        PrepaidJobs.settle();
        Finger.tap(PrepaidJobs.fragment(portIn, PortInAccountTypeFragment.class).requireView()
                .findViewWithTag(au.com.velnelor.express.moa.navigation.Menu.PREPAID.ordinal()));
        TestSession.await(() -> PrepaidJobs.fragment(portIn, PortInEmailFragment.class) != null);
        PrepaidJobs.settle();
        app.databinding.EmailFormBinding2 email = PrepaidJobs.binding(PrepaidJobs.fragment(portIn, PortInEmailFragment.class));
        email.emailField.setText("jo.port@example.com");
        email.confirmEmailField.setText("jo.port@example.com");
        PrepaidJobs.settle();
        assertEquals(portIn.getString(R.string.word_continue), Finger.read(email.submitButton));
        Finger.tap(email.submitButton);
        TestSession.await(() -> PrepaidJobs.fragment(portIn, ActivationVerifyIdFragment.class) != null);
        PrepaidJobs.settle();
        // a driver's licence asks first for the state that issued it; back, a passport is chosen
        Finger.tap(PrepaidJobs.fragment(portIn, ActivationVerifyIdFragment.class).requireView()
                .findViewWithTag(au.com.velnelor.express.moa.navigation.Menu.DRIVERS_LICENCE.ordinal()));
        // the states come from the back end
        TestSession.await(() -> PrepaidJobs.fragment(portIn, DriversLicenceStateSelectionFragment.class) != null
                && PrepaidJobs.fragment(portIn, DriversLicenceStateSelectionFragment.class).getView() != null
                && PrepaidJobs.fragment(portIn, DriversLicenceStateSelectionFragment.class).requireView()
                .findViewWithTag(au.com.velnelor.express.moa.navigation.Menu.DRIVERS_LICENCE_VIC_ACTIVATION.ordinal()) != null);
        PrepaidJobs.settle();
        assertTrue(PrepaidJobs.fragment(portIn, DriversLicenceStateSelectionFragment.class).requireView()
                .findViewWithTag(au.com.velnelor.express.moa.navigation.Menu.DRIVERS_LICENCE_VIC_ACTIVATION.ordinal()).isShown());
        portIn.onBackPressed();
        TestSession.await(() -> PrepaidJobs.fragment(portIn, ActivationVerifyIdFragment.class) != null
                && PrepaidJobs.fragment(portIn, ActivationVerifyIdFragment.class).getView() != null);
        PrepaidJobs.settle();
        Finger.tap(PrepaidJobs.fragment(portIn, ActivationVerifyIdFragment.class).requireView()
                .findViewWithTag(au.com.velnelor.express.moa.navigation.Menu.INTERNATIONAL_PASSPORT.ordinal()));
        TestSession.await(() -> PrepaidJobs.fragment(portIn, PortInVerifyIdFragment.class) != null);
        PrepaidJobs.settle();
        app.databinding.SimActivationDetailsBinding id = PrepaidJobs.binding(PrepaidJobs.fragment(portIn, PortInVerifyIdFragment.class));
        // the step asks for the chosen document and the country that issued it
        assertEquals(portIn.getString(R.string.activation_field_id_check_hint, portIn.getString(R.string.id_type_passport_international)),
                Finger.read(id.phoneLabel));
        assertTrue(id.countryCodeField.isShown());
        AddressEndpoints.addAddress(backend, "12", "Example", "St", "Carlton", "VIC", 3053, -37.8, 144.97);
        id.salutationField.setText("Mr");
        id.firstNameField.setText("Jo");
        id.lastNameField.setText("Citizen");
        id.dateOfBirthField.setText("01/02/1990");
        id.verifyIdField.setText("PA1234567");
        // the customer types by touch: a cleared focus is not handed on to the first field (as on a
        // phone in touch mode), so the chosen address keeps its id
        java.lang.reflect.Method touchMode = Class.forName("android.view.ViewRootImpl").getDeclaredMethod("ensureTouchMode", boolean.class);
        touchMode.setAccessible(true);
        touchMode.invoke(id.addressField.getRootView().getParent(), true);
        pickFirstSuggestion(id.countryCodeField, "New Zealand");
        pickFirstSuggestion(id.addressField, "12 Example");
        Finger.tap(id.submitButton);

        // the back end keeps the verified order in the activation's session; its confirmation ends both
        TestSession.await(() -> PrepaidJobs.fragment(portIn, PortInConfirmationFragment.class) != null);
        java.util.Map<String, Object> order = portInOrder(backend, orderId);
        assertEquals(Boolean.TRUE, order.get("verified"));
        java.util.Map<?, ?> submitted = (java.util.Map<?, ?>) order.get("order");
        assertEquals("jo.port@example.com", submitted.get("email"));
        assertEquals(sim, submitted.get("simNumber"));
        assertEquals("PA1234567", ((java.util.Map<?, ?>) submitted.get("passport")).get("number"));
        assertEquals("NZL", ((java.util.Map<?, ?>) submitted.get("passport")).get("countryOfIssue"));
        assertEquals("12 Example St, Carlton VIC 3053", ((java.util.Map<?, ?>) submitted.get("personalDetails")).get("address"));
        PrepaidJobs.settle();
        app.databinding.InfoImageBinding done = PrepaidJobs.binding(PrepaidJobs.fragment(portIn, PortInConfirmationFragment.class));
        assertTrue(PrepaidJobs.screen(portIn).contains(portIn.getString(R.string.port_in_confirmation_caption)));
        assertTrue(done.label.isShown());
        assertEquals(portIn.getString(R.string.done), Finger.read(done.label));
        Finger.tap(done.label);
        assertTrue(portIn.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(portIn).getResultCode());
        shadow.receiveResult(toPortIn.intent, android.app.Activity.RESULT_OK, new Intent());
        assertTrue(opened[0].isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadow.getResultCode());
    }

    /** Types into a suggesting field as the customer does (it takes the focus) and picks its first suggestion. */
    private static void pickFirstSuggestion(android.widget.AutoCompleteTextView field, String typed) throws Exception {
        field.requestFocus();
        field.setText(typed);
        TestSession.await(() -> field.getAdapter().getCount() > 0);
        field.showDropDown();
        java.lang.reflect.Field popup = android.widget.AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        android.widget.ListView suggestions = ((android.widget.ListPopupWindow) popup.get(field)).getListView();
        TestSession.await(() -> suggestions.getChildCount() > 0);
        Finger.tap(suggestions.getChildAt(0));
        PrepaidJobs.settle();
    }

    /** The eSIM information opens on the help step, whose footer takes the customer to the eSIM help page. */
    @Test
    public void showsEsimInfo() throws Exception {
        PrepaidJobs.signIn();
        ActivationEsimInfoActivity activity = Robolectric.buildActivity(ActivationEsimInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivationEsimInfoActivity.class)).setup().get();
        PrepaidJobs.settle();
        ContactHelpFragment help = PrepaidJobs.fragment(activity, ContactHelpFragment.class);
        assertNotNull(PrepaidJobs.screen(activity), help);
        app.databinding.TripleTextBinding hb = PrepaidJobs.binding(help);
        Finger.tap(hb.footerText);
        Intent open = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.esim_help_url), open.getDataString());
    }
}
