package au.com.velnelor.express.gomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import app.auth.AuthConfig;
import app.databinding.EmailFormBinding2;
import app.databinding.NumberPinBinding;
import app.databinding.PhoneInputBinding3;
import app.databinding.SimActivationDetailsBinding;
import app.session.AppSession;
import app.session.TestSession;
import au.com.velnelor.express.gomo.marketing.MarketingPreferenceActivity;
import au.com.velnelor.express.gomo.marketing.MarketingPreferenceFragment;
import au.com.velnelor.express.gomo.portin.PortInAccountTypeFragment;
import au.com.velnelor.express.gomo.portin.PortInActivity;
import au.com.velnelor.express.gomo.portin.PortInCurrentNumberFragment;
import au.com.velnelor.express.gomo.portin.PortInEmailFragment;
import au.com.velnelor.express.gomo.portin.PortInPinFragment;
import au.com.velnelor.express.gomo.portin.PortInVerifyIdFragment;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.activation.ActivationVerifyIdFragment;
import au.com.velnelor.express.moa.geofence.GeofenceOfferJobsTest;
import au.com.velnelor.express.moa.navigation.Menu;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;
import backend.AddressEndpoints;
import backend.Backend;
import backend.GomoEndpoints;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The second brand: MyGomoApp starts with its own session set-up; its marketing preferences
 * (MarketingPreferenceActivity) switch email marketing off at the back end; a port-in
 * (PortInActivity, opened as activation's keep-a-number opens it through PortInNavigator) verifies
 * the number by the code texted to it and submits the order with the identity check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyGomoApp.class)
public class GomoJobsTest {

    @Test
    public void theSecondBrandStartsWithItsOwnSessionSetUp() throws Exception {
        assertTrue(AppSession.getConfigProvider() instanceof AuthConfig);
    }

    @Test
    public void switchingEmailMarketingOffIsKeptByTheBackEnd() throws Exception {
        Backend backend = GeofenceOfferJobsTest.signInWithPin(PrepaidJobs.PREPAID);
        ActivityController<MarketingPreferenceActivity> prefs =
                Robolectric.buildActivity(MarketingPreferenceActivity.class, PrepaidJobs.intent(MarketingPreferenceActivity.class)).setup();
        TestSession.await(() -> PrepaidJobs.fragment(prefs.get(), MarketingPreferenceFragment.class) != null);
        MarketingPreferenceFragment screen = PrepaidJobs.fragment(prefs.get(), MarketingPreferenceFragment.class);
        CompoundButton email = PrepaidJobs.find(screen.requireView().findViewById(R.id.email_toggle_container), CompoundButton.class);
        TestSession.await(() -> email.getVisibility() == View.VISIBLE && email.isChecked());

        email.performClick();

        TestSession.await(() -> Boolean.FALSE.equals(GomoEndpoints.preferences(backend).get(PrepaidJobs.PREPAID).get("isEmailEnabled")));
        assertEquals(Boolean.TRUE, GomoEndpoints.preferences(backend).get(PrepaidJobs.PREPAID).get("isSmsEnabled"));
        prefs.pause().stop().destroy();
    }

