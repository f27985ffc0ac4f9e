/*
 * Runs the walk-thru capture step: it lets the user pick on-screen elements through a capture
 * overlay and keeps the bubble's capture state up to date. It reports power-mode analytics events,
 * then hands off to an element editor or back to power mode. The constructor wires a
 * CaptureViewMapper to this step. registerListeners makes the step the session's bubble and
 * capture listener. Callbacks then share the captured, selectionDone, lastText and paused flags.
 * An approved selection (onCaptureEnded) freezes overlay drawing until onOverlayHidden.
 * onResultsReady or onStop picks the next controller.
 */
package abbi.io.abbisdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as both the overlay's capture listener and the session's capture listener, so overlay
 * callbacks and session callbacks both end in sendEvent bubble updates.
 */
public class CaptureStep extends BaseCampaignController implements CaptureOverlay.CaptureListener, CaptureEventListener
{
    /**
     * Its receivers are registered in registerListeners and on resume, and unregistered on pause
     * and in unregisterListeners.
     */
    private CaptureOverlay captureController;
    /**
     * Label of the latest captured element, never null; shown again by onOverlayHidden.
     */
    private String lastText="";
    private boolean selectionDone=false;
    /**
     * Set on the first capture or approval and never cleared here; passed as the first flag of
     * every bubble state.
     */
    private boolean captured=false;
    /**
     * Mirrors the last onCaptureChanged value; onStart skips onSave while it is set.
     */
    private boolean paused=false;
    /**
     * Chooses the bubble label and makes onResultsReady pass 6 instead of 1 to ElementEditor.
     */
    private boolean smartWalkThru=false;

    public CaptureStep(ServiceSlot serviceSlot, boolean smartWalkThru)
    {
        super(serviceSlot);
        this.smartWalkThru = smartWalkThru;

        captureController = new CaptureViewMapper(this);
    }

    @Override
    public void registerListeners(){
        super.registerListeners();

        captureController.registerReceivers();
        // Receivers are registered even without a valid session, but listener hookup and the
        // initial bubble state need one.
        if (isSessionValid()) {
            session.getState().setBubbleListener(this);
            session.getState().setCaptureListener(this);
            sendEvent(BubbleStateFactory.createPreciseCaptureState(captured, true, smartWalkThru?"Capturing Smart Walk-Thru":"Capturing Walk-Thru", 8, true));
        }
    }
    @Override
    public void onCaptured(ElementDescription element, View captured)
    {
        // Analytics failures are only logged, so capture handling continues.
        try {
            JSONObject json = new JSONObject();
            json.put("action", "capture_step_simple");
            PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, json);
        }
        catch (Exception e)
        {
            Logger.log(e.getMessage());
        }
        this.captured =true;

        String text="";
        // Web elements supply their own text; otherwise the label is read from the native view.
        if (element!=null && element.hasWebElemDesc())
            text = element.getText();
        else
            text = ViewUtils.getViewLabel(captured);

