/*
 * Drives one capture round in the tour editor: the user picks a view or web element, and the pick
 * becomes a step of the tour being edited. Capture events from the CaptureOverlay presenter arrive
 * in onCaptured, which flashes an overlay over the picked area and calls captureView. captureView
 * builds a WalkthroughElement and routes it to captureStep for SWT tours, whose steps are keyed by
 * id, or to applyStep for other tours, whose steps are a list. Either path then hands control to a
 * StepEditController through sendEvent, and onStop chooses between editing and previewing.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StepCaptureOverlay extends BaseCampaignController implements CaptureOverlay.CaptureListener, CaptureEventListener {

    /**
     * Index at which applyStep places or replaces the step; applyStep may clamp it and returns the
     * result.
     */
    private int stepPosition;
    /**
     * Id or list index of the step being edited; used both to find the template step and as the
     * screenshot key.
     */
    private int stepIndex;
    /**
     * Capture mode: 1 edits the current step, while 2 and 3 insert a new one, as the switches in
     * applyStep and captureStep read it.
     */
    private int captureMode;
    private StepPromotion tour;

    private CaptureOverlay presenter;
    /**
     * Screenshot bytes keyed by the step index as a string; the constructor adopts the caller's
     * map when one is given, and the same map is passed on to the controllers created here.
     */
    private HashMap<String, byte[]> screenshots = new HashMap<String, byte[]>();

    public StepCaptureOverlay(ServiceSlot session, StepPromotion tour, int stepId, int position, int mode, HashMap<String, byte[]> screenshots) {
        super(session);
        // The presenter reports capture events back to this object.
        presenter = new ElementCaptureHandler(this);
        this.stepIndex = stepId;
        this.stepPosition = position;
        this.captureMode = mode;
        this.tour = tour;
        if (screenshots != null) this.screenshots = screenshots;
    }


    // Returns the position of the captured step
    private int applyStep(WalkthroughElement target, int position, int mode, String frameId) {
        // Uses the step at stepIndex as the template, or the first original step when that one is
        // not original; if there is no original step the first choice stays. An out-of-range index
        // or any other exception is logged and the position is returned as it stands at that
        // point.
        try {
            PromotionStep newStep = null, oldStep = null;
            List<PromotionStep> walkCampaignSteps = tour.getSteps();
            oldStep = walkCampaignSteps.get(stepIndex);

            if (!oldStep.isOriginal()) {

                for (PromotionStep s : walkCampaignSteps) {
                    if (s.isOriginal()) {
                        oldStep = s;
                        break;
                    }
                }
            }
            // In edit mode the template's rotation, attach id, size and dismiss setting are copied
            // onto the target before the new step is built from it.
            if (mode == 1) {
                copyStepState(target, oldStep);
            }
            newStep = new PromotionStep(oldStep, target, frameId, mode);

            newStep.setState(mode);

            String message = null;
            // mode 1 edits the current step, modes 2 and 3 add a new one
            switch (mode) {
                case 1:
                    // edit mode - modify current step element with the new one
                    if (oldStep.getElement() != null && newStep.getElement() != null) {
                        if (oldStep.getElement().hasRotation()) {
                            newStep.getElement().setRotationX(oldStep.getElement().getRotationX());
                            newStep.getElement().setRotationY(oldStep.getElement().getRotationY());
                        }
                        // Here the attach id is copied as it stands, including a pending value
                        // that copyStepState skipped.
                        newStep.getElement().setAttachId(oldStep.getElement().getAttachId());
                        newStep.getElement().setSize(oldStep.getElement().getSize());
                        newStep.getElement().setDismissOnAnyTap(oldStep.getElement().isDismissOnAnyTap());
                        // The step at position is replaced, so the list size is unchanged.
                        walkCampaignSteps.set(position, newStep);
                        message = "Step Modified";
                    }
                    break;
                case 3:
                    newStep.setOriginal(false);
                    if (position > walkCampaignSteps.size())
                        position = walkCampaignSteps.size(); // to last
                    walkCampaignSteps.add(position, newStep); //  specific position
                    // The returned value is the index the step was inserted at. A position past
                    // the end appends the step and returns the last index.
                    message = "Step Added";
                    break;
                case 2:
                    newStep.setOriginal(false);
                    // A negative position is raised to 0, e.g. -1 inserts at the front and returns
                    // 0.
                    if (position < 0) position = 0;
                    walkCampaignSteps.add(position, newStep);
                    message = "Step Added";
                    break;
                default:
                    break;
            }
            // A null message, from other modes or from an edit without elements, shows no toast.
            showToast(message);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
        return position;
    }

    private void copyStepState(WalkthroughElement target, PromotionStep oldStep) {

        // Nothing is copied when the target, the step or its element is missing; an attach id that
        // is null or pending is not carried over.
        if (target != null && oldStep != null && oldStep.getElement() != null) {
            if (oldStep.getElement().hasRotation()) {
                target.setRotationX(oldStep.getElement().getRotationX());
                target.setRotationY(oldStep.getElement().getRotationY());
            }
            if (oldStep.getElement().getAttachId() != null && !oldStep.getElement().getAttachId().equals("pending")) {
                target.setAttachId(oldStep.getElement().getAttachId());
            }

            target.setSize(oldStep.getElement().getSize());
            target.setDismissOnAnyTap(oldStep.getElement().isDismissOnAnyTap());
        }
    }


    // Shows a centered toast slightly above the middle of the screen
    private void showToast(String text) {
        if (text != null) {
            Toast toast = Toast.makeText(AppInspector.getInstance().getActivity(), text, Toast.LENGTH_SHORT);
            Point point = ViewUtils.getScreenSize();
            // The toast sits a sixth of the screen height above center, e.g. 320 px up on a 1920
            // px tall screen.
            toast.setGravity(Gravity.CENTER, 0, -(point.y / 6));
            toast.show();
        }
    }

    /**
     * Id-keyed variant for SWT tours, in which only mode 1 changes anything. Returns true only
     * when the replaced step was still pending, i.e. on its first capture; that step becomes a
     * PROMOTION with state 1 if automation is enabled, else 0. A missing template step or an
     * exception returns false.
     */
    private boolean captureStep(WalkthroughElement target, Integer currentStepId, int mode, String frameId) {
        boolean isCaptured = false;
        try {
            HashMap<Integer, PromotionStep> walkCampaignSteps = tour.getStepsById();
            PromotionStep newStep = null, oldStep = null;
            // The template is looked up by stepIndex but stored under currentStepId; captureView
            // passes the same value for both.
            oldStep = walkCampaignSteps.get(stepIndex);
            if (oldStep == null) return false;

            if (mode == 1) {
                copyStepState(target, oldStep);
            }

            newStep = new PromotionStep(oldStep, target, frameId, mode);

            newStep.setState(mode);

            String message = null;
            switch (mode) {
                case 1:
                    // edit mode - modify current step element with the new one
                    if (oldStep.getElement() != null && newStep.getElement() != null) {
                        if (oldStep.getElement().hasRotation()) {
                            newStep.getElement().setRotationX(oldStep.getElement().getRotationX());
                            newStep.getElement().setRotationY(oldStep.getElement().getRotationY());
                        }
                        newStep.getElement().setAttachId(oldStep.getElement().getAttachId());
                        newStep.getElement().setSize(oldStep.getElement().getSize());
                        newStep.getElement().setDismissOnAnyTap(oldStep.getElement().isDismissOnAnyTap());
                        walkCampaignSteps.put(currentStepId, newStep);
                        if (newStep.getCls() == ExperienceType.PENDING) {
                            // first capture of pending step
                            newStep.setCls(ExperienceType.PROMOTION);
                            newStep.setState(newStep.isAutomationEnabled() ? 1 : 0);
                            message = "Step captured";
                            isCaptured = true;
                        } else {
                            message = "Step Modified";
                            isCaptured = false;
                        }
                    }
                    break;
                default:
                    break;
            }
            showToast(message);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());

        }

        return isCaptured;
    }

    private void captureView(ElementDescription elementDescription, View view) {

        // Returns without capturing when there is no Activity, or when a WebView pick lacks a web
        // element description.
        try {
            Activity activity = AppInspector.getInstance().getActivity();
            if (activity == null)
                return;
            WalkthroughElement target = null;
            if (view instanceof WebView) {
                if (elementDescription == null) return;
                ElementBounds webElemDesc = elementDescription.getWebElemDesc();
                if (webElemDesc != null) {
                    target = new WalkthroughElement((WebView) view, activity, webElemDesc, webElemDesc.getFrameUrl(), webElemDesc.getSelector());
                } else return;
            } else {
                target = new WalkthroughElement(view, activity);
            }
            String frameId = ViewUtils.getViewLabel(view);
            // An unlabeled view gets an empty frame id.
            if (TextUtils.isEmpty(frameId))
                frameId = "";
            StepEditController e;
            if (tour.isSWT()) {
                // SWT captures also store a screenshot of the view's screen area under the step
                // index, replacing any earlier one; when the screenshot is null the old entry
                // stays.
                byte[] image = SdkUtils.takeScreenshot(ViewUtils.getViewRectOnScreen(view));
                if (image != null)
                    screenshots.put(String.valueOf(stepIndex), image);
                boolean aBoolean = captureStep(target, stepIndex, captureMode, frameId);
                e = new StepEditController(session, tour, stepIndex, aBoolean, screenshots);
            } else { // get Captured method return position
                int position = applyStep(target, stepPosition, captureMode, frameId);
                // The editor opens at the position applyStep returned, which can differ from
                // stepPosition after clamping.
                e = new StepEditController(session, tour, position, false, screenshots);
            }
            sendEvent(e);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }


    @Override
    public void registerListeners() {
        super.registerListeners();
        // Receivers are registered first; the session listeners and the bubble prompt are only set
        // while the session is valid.
        presenter.registerReceivers();
        if (isSessionValid()) {
            session.getState().setBubbleListener((OverlayListener) this);
            session.getState().setCaptureListener((CaptureEventListener) this);
            sendEvent(BubbleStateFactory.createTextState(false, "Capture step", true));

        }
    }

    @Override
    public void unregisterListeners() {
        super.unregisterListeners();
        presenter.unregisterReceivers();
        // Clearing the listener stops the presenter from calling back into this controller once it
        // is inactive.
        presenter.setListener(null);
    }

    @Override
    public void onOverlayShown() {
        // Shows a failure text for 1000 ms, then restores the prompt; the Handler uses the calling
        // thread's looper, so that thread must have one.
        sendEvent(BubbleStateFactory.createTextState(false, "Couldn't Capture", false));
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                sendEvent(BubbleStateFactory.createTextState(false, "Capture step", true));
            }
        }, 1000);

    }

    @Override
    public void onOverlayHidden() {
    }

    @Override
    public void onCaptureChanged(boolean started) {
        super.onCaptureChanged(started);
        sendEvent(BubbleStateFactory.createNavigateState(started));
        // Receivers are off while a capture runs and back on when it stops.
        if (started) presenter.unregisterReceivers();
        else presenter.registerReceivers();
    }

    @Override
    public void onCaptureStarted() {
        sendEvent(BubbleStateFactory.createTextState(true, "Capturing Element", true));
    }

    @Override
    public void onCaptureEnded() {
    }

    @Override
    public void onCaptureCancelled() {
    }

    @Override
    public void onCaptureReset() {
    }

    @Override
    public void onCaptured(ElementDescription elementDescription, View view) {
        // Web picks flash over the element's bounds and other picks over the view's screen rect;
        // removal is scheduled after 100 while the capture itself runs at once.
        RectF area = (view instanceof WebView && elementDescription != null && elementDescription.getWebElemDesc() != null)
                ? elementDescription.getWebElemDesc().getRect() : ViewUtils.getViewRectOnScreen(view);
        showOverlay(area);
        removeOverlayAfter(100);
        captureView(elementDescription, view);
    }

    @Override
    public void onResultsReady(ArrayList<WalkthroughElement> results, HashMap<String, byte[]> screenshots) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // With a floating window, control passes to PowerModeController. Otherwise a capture
        // result stored in the session state is applied right away when it has both a tooltip and
        // an anchor view.
        if (ViewUtils.hasFloatingWindow()) {
            sendEvent(new PowerModeController(session));
        } else {
            TooltipNavigator tooltipNavigator = session.getState().getCaptureResult();
            if (tooltipNavigator != null && tooltipNavigator.getTooltip() != null && tooltipNavigator.getAnchorView() != null) {
                captureView(tooltipNavigator.getTooltip(), tooltipNavigator.getAnchorView());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving goes to the step editor when the tour has edited steps, otherwise to the
        // preview, both at stepIndex.
        if (tour.getEditedStepCount() > 0) {
            sendEvent(new StepEditController(this.session, this.tour, this.stepIndex, false, this.screenshots));
        } else {
            sendEvent(new PreviewPresenter(this.session, this.tour, this.stepIndex));
        }

    }

}
