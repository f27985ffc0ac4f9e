/*
 * Builder collects the settings, make wraps them in an Overlay, and show adds that overlay to a
 * parent after the show delay. The overlay dims its whole area in a software layer, clears a
 * circle or rounded rectangle over the target, and lays the bubble beside that rect on the chosen
 * side, kept inside its bounds. Taps are judged on release against the bubble's hit rect and the
 * dismiss policy. dismiss cancels a pending show, stops watching the anchor, removes the overlay
 * and reports it hidden.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tooltip that points at a target: the screen is dimmed except for a hole around the target
 * (the spotlight), and a bubble with the step's text (or a custom view) sits on the chosen side
 * of it. A tap closes it as the dismiss policy says.
 */
public class SpotlightTooltip {

    /** the side of the target the bubble goes */
    public enum Position {
        TOP, BOTTOM, LEFT, RIGHT, CENTER
    }

    /** told when the tooltip shows, hides, focuses a text input or loses its target */
    public interface FocusCallback {
        void onTooltipShown();

        void onTooltipHidden();

        void setupEditText(View view);

        void onTargetDetached();
    }

    /** told when a tap closes the tooltip */
    public interface ClickCallback {
        void finishStep();
    }

    /** whether a tap inside the bubble and/or outside it closes the tooltip */
    public static class DismissPolicy {
        /**
         * Both flags default to false, so a policy that is never configured lets no tap close the
         * tooltip.
         */
        boolean inside;
        boolean outside;

        public DismissPolicy closeOnTouch(boolean inside, boolean outside) {
            this.inside = inside;
            this.outside = outside;
            return this;
        }
    }

    public static class Builder {
        final int id;
        View customView;
        View anchor;
        Position position = Position.BOTTOM;
        Integer textColor;
        Rect highlightRect;
        DismissPolicy dismissPolicy = new DismissPolicy();
        long dismissDelay;
        boolean animated;
        StepPromotion promotion;
        CharSequence text;
        Typeface typeface;
        int padding;
        double cornerRadius;
        /**
         * Only "circle" is recognised when drawing; any other value, null included, gives a
         * rounded rectangle.
         */
        String shape;
        long showDelay;
        boolean overlay;
        int topOffset;
        long fadeDuration;
        ClickCallback clickCallback;
        FocusCallback focusCallback;
        ElementProperties.GradientSpec gradient;
        ElementProperties.ShadowSpec shadow;
        /**
         * Used as the bubble's width only when above zero; otherwise the bubble wraps its content.
         */
        int canvasWidth;
        int canvasHeight;

        public Builder(int id) {
            this.id = id;
        }

        public Builder customView(View view) { customView = view; return this; }

        public Builder anchor(View view, Position position, Integer textColor) {
            this.anchor = view;
            // A null position falls back to BOTTOM, the same as the field's default.
            this.position = position != null ? position : Position.BOTTOM;
            this.textColor = textColor;
            return this;
        }

        public Builder highlightRect(Rect rect) { highlightRect = rect; return this; }

        public Builder dismissPolicy(DismissPolicy policy, long delay) { dismissPolicy = policy; dismissDelay = delay; return this; }

        public Builder withAnimation(boolean animated) { this.animated = animated; return this; }

        public Builder promotion(StepPromotion promotion) { this.promotion = promotion; return this; }

        public Builder text(CharSequence text) { this.text = text; return this; }

        public Builder typeface(Typeface typeface) { this.typeface = typeface; return this; }

        public Builder padding(int padding) { this.padding = padding; return this; }

        public Builder cornerRadius(double radius) { cornerRadius = radius; return this; }

        public Builder shape(String shape) { this.shape = shape; return this; }

        public Builder showDelay(long delay) { showDelay = delay; return this; }

        public Builder withOverlay(boolean overlay) { this.overlay = overlay; return this; }

        public Builder topOffset(int offset) { topOffset = offset; return this; }

        public Builder fadeDuration(long duration) { fadeDuration = duration; return this; }

        public Builder clickCallback(ClickCallback callback) { clickCallback = callback; return this; }

