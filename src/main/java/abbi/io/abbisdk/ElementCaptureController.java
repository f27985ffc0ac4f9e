/*
 * Captures one UI element, either a native view or a web element, screenshots its on-screen bounds
 * and sends an ElementEditor event carrying the element JSON, a name, a screen type, a
 * CampaignData and the screenshot map. A capture arrives either through onCaptured while the
 * delegate's receivers are registered, or in onStart from the capture result already held in the
 * session state. In auto-capture mode the stored configuration for elementId supplies the data and
 * the name, with screen type 3; otherwise a fresh CampaignData is used with screen type 0. Bubble
 * text states are sent as capture starts, fails or is pending, and onStop sends a new
 * PowerModeController event.
 */
package abbi.io.abbisdk;

import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public class ElementCaptureController extends BaseCampaignController
        implements CaptureOverlay.CaptureListener, CaptureEventListener {
    /**
     * Only the three-argument constructor can turn this on; it selects the auto-capture branch in
     * captureElement.
     */
    private boolean autoCapture = false;

    /**
     * Holds one entry per key, and elementId never changes after construction, so each new capture
     * replaces the previous screenshot; the same map object goes to every ElementEditor this
     * controller sends.
     */
    private HashMap<String, byte[]> elementImages = new HashMap<>();
    private String elementId;
    /**
     * Built with this controller as its target in both constructors; its receivers are switched on
     * and off by registerListeners, unregisterListeners and onCaptureChanged.
     */
    private CaptureOverlay captureDelegate;

    public ElementCaptureController(ServiceSlot session) {
        super(session);
        captureDelegate = new ElementCaptureHandler(this);
    }

    public ElementCaptureController(ServiceSlot session, String elementId, boolean autoCapture) {
        super(session);
        captureDelegate = new ElementCaptureHandler(this);
        this.elementId = elementId;
        this.autoCapture = autoCapture;
    }

    /**
     * Any exception here is logged and swallowed, so no editor event is sent for that capture.
     */
    private void captureElement(ElementDescription element, String elementName, RectF rectF) {
        try {
            CampaignData config = null;
            int screenType = 0;
            if (autoCapture) {
                // Auto capture builds on the stored configuration of the given element id
                ConfigHolder configHolder = PromotionRegistry.getInstance().findSurveyById(elementId);

                // With a null elementId the lookup result is ignored, config stays null and the
                // capture is abandoned on the next check.
                if (elementId != null && configHolder != null)
                    config = configHolder.getConfig();

                if (config == null)
                    return;

                // Sets the new element on a new CampaignData built from the stored one, not on the
                // registry's own object.
                config = new CampaignData(config);
                screenType = 3;
                config.setData(element);
                // In auto mode the caller's name is discarded in favour of the configuration's
                // name.
                elementName = config.getName();
            } else {
                config = new CampaignData();
                config.setData(element);
                screenType = 0;
            }

            // From onStart the rectangle can be an empty RectF when there is no anchor view.
            byte[] emReplaceScreenShot = SdkUtils.takeScreenshot(rectF);

            String key = elementId;
            // Example: a null or empty elementId stores the screenshot under "1".
            if (TextUtils.isEmpty(key))
                key = "1";
            elementImages.put(key, emReplaceScreenShot);
            ElementEditor editor = new ElementEditor(session, element.toJson().toString(), elementName, screenType, config, elementImages);
            sendEvent(editor);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public void registerListeners() {
        super.registerListeners();

        captureDelegate.registerReceivers();

        // The delegate's receivers are registered above even when the session is invalid; only the
        // session-state listeners and the initial bubble text depend on validity.
        if (isSessionValid()) {
            session.getState().setBubbleListener((OverlayListener) this);
            session.getState().setCaptureListener((CaptureEventListener) this);

            sendEvent(BubbleStateFactory.createTextState(false,
                    "Capturing Element", true));
        }
    }

    @Override
    public void onCaptured(ElementDescription element, View locatedView) {
        // A null element is ignored, so no bubble or editor update follows.
        if (element == null) return;

        String elementName;

        // A web element's description takes precedence; native views fall back to the view label,
        // and a null name becomes the empty string.
        if (element.getWebElemDesc() != null)
            elementName = element.getWebElemDesc().getDescription();
        else
            elementName = ViewUtils.getViewLabel(locatedView);

        if (elementName == null)
            elementName = "";

        captureElement(element, elementName, ViewUtils.getViewRectOnScreen(locatedView));
    }

    @Override
    public void onResultsReady(ArrayList<WalkthroughElement> fetchedData, HashMap<String, byte[]> images) {

    }

    @Override
    public void unregisterListeners() {
        super.unregisterListeners();

        captureDelegate.unregisterReceivers();

        // Clears the delegate's listener after its receivers are removed.
        captureDelegate.setListener(null);
    }

    @Override
    public void onCaptureCancelled() {

    }

    @Override
    public void onCaptureEnded() {

    }

    @Override
    public void onCaptureChanged(boolean ready) {
        super.onCaptureChanged(ready);

        // When ready the delegate stops listening for captures; when not ready it listens again.
        sendEvent(BubbleStateFactory.createNavigateState(ready));

        if (ready)
            captureDelegate.unregisterReceivers();
        else
            captureDelegate.registerReceivers();
    }

    @Override
    public void onCaptureReset() {

    }

    @Override
    public void onStart() {
        super.onStart();

        // With a floating window present no capture is attempted and a PowerModeController event
        // is sent instead.
        if (ViewUtils.hasFloatingWindow()) {
            sendEvent(new PowerModeController(session));
        } else {

            TooltipNavigator navigator = session.getState().getCaptureResult();

            // Proceeds only with a tooltip and either an anchor view or a web element description.
            if (navigator == null ||
                    navigator.getTooltip() == null ||
                    (navigator.getAnchorView() == null && !navigator.getTooltip().hasWebElemDesc()))
                return;

            String anchorName;
            RectF rectF;

            // Web element bounds are used in preference to the anchor view's screen rectangle.
            if (navigator.getTooltip().getWebElemDesc() != null) {
                anchorName = navigator.getTooltip().getWebElemDesc().getDescription();
                rectF = navigator.getTooltip().getWebElemDesc().getBounds();
            } else {
                // A missing anchor view yields an empty name and an empty RectF rather than
                // failing.
                anchorName = navigator.getAnchorView() != null ? ViewUtils.getViewLabel(navigator.getAnchorView()) : "";
                rectF = navigator.getAnchorView() != null ? ViewUtils.getViewRectOnScreen(navigator.getAnchorView()) : new RectF();
            }


            captureElement(navigator.getTooltip(), anchorName, rectF);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        sendEvent(new PowerModeController(session));
    }

    @Override
    public void onOverlayHidden() {

    }

    @Override
    public void onOverlayShown() {
        sendEvent(BubbleStateFactory.createTextState(false,
                "Couldn't Capture", false));

        // Posts on the calling thread's looper, so this must run on a thread that has one; after
        // 1000 ms the bubble returns to "Capturing Element".
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                sendEvent(BubbleStateFactory.createTextState(false,
                        "Capturing Element", true));
            }
        }, 1000);
    }

    @Override
    public void onCaptureStarted() {
        sendEvent(BubbleStateFactory.createTextState(true,
                "Capturing Element", true));
    }
}
