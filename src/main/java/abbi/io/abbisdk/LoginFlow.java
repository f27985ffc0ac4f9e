/*
 * Drives the power mode login: a credentials prompt, the login request, an optional multi-factor
 * code step, and the hand-off to app integration or linked promotions. registerListeners opens the
 * prompt. A confirmed prompt saves the username, shows the loader and sends the request. A
 * response flagged for MFA has its encoded token stored on the session and opens a code prompt,
 * whose code is sent with that token. Errors remove the loader and show a message whose OK returns
 * to the matching prompt. Cancels send a pm_action event and open PowerModePromotion.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

public class LoginFlow extends BaseCampaignController {

    public LoginFlow(ServiceSlot session) {
        super(session);
    }

    /**
     * Builds the login request body rather than a dialog: device info JSON plus username,
     * password, password version, system name and the encoded device key. The same key is stored
     * on the session, where mfaPromotionRequest reads it later. Returns null if a field cannot be
     * added; returns null as well when the device info JSON is null.
     */
    private JSONObject showLoginDialog(String username, String password) {
        JSONObject loginInfoJson = DeviceInfo2.getInstance().toJson();

        if (loginInfoJson != null) {
            try {
                String encodedDeviceInfo = SdkUtils.encodeDeviceInfo();
                AppDefinition appDefinition = AppInspector.getInstance().getAppData();

                if (session != null && encodedDeviceInfo != null) {
                    session.getStore().setAbbiKey(encodedDeviceInfo);
                }
                loginInfoJson.put("username", username);
                // With password version "2", only the SHA-512 hash of the password is sent. Any
                // other version sends the password as typed, and the version field falls back to
                // "1" when there is no app data.
                if(appDefinition != null && appDefinition.getPasswordVersion().equals("2")){
                    loginInfoJson.put("password", SdkUtils.sha512(password));
                }else{
                    loginInfoJson.put("password", password);
                }

                loginInfoJson.put("password_version", appDefinition != null ? appDefinition.getPasswordVersion() : "1");
                loginInfoJson.put("system_name", "Android");
                loginInfoJson.put("x-abbi-key", encodedDeviceInfo);
            } catch (Exception exception) {
                Logger.debug("parsing error. message: %s", exception.getMessage());
                return null;
            }
        }
        return  loginInfoJson;
    }

    private void showLoginPrompt(final DialogFactory.LoginListener listener) {
        // The username field is prefilled from the value sendLogin saves under the same two keys,
        // so the last username entered reappears.
        final EditText usernameTextView = DialogFactory.createEditText(
                UserDataManager.getInstance().getGlobalString("WalkMeUser", "POWER_MODE_USERNAME"), "Username", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        final EditText passwordTextView =
                DialogFactory.createEditText(null, "Password", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        AlertDialog.Builder builder = DialogFactory.buildLoginDialog(usernameTextView, passwordTextView);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        configureDialog(dialog);
        // The buttons are fetched after show(), because AlertDialog creates them then. Setting the
        // click listener on the button replaces the dialog's own handler, so the handler below
        // dismisses the dialog itself.
        final Button loginButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        loginButton.setTextColor(Color.parseColor(UiDefaults.mediumGrayColor));
        // Login starts disabled and grey until the watcher sees text in both fields.
        loginButton.setEnabled(false);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                    // Other campaigns are cleared before the listener starts the request, so
                    // nothing overlaps the loader.
                    dismissAllCampaigns();
                    listener.onLogin(usernameTextView.getText().toString(), passwordTextView.getText().toString());
                } catch (Exception exception) {
                    Logger.error("failed to handle with positive button " + exception.getMessage());
                }
            }
        });

        // One watcher serves both fields and rechecks both on every edit. For example, clearing
        // the password after typing it disables the button again.
        TextWatcher textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (!usernameTextView.getText().toString().equals("") && !passwordTextView.getText().toString().equals("")) {
                    loginButton.setEnabled(true);
                    loginButton.setTextColor(Color.parseColor(UiDefaults.primaryColor));
                } else {
                    loginButton.setEnabled(false);
                    loginButton.setTextColor(Color.parseColor(UiDefaults.mediumGrayColor));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };

        usernameTextView.addTextChangedListener(textWatcher);
        passwordTextView.addTextChangedListener(textWatcher);

        final Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setTextColor(Color.parseColor(UiDefaults.hintColor));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    JSONObject input = new JSONObject();
                    // The event records a power mode menu cancel from the login origin. A failure
                    // to build or send it is only logged, so onCancel still runs.
                    input.put("action", "cancel_pm_menu");
                    input.put("origin", "login");
                    PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, input);
                }catch (Exception e){
                    Logger.error(e.getMessage());
                }

                listener.onCancel();
                dialog.dismiss();

            }
        });
    }

    private void showLoginErrorThenMfa(String errorMessage) {
        Activity activity = AppInspector.getInstance().getActivity();
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);
        builder.setTitle("Failed to Login");

        // An empty message, as passed when the error object is null, is replaced with "Please try
        // again".
        if(errorMessage.isEmpty()){
            errorMessage = "Please try again";
        }

        builder.setMessage(errorMessage);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // OK returns to the code prompt, so a wrong code can be retried without entering
                // credentials again.
                showMfaPrompt();
            }
        });

        // The dialog is posted to the main looper so it shows on the UI thread even when this runs
        // from a network callback.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                showDialog(builder);
            }
        };
        mainHandler.post(myRunnable);
    }

    private void sendLogin(String username, String password, PromotionService.CaptureResultCallback callback) {

        // The username is saved before the request, so it is prefilled next time even if the login
        // fails.
        UserDataManager.getInstance().putGlobalValue("WalkMeUser", "POWER_MODE_USERNAME", username);
        PromotionService promotionService = new PromotionService();
        // The loader added here is removed later by the error handlers, the MFA cancel, or
        // AppIntegrationDialog.
        addLoaderFragment();
        // The request body comes from showLoginDialog and may be null. No MFA token is sent on the
        // first login.
        promotionService.powerModeLogin(showLoginDialog(username, password), callback, null);
    }

    private void handleLoginPromotion(JSONObject promotion) {
        if (promotion != null) {
            try {
                PowerModeEventSender.getInstance().sendPowerModeEvent("pm_start", session, null);
                // Stamps the response with the current time in milliseconds before it is handed
                // on.
                promotion.put("login_time", System.currentTimeMillis());
                // A response without a user object throws here, and the catch below still passes
                // the promotion to handleLinkedPromotions.
                JSONObject jsonObject = promotion.optJSONObject("user").optJSONObject("sdk");
                // The app counts as integrated unless sdk exists and is_integrated is explicitly
                // false. For example, {"is_integrated": false} opens AppIntegrationDialog, while a
                // missing sdk object or key counts as integrated.
                boolean isIntegrated = jsonObject != null && !jsonObject.optBoolean("is_integrated", true) ? false : true;

                if (isIntegrated) {
                    handleLinkedPromotions(promotion);
                } else {
                    // The whole promotion goes along as config, so the dialog can continue with
                    // handleLinkedPromotions after a successful integration.
                    showController(
                            new AppIntegrationDialog(session, jsonObject.optString("integration_url"), promotion)
                    );
                }
            } catch (Exception exception) {
                handleLinkedPromotions(promotion);
                Logger.error(exception.getMessage());
            }
        }
    }

    /**
     * Builds the code request body: device info with the entered code and the key stored on the
     * session during login. Returns null if a field cannot be added.
     */
    private JSONObject mfaPromotionRequest(int code) {

        JSONObject deviceInfo = DeviceInfo2.getInstance().toJson();

        if (deviceInfo != null) {
            try {
                deviceInfo.put("code", code);
                deviceInfo.put("x-abbi-key", session.getStore().getAbbiKey());
            } catch (Exception exception) {
                Logger.debug("parsing error. message: %s", exception.getMessage());
                return null;
            }
        }
        return deviceInfo;
    }

    private void requestPromotionByCode(final int code) {

        // Without a session there is no stored key or token, so nothing is sent.
        if (session == null) return;

        final PromotionService promotionService = new PromotionService();
        // The success path goes straight to handleLoginPromotion, unlike the first login, which
        // checks the response for an MFA flag first. The stored MFA token is passed as the third
        // argument.
        promotionService.powerModeLogin(
                mfaPromotionRequest(code), new PromotionService.CaptureResultCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        handleLoginPromotion(response);
                    }

                    @Override
                    public void onError(Error error) {
                        // The loader is removed before the error dialog, whose OK reopens the code
                        // prompt.
                        removeLoaderFragment();
                        Logger.debug("content promotion of id returned empty.");
                        showLoginErrorThenMfa(error !=null ? error.getMessage() : "");
                    }
                }, session.getStore().getMfaToken());
    }

    private void handleLoginResponse(JSONObject response) {
        if (response != null) {
            try {
                // Only an "mfa" value containing the text "MFA" starts the code step. A missing
                // key gives optString's empty string, which sends the response straight to
                // handleLoginPromotion.
                String linkedPromotion = response.optString("mfa");
                if (linkedPromotion != null && linkedPromotion.contains("MFA")) {
                    storeLinkedPromotion(response);
                } else {
                    handleLoginPromotion(response);
                }
            } catch (Exception exception) {
                Logger.error("===ERR handleLoginSuccessful " + exception.getLocalizedMessage());
            }
        }
    }

    private void showLoginErrorThenRetry(String errorMessage) {
        Activity activity = AppInspector.getInstance().getActivity();
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);
        builder.setTitle("Failed to Login");

        if(errorMessage.isEmpty()){
            errorMessage = "Please try again";
        }

        builder.setMessage(errorMessage);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // OK reopens the credentials prompt, with the saved username already filled in.
                startLogin();
            }
        });

        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                showDialog(builder);
            }
        };
        mainHandler.post(myRunnable);
    }

    private void storeLinkedPromotion(JSONObject promotionData) {
        try {
            // The "b64" field is decoded from Base64 into UTF-8 text and kept on the session as
            // the MFA token that requestPromotionByCode sends.
            byte[] bytes = Base64.decode(promotionData.optString("b64").getBytes(), Base64.DEFAULT);

            String mfaPromotion = new String(bytes, "UTF-8");

            session.getStore().setMfaToken(mfaPromotion);

            Handler mainThread = new Handler(Looper.getMainLooper());

            // The code prompt is posted to the main looper because this runs from the login
            // response callback.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    showMfaPrompt();
                }
            });
        } catch (Exception exception) {
            // A decoding or storage failure is only logged, and no code prompt is shown.
            Logger.debug("===ERR handleLinkedPromotions add linked promotion " + exception.getLocalizedMessage(), PromoManager.class.getName(), Log.ERROR);
        }
    }

    private void startLogin() {

        showLoginPrompt(new DialogFactory.LoginListener() {
                            @Override
                            public void onCancel() {
                                // Cancelling the credentials prompt leaves login for the power
                                // mode screen.
                                try {
                                    showController(
                                            new PowerModePromotion(session)
                                    );
                                } catch (Exception exception) {
                                    Logger.error("failed to cancelLogin " + exception.getMessage());
                                }
                            }

                            @Override
                            public void onLogin(String username, String password) {
                                try {
                                    dismissAllCampaigns();
                                    sendLogin(username, password,
                                            new PromotionService.CaptureResultCallback() {
                                                @Override
                                                public void onSuccess(final JSONObject mfa) {
                                                    Logger.debug("login onLoginSuccessfulResponse");
                                                    handleLoginResponse(mfa);
                                                }

                                                @Override
                                                public void onError(final Error error) {

                                                    // Loader removal and the error dialog are posted to
                                                    // the main looper because they touch views.
                                                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper()) ;
                                                    mainHandler.post(new Runnable()  {
                                                        @Override
                                                        public void run() {
                                                            Logger.debug("login onLoginErrorResponse");
                                                            removeLoaderFragment();
                                                            showLoginErrorThenRetry(error !=null ? error.getMessage() : "");
                                                        }
                                                    });

                                                }
                                            });
                                } catch (Exception exception) {
                                    Logger.error("failed to handle with doLogin " + exception.getMessage());
                                }
                            }
                        }

        );
    }

    private void showMfaPrompt() {
        Activity activity = AppInspector.getInstance().getActivity();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);
        builder.setTitle("Multi Factor Authentication");

        LinearLayout layout = new LinearLayout(activity);
        layout.setPadding(ViewUtils.dpToPx(24), 0, ViewUtils.dpToPx(24), ViewUtils.dpToPx(8));

        layout.setOrientation(LinearLayout.VERTICAL);

        final TextView inputDesc = new TextView(activity);
        inputDesc.setTextSize(15);
        inputDesc.setLineSpacing(1, 1);

        inputDesc.setText("Enter the 6-digit MFA code from your Google Authenticator");
        LinearLayout inputCode = new LinearLayout(activity);
        inputCode.setPadding(4, 20, 0, 20);
        inputCode.addView(inputDesc);
        layout.addView(inputCode);

        final EditText input = new EditText(activity);
        // Number-only input; on LOGIN the text is parsed to an int.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(input);

        ViewUtils.setCursorColor(input, Color.GRAY);
        // The field's underline is tinted with the primary color; mutate() keeps the tint from
        // spreading to other views that share the drawable.
        input.getBackground().mutate().setColorFilter(Color.parseColor(UiDefaults.primaryColor), PorterDuff.Mode.SRC_ATOP);

        builder.setView(layout);

        builder.setPositiveButton("LOGIN", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // An empty field, or a value too large for an int, reopens the prompt. For
                // example, a 12-digit entry throws NumberFormatException. A parsable code is sent,
                // and this dialog closes.
                if(!input.getText().toString().isEmpty()){
                    try {
                        requestPromotionByCode(Integer.parseInt(input.getText().toString()));
                    } catch (NumberFormatException e) {
                        showMfaPrompt();
                    }
                    dialog.dismiss();
                } else {
                    showMfaPrompt();
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                try {
                    JSONObject input = new JSONObject();
                    input.put("action", "cancel_pm_menu");
                    // Reports the cancel with the MFA origin, so it can be told apart from a
                    // cancel on the credentials prompt.
                    input.put("origin", "mfa_login");
                    PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, input);
                }catch (Exception e){
                    Logger.error(e.getMessage());
                }

                // The loader from sendLogin may still be showing at this point in the MFA path, so
                // it is removed before returning to PowerModePromotion.
                removeLoaderFragment();
                dialog.dismiss();
                showController(
                        new PowerModePromotion(session)
                );

            }
        });
        showDialog(builder);
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        // Login begins as soon as the controller registers.
        startLogin();
    }

    @Override
    public void unregisterListeners() {
        super.unregisterListeners();
    }
}
