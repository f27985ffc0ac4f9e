/*
 * Draws a filled rounded rectangle, optionally with a triangular pointer notch on one edge, as a
 * view background. The fill is a gradient shader or a flat color from the border config; with
 * neither, nothing is drawn. The shape is inset by borderWidth from the drawable bounds so the
 * pointer tip can reach the outer edge. onBoundsChange and setArrow both rebuild the cached path
 * through rebuildPath, which uses clampArrowToBounds to keep the notch off the corners before
 * tracing the outline, and draw only fills that path.
 */
package abbi.io.abbisdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;

class RoundedBorderDrawable extends Drawable {
    private Point anchorPoint;
    private ViewStyle.ElementFilter arrowSide;
    /**
     * borderWidth is divided by this to get the half-width of the notch base.
     */
    private final float arrowScale;
    /**
     * Half the width of the notch base; the full base spans 2 * arrowSize.
     */
    private int arrowSize = 0;
    /**
     * Anchor after clamping, reused across rebuilds; its x and y are offsets added to left and top
     * when the path is traced.
     */
    private final Point arrowPoint = new Point();
    /**
     * Margin on every side between the drawable bounds and the body of the shape; the notch tip
     * reaches into it.
     */
    private int borderWidth = 0;
    private final RectF bounds;
    private final float cornerRadius;
    private final Paint fillPaint;
    private final Rect outlineBounds = new Rect();
    private final Path path;
    private final Paint strokePaint;

    public RoundedBorderDrawable(Context context, ViewStyle.BorderConfig borderConfig) {
        cornerRadius = borderConfig.cornerRadius;
        int fillColor = borderConfig.backgroundColor;
        arrowScale = 1.4f;
        bounds = new RectF();
        // A gradient takes precedence over the flat color, and a color of 0 (fully transparent)
        // leaves no fill paint at all. The flag 1 is Paint.ANTI_ALIAS_FLAG.
        if (borderConfig.gradient != null) {
            fillPaint = new Paint(1);
            fillPaint.setStyle(Paint.Style.FILL);
            Shader gradient = createGradientShader(borderConfig, borderConfig.gradient);
            // If no shader can be built the paint keeps its default color.
            if (gradient != null) {
                fillPaint.setShader(gradient);
            }
        } else if (fillColor != 0) {
            fillPaint = new Paint(1);
            fillPaint.setColor(fillColor);
            fillPaint.setStyle(Paint.Style.FILL);
        } else {
            fillPaint = null;
        }
        strokePaint = null;
        path = new Path();
    }

    /**
     * Returns null when type or colors are missing, for an unknown type, or for a radial gradient
     * without a position. Null stop positions spread the colors evenly, and CLAMP repeats the edge
     * colors beyond the ends.
     */
    private Shader createGradientShader(ViewStyle.BorderConfig borderConfig, ElementProperties.GradientSpec gradientSpec) {
        Shader shader = null;
        try {
            if (!(gradientSpec.getType() == null || gradientSpec.getColors() == null)) {
                int[] colors = gradientSpec.getColors();
                if (gradientSpec.getType().equals("linear")) {
                    // The aligned offsets give start x, y and end x, y for the direction within
                    // width by height.
                    int[] offsets = ViewUtils.getAlignedOffset(gradientSpec.getDirection(), borderConfig.width, borderConfig.height);
                    shader = new LinearGradient((float) offsets[0], (float) offsets[1], (float) offsets[2], (float) offsets[3], colors, null, Shader.TileMode.CLAMP);
                } else if (gradientSpec.getType().equals("radial") && gradientSpec.getPosition() != null) {
                    int[] offsets2 = ViewUtils.getAlignedOffset(gradientSpec.getPosition(), borderConfig.width, borderConfig.height);
                    // The radius is the shorter side, enlarged 1.5 times unless centered: a
                    // 200x100 box gives 100 when centered and 150 otherwise.
                    int radius = Math.min(borderConfig.width, borderConfig.height);
                    shader = (gradientSpec.getPosition() == null || !gradientSpec.getPosition().equals("center")) ? new RadialGradient((float) offsets2[0], (float) offsets2[1], (float) (int) (radius * 1.5), colors, null, Shader.TileMode.CLAMP) : new RadialGradient((float) offsets2[0], (float) offsets2[1], (float) radius, colors, null, Shader.TileMode.CLAMP);
                }
            }
        } catch (Exception e) {
            Logger.log("failed to create gradient color " + e.getMessage());
        }
        return shader;
    }

