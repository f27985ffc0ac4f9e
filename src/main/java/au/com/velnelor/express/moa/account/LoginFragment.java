/*
 * Runs the log-in screen: a pager of welcome slides above username and password inputs, a login
 * button, a forgot-password link and a help menu. The login button stays disabled until enough
 * focus events have been counted (a prefilled username counts as one) and after that follows the
 * CardFields validity check. A click sends the credentials to the payment controller, and the
 * result comes back through showData on success or onError on failure. showData runs the
 * post-login steps once per fragment, guarded by a flag kept across recreation, while onError
 * turns each failure into a snackbar or a call on the host activity through LoginAction.
 */
package au.com.velnelor.express.moa.account;

import app.databinding.WelcomeBinding;

import app.menu.OptionsMenuSheet;

import validation.CardFields;
import validation.CardFieldsListener;
import validation.FieldChangeListener;

import app.navigation.base.BaseNavFragment;

import app.logging.Logger;

import app.featureflags.FeatureFlags;

import network.AuthLockUtil;


import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager2.widget.ViewPager2;

import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.common.auth.AuthError;
import au.com.velnelor.express.common.auth.NotAuthorizedException;
import au.com.velnelor.express.common.auth.account.AutoAccountAuth;
import au.com.velnelor.express.common.auth.account.MyAccountAuth;
import au.com.velnelor.express.common.messaging.WelcomeSlideType;
import au.com.velnelor.express.common.messaging.model.MessagingQueueType;
import au.com.velnelor.express.common.messaging.util.MessagingUtil;
import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams.ErrorType;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.ErrorHandler;
import au.com.velnelor.express.general.util.SnackbarHelper;
import au.com.velnelor.express.moa.onboarding.OnboardingUtil;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText;
import au.com.velnelor.portal.express.mobileapi.model.common.MultiServiceProfile;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to show log in screen.
 */
