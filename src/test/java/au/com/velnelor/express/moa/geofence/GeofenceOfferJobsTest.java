package au.com.velnelor.express.moa.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.session.TestSession;
import au.com.velnelor.express.common.auth.AuthError;
import au.com.velnelor.express.common.auth.AuthProgress;
import au.com.velnelor.express.common.auth.service.ServiceAuth;
import au.com.velnelor.express.common.auth.service.ServiceCallback;
import au.com.velnelor.express.common.model.AuthToken;
import au.com.velnelor.express.common.retrofit.Factory;
import au.com.velnelor.express.general.util.CMS;
import au.com.velnelor.express.moa.push.PushJobsTest;
import au.com.velnelor.portal.express.mobileapi.model.common.Customer;

import backend.Backend;
import backend.GeofenceEndpoints;

import com.google.android.gms.location.Geofence;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playservices.GeofencingService;

/**
 * Geofence offers: for a customer signed in with their mobile number, the geofence sync caches
 * the geofences the back end holds and hands them to the geofencing client; when the device dwells
 * in one (reported by the stand-in of Play services to the app's GeofenceUpdateReceiver), the app
 * asks the back end for the offer there (with the service's token) and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceOfferJobsTest {

    @Test
    public void aDwellInAGeofenceShowsItsOffer() throws Exception {
        Backend backend = signInWithPin("0412000001");
        GeofenceEndpoints.of(backend).addFence("central", "Central", "-33.8832", "151.2063", 200, 300);
        GeofenceEndpoints.of(backend).addOffer("-33.8832", "151.2063", "geo-1", "Data on the go", "5GB extra for $5", "data_packs");
        // The sync interval is stored before the sync runs, so the sync reads it from the saved
        // values.
        CMS.saveDownloadedValues("sync.interval.geofence=86400\n");
        Context context = RuntimeEnvironment.getApplication();
        // Fine location is granted before the sync, which is the step that hands the fences to the
        // geofencing client.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        GeofenceSyncAdapter.performSync();
        TestSession.await(() -> GeofencingService.appIntent(context, GeofenceUpdateReceiver.class) != null);
        // The request id and centre match those given to `addFence`, so the dwell names a fence
        // the sync cached; `true` means the dwell was delivered.
        assertTrue(GeofencingService.reportDwell(context, GeofenceUpdateReceiver.class, new Geofence.Builder()
                .setRequestId("central").setCircularRegion(-33.8832, 151.2063, 200)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
                .setLoiteringDelay(300_000).build()));

        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        TestSession.await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        // Exactly one fence and one offer were seeded, so the first notification is the one under
        // test.
        Notification offer = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Data on the go", String.valueOf(offer.extras.getCharSequence(Notification.EXTRA_TITLE)));
    }

    @Test
    public void aTapOnTheSecondOfTwoOffersOpensHomeAtItsTarget() throws Exception {
        Backend backend = signInWithPin("0412000001");
        GeofenceEndpoints.of(backend).addFence("central", "Central", "-33.8832", "151.2063", 200, 300);
        GeofenceEndpoints.of(backend).addFence("town-hall", "Town Hall", "-33.8731", "151.2068", 200, 300);
        // Each offer is seeded at its fence's own centre coordinates, pairing `geo-1` with central
        // and `geo-2` with town-hall.
        GeofenceEndpoints.of(backend).addOffer("-33.8832", "151.2063", "geo-1", "Data on the go", "5GB extra for $5", "data_packs");
        GeofenceEndpoints.of(backend).addOffer("-33.8731", "151.2068", "geo-2", "Call the world", "Talk and text abroad", "intl_talk_text");
        CMS.saveDownloadedValues("sync.interval.geofence=86400\n");
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GeofenceSyncAdapter.performSync();
        TestSession.await(() -> GeofencingService.appIntent(context, GeofenceUpdateReceiver.class) != null);

        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        String[][] fences = {{"central", "-33.8832", "151.2063"}, {"town-hall", "-33.8731", "151.2068"}};
        for (int i = 0; i < fences.length; i++) {
            // The lambda below needs an effectively final copy of the loop counter; for i = 1 it
            // waits until 2 notifications show.
            int shown = i + 1;
            GeofencingService.reportDwell(context, GeofenceUpdateReceiver.class, new Geofence.Builder()
                    .setRequestId(fences[i][0]).setCircularRegion(Double.parseDouble(fences[i][1]), Double.parseDouble(fences[i][2]), 200)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
                    .setLoiteringDelay(300_000).build());
            // Each dwell's notification is awaited before the next dwell, so list index 1 is the
            // town-hall offer.
            TestSession.await(() -> shadowOf(notifications).getAllNotifications().size() == shown);
        }
        Notification second = shadowOf(notifications).getAllNotifications().get(1);
        assertEquals("Call the world", String.valueOf(second.extras.getCharSequence(Notification.EXTRA_TITLE)));

        // Sending the content intent acts as a tap on the notification.
        second.contentIntent.send();
        // An always-true condition lets queued work run once, so the started activity is recorded
        // before it is read.
        TestSession.await(() -> true);
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The target read from the started activity is the last value given to `addOffer` for the
        // second fence.
        assertEquals("intl_talk_text", PushJobsTest.targetOpened(splash));
    }

    /** Signs in with the mobile number and the PIN the back end texts to it, as ServiceAuth does. */
    public static Backend signInWithPin(String msisdn) throws Exception {
        Backend backend = TestSession.start();
        // The PIN call is executed before `authenticate`, so the back end holds a PIN for this
        // number that `pinFor` can read.
        Factory.execute(ServiceAuth.getInstance().createPinCall(msisdn));
        AtomicReference<Object> outcome = new AtomicReference<>();
        // Success and error both set `outcome`, so the wait below ends on either; progress and
        // account callbacks are ignored.
        ServiceAuth.getInstance().authenticate(new ServiceCallback<Customer>() {
            @Override public void onProgress(AuthProgress progress) { }
            @Override public void onSuccess(Customer customer) { outcome.set(customer); }
            @Override public void onAuthenticated(Account account, AuthToken token) { }
            @Override public void onError(AuthError error) { outcome.set(error); }
        }, msisdn, backend.store().pinFor(msisdn));
        TestSession.await(() -> outcome.get() != null);
        // On failure the message carries the `AuthError` held in `outcome`.
        assertTrue("sign-in failed: " + outcome.get(), outcome.get() instanceof Customer);
        return backend;
    }
}
