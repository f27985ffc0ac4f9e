/*
 * An abstract base for an overlay that highlights a chosen view and lets the user confirm or widen
 * the selection. showCapture dims the activity's decor view and places a full-size layer on the
 * top interactive view, drawn as a spotlight around the target's rect, plus a round button.
 * Tapping inside the spotlight removes every layer and calls onCaptureSelected. Pressing the
 * button rebuilds the overlay around the target's parent. After registerReceivers, activity resume
 * and pause events on LocalEventBus call the subclass's onOpen and onDiscard. The view fields hold
 * the layers currently shown so the listeners and removeOverlays can detach them.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class CaptureOverlay implements LocalEventBus.EventListener, StateListener {

    private ViewGroup parentGroup;
    private RelativeLayout overlayLayout;
    private RelativeLayout dimLayout;
    private SpotlightShape highlight;
    private ImageButton captureButton;
    /**
     * 30dp in pixels, used as the button's width, height and (halved) corner radius, and in
     * positionButton.
     */
    private int buttonSize = ViewUtils.dpToPx(30);
    protected CaptureListener listener;
    /**
     * Key under which the captured view is tagged true when the user taps inside the spotlight.
     */
    protected final int touchTagKey = ViewIds.abbi_CaptureViewsMapperAndTouchListener_onTouch_isOnDialog;

    public interface CaptureListener {
        void onCaptured(ElementDescription selectedElement, View candidateElement);
        void onResultsReady(ArrayList<WalkthroughElement> elements, HashMap<String, byte[]> itemImages);
        void onOverlayShown();
        void onOverlayHidden();
    }

    public CaptureOverlay(CaptureListener listener) {
        this.listener = listener;
    }



    /**
     * The button is centred horizontally on the target. It goes below the target when that fits
     * inside rootView, otherwise above it. Example: bottom 500, buttonSize 90, radius 10 and root
     * height 1920 give 500+90+20=610 < 1920, so y=520.
     */
    private void positionButton(View button, final Rect targetRect, View rootView) {
        float x = targetRect.centerX() - (buttonSize / 2);
        final int radius = this.highlight != null? this.highlight.getRadius() : 0;
        float y = targetRect.bottom + buttonSize + radius*2
                < rootView.getHeight() ?
                targetRect.bottom + radius*2 :
                targetRect.top - buttonSize - radius*2;

        button.setX(x);
        button.setY(y);
    }

    /**
     * Subclass hook, called with the tap coordinates first passed to showCapture and the view that
     * was highlighted.
     */
    abstract void onCaptureSelected(int x, int y, View captured);


    public void registerReceivers() {
        LocalEventBus.getInstance().register(this, "walkme.sdk.ACTIVITY_RESUMED", "walkme.sdk.ACTIVITY_PAUSED");
    }

    public void unregisterReceivers() {
        LocalEventBus.getInstance().unregister(this);
    }

    public void setListener(CaptureListener listener) {
        this.listener = listener;
    }

    public void onViewCaptured(final View capturedView, ElementDescription selectedElement, int x, int y, boolean fromLongClick) {

    }

    @Override
    public void onEvent(String event, Bundle data) {
        // Events other than these two are ignored.
        switch (event){
            case "walkme.sdk.ACTIVITY_RESUMED":
                onOpen();
                break;

            case "walkme.sdk.ACTIVITY_PAUSED":
                onDiscard();
                break;

        }
    }



    @Override
    public abstract void onOpen();

    @Override
    public abstract void onDiscard();

    @Override
    public abstract void onSave();

    protected void showCapture(final int x, final int y, final View selectedCapturePosition, final boolean fromLongClick){
        final View capturedView1;
        final Activity activity1 = AppInspector.getInstance().getActivity();
        // Without a current activity nothing is drawn and no fields change.
        if (activity1 == null) return;

        final View dialogRoot = ViewUtils.findDialogRoot(selectedCapturePosition);

        // The visible rect is moved into the dialog root's frame by subtracting the root's window
        // position. A view with top 300 inside a root at y=100 is highlighted at top 200.
        final int[] offsets = new int[2];
        dialogRoot.getLocationInWindow(offsets);

        final View containerView = selectedCapturePosition;

        Rect rect = new Rect();
        capturedView1 = containerView;
        capturedView1.getGlobalVisibleRect(rect);
        rect.left = rect.left - offsets[0];
        rect.right = rect.right - offsets[0];
        rect.top = rect.top - offsets[1];
        rect.bottom = rect.bottom - offsets[1];
        this.highlight = new SpotlightShape(activity1, capturedView1, new RectF(rect));
        this.highlight.setTargetX(rect.left);
        this.highlight.setTargetY(rect.top);
        SpotlightDrawable spotlightDrawable = new SpotlightDrawable(this.highlight);

        this.overlayLayout = new RelativeLayout(activity1);
        this.overlayLayout.setTag("WALKME_VIEW");
        // Setting the layout direction is wrapped so that any Throwable is only logged and overlay
        // setup carries on; the same pattern repeats below.
        try {
            this.overlayLayout.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
        } catch (Throwable e) {
            Logger.error(e.getMessage());
        }

        this.dimLayout = new RelativeLayout(activity1);
        dimLayout.setTag("WALKME_VIEW");
        // A black layer at alpha 200 over the decor view. It is added only when a decor view is
        // found, and every removal path checks its parent first.
        this.dimLayout.setBackgroundColor(Color.argb(200, 0, 0, 0));
        final ViewGroup decorViewGroup = ViewUtils.getDecorViewGroup(activity1);
        final ViewGroup contentView = decorViewGroup;
        if (decorViewGroup != null) {
            contentView.addView((View) this.dimLayout);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        try {
            layoutParams.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
        } catch (Throwable e) {
            Logger.error(e.getMessage());
        }
        this.overlayLayout.setLayoutParams(layoutParams);
        ViewUtils.setViewBackground(this.overlayLayout, spotlightDrawable);
        this.overlayLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Touches inside the spotlight tear down the dim layer, the overlay and the
                // button, tag the view and report it. The event is also marked with
                // TouchCaptureManager as ignored.
                boolean shouldIntercept = false;
                if (parentGroup != null && highlight != null && (highlight.getBounds().contains(event.getX(), event.getY()))) {
                    parentGroup.removeView(overlayLayout);
                    if (dimLayout != null && dimLayout.getParent() != null) {
                        ((ViewGroup) dimLayout.getParent()).removeView(dimLayout);
                    }
                    shouldIntercept = true;
                    capturedView1.setTag(touchTagKey, true);
                    onCaptureSelected(x, y, capturedView1);
                    if (captureButton != null) {
                        ((ViewGroup) captureButton.getParent()).removeView(captureButton);
                        captureButton = null;
                    }
                    TouchCaptureManager.getInstance().markIgnoredEvent(event);

                }

                // The touch is consumed unless the overlay came from a long click and the tap hit
                // the spotlight. Only that case (fromLongClick true, inside true) returns false
                // and lets the event pass on.
                return !fromLongClick || !shouldIntercept;
            }
        });

        // Detaching the overlay by any route also removes the dim layer, so the two never outlive
        // each other.
        this.overlayLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
            }

            public void onViewDetachedFromWindow(View v) {
                if (!(dimLayout == null || dimLayout.getParent() == null)) {
                    ((ViewGroup) dimLayout.getParent()).removeView(dimLayout);
                }

            }
        });

        // The overlay is added as the last child of the top interactive view, with elevation 100,
        // so it draws above its siblings.
        this.parentGroup = (ViewGroup) ViewUtils.getTopInteractiveView();
        if (parentGroup != null) {
            parentGroup.addView(overlayLayout, parentGroup.getChildCount());
            ViewCompat.setElevation(this.overlayLayout, 100.0f);
        }
        // The button is built only when none exists. The touch handler, the click handler and
        // removeOverlays set it back to null so the next showCapture makes a fresh one.
        if (this.captureButton == null) {
            this.captureButton = SdkUtils.createImageButton(0, ImageAssets.capturePlusPath,activity1.getApplicationContext());
            this.captureButton.setId(ViewIds.abbi_walk_me_capture_plus_button);
            this.captureButton.setTag("WALKME_VIEW");
            GradientDrawable circularDrawable = new GradientDrawable();
            circularDrawable.setColor(Color.parseColor(UiDefaults.dangerColor));
            circularDrawable.setCornerRadius((float) (this.buttonSize / 2));
            this.captureButton.setBackground(circularDrawable);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.buttonSize, this.buttonSize);
            try {
                params.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
            } catch (Throwable e) {
                Logger.error(e.getMessage());
            }

            this.captureButton.setLayoutParams(params);
            // If the highlighted view still has a parent, every layer is removed and showCapture
            // runs again on that parent, so each press moves the selection one level up the
            // hierarchy. Exceptions are swallowed.
            this.captureButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (highlight != null && highlight.getView().getParent() != null) {
                            if (!(dimLayout == null || dimLayout.getParent() == null)) {
                                ((ViewGroup) dimLayout.getParent()).removeView(dimLayout);
                            }
                            if (captureButton != null) {
                                ((ViewGroup) captureButton.getParent()).removeView(captureButton);
                            }
                            if (parentGroup != null) {
                                parentGroup.removeView(overlayLayout);
                            }
                            captureButton = null;
                            showCapture(x, y, (View)highlight.getView().getParent(), fromLongClick);

                        }
                    } catch (Exception e) {
                    }

                }
            });
            try {
                this.captureButton.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_LTR);
            } catch (Throwable e2) {
                Logger.error(e2.getMessage());
            }
            // Placement uses the highlight's integer bounds and the dialog root's height.
            positionButton(this.captureButton, this.highlight.getIntBounds(), dialogRoot);
            this.overlayLayout.addView(this.captureButton);
        }

    }

    /**
     * This can be called when nothing is shown, because each removal first checks that the layer
     * is attached. The button leaves with overlayLayout, its parent, so only the reference is
     * cleared.
     */
    protected void removeOverlays(){
        if (dimLayout != null && dimLayout.getParent() != null) {
            ((ViewGroup) dimLayout.getParent()).removeView(dimLayout);
        }

        if (parentGroup != null && overlayLayout !=null && overlayLayout.getParent()!= null) {
            parentGroup.removeView(overlayLayout);
        }
        captureButton = null;
    }

}
