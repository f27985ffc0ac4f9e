/*
 * Drives power-mode editing of a walkthrough step. The constructor queues the promotion's assets,
 * starts its walkthrough at the given step and registers as walkthrough listener. For SWT
 * promotions it also builds an EditModePanel as the popup. On start it shows that panel, or else
 * an alert menu whose choices hand control to a StepCaptureOverlay, ElementEditor or
 * PreviewPresenter through switchController. Walkthrough callbacks update the bubble state, count
 * shown-step events to raise a "can't find step" dialog, and place a HighlightOverlay over the
 * target of paused automated steps. popup, highlight and eventCount are the state these paths
 * share.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;
import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class StepEditController extends BaseCampaignController implements WalkthroughPlayer.WalkthroughListener, EditModePanel.EditModeListener {
    /**
     * Promotion being edited. It is null only when the single-argument constructor is used, and
     * each menu action checks it before switching controllers.
     */
    private StepPromotion currentStep = null;

    /**
     * Counts every onStepShown call for this controller, including calls ignored for an invalid
     * session. Nothing in this class resets it, and onStop reports it as the preview position.
     */
    private int eventCount = 0;
    private PromotionController stateManager = PromotionController.getInstance();
    /**
     * Overlay shown over a paused automated step's element. It is null when none is attached, and
     * clearHighlight removes it and sets it back to null.
     */
    private HighlightOverlay highlight;
    /**
     * Asset bytes by key, passed on to every capture and editor controller this class creates.
     */
    private HashMap<String, byte[]> assets = new HashMap<>();

    /**
     * A visible popup takes focus and makes the controller ready without asking the base class.
     */
    @Override
    public boolean isReady() {
        if (popup != null && popup.isShown()) {
            popup.setFocused(true);
            return true;
        }

        return super.isReady();
    }

    public StepEditController(ServiceSlot slot) {
        super(slot);
    }

    public StepEditController(ServiceSlot slot, StepPromotion promotion, int actualIndex, boolean openMenu, HashMap<String, byte[]> assets) {
        this(slot);

        currentStep = promotion;
        this.assets = assets;

        // swt steps are edited through an overlaid panel
        //
        Activity activity = AppInspector.getInstance().getActivity();
        // No panel is built when there is no current activity, and onStart then falls back to the
        // alert menu.
        if (null != activity) {
            if (promotion.isSWT()) {
                if (null != currentStep) {
                    boolean details = session.getStore().canEditContent();
                    popup = new EditModePanel(activity, currentStep, this, details);
                    // openMenu puts the panel at the given step index straight away.
                    if (openMenu) {
                        ((EditModePanel)popup).setStepState(actualIndex, 0);
                    }
                }
            }
        }

        // Assets and action links are queued for this promotion before its walkthrough starts at
        // actualIndex.
        registerPromotion(promotion);
        bindStep(promotion, actualIndex);
    }

    /**
     * Starts the walkthrough at index and subscribes this controller to its step callbacks.
     * onStepOpened calls it again to jump to another step.
     */
    private void bindStep(StepPromotion promotion, int index) {
        PromotionController.getInstance().startWalkthrough(promotion, index);
        PromotionController.getInstance().addWalkthroughListener(this);
    }

    private void registerPromotion(Promotion2 promotion) {
        // The set holds only this promotion's id, so preloading and link collection cover just
        // this promotion. When PromoManager has no list, nothing is queued.
        Set<Long> queue = new HashSet<>();
        queue.add(promotion.getPromotionId());

        PromotionQueue q = PromoManager.getInstance().getPromoList();
        if (null != q) {
            q.preloadAssets(promotion, queue);
            q.collectActionLinks(promotion, queue);
        }
    }

    private void buildEditMenu(final Context context) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context, UiDefaults.DIALOG_ALERT_THEME);

            // The index defaults to 0 when there is no current promotion. If the current promotion
            // is not a StepPromotion, the cast throws, the outer catch logs it, and no menu
            // appears.
            int index = 0;
            if (null != stateManager.getCurrentPromotion()) {
                index = ((StepPromotion)stateManager.getCurrentPromotion()).getStepIndex();
            }

            final int actualIndex = index;

            String[] options = new String[] {
                    "Recapture step",
                    "Add step before",
                    "Add step after",
                    "Save all edits",
                    "Discard all edits"
            };

            // don't display recapture step option if current step is not wt
            //
            final boolean excludeRecapture = null != stateManager.getCurrentPromotion() && !stateManager.getCurrentPromotion().isCurrentStepWT();
            // When the current step is not a walkthrough step, the first option is dropped,
            // leaving four items.
            String[] actualOptions = options;
            if (excludeRecapture) {
                actualOptions = Arrays.copyOfRange(options, 1, options.length);
            }

            builder.setItems(actualOptions, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    StepCaptureOverlay capture;

                    //
                    // shift the index when the list does not start at recapture
                    //
                    if (excludeRecapture) {
                        // With recapture dropped, tapping "Save all edits" gives which 2, which is
                        // shifted to 3. The switch below therefore works with positions in the
                        // full five-item list.
                        which = which + 1;
                    }

                    switch (which) {
                        case 0:
                            Logger.debug("Recapture step");
                            sendAction("recapture_step");


                            if (currentStep != null) {
                                // The fifth argument differs per action: 1 here, and also for the
                                // capture prompt and a closed step. It is 2 when adding a step
                                // before and 3 when adding one after.
                                capture = new StepCaptureOverlay(session, currentStep, actualIndex, actualIndex, 1, assets);
                                switchController(capture);
                            }

                            break;
                        case 1:
                            Logger.debug("Add step before");
                            sendAction("add_step_before");

                            if (currentStep != null) {
                                capture = new StepCaptureOverlay(session, currentStep, actualIndex, actualIndex, 2, assets);
                                switchController(capture);
                            }
                            break;
                        case 2:
                            Logger.debug("Add step after");
                            // Adding after step 2 targets position 3, and the current index is
                            // passed alongside it.
                            int position = actualIndex + 1;
                            sendAction("add_step_after");

                            if (currentStep != null) {
                                capture = new StepCaptureOverlay(session, currentStep, actualIndex, position, 3, assets);
                                switchController(capture);
                            }
                            break;
                        case 3:
                            Logger.debug("Save all edits");
                            saveEdits();
                            dismissAllCampaigns();
                            break;
                        case 4:
                            Logger.debug("Discard all edits");
                            dismissAllCampaigns();
                            showUnsavedEdits();
                            break;
                    }

                    // Runs after every menu choice, including choices that already dismissed
                    // campaigns, so the dialog, campaigns and highlight are cleared each time.
                    dialog.dismiss();
                    dismissAllCampaigns();
                    clearHighlight();
                }
            });
            // Cancel only reports the cancellation as a power-mode event and closes the dialog,
            // leaving campaigns and the highlight as they are.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        JSONObject context = new JSONObject();
                        context.put("action", "cancel_pm_menu");
                        context.put("origin", "edit");
                        PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, context);
                    } catch (Exception ex) {
                        Logger.error(ex.getMessage());
                    }
                    dialog.dismiss();
                }
            });

            // The dialog is shown from the main looper, and not at all when currentStep is null.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (null != currentStep) {
                        String message = describeStep(currentStep);

                        showStyledDialog(builder, "Edit", message);
                    }
                }
            });

        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }

    /**
     * Sends a pm_action event carrying the action. Step details (id, revision, index, edit count)
     * are added only when currentStep is set, and the type only when its class is known. Failures
     * are logged.
     */
    private void sendAction(String action) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("action", action);

            if (null != currentStep) {
                obj.put("promotion_id", currentStep.getPromotionId());

                if (null != currentStep.getCls()) {
                    obj.put("promotion_type", currentStep.getCls().getDisplayName());
                }

                obj.put("promotion_revision_id", currentStep.getPromotionRevisionId());
                obj.put("step_idx", currentStep.getStepIndex());
                obj.put("num_of_edits", currentStep.getEditedStepCount());
            }

            PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, obj);
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }

    /**
     * Builds the dialog message for a walkthrough. For example, name "Tour" at step index 1 of 5
     * gives "Tour" (2/5), with the index shown 1-based.
     */
    private String describeStep(Promotion2 promotion) {
        StringBuilder s = new StringBuilder();
        s.append("\"");

        try {
            if (promotion.isWalkthrough()) {
                StepPromotion walkthrough = (StepPromotion)promotion;
                s.append(promotion.getName());
                s.append("\"");
                s.append(" (");
                s.append(walkthrough.getStepIndex() + 1);
                s.append("/");
                s.append(walkthrough.getStepCount());
                s.append(") ");
            }
        } catch (Exception ex) {
            Logger.error(ex.getLocalizedMessage());
        }

        return s.toString();
    }

    /**
     * Calling it with no overlay attached does nothing.
     */
    private void clearHighlight() {
        if (null != highlight) {
            ViewUtils.removeViewFromParent(highlight);
            highlight = null;
        }
    }

    /**
     * Always reports save_edits first. The ElementEditor opens only when the step and its name are
     * present; otherwise only the event is sent.
     */
    private void saveEdits() {
        sendAction("save_edits");

        try {
            if (null != currentStep) {
                if (null != currentStep.getName()) {
                    switchController(new ElementEditor(session, currentStep.getName(), currentStep.getPromotionId(), currentStep, assets));
                }
            }


        } catch (Exception ex) {
            Logger.error("Failed to save edits: %s", ex.getMessage());
        }
    }

    /**
     * An EditModePanel built for SWT steps, or null. It decides whether onStart shows a panel or
     * the alert menu, and whether bubble states are sent empty.
     */
    private MenuView popup;
    private void showEditMenu() {
        Activity activity = AppInspector.getInstance().getActivity();
        if (null != activity) {
            buildEditMenu(activity);
        }
    }

    private void showCapturePrompt() {
        Activity activity = AppInspector.getInstance().getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);
        builder.setTitle("This Step is Pending Capture");

        // The current promotion is used only when it is a StepPromotion. Otherwise the message is
        // left out and the index falls back to 0.
        StepPromotion walkthrough = stateManager.getCurrentPromotion() instanceof StepPromotion ? (StepPromotion)stateManager.getCurrentPromotion() : null;
        PromotionStep step = walkthrough != null ? walkthrough.getCurrentStep() : null;
        if (null != step) {
            builder.setMessage("Capture an element for the step with text <<" + step.getText() + ">>");
        }

        int index = null != walkthrough ? walkthrough.getStepIndex() : 0;

        // The Capture button appears only for users allowed to edit content; without it the prompt
        // can only be cancelled.
        if (session.getStore().canEditContent()) {
            final int actualIndex = index;
            builder.setPositiveButton("Capture", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    if (null != currentStep) {
                        switchController(new StepCaptureOverlay(session, currentStep, actualIndex, actualIndex, 1, assets));
                    }

                    dismissAllCampaigns();
                }
            });
        }

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        showDialog(builder);
    }

    /**
     * Raised by onStepShown on its 20th call. Nothing is shown without an activity or a current
     * StepPromotion.
     */
    private void showCantFindStep() {
        final Context context = AppInspector.getInstance().getActivity();

        if (null == context) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, UiDefaults.DIALOG_ALERT_THEME);

        StepPromotion promotion = stateManager.getCurrentPromotion() instanceof StepPromotion ? (StepPromotion)stateManager.getCurrentPromotion() : null;

        if (null != promotion) {
            // The title shows the step 1-based, so index 4 gives "Can't Find Step - 5".
            builder.setTitle("Can't Find Step - " + (promotion.getStepIndex() + 1));
            PromotionStep step = promotion.getCurrentStep();

            if (null != step && null != step.getElement()) {
                builder.setMessage("Screen: " + step.getFilterView() + "\n" + "Text: " + step.getElement().getLabel());
            }

            if (session.getStore().canEditContent()) {
                // Editors can go from this dialog straight to the edit menu for the same step.
                builder.setPositiveButton("Edit Walk-thru", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        buildEditMenu(context);
                    }
                });
            }

            builder.setNegativeButton("ok, got it", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {

                }
            });

            showDialog(builder);
        }
    }

    /**
     * Asks what to do with pending edits. Saving goes through saveEdits, while discarding reports
     * discard_edits and hands control to a PreviewPresenter for the same promotion.
     */
    private void showUnsavedEdits() {
        Activity activity = AppInspector.getInstance().getActivity();

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, UiDefaults.DIALOG_ALERT_THEME);
        builder.setTitle("You Have Unsaved Edits");
        builder.setMessage("Save your changes before you go. Unsaved changes will be lost");
        builder.setPositiveButton("save edits", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveEdits();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("discard edits", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendAction("discard_edits");

                //take us back to preview mode
                //
                if (null != currentStep) {
                    switchController(new PreviewPresenter(session, currentStep));
                }
                dialog.dismiss();
            }
        });


        // Posted to the main looper, so the dialog appears after the current callback returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showDialog(builder);
            }
        });
    }

    @Override
    public void registerListeners() {
        super.registerListeners();

        // Nothing here runs unless a controller is attached.
        if (null != getController()) {
            session.getState().setBubbleListener(this);

            Activity activity = AppInspector.getInstance().getActivity();
            // The bubble is left alone when there is no current step or the promotions activity is
            // in front.
            if (null != currentStep && !(activity instanceof WMPromotionsActivity)) {
                PreviewState s = null;
                Promotion2 promotion = PromotionController.getInstance().getCurrentPromotion();

                if (null != promotion && promotion.isWalkthrough()) {
                    s = new PreviewState((StepPromotion)promotion, false, true, false);
                }

                // When the panel is present, it is pointed at the current step by uuid and the
                // preview state is dropped, so a null state is used.
                if (null != popup && popup instanceof EditModePanel && currentStep != null && currentStep.getCurrentStep() != null) {
                    s = null;
                    ((EditModePanel) popup).setActiveStep(currentStep.getCurrentStep().getStepUuid());
                }

                // A visible popup gets an empty bubble state; otherwise the preview state built
                // above, possibly null, is sent.
                BubbleState bubble = null != popup && popup.isShown() ? BubbleStateFactory.createEmptyState() : BubbleStateFactory.createPromotionState(s);

                sendEvent(bubble);
            }
        }
    }

    @Override
    public void onWalkthroughStarted(StepPromotion promotion) {

    }

    /**
     * Called for each step display. It drives the capture bubble and, on the 20th call, the "can't
     * find step" dialog.
     */
    @Override
    public void onStepShown(final StepPromotion promotion, PromotionStep step) {
        // Counted before the session check, so calls on an invalid session still move the count
        // toward 20.
        eventCount++;

        if (!isSessionValid()) {
            return;
        }

        // Type three and four steps get only the capture bubble and skip the prompt and counting
        // logic below, though they have already been counted.
        if (step.isStepTypeThree() || step.isStepTypeFour()) {
            sendEvent(BubbleStateFactory.createCaptureState(true));
            return;
        }

        // Type 6 steps raise the capture prompt after 500 ms and still fall through to the
        // counting below.
        if (step.getStepType() == 6) {

            // show an overlay to capture an action step
            //
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCapturePrompt();
                }
            }, 500);
        }

        // at 20 events display the 'can't find step'
        //
        if (eventCount < 20) {
            // Calls 1 to 19 send an active capture bubble, call 20 sends an inactive one and opens
            // the dialog, and later calls send nothing from this block. Bubble states are skipped
            // while the popup is visible.
            if (null == popup || !popup.isShown()) {
                sendEvent(BubbleStateFactory.createCaptureState(true));
            }
        } else if(eventCount == 20) {
            if (null == popup || !popup.isShown()) {
                sendEvent(BubbleStateFactory.createCaptureState(false));
            }

            showCantFindStep();
        }
    }

    /**
     * Marks capture as inactive on every transition. Then, for an automated step that is paused,
     * it covers the screen with a HighlightOverlay built around the target's bounds.
     */
    @Override
    public void onStepTransition(StepPromotion promotion, PromotionStep prev, final PromotionStep step, WidgetHolder widget) {
        if (null == popup || !popup.isShown()) {
            sendEvent(BubbleStateFactory.createCaptureState(false));
        }

        try {
            if (step.isAutomationEnabled() && step.isAutomationPaused()) {
                Activity activity = AppInspector.getInstance().getActivity();

                if (null == activity) {
                    return;
                }

                final Rect rect = new Rect();

                // A valid widget takes its bounds from the web element descriptor, rounded to
                // whole pixels. An invalid widget with a view uses the view's global visible rect.
                // With neither, the rect stays empty.
                if (null != widget) {
                    if (widget.isValid()) {
                        if (null != widget.getWidget() && null != widget.getWidget().getData() && null != widget.getWidget().getData().getWebElemDesc() && null != widget.getWidget().getData().getWebElemDesc().getBounds()) {
                            widget.getWidget().getData().getWebElemDesc().getBounds().round(rect);
                        }
                    } else if (null != widget.getView()) {
                        widget.getView().getGlobalVisibleRect(rect);
                    }
                }

                // Any earlier overlay is removed before a new one is made, so only one is attached
                // from here.
                clearHighlight();

                ViewGroup container = null;
                // are we using a float screen?
                //
                final boolean floats = ViewUtils.hasFloatingWindow();

                // On a floating window, the overlay goes into the top interactive view and the
                // rect is moved into the dialog root's window coordinates. For example, a left
                // edge of 300 with the root at x 100 becomes 200. Without a widget view, no
                // overlay is created.
                if (floats) {
                    if (null != widget && null != widget.getView()) {
                        View topView = ViewUtils.getTopInteractiveView();
                        container = (ViewGroup)topView;

                        View root = ViewUtils.findDialogRoot(widget.getView());
                        int[] location = new int[2];
                        root.getLocationInWindow(location);

                        rect.left -= location[0];
                        rect.right -= location[0];
                        rect.top -= location[1];
                        rect.bottom -= location[1];

                        highlight = new HighlightOverlay(activity, rect, root.getWidth(), root.getHeight(), null, true);
                        highlight.setLayoutParams(new RelativeLayout.LayoutParams(root.getWidth(), root.getHeight()));
                    }
                } else {
                    // Otherwise the overlay fills the activity's decor view, and the rect is used
                    // unchanged.
                    final ViewGroup decorView = (ViewGroup) ViewUtils.getDecorView(activity);
                    container = decorView;
                    highlight = new HighlightOverlay(activity, rect, decorView.getWidth(), decorView.getHeight(), null, true);
                }

                if (null != container && null != highlight) {
                    container.addView(highlight);
                }

                if (null != highlight) {
                    // Raw screen coordinates are checked against the rect. On floating windows the
                    // overlay-local coordinates are checked as well, since the rect was shifted
                    // into that space.
                    highlight.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // a touch inside the element removes the overlay and lets the touch through
                            //
                            if (rect.contains((int)event.getRawX(), (int)event.getRawY())
                                    || floats && rect.contains((int)(event.getX()), (int)(event.getY()))) {
                                clearHighlight();

                                // A hit removes the overlay and moves the walkthrough on.
                                PromotionController.getInstance().advanceWalkthrough();
                                return false;
                            }

                            // Touches outside the element are consumed by the overlay.
                            return true;
                        }
                    });
                }

            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }

    @Override
    public void onStepTextChanged(StepPromotion promotion, String text) {
        try {
            // Post actions run only when no step has been edited. A non-empty text is handled as a
            // connect call-to-action, and an empty one schedules the current promotion's post
            // actions.
            if (promotion.getEditedStepCount() == 0) {
                 if (!TextUtils.isEmpty(text)) {
                      PromotionController.getInstance().handleConnectCta(text, promotion);
                } else {
                     PromotionController.getInstance().schedulePostActions(stateManager.getCurrentPromotion());
                }
             }

        } catch (Exception ex) {
            Logger.error("Failed to handle post actions: " + ex.getLocalizedMessage());
        }
    }

    @Override
    public void onWalkthroughClosed(StepPromotion promotion) {

    }

    /**
     * Uses the same bubble logic as registerListeners, but for the promotion just played rather
     * than the controller's current one.
     */
    @Override
    public void onStepPlayed(StepPromotion promotion) {
        PreviewState item = new PreviewState(promotion, false, true, false);

        if (null != popup && popup instanceof EditModePanel && null != promotion.getCurrentStep()) {
            ((EditModePanel) popup).setActiveStep(promotion.getCurrentStep().getStepUuid());
            item = null;
        }

        BubbleState bubble = null != popup && popup.isShown() ? BubbleStateFactory.createEmptyState() : BubbleStateFactory.createPromotionState(item);

        sendEvent(bubble);
    }

    /**
     * Clears campaigns and any highlight, restarts the walkthrough at the chosen step, then points
     * the panel at that index.
     */
    @Override
    public void onStepOpened(Integer index) {
        dismissAllCampaigns();

        clearHighlight();

        if (null != currentStep) {
            bindStep(currentStep, index);
        }

        if (null != popup && popup instanceof EditModePanel) {
            ((EditModePanel)popup).setActiveStep(index);
        }
    }

    /**
     * Closing a step in the panel opens a capture overlay for that step, using the same mode 1 as
     * recapture.
     */
    @Override
    public void onStepClosed(Integer index) {
        dismissAllCampaigns();
        clearHighlight();

        if (null != currentStep) {
            StepCaptureOverlay capture = new StepCaptureOverlay(session, currentStep, index, index, 1, assets);
            switchController(capture);

        }
    }

    @Override
    public void onEvent(String key, Bundle data) {
        super.onEvent(key, data);

        switch (key) {
            case "walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED":
                try {
                    Activity activity = AppInspector.getInstance().getActivity();

                    // After a configuration change, a new panel replaces the old one for SWT
                    // promotions that have a current step, and is pointed at that step's uuid.
                    if (null != activity) {
                        // recreate the panel after rotating
                        //
                        if (null != currentStep && currentStep.getCls() == ExperienceType.SWT && null != currentStep.getCurrentStep())  {
                            boolean details = session.getStore().canEditContent();
                            popup = new EditModePanel(activity, currentStep, this, details);
                            ((EditModePanel) popup).setActiveStep(currentStep.getCurrentStep().getStepUuid());
                        }
                    }
                }catch (Exception ex) {
                    Logger.error(ex.getMessage());
                }

                break;
            case "walkme.sdk.IS_APP_FOREGROUND":
                // A missing flag counts as foreground, so only an explicit false notifies a
                // visible popup.
                boolean inForeground = data.getBoolean("walkme.sdk.IS_APP_FOREGROUND", true);

                if (!inForeground) {
                    if (popup != null && popup.isShown()) {
                        popup.onAppBackgrounded();
                    }
                }
                break;
        }
    }

    /**
     * The highlight is removed along with the listeners.
     */
    @Override
    public void unregisterListeners() {
        super.unregisterListeners();

        clearHighlight();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The panel is shown, with an empty bubble, only when it exists and the base class allows
        // showing a promotion; otherwise the alert menu opens.
        if (null != popup && canShowPromotion()) {
            sendEvent(BubbleStateFactory.createEmptyState());
            popup.show();
        } else {
            showEditMenu();
        }
    }

    @Override
    public void onStop() {
        super.onStop();


        // send an event to track the step on which we stopped
        //
        Promotion2 promotion = PromotionController.getInstance().getCurrentPromotion();
        // Only walkthroughs report where they stopped: a wt_step_info event with the ids and
        // index, plus the step type when a step exists.
        if (null != promotion && promotion.isWalkthrough()) {
            StepPromotion walkthrough = (StepPromotion)promotion;
            try {
                JSONObject context = new JSONObject();
                context.put("action", "wt_step_info");

                context.put("promotion_id", promotion.getPromotionId());
                context.put("promotion_revision_id", promotion.getPromotionRevisionId());

                if (null != walkthrough.getCurrentStep()) {
                    context.put("step_type", walkthrough.getCurrentStep().getStepType());
                }

                context.put("step_idx", walkthrough.getStepIndex());
                context.put("origin", "edit");
                PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, context);
            } catch (Exception ex) {
                Logger.error(ex.getMessage());
            }

            PreviewState item = new PreviewState(walkthrough, true, false, false);
            // The position is the number of onStepShown calls seen so far.
            item.setPosition(eventCount);

            // Don't send the promotion state while the popup is visible
            //
            BubbleState bubble = null != popup && popup.isShown() ? BubbleStateFactory.createEmptyState() : BubbleStateFactory.createPromotionState(item);

            sendEvent(bubble);
        }
    }

    /**
     * Panel callback for discarding. It dismisses campaigns, asks about unsaved edits and clears
     * the highlight.
     */
    @Override
    public void onDiscardEdits() {
        dismissAllCampaigns();
        showUnsavedEdits();
        clearHighlight();
    }

    /**
     * Panel callback for saving. It hands off through saveEdits, then clears campaigns and the
     * highlight.
     */
    @Override
    public void onSaveEdits() {
        saveEdits();
        dismissAllCampaigns();
        clearHighlight();
    }

    /**
     * Dismissing the panel resets the bubble to a promotion state built from null.
     */
    @Override
    public void onDismiss() {
        BubbleState state = BubbleStateFactory.createPromotionState(null);
        sendEvent(state);
    }
}