    /** The port-in order as the back end keeps it (its code, whether verified, the order submitted). */
    private static Map<String, Object> order(Backend backend, String orderId) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.getPort() + "/stand-in/portin/" + orderId).openConnection();
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPortInVerifiesTheNumberByItsCodeAndSubmitsTheOrder() throws Exception {
        Backend backend = PrepaidJobs.signIn();
        // as PortInNavigator opens it from activation's keep-a-number: the SIM, the order session, not an eSIM
        ActivityController<PortInActivity> portIn = Robolectric.buildActivity(PortInActivity.class,
                PrepaidJobs.intent(PortInActivity.class, "8961000000000000001", "session-1", false)).setup();
        TestSession.await(() -> PrepaidJobs.fragment(portIn.get(), PortInCurrentNumberFragment.class) != null);
        PhoneInputBinding3 number = PrepaidJobs.binding(PrepaidJobs.fragment(portIn.get(), PortInCurrentNumberFragment.class));
        number.phoneInput.setText(PrepaidJobs.PREPAID);
        PrepaidJobs.settle();
        number.nextButton.performClick();

        // the code the back end texted to the number
        TestSession.await(() -> PrepaidJobs.fragment(portIn.get(), PortInPinFragment.class) != null);
        String orderId = PrepaidJobs.PREPAID + "-P1";
        TestSession.await(() -> order(backend, orderId) != null);
        PrepaidJobs.settle();
        NumberPinBinding pin = PrepaidJobs.binding(PrepaidJobs.fragment(portIn.get(), PortInPinFragment.class));
        pin.pinLayout.setPin((String) order(backend, orderId).get("otp"));

        // a prepaid number: the email step, then the identity check by an Australian passport
        TestSession.await(() -> PrepaidJobs.fragment(portIn.get(), PortInAccountTypeFragment.class) != null);
        PrepaidJobs.settle();
        PrepaidJobs.fragment(portIn.get(), PortInAccountTypeFragment.class).requireView().findViewWithTag(Menu.PREPAID.ordinal()).performClick();
        TestSession.await(() -> PrepaidJobs.fragment(portIn.get(), PortInEmailFragment.class) != null);
        PrepaidJobs.settle();
        EmailFormBinding2 email = PrepaidJobs.binding(PrepaidJobs.fragment(portIn.get(), PortInEmailFragment.class));
        email.emailField.setText("jo.port@example.com");
        email.confirmEmailField.setText("jo.port@example.com");
        PrepaidJobs.settle();
        email.submitButton.performClick();
        TestSession.await(() -> PrepaidJobs.fragment(portIn.get(), ActivationVerifyIdFragment.class) != null);
        PrepaidJobs.settle();
        PrepaidJobs.fragment(portIn.get(), ActivationVerifyIdFragment.class).requireView().findViewWithTag(Menu.AUSTRALIAN_PASSPORT.ordinal()).performClick();
        TestSession.await(() -> PrepaidJobs.fragment(portIn.get(), PortInVerifyIdFragment.class) != null);
        PrepaidJobs.settle();
        SimActivationDetailsBinding id = PrepaidJobs.binding(PrepaidJobs.fragment(portIn.get(), PortInVerifyIdFragment.class));
        AddressEndpoints.addAddress(backend, "12", "Example", "St", "Carlton", "VIC", 3053, -37.8, 144.97);
        id.salutationField.setText("Mr");
        id.firstNameField.setText("Jo");
        id.lastNameField.setText("Citizen");
        id.dateOfBirthField.setText("01/02/1990");
        id.verifyIdField.setText("PA1234567");
        // the customer types by touch: a cleared focus is not handed on to the first field (as on a
        // phone in touch mode), so the chosen address keeps its id
        Method touchMode = Class.forName("android.view.ViewRootImpl").getDeclaredMethod("ensureTouchMode", boolean.class);
        touchMode.setAccessible(true);
        touchMode.invoke(id.addressField.getRootView().getParent(), true);
        id.addressField.requestFocus();
        id.addressField.setText("12 Example");
        TestSession.await(() -> id.addressField.getAdapter().getCount() > 0);
        id.addressField.showDropDown();
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView suggestions = ((ListPopupWindow) popup.get(id.addressField)).getListView();
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        PrepaidJobs.settle();
        id.submitButton.performClick();

        // the back end keeps the verified order with the email and the passport
        TestSession.await(() -> order(backend, orderId).get("order") != null);
        Map<String, Object> order = order(backend, orderId);
        assertEquals(Boolean.TRUE, order.get("verified"));
        Map<?, ?> submitted = (Map<?, ?>) order.get("order");
        assertEquals("jo.port@example.com", submitted.get("email"));
        assertEquals("PA1234567", ((Map<?, ?>) submitted.get("passport")).get("number"));
        Map<?, ?> person = (Map<?, ?>) submitted.get("personalDetails");
        assertEquals("Jo", person.get("firstName"));
        assertEquals("Citizen", person.get("lastName"));
        assertEquals("12 Example St, Carlton VIC 3053", person.get("address"));
        portIn.pause().stop().destroy();
    }
}
