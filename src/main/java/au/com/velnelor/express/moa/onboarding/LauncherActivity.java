/*
 * Drives app launch as a chain of steps. onCreate reads the intent extras and, when asked, parses
 * deep-link data into linkToken and the request flags. advanceOnboarding then picks the first
 * unmet step in a fixed priority order and either shows a fragment or starts an activity for a
 * result. onActivityResult and the fragment attach, detach and visible callbacks update the
 * boolean fields and call advanceOnboarding again, so a step is picked again until its flag
 * changes or the activity finishes. Once a customer exists, routeMainIntent forwards to
 * LandingActivity with deep-link or notification arguments and finishes.
 */
package au.com.velnelor.express.moa.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.featureflags.FeatureGates;
import app.session2.ProfileCache;

import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.common.auth.CustomerCache;
import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.messaging.Mode;
import au.com.velnelor.express.common.messaging.util.MessagingUtil;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.ui.Marker2;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.ui.UiMarker;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.account.LoginActivity;
import au.com.velnelor.express.moa.activation.SimActivationActivity;
import au.com.velnelor.express.moa.analytics.Analytics;
import au.com.velnelor.express.moa.analytics.TrackingManager;
import au.com.velnelor.express.moa.common.UserDataKey;
import au.com.velnelor.express.moa.main.LandingActivity;
import au.com.velnelor.express.moa.mids.EnrollmentActivity;
import au.com.velnelor.express.moa.model.MultiServiceWrapper;
import au.com.velnelor.express.moa.navigation.ActivityNavAction;
import au.com.velnelor.express.moa.onboarding.esim.EsimActivity;
import au.com.velnelor.express.moa.push.PushHelper;
import au.com.velnelor.express.moa.roaming.RoamingUsageActivity;
import au.com.velnelor.express.moa.serviceswitcher.PaginatedServiceSelectionActivity;
import au.com.velnelor.express.moa.settings.SettingsAction;
import au.com.velnelor.express.moa.tmo.TrackMyOrderActivity;
import au.com.velnelor.express.moa.usage.UsageCaller;
import au.com.velnelor.express.moa.usage.UsageManager;
import au.com.velnelor.express.moa.util.MultiServiceUtil;
import au.com.velnelor.express.moa.util.Permission;
import au.com.velnelor.express.moa.util.PeriodicSyncSetup;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.profile.LinkedService;

import fragments.BaseDataViewActivity;

import network.ConnectionCheck;
import network.NetworkState;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

public class LauncherActivity extends BaseDataViewActivity<Void, BlankActivityCardViewModel, ViewDataBinding> implements Marker2, UiMarker {

    /**
     * Set when OnboardingPermissionFragment attaches, so the permission step is not offered again
     * in this instance.
     */
    private boolean permissionsDone;
    /**
     * Taken from AutoAccountAuth when the activity is built. It is cleared after a service is
     * chosen (result 2000, or the single-service auto switch) and recomputed on onboarding result
     * 101.
     */
    private boolean autoAccountPending = AutoAccountAuth.isAutoAccount();
    /**
     * Loaded from preferences in onCreate. It is also set just before the welcome fragment is
     * added, so that fragment is shown at most once per instance.
     */
    private boolean autoAccountFailed;
    private boolean onboardingDone;
    private boolean skipAuth;
    /**
     * From the RESTART extra. When true, the permission step is skipped.
     */
    private boolean restart;
    /**
     * Token pulled from the deep link and passed to the enrollment, onboarding, reset-password and
     * eSIM activities.
     */
    private String linkToken;
    /**
     * The reset step runs while this is true and passwordReset is false. Any result for request
     * 106 sets passwordReset.
     */
    private boolean resetPasswordRequested;
    private boolean passwordReset;
    /**
     * True when an account-creation link carried a non-empty token. It forces the onboarding step
     * and selects which analytics call logs EULA acceptance.
     */
    private boolean verifiedLink;
    private boolean esimRequested;
    private boolean enrollmentRequested;
    private boolean authInitialized;
    /**
     * Set by a failed usage request, so advanceOnboarding routes onward instead of requesting
     * usage again.
     */
    private boolean usageFailed;