        public Builder focusCallback(FocusCallback callback) { focusCallback = callback; return this; }

        public Builder gradient(ElementProperties.GradientSpec gradient) { this.gradient = gradient; return this; }

        public Builder shadow(ElementProperties.ShadowSpec shadow) { this.shadow = shadow; return this; }

        public Builder canvasWidth(int width) { canvasWidth = width; return this; }

        public Builder canvasHeight(int height) { canvasHeight = height; return this; }

        /**
         * Returns the same builder, not a copy. The overlay keeps this reference and reads
         * position, topOffset, overlay and shape on every layout and draw, so later builder
         * changes reach it.
         */
        public Builder build() {
            return this;
        }
    }

    public static Overlay make(Activity activity, Builder builder) {
        return new Overlay(activity, builder);
    }

    /**
     * The dimmed layer with the hole and the bubble.
     */
    public static class Overlay extends FrameLayout {
        private final Builder builder;
        private final Paint dimPaint = new Paint();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final View bubble;
        private Rect highlight;
        private boolean overlayVisible = true;
        private final Handler showHandler = new Handler(Looper.getMainLooper());
        private Runnable showRunnable;
        private OnAttachStateChangeListener attachListener;

        Overlay(Activity activity, Builder builder) {
            super(activity);
            this.builder = builder;
            setWillNotDraw(false);
            // The CLEAR paint erases pixels in this view's own layer, and drawing into a software
            // layer keeps the hole transparent to the views beneath.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            dimPaint.setColor(UiDefaults.overlayColor);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // An explicit highlight rect wins and is copied. Otherwise the anchor's window rect is
            // taken once here, so later moves of the anchor need setHighlightRect. With neither,
            // no hole is drawn and the bubble is not repositioned.
            highlight = builder.highlightRect != null ? new Rect(builder.highlightRect)
                    : builder.anchor != null ? ViewUtils.getViewRectInWindow(builder.anchor) : null;
            bubble = builder.customView != null ? builder.customView : createBubble(activity);
            // A custom view may already sit in another parent; it is detached first because a view
            // can have only one parent and addView throws otherwise.
            if (bubble.getParent() instanceof ViewGroup) {
                ((ViewGroup) bubble.getParent()).removeView(bubble);
            }
            addView(bubble, new LayoutParams(builder.canvasWidth > 0 ? builder.canvasWidth : LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            setOnTouchListener(this::onTouch);
        }

        private TextView createBubble(Activity activity) {
            TextView text = new TextView(activity);
            text.setText(builder.text);
            text.setTypeface(builder.typeface);
            text.setTextColor(builder.textColor != null ? builder.textColor : Color.BLACK);
            // Padding below 8 dp is raised to 8 before conversion to pixels: 4 gives 8 dp, and 12
            // stays 12 dp.
            int padding = ViewUtils.dpToPx(Math.max(builder.padding, 8));
            text.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(ViewUtils.dpToPx(builder.cornerRadius));
            text.setBackground(background);
            text.setGravity(Gravity.CENTER);
            return text;
        }

        private boolean onTouch(View view, MotionEvent event) {
            // Every event is consumed, so touches never reach the views under the overlay, but
            // only ACTION_UP is judged for dismissal.
            if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                return true;
            }
            Rect bubbleRect = new Rect();
            bubble.getHitRect(bubbleRect);
            // The hit rect is in this overlay's coordinates, the same as the event's x and y,
            // because the bubble is a direct child.
            boolean inside = bubbleRect.contains((int) event.getX(), (int) event.getY());
            if ((inside && builder.dismissPolicy.inside) || (!inside && builder.dismissPolicy.outside)) {
                // dismiss runs before finishStep, so the tooltip is already removed when the
                // callback moves on.
                dismiss();
                if (builder.clickCallback != null) builder.clickCallback.finishStep();
            }
            return true;
        }

        /**
         * Adds the tooltip to the parent after the show delay.
         */
        public void show(final ViewGroup parent, final AnimationConfig animation) {
            showHandler.postDelayed(showRunnable = () -> {
                // Skips adding the overlay if it already has a parent, so the same overlay is
                // never added twice.
                if (getParent() == null) {
                    parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (builder.animated) {
                    android.animation.ObjectAnimator animator = AnimationFactory.createAnimator(bubble, animation, true);
                    if (animator != null) animator.start();
                }
                if (builder.focusCallback != null) {
                    builder.focusCallback.onTooltipShown();
                    // Only an EditText anchor is handed to setupEditText.
                    if (builder.anchor instanceof EditText) builder.focusCallback.setupEditText(builder.anchor);
                }
            }, builder.showDelay);
            // The attach listener is registered at once, not after the delay, so a target removed
            // before the tooltip appears still reports onTargetDetached.
            if (builder.anchor != null) {
                builder.anchor.addOnAttachStateChangeListener(attachListener = new OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        if (builder.focusCallback != null) builder.focusCallback.onTargetDetached();
                    }
                });
            }
        }

