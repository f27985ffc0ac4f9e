/*
 * Turns the screen into a clickable overlay where the user picks an app element by tapping or by
 * dragging a floating image. Each tap or drag position is resolved to the view under it in the
 * current activity and passed to a TooltipNavigator. The navigator calls back into
 * onElementSelected with a view or rectangle to outline. The outline view is added to the target's
 * root view, or to this layout when only a rectangle is known. It is removed on failure, when the
 * overlay is hidden, or before the next outline is drawn, and all of this view work is posted to
 * the main looper.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class OverlayLayout extends RelativeLayout implements TooltipNavigator.ViewCallback, DraggableImageView.PositionListener, View.OnTouchListener {

    /**
     * The outline currently on screen, or null when none is shown; it is set and cleared only
     * inside runnables posted to the main looper.
     */
    private RelativeLayout highlightView;
    private TooltipNavigator tracker;
    private DraggableImageView dialogView;
    private ElementSelectionListener listener;

    public OverlayLayout(Context context, ElementSelectionListener selectionListener) {
        super(context);

        // With the OnTouchListener returning false, the layout's own clickable touch handling
        // consumes the event, so taps do not fall through to views beneath the overlay.
        this.setClickable(true);

        LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);

        // The drag image reports its moves back through onPositionChanged, because this layout is
        // passed as its PositionListener.
        dialogView = new DraggableImageView(context, this);
        tracker = new TooltipNavigator( this );

        addView(dialogView);

        this.setOnTouchListener(this);

        listener = selectionListener;
    }

    @Override
    public void onSelectionFailed() {

        // Checked here to skip posting when nothing is shown, and checked again inside the
        // runnable because another posted task may have removed the outline first.
        if (highlightView == null || highlightView.getParent() == null) {
            return;
        }

        Handler handler = new Handler( Looper.getMainLooper() );
        handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    if (highlightView == null || highlightView.getParent() == null) {
                        return;
                    }

                    // The outline is removed from whatever parent it actually has, since
                    // onElementSelected may have attached it to a target's root view instead of
                    // this layout.
                    ViewGroup parent = (ViewGroup) highlightView.getParent();
                    parent.removeView(highlightView);

                    highlightView = null;

                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        });
    }

    @Override
    public void onPositionChanged(final int x, final int y, final boolean userInitiated) {

        Handler handler = new Handler( Looper.getMainLooper() );
        handler.post(new Runnable() {
            @Override
            public void run() {

                Activity activity = AppInspector.getInstance().getActivity();
                if(activity == null) { return; }

                ViewGroup group = (ViewGroup) ViewUtils.getDecorView(activity);

                // The coordinates are raw screen coordinates, looked up in the decor view of the
                // activity that AppInspector currently tracks; with no activity or no view there,
                // nothing happens.
                View view = ElementFinder2.findViewAt(group, x, y);
                if(view == null) { return; }

                if(userInitiated) {
                    // Only user-initiated picks notify the listener here, always with step 0; the
                    // flag is true when the found view's parent is itself a View.
                    listener.onElementSelected(0, (view.getParent() != null && (view.getParent() instanceof View)) );
                }

                tracker.start(view, x, y, userInitiated);

            }
        });

    }

    @Override
    public void onElementSelected(final View viewToHighlight, final RectF highlight, final boolean userInitiated) {

        // With neither a view nor a rectangle there is nothing to outline, and the listener is not
        // notified either.
        if(viewToHighlight == null && highlight == null) { return; }

        Handler handler = new Handler( Looper.getMainLooper() );
        handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    if (highlightView != null && highlightView.getParent() != null) {

                        ViewGroup parent = (ViewGroup) highlightView.getParent();
                        parent.removeView(highlightView);

                        highlightView = null;
                    }

                    // Picks made by the user keep the danger color; others insert the alpha byte
                    // 7D after '#', so a six-digit #RRGGBB becomes the partly transparent
                    // #7DRRGGBB.
                    String strColor =  userInitiated ? UiDefaults.dangerColor : UiDefaults.dangerColor.replace("#", "#7D");
                    int color = Color.parseColor(strColor);

                    highlightView =  viewToHighlight != null ? ViewUtils.createOverlayForView(viewToHighlight, color, 10) :  ViewUtils.createBorderOverlay(highlight, color, 10);

                    // A view outline goes into the target's root view so it sits over the target
                    // in that view's own hierarchy; a rectangle-only outline goes into this
                    // overlay.
                    if (viewToHighlight != null && viewToHighlight.getRootView() != null) {
                        ViewGroup overlayParent = (ViewGroup) viewToHighlight.getRootView();
                        overlayParent.addView(highlightView);
                    } else {
                        addView(highlightView);
                    }

                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        });

        // This runs on the calling thread right away, before the posted outline is drawn, and
        // reports the tracker's current step and limit state.
        listener.onElementSelected(tracker.getStepIndex() , tracker.isWithinLimit());

    }

    /**
     * Centering uses the current widths and heights, so it only places the image correctly after
     * this layout and the image have been measured; it also drops any outline and resets the
     * tracker.
     */
    public void layoutDialog() {

        dialogView.setX( (this.getWidth() - dialogView.getWidth()) / 2.0F );
        dialogView.setY( (this.getHeight() - dialogView.getHeight()) / 2.0F );

        onSelectionFailed();
        tracker.reset();

    }

    public void pauseTracking() {
        tracker.next();
    }

    public void resumeTracking() {
        tracker.previous();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN starts a selection: the drag image jumps to the touch point and the
        // point is handled as a user-initiated pick.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            dialogView.centerAt(x, y);
            onPositionChanged(x, y, true);
        }

        return false;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if(visibility != View.VISIBLE) {
            onSelectionFailed();
        }
    }

    /**
     * Returns the tracker only when prepareTooltip succeeds, so callers get null for a selection
     * that cannot produce a tooltip.
     */
    public TooltipNavigator getResult(){

        if(tracker != null && tracker.prepareTooltip()){
            return tracker;
        }

        return null;
    }

    public interface ElementSelectionListener {
        void onElementSelected(int stepIndex, boolean isWithinLimit);
    }

}