    // Copies the anchor into finalArrowPoint and keeps the arrow clear of the rounded corners on its side.
    private static boolean clampArrowToBounds(int left, int top, int right, int bottom, float bottomBound, float rightBound, float topBound, float leftBound, Point finalArrowPoint, Point sourceArrowPoint, ViewStyle.ElementFilter arrowSide, int arrowSize) {
        boolean clamped = true;
        finalArrowPoint.set(sourceArrowPoint.x, sourceArrowPoint.y);
        // Any side other than LEFT and RIGHT, null included, moves the notch along x, while LEFT
        // and RIGHT move it along y. An anchor outside left..right (or top..bottom) returns false
        // and the notch is dropped.
        if (arrowSide != ViewStyle.ElementFilter.RIGHT && arrowSide != ViewStyle.ElementFilter.LEFT) {
            if (finalArrowPoint.x >= left && finalArrowPoint.x <= right && finalArrowPoint.x >= left && finalArrowPoint.x <= right) {
                // Example: left 10, right 210 and corner radius 8 give rightBound 202; with
                // arrowSize 7 an anchor x of 200 reaches 217, so x becomes 202 - 7 - 10 = 185 and
                // the notch ends exactly at 202.
                if (((float) (finalArrowPoint.x + left + arrowSize)) > rightBound) {
                    finalArrowPoint.x = (int) ((rightBound - ((float) arrowSize)) - ((float) left));
                } else if (((float) ((finalArrowPoint.x + left) - arrowSize)) < leftBound) {
                    finalArrowPoint.x = (int) ((((float) arrowSize) + leftBound) - ((float) left));
                }
                return clamped;
            }
        } else if (finalArrowPoint.y >= top && finalArrowPoint.y <= bottom) {
            if (((float) (finalArrowPoint.y + top + arrowSize)) > bottomBound) {
                finalArrowPoint.y = (int) ((bottomBound - ((float) arrowSize)) - ((float) top));
            } else if (((float) ((finalArrowPoint.y + top) - arrowSize)) < topBound) {
                finalArrowPoint.y = (int) ((((float) arrowSize) + topBound) - ((float) top));
            }
            return clamped;
        }
        clamped = false;
        return clamped;
    }

    /**
     * Traces clockwise from the top edge just past the top-left corner, each corner a quadratic
     * curve whose control point is the corner itself. The notch goes on one edge: BOTTOM puts it
     * on the top edge, LEFT on the right, TOP on the bottom and RIGHT on the left, with its tip on
     * the matching edge of the outer bounds.
     */
    private void buildArrowPath(Rect bounds, int left, int top, int right, int bottom, float bottomBound, float rightBound, float topBound, float leftBound) {
        boolean arrowEnabled = anchorPoint != null && clampArrowToBounds(left, top, right, bottom, bottomBound, rightBound, topBound, leftBound, arrowPoint, anchorPoint, arrowSide, arrowSize);
        // Runs even when no notch is drawn, so arrowPoint ends up within left..right and
        // top..bottom.
        clampPoint(left, top, right, bottom, arrowPoint);
        path.reset();
        path.moveTo(((float) left) + cornerRadius, (float) top);
        if (arrowEnabled && arrowSide == ViewStyle.ElementFilter.BOTTOM) {
            path.lineTo(((float) (arrowPoint.x + left)) - ((float) arrowSize), (float) top);
            path.lineTo((float) (arrowPoint.x + left), (float) bounds.top);
            path.lineTo(((float) (arrowPoint.x + left)) + ((float) arrowSize), (float) top);
        }
        path.lineTo(((float) right) - cornerRadius, (float) top);
        path.quadTo((float) right, (float) top, (float) right, ((float) top) + cornerRadius);
        if (arrowEnabled && arrowSide == ViewStyle.ElementFilter.LEFT) {
            path.lineTo((float) right, ((float) (arrowPoint.y + top)) - ((float) arrowSize));
            path.lineTo((float) bounds.right, (float) (arrowPoint.y + top));
            path.lineTo((float) right, ((float) (arrowPoint.y + top)) + ((float) arrowSize));
        }
        path.lineTo((float) right, ((float) bottom) - cornerRadius);
        path.quadTo((float) right, (float) bottom, ((float) right) - cornerRadius, (float) bottom);
        if (arrowEnabled && arrowSide == ViewStyle.ElementFilter.TOP) {
            path.lineTo(((float) (arrowPoint.x + left)) + ((float) arrowSize), (float) bottom);
            path.lineTo((float) (arrowPoint.x + left), (float) bounds.bottom);
            path.lineTo(((float) (arrowPoint.x + left)) - ((float) arrowSize), (float) bottom);
        }
        path.lineTo(((float) left) + cornerRadius, (float) bottom);
        path.quadTo((float) left, (float) bottom, (float) left, ((float) bottom) - cornerRadius);
        if (arrowEnabled && arrowSide == ViewStyle.ElementFilter.RIGHT) {
            path.lineTo((float) left, ((float) (arrowPoint.y + top)) + ((float) arrowSize));
            path.lineTo((float) bounds.left, (float) (arrowPoint.y + top));
            path.lineTo((float) left, ((float) (arrowPoint.y + top)) - ((float) arrowSize));
        }
        path.lineTo((float) left, ((float) top) + cornerRadius);
        path.quadTo((float) left, (float) top, ((float) left) + cornerRadius, (float) top);
    }

