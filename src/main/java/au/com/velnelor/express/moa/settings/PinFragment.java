/*
 * Runs a PIN screen whose behaviour comes from the PinData passed as the fragment's first
 * argument. SETUP and CHANGE_PIN store a new PIN, CONFIRM compares the entry with the stored PIN
 * and then submits it, and VERIFY checks a PIN with the server. The pin layout's complete listener
 * feeds onPinEntered, which dispatches on the mode. Server results and errors come back through
 * payment controller callbacks, which record lock-out state or error codes and then call one of
 * the notify methods. The nested Builder fills a PinData and creates the fragment reflectively
 * with that PinData as its argument.
 */
package au.com.velnelor.express.moa.settings;

import network.AuthLockUtil;

import fragments.BaseFragment;

import app.databinding.PinBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.velnelor.express.common.auth.Auth;
import au.com.velnelor.express.common.retrofit.RestException;
import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.BaseDataFragment;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.SnackbarHelper;
import au.com.velnelor.express.moa.common.UserDataKey;
import au.com.velnelor.portal.express.mobileapi.model.pin.ChangePinRequest;
import au.com.velnelor.portal.express.mobileapi.model.pin.SetPinRequest;
import au.com.velnelor.portal.express.mobileapi.model.pin.VerifyPinResult;

import java.io.IOException;
import java.lang.reflect.Constructor;

public class PinFragment extends BaseFragment<Void, PinApi, PinBinding> {

    /**
     * Assigned in onCreateView and read by nearly every method. Its mode also changes in place,
     * for example when CONFIRM falls back to SETUP or START_AGAIN.
     */
    private PinData pinData;

    /**
     * Protected so that subclasses can stop onResume from focusing the PIN input.
     */
    protected boolean autoFocus = true;
    /**
     * Stays 0 until a RestException arrives, and is exposed through getErrorCode.
     */
    private int errorCode = 0;

    /**
     * On a successful change, the stored IS_LOCKED_OUT value is set to false before the analytics
     * event and the host notification.
     */
    private void onChangePinSuccess(Void resultIgnored) {
        Auth.setCurrentUserData(UserDataKey.IS_LOCKED_OUT, Boolean.FALSE.toString());
        BaseAnalytics.logEventWithValues(2131953475, 2131953312, 2131953882);
        AuthLockUtil.markLockedOut(Boolean.TRUE);
        notifyWindowAttached();
    }

    /**
     * Clears the entered digits before notifying the host.
     */
    private void onLinkClick(View view) {
        BaseAnalytics.logEventWithValues(2131953440, 2131953209, 2131956743);
        binding.pinLayout.clear();
        notifyFragmentVisible();
    }

    /**
     * A network IO error keeps the user on the screen with cleared digits. Any other error records
     * the REST code, if there is one, and calls notifyFragmentDetached. An error that is neither
     * leaves errorCode unchanged.
     */
    private void onChangePinError(Throwable err) {
        if (err instanceof IOException) {
            handleNetworkIoError((IOException)err);
            binding.pinLayout.clear();
        } else {
            if (err instanceof RestException) {
                RestException restException = (RestException)err;
                int errorCode = restException.getCode();
                // The local variable shadows the field, so this. is needed to store the code.
                this.errorCode = errorCode;
            }
            notifyFragmentDetached();
        }
    }

    private static void hideKeyboardOnClick(View view) {
        AppUtils.toggleKeyboard(1, 1);
    }

    private void onSetPinSuccess(Void result) {
        BaseAnalytics.logEventWithValues(2131953475, 2131953312, 2131953882);
        AuthLockUtil.markLockedOut(Boolean.TRUE);
        binding.pinLayout.clear();
        notifyWindowAttached();
    }

    /**
     * Same handling as a change error, except that in the onboarding flow the host is notified
     * with notifyFragmentVisible instead of notifyFragmentDetached.
     */
    private void onSetPinError(Throwable err) {
        if (err instanceof IOException) {
            handleNetworkIoError((IOException)err);
            binding.pinLayout.clear();
        } else {
            if (err instanceof RestException) {
                RestException restException = (RestException) err;
                errorCode = restException.getCode();
            }
            if (pinData.getFlow() == PinData.Flow.ONBOARDING) {
                notifyFragmentVisible();
            } else {
                notifyFragmentDetached();
            }
        }
    }

