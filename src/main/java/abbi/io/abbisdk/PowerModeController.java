/*
 * Runs an in-app admin menu: on start it shows either an action dialog or a floating menu popup,
 * and each choice reports a "pm_action" event and then fetches data or opens a screen.
 * PromotionService results arrive through callbacks, and campaigns, labels and goals are stored in
 * the PromotionRegistry singleton for the screens launched afterwards. Preview runs
 * fetchCampaigns(1) then launchPromotionActivity(1), while Simulate runs fetchCampaigns(2), then
 * startSimulate, then launchPromotionActivity(2). Bus events rebuild the menu, report the app-info
 * screen closing, schedule the app-integration dialog or upload the log file. Exit and close both
 * end in handleTokenExpired.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;
import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class PowerModeController extends BaseCampaignController implements MenuPopup.MenuListener {
    /**
     * Null when no activity was current at construction; onStart creates it lazily, and a
     * configuration change rebuilds it against the current activity.
     */
    private MenuView menuView;

    /**
     * The menu's edit permission is read from the store once here; later rebuilds read it again.
     */
    public PowerModeController(ServiceSlot session) {
        super(session);
        Activity activity = AppInspector.getInstance().getActivity();
        if (activity != null) {
            boolean allowEdit = session.getStore().canEditContent();
            menuView = new MenuPopup(activity, this, allowEdit);
        }
    }

    /**
     * Item positions in the list below map one-to-one to the switch cases, so reordering the
     * labels means renumbering the cases. Capture reports no action here because the capture-type
     * dialog reports one per chosen item.
     */
    private void showAdminActionDialog(final Context context) {
        try {

            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, UiDefaults.DIALOG_ALERT_THEME);
            String title = "What would you like to do?";
            dialogBuilder.setTitle(title);

            // Position 0 is Capture and 5 is Exit Power Mode; the index passed to onClick is the
            // position in this array.
            final CharSequence[] list = {"Capture", "Preview", "Simulate", "Captured Items", "App Info", "Exit Power Mode"};

            dialogBuilder.setItems(list, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0: {
                            Logger.debug("showSelectAdminActionDialog - Capture");
                            showCaptureTypeDialog(context);
                            break;
                        }
                        case 1: {
                            sendPmAction("preview");
                            Logger.debug("showSelectAdminActionDialog - preview");
                            fetchCampaigns(1);
                            break;
                        }
                        case 2: {
                            sendPmAction("simulate");
                            Logger.debug("showSelectAdminActionDialog - Simulate");
                            fetchCampaigns(2);
                            break;
                        }
                        case 3: {
                            Logger.debug("showSelectAdminActionDialog - Captured Items");
                            fetchElementsAndScreens();
                            break;
                        }
                        case 4: {
                            // Same launch as openAppInfo with activity_state 3, but it uses the
                            // dialog's context and does not check it for null; failures are
                            // logged.
                            try {
                                sendPmAction("app_info");
                                Logger.debug("showSelectAdminActionDialog - App Info");
                                final boolean allowEdit = session.getStore().canEditContent();
                                Intent intent = new Intent(context, WMPromotionsActivity.class);
                                intent.putExtra("activity_state", 3);
                                intent.putExtra("is_allow_to_edit", allowEdit);
                                context.startActivity(intent);

                            }catch (Exception err){
                                Logger.error(err.getMessage());
                            }
                            break;
                        }
                        case 5: {
                            Logger.debug("showSelectAdminActionDialog - Exit Power Mode");
                            handleTokenExpired();
                            break;
                        }
                    }
                }
            });

            // Origin "idle" tells this cancel apart from the capture dialog's cancel, which sends
            // origin "capture_type" with the same action name.
            dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try{
                        JSONObject data = new JSONObject();
                        data.put("action", "cancel_pm_menu");
                        data.put("origin", "idle");
                        PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, data);
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }
                    dialog.dismiss();
                }
            });
            showDialog(dialogBuilder);
        } catch (Exception err) {
            Logger.error(err.toString());
        }
    }

    /**
     * Titles the dialog with the error text and offers only a dismissing OK button; exceptions are
     * logged, not rethrown.
     */
    @SuppressWarnings("ConstantConditions")
    private void showErrorDialog(String error) {
        try {
            Activity activity = AppInspector.getInstance().getActivity();
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);

            dialogBuilder.setTitle(error);
            dialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            showDialog(dialogBuilder);
        } catch (Exception err) {
            Logger.error(err.getMessage());
        }
    }

    private void showElementsAndScreens(List<CampaignData> elements, List<ScriptEntry> scripts) {
        CaptureScreenPresenter controller = new CaptureScreenPresenter(session, elements, scripts);
        showController(controller);
    }

    /**
     * Mode 1 is preview and 2 is simulate. Campaigns and labels are requested back to back; the
     * campaign flow does not wait for labels, and a labels failure is ignored, so rules may be
     * stale or missing when the next screen opens.
     */
    private void fetchCampaigns(final int mode) {
        if(session == null)
            return;
        PromotionService promotionService = new PromotionService();

        String appUrl = null;
        // A null app URL is passed here; the request is keyed by app id and access token.
        promotionService.getPromotions(appUrl, session.getStore().getAppId(), session.getStore().getAccessToken(),
                new PromotionService.PromotionsCallback() {
                    @Override
                    public void onError(Error err) {
                        // no error dialog for a 403 response
                        if (err == null || err.getMessage() == null || Integer.parseInt(err.getMessage()) != 403)
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Mode 2 yields "Failed to get campaigns and goals list"; any
                                    // other mode yields "Failed to get campaigns".
                                    showErrorDialog("Failed to get " + (mode == 2 ? "campaigns and goals list" : "campaigns"));
                                }
                            });
                    }

                    @Override
                    public void onSuccess(ArrayList<Promotion2> promotions2) {
                        // The registry is replaced before the UI step is posted, so the launched
                        // screen reads the freshly fetched list.
                        PromotionRegistry.getInstance().setPromotions(promotions2);

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Simulate needs goals too, so it chains into another request
                                // instead of opening the screen directly.
                                if (mode == 2) {
                                    startSimulate();
                                } else {
                                    launchPromotionActivity(1);
                                }
                            }
                        });
                    }
                });

        promotionService.getLabels(session.getStore().getAppId(), session.getStore().getAccessToken(), new PromotionService.LabelsCallback() {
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
     * Clicks are dispatched by item text, not by index, so each label added below must match its
     * switch case exactly or the click does nothing.
     */
    private void showCaptureTypeDialog(final Context context) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, UiDefaults.DIALOG_ALERT_THEME);
        String title = "Capture";
        dialogBuilder.setTitle(title);
        List<String> array = new ArrayList<>();
        array.add("Capture Screen");
        array.add("Capture Element");
        // the result is not used
        AppInspector.getInstance().getAppData();
        array.add("Capture Walk-Thru");
        array.add("Capture Smart Walk-Thru");
        final List<String> items = array;
        final CharSequence[] list = array.toArray(new CharSequence[0]);
        dialogBuilder.setItems(list, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                    // Without a session a click only dismisses the dialog.
                    if (session != null) {
                        String item = items.get(which);
                        switch (item) {
                            case "Capture Element": {
                                sendPmAction("capture_element");
                                ElementCaptureController captureElementController = new ElementCaptureController(session);

                                showController(captureElementController);
                                break;
                            }
                            case "Capture Screen": {
                                sendPmAction("capture_screen");
                                ElementEditor captureScreenController = new ElementEditor(session, null, null, 2, null, null);
                                showController(captureScreenController);
                                break;
                            }
                            case "Capture Walk-Thru": {
                                sendPmAction("capture_wt");
                                // Both walk-thru items report "capture_wt"; only the boolean
                                // passed to CaptureStep tells the smart variant apart.
                                CaptureStep captureStepController = new CaptureStep(session,false);
                                showController(captureStepController);
                                break;
                            }
                            case "Capture Smart Walk-Thru": {
                                sendPmAction("capture_wt");
                                CaptureStep captureStepController = new CaptureStep(session, true);
                                showController(captureStepController);
                                break;
                            }
                        }
                    }
                } catch (Exception err) {
                    Logger.error(err.getMessage());
                }
            }
        });
        dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try{
                    JSONObject data = new JSONObject();
                    data.put("action", "cancel_pm_menu");
                    data.put("origin", "capture_type");
                    PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, data);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
                dialog.dismiss();
            }
        });
        showDialog(dialogBuilder);
    }

    /**
     * Wraps the action as {"action": action} under the "pm_action" event; JSON or send failures
     * are logged, so callers continue either way.
     */
    private void sendPmAction(String action){
        try{
            JSONObject data = new JSONObject();
            data.put("action", action);
            PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, data);
        } catch (Exception err) {
            Logger.error(err.getMessage());
        }
    }

    /**
     * State 1 is used for preview and 2 for simulate. A PreviewPresenter is also shown on top for
     * every state, unlike openAppInfo. Nothing happens when no activity is current.
     */
    final void launchPromotionActivity(int state) {
        Context context = AppInspector.getInstance().getActivity();
        if (context != null) {
            final boolean allowEdit = session.getStore().canEditContent();
            Intent intent = new Intent(context, WMPromotionsActivity.class);
            intent.putExtra("activity_state", state);
            intent.putExtra("is_allow_to_edit", allowEdit);
            context.startActivity(intent);

            PreviewPresenter previewPresenter = new PreviewPresenter(session);
            showController(previewPresenter);
        }
    }

    /**
     * Uses the store's app URL rather than the app id; on success both lists go unchanged to a
     * CaptureScreenPresenter.
     */
    private void fetchElementsAndScreens() {
        if(session == null)
            return;
        PromotionService promotionService = new PromotionService();

        String appUrl = session.getStore().getAppUrl();
        promotionService.getSegmentations(appUrl, session.getStore().getAccessToken(),
                new PromotionService.SegmentationCallback() {
                    @Override
                    public void onError(Error err) {
                        // no error dialog for a 403 response
                        if (err == null || err.getMessage() == null || Integer.parseInt(err.getMessage()) != 403)
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    showErrorDialog("Failed to get elements and screens list");
                                }
                            });
                    }

                    @Override
                    public void onSuccess(List<CampaignData> elements, List<ScriptEntry> scripts) {
                        showElementsAndScreens(elements,scripts);
                    }
                });
    }

    /**
     * Does nothing when the app URL is null, so Simulate silently stops after campaigns load.
     * Goals are turned into ScreenItem answers and stored before the state-2 screen opens.
     */
    final void startSimulate() {
        if(session == null)
            return;
        PromotionService promotionService = new PromotionService();

        if(session.getStore().getAppUrl()!=null) {
            promotionService.getGoals(session.getStore().getAppUrl(), session.getStore().getAccessToken(), new PromotionService.GoalsCallback() {
                @Override
                public void onError(Error err) {
                    // no error dialog for a 403 response
                    if (err == null || err.getMessage() == null || Integer.parseInt(err.getMessage()) != 403)
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showErrorDialog("Failed to start Simulate");
                            }
                        });
                }

                @Override
                public void onSuccess(List<PromotionGoal> promotionGoals) {
                    List<ScreenItem> currentTestAnswers = ScreenItem.fromGoals(promotionGoals);
                    PromotionRegistry.getInstance().setAnswers(currentTestAnswers);
                    launchPromotionActivity(2);
                }
            });
        }
    }

    @Override
    public void registerListeners() {
        // The base registration runs first; the setup below happens only when a controller exists.
        super.registerListeners();
        try {
            if (getController() != null) {
                session.getState().setBubbleListener(this);
                sendEvent(BubbleStateFactory.createStartState());
                // Clears cached promotions and stops visibility polling so earlier campaign data
                // does not drive the admin session.
                PromotionRegistry.getInstance().setPromotions((ArrayList<Promotion2>) null);
                ElementVisibilityManager.getInstance().stopPolling();
                // Passing no ImageView only warms the cache with the icons the admin screens use.
                AssetsCache.getInstance().loadImage(ImageAssets.airplaneBluePath, (android.widget.ImageView) null);
                AssetsCache.getInstance().loadImage(ImageAssets.airplaneWhitePath, (android.widget.ImageView) null);
                AssetsCache.getInstance().loadImage(ImageAssets.searchIconPath, (android.widget.ImageView) null);
                AssetsCache.getInstance().loadImage(ImageAssets.arrowBackPath, (android.widget.ImageView) null);
            }
        } catch (Exception err) {
            Logger.error(err.getMessage());
        }
    }

    @Override
    public void onEvent(String eventKey, Bundle bundle) {
        // The base handler sees every event before the cases below.
        super.onEvent(eventKey, bundle);
        switch(eventKey){
            case "walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED":
                // Rebuilt only if a menu already existed, so a rotation does not create a menu
                // that onStart never asked for.
                if(menuView!=null){
                    try {
                        Activity activity = AppInspector.getInstance().getActivity();
                        if (activity != null) {
                            boolean allowEdit = session.getStore().canEditContent();
                            menuView = new MenuPopup(activity, this, allowEdit);
                        }
                    } catch (Exception exc) {
                        Logger.error(exc.getMessage());
                    }
                }
                break;

            case "walkme.sdk.BUS_KEY_PROMOTION_ACTIVITY_GONE":
                try {
                    JSONObject data = new JSONObject();
                    data.put("action", "close_app_info");
                    PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, data);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
                break;

            case "walkme.sdk.KEY_SYNC_APP":
                sendPmAction("sync_app_assets");
                try {
                    // The integration dialog is shown one second after the sync action is
                    // reported, on the main looper.
                    int delayMillis = 1000;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            AppIntegrationDialog appIntegrationDialog = new AppIntegrationDialog(session, session.getStore().getAppId(), null);
                            showController(appIntegrationDialog);
                        }
                    }, delayMillis);
                } catch (Exception exc) {
                    Logger.error(exc.getMessage());
                }
                break;

            case "walkme.sdk.KEY_SEND_LOGS":
                sendPmAction("send_logs");
                try {
                    String appUrl = session.getStore().getAppUrl();

                    if (appUrl == null) {
                        Logger.error("No appUrl!");
                        // Returns from onEvent entirely; no upload is attempted without an app
                        // URL.
                        return;
                    }

                    // "${ROUTE}" in the app URL becomes "logs" and the token is appended
                    // unencoded, so a template ending in "/${ROUTE}" yields "/logs?auth=<token>".
                    // Each device-info field is then appended as "&key=value" with its value
                    // URL-encoded as UTF-8.
                    StringBuilder urlBuilder = new StringBuilder(String.format("%s?auth=%s", appUrl.replace("${ROUTE}", "logs"), session.getStore().getAccessToken()));
                    JSONObject data = DeviceInfo2.getInstance().toJson();
                    Iterator<String> keys = data.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        urlBuilder.append(String.format("&%s=%s", key, URLEncoder.encode(data.get(key).toString(), "utf-8")));
                    }

                    String appId = session.getStore().getAppId();
                    PromotionService ps = new PromotionService();
                    // Sends Logger's log file to the built URL along with the app id and token.
                    ps.uploadFile(urlBuilder.toString(), Logger.getLogFile(), appId, session.getStore().getAccessToken());

                } catch (Exception err) {
                    Logger.error("Error on sending logs " + err.getMessage());
                }
                break;
        }
    }

    @Override
    public void unregisterListeners() {
        super.unregisterListeners();
    }

    /**
     * Skipped when no activity is current or when the promotions activity itself is in front, so
     * the menu never opens over that screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        Activity activity = AppInspector.getInstance().getActivity();
        if ((activity == null) || (activity instanceof WMPromotionsActivity)) {
            return;
        }

        // When promotions cannot be shown, the admin dialog is used; otherwise the bubble is
        // cleared and the popup menu is shown, built first if missing.
        if (!canShowPromotion()) {
            showAdminActionDialog(activity);
        } else {
            sendEvent(BubbleStateFactory.createEmptyState());
            if(menuView==null) {
                boolean allowEdit = session.getStore().canEditContent();
                menuView = new MenuPopup(activity, this, allowEdit);
            }
            menuView.show();
        }
    }

    /**
     * Opens the app-info screen as state 3 without the PreviewPresenter that
     * launchPromotionActivity adds; skipped when no activity is current.
     */
    @Override
    public void openAppInfo() {
        sendPmAction("app_info");
        Context context = AppInspector.getInstance().getActivity();
        if (context != null) {
            final boolean allowEdit = session.getStore().canEditContent();
            Intent intent = new Intent(context, WMPromotionsActivity.class);
            intent.putExtra("activity_state", 3);
            intent.putExtra("is_allow_to_edit", allowEdit);
            context.startActivity(intent);
        }
    }

    /**
     * Same exit path as the dialog's "Exit Power Mode" item.
     */
    @Override
    public void onClose() {
        handleTokenExpired();
    }

    @Override
    public void showWelcome() {
        sendEvent(BubbleStateFactory.createStartState());
    }

    /**
     * A visible menu is expanded and counts as ready without consulting the base class; otherwise
     * the base decides.
     */
    @Override
    public boolean isReady() {
        if ((menuView != null) && (menuView.isShown())) {
            menuView.setExpanded(true);
            return true;
        }
        return super.isReady();
    }

    /**
     * The capture dialog needs an activity context, so the request is dropped when none is
     * current.
     */
    @Override
    public void onCaptureRequested() {
        final Activity activity = AppInspector.getInstance().getActivity();
        if (activity != null) {
            showCaptureTypeDialog(activity);
        }
    }

    @Override
    public void onElementsRequested() {
        fetchElementsAndScreens();
    }

    /**
     * Same steps as the dialog's Preview item, reached from the popup menu.
     */
    @Override
    public void onPreviewRequested() {
        sendPmAction("preview");
        fetchCampaigns(1);
    }

    /**
     * Same steps as the dialog's Simulate item: campaigns first, then goals in startSimulate.
     */
    @Override
    public void onSimulateRequested() {
        sendPmAction("simulate");
        fetchCampaigns(2);
    }
}