        lastText = text!=null?text:"";
        // After onCaptureEnded, later captures only update lastText; the overlay is not redrawn
        // until onOverlayHidden clears selectionDone.
        if (!selectionDone) {
            // For web content the highlight uses the element's rect from its web description,
            // since the WebView's own rect would cover the whole web view; native views use their
            // on-screen rect.
            showOverlay(captured instanceof WebView && element!=null && element.getWebElemDesc()!=null
                    ? element.getWebElemDesc().getRect()
                    : ViewUtils.getViewRectOnScreen(captured));
            removeOverlayAfter(50);
            sendEvent(BubbleStateFactory.createPreciseCaptureState(this.captured, true, lastText, 8, true));
        }
    }

    @Override
    public void onResultsReady(ArrayList<WalkthroughElement> walkModels, HashMap<String, byte[]> screenshots)
    {
        BaseCampaignController next;
        // Null or empty results skip the editor and return to power mode.
        if (walkModels != null && walkModels.size() != 0)
        {
            JSONArray json = new JSONArray();

            // Elements whose toJson throws are logged and left out, so the array can be shorter
            // than walkModels.
            for(WalkthroughElement model : walkModels)
            {
                try {
                    json.put(model.toJson());
                }catch (Exception e){
                    Logger.log(e.toString());
                }
            }
            next = new ElementEditor(session, json, null, (smartWalkThru? 6 : 1), null, screenshots);
        }
        else
        {
            next = new PowerModeController(session);
        }

        showController(next);
    }

    @Override
    public void unregisterListeners(){
        super.unregisterListeners();

        captureController.unregisterReceivers();
        // Drops this step as the overlay's listener after its receivers are gone.
        captureController.setListener(null);
    }
    @Override
    public void onCaptureChanged(boolean isStopped)
    {
        super.onCaptureChanged(isStopped);
        paused=isStopped;
        // Pausing hides the bubble and stops capture receivers; resuming restores the capture
        // label and registers them again.
        if (isStopped)
        {
            sendEvent(BubbleStateFactory.createHiddenNavigateState());
            captureController.unregisterReceivers();
        }
        else
        {
            sendEvent(BubbleStateFactory.createPreciseCaptureState(captured, true, smartWalkThru?"Capturing Smart Walk-Thru":"Capturing Walk-Thru", 8, true));
            captureController.registerReceivers();
        }
    }
    @Override
    public void onStart()
    {
        super.onStart();
        if (!paused)
            captureController.onSave();
    }

    @Override
    public void onCaptureEnded(){
        try {
            JSONObject json = new JSONObject();
            json.put("action", "approve_selection");
            PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, json);
            this.captured =true;

            // Offsets stay 0 unless the anchor is a WebView with web bounds: the element rect's
            // center minus the WebView's screen location, e.g. center (300,500) with the WebView
            // at (0,200) gives (300,300).
            int offsetX = 0, offsetY = 0;
            TooltipNavigator tooltip = session.getState().getCaptureResult();
            if (tooltip != null && tooltip.getAnchorView() instanceof WebView){
                int[] screenLoc = new int[2];
                tooltip.getAnchorView().getLocationOnScreen(screenLoc);
                ElementBounds bounds = tooltip.getTooltip() != null && tooltip.getTooltip().getWebElemDesc() != null? tooltip.getTooltip().getWebElemDesc() : null;
                if (bounds != null) {
                    offsetX = (int) bounds.getRect().centerX() - screenLoc[0];
                    offsetY = (int) bounds.getRect().centerY() - screenLoc[1];
                }
            }

            // From here until onOverlayHidden, onCaptured only updates lastText and does not
            // redraw the overlay.
            selectionDone = true;

            sendEvent(BubbleStateFactory.createPreciseCaptureState(this.captured, true, "Interact within selection to continue", 10, true));

            // Re-capture needs a capture result with an anchor view; otherwise only the bubble
            // text changes.
            if (tooltip != null && tooltip.getAnchorView() != null) {
                captureController.onViewCaptured(tooltip.getAnchorView(), tooltip.getTooltip(), offsetX, offsetY, false);
            }
        }
        catch (Exception e)
        {
            Logger.log(e.getMessage());
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // Stopping always returns control to power mode.
        showController(new PowerModeController(session));
    }
    @Override
    public void onOverlayShown()
    {
        // Shows "Couldn't Capture" with the last flag false, then restores the default capture
        // label 1000 ms later.
        sendEvent(BubbleStateFactory.createPreciseCaptureState(captured, true, "Couldn't Capture", 8, false));

        // Posts to the calling thread's looper, so the label reset runs on that same thread.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable(){
                public void run(){
                    sendEvent(BubbleStateFactory.createPreciseCaptureState(captured, true, smartWalkThru?"Capturing Smart Walk-Thru":"Capturing Walk-Thru", 8, true));
                }
            }, 1000);
    }

    @Override
    public void onCaptureReset(){
        // Like onCaptureStarted, this sends the second flag as false.
        sendEvent(BubbleStateFactory.createPreciseCaptureState(captured, false, smartWalkThru?"Capturing Smart Walk-Thru":"Capturing Walk-Thru", 11, true));
    }

    @Override
    public void onOverlayHidden()
    {
        // Re-enables overlay drawing in onCaptured and shows the last captured label again.
        selectionDone=false;
        sendEvent(BubbleStateFactory.createPreciseCaptureState(captured, true, lastText, 8, true));
    }
    @Override
    public void onCaptureStarted()
    {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "precise_started");
            PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, json);
        }
        catch (Exception e)
        {
            Logger.log(e.getMessage());
        }
        sendEvent(BubbleStateFactory.createPreciseCaptureState(this.captured, false, smartWalkThru?"Capturing Smart Walk-Thru":"Capturing Walk-Thru", 9, true));
    }
    @Override
    public void onCaptureCancelled()
    {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "precise_canceled");
            PowerModeEventSender.getInstance().sendPowerModeEvent("pm_action", session, json);
        }
        catch (Exception e)
        {
            Logger.log(e.getMessage());
        }
        sendEvent(BubbleStateFactory.createPreciseCaptureState(this.captured, true, smartWalkThru?"Capturing Smart Walk-Thru":"Capturing Walk-Thru", 8, true));
    }

}