    private void onVerifyPinResult(VerifyPinResult result) {
        // Both strings are parsed as integers, so non-numeric values throw NumberFormatException.
        // A result of 0 is success. Otherwise the attempts left decide the outcome. Example:
        // attempts "2" shows a snackbar built from the plural resource for 2, and attempts "0"
        // locks the user out and detaches.
        int resultId = Integer.parseInt(result.getResult());
        if (resultId == 0) {
            AuthLockUtil.setLockedOut(Boolean.FALSE);
            Auth.setCurrentUserData(UserDataKey.IS_LOCKED_OUT, Boolean.FALSE.toString());
            BaseAnalytics.logEventWithValues(2131953475, 2131953314, 2131953882);
            binding.pinLayout.clearPin(Boolean.FALSE);
            notifyWindowAttached();
        } else {
            int remainingAttempts = Integer.parseInt(result.getAttemptsLeft());
            if (remainingAttempts == 0) {
                AuthLockUtil.setLockedOut(Boolean.TRUE);
                binding.pinLayout.clear();
                notifyFragmentDetached();
            } else {
                showSnackbar(2131956269, AppUtils.getQuantityString(2131820563, remainingAttempts, Integer.toString(remainingAttempts)));
            }
        }
    }

    private void onVerifyPinError(Throwable err) {
        if (err instanceof IOException) {
            handleNetworkIoError((IOException)err);
            binding.pinLayout.clear();
        } else {
            if (err instanceof RestException) {
                RestException restException = (RestException) err;
                // Only REST codes listed by PinActivity.lookupErrorCodes set the lock-out. Every
                // non-IO error still clears the digits and detaches.
                if (PinActivity.lookupErrorCodes().contains(restException.getCode())) {
                    AuthLockUtil.setLockedOut(Boolean.TRUE);
                }
            }
            binding.pinLayout.clear();
            notifyFragmentDetached();
        }
    }

    private void onPinEntered(String pin) {
        // A null mode is ignored. Modes without a case, such as START_AGAIN, do nothing.
        PinData.Mode mode = pinData.getMode();

        if (mode != null) {
            switch (mode) {
                case SETUP:
                case CHANGE_PIN:
                    // Only CHANGE_PIN rejects a new PIN equal to the current one, and it does so
                    // before the validity check. SETUP goes straight to AuthLockUtil.isValidPin.
                    if (mode == PinData.Mode.CHANGE_PIN && pin.equals(pinData.getCurrentPin())) {
                        showMessageRes(2131956288, 2131956735);
                    } else if (AuthLockUtil.isValidPin(pin)) {
                        onPinStored(pin);
                    } else {
                        showMessageRes(2131956269, 2131956753);
                        binding.pinLayout.clear();
                    }
                    break;
                case VERIFY:
                    requestVerify(pin);
                    break;
                case CONFIRM:
                    onConfirmPin(pin);
                    break;
            }
        }
    }

    /**
     * Runs when the first digit is typed, so a previous error snackbar disappears as the user
     * starts again.
     */
    private void onPinEditCancelled() {
        SnackbarHelper.dismissCurrent();
    }

    private void onPinStored(String pin) {
        pinData.setPin(pin);
        binding.pinLayout.clear();
        BaseAnalytics.logEventWithValues(2131953475, 2131953313, 2131953882);
        notifyWindowAttached();
    }

    @Override
    public int getLayoutId() {
        // An explicit screen name wins. Otherwise the mode supplies its onboarding or regular
        // screen name, and 0 is returned when there is no mode.
        PinData.Mode mode = pinData.getMode();
        if (pinData.getScreenName() != 0) {
            return pinData.getScreenName();
        } else if (mode != null) {
            return pinData.getFlow() == PinData.Flow.ONBOARDING ? mode.getScreenNameOnboarding() : mode.getScreenName();
        } else {
            return 0;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.settings_pin;
    }

    private void submitPinRequest() {
        // A stored current PIN selects a change request that uses the account username from Auth.
        // Otherwise a set request is built from PinData's username. The password is only attached
        // when it is not empty, and it must not be null because equals is called on it.
        if (pinData.getCurrentPin() != null) {
            ChangePinRequest request = new ChangePinRequest();
            request.setUsername(Auth.getCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME));
            request.setOldPin(pinData.getCurrentPin());
            request.setNewPin(pinData.getPin());
            getPaymentController().changePin(request, this::onChangePinSuccess, this::onChangePinError);
        } else {
            SetPinRequest request = new SetPinRequest();
            request.setUsername(pinData.getUsername());
            String password = pinData.getPassword();
            if (!password.equals("")) {
                request.setPassword(password);
            }
            request.setPin(pinData.getPin());
            getPaymentController().setPin(request, this::onSetPinSuccess, this::onSetPinError);
        }
    }