    private static void clampPoint(int left, int top, int right, int bottom, Point pt) {
        if (pt.y < top) {
            pt.y = top;
        } else if (pt.y > bottom) {
            pt.y = bottom;
        }
        if (pt.x < left) {
            pt.x = left;
        }
        if (pt.x > right) {
            pt.x = right;
        }
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public int getAlpha() {
        // Without a fill paint this reports 1, which getOutline treats as translucent.
        return fillPaint != null ? fillPaint.getAlpha() : 1;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, so the view system never assumes this drawable covers its
        // bounds.
        return -3;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void getOutline(Outline outline) {
        // The outline follows the body of the shape, inset by borderWidth and without the notch;
        // when alpha is below 255 the outline alpha is set to 0 so no shadow is cast.
        copyBounds(outlineBounds);
        outlineBounds.inset(borderWidth, borderWidth);
        outline.setRoundRect(outlineBounds, getCornerRadius());
        if (getAlpha() < 255) {
            outline.setAlpha(0.0f);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rebuildPath(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        if (fillPaint != null) {
            fillPaint.setAlpha(alpha);
        }
        if (strokePaint != null) {
            strokePaint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public void setArrow(ViewStyle.ElementFilter side, int borderWidth, Point anchorPoint) {
        // Work is done only when the side, width or anchor changes. arrowSize is borderWidth / 1.4
        // truncated, so a border of 14 gives 10. The anchor is copied so later changes to the
        // caller's Point don't move the notch, and with empty bounds the path is left for
        // onBoundsChange to build.
        if (side != arrowSide || borderWidth != this.borderWidth || !CompareUtils.areEqual(this.anchorPoint, anchorPoint)) {
            arrowSide = side;
            this.borderWidth = borderWidth;
            arrowSize = (int) (((float) borderWidth) / arrowScale);
            this.anchorPoint = anchorPoint != null ? new Point(anchorPoint) : null;
            if (!getBounds().isEmpty()) {
                rebuildPath(getBounds());
                invalidateSelf();
            }
        }
    }

    /**
     * Without an anchor or a side this builds a plain rounded rectangle. Otherwise the limits
     * passed to buildArrowPath are bottom and right pulled in by the corner radius and top and
     * left pushed out by it, which is what keeps the notch clear of the curves.
     */
    void rebuildPath(Rect bounds) {
        int left = bounds.left + borderWidth;
        int top = bounds.top + borderWidth;
        int right = bounds.right - borderWidth;
        int bottom = bounds.bottom - borderWidth;
        if (anchorPoint == null || arrowSide == null) {
            this.bounds.set((float) left, (float) top, (float) right, (float) bottom);
            path.reset();
            path.addRoundRect(this.bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            return;
        }
        buildArrowPath(bounds, left, top, right, bottom, ((float) bottom) - cornerRadius, ((float) right) - cornerRadius, ((float) top) + cornerRadius, ((float) left) + cornerRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        // Only the cached path is filled, so nothing is computed per frame.
        if (fillPaint != null) {
            canvas.drawPath(path, fillPaint);
        }
        if (strokePaint != null) {
            canvas.drawPath(path, strokePaint);
        }
    }
}