public class LoginFragment extends BaseNavFragment<MultiServiceProfile, AccountViewModel, WelcomeBinding>
        implements CardFields, FieldChangeListener {

    /**
     * Counts focus events, plus one for a prefilled username, capped at fieldCount; the login
     * button is only re-evaluated once this reaches fieldCount.
     */
    private int filledFieldCount = 0;
    /**
     * Set once showData has started the post-login steps; saved in onSaveInstanceState and
     * restored in onViewCreated so a recreated fragment does not run them again.
     */
    private boolean proceeded;
    /**
     * Stored account username read in prefillUsername, kept even when it is not shown;
     * isUsernameUnchanged compares the input against it.
     */
    private String username;
    /**
     * Read in onViewCreated before prefillUsername, which must see it to skip prefilling for auto
     * accounts.
     */
    private boolean autoAccount;

    private ArrayList<ValidatedEditText> loginFields;
    private int fieldCount;
    private CardFieldsListener loginListener;

    /**
     * Replaced by the fragment argument when one is given; it selects the slides, the binding's
     * slide type and the default error message.
     */
    private WelcomeSlideType welcomeSlideType = WelcomeSlideType.DEFAULT;

    /**
     * Kept so the next onResume can remove the listener added by the previous one before adding a
     * fresh one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener headerLayoutListener;

    /**
     * Enum constant names serve as the Bundle keys for saved state.
     */
    private enum InstanceVariables {
        PROCEEDED
    }

    /**
     * Login runs only when both inputs are non-empty; otherwise only a warning is logged. Launcher
     * checks are marked as not passed before the request, and the username is sent lowercased but
     * not trimmed, unlike getUsername.
     */
    private void onLoginClick(View view) {
        BaseAnalytics.logEventWithValues(R.string.ga_category_first_time, R.string.ga_action_login, R.string.ga_label_action_button);
        OnboardingUtil.setLauncherChecksPassed(false);

        Editable username = binding.usernameInput.getText();
        Editable password = binding.passwordInput.getText();
        if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            showInfo(R.string.registering);
            getPaymentController().login(username.toString().toLowerCase(), password.toString());
        } else {
            Logger.logWarning("binding.editText.getText() returns null");
        }
    }

    /**
     * The help menu resource is chosen by a feature flag, giving a variant with a messaging entry
     * when it is on.
     */
    private int getLoginTheme() {
        return FeatureFlags.isMessageUsBottomSheetLoginOn()
                ? R.menu.login_help_messaging
                : R.menu.login_help;
    }


    /**
     * Action on the invalid-credentials snackbar, added only when its feature flag is on; it logs
     * the failed-credentials label and opens messaging with the not-registered message type.
     */
    private void onSignUpClick(View view) {
        BaseAnalytics.logEventWithLabel(R.string.ga_category_first_time, R.string.ga_action_fapi, getString(R.string.error_message_fail, getString(R.string.error_message_credentials)));
        sendMessageType(R.string.lp_message_type_login_not_registered_allow, MessagingQueueType.MOBILE_GENERAL);
    }

    /**
     * Hides the header when the keyboard is show to ensure the inputs are visible
     */
    private void hideHeaderOnKeyboardOpen() {
        // Posted from onResume; a listener left from an earlier resume is removed first. It removes
        // itself the first time the header is visible and an input has focus, so it hides the
        // header at most once.
        if (headerLayoutListener != null) {
            getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(headerLayoutListener);
        }
        headerLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding.rootLayout.getVisibility() == View.VISIBLE &&
                        (binding.usernameInput.hasFocus() || binding.passwordInput.hasFocus())) {
                    getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    binding.rootLayout.animate()
                            .translationY(0)
                            .setDuration(AppUtils.getInteger(R.integer.duration_0400_ms))
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    binding.rootLayout.setVisibility(View.GONE);
                                }
                            });
                }
            }
        };
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(headerLayoutListener);
    }

    @Override
    public int getLayoutId() {
        return R.string.view_welcome;
    }

    @Override
    protected boolean isFragmentScopedViewModel() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login;
    }

    /**
     * Contract the host activity implements; each helper below checks getActivity() with
     * instanceof, so nothing happens when the fragment is detached (null) or the host does not
     * implement it.
     */
    interface LoginAction extends Serializable {
        void showLinkedAccount();
        void showResetPassword();

        void showMyAccount();
        void showRegister();
        void showNoService();
        void showNotAuthorized();
    }

    private void onLinkedError() {
        if (getActivity() instanceof LoginAction) {
            ((LoginAction) getActivity()).showLinkedAccount();
        }
    }

    private void onResetPassword() {
        if (getActivity() instanceof LoginAction) {
            ((LoginAction) getActivity()).showResetPassword();
        }
    }

    private void openMyAccount() {
        if (getActivity() instanceof LoginAction) {
            ((LoginAction) getActivity()).showMyAccount();
        }
    }

    private void openRegister() {
        if (getActivity() instanceof LoginAction) {
            ((LoginAction) getActivity()).showRegister();
        }
    }

    private void onNoServiceError() {
        if (getActivity() instanceof LoginAction) {
            ((LoginAction) getActivity()).showNoService();
        }
    }

    private void onNotAuthorized() {
        if (getActivity() instanceof LoginAction) {
            ((LoginAction) getActivity()).showNotAuthorized();
        }
    }

    /**
     * Tab callback for TabLayoutMediator, applied to every tab whatever its position. Value 2 is
     * View.IMPORTANT_FOR_ACCESSIBILITY_NO, set on the tab view and on its parent, so the content
     * description set in onPageSelected is what gets announced.
     */
    private static void X3(TabLayout.Tab tab, int i) {
        // Hiding tabs so that TalkBack only reads desired label
        tab.view.setImportantForAccessibility(2);
        if (tab.parent != null) {
            tab.parent.setImportantForAccessibility(2);
        }
    }

    /**
     * Prefills only when a stored username exists, the MyAccount session is logged in and this is
     * not an auto account. The forgot-password text is hidden in that case, and the username
     * counts as filled, so focusing the password alone brings filledFieldCount to 2.
     */
    private void prefillUsername() {
        username = Auth.getCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME);
        if ( !TextUtils.isEmpty(username) && MyAccountAuth.isLoggedIn() && !autoAccount) {
            binding.usernameInput.setText(username);
            binding.skipText.setVisibility(View.INVISIBLE);

            if (MyAccountAuth.isPaymentEnabled()) {
                // We are sure about the username so we don't have edit it, but don't hide it from the user
                binding.usernameInput.setEnabled(false);
            }

            filledFieldCount++;
        }
    }

    private void bindHelpClick() {
        binding.titleView.setOnClickListener(v -> showHelpMenu(v));
    }

    /**
     * Shows a bottom sheet built from the menu resource picked by getLoginTheme; each selection is
     * handled by onMenuItemSelected.
     */
    private void showHelpMenu(View view) {
        OptionsMenuSheet.createWithOptions(R.string.menu_account, getLoginTheme(), this::onMenuItemSelected)
                .showDialog(getChildFragmentManager());
    }

    /**
     * Each known item logs its analytics event before acting; unknown ids are ignored. The method
     * returns false in every case.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.register:
                BaseAnalytics.logEventWithValues(R.string.ga_category_first_time, R.string.ga_action_login, R.string.ga_label_help_menu_register);
                openRegister();
                break;
            case R.id.my_account:
                BaseAnalytics.logEventWithValues(R.string.ga_category_first_time, R.string.ga_action_login, R.string.ga_label_help_menu_my_account);
                openMyAccount();
                break;
            case R.id.get_help:
                BaseAnalytics.logEventWithValues(R.string.ga_category_first_time, R.string.ga_action_login, R.string.ga_label_help_menu_get_help);
                sendMessageType(R.string.lp_message_type_login_page, MessagingQueueType.MOBILE_GENERAL);
                break;
        }

        return false;
    }

    /**
     * Checks the username hasn't been altered when an existing username has been prefilled
     */
    boolean isUsernameUnchanged() {
        return getUsername().equalsIgnoreCase(username);
    }

    @Override
    public void showData(MultiServiceProfile data) {
        // An auto-account session logs out of EvdeDex on every profile delivery, even after
        // proceeding.
        if (autoAccount) {
            MessagingUtil.logOutEvdeDex(() -> null);
        }

        // The flag is set right after logInAll is called, not when its callback runs, so later
        // profile deliveries skip this block.
        if (!proceeded) {
            AppUtils.hideKeyboard(getActivity());
            // A user has successfully been logged in
            BaseAnalytics.logEventWithValues(R.string.ga_category_first_time, R.string.ga_action_redemption, R.string.ga_registration_type_login);

            Auth.setCurrentUserData(Auth.Key.IS_AUTO_ACCOUNT, Boolean.FALSE.toString());
            AuthLockUtil.setLockedOut(Boolean.FALSE);

            // The login tasks run and post LOGGED_IN for the screen that opened the log-in, then the host goes on.
            AccountTasks.logInAll(() -> { notifyWindowAttached(); return kotlin.Unit.INSTANCE; });
            proceeded = true;
        }
    }

    @Override
    public int getDefaultMessage() {
        // The messaging slide type reports a no-connection message; every other type reports the
        // generic load message.
        return welcomeSlideType == WelcomeSlideType.MESSAGING ? R.string.error_message_no_connection
                : R.string.error_message_load;
    }

    public static LoginFragment newInstance(WelcomeSlideType slideType) {
        // The slide type stored here is read back in onViewCreated through DataView.Arg.FIRST.
        return (LoginFragment) new LoginFragment().withArguments(slideType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        autoAccount = AutoAccountAuth.isAutoAccount();

        // Restores proceeded, so a recreated fragment does not repeat the post-login steps in
        // showData.
        if (savedInstanceState != null) {
            proceeded = savedInstanceState.getBoolean(InstanceVariables.PROCEEDED.name());
        }

        prefillUsername();

        // Getting the Card Fields props
        loginFields = new ArrayList<>();
        loginFields.add(binding.usernameInput);
        loginFields.add(binding.passwordInput);
        // fieldCount is 2 here, so onFieldChanged needs two counted events before it checks
        // validity.
        fieldCount = loginFields.size();
        registerFieldListeners(this);

        // With no arguments the slide type stays DEFAULT.
        if (getArguments() != null) {
            welcomeSlideType = (WelcomeSlideType) getSerializableArgument(DataView.Arg.FIRST);
        }

        binding.setSlideType(welcomeSlideType);

        WelcomeSlideAdapter adapter = new WelcomeSlideAdapter(welcomeSlideType);
        binding.slidePager.setAdapter(adapter);
        // The limit equals the page count, so every slide page stays created while the user
        // swipes.
        binding.slidePager.setOffscreenPageLimit(adapter.getItemCount());
        new TabLayoutMediator(binding.pageIndicator, binding.slidePager, (tab, position) -> X3(tab, position)).attach();
        // Value 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS: the pager and its pages
        // are skipped by accessibility, and rootLayout's content description stands in for them.
        binding.slidePager.setImportantForAccessibility(4);
        binding.slidePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                List<WelcomeSlide> slides = adapter.getPages();
                // The description joins the slide label with a position text. Example: the first
                // of three slides passes 1 and 3 to the indicator string.
                binding.rootLayout.setContentDescription(AppUtils.getStringRes(slides.get(position).getLabelResId())
                        + AppUtils.getStringRes(R.string.item_indicator_accessibility_description, position + 1, slides.size()));
            }
        });

        binding.nextButton.setOnClickListener(this::onLoginClick);

        // Disabled until updateLoginButton first runs; the listener is set here so that
        // onFieldChanged can reach it.
        binding.nextButton.setEnabled(false);
        loginListener = this::updateLoginButton;

        bindHelpClick();
        binding.skipText.setOnClickListener(this::onForgotPasswordClick);
    }

    /**
     * Enabled state follows isValid on each call, so the button can be disabled again after an
     * edit.
     */
    private void updateLoginButton(CardFields fields) {
        binding.nextButton.setEnabled(fields.isValid());
    }

    private void onForgotPasswordClick(View view) {
        BaseAnalytics.logEventWithValues(R.string.ga_category_first_time, R.string.ga_action_forgot_password, R.string.ga_label_forgot_password);

        // Navigates with no arguments.
        navigateTo(R.id.action_loginFragment_to_forgotPasswordFragment, null);
    }

    @Override
    public List<ValidatedEditText> getFields() {
        return loginFields;
    }

    public String getPassword() {
        return binding.passwordInput.getValue();
    }

    public String getUsername() {
        Editable username = binding.usernameInput.getText();
        return !TextUtils.isEmpty(username) ? username.toString().toLowerCase().trim() : "";
    }

    @Override
    public int getMessageId() {
        return R.string.format_pre;
    }

    @Override
    public void onFieldChanged(ValidatedEditText editText, boolean focused) {
        if (focused) {
            if (filledFieldCount < fieldCount) {
                filledFieldCount++;
            }
        }

        if (filledFieldCount >= fieldCount) {
            if (loginListener != null) {
                loginListener.onFieldsChanged(this);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        if (error instanceof AuthError) {
            AuthError authError = (AuthError) error;

            SnackbarHelper.Builder snackbarBuilder;

            if (authError.getThrowable() instanceof RestException) {
                BaseAnalytics.logException(R.string.ga_category_error, R.string.ga_action_redemption, R.string.ga_registration_type_error, error);
                String message = ((RestException) authError.getThrowable()).getErrorMessage();
                ErrorHandler.logRestError(authError.getThrowable());

                if (!TextUtils.isEmpty(message)) {
                    // Checks run in order and the first matching substring wins; all are
                    // case-sensitive except the duplicate-profile check, which lowercases both
                    // sides.
                    if (message.contains(Error.INVALID.getDescription())) {
                        Logger.logException(error);
                        // Invalid Username or Password
                        SnackbarHelper.Builder credentialsBuilder = new SnackbarHelper.Builder(binding.getRoot(), R.string.title_warning, R.string.error_message_credentials);
                        if(FeatureFlags.isMessageUsFailedLoginToasterOn()) {
                            credentialsBuilder.setPrimaryAction(R.string.action_sign_up, this::onSignUpClick);
                        }
                        snackbarBuilder = credentialsBuilder.setEventLabel(R.string.ga_category_first_time, getString(R.string.error_message_credentials));
                    } else if (message.contains(Error.BLOCKED.getDescription())) {
                        Logger.logException(error);
                        // Your account is blocked
                        snackbarBuilder = new SnackbarHelper.Builder(binding.getRoot(), R.string.title_warning, R.string.error_message_blocked);
                    } else if (message.toLowerCase().contains(Error.DUPLICATE_PROFILE.getDescription().toLowerCase())) {
                        Logger.logException(error);
                        BaseAnalytics.logError(ErrorType.DISPLAYED_TOASTER, null, null, AppUtils.getStringRes(R.string.error_message_duplicate_profile));
                        // multiple profiles exist for this account
                        snackbarBuilder = new SnackbarHelper.Builder(binding.getRoot(), R.string.title_warning, R.string.error_message_duplicate_profile);
                    } else if (message.contains(Error.NOT_ASSOCIATED.getDescription())) {
                        Logger.logException(error);
                        // The not-associated message is formatted with the current service id.
                        snackbarBuilder = new SnackbarHelper.Builder(binding.getRoot(), R.string.title_warning, R.string.error_message_not_associated, Service.getServiceId());
                    } else if (message.contains(Error.EMAIL_NOT_CONFIRMED.getDescription())) {
                        Logger.logException(error);
                        // email not confirmed
                        snackbarBuilder = new SnackbarHelper.Builder(binding.getRoot(), R.string.title_info, R.string.error_message_email_not_confirmed);
                    } else if (message.contains(Error.RESET_PASSWORD.getDescription())) {
                        // An expired password goes straight to the reset flow through the host,
                        // with no snackbar.
                        onResetPassword();
                        return;
                    } else {
                        Logger.logException(authError.getThrowable());
                        snackbarBuilder = new SnackbarHelper.Builder(binding.getRoot(), R.string.title_warning, R.string.error_message_data);
                    }
                } else {
                    Logger.logException(authError.getThrowable());
                    snackbarBuilder = new SnackbarHelper.Builder(binding.getRoot(), R.string.title_warning, R.string.error_message_data);
                }
            } else if (authError.getThrowable() instanceof IOException) {
                // Network failures are handled by the base class's IO handling, so no snackbar is
                // built here.
                handleNetworkIoError(((IOException) authError.getThrowable()));
                return;
            } else {
                Logger.logException(error);
                snackbarBuilder =  new SnackbarHelper.Builder(binding.getRoot(), R.string.title_warning, R.string.error_message_cached);
            }

            // A single show covers every AuthError branch that assigned a builder.
            snackbarBuilder.show();
            return;
        } else if (error instanceof AccountViewModel.UserError) {
            AccountViewModel.UserError userError = (AccountViewModel.UserError) error;

            // && binds tighter than ||, so this matches a NotAuthorizedException, or a
            // RestException whose error code is "501".
            if (userError.getThrowable() instanceof NotAuthorizedException ||
                    userError.getThrowable() instanceof RestException && Error.NOT_IMPLEMENTED.equals(((RestException) userError.getThrowable()).getErrorCode())) {
                Logger.logException(error);
                onNotAuthorized();
                return;
            } else {
                Logger.logException(error);
                // Any other UserError is unwrapped, and its inner throwable is what super.onError
                // receives.
                error = userError.getThrowable();
            }
        } else if (error instanceof AccountViewModel.LinkedError) {
            onLinkedError();
            return;
        } else if (error instanceof AccountViewModel.NoServiceError) {
            onNoServiceError();
            return;
        }

        super.onError(error);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the input's queue so the header listener is installed after the current layout
        // pass.
        binding.usernameInput.post(this::hideHeaderOnKeyboardOpen);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(InstanceVariables.PROCEEDED.name(), proceeded);
    }

    /**
     * Each description is a substring searched for in the server's error message; NOT_IMPLEMENTED
     * is compared against a RestException error code instead.
     */
    private enum Error {
        INVALID_GRANT("Data issue"),
        INVALID("Invalid username or password"),
        BLOCKED("blocked"),
        EMAIL_NOT_CONFIRMED("email hasn't been confirmed"),
        RESET_PASSWORD("expired"),
        NOT_ASSOCIATED("not associated"),
        DUPLICATE_PROFILE("User profile issue with LDAP.");

        static final String NOT_IMPLEMENTED = "501";
        static final int UNEXPECTED_DATA = 460000;

        private String description;

        Error(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }
}
