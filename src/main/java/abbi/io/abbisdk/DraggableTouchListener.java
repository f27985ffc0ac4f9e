/*
 * Lets a campaign view be dragged by touch, moving a FrameLayout sibling in step with it. On down
 * it records the pointer and view positions. On move, once the pointer is more than 50 px from the
 * down point, both views follow it. For the "drag" type, a close circle slides up from the bottom
 * edge and vibrates when the pointer enters it. On up after a real drag, releasing over the circle
 * fires a close call to action. The drag direction then decides which axes snap back with
 * animation and which final position is saved as screen percentages. Cancel clears the drag state.
 */
package abbi.io.abbisdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import abbi.io.abbisdk.model.Promotion2;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class DraggableTouchListener implements View.OnTouchListener {

    private View targetView;
    private View frameView;
    private int frameStartY;
    private int frameStartX;
    private float downRawX;
    private float downRawY;
    private int startX;
    private int startY;
    /**
     * Set only after the movement threshold is passed and cleared atomically on up or cancel, so
     * the up handler can tell a drag from a simple tap.
     */
    private AtomicBoolean moving = new AtomicBoolean(false);
    private String dragDirection;
    private String dragType;
    /**
     * Lets the vibration fire once per entry into the close circle. It is set back to true when a
     * move lands outside the circle.
     */
    private boolean canVibrate = true;
    private ImageView closeView;
    private WeakReference<CallToAction.CtaListener> callbackRef;
    private Promotion2 campaign;
    private Context context;

    /**
     * The campaign must also implement CampaignSettings or the cast throws here. Direction and
     * type are read once and stay fixed for this listener.
     */
    public DraggableTouchListener(Context context, Promotion2 campaign, View targetView, CallToAction.CtaListener callback, ElementProperties properties) {
        this.campaign = campaign;
        this.targetView = targetView;
        this.callbackRef = new WeakReference<>(callback);
        this.context = context;
        dragDirection = ((CampaignSettings) campaign).getDragDirection();
        dragType = ((CampaignSettings) campaign).getDragType();
    }

    /**
     * Prefers the application context and falls back to the current activity. It returns null when
     * neither exists or building the view throws, and the move handler then skips the close
     * circle.
     */
    private static ImageView createCloseView() {
        ImageView imageView = null;
        try {
            Context context;
            Application application = AbbiSdk2.getApplication();
            if(application != null)
                context = application.getApplicationContext();
            else
                context = AppInspector.getInstance().getActivity();
            if (context != null) {
                imageView = new ImageView(context);
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(Color.LTGRAY);
                shape.setShape(GradientDrawable.OVAL);
                shape.setStroke(5, Color.RED);
                imageView.setAlpha(0.4f);
                ViewUtils.setViewBackground(imageView, shape);
                imageView.setColorFilter(Color.RED);
                AssetsCache.getInstance().loadImage(ImageAssets.cancelWhitePath, imageView);
            }
        }
        catch (Exception ex) {
            Logger.error("Failed creating close circle. message: %s. ", ex.getMessage());
        }
        return imageView;
    }

    /**
     * Turns the view's local drawing rect into screen coordinates with its on-screen location, so
     * it can be compared with the raw pointer position from MotionEvent.
     */
    private boolean isPointInView(View view, int rawX, int rawY) {
        Rect location = new Rect();
        int[] myViewLoc = new int[2];
        view.getDrawingRect(location);
        view.getLocationOnScreen(myViewLoc);
        location.offset(myViewLoc[0], myViewLoc[1]);
        if(location.contains(rawX,rawY))
            return true;
        else
            return false;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The first child of the target's parent is taken as a frame only when it is a
        // FrameLayout. It is re-checked on every event, and a frame found earlier is kept.
        if(targetView.getParent() != null && ((ViewGroup)targetView.getParent()).getChildAt(0) instanceof FrameLayout) {
            frameView = ((ViewGroup)targetView.getParent()).getChildAt(0);
        }

        switch (motionEvent.getAction()) {
            // Raw coordinates are screen-based, so the drag delta stays correct even though the
            // view itself moves under the finger.
            case MotionEvent.ACTION_DOWN:
                downRawX = motionEvent.getRawX();
                downRawY = motionEvent.getRawY();
                startX = (int) targetView.getX();
                startY = (int) targetView.getY();
                if(frameView != null){
                    frameStartX = (int) frameView.getX();
                    frameStartY = (int) frameView.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                try {
                    // Either axis may pass the threshold. For example, down at rawX 100 and a move
                    // to 170 gives a delta of 70, above 50, so x becomes startX + 70. The
                    // threshold is measured from the down point, so moving back within 50 px stops
                    // updating the views without resetting moving.
                    if (Math.abs(motionEvent.getRawX() - downRawX) > 50 || Math.abs(motionEvent.getRawY() - downRawY) > 50) {
                        moving.set(true);
                        targetView.setX((int) (startX + (motionEvent.getRawX() - downRawX)));
                        targetView.setY((int) (startY + (motionEvent.getRawY() - downRawY)));
                        if(frameView != null){
                            frameView.setX((int) (frameStartX + (motionEvent.getRawX() - downRawX)));
                            frameView.setY((int) (frameStartY + (motionEvent.getRawY() - downRawY)));
                        }
                        // The circle is built once per drag; closeView stays non-null until up or
                        // cancel removes it.
                        if(closeView==null && dragType != null && dragType.equals("drag")){
                            if ((closeView = createCloseView()) != null) {
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(70), ViewUtils.dpToPx(70));
                                // Centres the 70 dp circle horizontally by subtracting half its
                                // width, 35 dp, and starts it at the screen's bottom edge, just
                                // out of view.
                                closeView.setX(ViewUtils.getScreenSize().x/2.0f - ViewUtils.dpToPx(35));
                                closeView.setY(ViewUtils.getScreenSize().y);
                                if(targetView.getParent() != null){
                                    // The parent is cast to RelativeLayout, so a different parent
                                    // type throws here and the catch below only logs it.
                                    RelativeLayout layout = (RelativeLayout) targetView.getParent();
                                    layout.addView(closeView,params);
                                    layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                                }
                                // Slides the circle up 105 dp over 500 ms, so it ends 35 dp above
                                // the bottom edge once its 70 dp height is taken into account.
                                closeView.animate().y(closeView.getY() - ViewUtils.dpToPx(105)).setDuration(500).start();


                            }
                        }
                        if(closeView != null && isPointInView(closeView, (int)motionEvent.getRawX(), (int)motionEvent.getRawY())){
                            if(canVibrate) {
                                try {
                                    // Vibration only happens when the VIBRATE permission is
                                    // granted. Android O and later use a one-shot effect at
                                    // default amplitude, and older versions use the plain duration
                                    // call.
                                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                        if (vibrator != null) {
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                                                vibrator.vibrate(VibrationEffect.createOneShot(350, -1));
                                            else
                                                vibrator.vibrate(350);
                                        }
                                    }
                                    // Cleared even when permission is missing, so the check is not
                                    // repeated until the pointer leaves the circle.
                                    canVibrate = false;
                                } catch (Exception ex) {
                                    Logger.error("can't handle with vibrate " + ex.getMessage());
                                }
                            }
                        }else{canVibrate = true;}
                        // Returning false on a threshold-passing move leaves the event unconsumed
                        // for other handlers.
                        return false;
                    }
                    break;
                }
                catch (Exception ex){
                    Logger.error("Cant handle Action Move " + ex.getMessage());
                }
                break;

            case MotionEvent.ACTION_UP:
                try{

                    // getAndSet both reads and clears the drag flag. A release without a prior
                    // threshold-passing move skips all of this and falls through to return false.
                    if (moving.getAndSet(false)) {
                        if(dragType != null && dragType.equals("drag")) {

                            if(closeView != null){
                                // The release point, not the last move, decides the dismissal. The
                                // call to action uses -1 as its id and passes the campaign's
                                // promotion id.
                                if(isPointInView(closeView, (int)motionEvent.getRawX(), (int)motionEvent.getRawY())){
                                    Logger.debug("I'm in the x circle - dismiss campaign");
                                    if(callbackRef != null && callbackRef.get() != null)
                                        callbackRef.get().onCtaEvent(-1l,"abbi://close",campaign.getPromotionId());
                                }

                                // The circle is removed and reset only while the target still has
                                // a parent. Otherwise closeView keeps its old reference.
                                if(targetView.getParent() != null){
                                    RelativeLayout layout = (RelativeLayout) targetView.getParent();
                                    layout.removeView(closeView);
                                    closeView = null;
                                }
                            }

                        }
                        if(dragDirection!= null){
                            switch (dragDirection){
                                // The dropped position is kept and saved on both axes as screen
                                // percentages.
                                case "none":
                                    ((CampaignSettings) campaign).savePositionX(SdkUtils.pxToPercent(targetView.getX(),"x"));
                                    ((CampaignSettings) campaign).savePositionY(SdkUtils.pxToPercent(targetView.getY(),"y"));
                                    break;
                                // Both views animate back to where they were at down over 500 ms,
                                // and nothing is saved.
                                case "both":
                                    targetView.animate().x(startX).setDuration(500).start();
                                    targetView.animate().y(startY).setDuration(500).start();
                                    if(frameView != null){
                                        frameView.animate().x(frameStartX).setDuration(500).start();
                                        frameView.animate().y(frameStartY).setDuration(500).start();
                                    }
                                    break;
                                case "vertical":
                                    // Under "vertical", x keeps the final pointer delta while y
                                    // animates back. The saved y is the start y, not the dropped
                                    // one.
                                    targetView.setX((int) (startX + (motionEvent.getRawX() - downRawX)));
                                    targetView.animate().y(startY).setDuration(500).start();
                                    if(frameView != null){
                                        frameView.setX((int) (frameStartX + (motionEvent.getRawX() - downRawX)));
                                        frameView.animate().y(frameStartY).setDuration(500).start();
                                    }
                                    ((CampaignSettings) campaign).savePositionX(SdkUtils.pxToPercent(targetView.getX(),"x"));
                                    ((CampaignSettings) campaign).savePositionY(SdkUtils.pxToPercent(startY,"y"));
                                    break;
                                case "horizontal":
                                    // Under "horizontal", y keeps the final pointer delta while x
                                    // animates back. The saved x is the start x.
                                    targetView.setY((int) (startY + (motionEvent.getRawY() - downRawY)));
                                    targetView.animate().x(startX).setDuration(500).start();
                                    if(frameView != null){
                                        frameView.setY((int) (frameStartY + (motionEvent.getRawY() - downRawY)));
                                        frameView.animate().x(frameStartX).setDuration(500).start();
                                    }
                                    ((CampaignSettings) campaign).savePositionX(SdkUtils.pxToPercent(startX,"x"));
                                    ((CampaignSettings) campaign).savePositionY(SdkUtils.pxToPercent(targetView.getY(),"y"));

                            }
                        }
                        // Consumes the release only when a drag actually happened, so taps still
                        // reach other handlers.
                        return true;
                    }
                    break;
                }
                catch (Exception ex) {
                    Logger.error("Can't handle Action Up" + ex.getMessage());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears the drag flag and removes the circle without saving a
                // position or firing the close action.
                moving.set(false);
                if(closeView != null && targetView.getParent() != null){
                    ((ViewGroup) targetView.getParent()).removeView(closeView);
                    closeView = null;
                }
        }
        // Down, ignored moves, non-drag releases and cancels all return false.
        return false;
    }
}
