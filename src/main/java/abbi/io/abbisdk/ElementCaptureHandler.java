/*
 * Lets the user touch a view in the current activity and turns that touch into an element
 * description for the capture listener. An ActivityOverlay covering the activity reports each
 * touch to onTouchAtPosition. A view whose touchTagKey tag is true goes to showCapture. Any other
 * view goes straight to ViewCapture. registerReceivers and unregisterReceivers attach and detach
 * the overlay together with the base receivers. onOpen builds a new overlay for whichever activity
 * is current at that moment, onSave unregisters everything, and onDiscard only detaches the
 * overlay.
 */
package abbi.io.abbisdk;

import android.graphics.Point;
import android.view.View;

public class ElementCaptureHandler extends CaptureOverlay implements TouchCaptureManager.TouchCaptureListener {
    /**
     * Read once at construction and reused each time onOpen rebuilds the overlay.
     */
    private Point screenSize = ViewUtils.getScreenSize();

    private ActivityOverlay touchMapper = new ActivityOverlay(
            AppInspector.getInstance().getActivity(),
            ViewIds.abbi_CaptureViewsMapperAndTouchListener_onTouch,
            screenSize,
            this
    );

    public ElementCaptureHandler(CaptureListener listener) {
        super(listener);
    }

    private void createElementDescription(int x, int y, View parent) {
        try {
            // The callback passes a null capture by without telling the listener. onError reports
            // the overlay as shown again.
            ViewCapture.capture(x, y, parent, true, new ViewCapture.ViewCaptureCallback() {
                @Override
                public void onCaptured(ElementDescription captured) {
                    if (captured == null) return;

                    try {
                        // Exceptions from the listener are logged here, so they do not leave the
                        // capture callback.
                        if (listener != null) { listener.onCaptured(captured, parent); }
                    } catch (Exception e) {
                        Logger.error(e.toString());
                    }
                }

                @Override
                public void onError() {
                    if (listener != null) { listener.onOverlayShown(); }
                }
            });

            // The listener hears that the overlay is hidden as soon as ViewCapture.capture
            // returns.
            if (listener != null) { listener.onOverlayHidden(); }
        } catch (Exception e) {
            Logger.error("Exception while trying to create element description. error: %s", e.getMessage());
        }
    }

    @Override
    public void onViewCaptured(View view, ElementDescription description, int boundsLeft, int boundsTop, boolean isTooltipVisible) {

    }

    @Override
    public void onViewTouched(View view, boolean isTooltipVisible) {

    }

    @Override
    public void registerReceivers() {
        super.registerReceivers();
        touchMapper.attach();
    }

    @Override
    void onCaptureSelected(int x, int y, View parent) {
        createElementDescription(x, y, parent);
    }

    @Override
    public boolean onTouchAtPosition(View parent, int x, int y, boolean isTouchAtParent) {
        try {
            View view = parent;

            // Only a Boolean true tag takes the showCapture path. A tag of any other type fails
            // the cast, and the catch below logs it.
            if (view.getTag(touchTagKey) != null && (boolean) view.getTag(touchTagKey)) {
                showCapture(x, y, view, false);
                return true;
            }

            createElementDescription(x, y, view);
        } catch (Exception e) {
            Logger.error("handleCaptureElement#onMappedViewTouch() exception while trying to create element. error: %s", e.getMessage());
        }

        // Returns true even after a logged exception, so every touch counts as handled.
        return true;
    }

    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();
        touchMapper.detach();
    }

    @Override
    public void onOpen() {
        touchMapper = new ActivityOverlay(
                AppInspector.getInstance().getActivity(),
                ViewIds.abbi_CaptureViewsMapperAndTouchListener_onTouch,
                screenSize,
                this
        );

        touchMapper.attach();
    }

    @Override
    public void onSave() {
        // Goes through unregisterReceivers, so the base receivers are removed as well. onDiscard
        // only detaches the overlay.
        unregisterReceivers();
    }

    @Override
    public void onDiscard() {
        touchMapper.detach();
    }
}
