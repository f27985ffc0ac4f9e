package au.com.velnelor.express.moa.mids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import app.session.Finger;
import app.session.TestSession;
import au.com.velnelor.express.moa.recharge.PrepaidJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
     * A finger's swipe across the carousel, right to left: a touch down near its right edge, moves
     * to near its left edge, then up, sent through its window's root view; the screen then draws
     * while the carousel settles on its next page.
     */
    private static void swipe(View pager) {
        assertTrue("the carousel is not shown", pager.isShown() && pager.getWidth() > 0 && pager.getHeight() > 0);
        View root = pager.getRootView();
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        int y = at[1] + pager.getHeight() / 2, from = at[0] + pager.getWidth() * 4 / 5, to = at[0] + pager.getWidth() / 5;
        assertTrue("the carousel is past its window's edge", at[0] >= 0 && at[0] + pager.getWidth() <= root.getWidth() && y < root.getHeight());
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + step * 16, action, step == 11 ? to : from + (to - from) * step / 10, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        Finger.watch(root);
    }

    /**
     * Creating a digital ID from the menu opens on the enrolment's carousel (three pages) whose
     * last page offers to start the enrolment; starting it takes the enrolment's access tokens and
     * starts the fraud signals against the signal service (its address and site id from the app's
     * content), which issues its watermark; the carousel stands for the introduction, so the
     * enrolment's document choice follows. An Australian passport chosen and the consent ticked,
     * the scanning session starts against the scanning service (its countries and the parts of the
     * document chosen); the photo page and the selfie shown to the camera go to the service, which
     * issues the scan's reference, and the document checks follow; the document the service
     * read, handed to the back end under that reference, is shown for the customer to check; its
     * edit form shows the details as read, and the last name corrected and saved, the document
     * goes to the back end with the fraud signals' payload and becomes the digital ID,
     * whose protected data set the identity SDK keeps; the ID is shown as created, then verified.
     */
    @Test
    public void createsDigitalId() throws Exception {
        create(true);
    }

    /**
     * Another document chosen (consent ticked), the countries the scanning service accepts are
     * listed, Australia left out; the country picked starts the scanning session for a passport.
     */
    @Test
    public void scansAPassportOfAnotherCountry() throws Exception {
        ActivityController<EnrollmentActivity> controller = enrolment();
        EnrollmentActivity activity = controller.get();
        scans.addCountry("NZL", "PASSPORT");
        app.databinding.OptionsBinding2 enrolment = PrepaidJobs.binding(PrepaidJobs.fragment(activity, EnrollmentFragment.class));
        // the document tips the title opens go on, continued, to the document choice
        Finger.tap(enrolment.titleText);
        TestSession.await(() -> PrepaidJobs.fragment(activity, MastercardScanTipsFragment.class) != null
                && PrepaidJobs.fragment(activity, MastercardScanTipsFragment.class).getView() != null);
        PrepaidJobs.settle();
        Finger.tap(PrepaidJobs.<app.databinding.ButtonBinding2>binding(PrepaidJobs.fragment(activity, MastercardScanTipsFragment.class)).button);
        TestSession.await(() -> PrepaidJobs.fragment(activity, EnrollmentFragment.class) != null
                && PrepaidJobs.fragment(activity, EnrollmentFragment.class).getView() != null);
        PrepaidJobs.settle();
        enrolment = PrepaidJobs.binding(PrepaidJobs.fragment(activity, EnrollmentFragment.class));
        Finger.tap(enrolment.thirdButton);
        Finger.tap(enrolment.checkBox);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        TestSession.await(() -> PrepaidJobs.fragment(activity, MastercardCountryListFragment.class) != null
                && PrepaidJobs.fragment(activity, MastercardCountryListFragment.class).getView() != null
                || PrepaidJobs.fragment(activity, MastercardErrorFragment.class) != null);
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));
        androidx.recyclerview.widget.RecyclerView list = ((app.databinding.ItemListBinding2) PrepaidJobs.binding(
                PrepaidJobs.fragment(activity, MastercardCountryListFragment.class))).list;
        TestSession.await(() -> list.getChildCount() == 1);
        Finger.tap(list.getChildAt(0));
        TestSession.await(() -> PrepaidJobs.fragment(activity, MastercardScanFragment.class) != null
                || PrepaidJobs.fragment(activity, MastercardErrorFragment.class) != null);
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));
        assertEquals("PASSPORT", scans.sessions.values().iterator().next().type);
        controller.pause().stop().destroy();
        PrepaidJobs.settle();
    }

    /**
     * The menu's digital ID entry, for a customer who holds one, opens on the manage-ID carousel
     * whose last page asks to re-authenticate; agreed, the selfie is taken, the back end
     * authenticates the ID and the manage-ID screen shows the ID's holder and date of birth.
     */
    @Test
    public void managesDigitalId() throws Exception {
        create(false).pause().stop().destroy();
        PrepaidJobs.settle();
        // the ID's back end opens each re-authentication's face-only session at the scanning service
        backend.MastercardEndpoints.state(server).livenessSessions = scans::addFaceSession;
        ActivityController<EnrollmentActivity> controller = Robolectric.buildActivity(EnrollmentActivity.class,
                PrepaidJobs.intent(EnrollmentActivity.class, null, EnrollmentAction.STANDALONE_ENROLLMENT, ReauthAction.MANAGE_ID))
                .setup();
        EnrollmentActivity activity = controller.get();
        // the enrolment's carousel first, then, the ID found, the manage-ID carousel (four pages)
        TestSession.await(() -> PrepaidJobs.fragment(activity, MastercardOnboardingFragment.class) != null
                && PrepaidJobs.fragment(activity, MastercardOnboardingFragment.class).getView() != null
                && androidx.databinding.DataBindingUtil.<app.databinding.TabPagerBinding3>getBinding(PrepaidJobs.fragment(activity, MastercardOnboardingFragment.class).getView()).pager.getAdapter().getItemCount() == 4);
        PrepaidJobs.settle();
        ViewPager2 pager = ((app.databinding.TabPagerBinding3) PrepaidJobs.binding(PrepaidJobs.fragment(activity, MastercardOnboardingFragment.class))).pager;
        // the customer swipes through the carousel to its last page
        for (int page = 0; page < 3; page++) {
            swipe(pager);
        }
        PrepaidJobs.settle();
        assertEquals(3, pager.getCurrentItem());
        Finger.tap(button(pager, activity.getString(2131955368)));
        TestSession.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        Finger.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        TestSession.await(() -> PrepaidJobs.fragment(activity, MastercardReauthenticationFragment.class) != null
                && PrepaidJobs.fragment(activity, MastercardReauthenticationFragment.class).getView() != null
                || PrepaidJobs.fragment(activity, MastercardErrorFragment.class) != null);
        PrepaidJobs.settle();
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));

        app.databinding.MidsVerificationBinding reauth = PrepaidJobs.binding(PrepaidJobs.fragment(activity, MastercardReauthenticationFragment.class));
        reauth.scanView.getScanView().setImageBitmap(android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888));
        TestSession.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return PrepaidJobs.fragment(activity, MastercardManageIdFragment.class) != null
                    && PrepaidJobs.fragment(activity, MastercardManageIdFragment.class).getView() != null
                    || PrepaidJobs.fragment(activity, MastercardErrorFragment.class) != null;
        });
        PrepaidJobs.settle();
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));
        assertTrue(PrepaidJobs.screen(activity), PrepaidJobs.screen(activity).contains("Jo Citizen"));
        assertTrue(PrepaidJobs.screen(activity), PrepaidJobs.screen(activity).contains("01/02/1990"));
        // the screen shows no button that does nothing
        assertFalse(PrepaidJobs.<app.databinding.CardListBinding>binding(PrepaidJobs.fragment(activity, MastercardManageIdFragment.class)).actionButton.isShown());
        controller.pause().stop().destroy();
        PrepaidJobs.settle();
    }

    /**
     * A provider's link (its reference) opens the enrolment as the launcher opens it; the customer
     * holds a digital ID, so the provider is looked up and re-authentication by selfie follows;
     * the selfie taken, the back end authenticates the ID, the sharing screen shows, and shared,
     * the back end records the ID shared with that provider and the success shows.
     */
    @Test
    public void sharesDigitalId() throws Exception {
        create(false).pause().stop().destroy();
        PrepaidJobs.settle();
        // the ID's back end opens each re-authentication's face-only session at the scanning service
        backend.MastercardEndpoints.state(server).livenessSessions = scans::addFaceSession;
        ActivityController<EnrollmentActivity> controller = Robolectric.buildActivity(EnrollmentActivity.class,
                PrepaidJobs.intent(EnrollmentActivity.class, "REF-1")).setup();
        EnrollmentActivity activity = controller.get();
        TestSession.await(() -> PrepaidJobs.fragment(activity, MastercardReauthenticationFragment.class) != null
                && PrepaidJobs.fragment(activity, MastercardReauthenticationFragment.class).getView() != null
                && backend.MastercardEndpoints.state(server).providers.containsKey("REF-1")
                || PrepaidJobs.fragment(activity, MastercardErrorFragment.class) != null);
        PrepaidJobs.settle();
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));
        String providerId = backend.MastercardEndpoints.state(server).providers.get("REF-1");
        assertNotNull(providerId);

        // the continue button waits for the back end's answer to the re-authentication
        TestSession.await(() -> model(PrepaidJobs.fragment(activity, MastercardReauthenticationFragment.class)).getInitAuthentication().getValue() != null);
        app.databinding.MidsVerificationBinding reauth = PrepaidJobs.binding(PrepaidJobs.fragment(activity, MastercardReauthenticationFragment.class));
        Finger.tap(reauth.confirmButton);
        PrepaidJobs.settle();
        reauth.scanView.getScanView().setImageBitmap(android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888));
        TestSession.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return PrepaidJobs.fragment(activity, MastercardShareIdFragment.class) != null
                    && PrepaidJobs.fragment(activity, MastercardShareIdFragment.class).getView() != null
                    || PrepaidJobs.fragment(activity, MastercardErrorFragment.class) != null;
        });
        PrepaidJobs.settle();
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));

        app.databinding.BaseToggleOptionBinding share = PrepaidJobs.binding(PrepaidJobs.fragment(activity, MastercardShareIdFragment.class));
        // a re-authentication may decline the share
        assertEquals(activity.getString(au.com.velnelor.express.R.string.word_decline), Finger.read(share.secondaryButton));
        // Share is enabled once the customer ticks the consent to share: the box has its word, its consent text stands beside it
        assertEquals(activity.getString(au.com.velnelor.express.R.string.word_agree_to_share), Finger.read(share.toggleCheckBox));
        Finger.read(share.statusLabel);
        android.graphics.Rect box = new android.graphics.Rect(), consent = new android.graphics.Rect();
        share.toggleCheckBox.getGlobalVisibleRect(box);
        share.statusLabel.getGlobalVisibleRect(consent);
        assertTrue(box + " / " + consent, consent.left >= box.right && consent.top < box.bottom && box.top < consent.bottom);
        Finger.tap(share.toggleCheckBox);
        Finger.tap(share.primaryButton);
        TestSession.await(() -> PrepaidJobs.fragment(activity, MastercardSuccessFragment.class) != null
                || PrepaidJobs.fragment(activity, MastercardErrorFragment.class) != null);
        PrepaidJobs.settle();
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));
        java.util.Map<String, Object> id = backend.MastercardEndpoints.state(server).profiles.values().stream()
                .filter(p -> !((java.util.List<?>) p.get("shared")).isEmpty()).findFirst().get();
        assertEquals(providerId, ((java.util.Map<?, ?>) ((java.util.List<?>) id.get("shared")).get(0)).get("providerId"));
        controller.pause().stop().destroy();
        PrepaidJobs.settle();
    }

    /** The flow's view model a screen shares. */
    private static MastercardViewModel model(androidx.fragment.app.Fragment fragment) {
        try {
            java.lang.reflect.Field field = au.com.velnelor.express.general.ui.BaseDataFragment.class.getDeclaredField("viewModel");
            field.setAccessible(true);
            return (MastercardViewModel) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private backend.Backend server;
    private com.solvolia.backend.SignalBackend signals;
    private com.ixrerex.backend.ScanBackend scans;

    @After
    public void stopServices() throws Exception {
        // The identity SDK's store is a process-wide singleton: the next test starts with none
        java.lang.reflect.Field store = com.sylatix.dis.mids.core.repository.MIDsCoreDatabase.class.getDeclaredField("instance");
        store.setAccessible(true);
        if (store.get(null) != null) {
            ((com.sylatix.dis.mids.core.repository.MIDsCoreDatabase) store.get(null)).close();
            store.set(null, null);
        }
        System.clearProperty("ixrerex.api.url");
        if (scans != null) {
            scans.stop();
        }
        if (signals != null) {
            signals.stop();
        }
    }

    /** The enrolment opened from the menu, at its document choice, with the scanning service and the camera ready. */
    private ActivityController<EnrollmentActivity> enrolment() throws Exception {
        server = PrepaidJobs.signIn();
        signals = com.solvolia.backend.SignalBackend.start(0);
        signals.addSite("site-1");
        au.com.velnelor.express.general.util.CMS.saveDownloadedValues("mastercard.nu.detect.base.url=" + signals.url()
                + "\nmastercard.nu.detect.client.id.prod=site-1\n");
        ActivityController<EnrollmentActivity> controller = Robolectric.buildActivity(EnrollmentActivity.class,
                PrepaidJobs.intent(EnrollmentActivity.class, null, EnrollmentAction.STANDALONE_ENROLLMENT, ReauthAction.MANAGE_ID))
                .setup();
        EnrollmentActivity activity = controller.get();
        PrepaidJobs.settle();
        MastercardOnboardingFragment onboarding = PrepaidJobs.fragment(activity, MastercardOnboardingFragment.class);
        assertNotNull(onboarding);
        ViewPager2 pager = ((app.databinding.TabPagerBinding3) PrepaidJobs.binding(onboarding)).pager;
        assertEquals(3, pager.getAdapter().getItemCount());
        // the customer swipes through the carousel to its last page
        for (int page = 0; page < 2; page++) {
            swipe(pager);
        }
        PrepaidJobs.settle();
        assertEquals(2, pager.getCurrentItem());
        // the last page offers not to show the carousel again
        assertEquals(activity.getString(au.com.velnelor.express.R.string.dont_show_again),
                Finger.read(PrepaidJobs.find(pager, androidx.appcompat.widget.AppCompatCheckBox.class)));
        Button start = button(pager, activity.getString(2131955366));
        assertNotNull(start);
        assertEquals(View.VISIBLE, start.getVisibility());
        Finger.tap(start);
        // the enrolment's access tokens start the fraud signals against the signal service; the
        // carousel stands for the introduction, so the enrolment's document choice follows
        TestSession.await(() -> PrepaidJobs.fragment(activity, EnrollmentFragment.class) != null
                && PrepaidJobs.fragment(activity, EnrollmentFragment.class).getView() != null
                && !signals.watermarks.get("site-1").isEmpty());
        PrepaidJobs.settle();
        assertEquals(1, signals.watermarks.get("site-1").size());
        assertNull(PrepaidJobs.fragment(activity, MastercardIntroductionFragment.class));
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));
        assertFalse(activity.isFinishing());
        // an Australian passport chosen and the consent ticked, the scanning session starts
        // against the scanning service, whose countries give the passport's document types and
        // whose document choice gives the parts to scan
        scans = com.ixrerex.backend.ScanBackend.start(0);
        scans.addCountry("AUS", "PASSPORT", "DRIVING_LICENSE");
        System.setProperty("ixrerex.api.url", scans.url());
        org.robolectric.Shadows.shadowOf(activity.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        // the phone lists its features (the fraud signals' payload reads them)
        android.content.pm.FeatureInfo camera = new android.content.pm.FeatureInfo();
        camera.name = android.content.pm.PackageManager.FEATURE_CAMERA_ANY;
        org.robolectric.Shadows.shadowOf(activity.getPackageManager()).addSystemAvailableFeature(camera);
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        return controller;
    }

    /** The digital ID created from the menu, as createsDigitalId shows it (the details edited first, or accepted as read); the enrolment left open on the verified ID. */
    private ActivityController<EnrollmentActivity> create(boolean edits) throws Exception {
        ActivityController<EnrollmentActivity> controller = enrolment();
        EnrollmentActivity activity = controller.get();
        app.databinding.OptionsBinding2 enrolment = PrepaidJobs.binding(PrepaidJobs.fragment(activity, EnrollmentFragment.class));
        // the consent reads what ticking it agrees to, and the texts after it read the step's guidance
        assertTrue(enrolment.checkBox.isShown() && enrolment.checkBox.isEnabled());
        assertEquals(activity.getString(au.com.velnelor.express.R.string.word_enrollment_consent), Finger.read(enrolment.checkBox));
        for (android.widget.TextView text : new android.widget.TextView[] {enrolment.summaryText, enrolment.hintText, enrolment.footerText}) {
            assertTrue(text.isShown() && Finger.read(text).length() > 0);
        }
        Finger.tap(enrolment.firstButton);
        Finger.tap(enrolment.checkBox);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        TestSession.await(() -> PrepaidJobs.fragment(activity, MastercardScanFragment.class) != null
                || PrepaidJobs.fragment(activity, MastercardErrorFragment.class) != null);
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));
        assertEquals(1, scans.sessions.size());
        com.ixrerex.backend.ScanBackend.Session scan = scans.sessions.values().iterator().next();
        assertEquals("AUS", scan.country);
        assertEquals("PASSPORT", scan.type);
        assertEquals(java.util.List.of("FRONT", "FACE"), scan.sides);
        // the camera shows the passport's photo page: its frame goes to the scanning service, and
        // once the customer confirms it the selfie follows
        app.databinding.VerificationBinding scanStep = PrepaidJobs.binding(PrepaidJobs.fragment(activity, MastercardScanFragment.class));
        scanStep.scanView.getScanView().setImageBitmap(android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888));
        TestSession.await(() -> scan.frames.containsKey("FRONT"));
        PrepaidJobs.settle();
        // once the scanning service has answered for the frame
        TestSession.await(() -> PrepaidJobs.screen(activity).contains(activity.getString(au.com.velnelor.express.R.string.mastercard_confirm)));
        Finger.tap(scanStep.confirmButton);
        // the confirmed page goes to the scanning service before the selfie's instruction shows
        TestSession.await(() -> PrepaidJobs.screen(activity).contains(activity.getString(au.com.velnelor.express.R.string.mastercard_instruction_selfie))
                || PrepaidJobs.fragment(activity, MastercardErrorFragment.class) != null);
        PrepaidJobs.settle();
        assertTrue(PrepaidJobs.screen(activity).contains(activity.getString(au.com.velnelor.express.R.string.mastercard_instruction_selfie)));
        // the selfie started and taken, the scanning service has every part and issues the scan's
        // reference; the document checks follow
        app.databinding.VerificationBinding faceStep = PrepaidJobs.binding(PrepaidJobs.fragment(activity, MastercardScanFragment.class));
        Finger.tap(faceStep.cancelButton);
        faceStep.scanView.getScanView().setImageBitmap(android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888));
        TestSession.await(() -> scan.scanReference != null && PrepaidJobs.fragment(activity, MastercardLoadingFragment.class) != null);
        PrepaidJobs.settle();
        assertEquals(java.util.Set.of("FRONT", "FACE"), scan.frames.keySet());
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));
        // the scanning service hands the document it read to the back end under the scan's
        // reference; the app's next look (every five seconds) finds it and shows it for checking
        java.util.Map<String, Object> read = new java.util.LinkedHashMap<>();
        read.put("documentNumber", "PA1234567");
        read.put("firstName", "Jo");
        read.put("lastName", "Citizen");
        read.put("dateOfBirth", "1990-02-01");
        read.put("expiryDate", "2031-05-30");
        read.put("issuingCountry", "AUS");
        backend.MastercardEndpoints.state(server).documents.put(scan.scanReference, read);
        TestSession.await(() -> {
            // the customer waits while the app looks again every five seconds
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return PrepaidJobs.fragment(activity, MastercardVerificationFragment.class) != null
                    || PrepaidJobs.fragment(activity, MastercardErrorFragment.class) != null;
        });
        PrepaidJobs.settle();
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));
        assertTrue(PrepaidJobs.screen(activity).contains("PA1234567"));
        // the customer accepts the document: with the fraud signals' payload it goes to the back
        // end, which makes it the profile's digital ID; the ID is shown as created, then verified
        app.databinding.DocumentDataBinding check = PrepaidJobs.binding(PrepaidJobs.fragment(activity, MastercardVerificationFragment.class));
        // Accept is enabled once the customer ticks that the document's details are right
        assertEquals(activity.getString(au.com.velnelor.express.R.string.word_details_correct), Finger.read(check.agreeCheckBox));
        if (edits) {
            // the edit form shows the details as read; the last name corrected, Save is enabled
            // once the customer ticks that the details are right
            assertEquals(activity.getString(au.com.velnelor.express.R.string.edit), Finger.read(check.rejectButton));
            Finger.tap(check.rejectButton);
            TestSession.await(() -> PrepaidJobs.fragment(activity, MastercardEditDetailsFragment.class) != null
                    && PrepaidJobs.fragment(activity, MastercardEditDetailsFragment.class).getView() != null);
            PrepaidJobs.settle();
            app.databinding.BaseDocumentDetailsBinding edit = PrepaidJobs.binding(PrepaidJobs.fragment(activity, MastercardEditDetailsFragment.class));
            assertEquals("Jo", Finger.read(edit.firstName));
            assertEquals("Citizen", Finger.read(edit.lastName));
            assertEquals("PA1234567", Finger.read(edit.documentNumber));
            edit.lastName.setText("Citizens");
            assertEquals(activity.getString(au.com.velnelor.express.R.string.word_details_correct), Finger.read(edit.checkBox));
            Finger.tap(edit.checkBox);
            assertEquals(activity.getString(au.com.velnelor.express.R.string.word_save), Finger.read(edit.saveButton));
            Finger.tap(edit.saveButton);
        } else {
            Finger.tap(check.agreeCheckBox);
            assertEquals(activity.getString(au.com.velnelor.express.R.string.word_accept), Finger.read(check.acceptButton));
            Finger.tap(check.acceptButton);
        }
        // (this document's profile: one an earlier test of the class made may still be in the back end's state)
        TestSession.await(() -> PrepaidJobs.fragment(activity, MastercardLoadingFragment.class) != null
                && backend.MastercardEndpoints.state(server).profiles.values().stream().anyMatch(p -> p.get("pds") != null
                        && (edits ? "Citizens" : "Citizen").equals(((java.util.Map<?, ?>) p.get("document")).get("lastName")))
                || PrepaidJobs.fragment(activity, MastercardErrorFragment.class) != null);
        PrepaidJobs.settle();
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));
        java.util.Map<String, Object> created = backend.MastercardEndpoints.state(server).profiles.values().stream().filter(p -> p.get("pds") != null).findFirst().get();
        assertEquals("PA1234567", ((java.util.Map<?, ?>) created.get("document")).get("documentNumber"));
        assertTrue(backend.MastercardEndpoints.state(server).profiles.values().stream().anyMatch(p -> p.get("pds") != null
                && (edits ? "Citizens" : "Citizen").equals(((java.util.Map<?, ?>) p.get("document")).get("lastName"))));
        assertEquals("PASSPORT", created.get("documentType"));
        assertFalse(String.valueOf(((java.util.Map<?, ?>) ((java.util.Map<?, ?>) created.get("fraudDetection")).get("nuDetectMeta")).get("behaviourData")).isEmpty());
        // the identity SDK keeps the ID's protected data set; the ID shows as created and, five
        // seconds on, as verified
        TestSession.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return PrepaidJobs.fragment(activity, MastercardVerifiedStandaloneFragment.class) != null
                    || PrepaidJobs.fragment(activity, MastercardErrorFragment.class) != null;
        });
        PrepaidJobs.settle();
        assertNull(PrepaidJobs.fragment(activity, MastercardErrorFragment.class));
        return controller;
    }
}