    private Intent intent;
    /**
     * Deep-link payload. It is set to null once used, so the same link is not routed twice.
     */
    private JSONObject branchData;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // Checked in this order, so a FailureResultFragment takes the track-my-order path even if
        // it is also a ResultFragment. onFragmentAttached and onFragmentDetached call this method
        // directly to reuse the routing.
        Fragment fragment = getCurrentFragment();

        if (fragment instanceof FailureResultFragment || fragment instanceof HeaderEnrichFragment) {
            openTrackMyOrder();
        } else if (fragment instanceof ResultFragment || fragment instanceof ManualHeaderEnrichFragment) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intent = getIntent();

        // Auth is skipped if either the boolean resource or the SKIP_AUTH extra is true.
        skipAuth = AppUtils.getResources().getBoolean(2131034139) ||
                intent.getBooleanExtra("SKIP_AUTH", false);
        restart = intent.getBooleanExtra("RESTART", false);

        autoAccountFailed = au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.AUTO_ACCOUNT_FAILED);
        // The stored flag is copied into the field first, then OnboardingUtil is asked to reset
        // it, so it only affects this launch.
        if (autoAccountFailed) {
            OnboardingUtil.setAutoAccountFailed(false);
        }
        // Starting login here does not stop the code below, so onboarding still advances while
        // LoginActivity (request 110) is open.
        if (intent.getBooleanExtra("RE_LOGIN", false)) {
            startActivityForResultWithArgs(110, LoginActivity.class);
        }

        // handleBranchData ends by calling advanceOnboarding itself, so each branch advances
        // exactly once.
        if (intent.getBooleanExtra("NEEDS_BRANCH_INIT", false)) {
            handleBranchData();
        } else {
            advanceOnboarding();
        }
    }

    private void handleEulaResult(int resultCode) {
        // 4000 logs acceptance and continues. 4001 closes the activity. Any other code neither
        // advances nor finishes.
        switch (resultCode) {
            case 4000:
                if (verifiedLink) {
                    Analytics.trackCounter(2131953440,
                            2131953209, 2131952491);
                } else {
                    BaseAnalytics.logEventWithValues(2131953440,
                            2131953209, 2131952491);
                }
                advanceOnboarding();
                break;
            case 4001:
                finish();
                break;
        }
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        // Child fragments report back through this callback. The permission fragment and any
        // fragment not listed below fall through to advanceOnboarding; TamperedDeviceFragment is
        // excluded from the ResultFragment branch, so it does as well. The returning branches
        // handle navigation themselves.
        if (fragment instanceof OnboardingPermissionFragment) {
            permissionsDone = true;
        } else if (fragment instanceof MsisdnEntryFragment) {
            // The number entered in MsisdnEntryFragment is passed to a new
            // ManualHeaderEnrichFragment, which is stacked on top.
            addContent(ManualHeaderEnrichFragment.newInstance(((MsisdnEntryFragment) fragment).getMsisdn()), true);

            return;
        } else if (fragment instanceof RoamingWarningFragment) {
            startActivityWithArgs(LandingActivity.class, new ActivityNavAction(RoamingUsageActivity.class));
            finish();

            return;
        } else if (fragment instanceof ResultFragment && !(fragment instanceof TamperedDeviceFragment)) {
            if (fragment instanceof FailureResultFragment) {
                FailureResultFragment failureFragment = (FailureResultFragment) fragment;

                // Only a result of type FAILURE is logged. Either way, back routing follows.
                if (Result.ResultType.FAILURE == failureFragment.getResult().getType()) {
                    BaseAnalytics.logEventWithValues(
                            2131953436,
                            2131953209, 2131952494
                    );
                }
            }

            onBackPressed();

            return;
        }

        advanceOnboarding();
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {
        // Each listed fragment leaving has its own exit. Other fragments are ignored.
        if (fragment instanceof HeaderEnrichFragment) {
            onBackPressed();
        } else if (fragment instanceof RoamingWarningFragment) {
            startActivityWithArgs(LandingActivity.class);
            finish();
        } else if (fragment instanceof WelcomeNewFragment) {
            openTrackMyOrderWithBranchData();
        } else if (fragment instanceof MsisdnEntryFragment) {
            startActivityForResultWithArgs(110, LoginActivity.class);
        }
    }

    private void startSimActivation(int event, String contentUrl) {
        // Does nothing once a customer exists. Otherwise the campaign is taken from the URL for
        // tracking, and the boolean passed on is TRUE only for event 2131954796.
        if (Service.getCustomer() != null) {
            return;
        }

        Analytics.trackEvent(AppUtils.getStringRes(event), TrackingManager.extractCampaign(contentUrl), contentUrl);
        startActivityWithArgs(SimActivationActivity.class, event == 2131954796 ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Kotlin callback, hence the Unit return. It stores the metadata and re-enters the step chain.
     */
    private Unit onUsageLoaded(String serviceId, Serializable response) {
        UsageManager.saveServiceMetadata(serviceId, response);
        advanceOnboarding();
        return Unit.INSTANCE;
    }

    private Unit onUsageError(Throwable throwable) {
        // Setting the flag before re-entering keeps advanceOnboarding from picking the usage step
        // again.
        usageFailed = true;
        advanceOnboarding();
        return Unit.INSTANCE;
    }

    private void routeMainIntent() {
        // Without a customer it goes back to the step chain rather than routing. Every path below
        // ends in finish.
        if (Service.getCustomer() == null) {
            advanceOnboarding();
            return;
        }

        String action = intent.getAction();

        if (Intent.ACTION_MAIN.equals(action)) {
            Uri uri = getDeepLinkUri();

            // A Branch-clicked link is used only when a URI also resolves. Otherwise the FIRST and
            // SECOND arguments become the landing target.
            if (DeeplinkUtil.isClickedBranchLink(branchData) && uri != null) {
                startActivityWithFlagsArgs(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        LandingActivity.class, new ActivityNavAction(
                                null, uri.getLastPathSegment()
                        ), String.valueOf(uri), DeeplinkUtil.getQueryParams(branchData)
                );

                if (uri.getLastPathSegment() != null) {
                    int deepLinkIndex = uri.toString().indexOf(uri.getLastPathSegment());
                    BaseAnalytics.trackCampaign(uri.toString().substring(deepLinkIndex));
                }

                branchData = null;
            } else {
                startActivityWithFlagsArgs(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        LandingActivity.class, new ActivityNavAction(
                                null,
                                (Serializable) getArgument(DataView.Arg.FIRST),
                                (Serializable) getArgument(DataView.Arg.SECOND)
                        )
                );
            }
        } else if (Intent.ACTION_VIEW.equals(action)) {
            routeViewIntent();
        } else {
            routeDefault();
        }

        finish();
    }

    private void routeViewIntent() {
        // Prefers the Branch link when it was clicked. Otherwise it uses the intent's own link and
        // its query parameters. With no link at all, it falls back to the arguments.
        Uri uri = DeeplinkUtil.getDeferredDeeplinkUri(intent);

        if (uri != null) {
            Uri deepLinkUri = getDeepLinkUri();

            if (DeeplinkUtil.isClickedBranchLink(branchData) && deepLinkUri != null) {
                startActivityWithFlagsArgs(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        LandingActivity.class, new ActivityNavAction(
                                null, deepLinkUri.getLastPathSegment()
                        ), String.valueOf(deepLinkUri),
                        DeeplinkUtil.getQueryParams(branchData)
                );

                branchData = null;
            } else {
                startActivityWithFlagsArgs(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        LandingActivity.class, new ActivityNavAction(
                                null, uri.getLastPathSegment()
                        ), String.valueOf(uri), DeeplinkUtil.parseQueryParams(uri)
                );
            }
        } else {
            startActivityWithFlagsArgs(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    LandingActivity.class, new ActivityNavAction(
                            null, (Serializable) getArgument(DataView.Arg.FIRST),
                            (Serializable) getArgument(DataView.Arg.SECOND)
                    )
            );
        }
    }

    private void routeDefault() {
        // Notification launch: FOURTH and FIRST go to the push handler, THIRD is passed to
        // cancelNotification, and SECOND becomes the landing target. Unlike the other paths, this
        // start adds no task-clearing flags.
        if (getArgument(DataView.Arg.FIRST) != null) {
            OnboardingUtil.handlePushNotification(
                    getArgument(DataView.Arg.FOURTH),
                    getArgument(DataView.Arg.FIRST)
            );
            PushHelper.cancelNotification(getArgument(DataView.Arg.THIRD));

            startActivityWithArgs(LandingActivity.class, new ActivityNavAction(
                    null, (Serializable) getArgument(DataView.Arg.SECOND)
            ));
        } else {
            startActivityWithFlagsArgs(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    LandingActivity.class
            );
        }
    }

    private void openTrackMyOrder() {
        Uri deepLinkUri = getDeepLinkUri();
        Uri referralUri = DeeplinkUtil.getDeferredDeeplinkUri(intent);

        // The three track-order path keys are tested first in the Branch data, then against the
        // intent's deferred link. A match opens TrackMyOrderActivity (request 112) and finishes.
        if (deepLinkUri != null
                && (DeeplinkUtil.containsPathKey(branchData, AppUtils.getStringRes(2131954814))
                || DeeplinkUtil.containsPathKey(branchData, AppUtils.getStringRes(2131954795))
                || DeeplinkUtil.containsPathKey(branchData, AppUtils.getStringRes(2131954794)))) {
            startActivityForResultWithArgs(112, TrackMyOrderActivity.class,
                    deepLinkUri.getLastPathSegment(), DeeplinkUtil.getQueryParams(branchData));

            branchData = null;
        } else if (referralUri != null &&
                (DeeplinkUtil.matchesDeeplink(intent, referralUri, AppUtils.getStringRes(2131954814))
                        || DeeplinkUtil.matchesDeeplink(intent, referralUri, AppUtils.getStringRes(2131954795))
                        || DeeplinkUtil.matchesDeeplink(intent, referralUri, AppUtils.getStringRes(2131954794)))) {
            startActivityForResultWithArgs(112, TrackMyOrderActivity.class,
                    referralUri.getLastPathSegment(), DeeplinkUtil.parseQueryParams(referralUri));
        } else {
            // With no track-order link, it asks for a number and returns, so the activity stays
            // open.
            addContent(new MsisdnEntryFragment(), true);
            return;
        }

        finish();
    }

    // Runs the next pending onboarding step; results and fragment callbacks re-enter here.
    private void advanceOnboarding() {
        // Branches are in priority order; the first true one wins and each call performs one step.
        // The tamper screen appears only when rootDetection is set and the shown-preference is
        // still false.
        if (!au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.ROOTED_TAMPERED_DEVICE_SHOWN)
                && intent.getBooleanExtra("rootDetection", false)) {
            addContent(TamperedDeviceFragment.newInstance(), true);
        } else if (enrollmentRequested) {
            startActivityForResultWithArgs(115, EnrollmentActivity.class, linkToken);
        } else if ((verifiedLink || OnboardingUtil.isMyAccountCreated())
                && !OnboardingUtil.isOnboardingComplete() && !onboardingDone) {
            startActivityForResultWithArgs(105, OnboardingActivity.class, linkToken);
        } else if (resetPasswordRequested && !passwordReset) {
            startActivityForResultWithArgs(106, ResetPasswordActivity.class, linkToken);
        } else if (esimRequested) {
            startActivityForResultWithArgs(114, EsimActivity.class, linkToken);
        } else if (!PeriodicSyncSetup.isLoggedIn() && !autoAccountFailed) {
            // Set before the fragment is added, so the welcome screen cannot be chosen twice.
            autoAccountFailed = true;
            OnboardingUtil.trackOnboardingStep(OnboardingUtil.Step.WELCOME, verifiedLink);
            addContent(WelcomeNewFragment.newInstance(false), true);
        } else if (Permission.needsPermissionRequest(this) && !permissionsDone && !restart) {
            OnboardingUtil.trackOnboardingStep(OnboardingUtil.Step.PERMISSIONS, verifiedLink);
            addContent(new OnboardingPermissionFragment(), true);
        } else if (PeriodicSyncSetup.isLoggedIn()) {
            // One-time setup per instance, done before any logged-in sub-step; it ends by
            // switching messaging to Mode.AUTH.
            if (!authInitialized) {
                authInitialized = true;

                MyAccountAuth.isLoggedIn();

                MessagingUtil.switchMode(Mode.AUTH);
            }
            // After the upgrade sync, markVersionAndContinue stores the version and re-enters.
            if (OnboardingUtil.isUpgradeFromOldVersion()) {
                PushHelper.syncDeviceNotificationPreferences();
                markVersionAndContinue();
            } else if (!TermsManager.hasAcceptedTerms()) {
                startActivityForResultWithArgs(120, EulaActivity.class);
                OnboardingUtil.trackOnboardingStep(OnboardingUtil.Step.EULA_TERMS, verifiedLink);
                // The EULA activity's result (request 120) comes back through handleEulaResult.
                popToRootFragment();
            } else if (OnboardingUtil.isLoginReminderEnabled()) {
                // LOGIN_REMINDER_NEEDED is set true here and cleared in onActivityResult for
                // request 113.
                au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.LOGIN_REMINDER_NEEDED, true);

                Intent loginIntent = new Intent(this, LoginActivity.class);
                loginIntent.putExtra(DataView.Arg.FIRST.name(), SettingsAction.NONE);
                loginIntent.putExtra(DataView.Arg.SECOND.name(), true);

                startActivityForResult(loginIntent, 113);
            } else if (autoAccountPending || (MyAccountAuth.isLoggedIn() && Service.getCustomer() == null)) {
                // Uses the first service of the first wrapper. It relies on buildServiceWrappers
                // returning at least one wrapper that holds a service; an empty list would throw
                // IndexOutOfBoundsException.
                if (AutoAccountAuth.isAutoAccount() && MultiServiceUtil.isSingleServiceProfile()) {
                    List<MultiServiceWrapper> wrappers = MultiServiceUtil.buildServiceWrappers();

                    MultiServiceUtil.switchToService((LinkedService) wrappers.get(0).getServices().get(0), false);

                    autoAccountPending = false;
                    advanceOnboarding();
                } else {
                    startActivityForResultWithArgs(130, PaginatedServiceSelectionActivity.class);
                }
            } else {
                // The roaming warning is shown unless the user disabled it. The fragment's
                // callbacks decide what follows.
                if (NetworkState.isRoamingWithoutWifi()
                        && !au.com.velnelor.express.general.util.Pref.getBoolean(Pref.Key.ROAMING_WARNING_DISABLED)) {
                    addContent(new RoamingWarningFragment(), true);
                    return;
                }
                // Usage is fetched only for a cached prepaid customer whose service has no product
                // id, and only if no earlier fetch failed. Both callbacks re-enter the chain.
                if (!usageFailed && CustomerCache.hasCustomer() && Service.isPrepaid()
                        && TextUtils.isEmpty(MultiServiceUtil.getProductId(CustomerCache.getServiceId()))) {
                    loadUsageThenNext(CustomerCache.getServiceId());
                } else {
                    routeMainIntent();
                }
            }
        } else if (skipAuth) {
            // With auth skipped and no login, it goes straight to the track-my-order check.
            openTrackMyOrder();
        } else {
            OnboardingUtil.trackOnboardingStep(OnboardingUtil.Step.HEADER_ENRICH, verifiedLink);
            replaceFragment(new HeaderEnrichFragment());
        }
    }

    private void openTrackMyOrderWithBranchData() {
        // Branch query parameters win and are consumed. Otherwise the parameters are parsed from
        // the intent's deferred link. Both starts pass null as the path segment.
        if (branchData != null) {
            startActivityForResultWithArgs(112, TrackMyOrderActivity.class,
                    null, DeeplinkUtil.getQueryParams(branchData));

            branchData = null;
        } else {
            startActivityForResultWithArgs(112, TrackMyOrderActivity.class,
                    null, DeeplinkUtil.parseQueryParams(DeeplinkUtil.getDeferredDeeplinkUri(intent)));
        }
    }

    private void loadUsageThenNext(String serviceId) {
        // Asynchronous: the chain resumes in onUsageLoaded or onUsageError, not here.
        UsageManager.requestUsage(serviceId, UsageCaller.APP,
                response -> onUsageLoaded(serviceId, response),
                throwable -> onUsageError(throwable));
    }

    @Override
    public int getMessageId() {
        return 2131955629;
    }

    @Override
    public int getDefaultMessage() {
        return 2131956327;
    }

    @Override
    public void onFragmentVisible(Fragment fragment) {
        // A visible HeaderEnrichFragment triggers the track-my-order check. Any other fragment
        // gets the default handling.
        if (fragment instanceof HeaderEnrichFragment) {
            openTrackMyOrder();
        } else {
            super.onFragmentVisible(fragment);
        }
    }

    /* Activity results */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each handled request updates state and breaks to the advanceOnboarding call at the end.
        // A return skips that call, and unknown request codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 105:
                switch (resultCode) {
                    // Onboarding: 102 marks it done. 101 keeps auto-account pending only when a
                    // multi-service profile exists. 103 closes the activity, and any other code
                    // leaves state as it is without advancing.
                    case 102:
                        onboardingDone = true;
                        break;
                    case 101:
                        autoAccountPending = ProfileCache.getMultiServiceProfile() != null;
                        break;
                    case 103:
                        finish();
                        return;
                    default:
                        return;
                }
                break;
            case 112:
                // Returning from track-my-order continues only for a logged-in user.
                if (!MyAccountAuth.isLoggedIn()) {
                    return;
                }
                break;
            case 110:
            case 113:
                // Request 113 always advances. Request 110 advances only with result 101, so 110
                // with 102 returns here.
                au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.LOGIN_REMINDER_SHOWN, true);
                au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.LOGIN_REMINDER_NEEDED, false);

                if (resultCode != 101 &&
                        requestCode != 113) {
                    return;
                }

                break;
            case 111:
                break;
            case 130:
                // Service selection: 2000 clears the pending flag, 2001 closes the activity, and
                // anything else waits.
                switch (resultCode) {
                    case 2000:
                        autoAccountPending = false;
                        break;
                    case 2001:
                        finish();
                        return;
                    default:
                        return;
                }
                break;
            case 120:
                handleEulaResult(resultCode);
                return;
            case 106:
                // Any result counts as done, so the reset step is not offered again.
                passwordReset = true;
                break;
            case 114:
                // The eSIM and enrollment flags are cleared whatever the result, so each flow is
                // started once.
                esimRequested = false;
                break;
            case 115:
                enrollmentRequested = false;
                break;
            default:
                return;
        }

        advanceOnboarding();
    }

    private void markVersionAndContinue() {
        // Stores a fixed version code and name, then re-enters the chain.
        au.com.velnelor.express.general.util.Pref.setInt(Pref.Key.VERSION_CODE, 107);
        Auth.setCurrentUserData(UserDataKey.VERSION_NAME, "1.7.8-brand");

        advanceOnboarding();
    }

    private void handleBranchData() {
        // The first matching link type decides: account creation, enrollment, eSIM, then (only
        // with a URI) password reset, SIM activation or track-my-order.
        branchData = DeeplinkUtil.getBranchData();
        Uri uri = getDeepLinkUri();

        if (branchData != null || uri != null) {
            if (DeeplinkUtil.matchesDeeplink(intent, uri, AppUtils.getStringRes(2131954783))) {
                handleAccountCreation();
            } else if (DeeplinkUtil.matchesDeeplink(intent, uri, AppUtils.getStringRes(2131954802))) {
                // Enrollment is requested only when the link's sessionId parameter is non-empty.
                linkToken = DeeplinkUtil.getParameterFromLink(
                        DeeplinkUtil.getDeferredDeeplinkUri(intent),
                        AppUtils.getStringRes(2131954802),
                        "sessionId"
                );
                enrollmentRequested = !TextUtils.isEmpty(linkToken);

                Bundle eventProperties = new Bundle();
                eventProperties.putString(getString(2131953414), uri.toString());
                BaseAnalytics.logEventById(2131953387, eventProperties);

            } else if (DeeplinkUtil.matchesDeeplink(intent, uri, AppUtils.getStringRes(2131954790))) {
                linkToken = DeeplinkUtil.getTokenId(
                        DeeplinkUtil.getDeferredDeeplinkUri(intent),
                        AppUtils.getStringRes(2131954790)
                );
                esimRequested = !TextUtils.isEmpty(linkToken);
            } else if (uri != null) {
                if (DeeplinkUtil.matchesDeeplink(intent, uri, AppUtils.getStringRes(2131954843))) {
                    linkToken = DeeplinkUtil.getTokenId(uri, AppUtils.getStringRes(2131954843));
                    // A reset link clears verifiedLink, so it cannot also force the onboarding
                    // step.
                    verifiedLink = false;
                    resetPasswordRequested = !TextUtils.isEmpty(linkToken);

                    BaseAnalytics.logEventWithValues(2131953387, 2131953293, 2131953598);
                } else if (!(AppUtils.getStringRes(2131954795).equals(uri.getLastPathSegment())
                        || AppUtils.getStringRes(2131954814).equals(uri.getLastPathSegment())
                        || AppUtils.getStringRes(2131954794).equals(uri.getLastPathSegment()))) {
                    if (AppUtils.getStringRes(2131954796).equals(uri.getLastPathSegment())
                            && (FeatureGates.isEsimPrepaidActivationOn() || FeatureGates.isEsimGomoPrepaidActivationOn())) {
                        startSimActivation(2131954796, uri.toString());
                    } else if (AppUtils.getStringRes(2131954757).equals(uri.getLastPathSegment())) {
                        startSimActivation(2131954757, uri.toString());
                    }
                } else {
                    // openTrackMyOrder may finish the activity or add a fragment;
                    // advanceOnboarding still runs below either way.
                    openTrackMyOrder();
                }
            }
        }

        // Clears the stored BRANCH_DATA preference once its payload is held in the field.
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.BRANCH_DATA, null);

        advanceOnboarding();
    }

    private Uri getDeepLinkUri() {
        // The referring URI from the Branch data is used unless it is null or empty; otherwise the
        // intent's deferred link is used.
        Uri referralUri = DeeplinkUtil.getReferringUri(branchData);
        return (referralUri == null || referralUri.toString().isEmpty()) ? DeeplinkUtil.getDeferredDeeplinkUri(intent) : referralUri;
    }

    private void handleAccountCreation() {
        linkToken = DeeplinkUtil.getTokenId(DeeplinkUtil.getDeferredDeeplinkUri(intent), AppUtils.getStringRes(2131954783));
        verifiedLink = !TextUtils.isEmpty(linkToken);

        // If onboarding was already complete, or an account exists and the device is online, both
        // markers are reset so the onboarding step runs again for this link.
        if (OnboardingUtil.isOnboardingComplete() ||
                (OnboardingUtil.isMyAccountCreated() && ConnectionCheck.isConnected())) {
            OnboardingUtil.setOnboardingStatus(false);
            au.com.velnelor.express.general.util.Pref.setBoolean(Pref.Key.MY_ACCOUNT_CREATION_STATUS, false);
        }

        // An account-creation link cancels any pending password reset.
        resetPasswordRequested = false;

        BaseAnalytics.logEventWithValues(2131953387, 2131953320, 2131953597);
    }
}