        public void dismiss() {
            // Cancelling the pending show stops the delayed runnable from adding a tooltip that
            // was already dismissed.
            if (showRunnable != null) showHandler.removeCallbacks(showRunnable);
            if (builder.anchor != null && attachListener != null) builder.anchor.removeOnAttachStateChangeListener(attachListener);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            // onTooltipHidden fires on every dismiss, even when the overlay was never attached.
            if (builder.focusCallback != null) builder.focusCallback.onTooltipHidden();
        }

        public void setHighlightRect(Rect rect) {
            highlight = rect;
            // requestLayout is needed because onLayout works out the bubble position from the
            // highlight; invalidate redraws the hole.
            requestLayout();
            invalidate();
        }

        public void setOverlayVisibility(int visibility) {
            // Only VISIBLE shows the dim layer; INVISIBLE and GONE both hide it, while the bubble
            // stays shown.
            overlayVisible = visibility == VISIBLE;
            invalidate();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // Without a highlight the bubble keeps the position super.onLayout gave it.
            if (highlight == null) return;
            int width = bubble.getMeasuredWidth();
            int height = bubble.getMeasuredHeight();
            int x;
            int y;
            // The default branch covers BOTTOM: the bubble is centred horizontally just under the
            // target.
            switch (builder.position) {
                case TOP:
                    x = highlight.centerX() - width / 2;
                    y = highlight.top - height;
                    break;
                case LEFT:
                    x = highlight.left - width;
                    y = highlight.centerY() - height / 2;
                    break;
                case RIGHT:
                    x = highlight.right;
                    y = highlight.centerY() - height / 2;
                    break;
                case CENTER:
                    x = highlight.centerX() - width / 2;
                    y = highlight.centerY() - height / 2;
                    break;
                default:
                    x = highlight.centerX() - width / 2;
                    y = highlight.bottom;
            }
            // Keeps the bubble inside the overlay: with a 1080-wide overlay and a 300-wide bubble,
            // x = 900 becomes 780 and x = -50 becomes 0. topOffset is added before clamping, so it
            // cannot push the bubble off the overlay either.
            x = Math.max(0, Math.min(x, (right - left) - width));
            y = Math.max(0, Math.min(y + builder.topOffset, (bottom - top) - height));
            bubble.layout(x, y, x + width, y + height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Dimming needs both the builder's overlay flag and setOverlayVisibility; if either is
            // off, only the bubble is drawn.
            if (!builder.overlay || !overlayVisible) return;
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            if (highlight != null) {
                RectF hole = new RectF(highlight);
                if ("circle".equals(builder.shape)) {
                    // The radius is half the larger side, so a 200 by 100 rect gets a circle of
                    // radius 100 that spills past the short sides.
                    canvas.drawCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2f, clearPaint);
                } else {
                    // cornerRadius is used here as raw pixels, while the bubble background
                    // converts the same value from dp.
                    float radius = (float) builder.cornerRadius;
                    canvas.drawRoundRect(hole, radius, radius, clearPaint);
                }
            }
        }
    }
}
