/*
 * Runs the app integration step of the power mode flow as a modal progress dialog. Once
 * registered, it clears the loader and the other campaigns. It then calls the integration API on a
 * background thread with the session's key and app id, and returns to the main thread to show the
 * outcome. Success shows a confirmation, then hands the config given to the constructor on to the
 * linked promotion handling. Failure offers a retry, which reruns the same dialog, or a cancel
 * that opens a power mode screen.
 */
package abbi.io.abbisdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONObject;

public class AppIntegrationDialog extends BaseCampaignController {

    private JSONObject config;
    private String integrationUrl;
    /**
     * The progress bar and status text are built from the current activity when this object is
     * created, and every retry of the dialog reuses them.
     */
    private ProgressBar progressBar = new ProgressBar(AppInspector.getInstance().getActivity(), null, android.R.attr.progressBarStyleSmall);
    private TextView statusText = new TextView(AppInspector.getInstance().getActivity());

    public AppIntegrationDialog(ServiceSlot session, String integrationUrl, JSONObject config) {
        super(session);
        this.config = config;
        this.integrationUrl = integrationUrl;
    }

    private void showIntegrationDialog() {
        try {

            if (statusText == null) {
                return;
            }
            statusText.setText("Integrating App...");
            AlertDialog.Builder builder = DialogFactory.buildProgressDialog(statusText, progressBar);
            final AlertDialog dialog = builder.create();
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setCornerRadius(50.0F);
            background.setColor(Color.WHITE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(background);
            }
            // Touching outside cannot close the dialog, so it stays until the result handler
            // dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            configureDialog(dialog);

            // The network call runs off the main thread; when the integration URL is empty, no
            // request is made and nothing is posted back.
            Thread requestThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(integrationUrl)) {
                        final boolean success = AnalyticsTracker.getInstance().api.integrateApp(integrationUrl,
                                session.getStore().getAbbiKey(),
                                session.getStore().getAppId());

                        Handler handler = new Handler(Looper.getMainLooper());
                        // The outcome appears 4000 ms after the request returns. On success the
                        // dialog closes 3000 ms later, so the confirmation text stays up about 3
                        // seconds before finishIntegration runs.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (success) {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    if (statusText != null) {
                                        statusText.setText("App successfully integrated");
                                    }

                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            dialog.dismiss();
                                            finishIntegration();
                                        }
                                    }, 3000);
                                } else {
                                    dialog.dismiss();
                                    showIntegrationFailure();
                                }
                            }
                        }, 4000);
                    }
                }
            });
            requestThread.start();
        } catch (Exception exception) {
            Logger.error(exception.getMessage());
        }
    }

    private void finishIntegration() {
        // LoginFlow builds this dialog with the whole login response as config, so integration
        // continues into that response's linked promotions.
        handleLinkedPromotions(config);
    }

    private void showIntegrationFailure() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppInspector.getInstance().getActivity(), UiDefaults.DIALOG_ALERT_THEME);

        builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showIntegrationDialog();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                    // Cancel picks the power mode screen by whether a config was supplied: none
                    // opens PowerModeController, any config opens PowerModePromotion.
                    showController(config == null ? new PowerModeController(
                            session) : new PowerModePromotion(session)
                    );
                } catch (Exception exception) {
                    Logger.error(exception.getMessage());
                }
            }
        });
        showStyledDialog(builder, "Oops! something went wrong.", "Walkme couldn't connect your app to the console. \nPlease check your app settings and internet connection.", Color.parseColor("#f0a7c0"));
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        // An empty bubble state is sent first. The UI work is posted to the main looper so it runs
        // on the UI thread whichever thread registers this controller.
        sendEvent(
                BubbleStateFactory.createEmptyState()
        );
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The loader and all other campaigns are cleared before the dialog, so the
                    // integration dialog is the only thing left on screen.
                    removeLoaderFragment();
                    dismissAllCampaigns();
                    showIntegrationDialog();
                } catch (Exception exception) {
                    Logger.error(exception.getMessage());
                }
            }
        });
    }

    @Override
    public void unregisterListeners() {
        super.unregisterListeners();
    }

}
