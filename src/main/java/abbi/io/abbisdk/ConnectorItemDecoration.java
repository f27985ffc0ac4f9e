/*
 * Draws the flow diagram behind a RecyclerView of flow tiles: straight lines, short stubs, rounded
 * bends and a branch marked with a YES label, plus an optional header and a half-transparent
 * overlay. onDraw walks the attached children. An ElementTileView is drawn from its
 * AlignmentReference value and alignment, and a FlowStepView from its OverlayConfig alignment,
 * anchor and highlight flag. getItemOffsets reserves the gaps these lines run through, so the
 * coordinates in the drawing helpers depend on arrowWidth matching those offsets. The header text
 * layouts are built once in the constructor when a revision id is given, and setHeaderText can
 * later replace the top header line.
 */
package abbi.io.abbisdk;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ConnectorItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Length of the top and left stubs and the unit for item spacing. getItemOffsets gives each
     * item arrowWidth below and half of it on each side, so two neighbouring items sit exactly
     * arrowWidth apart and a line starting at view.getX() - arrowWidth reaches the previous item's
     * right edge.
     */
    private int arrowWidth = ViewUtils.dpToPx(16); // Value is in pixels

    private int headerOffset = ViewUtils.dpToPx(72); // Value is in pixels

    /**
     * Vertical offset from a view's top at which horizontal lines, left stubs and branches run, so
     * they meet at the same height across neighbouring items.
     */
    private int lineOffset;

    /**
     * True only when the constructor got a non-null revision id; onDraw draws the header only
     * while this holds, even if setHeaderText has built a layout.
     */
    private boolean hasRevisionId;

    /**
     * Shared 1 dp stroke used for every line, arc and stub.
     */
    private Paint linePaint;

    /**
     * Alpha 127 of 255 makes this fill about half opaque; it is painted over the whole canvas when
     * any flow step is highlighted.
     */
    private Paint overlayPaint;

    /**
     * Header and label layouts stay null when no revision id was given, and each drawing method
     * skips a null one.
     */
    private StaticLayout walkThruLayout;

    private StaticLayout revisionLayout;

    private StaticLayout revisionIdLayout;

    private StaticLayout yesLayout;


    /**
     * The paints are set up first so the object is ready for onDraw either way; a null revisionId
     * leaves every text layout null, which also hides the YES label under branches.
     */
    public ConnectorItemDecoration(String revisionId) {
        this.linePaint = new Paint();
        this.linePaint.setColor(Color.parseColor("#ff9634"));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(ViewUtils.dpToPx(1));

        this.overlayPaint = new Paint();
        overlayPaint.setColor(Color.parseColor("#fafafa"));
        overlayPaint.setAlpha(127);
        overlayPaint.setStyle(Paint.Style.FILL);

        this.lineOffset = ViewUtils.dpToPx(28);
        hasRevisionId = revisionId != null;
        if (hasRevisionId) {
            buildLayouts(revisionId);
        }
    }

    /**
     * Places the header relative to top: the walk-thru line is centred in width and drawn 48 dp
     * down, the revision label 10 dp down from the same x, and the revision id 8 dp down just
     * right of the label. For example, with width 1080 and a 500 px walk-thru text, x is 290, and
     * a 100 px label puts the id at 290 + 100 + 20 dp. If the walk-thru layout is null, x stays 0
     * and the label starts at the left edge.
     */
    private void drawHeader(Canvas c, int width, int top) {
        int measure = 0;
        int x = 0;
        if (this.walkThruLayout != null) {
            measure = (int) this.walkThruLayout.getPaint().measureText(walkThruLayout.getText().toString());
            x = (width - measure) / 2;
            // Text wider than the parent would give a negative x; clamping keeps the start of the
            // text on screen.
            if (x < 0) {
                x = 0;
            }

            int y = top + ViewUtils.dpToPx(48);
            // A StaticLayout paints from its own origin, so save, translate and restore move it to
            // the chosen point without shifting later drawing.
            c.save();
            c.translate(x, y);
            this.walkThruLayout.draw(c);
            c.restore();
        }

        if (this.revisionLayout != null) {
            // measure now holds the label width so the id can be placed after it; if there is no
            // label, it still holds the walk-thru width.
            measure = (int) this.revisionLayout.getPaint().measureText(revisionLayout.getText().toString());
            int y = top + ViewUtils.dpToPx(10);
            c.save();
            c.translate(x, y);
            this.revisionLayout.draw(c);
            c.restore();
        }

        if (this.revisionIdLayout != null) {
            x = x + (measure + ViewUtils.dpToPx(20));
            int y = top + ViewUtils.dpToPx(8);
            c.save();
            c.translate(x, y);
            this.revisionIdLayout.draw(c);
            c.restore();
        }
    }

    /**
     * Draws the split used by horizontal_vertical tiles. A line enters from the previous item's
     * edge at lineOffset height and runs to just left of the centre. It then bends down through a
     * quarter arc and continues down the centre to 16 dp above the view's bottom, where the YES
     * label is drawn.
     */
    private void drawBranch(View view, Canvas c) {
        // Path to draw the line
        Path path = new Path();

        // Draw the horizontal line from the left side to the centre;
        path.moveTo(view.getX() - arrowWidth, view.getY() + lineOffset);
        path.lineTo(view.getX() + (view.getWidth() >> 1) - (arrowWidth >> 1), view.getY() + lineOffset);

        float cx1 = (view.getX() + (view.getWidth() >> 1));
        float cy1 = view.getY() + lineOffset;
        // The arc's bounds are a square of half arrowWidth whose top edge sits on the line;
        // sweeping 90 degrees clockwise from its top point to its right point turns the line from
        // rightward to downward.
        RectF arcRect = new RectF(cx1 - (arrowWidth >> 1), cy1, cx1, cy1 + (arrowWidth >> 1));
        path.arcTo(arcRect, -90, 90);

        // Draws line from split point to bottom of view;
        path.lineTo(view.getX() + (view.getWidth() >> 1), (view.getY() + view.getHeight() - ViewUtils.dpToPx(16)));
        c.drawPath(path, linePaint);

        c.save();
        // The label is placed 8 dp left of the centre line, at the point where the downward line
        // ends.
        c.translate(view.getX() + (view.getWidth() >> 1) - ViewUtils.dpToPx(8), (view.getY() + view.getHeight() - ViewUtils.dpToPx(16)));
        if (yesLayout != null)
            yesLayout.draw(c);
        c.restore();

    }

    /**
     * Draws lines between the views
     */
    private void drawConnector(View view, String direction, Canvas c) {
        float cx;
        float cy;
        RectF arcRect;
        Path path;

        // Combined directions recurse with a single arc direction and then horizontal; an unknown
        // direction draws nothing, because the switch has no default.
        switch (direction) {
            case "right_horizontal":
                // draws the right arc connecting the item
                drawConnector(view, "right", c);
                // draw the default horizontal line
                drawConnector(view, "horizontal", c);
                break;
            case "horizontal":
                // Runs through the middle of the bottom gap, arrowWidth / 2 below the view, from
                // arrowWidth left of the view to its right edge, so it joins the same line under
                // the previous item.
                c.drawLine(
                        view.getX() - arrowWidth,
                        (view.getY() + view.getHeight()) + (arrowWidth >> 1),
                        view.getX() + view.getWidth(),
                        (view.getY() + view.getHeight()) + (arrowWidth >> 1),
                        linePaint);
                break;
            case "right":
                // Calculate arc points;
                cx = view.getX() + (view.getWidth() >> 1);
                cy = view.getY() + view.getHeight();
                // Starting from the bottom centre, the arc sweeps 90 degrees clockwise from the
                // rect's right point to its bottom point, ending at the height of the bottom-gap
                // line; the path then runs left to meet the horizontal line.
                arcRect = new RectF(cx - (arrowWidth >> 1), cy, cx, cy + (arrowWidth >> 1));

                // Path to draw arc
                path = new Path();
                path.moveTo(view.getX() + (view.getWidth() >> 1), view.getY() + view.getHeight());
                path.arcTo(arcRect, 0, 90);
                path.lineTo(view.getX() - (arrowWidth), view.getY() + view.getHeight() + (arrowWidth >> 1));
                c.drawPath(path, linePaint);
                break;
            case "left_horizontal":
                // draws the left arc connecting the item
                drawConnector(view, "left", c);
                // draw the default horizontal line
                drawConnector(view, "horizontal", c);
                break;
            case "left":
                // Calculate line start and end points;
                cx = view.getX() + (view.getWidth() >> 1);
                // Calculate arc points;
                cy = view.getY() + view.getHeight() + (arrowWidth >> 1);
                // Here cy already sits at the bottom-gap line. The path comes in from the right
                // edge along that line, then bends 90 degrees counter-clockwise from the rect's
                // top point to its left point, ending at the view's centre x, arrowWidth below its
                // bottom.
                arcRect = new RectF(cx, cy, cx + (arrowWidth >> 1), cy + (arrowWidth));

                // Path to draw arc
                path = new Path();
                path.moveTo(view.getX() + view.getWidth(), view.getY() + view.getHeight() + (arrowWidth >> 1));
                path.lineTo(cx + (arrowWidth >> 1), cy);
                path.arcTo(arcRect, -90, -90);
                c.drawPath(path, linePaint);
                break;
        }
    }

    /**
     * Vertical stub from the top centre, going up by arrowWidth; getItemOffsets adds no top space,
     * so this crosses the arrowWidth bottom gap of an item directly above.
     */
    private void drawTopArrow(View view, Canvas canvas) {
        Point p = new Point((int) (view.getX() + (view.getWidth() / 2)), (int) view.getY());
        int cx = p.x;
        int cy = p.y;
        canvas.drawLine(cx, cy, cx, cy - arrowWidth, linePaint);
    }

    /**
     * Builds the four text layouts, each with its own size and colour; each layout's width is its
     * measured text width, so the layout is as wide as its text.
     */
    private void buildLayouts(String revisionId) {
        String walkThru = "Tap a step to edit the Walk-Thru";
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ViewUtils.dpToPx(14));
        textPaint.setColor(Color.parseColor("#01b768"));
        int width = (int) textPaint.measureText(walkThru);
        walkThruLayout = new StaticLayout(walkThru, textPaint, width, Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0.0f, false);

        String revisionLabel = "REVISION ID:";
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ViewUtils.dpToPx(11));
        textPaint.setColor(Color.parseColor("#466482"));
        width = (int) textPaint.measureText(revisionLabel);
        revisionLayout = new StaticLayout(revisionLabel, textPaint, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ViewUtils.dpToPx(15));
        textPaint.setColor(Color.parseColor("#202225"));
        width = (int) textPaint.measureText(revisionId);
        revisionIdLayout = new StaticLayout(revisionId, textPaint, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        // Although drawBranch draws it, not the header, the YES label is built here, so it exists
        // only when a revision id was given.
        String yes = "YES";
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ViewUtils.dpToPx(10));
        textPaint.setColor(Color.parseColor("#ff9634"));
        width = (int) textPaint.measureText(yes);
        yesLayout = new StaticLayout(yes, textPaint, width, Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0.0f, false);
    }

    /**
     * Draws left line pointer for block elements
     */
    private void drawLeftArrow(View view, Canvas c) {

        // Draw lines to indicate the start and join conditions
        Point p = new Point((int) view.getX(), (int) (view.getY() + lineOffset));
        int cx = p.x;
        int cy = p.y;

        // Spans the arrowWidth gap to the left, made of this item's and its neighbour's half-width
        // side offsets, at lineOffset height.
        c.drawLine(cx,
                cy,
                cx - arrowWidth,
                cy,
                linePaint);
    }

    /**
     * Replaces only the centred top header line, using the walk-thru text style; the given string
     * becomes that line's text. The other layouts are untouched, and nothing shows unless the
     * constructor received a revision id.
     */
    public void setHeaderText(String revisionId) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ViewUtils.dpToPx(14));
        textPaint.setColor(Color.parseColor("#01b768"));

        int width = (int) textPaint.measureText(revisionId);
        walkThruLayout = new StaticLayout(revisionId, textPaint, width, Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0.0f, false);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Chained assignment: bottom becomes arrowWidth and left and right each get half of it, so
        // 16 dp gives 16 dp below and 8 dp on each side; top keeps the value passed in.
        outRect.right = outRect.left = (outRect.bottom = arrowWidth) / 2;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Set by any highlighted FlowStepView and applied once after the loop, so the overlay is
        // painted after all connector lines.
        boolean drawOverlay = false;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (view instanceof ElementTileView) {
                ElementTileView tileView = (ElementTileView) view;
                AlignmentReference spacerCell = tileView.getCurrentObject();
                if (spacerCell != null) {
                    // vertical runs the full height through the centre and adds the top stub;
                    // horizontal runs the full width at lineOffset and adds the left stub;
                    // horizontal_vertical draws a branch; any other value draws no body line, but
                    // the alignment connector below still applies.
                    switch (spacerCell.getValue()) {
                        case "vertical":
                            // Start line at the half of the view width to be centred
                            float offset = (view.getX() + (view.getWidth() >> 1));
                            c.drawLine(
                                    offset,
                                    view.getY(),
                                    view.getX() + (view.getWidth() >> 1),
                                    view.getY() + view.getHeight(),
                                    linePaint);
                            drawTopArrow(view, c);
                            break;
                        case "horizontal":
                            // Draw lines to indicate the start and join conditions
                            float left = view.getX();
                            float top = view.getY() + lineOffset;
                            float right = view.getX() + view.getWidth();
                            float bottom = view.getY() + lineOffset;
                            c.drawLine(left, top, right, bottom, linePaint);
                            drawLeftArrow(view, c);
                            break;
                        case "horizontal_vertical":
                            drawBranch(view, c);
                            drawLeftArrow(view, c);
                            break;
                        default:
                            break;
                    }
                    if (spacerCell.getAlignment() != null) {
                        drawConnector(view, spacerCell.getAlignment(), c);
                    }
                }
            } else if (view instanceof FlowStepView) {
                FlowStepView flowStepView = (FlowStepView) view;
                OverlayConfig elementCell = flowStepView.getCurrentObject();

                if (elementCell != null) {
                    if (elementCell.getAlignment() != null) {
                        drawConnector(view, elementCell.getAlignment(), c);
                    }
                    // Anchor y of 1 marks the step that gets the header, placed headerOffset above
                    // it; any other non-null anchor gets a top stub instead, and a null anchor
                    // gets neither.
                    if (elementCell.getAnchor() != null && elementCell.getAnchor().y == 1 && hasRevisionId) {
                        drawHeader(c, parent.getWidth(), (int) flowStepView.getY() - headerOffset);
                    }
                    if (elementCell.isHighlighted()) {
                        drawOverlay = true;
                    }
                    if (elementCell.getAnchor() != null && elementCell.getAnchor().y != 1) {
                        drawTopArrow(view, c);
                    }
                }
            }
        }

        if (drawOverlay) {
            // Covers the whole canvas, not one item, with the half-transparent fill.
            Rect rect = new Rect(0, 0, c.getWidth(), c.getHeight());
            c.drawRect(rect, overlayPaint);
        }
    }
}