    @Override
    public int getMessageId() {
        PinData.Mode mode = pinData.getMode();
        // SETUP and CONFIRM share a fixed message resource, and every other mode uses the base
        // message.
        if (mode == PinData.Mode.SETUP || mode == PinData.Mode.CONFIRM) {
            return 2131955629;
        } else {
            return super.getMessageId();
        }
    }

    private void requestVerify(String pin) {
        // The entered PIN is stored as the current PIN before the request, so getOldPin returns
        // it. Without a username no request is sent and nothing else happens.
        pinData.setCurrentPin(pin);

        String username = Auth.getCurrentUserData(Auth.Key.MY_ACCOUNT_USERNAME);
        if (username != null) {
            getPaymentController().verifyPin(username, pin, this::onVerifyPinResult, this::onVerifyPinError);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // From here on pinData is available to the other lifecycle and click methods.
        pinData = (PinData) getSerializableArgument(DataView.Arg.FIRST);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (autoFocus) {
            // Posted so that focus is requested after the layout is attached.
            binding.pinLayout.post(this::focusPinInput);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.pinLayout.clearFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean onboardingFlow = pinData.getFlow() == PinData.Flow.ONBOARDING;

        binding.setActive(onboardingFlow);
        binding.setShowHint(pinData.isAutoAccount());

        int headerId = pinData.getHeader();
        // Header fallback: a non-zero header id wins. Otherwise CONFIRM uses one string and every
        // other mode uses the other.
        String headerLabel = AppUtils.getStringRes(headerId != 0 ? headerId : pinData.getMode() == PinData.Mode.CONFIRM ? 2131956740 : 2131956747);
        binding.setErrorText(headerLabel);

        binding.setHasError(pinData.isForgotPin());

        int bodyId = pinData.getBody();
        binding.setLabel(bodyId == 0 ? null : AppUtils.getStringRes(bodyId));

        int criteriaId = pinData.getPinCriteria();
        binding.setHintText(criteriaId != 0 ? AppUtils.getStringRes(criteriaId) : null);

        binding.pinLayout.setCompleteListener(this::onPinEntered);
        binding.pinLayout.setFirstDigitListener(this::onPinEditCancelled);
        binding.subtitleText.setOnClickListener(this::onSkipClick);
        binding.titleText.setOnClickListener(this::onLinkClick);

        // START_AGAIN is turned back into SETUP only after the listeners have been wired, so the
        // next PIN entered is handled as a new setup.
        if (pinData.getMode() == PinData.Mode.START_AGAIN) {
            pinData.setMode(PinData.Mode.SETUP);
        }
        binding.buttonContainer.setOnClickListener(PinFragment::hideKeyboardOnClick);

    }

    private void onConfirmPin(String pin) {
        // A null stored PIN counts as a mismatch. Example: with pinSetupAttempt 2, a mismatch sets
        // START_AGAIN; with 1 it sets SETUP. In both cases an error is shown and the host is
        // notified.
        if (pinData.getPin() == null || !pinData.getPin().equals(pin)) {
            if (pinData.getPinSetupAttempt() > 1) {
                pinData.setMode(PinData.Mode.START_AGAIN);
            } else {
                pinData.setMode(PinData.Mode.SETUP);
            }
            showMessageRes(2131956269, 2131956754);
            notifyWindowAttached();
        } else {
            submitPinRequest();
        }
    }

    private void showMessageRes(int title, int message) {
        showSnackbar(title, AppUtils.getStringRes(message));
    }

    private void showSnackbar(int title, String message) {
        // Entered digits are cleared every time a snackbar is shown, including the attempts-left
        // message.
        binding.pinLayout.clear();
        new SnackbarHelper.Builder(binding.getRoot(), title, message).show();
    }

    private void focusPinInput() {
        binding.pinLayout.requestFocus();
    }

    /**
     * Logs the skip event and clears the digits before notifying the host.
     */
    private void onSkipClick(View view) {
        BaseAnalytics.logEventWithValues(2131953411, 2131953259, 2131956759);
        binding.pinLayout.clear();
        notifyFragmentVisible();
    }

    @Override
    public int getTitleResId() {
        // The onboarding flow always uses its own title. Otherwise a non-zero page title is used,
        // and the default title applies when it is 0.
        return pinData.getFlow() == PinData.Flow.ONBOARDING ? 2131956327 : pinData.getPageTitle() != 0 ? pinData.getPageTitle() : 2131956762;
    }

    public String getOldPin() {
        return pinData.getCurrentPin();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public PinData.Mode getPinMode() {
        return pinData.getMode();
    }

    public String getNewPin() {
        return pinData.getPin();
    }

    public PinData getPinData() {
        return pinData;
    }

    /**
     * Builds PinData and creates the fragment class given to it, which defaults to PinFragment
     * through an unchecked cast.
     */
    public static class Builder<Fragment extends PinFragment> {

        protected PinData pinData;
        Class<Fragment> fragmentClass = (Class<Fragment>) (Class) PinFragment.class;

        private final String tag = getClass().getSimpleName();

        /**
         * Both constructors start in the ONBOARDING flow, and setFlow changes it.
         */
        public Builder(PinData.Mode mode) {
            pinData = new PinData();
            pinData.setMode(mode);
            pinData.setFlow(PinData.Flow.ONBOARDING);
        }

        public Builder(Class<Fragment> fragmentClass, PinData.Mode mode) {
            this.fragmentClass = fragmentClass;
            pinData = new PinData();
            pinData.setMode(mode);
            setFlow(PinData.Flow.ONBOARDING);
        }

        /**
         * Requires a no-argument constructor. Any reflection failure returns null, so callers must
         * check the result.
         */
        public BaseDataFragment build() {
            try {
                Constructor<Fragment> constructor = fragmentClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                BaseDataFragment fragment = constructor.newInstance();
                fragment.withArguments(pinData);
                return fragment;
            } catch (Exception ex) {
                return null;
            }
        }

        public Builder setDismissible(boolean dismissible) {
            // Stores the flag as autoAccount, which onViewCreated passes to binding.setShowHint.
            pinData.setAutoAccount(dismissible);
            return this;
        }

        public Builder setSecondaryLabelRes(int secondaryLabelRes) {
            pinData.setBody(secondaryLabelRes);
            return this;
        }

        public Builder setTitleAndSubtitle(String userId, String subtitle) {
            pinData.setUsername(userId);
            pinData.setPassword(subtitle);
            return this;
        }

        public Builder setTitle(String title) {
            // Stores the value as the current PIN, which makes submitPinRequest send a change
            // request instead of a set request.
            pinData.setCurrentPin(title);
            return this;
        }

        public Builder setFlow(PinData.Flow flow) {
            pinData.setFlow(flow);
            return this;
        }

        public Builder setOnboarding(boolean onboarding) {
            // Stores the flag as forgotPin, which onViewCreated passes to binding.setHasError.
            pinData.setForgotPin(onboarding);
            return this;
        }

        public Builder setStepIndex(int stepIndex) {
            // Stores the id as the header resource that onViewCreated shows when it is non-zero.
            pinData.setHeader(stepIndex);
            return this;
        }

        public Builder setButtonLabelRes(int buttonLabelRes) {
            pinData.setPageTitle(buttonLabelRes);
            return this;
        }
        public Builder setSubtitle(String subtitle) {
            // Stores the value as the new PIN, which onConfirmPin compares the entry against.
            pinData.setPin(subtitle);
            return this;
        }

        public Builder setMinPinLength(int minPinLength) {
            // Stores the value as pinSetupAttempt, which onConfirmPin uses to choose between
            // START_AGAIN and SETUP.
            pinData.setPinSetupAttempt(minPinLength);
            return this;
        }

        public Builder setMaxAttempts(int maxAttempts) {
            // Stores the value as the screen name, which getLayoutId returns whenever it is
            // non-zero.
            pinData.setScreenName(maxAttempts);
            return this;
        }

    }
}
