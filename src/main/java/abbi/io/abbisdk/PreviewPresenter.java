/*
 * Runs preview mode for a chosen campaign. It plays the previewed promotion through
 * PromotionController, listens to its walkthrough events to keep the floating bubble in step
 * through sendEvent, and offers menus for refresh, step jumps, language changes, editing and
 * simulation. A refresh runs fetchLanguageMap, then refreshCampaign, then CampaignRefreshCallback,
 * which hands the fresh promotion back to showPromotion or showAutoStepsDialog. The promotion,
 * selectedStep, language fields, stepCount and autoPause are shared across these paths and with
 * the callback classes. For SWT promotions a separate preview panel replaces the bubble states
 * while it is shown.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;
import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class PreviewPresenter extends BaseCampaignController implements WalkthroughPlayer.WalkthroughListener, SwtPreviewView.PreviewListener {

    /**
     * Owns the promotion that is actually playing; several checks below read its current promotion
     * rather than the promotion field, and the two can differ.
     */
    private PromotionController promotionManager = PromotionController.getInstance();

    /**
     * App settings, assigned in registerListeners. While null, canEditWalkthrough and
     * canEditCampaign return false and the Change Language menu entry is left out.
     */
    private AppDefinition campaignSettings;

    /**
     * Full-screen overlay added during a paused automated step; it is kept here so
     * releaseHighlight can remove it on a tap, a refresh or unregistering.
     */
    private HighlightOverlay highlightView = null;

    /**
     * Maps a language display name to its code; it is set by LanguageDialogTask and read by
     * LanguageSelectListener.
     */
    HashMap<String, String> languages;
    /**
     * Current language selection, seeded from app settings in registerListeners and replaced when
     * the user picks a language; fetchLanguageMap uses the code.
     */
    String languageName;
    String languageCode;
    /**
     * Labels of the menu as last built by showPreviewMenu; the click handler switches on the label
     * rather than the position because the list changes length.
     */
    private String[] menuItems;

    /**
     * Counts onStepShown calls since the last transition or showPromotion; reaching 20 opens the
     * can't-find-step dialog once.
     */
    private int stepCount;

    /**
     * The promotion being previewed; it is package-visible so CampaignRefreshCallback and the
     * result tasks can replace it and read it.
     */
    Promotion2 promotion = null;

    /**
     * Zero-based step to start from, set by Go to Step and the SWT panel; null means the default
     * start. The refresh label shows it one-based.
     */
    private Integer selectedStep = null;

    /**
     * Chosen in the auto steps dialog; showPromotion copies it onto every automation-enabled step.
     */
    private boolean autoPause = false;

    /**
     * Preview panel used for SWT promotions; while it is shown, bubble state updates are replaced
     * by the empty state.
     */
    private MenuView previewView;

    /**
     * Bare presenter with no promotion; loadCampaigns installs one after opening the campaign
     * list, and it then waits for a PROMOTION_CHOSEN event.
     */
    public PreviewPresenter(ServiceSlot session) {
        super(session);
    }

    /**
     * Stores the promotion, switches the bubble to focus, and starts a refresh that allows the
     * auto steps mode dialog.
     */
    public PreviewPresenter(ServiceSlot session, StepPromotion promotion) {
        super(session);
        this.promotion = promotion;
        sendEvent(BubbleStateFactory.createFocusState());
        refreshCampaign(true);
    }

    /**
     * Opens a given promotion straight at a step: it builds the SWT panel when needed, preloads
     * assets, then starts the walkthrough at stepId without a refresh.
     */
    public PreviewPresenter(ServiceSlot session, StepPromotion promotion, int stepId) {
        this(session);

        this.promotion = promotion;

        Activity activity = AppInspector.getInstance().getActivity();
        if (promotion.isSWT() && this.promotion != null && activity != null) {
            previewView = new SwtPreviewView(activity, this.promotion, this, canEditCampaign());
        }
        notifyPromotionSelected(promotion);

        setPendingStep(promotion, stepId);
    }

    /**
     * Loads translations for languageCode before refreshing when multi-language is enabled. Every
     * path (success, error, the disabled case and a thrown exception) ends in
     * refreshCampaign(true), so the refresh does not depend on the language fetch.
     */
    private void fetchLanguageMap() {
        try {
            if (this.campaignSettings != null && campaignSettings.isMultiLanguageEnabled() && !TextUtils.isEmpty(languageCode)) {
                AnalyticsTracker.getInstance().getAppLanguages(languageCode, new ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject json, Map<String, List<String>> headerFields) {
                        Logger.debug("Fetching multi language map - httpCallCompletedWithOk");
                        if (json != null) {
                            Translator2.getInstance().load(json);
                        }

                        refreshCampaign(true);
                    }

                    @Override
                    public void onError(JSONObject response, Error error) {
                        Logger.error("Fetching multi language map - httpCallCompletedWithError");

                        refreshCampaign(true);
                    }
                });
            } else {
                refreshCampaign(true);
            }
        } catch (Exception ex) {
            Logger.error("failed to get language anf refresh campaign");

            refreshCampaign(true);
        }
    }

    /**
     * Only StepPromotions get this dialog; for anything else nothing is shown.
     */
    private void showGoToStepDialog() {
        try {
            if (promotion instanceof StepPromotion) {
                Activity activity = AppInspector.getInstance().getActivity();
                if (activity == null) {
                    return;
                }

                final NumberPicker picker = new NumberPicker(activity);

                StepPromotion walkthrough = (StepPromotion) promotion;

                // The picker is one-based, from 1 up to the step count, so a ten-step walkthrough
                // offers 1 to 10.
                int maxValue = walkthrough.getStepCount();
                int minValue = 1;

                picker.setMaxValue(maxValue);
                picker.setMinValue(minValue);
                // Without wrapping, scrolling stops at the first and last step instead of cycling
                // round.
                picker.setWrapSelectorWheel(false);
                // Blocks focus on the picker's inner text field, so a value is chosen by scrolling
                // rather than typed.
                picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                applySelectionDividerColor(picker);

                FrameLayout layout = new FrameLayout(activity);

                int width = SdkUtils.parseDimension("width", "200px", 1);

                layout.addView(
                        picker,
                        new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

                AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);
                builder.setView(layout);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Converts back to a zero-based index: picking 3 stores 2. The refresh
                            // then starts the walkthrough there without asking for the auto steps
                            // mode again.
                            selectedStep = picker.getValue() - 1;

                            refreshCampaign(false);

                            dialog.dismiss();
                        } catch (Exception ex) {
                            Logger.error(ex.getMessage());
                        }
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                showStyledDialog(builder, "Go to Step", null);
            }
        } catch (Exception ex) {
            Logger.error("failed to createStartingStepDialog " + ex.getMessage());
        }
    }

    /**
     * Creates the builder now, with the current activity, but shows nothing yet:
     * LanguageListCallback fills and shows it once the language list arrives.
     */
    private void showChangeLanguageDialog() {
        try {
            Activity activity = AppInspector.getInstance().getActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);

            PromotionService loader = new PromotionService();
            loader.getLanguages(session.getStore().getDeviceId(), session.getStore().getAccessToken(), new LanguageListCallback(this, builder));

        } catch (Exception ex) {
            Logger.error("");
        }
    }

    /**
     * Offers two simulation modes. Cancel instead clears the stored simulate promotions and goals
     * and hands over to a PowerModeController.
     */
    private void showSimulateDialog() {
        try {
            Activity activity = AppInspector.getInstance().getActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);
            builder.setItems(new String[]{"Simulate as new user","Simulate my past activity"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            try {
                                JSONObject params = new JSONObject();
                                params.put("action", "simulate_as_new_user");

                                PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
                            } catch (Exception ex) {
                                Logger.error(ex.getMessage());
                            }
                            Logger.debug("Simulate as new user");

                            // A random UUID gives each new-user simulation a device id that has
                            // not been used before; it is stored before the restart so the
                            // restarted app can read it.
                            String tuid = "simulate_" + UUID.randomUUID().toString();
                            UserDataManager.getInstance().putGlobalValue("WalkMeUser","POWER_MODE_SIMULATE_DEVICE_ID",tuid);

                            // The restart runs 150 ms later, so the dismiss below happens first;
                            // the past-activity option restarts at once and keeps the existing
                            // device id.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    restartAppForSimulate(AppInspector.getInstance().getActivity());
                                }
                            }, 150);
                            break;
                        case 1:
                            try {
                                JSONObject params = new JSONObject();
                                params.put("action", "simulate_past_activity");

                                PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
                            } catch (Exception ex) {
                                Logger.error(ex.getMessage());
                            }
                            Logger.debug("Simulate my past activity");
                            restartAppForSimulate(AppInspector.getInstance().getActivity());
                            break;
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        JSONObject params = new JSONObject();
                        params.put("action", "cancel_simulate");

                        PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
                    } catch (Exception ex) {
                        Logger.error(ex.getMessage());
                    }
                    // Removes the keys written by saveSimulatePromotions and saveSimulateGoalIds,
                    // so a cancelled simulation leaves no stored selection behind.
                    UserDataManager.getInstance().removeGlobalValue("WalkMeUser", "POWER_MODE_SIMULATE_PROMOTIONS");
                    UserDataManager.getInstance().removeGlobalValue("WalkMeUser", "POWER_MODE_SIMULATE_GOALS_IDS");
                    UserDataManager.getInstance().clearSimulateGoalNames();
                    dialog.dismiss();

                    // Passes a new PowerModeController to sendEvent, the same step stopPreview
                    // uses to leave preview.
                    sendEvent(new PowerModeController(session));
                }
            });
            showStyledDialog(builder, "Simulate", "Notice: The mode will be on until you select \"Stop Simulate\" from the menu.");
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }

    /**
     * Does nothing when no promotion is playing. The current promotion is cast to StepPromotion,
     * so it must be one.
     */
    private void showStepOptionsDialog(final Context context) {
        if (promotionManager.getCurrentPromotion() == null) {
            return;
        }

        final int index = ((StepPromotion) promotionManager.getCurrentPromotion()).getStepIndex();

        // SWT walkthroughs skip the menu and go straight to recapturing the current step.
        if (promotionManager.getCurrentPromotion().isSWT()) {
            recaptureStep(index);
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context, UiDefaults.DIALOG_ALERT_THEME);
            String[] items = new String[]{"Recapture step", "Add step before", "Add step after"};

            // Recapture is offered only when isCurrentStepWT is true; copyOfRange(1, 3) keeps just
            // the two add options.
            if (!promotionManager.getCurrentPromotion().isCurrentStepWT()) {
                items = Arrays.copyOfRange(items, 1, 3);
            }

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {

                        int stepIndex = index;

                        Promotion2 currentPromotion = promotionManager.getCurrentPromotion();

                        int dashboard_mode = 0;

                        if (currentPromotion != null) {

                            if (!currentPromotion.isCurrentStepWT()) {
                                // Maps the shortened list back to full-list numbering: tapping
                                // "Add step before" at position 0 becomes case 1.
                                which += 1;
                            }

                            switch (which) {
                                case 0:
                                    Logger.debug("Recapture step");
                                    dashboard_mode = 1;
                                    break;
                                case 1:
                                    Logger.debug("Add step before");
                                    dashboard_mode = 2;
                                    break;
                                case 2:
                                    Logger.debug("Add step after");
                                    // Adding after inserts at the next index: on step index 4 the
                                    // new step goes to index 5.
                                    stepIndex += 1;
                                    dashboard_mode = 3;
                                    break;
                            }
                        }

                        // Without a current promotion the mode stays 0 and stepIndex stays at the
                        // original index.
                        dialog.dismiss();

                        if (promotion != null) {

                            StepCaptureOverlay event;

                            if (promotionManager.getCurrentPromotion() != null && promotionManager.getCurrentPromotion().isSWT()) {
                                // For SWT the mode is always 1 (recapture) at the current index,
                                // whatever was tapped.
                                event = new StepCaptureOverlay(session, (StepPromotion) promotion, index, index, 1, null);
                            } else {
                                // Passes the original index, the target index and the mode: 1 for
                                // recapture, 2 for add before, 3 for add after.
                                event = new StepCaptureOverlay(session, (StepPromotion) promotion, index, stepIndex, dashboard_mode, null);
                            }

                            sendEvent(event);

                            // Playing campaigns are dismissed after the capture overlay is sent,
                            // so the overlay is not covered by them.
                            dismissAllCampaigns();
                        }
                    } catch (Exception ex) {
                        Logger.error(ex.getMessage());
                    }
                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // The description is computed when the post runs, so it shows the step position at
            // that moment.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String description = "";

                    if (promotion != null) {
                        description = describePromotion(promotion);
                    }

                    showStyledDialog(builder, "Edit", description);
                }
            });
        }
    }

    /**
     * Clears any playing campaigns first, then opens the capture overlay in recapture mode for the
     * same index.
     */
    private void recaptureStep(final int index) {
        if (promotion != null) {
            dismissAllCampaigns();

            sendEvent(new StepCaptureOverlay(session, (StepPromotion) promotion, index, index, 1, null));
        }
    }

    /**
     * Shown when the session store is not enabled. "Got it" enables it, so later edit requests
     * skip this warning and go straight to the step options.
     */
    private void showEditWarning(final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, UiDefaults.DIALOG_ALERT_THEME);
        builder.setTitle("Edit with Caution!");
        builder.setMessage("To avoid conflicts, review this Walk-Thru in the console as you edit.");
        builder.setPositiveButton("Got it", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Enabling the store here is what onEditRequested and the can't-find-step
                    // dialog check before showing this warning again.
                    session.getStore().setEnabled(true);

                    dialog.dismiss();

                    showStepOptionsDialog(context);
                } catch (Exception ex) {
                    Logger.error(ex.getMessage());
                }
            }
        });

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showDialog(builder);
            }
        });
    }

    /**
     * Shown for an active walkthrough. Nothing is stored on OK, so this warning appears on every
     * edit request while the walkthrough stays active.
     */
    private void showPublishedWarning(final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, UiDefaults.DIALOG_ALERT_THEME);
        builder.setTitle("This Walk-Thru is published.");
        builder.setMessage("Any edits you make to it will be available to end users as soon as you save them here.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();

                    showStepOptionsDialog(context);
                } catch (Exception ex) {
                    Logger.error(ex.getMessage());
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                } catch (Exception ex) {
                    Logger.error(ex.getMessage());
                }
            }
        });

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showDialog(builder);
            }
        });
    }

    /**
     * Shown for step type 6. Without an activity, or when the current promotion is not a
     * StepPromotion, nothing appears.
     */
    private void showPendingCaptureDialog() {
        Activity activity = AppInspector.getInstance().getActivity();
        if (activity == null) {
            return;
        }

        if (promotionManager.getCurrentPromotion() instanceof StepPromotion) {
            final Context context = activity;

            final AlertDialog.Builder builder = new AlertDialog.Builder(context, UiDefaults.DIALOG_ALERT_THEME);
            builder.setTitle("This Step is Pending Capture");

            final PromotionStep currentStepCtl = ((StepPromotion) promotionManager.getCurrentPromotion()).getCurrentStep();

            if (currentStepCtl != null) {
                builder.setMessage("Capture an element for the step with text <<" + currentStepCtl.getText() + ">>");
            }


            // The Capture button needs both walkthrough edit rights and content edit rights;
            // otherwise only Cancel is offered.
            if (canEditWalkthrough()) {
                final int index = ((StepPromotion) promotionManager.getCurrentPromotion()).getStepIndex();

                if (session.getStore().canEditContent()) {

                    builder.setPositiveButton("Capture", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (promotion != null) {
                                sendEvent(new StepCaptureOverlay(session, (StepPromotion) promotion, index, index, 1, null));

                                dismissAllCampaigns();
                            }
                        }
                    });
                }
            }

            // An empty handler still closes the dialog, because AlertDialog buttons dismiss it by
            // default.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            showDialog(builder);
        }
    }

    /**
     * Reached from onStepShown after 20 shows without a transition. The title is one-based: step
     * index 2 reads "Can't Find Step - 3".
     */
    private void showCantFindStepDialog() {
        Activity activity = AppInspector.getInstance().getActivity();
        if (activity == null) {
            return;
        }

        if (promotionManager.getCurrentPromotion() instanceof StepPromotion) {
            final Context context = activity;

            final AlertDialog.Builder builder = new AlertDialog.Builder(context, UiDefaults.DIALOG_ALERT_THEME);
            builder.setTitle("Can't Find Step - " + (((StepPromotion) promotionManager.getCurrentPromotion()).getStepIndex() + 1));

            final PromotionStep currentStep = ((StepPromotion) promotionManager.getCurrentPromotion()).getCurrentStep();

            if (currentStep != null && currentStep.getElement() != null) {
                // The message is set only when the step has an element, so a step without one
                // gives a title-only dialog.
                builder.setMessage("Screen: " + currentStep.getFilterView() + "\nText: " + currentStep.getElement().getData().getXpath());
            }

            // The analytics event is sent when the dialog is built, before the user answers it.
            try {
                JSONObject params = new JSONObject();
                params.put("action", "step_cant_be_found");
                if (this.promotion != null) {
                    params.put("promotion_id", this.promotion.getPromotionId());
                    params.put("promotion_type", this.promotion.getCls() != null ? this.promotion.getCls().getDisplayName() : "");
                    params.put("promotion_revision_id", this.promotion.getPromotionRevisionId());
                    params.put("wt_edit_available", canEditWalkthrough());
                }

                PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
            } catch (Exception ex) {
                Logger.error(ex.getMessage());
            }

            if (canEditWalkthrough()) {

                builder.setPositiveButton("Edit Walk-thru", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            JSONObject params = new JSONObject();
                            params.put("action", "edit_wt");
                            if (promotion != null && promotion.isWalkthrough()) {
                                StepPromotion walkthrough = (StepPromotion)promotion;
                                params.put("promotion_id", walkthrough.getPromotionId());
                                params.put("promotion_revision_id", walkthrough.getPromotionRevisionId());
                                params.put("step_idx", walkthrough.getStepIndex());
                                params.put("origin", "cant_find_step_dialog");
                            }

                            PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
                        } catch (Exception ex) {
                            Logger.error(ex.getMessage());
                        }

                        // Uses the same order as onEditRequested: the published warning is checked
                        // before the enable warning, and either one returns early.
                        if (session != null) {
                            if (isActiveStep()) {
                                showPublishedWarning(context);
                                return;
                            } else if (!session.getStore().isEnabled()) {
                                showEditWarning(context);
                                return;
                            }
                        }

                        showStepOptionsDialog(context);
                    }
                });

            }

            builder.setNegativeButton("ok, got it", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            showDialog(builder);
        }
    }

    /**
     * Sends two independent requests, one for all promotions (a null id) and one for labels. A
     * labels failure is ignored.
     */
    private void loadCampaigns() {
        if (session == null) {
            return;
        }
        PromotionService loader = new PromotionService();

        loader.getPromotions(null, session.getStore().getDeviceId(), session.getStore().getAccessToken(),new PromotionService.PromotionsCallback() {

            @Override
            public void onError(Error error) {
                // Skip the alert on a permission error (403)
                if(!(error != null && error.getMessage() != null && Integer.parseInt(error.getMessage()) == 403) ) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            showError("Failed to get campaigns");
                        }
                    });
                }
            }

            @Override
            public void onSuccess(ArrayList<Promotion2> promotions) {
                // The registry is filled before the list screen opens, so a later PROMOTION_CHOSEN
                // lookup by id can find the chosen promotion.
                PromotionRegistry.getInstance().setPromotions(promotions);

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Context context = AppInspector.getInstance().getActivity();
                        boolean isAllowToEdit = session.getStore().canEditContent();

                        android.content.Intent navigateIntent =
                                new android.content.Intent(context, abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity.class);
                        // activity_state 1 marks the preview list; when that screen goes, onEvent
                        // maps state 1 to the preview exit action.
                        navigateIntent.putExtra("activity_state", 1);
                        navigateIntent.putExtra("is_allow_to_edit", isAllowToEdit);

                        if (context != null) {
                            context.startActivity(navigateIntent);
                        }

                        // Replaces this presenter with a bare one; that one handles the promotion
                        // picked on the list screen.
                        showController(new PreviewPresenter(session));
                    }
                });
            }
        });

        loader.getLabels(session.getStore().getDeviceId(), session.getStore().getAccessToken(),new PromotionService.LabelsCallback() {

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(ArrayList<CampaignItem> labels) {
                PromotionRegistry.getInstance().setRules(labels);
            }
        });
    }

    /**
     * Sets the bubble listener only when a controller exists. It then loads the app settings that
     * the edit checks and language fields depend on.
     */
    @Override
    public void registerListeners() {
        super.registerListeners();

        if (getController() != null) {
            session.getState().setBubbleListener(this);

            Activity activity = AppInspector.getInstance().getActivity();

            // On the campaign list screen the walkthrough bubble is not shown.
            if (promotion != null && !(activity instanceof WMPromotionsActivity)) {
                sendEvent(BubbleStateFactory.createWalkthroughState(null));
            }
        }

        campaignSettings = AppInspector.getInstance().getAppData();
        if (campaignSettings != null) {
            this.languageName = campaignSettings.getMultilangName();
            this.languageCode = campaignSettings.getMultilangUrl();
        }
    }

    @Override
    public void onWalkthroughStarted(StepPromotion walkthrough) {

    }

    /**
     * stepCount is incremented before the session check, so shows count even when the session is
     * invalid.
     */
    @Override
    public void onStepShown(StepPromotion walkthrough, PromotionStep step) {

        this.stepCount++;

        if (!isSessionValid()) {
            return;
        }

        // Capture-style steps (types three and four) ask for the capture bubble unless the SWT
        // panel is showing.
        if (step.isStepTypeThree() || step.isStepTypeFour()) {
            if (!(previewView != null && previewView.isShown())) {
                sendEvent(BubbleStateFactory.createCaptureState(true));
            }
        } else if (step.getStepType() == 6) {
            // Pending-capture steps open their dialog 500 ms later from the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPendingCaptureDialog();
                }
            }, 500);
        } else {
            // Any other step type: below 20 shows the capture bubble is enabled. On exactly the
            // 20th the bubble is disabled and the can't-find dialog opens. Past 20 nothing
            // happens, so the dialog appears once per transition.
            if (stepCount < 20) {
                if (previewView == null || !previewView.isShown()) {
                    sendEvent(BubbleStateFactory.createCaptureState(true));
                }
            } else if (stepCount == 20) {
                if (previewView == null || !previewView.isShown()) {
                    sendEvent(BubbleStateFactory.createCaptureState(false));
                }

                showCantFindStepDialog();
            }
        }
    }

    /**
     * Resets the step-shown count. When the next step is an automated step that is paused, this
     * covers the screen with a HighlightOverlay around its target and waits for a tap inside it to
     * advance.
     */
    @Override
    public void onStepTransition(StepPromotion walkthrough, PromotionStep previous, PromotionStep next, WidgetHolder widget) {

        Activity activity = AppInspector.getInstance().getActivity();

        // Resetting here means the 20-show limit counts shows of a single step.
        stepCount = 0;

        if (widget != null && activity != null) {

            try {
                // Only steps with automation enabled and paused get the overlay; the paused flag
                // comes from autoPause in showPromotion.
                if (next.isAutomationEnabled() && next.isAutomationPaused()) {

                    final Rect rect = new Rect();

                    // A valid widget takes its bounds from the web element description, rounded to
                    // whole pixels; otherwise the native view's on-screen rectangle is used.
                    if (widget.isValid()) {
                        CampaignData campCtl = widget.getWidget();
                        if (campCtl != null) {

                            ElementDescription data = campCtl.getData();
                            if (data != null) {

                                ElementBounds webDesc = data.getWebElemDesc();
                                if (webDesc != null) { webDesc.getBounds().round(rect); }
                            }
                        }
                    } else if (widget.getView() != null) {
                        widget.getView().getGlobalVisibleRect(rect);
                    }

                    final boolean floating = ViewUtils.hasFloatingWindow();

                    ViewGroup decorView;

                    // In a floating window the overlay covers the dialog root instead of the
                    // activity. The rect is shifted into that root's window coordinates: with the
                    // root at (100, 300), a target left edge of 150 becomes 50.
                    if (floating && widget.getView() != null) {
                        decorView = (ViewGroup) ViewUtils.getTopInteractiveView();

                        View container = ViewUtils.findDialogRoot(widget.getView());

                        int[] offset = new int[2];
                        container.getLocationInWindow(offset);

                        rect.set(rect.left - offset[0], rect.top - offset[1], rect.right - offset[0],  rect.bottom - offset[1]);

                        // The overlay is sized to the container so the shifted rect lines up with
                        // it.
                        highlightView = new HighlightOverlay(activity, rect, container.getWidth(), container.getHeight(), null, true);

                        highlightView.setLayoutParams(new RelativeLayout.LayoutParams(container.getWidth(), container.getHeight()));

                    } else {

                        decorView = (ViewGroup) ViewUtils.getDecorView(activity);

                        if (decorView != null) {
                            highlightView = new HighlightOverlay(activity, rect, decorView.getWidth(), decorView.getHeight(), null, true);
                        }
                    }

                    // With no decor view the overlay is still created in the floating case but is
                    // never attached.
                    if (decorView != null) {
                        decorView.addView(this.highlightView);
                    }

                    if (highlightView != null) {

                        highlightView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                boolean contains;

                                // Raw screen coordinates are tried first. In a floating window,
                                // touch coordinates relative to the overlay are also tried, since
                                // the rect was shifted into container space.
                                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                                    contains = false;

                                    if (floating) {
                                        contains = rect.contains((int) event.getX(), (int) event.getY());
                                    }
                                } else {
                                    contains = true;
                                }
                                if (contains) {
                                    // The overlay is removed before the walkthrough advances, so
                                    // the next step's transition can place a new one.
                                    releaseHighlight();

                                    PromotionController.getInstance().advanceWalkthrough();
                                    // Returning false leaves a tap on the target unconsumed, while
                                    // true swallows touches elsewhere, which blocks the app until
                                    // the target is tapped.
                                    return false;
                                } else {
                                    return true;
                                }
                            }
                        });
                    }
                }
            } catch (Exception ex) {
                Logger.error(ex.getMessage());
            }
        }
    }

    @Override
    public void onStepTextChanged(StepPromotion walkthrough, String text) {

        try {

            // Acts only while no step has been edited. Non-empty text goes to handleConnectCta,
            // and empty text schedules the post actions instead.
            if (walkthrough.getEditedStepCount() == 0) {
                if (!TextUtils.isEmpty(text)) {
                    PromotionController.getInstance().handleConnectCta(text, walkthrough);
                } else {
                    PromotionController.getInstance().schedulePostActions(walkthrough);
                }
            }
        } catch (Exception ex) {
            Logger.error("Failed to handle post actions: " + ex.getLocalizedMessage());
        }
    }

    @Override
    public void onStepPlayed(StepPromotion walkthrough) {

        // Captured now, so the later post uses the walkthrough state as it was when the step
        // played.
        final PreviewState promo = new PreviewState(walkthrough, false, isStandardWalkthrough(walkthrough), false);

        if (previewView != null && previewView instanceof SwtPreviewView) {
            // Keeps the SWT panel's highlighted step in line with the step that just played.
            PromotionStep step = walkthrough.getCurrentStep();
            if (step != null) {
                ((SwtPreviewView) previewView).setActiveStep(step.getStepUuid());
            }
        }

        if (!(previewView != null && previewView.isShown())) {
            // The capture bubble is switched off at once; the walkthrough or empty state follows
            // from the main looper.
            sendEvent(BubbleStateFactory.createCaptureState(false));
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                // Panel visibility is read when the post runs, not when the step played.
                sendEvent(!(previewView != null && previewView.isShown()) ? BubbleStateFactory.createWalkthroughState(promo) : BubbleStateFactory.createEmptyState());
            }
        });
    }

    @Override
    public void onStepOpened(Integer currentStepIndex) {
        // The SWT panel reports the step to start from; the refresh that follows starts there.
        PreviewPresenter.this.selectedStep = currentStepIndex;

        fetchLanguageMap();
    }

    @Override
    public void onStepClosed(Integer nextStepIndex) {
        // Closing a step in the panel starts the same edit flow as the menu's Edit Walk-Thru.
        PreviewPresenter.this.onEditRequested();
    }

    @Override
    public void onWalkthroughClosed(StepPromotion walkthrough) {
    }

    private void releaseHighlight() {
        if (highlightView != null) {
            ViewUtils.removeViewFromParent(highlightView);

            // Clearing the field makes later calls a no-op until a new overlay is added.
            highlightView = null;
        }
    }

    /**
     * Shows the published warning for an active walkthrough, otherwise the enable warning when the
     * store is disabled, and otherwise the step options directly. Without an activity it does
     * nothing.
     */
    private void onEditRequested() {

        Activity activity = AppInspector.getInstance().getActivity();

        if (activity == null) {
            return;
        }

        // Show edit warning
        if (session != null) {
            // handle published promotion
            if (isActiveStep()) {
                showPublishedWarning(activity);
                return;
            } else if (!session.getStore().isEnabled()) {
                // handle non published promotion
                showEditWarning(activity);
                return;
            }
        }

        showStepOptionsDialog(activity);
    }

    /**
     * True only when the user can edit content, the playing promotion is a walkthrough not
     * triggered by a campaign, settings are loaded, and either approval is off for a
     * non-content-editor or the walkthrough is inactive. For example, a content editor may edit
     * only an inactive walkthrough, whatever the approval setting.
     */
    private boolean canEditWalkthrough() {
        boolean result = false;

        try {
            Promotion2 promotion = promotionManager.getCurrentPromotion();

            if (session.getStore().canEditContent() && (promotion != null) && promotion.isWalkthrough()) {
                StepPromotion stepPromo = (StepPromotion) promotion;

                if (!stepPromo.getPromotionEventsData().isTriggeredByCampaign()) {

                    if (campaignSettings != null) {
                        if ((!campaignSettings.isAccountApprovalEnabled() && !session.getStore().getRole().equals(UserSession.UserRole.CONTENT_EDITOR)) || !isActiveStep()) {
                            result = true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Logger.error(ex.getLocalizedMessage());
        }

        return result;
    }

    /**
     * Applies the same rules as canEditWalkthrough but to the previewed promotion field, which can
     * differ from what is playing. This is the value passed to the SWT panel.
     */
    private boolean canEditCampaign() {
        boolean result = false;

        try {
            if (session.getStore().canEditContent() && (promotion != null) && promotion.isWalkthrough()) {

                if (!promotion.getPromotionEventsData().isTriggeredByCampaign()) {

                    if (campaignSettings != null) {
                        if ((!campaignSettings.isAccountApprovalEnabled() && !session.getStore().getRole().equals(UserSession.UserRole.CONTENT_EDITOR)) || !isActivePromotion()) {
                            result = true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Logger.error(ex.getLocalizedMessage());
        }

        return result;
    }

    /**
     * Despite its name, checks whether the playing promotion is an active walkthrough; any
     * exception counts as false.
     */
    private boolean isActiveStep() {
        boolean result = false;
        try {
            Promotion2 promotion = promotionManager.getCurrentPromotion();

            if (promotion != null && promotion.isWalkthrough() && promotion.isActive()) {
                result = true;
            }
        } catch (Exception ex) {
            Logger.error(ex.getLocalizedMessage());
        }

        return result;
    }

    /**
     * The same check as isActiveStep, applied to the previewed promotion field.
     */
    private boolean isActivePromotion() {
        boolean result = false;
        try {

            if (promotion != null && promotion.isWalkthrough() && promotion.isActive()) {
                result = true;
            }
        } catch (Exception ex) {
            Logger.error(ex.getLocalizedMessage());
        }

        return result;
    }

    @Override
    public void onStart() {
        super.onStart();

        Activity activity = AppInspector.getInstance().getActivity();

        // Nothing happens on the campaign list screen or without an activity.
        if (!(activity instanceof WMPromotionsActivity) && activity != null) {
            // A showable SWT promotion uses its panel: the bubble is emptied, the panel is created
            // on first use, then onHide is called on it. Every other case opens the preview menu.
            if (promotion != null && promotion.getCls() == ExperienceType.SWT && canShowPromotion()) {

                sendEvent(BubbleStateFactory.createEmptyState());

                if (previewView == null) {
                    boolean isAllowToEdit = canEditCampaign();
                    previewView = new SwtPreviewView(activity, promotion, this, isAllowToEdit);
                }

                previewView.onHide();
            } else {
                showPreviewMenu();
            }
        }
    }

    /**
     * Sends an open-menu analytics event, then builds one of four menus depending on edit rights
     * and multi-language.
     */
    private void showPreviewMenu() {

        try {
            JSONObject params = new JSONObject();
            params.put("action", "open_preview_menu");
            if (this.promotion != null) {
                params.put("promotion_type", this.promotion.getCls() != null ? this.promotion.getCls().getDisplayName() : "");
                if (this.promotion.isWalkthrough()) {
                    params.put("wt_edit_available", canEditWalkthrough());
                }
            }

            PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }

        try {

            Activity activity = AppInspector.getInstance().getActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);

            if (campaignSettings != null && campaignSettings.isMultiLanguageEnabled()) {
                // With edit rights: Edit, Refresh, Go to Step, optionally Change Language, then
                // Preview Another and Stop. The refresh label carries the one-based step:
                // selectedStep 2 gives "Refresh Campaign (step 3)".
                menuItems = new String[]{"Edit Walk-Thru",
                        "Refresh Campaign" + (selectedStep != null ? (" (step " + (selectedStep + 1) + ")") : ""),
                        "Go to Step",
                        "Change Language",
                        "Preview Another Campaign",
                        "Stop Preview"};
            } else {
                menuItems = new String[]{"Edit Walk-Thru",
                        "Refresh Campaign" + (selectedStep != null ? (" (step " + (selectedStep + 1) + ")") : ""),
                        "Go to Step",
                        "Preview Another Campaign",
                        "Stop Preview"};
            }

            // Without edit rights, Edit and Go to Step are dropped and only Refresh, the optional
            // language entry, Preview Another and Stop remain.
            if (!canEditWalkthrough()) {
                if (campaignSettings != null && campaignSettings.isMultiLanguageEnabled()) {
                    menuItems = new String[]{"Refresh Campaign" + (selectedStep != null ? (" (step " + (selectedStep + 1) + ")") : ""),
                            "Change Language",
                            "Preview Another Campaign",
                            "Stop Preview"};

                } else {
                    menuItems = new String[]{"Refresh Campaign" + (selectedStep != null ? (" (step " + (selectedStep + 1) + ")") : ""),
                            "Preview Another Campaign",
                            "Stop Preview"};
                }
            }

            builder.setItems(menuItems, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int idx) {

                    try {

                        if (menuItems != null) {
                            // Switching on the label keeps each action tied to its entry even
                            // though positions shift between menu variants.
                            switch (menuItems[idx]) {

                                case "Edit Walk-Thru":
                                    try {
                                        JSONObject params = new JSONObject();
                                        params.put("action", "edit_wt");
                                        if (promotion != null && promotion.isWalkthrough()) {
                                            StepPromotion walkthrough = (StepPromotion)promotion;
                                            params.put("promotion_id", walkthrough.getPromotionId());
                                            params.put("promotion_revision_id", walkthrough.getPromotionRevisionId());
                                            params.put("step_idx", walkthrough.getStepIndex());
                                            params.put("origin", "preview_menu");
                                        }

                                        PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
                                    } catch (Exception ex) {
                                        Logger.error(ex.getMessage());
                                    }

                                    onEditRequested();
                                    break;

                                case "Preview Another Campaign":
                                    Logger.debug("showSelectAdminActionDialog - Back to Campaigns");
                                    backToCampaigns();
                                    break;

                                case "Stop Preview":
                                    stopPreview();
                                    break;

                                case "Change Language":
                                    Logger.debug("Change Language");
                                    showChangeLanguageDialog();
                                    break;

                                case "Go to Step":
                                    showGoToStepDialog();
                                    break;

                                default:
                                    // the refresh item may carry the selected step in its label
                                    if (menuItems[idx].startsWith("Refresh Campaign")) {
                                        Logger.debug("showSelectAdminActionDialog - Refresh campaign");
                                        // The refresh goes through the language fetch first, so
                                        // translations are current before the promotion reloads.
                                        fetchLanguageMap();
                                    }
                                    break;
                            }
                        }
                        dialog.dismiss();

                    } catch (Exception ex) {
                        Logger.error(ex.getMessage());
                    }
                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            String description = "";

            if (promotion != null) {
                description = describePromotion(promotion);
            }

            showStyledDialog(builder, "Preview", description);

        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }

    /**
     * Builds the dialog subtitle. For step index 2 of 10 it returns the quoted name followed by "
     * (3/10) ". If reading the name fails, only the opening quote is returned.
     */
    private String describePromotion(Promotion2 camp) {
        StringBuilder description = new StringBuilder();

        description.append("\"");

        // set the promotion name
        try {
            description.append(camp.getName());

            description.append("\"");

            if (camp.isWalkthrough()) {
                StepPromotion walkthrough = (StepPromotion) camp;

                // (1/13) Walkthrough step count input
                description.append(" (");
                description.append(walkthrough.getStepIndex() + 1);
                description.append("/");
                description.append(walkthrough.getStepCount());
                description.append(") ");
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }

        return description.toString();
    }

    /**
     * Clears playing campaigns and resets the bubble before reloading the list, which opens the
     * campaign list screen on success.
     */
    private void backToCampaigns() {

        dismissAllCampaigns();

        sendEvent(BubbleStateFactory.createStartState());

        loadCampaigns();
    }

    /**
     * Starts the walkthrough directly at the given zero-based index.
     */
    private void setPendingStep(StepPromotion walkthrough, int stepIndex) {
        PromotionController.getInstance().startWalkthrough(walkthrough, stepIndex);
    }

    /**
     * Plays a promotion for preview. The SWT panel is rebuilt when the stored promotion is SWT,
     * the counters are reset, assets are preloaded, the pause choice is applied, and then the
     * promotion is started. Finally the bubble is updated unless the panel is showing.
     */
    void showPromotion(Promotion2 promotion, boolean closable) {

        Activity activity = AppInspector.getInstance().getActivity();

        if (activity != null && this.promotion != null && this.promotion.getCls() == ExperienceType.SWT) {
            try {

                previewView = new SwtPreviewView(activity, promotion, this, canEditCampaign());

                // A remembered step is highlighted in the new panel.
                if (selectedStep != null) {
                    ((SwtPreviewView) previewView).setActiveStep(selectedStep);
                }

            } catch (Exception ex) {
                Logger.error(ex.getMessage());
            }
        }

        // Resetting the count gives the replayed promotion a fresh 20-show limit.
        this.stepCount = 0;

        notifyPromotionSelected(promotion);

        if (promotion instanceof StepPromotion) {
            StepPromotion wt = (StepPromotion) this.promotion;

            if (wt != null) {
                // Applies the auto pause choice to the stored promotion's automation-enabled steps
                // before playback starts.
                for (PromotionStep ctl : wt.getSteps()) {
                    if (ctl.isAutomationEnabled()) {
                        ctl.setAutomationPaused(this.autoPause);
                    }
                }
            }
        }

        boolean started = false;

        // && binds tighter than ||, so this reads as (SWT step promotion) or (step promotion with
        // a selected step). An SWT walkthrough may pass a null selectedStep here.
        if ((promotion instanceof StepPromotion && promotion.isSWT()) || (promotion instanceof StepPromotion) && (selectedStep != null)) {
            started = PromotionController.getInstance().startWalkthrough((StepPromotion) promotion, selectedStep);
        } else {
            // Everything else goes through the normal presentation path with the promotion's own
            // start type.
            started = PromotionController.getInstance().tryPresentPromotion(promotion, promotion.getPromotionEventsData().getStartType());
        }

        PreviewState transit = null;

        if (promotion.isWalkthrough() && promotion instanceof StepPromotion) {
            StepPromotion walkthrough = (StepPromotion) promotion;

            // If starting failed, the walkthrough is forced to start at the SWT initial step or at
            // index 0.
            if (!started) {
                PromotionController.getInstance().startWalkthrough(walkthrough, walkthrough.isSWT() ? walkthrough.getInitialStepId() : Integer.valueOf(0));
            }

            transit = new PreviewState(walkthrough, false, isStandardWalkthrough(walkthrough), closable);

            // Registers for step callbacks, which drive onStepShown, onStepTransition and
            // onStepPlayed.
            PromotionController.getInstance().addWalkthroughListener(this);
        }

        sendEvent(previewView != null && previewView.isShown() ? BubbleStateFactory.createEmptyState() : BubbleStateFactory.createWalkthroughState(transit));
    }

    private void notifyPromotionSelected(Promotion2 promotion) {

        // A one-element set of ids; both queue calls below work on this request set. With no queue
        // the promotion is not preloaded.
        Set<Long> requested = new HashSet<Long>();
        requested.add(promotion.getPromotionId());

        PromoManager manager = PromoManager.getInstance();

        PromotionQueue queue = manager.getPromoList();
        if (queue != null) {
            queue.preloadAssets(promotion, requested);

            queue.collectActionLinks(promotion, requested);
        }
    }

    /**
     * Clears everything on screen and shows a loader before requesting just the previewed
     * promotion by id, or every promotion when none is set. CampaignRefreshCallback removes the
     * loader and replays the result.
     */
    void refreshCampaign(boolean showAutoSteps) {
        try {
            JSONObject params = new JSONObject();
            params.put("action", "refresh_campaign");
            if (this.promotion != null) {
                params.put("promotion_id", this.promotion.getPromotionId());
                params.put("promotion_type", this.promotion.getCls() != null ? this.promotion.getCls().getDisplayName() : "");
                params.put("promotion_revision_id", this.promotion.getPromotionRevisionId());
            }

            PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }

        dismissAllCampaigns();

        // The highlight is removed here as well, since a paused step's overlay would otherwise
        // stay over the replayed promotion.
        releaseHighlight();

        PromotionService loader = new PromotionService();

        addLoaderFragment();

        loader.getPromotions(promotion != null ? String.valueOf(promotion.getPromotionId()) : null, session.getStore().getDeviceId(), session.getStore().getAccessToken(), new CampaignRefreshCallback(this, showAutoSteps));
    }

    /**
     * When preview stops while a walkthrough is playing, step info is reported and the walkthrough
     * bubble is shown with its position set to the number of shows counted for the current step.
     */
    @Override
    public void onStop() {
        super.onStop();

        Promotion2 promotion = promotionManager.getCurrentPromotion();

        if (promotion != null && promotion.isWalkthrough()) {
            StepPromotion walkthrough = (StepPromotion) promotion;

            try {
                JSONObject params = new JSONObject();
                params.put("action", "wt_step_info");
                params.put("promotion_id", promotion.getPromotionId());
                params.put("promotion_revision_id", promotion.getPromotionRevisionId());
                if (walkthrough.getCurrentStep() != null) {
                    params.put("step_type", walkthrough.getCurrentStep().getStepType());
                }
                params.put("step_idx", walkthrough.getStepIndex());
                params.put("origin", "preview");

                PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
            } catch (Exception ex) {
                Logger.error(ex.getMessage());
            }

            PreviewState view = new PreviewState(walkthrough, true, isStandardWalkthrough(walkthrough), false);
            view.setPosition(stepCount);

            sendEvent(BubbleStateFactory.createWalkthroughState(view));
        }
    }

    @Override
    public void onEvent(String eventName, Bundle eventData) {
        super.onEvent(eventName, eventData);

        try {
            switch (eventName) {

                case "walkme.sdk.BUS_KEY_PROMOTION_CHOSEN":

                    long[] promotionIds = eventData.getLongArray("promotions");
                    long[] goalIds = eventData.getLongArray("goals");
                    int state = eventData.getInt("state");

                    // State 1 comes from the preview list. It needs exactly one chosen id and a
                    // loaded promotion queue; otherwise nothing happens.
                    if (state == 1) {

                        if (promotionIds != null && promotionIds.length == 1 && PromoManager.getInstance().getPromoList() != null) {

                            sendEvent(BubbleStateFactory.createFocusState());

                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The lookup runs 500 ms after the focus state; an id missing
                                    // from the registry leaves promotion null and nothing plays.
                                    promotion = PromotionRegistry.getInstance().findPromotionById(promotionIds[0]);

                                    try {
                                        JSONObject params = new JSONObject();
                                        params.put("action", "preview_selected");
                                        if (promotion != null) {
                                            params.put("promotion_id", promotion.getPromotionId());
                                            params.put("promotion_type", promotion.getCls() != null ? promotion.getCls().getDisplayName() : "");
                                            params.put("promotion_revision_id", promotion.getPromotionRevisionId());
                                        }

                                        PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
                                    } catch (Exception ex) {
                                        Logger.error(ex.getMessage());
                                    }

                                    if (promotion != null) {
                                        // Campaigns with auto steps first ask for the pause mode,
                                        // with no Cancel option, then play.
                                        if (promotion.isCampaignHasAutoSteps()) {
                                            showAutoStepsDialog(false);
                                        } else {
                                            showPromotion(promotion, false);
                                        }
                                    }
                                }
                            }, 500);
                        }
                    } else if (state == 2) {

                        // State 2 starts simulation: counts are reported, the chosen ids are
                        // stored, and the simulate dialog opens.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    ArrayList<Promotion2> availablePromos = PromotionRegistry.getInstance().getPromotions();

                                    JSONObject params = new JSONObject();
                                    params.put("action", "start_simulate");
                                    params.put("num_of_available_promotions", availablePromos != null ? availablePromos.size() : 0);
                                    if (promotionIds != null) {
                                        params.put("num_of_promotions", promotionIds.length);
                                    }
                                    if (goalIds != null) {
                                        params.put("num_of_goals", goalIds.length);
                                    }

                                    List<ScreenItem> availableGoals = PromotionRegistry.getInstance().getAnswers();

                                    if (availableGoals != null) {
                                        params.put("num_of_available_goals", availableGoals.size());
                                    }

                                    PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
                                } catch (Exception ex) {
                                    Logger.error(ex.getMessage());
                                }

                                // Ids are joined with a trailing comma: 5 and 7 give "5,7,". A
                                // null array stores an empty string.
                                StringBuilder promotionStrBuilder = new StringBuilder();
                                if (promotionIds != null) {
                                    for (long id : promotionIds) {
                                        promotionStrBuilder.append(id);
                                        promotionStrBuilder.append(",");
                                    }
                                }
                                saveSimulatePromotions(promotionStrBuilder.toString());

                                StringBuilder goalIdsStrBuilder = new StringBuilder();
                                if (goalIds != null) {
                                    for (long id : goalIds) {
                                        goalIdsStrBuilder.append(id);
                                        goalIdsStrBuilder.append(",");
                                    }
                                }
                                saveSimulateGoalIds(goalIdsStrBuilder.toString());

                                showSimulateDialog();
                            }
                        }, 500);
                    }
                    break;

                case "walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED":
                    try {
                        // On a configuration change the SWT panel is shown again, provided the
                        // previewed promotion is SWT.
                        if (previewView != null && (promotion != null && promotion.getCls() == ExperienceType.SWT)) {
                            previewView.onShow();
                        }
                    } catch (Exception ex) {
                        Logger.error(ex.getMessage());
                    }
                    break;

                case "walkme.sdk.BUS_KEY_PROMOTION_ACTIVITY_GONE":
                    try {

                        int activityState = eventData.getInt("state");

                        JSONObject params = new JSONObject();
                        // State 1 is the preview list started by loadCampaigns; any other state is
                        // reported as a simulate screen exit.
                        params.put("action", activityState == 1 ? "preview_screen_exit" : "simulate_screen_exit");

                        PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
                    } catch (Exception ex) {
                        Logger.error(ex.getMessage());
                    }

                    try {
                        sendEvent(new PowerModeController(session));
                    } catch (Exception ex) {
                        Logger.error(ex.getMessage());
                    }
                    break;

                case "walkme.sdk.KEY_SHOUTOUT_STARTED":
                    long promoId = eventData.getLong("walkme.sdk.PROMOTION_ID");

                    // An id of 0 is ignored. The local promotion below shadows the field, so the
                    // previewed promotion is not replaced.
                    if (promoId != 0) {
                        Promotion2 promotion = PromotionRegistry.getInstance().findPromotionById(promoId);

                        BubbleState event;

                        if (promotion != null && promotion.isWalkthrough()) {
                            if (previewView != null && previewView instanceof SwtPreviewView && promotion instanceof StepPromotion) {
                                PromotionStep step = ((StepPromotion) promotion).getCurrentStep();
                                if (step != null) {
                                    ((SwtPreviewView) previewView).setActiveStep(step.getStepUuid());
                                }
                            }

                            // Registers for step callbacks so the shout-out's walkthrough updates
                            // the bubble and panel.
                            PromotionController.getInstance().addWalkthroughListener(this);

                            StepPromotion walkthrough = (StepPromotion) promotion;
                            PreviewState transit = new PreviewState(walkthrough, false, isStandardWalkthrough(walkthrough), true);

                            event = previewView != null && previewView.isShown() ? BubbleStateFactory.createEmptyState() : BubbleStateFactory.createWalkthroughState(transit);
                        } else {
                            event = previewView != null && previewView.isShown() ? BubbleStateFactory.createEmptyState() : BubbleStateFactory.createWalkthroughState(null);
                        }

                        sendEvent(event);

                        // A campaign-triggered promotion is linked to the SWT panel as its
                        // connected promotion.
                        if (promotion != null && promotion.getPromotionEventsData().isTriggeredByCampaign()) {
                            if (previewView != null && previewView instanceof SwtPreviewView) {
                                ((SwtPreviewView) previewView).setConnectedPromotion(promotion);
                            }
                        }
                    }
                    break;
                case "walkme.sdk.IS_APP_FOREGROUND":
                    // A missing flag counts as foreground, so only an explicit false hides the
                    // panel.
                    boolean foreground = eventData.getBoolean("walkme.sdk.IS_APP_FOREGROUND", true);

                    if (!foreground && previewView != null && previewView.isShown()) {
                        previewView.onHide2();
                    }
                    break;
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }

    /**
     * Standard means neither the given walkthrough nor the previewed promotion is SWT; a null
     * walkthrough gives false.
     */
    private boolean isStandardWalkthrough(StepPromotion walkthough) {
        boolean std = false;

        if (walkthough != null &&
                (walkthough.getCls() != ExperienceType.SWT && (promotion == null || promotion.getCls() != ExperienceType.SWT))) {

            std = true;
        }

        return std;
    }

    private void applySelectionDividerColor(NumberPicker picker) {

        final int count = picker.getChildCount();

        for (int i = 0; i < count; i++) {
            try {
                // Sets the private mSelectionDivider field by reflection. If that fails, the error
                // is only logged and the picker keeps its default divider.
                Field selectionDivider = picker.getClass().getDeclaredField("mSelectionDivider");
                selectionDivider.setAccessible(true);

                selectionDivider.set(picker, new ColorDrawable(Color.parseColor(UiDefaults.primaryColor)));

                picker.invalidate();
            } catch (Exception e) {
                Logger.error("Error while trying to access mSelectionDivider via Reflection. error: %s", e.getMessage());
            }
        }
    }

    // Shows an alert with the given message as its title
    void showError(String toastString) {

        Activity activity = AppInspector.getInstance().getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);

        builder.setTitle(toastString);

        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        showDialog(builder);
    }

    /**
     * Sets autoPause from the choice (0 plays automatically, 1 pauses) and then plays the
     * previewed promotion.
     */
    void showAutoStepsDialog(final boolean closable) {

        try {
            Activity activity = AppInspector.getInstance().getActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);
            builder.setItems(new String[]{"AutoSteps mode: Play automatically", "AutoSteps mode: Auto pause"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            autoPause = false;
                            break;
                        case 1:
                            autoPause = true;
                            break;
                    }

                    try {
                        JSONObject params = new JSONObject();
                        params.put("action", autoPause ? "preview_auto_step_pause" : "preview_auto_step_dont_pause");
                        if (promotion != null) {
                            params.put("promotion_id", promotion.getPromotionId());
                        }

                        PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
                    } catch (Exception ex) {
                        Logger.error(ex.getMessage());
                    }

                    dialog.dismiss();

                    if (promotion != null) {
                        showPromotion(promotion, closable);
                    }
                }
            });

            // Without closable there is no Cancel button, as on first selection from the list.
            if (closable) {
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            showStyledDialog(builder, "Choose AutoSteps preview mode", "");
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }

    /**
     * Reports the stop, clears playing campaigns, and hands over to a new PowerModeController.
     */
    private void stopPreview() {

        try {
            JSONObject params = new JSONObject();
            params.put("action", "stop_preview");
            if (this.promotion != null) {
                params.put("promotion_id", this.promotion.getPromotionId());
                params.put("promotion_type", this.promotion.getCls() != null ? this.promotion.getCls().getDisplayName() : "");
                params.put("promotion_revision_id", this.promotion.getPromotionRevisionId());
            }

            PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, params);
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }

        Logger.debug("Stop preview");

        dismissAllCampaigns();
        sendEvent(new PowerModeController(session));
    }

    private void saveSimulatePromotions(String promotions) {
        // Stores the comma-joined promotion ids built in onEvent; the Cancel in showSimulateDialog
        // removes this key.
        UserDataManager.getInstance().putGlobalValue("WalkMeUser", "POWER_MODE_SIMULATE_PROMOTIONS", promotions);
    }

    private void saveSimulateGoalIds(String goalsIds) {
        // Stores the comma-joined goal ids; the Cancel in showSimulateDialog removes this key too.
        UserDataManager.getInstance().putGlobalValue("WalkMeUser", "POWER_MODE_SIMULATE_GOALS_IDS", goalsIds);
    }

    /**
     * Schedules the app's launch intent and then kills the process so the app restarts in simulate
     * mode. If there is no activity, package manager or launch intent, nothing happens.
     */
    private void restartAppForSimulate(Activity activity) {
        try {
            if (activity != null) {
                PackageManager manager = activity.getPackageManager();
                if (manager != null) {
                    Intent intent = manager.getLaunchIntentForPackage(activity.getPackageName());
                    if (intent != null) {
                        int notificationId = 223344;

                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // FLAG_IMMUTABLE only exists from API 23, so older versions use
                        // FLAG_CANCEL_CURRENT alone.
                        int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
                                : PendingIntent.FLAG_CANCEL_CURRENT;
                        PendingIntent pendingIntent = PendingIntent.getActivity(activity, notificationId, intent, pendingFlags);

                        // From Android 10 the platform restricts activity starts from the
                        // background, so the relaunch is offered as a notification the user taps.
                        // Older versions use an alarm 100 ms later.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            createSimulateNotificationChannel(activity);

                            Application application = AbbiSdk2.getApplication();

                            // The channel id given to the builder must match the one created in
                            // createSimulateNotificationChannel. Priority 1 is
                            // NotificationCompat's high priority.
                            androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(activity, "WalkMeSDK")
                                    .setSmallIcon(application != null ? application.getApplicationInfo().icon : 0)
                                    .setContentTitle("Start Simulate")
                                    .setContentText("Tap to open the app in Simulate mode")
                                    .setContentIntent(pendingIntent)
                                    .setPriority(1);

                            androidx.core.app.NotificationManagerCompat notificationManager = androidx.core.app.NotificationManagerCompat.from(activity);
                            // The id is random from 0 to 999, so a repeated simulation posts a new
                            // notification rather than replacing the old one.
                            notificationManager.notify((int) (Math.random() * 1000), builder.build());
                        } else {
                            AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                            if (mgr != null) {
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
                            }
                        }

                        // The relaunch is already scheduled before the activity finishes and the
                        // process exits.
                        activity.finish();
                        Runtime.getRuntime().exit(0);
                    }
                }
            }
        } catch (Exception ex) {
            Logger.error("Error reset app for simulate: " + ex.getMessage());
        }
    }

    private void createSimulateNotificationChannel(Activity activity) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel("WalkMeSDK", "TourlySimulate", importance);
            channel.setDescription("tourly start simulate mode");

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * If the playing promotion differs from the previewed one, the remembered step is dropped so
     * the refresh starts from the default step.
     */
    @Override
    public void onRefresh() {

        Promotion2 currentPromo = PromotionController.getInstance().getCurrentPromotion();
        if (promotion != null && currentPromo != null
                && promotion.getPromotionId() != currentPromo.getPromotionId()) selectedStep = null;

        fetchLanguageMap();
    }

    @Override
    public void onStopPreview() {
        stopPreview();
    }

    @Override
    public void onPreviewAnother() {
        backToCampaigns();
    }

    /**
     * Restores the walkthrough bubble with no state, unless the SWT panel is still showing.
     */
    @Override
    public void onDismiss() {
        sendEvent((previewView != null && previewView.isShown()) ? BubbleStateFactory.createEmptyState() : BubbleStateFactory.createWalkthroughState(null));
    }

    @Override
    public void onChangeLanguage() {
        showChangeLanguageDialog();
    }

    @Override
    public boolean isReady() {
        // While the panel is showing, the back press goes to the panel and true is returned;
        // otherwise the base class decides.
        if (previewView != null && previewView.isShown()) {
            previewView.onBackPressed(true);
            return true;
        } else {
            return super.isReady();
        }
    }

    @Override
    public void unregisterListeners() {
        super.unregisterListeners();

        // The highlight is removed, then the translations stored under TRANSLATION_DATA are
        // reloaded, replacing any loaded for a language picked during preview.
        releaseHighlight();

        JSONObject translatedData = SecureStorage.getInstance().loadJson("TRANSLATION_DATA");
        if (translatedData != null) {
            Translator2.getInstance().load(translatedData);
        }
    }
}
