/*
 * Shows a name prompt after an element, screen or walk-thru capture, or saves a walk-thru edit
 * with no prompt. It then builds a JSON report from device info plus the name, a checksum value
 * and a category, and posts it to the store's capture URL through PromotionService. The integer
 * captureMode chosen at construction selects the dialog title, the input label, the report fields,
 * the power-mode action name and which PromotionService call is made. Upload state (payload,
 * editMode, screenshots, screenshot base URL) is kept in fields so the retry dialog can resend it
 * and the success path can upload screenshot bytes. Server replies come back through onSuccess and
 * onError, which post UI work to the main looper and then move the session on to the next
 * controller or bubble state.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import abbi.io.abbisdk.model.Promotion2;

public class ElementEditor extends BaseCampaignController implements PromotionService.CaptureResultCallback {

    /**
     * Last report handed to uploadChanges; the retry button of the failure dialog resends it
     * together with editMode and screenshots.
     */
    private JSONObject pendingPayload;
    /**
     * True only on the walk-thru edit path (saveWalkThru). It picks the Active rather than the
     * Ready bubble state and the promotion-update branch in onSuccess, and keeps registerListeners
     * from sending the start state.
     */
    private boolean editMode;
    private StepPromotion walkThru;
    /**
     * Drives every switch in this class: 0 and 3 are element modes, 2 and 4 are screen modes, 1, 5
     * and 6 are walk-thru modes. In sendPmAction 3 and 4 map to the recapture actions.
     */
    private int captureMode;
    /**
     * Built in uploadChanges from the app URL, account id and app id; "/element/<id>" or
     * "/promotion/<id>/step/<key>" is appended to it for each screenshot upload.
     */
    private String screenshotBaseUrl;
    private CampaignData sourceStep;
    /**
     * Keyed screenshot bytes. Mode 6 looks them up by step index ("1", "2", ...), mode 0 uses "1",
     * and the edit and recapture paths use each key directly as the step or element id in the
     * upload URL.
     */
    private HashMap<String,byte[]> screenshots = new HashMap<>();

    private ApiClient uploader = new ApiClient();


    /**
     * Capture constructor. captureMode must be assigned before showSaveDialog runs, because the
     * dialog code reads this.captureMode to hide the field and to route Cancel for a recapture.
     * The dialog's buttons drive everything that happens after construction.
     */
    public ElementEditor(ServiceSlot slot, Object clientContext, String defaultName, int captureMode, CampaignData sourceStep, HashMap<String,byte[]> screenshots) {
        super(slot);

        this.captureMode = captureMode;
        this.sourceStep = sourceStep;
        showSaveDialog(clientContext, defaultName, captureMode, sourceStep, screenshots);
    }

    /**
     * Walk-thru edit constructor. Mode 5 is fixed before saveWalkThru because uploadChanges
     * switches on this.captureMode and sends mode 5 through submitCaptureResult; no dialog is
     * shown.
     */
    public ElementEditor(ServiceSlot slot, String walkthruName, long walkthruId, StepPromotion step, HashMap<String,byte[]> screenshots) {
        super(slot);
        walkThru = step;
        captureMode = 5;
        saveWalkThru(step,walkthruName,walkthruId,screenshots);
    }

    /**
     * Returns a labelled text field for the mode; only the element modes 0 and 3 prefill
     * defaultName. Returns null when there is no current activity or the mode is outside 0–6, and
     * in that case showSaveDialog never shows the dialog.
     */
    private SdkUtils.InputHolder buildNameDialog(int captureMode, String defaultName){
        Activity activity = AppInspector.getInstance().getActivity();
        if(activity != null) {
            switch (captureMode) {
                case 0:
                case 3:
                    return SdkUtils.createInputField(activity, "Element name", defaultName);
                case 1:
                case 5:
                case 6:
                    return SdkUtils.createInputField(activity, "Walk-Thru name", null);
                case 4:
                case 2:
                    return SdkUtils.createInputField(activity, "Screen Name", null);
            }
        }
        return null;
    }

    /**
     * Starts from the device-info JSON and adds name, value, category and type. Any exception,
     * such as a non-numeric id in Long.valueOf, is logged and the partly filled JSON is still
     * returned.
     */
    private JSONObject buildReportJson(boolean excludeClientCtx, String name, String value, int captureMode, Object clientContext, CampaignData sourceStep){
        JSONObject json = DeviceInfo2.getInstance().toJson();
        try {
            String category;
            switch(captureMode){
                case 1:
                case 5:
                case 6:
                    category = "walkthrough";
                    break;
                case 0:
                case 3:
                    category = "element";
                    // Element modes carry is_hybrid from the source step's data and the step id as
                    // a numeric _id; for a recapture (mode 3) uploadChanges reads this _id into
                    // the request URL.
                    if(sourceStep != null) {
                        if(sourceStep.getData() != null) {
                            json.put("is_hybrid", sourceStep.getData().hasWebElemDesc());
                        }
                        if(sourceStep.getId() != null) {
                            json.put("_id", Long.valueOf(sourceStep.getId()));
                        }
                    }
                    break;
                case 2:
                case 4:
                    category = "view";
                    // View modes discard the value argument and report the current view name from
                    // AnalyticsTracker; clientContext must be numeric text, since it becomes the
                    // _id.
                    value = AnalyticsTracker.getInstance().getCurrentView();
                    if(clientContext!=null){
                        json.put("_id", Long.valueOf(String.valueOf(clientContext)));
                    }
                    break;
                default:
                    category = "";
                    break;
            }
            json.put("name", name);
            json.put("value",value);
            json.put("category",category);
            // Type 3 is used only for modes 1 and 6, with convertToSWT true only for 6; every
            // other mode, including walk-thru mode 5, gets type 1.
            if(captureMode == 1 || captureMode == 6) {
                json.put("type",3);
                json.put("convertToSWT", captureMode == 6);
            } else {
                json.put("type",1);
            }

            // excludeClientCtx is true on the walk-thru save path, so client_ctx appears only in
            // reports built by the dialog.
            if(clientContext != null && !excludeClientCtx) {
                json.put("client_ctx",clientContext);
            }
        }catch(Exception e){
            Logger.error("ReportCaptureResults() json exception. message: %s",e.getMessage());
        }
        return json;
    }

    /**
     * Serialises the promotion and reports it as mode 1, which gives category walkthrough, type 3
     * and convertToSWT false. The value is the checksum of the serialised content, and the content
     * itself is added as UTF-8 Base64 with no line breaks. Upload still dispatches on
     * this.captureMode, which is 5, not on the 1 passed here.
     */
    private void saveWalkThru(StepPromotion promotion, String title, final long promotionId, final HashMap<String,byte[]> screenshots){
        JSONObject content = promotion.toJsonForSave();
        final JSONObject json = buildReportJson(true,title,Crc32Util.checksum(content.toString()),1,null, null);
        if(json != null) {
            try {
                json.put("_id", promotionId);
                json.put("context",promotion.getContext());
                json.put("content", Base64.encodeToString(content.toString().getBytes("UTF-8"), Base64.NO_WRAP));
                uploadChanges(json,true,screenshots);
            }catch(Exception e){
                Logger.error("Save WT edits exception. message: %s",e.getMessage());
            }
        }
    }

    private void showSaveDialog(final Object clientContext,final String defaultName, final int captureMode,final CampaignData sourceStep,final HashMap<String,byte[]> screenshots) {
        // Dialog and field are both chosen by the mode argument, while the mode 3 checks below
        // read the field set in the constructor.
        final PromptDialog saveDialog = createSaveDialog(captureMode);

        final String clientName;
        if(defaultName == null) {
            clientName = "";
        }else {
            // truncate to 50 chars
            clientName = defaultName.length() > 50 ? defaultName.substring(0, 50) : defaultName;
        }

        final SdkUtils.InputHolder input = buildNameDialog(captureMode, clientName);
        // For an element recapture (mode 3) the field is not attached, so the dialog only asks for
        // confirmation. Add still reads the hidden field, which holds the prefilled element name.
        if (saveDialog != null && input != null && this.captureMode != 3) {
            saveDialog.setDialogView(input.getLayout());
        }

        if (saveDialog != null) {
            // Add builds the report from the typed name and the checksum of clientContext's string
            // form, dismisses, reports the save action, then uploads. uploadChanges ignores a null
            // report, which happens when there is no field.
            saveDialog.addButton("Add", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final JSONObject json;
                    if (input != null) {
                        json = buildReportJson(false, input.getEditText().getText().toString(),
                                clientContext != null ? Crc32Util.checksum(clientContext.toString()) : null,
                                captureMode, clientContext, sourceStep);
                    } else {
                        json = null;
                    }

                    saveDialog.dismiss();
                    sendPmAction(clientContext, true);
                    uploadChanges(json, false, screenshots);
                }
            });
            // Cancel reports cancel_pm_menu with origin "save". When a session exists it sends the
            // mode's cancel action, then returns to the element view for a recapture with a known
            // source step, or to the power-mode controller otherwise.
            saveDialog.addButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            try {
                                JSONObject data = new JSONObject();
                                data.put("action", "cancel_pm_menu");
                                data.put("origin", "save");
                                PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, data);
                            } catch (Exception e) {
                                Logger.error(e.getMessage());
                            }

                            if (session != null) {
                                sendPmAction(clientContext, false);
                                if (ElementEditor.this.captureMode == 3 &&
                                        sourceStep != null && sourceStep.getId() != null) {
                                    sendEvent(new ElementViewState(session, sourceStep.getId()));
                                } else {
                                    sendEvent(new PowerModeController(session));
                                }

                            }
                        }
                    }

            );
        }

        if (input != null) {
            // Keeps the Add (positive) button disabled while the field is empty and enables it as
            // soon as any text is typed.
            input.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (saveDialog != null) {
                        if (TextUtils.isEmpty(s)) {
                            saveDialog.disablePositiveButton();
                        } else {
                            saveDialog.enablePositiveButton();
                        }

                    }
                }
            });
        }

        // The dialog is shown only when both the dialog and the field exist. show receives whether
        // the prefilled text is empty, because the watcher reacts only to later edits.
        if (saveDialog != null && input != null) {
            saveDialog.show(input.getEditText().getText().toString().isEmpty());
            if (saveDialog.getDialog() != null) {
                // configureDialog is applied only after show, once getDialog returns a built
                // dialog.
                configureDialog(saveDialog.getDialog());
            }
        }

    }

    /**
     * Maps the mode and the save/cancel flag to an action name; for example, mode 2 with saving
     * false sends "cancel_capture_screen". Walk-thru modes add num_of_steps when clientContext is
     * a JSONArray. Modes 3 and 4 send the recapture action whether saving or not, and mode 5 or
     * any unknown mode returns without sending.
     */
    private void sendPmAction(Object clientContext, boolean saving) {
        try {
            final JSONObject json = new JSONObject();

            switch (this.captureMode) {

                case 1:
                case 6:
                    String saveWT = saving ? "save_wt" : "cancel_capture_wt";
                    json.put("action", saveWT);
                    if (clientContext instanceof JSONArray) {
                        json.put("num_of_steps", ((JSONArray) clientContext).length());
                    }
                    break;
                case 2:
                    String saveScreen = saving ? "save_screen" : "cancel_capture_screen";
                    json.put("action", saveScreen);
                    break;
                case 0:
                    String saveElement = saving ? "save_element" : "cancel_capture_element";
                    json.put("action", saveElement);
                    break;
                case 3:
                    json.put("action", "recapture_element");
                    break;
                case 4:
                    json.put("action", "recapture_screen");
                    break;
                default:
                    return;
            }
            PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, json);

        }
        catch (Exception e) {
            Logger.error(e.getMessage());
        }

    }

    /**
     * Does nothing without a session or a report. Otherwise it shows the idle bubble, stores the
     * payload, mode flag and screenshots for a retry, and builds the screenshot base URL. If the
     * store has no capture URL nothing is sent; otherwise the request is dispatched by
     * this.captureMode.
     */
    private void uploadChanges(JSONObject json, boolean editMode, final HashMap<String,byte[]> screenshots){
        if(session != null && json != null) {
            this.sendEvent(BubbleStateFactory.createIdleState());
            this.pendingPayload = json;
            this.editMode = editMode;
            this.screenshots = screenshots;
            screenshotBaseUrl = uploader.getAppUrl() + "private/screenshot/account/" + session.getStore().getAccountId() + "/apps/" + session.getStore().getAppId();
            final PromotionService loader = new PromotionService();
            String endpoint = session.getStore().getCaptureUrl();
            if(endpoint == null)
                return;

            switch(this.captureMode) {
                case 0:
                case 2:
                case 1:
                case 6:
                    // New captures (0, 1, 2, 6) post to the collection URL and report back to this
                    // object's onSuccess and onError.
                    loader.sendCaptureResult(endpoint, json, this);
                    break;

                case 3:
                case 4:
                    try {
                        // Turns the collection URL into the item URL by inserting the report's
                        // _id: "…/segmentations?a=1" with _id 42 becomes "…/segmentations/42?a=1".
                        // force is then set on the report.
                        endpoint = endpoint.replace("segmentations?", "segmentations/" +  json.optString("_id") +"?");
                        json.put("force", true);
                    } catch (Exception e) {
                        //do nothing
                    }

                    // Error handling matches onError: 403 is dropped, "101" shows the locked
                    // dialog, and anything else shows the retry dialog, each posted to the main
                    // looper.
                    loader.sendReCaptureResult(endpoint, json, new PromotionService.CaptureResultCallback() {
                        @Override
                        public void onError(final Error error) {
                            if(error != null && error.getMessage() != null && Integer.parseInt(error.getMessage()) == 403) {
                                return;
                            }


                            if (error != null && error.getMessage() != null && error.getMessage().equals("101")) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showEditLockedDialog();
                                    }
                                });

                            } else {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showSaveFailedDialog();
                                    }
                                });
                            }

                        }

                        @Override
                        public void onSuccess(JSONObject result) {
                            // Element recapture uploads every screenshot under "/element/<key>"
                            // and sets the ready state on the main looper, then reopens the
                            // element view for the source step one second later. Screen recapture
                            // (mode 4) goes through the shared onSuccess.
                            if(ElementEditor.this.captureMode == 3) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ElementEditor.this.screenshots != null) {
                                            for (final String key : ElementEditor.this.screenshots.keySet()) {
                                                if (session != null && session.getStore() != null) {
                                                    loader.uploadBytes(screenshotBaseUrl + "/element/" + key, ElementEditor.this.screenshots.get(key), key, session.getStore().getDeviceId(), session.getStore().getAccessToken());
                                                }
                                            }
                                        }

                                        ElementEditor.this.sendEvent(BubbleStateFactory.createReadyState());
                                    }
                                });

                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ElementEditor.this.sourceStep != null) {
                                            ElementEditor.this.sendEvent(new ElementViewState(session, sourceStep));
                                        }

                                    }
                                }, 1_000);

                            } else {
                                ElementEditor.this.onSuccess(result);
                            }
                        }
                    });
                    break;
                case 5:
                    // Walk-thru edits (mode 5) use submitCaptureResult with this object as the
                    // callback.
                    loader.submitCaptureResult(endpoint, json, this);
                    break;
            }
        }
    }

    /**
     * Title, plus a message for some modes, for each mode; any mode outside 0–6 returns null, and
     * then neither buttons nor the dialog appear.
     */
    private PromptDialog createSaveDialog(final int captureMode) {
        switch(captureMode){
            case 1:
            case 5:
                return new PromptDialog("Walk-Thru Recorded");
            case 3:
                return new PromptDialog("Element Recaptured","Are you sure you want to save the changes to element?");
            case 6:
                return new PromptDialog("Smart Walk-Thru Recorded");
            case 4:
                return new PromptDialog("Screen ReCaptured", "Enter your screen name");
            case 0:
                return new PromptDialog("Element Captured","Edit the element name");
            case 2:
                return new PromptDialog("Enter your screen name");

        }
        return null;
    }

    /**
     * Resets the bubble to the start state and offers two choices. Retry resends the stored
     * payload with the stored editMode and screenshots. Cancel reports cancel_pm_menu with origin
     * "save_failed" and returns to the power-mode controller.
     */
    private void showSaveFailedDialog() {

        this.sendEvent(BubbleStateFactory.createStartState());

        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(AppInspector.getInstance().getActivity(), UiDefaults.DIALOG_ALERT_THEME);
        confirmDialog.setTitle("Failed to save changes");
        confirmDialog.setMessage("Check your internet connection and try again");

        confirmDialog.setPositiveButton("retry",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                uploadChanges(pendingPayload,editMode,screenshots); // retry the upload
            }
        });
        confirmDialog.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("action", "cancel_pm_menu");
                    data.put("origin", "save_failed");
                    PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, data);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
                try {
                    sendEvent(new PowerModeController(session));
                    dialog.dismiss();

                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }

            }
        });
        showDialog(confirmDialog);
    }


    /**
     * Shown when the server error message is "101". Its only button returns to the power-mode
     * controller, and no retry is offered.
     */
    private void showEditLockedDialog() {
        this.sendEvent(BubbleStateFactory.createStartState());

        AlertDialog.Builder lockedDialog = new AlertDialog.Builder(AppInspector.getInstance().getActivity(), UiDefaults.DIALOG_ALERT_THEME);
        lockedDialog.setTitle("Failed to save changes");
        lockedDialog.setMessage("Your account settings don't allow making changes to an element used in an active Segment. " +
                "\n\nRemove the element from all active segments to edit it.");

        lockedDialog.setNegativeButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    sendEvent(new PowerModeController(session));
                    dialog.dismiss();

                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }

            }
        });
        showDialog(lockedDialog);
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        if(!editMode)
            sendEvent(BubbleStateFactory.createStartState());
    }

    @Override
    public void onError(final Error error) {
            if(error != null && error.getMessage() != null && Integer.parseInt(error.getMessage()) == 403) {
                return;
            }

            if (error != null && error.getMessage() != null && error.getMessage().equals("101")) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showEditLockedDialog();
                    }
                });

            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showSaveFailedDialog();
                    }
                });
            }

    }

    @Override
    public void onSuccess(final JSONObject result) {

        if(result == null)
            return;

        final PromotionService loader = new PromotionService();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isSessionValid()) {
                    if (!editMode) {
                        sendEvent(BubbleStateFactory.createReadyState());
                    } else {
                        sendEvent(BubbleStateFactory.createActiveState());
                    }
                }
            }
        });

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!editMode) {
                        if (screenshots != null) {
                            // A smart walk-thru capture (mode 6) parses the first item of "data"
                            // and, only when it is a smart walk-thru, uploads one screenshot per
                            // step to that step's uuid.
                            if(ElementEditor.this.captureMode == 6){
                                Promotion2 promotion = PromotionService.parsePromotion((JSONObject)result.optJSONArray("data").get(0));
                                if(promotion != null && promotion.isSWT()){
                                    // Starts at 1 to match the screenshot keys: the first step
                                    // gets the bytes under "1", the second step those under "2",
                                    // and so on.
                                    int index = 1;
                                    for(PromotionStep step : ((StepPromotion)promotion).getSteps()){
                                        loader.uploadBytes(screenshotBaseUrl + "/promotion/" + promotion.getPromotionId() + "/step/" + step.getStepUuid().toString(),screenshots.get(Integer.toString(index)),step.getStepUuid().toString(),session.getStore().getDeviceId(),session.getStore().getAccessToken());
                                        index++;
                                    }
                                }

                            }else if(ElementEditor.this.captureMode == 0) {
                                // The new element's _id comes from the first "data" item and is 0
                                // when the field is absent; the bytes under "1" are uploaded
                                // there.
                                String id = Long.toString(((JSONObject)result.optJSONArray("data").get(0)).optLong("_id"));
                                if(screenshots != null){
                                    loader.uploadBytes(screenshotBaseUrl + "/element/" + id,screenshots.get("1"),id,session.getStore().getDeviceId(),session.getStore().getAccessToken());
                                }
                            }
                        }

                        sendEvent(new PowerModeController(session));

                    } else {
                        if (result != null) {
                            // Edit path: the server copy of the promotion is parsed, each
                            // screenshot is uploaded under its key as a step id, and the registry
                            // is updated. walkThru is then replaced so the preview opens the saved
                            // version at its current step index.
                            Promotion2 promotion = PromotionService.parsePromotion((JSONObject)result.optJSONArray("data").get(0));
                            if(promotion instanceof StepPromotion){

                                if (screenshots != null) {
                                    for (String key : screenshots.keySet()) {
                                        loader.uploadBytes(screenshotBaseUrl + "/promotion/" + promotion.getPromotionId() + "/step/" + key, screenshots.get(key), key, session.getStore().getDeviceId(), session.getStore().getAccessToken());
                                    }
                                }

                                PromotionRegistry.getInstance().updatePromotion(promotion);

                                walkThru = (StepPromotion)promotion;

                                sendEvent(new PreviewPresenter(session, walkThru ,walkThru.getStepIndex()));
                            }

                        } else if(walkThru != null) {
                            walkThru.clearEdits();
                            sendEvent(new PreviewPresenter(session,walkThru,walkThru.getStepIndex()));
                        }

                    }
                }
                catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        },1_000);
    }

    @Override
    public void unregisterListeners() {
        super.unregisterListeners();
    }
}
