/*
 * Works out the highlight drawn around a target view or rectangle: its position in container
 * coordinates, a radius, bounds and padding. It then draws either a rounded rectangle or an oval
 * on a canvas. Both constructors convert the window location into container coordinates and take
 * the screen size from the decor view. They then compute rounded, center, radius, bounds and
 * padding in that order, since computeRounded reads the screen size and padding reads bounds.
 * setTargetY repeats that computation for a new y, and setRadiusX and setRadiusY override the
 * drawn radii.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class SpotlightShape {

    /**
     * A weak reference, so the shape does not keep the activity alive; getActivity returns null
     * once the activity is collected.
     */
    private WeakReference<Activity> activityRef;
    private View target;
    private int targetX;
    private int targetY;
    private int targetWidth;
    private int targetHeight;
    private int minSize;
    private int screenWidth;
    private int screenHeight;
    private boolean rounded;
    private Point center;
    private int radius;
    private RectF bounds;
    private int padding;
    private Integer radiusX = null;
    private Integer radiusY = null;
    /**
     * How far the window's top lies above the container the target's place is measured in.
     */
    private int topOffset;


    public SpotlightShape(Activity activity,View target) {
        activityRef = new WeakReference<Activity>(activity);

        ViewGroup decorContainer = (ViewGroup) ViewUtils.getDecorView(activity);
        screenWidth = decorContainer.getWidth();
        screenHeight = decorContainer.getHeight();
        this.target = target;
        int[] xy = new int[2];
        target.getLocationInWindow(xy);

        Point point;
        // Action-bar activities subtract the visible frame top from the window y; other activities
        // go through ViewUtils.getPointInContainer. Either way topOffset keeps the difference.
        if (SdkUtils.isActionBarActivity(activity)) {
            point = new Point(xy[0], xy[1] - ViewUtils.getVisibleFrameTop(activity));
        } else {
            point = ViewUtils.getPointInContainer(xy[0],xy[1]);
        }
        this.targetX = point.x;
        this.targetY = point.y;
        this.topOffset = xy[1] - point.y;
        this.targetWidth = target.getWidth();
        this.targetHeight = target.getHeight();
        this.minSize = ViewUtils.dpToPx(8);
        this.rounded = computeRounded();
        this.center = new Point(targetX + targetWidth/2, targetY + targetHeight/2);
        this.radius = computeRadius();
        this.bounds = computeBounds();
        this.padding = computePadding();

    }

    public SpotlightShape(Activity activity, View target,RectF rectF) {
        activityRef = new WeakReference<Activity>(activity);


        this.target = target;

        Point point;

        // Unlike the view constructor, the visible-frame subtraction here also requires that the
        // device has no permanent menu key.
        if (SdkUtils.isActionBarActivity(activity) && !ViewConfiguration.get(activity.getApplicationContext()).hasPermanentMenuKey()) {
            point = new Point((int)rectF.left, (int)rectF.top - ViewUtils.getVisibleFrameTop(activity));
        } else {

            point = ViewUtils.getPointInContainer((int) rectF.left, (int) rectF.top);
        }

        this.targetX = point.x;
        this.targetY = point.y;
        this.topOffset = (int) rectF.top - point.y;
        this.targetWidth = (int)rectF.width();
        this.targetHeight = (int)rectF.height();
        this.minSize = ViewUtils.dpToPx(8);
        ViewGroup decorContainer = (ViewGroup) ViewUtils.getDecorView(activity);
        this.screenWidth = decorContainer.getWidth();
        this.screenHeight = decorContainer.getHeight();
        this.rounded = computeRounded();
        this.center = new Point(targetX + targetWidth/2, targetY + targetHeight/2);
        this.radius = computeRadius();
        this.bounds = computeBounds();
        this.padding = computePadding();

    }

    private int computeRadius() {

        int size = targetWidth > targetHeight ? targetHeight : targetWidth;

        // The radius is a twentieth of the shorter side, floored at 8dp. A 200×400 target gives
        // 10, which is raised to 16 where 8dp is 16px.
        int radius = size/20;

        if(radius < minSize){
            radius = minSize;
        }

    return radius;

    }

    private boolean computeRounded(){

        boolean rounded = true;

        // Targets whose average side exceeds four tenths of the shorter screen side are always
        // drawn as rounded rectangles. The math is integer, so a 1080px shorter side gives
        // 1080/10*4 = 432.
        int half = (targetWidth + targetHeight) / 2;

        if (half > Math.min(screenHeight, screenWidth) / 10 * 4){
            rounded = true;
        }else {
            int minSize = ViewUtils.dpToPx(40);

            // Smaller near-square targets, with sides within about 20% of each other, are drawn as
            // ovals: 100×110 passes 120 > 110 > 80 and gets rounded false. Other small targets
            // become rounded rectangles only when their average side reaches 40dp.
            if (targetWidth * 1.2 > targetHeight && targetHeight > targetWidth * 0.8){
                rounded = false;
            }else if (targetHeight * 1.2 > targetWidth && targetWidth > targetHeight * 0.8){
                rounded = false;
            }else{
                rounded = half >= minSize;
            }
        }

        return rounded;
    }


    private int computePadding(){
        RectF bounds = this.bounds;
        int w = (int) bounds.width();
        int halfW = w / 2;
        int h = (int) bounds.height();
        int halfH = h / 2;
        int half = Math.max(halfW, halfH);
        // Padding is the larger half side times √2, the distance from the centre to a corner of a
        // square with that half side. The oval, whose radii are at least this padding, therefore
        // encloses the bounds. Bounds of 200×100 give 100 × 1.414 → 141.
        double sinT = Math.sqrt(2) / 2;

        return (int) (half * sinT * 2.0);

    }

    private RectF computeBounds(){
        return new RectF(targetX, targetY,
                targetX + targetWidth, targetY + targetHeight);
    }

    private boolean isRounded() {
        return this.rounded;
    }
    public RectF getBounds() {
        return bounds;
    }
    public void setTargetX(int targetX1) {
        this.targetX = targetX1;
    }
    public void draw(Canvas canvas, Paint paint) {

        if (isRounded()) {

            int rx = radiusX != null ? radiusX : radius;
            int ry = radiusY != null ? radiusY : radius;

            // The rounded rectangle grows by rx on each side only when that margin stays clear of
            // both screen edges; otherwise it keeps the target's width. Example: targetX 50, width
            // 100, rx 16 on a 1080px screen gives l 34 and r 166. The later clamps keep the result
            // inside the screen.
            boolean xBigEnough = !(targetX - rx <= 0) && targetX + rx + targetWidth < screenWidth;
            boolean yBigEnough = !(targetY - ry <= 0) && targetY + ry + targetHeight < screenHeight;

            int l = targetX;
            int t = targetY;
            int r = xBigEnough ? l + rx : l + targetWidth;
            int b = yBigEnough ? t + ry : t + targetHeight;
            r = xBigEnough ? r + targetWidth : r;
            b = yBigEnough ? b + targetHeight : b;


            l = xBigEnough ? l - rx : l;
            t = yBigEnough ? t - ry : t;

            l = l < 0 ? 0 : l;
            t = t < 0 ? 0 : t;
            r = r > screenWidth ? screenWidth : r;
            b = b > screenHeight ? screenHeight : b;

            RectF rectF = new RectF(l, t, r, b);

            canvas.drawRoundRect(rectF, rx, ry, paint);


        }else {

            int x = center.x;
            int y = center.y;
            // Oval radii default to half the corner radius. A set radiusX or radiusY replaces only
            // that part, and padding is always added.
            int rx = (radiusX != null ? radiusX : radius/2) + padding;
            int ry = (radiusY != null ? radiusY : radius/2) + padding;

            RectF rectF = new RectF(x - rx, y - ry, x + rx, y + ry);
            canvas.drawOval(rectF, paint);
        }
    }
    public void setRadiusX(Integer radiusX1) {
        // Takes dp and stores px; null restores the default radius.
        radiusX1 = radiusX1 != null ? ViewUtils.dpToPx(radiusX1) : null;
        this.radiusX = radiusX1;
    }

    public Rect getIntBounds() {
        Rect rect = new Rect();
        bounds.round(rect);
        return rect;
    }

    /**
     * Recomputes every derived value so that center, bounds and padding follow the new y.
     */
    public void setTargetY(int targetY1) {
        this.targetY    = targetY1;
        this.rounded    = computeRounded();
        this.center     = new Point(targetX + targetWidth/2, targetY + targetHeight/2);
        this.radius     = computeRadius();
        this.bounds     = computeBounds();
        this.padding    = computePadding();
    }
    public void setRadiusY(Integer radiusY1) {
        radiusY1 = radiusY1 != null ? ViewUtils.dpToPx(radiusY1) : null;
        this.radiusY = radiusY1;
    }
    public int getTopOffset() {
        return topOffset;
    }

    public View getView() {
        return target;
    }

    public int getTargetWidth() {
        return targetWidth;
    }
    public int getTargetHeight() {
        return targetHeight;
    }

    public int getTargetY() {
        return targetY;
    }

    public int getTargetX() {
        return targetX;
    }

    public int getScreenWidth() {
        return screenWidth;
    }
    public int getScreenHeight() {
        return screenHeight;
    }

    public Activity getActivity(){
        return activityRef != null ? activityRef.get() : null;
    }

    public int getRadius() {
        return radius;
    }


    public boolean isVisible() {
        Rect screenRect = new Rect(0, 0, screenWidth, screenHeight);
        // True only when the rounded bounds lie wholly inside the screen rectangle. A zero screen
        // width or height makes that rectangle empty, and an empty Rect contains nothing, so the
        // result is false.
        return screenRect.contains(getIntBounds());
    }
}
