package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

/**
 * Tile for one grid element in the flow map, fixed at 136x96 dp. getAlignment rebuilds every child
 * from the bound OverlayConfig, draw adds connectors and frames on top, and a click can switch
 * the element to modal before reporting its anchor.
 */
public class FlowStepView extends RelativeLayout implements View.OnClickListener {

    /**
     * Element shown by this tile; null makes the whole tile fully transparent.
     */
    private OverlayConfig currentObject;
    private TextView titleView;
    private ImageView iconView;
    private TextView countView;
    private ImageView flagView;
    private TextView statusView;
    private TextView detailView;
    private TextView modifiedBadge;
    private View recaptureBadge;

    /**
     * Half-transparent #fafafa wash added last, so it sits above every other child; it is shown
     * only while the element is highlighted.
     */
    private View overlayView;
    /**
     * fillPaint's colour, style and path effect are changed inside draw, so its constructor
     * settings hold only until the first frame.
     */
    private Paint fillPaint, strokePaint, dashPaint, arrowPaint;

    private StepClickListener clickListener;
    private static String GO_TO_STEP_LABEL = "GO TO THIS STEP";
    private static String PREVIEW_CAMPAIGN_LABEL = "Preview Campaign";
    private static String GO_TO_SPLIT_LABEL = "GO TO THIS SPLIT";
    private static String CAPTURE_STEP_LABEL = "CAPTURE STEP";
    private static String RECAPTURE_STEP_LABEL = "RE-CAPTURE STEP";
    private static String PREVIEW_STEP_LABEL = "PREVIEW STEP";
    private static String ORANGE_COLOR = "#ff9634";
    private static String PINK_COLOR = "#ff3299";

    /**
     * Changes the modal, visible label and icon for types 0 and 1 from preview to recapture.
     */
    protected boolean previewMode;

    /**
     * Path of the icon currently loaded, so getAlignment reloads and resizes the icon only when
     * the path changes (compared case-insensitively).
     */
    private String lastIcon;

    public interface StepClickListener {
        void onStepClick(Point anchor);
    }

    /**
     * Builds every child once with fixed placement; getAlignment later only toggles visibility,
     * text, icon and a few margins.
     */
    public FlowStepView(Context context, StepClickListener listener, boolean preview) {
        super(context);

        previewMode = preview;

        clickListener = listener;

        setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dpToPx(136), ViewUtils.dpToPx(96)));

        setBackgroundColor(Color.TRANSPARENT);

        setOnClickListener(this);

        // Title sits in a 32 dp single-line band at the bottom and ends with an ellipsis when too
        // long.
        titleView = new TextView(context);
        titleView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(11f);
        titleView.setIncludeFontPadding(false);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);
        LayoutParams titleParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                ViewUtils.dpToPx(32)
        );
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        addView(titleView, titleParams);

        // Icon is centred 16 dp from the top; its size is set later by getAlignment once an icon
        // path is known.
        iconView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        iconParams.topMargin = ViewUtils.dpToPx(16);
        ViewCompat.setElevation(iconView, 2f);
        addView(iconView, iconParams);

        countView = new TextView(context);
        countView.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
        countView.setTextSize(11f);
        countView.setTextColor(Color.parseColor("#202225"));
        LayoutParams countParams = new LayoutParams(
                ViewUtils.dpToPx(24),
                ViewUtils.dpToPx(16)
        );
        countParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        countParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        countParams.topMargin = ViewUtils.dpToPx(4);
        countParams.leftMargin = ViewUtils.dpToPx(8);
        addView(countView, countParams);

        // Flag icon is loaded up front and stays hidden; getAlignment shows it for modal elements
        // that are not visible and re-centres it on the icon.
        flagView = new ImageView(context);
        flagView.setVisibility(INVISIBLE);
        loadIcon(ImageAssets.gotoStepPath, flagView);
        LayoutParams flagParams = new LayoutParams(
                ViewUtils.dpToPx(24),
                ViewUtils.dpToPx(18)
        );
        flagParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        flagParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        flagParams.leftMargin = ViewUtils.dpToPx(16);
        addView(flagView, flagParams);

        // Status and detail views stay hidden except for a non-modal split (type 5), where they
        // replace the title.
        statusView = new TextView(context);
        statusView.setVisibility(INVISIBLE);
        statusView.setGravity(Gravity.CENTER_HORIZONTAL);
        statusView.setTextColor(Color.parseColor(ORANGE_COLOR));
        statusView.setTextSize(10f);
        LayoutParams statusParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                ViewUtils.dpToPx(16)
        );
        statusParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        statusParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(statusView, statusParams);

        detailView = new TextView(context);
        detailView.setVisibility(INVISIBLE);
        detailView.setGravity(Gravity.CENTER_HORIZONTAL);
        detailView.setTextColor(Color.parseColor(ORANGE_COLOR));
        detailView.setTextSize(13f);
        detailView.setTextColor(Color.parseColor("#333333"));
        LayoutParams detailParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                ViewUtils.dpToPx(16)
        );
        detailParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        detailParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        detailParams.topMargin = ViewUtils.dpToPx(48);
        addView(detailView, detailParams);

        modifiedBadge = new TextView(context);
        modifiedBadge.setText("MODIFIED");
        modifiedBadge.setTextColor(Color.WHITE);
        modifiedBadge.setTextSize(8f);
        modifiedBadge.setGravity(Gravity.CENTER);
        modifiedBadge.setVisibility(INVISIBLE);
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable.setColor(Color.parseColor(PINK_COLOR));
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // left corners are rounded by 8 dp and the right edge stays square.
        shapeDrawable.setCornerRadii(new float[] { ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), 0, 0, 0, 0, ViewUtils.dpToPx(8), ViewUtils.dpToPx(8)});
        modifiedBadge.setBackground(shapeDrawable);
        LayoutParams badgeParams = new LayoutParams(
                ViewUtils.dpToPx(47),
                ViewUtils.dpToPx(16)
        );
        badgeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        badgeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        badgeParams.topMargin = ViewUtils.dpToPx(8);
        addView(modifiedBadge, badgeParams);

        // Pink dot shown instead of the MODIFIED badge when an animated element is not modal;
        // getAlignment never shows both.
        recaptureBadge = new TextView(context);
        recaptureBadge.setVisibility(INVISIBLE);
        GradientDrawable circleDrawable = new GradientDrawable();
        circleDrawable.setShape(GradientDrawable.OVAL);
        circleDrawable.setColor(Color.parseColor(PINK_COLOR));
        circleDrawable.setCornerRadius(ViewUtils.dpToPx(8));
        recaptureBadge.setBackground(circleDrawable);
        LayoutParams recaptureParams = new LayoutParams(
                ViewUtils.dpToPx(16),
                ViewUtils.dpToPx(16)
        );
        recaptureParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        recaptureParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        recaptureParams.topMargin = ViewUtils.dpToPx(8);
        recaptureParams.rightMargin = ViewUtils.dpToPx(33);
        addView(recaptureBadge, recaptureParams);

        overlayView = new View(context);
        overlayView.setBackgroundColor(Color.parseColor("#fafafa"));
        overlayView.setAlpha(0.5f);
        overlayView.setVisibility(INVISIBLE);
        addView(overlayView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#01b768"));
        fillPaint.setStrokeWidth(ViewUtils.dpToPx(1));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);

        strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor("#FF8B2E"));
        strokePaint.setStrokeWidth(ViewUtils.dpToPx(1));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setPathEffect(new CornerPathEffect(ViewUtils.dpToPx(4)));

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(ViewUtils.dpToPx(1));
        dashPaint.setColor(Color.parseColor("#9bc6e2"));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setPathEffect(new DashPathEffect(new float[] { ViewUtils.dpToPx(2), ViewUtils.dpToPx(2) }, 0));
        // The whole tile is drawn in a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Orange stroke used for the connector lines drawn in draw.
        arrowPaint = new Paint();
        arrowPaint.setColor(Color.parseColor(ORANGE_COLOR));
        arrowPaint.setStrokeWidth(ViewUtils.dpToPx(1));
        arrowPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Rebuilds every child from currentObject. All optional children are hidden first, so state
     * from a previous element or mode never carries over. The type switch picks an icon and a
     * label, the cancelable check can override both, and then the title, icon size, flag position
     * and badges are applied.
     */
    private void getAlignment() {
        if (currentObject == null) {
            setAlpha(0);
        }
        else {
            setAlpha(1);

            // The wash shows whenever the element is highlighted, whether or not it is modal.
            overlayView.setVisibility(currentObject.isHighlighted() ? VISIBLE : INVISIBLE);

            modifiedBadge.setVisibility(INVISIBLE);
            recaptureBadge.setVisibility(INVISIBLE);
            statusView.setVisibility(INVISIBLE);
            detailView.setVisibility(INVISIBLE);
            titleView.setVisibility(VISIBLE);

            // A modal tile gets a white card look and a raised elevation of 20; a non-modal one is
            // flat and transparent.
            setBackgroundColor(currentObject.isModal() ? Color.WHITE : Color.TRANSPARENT);
            ViewCompat.setElevation(this, currentObject.isModal() ? 20f : 0f);

            iconView.setVisibility(VISIBLE);

            // Level number shown top-left only in modal state.
            countView.setText(String.format("%d", currentObject.getLevel()));
            countView.setVisibility(currentObject.isModal() ? VISIBLE : INVISIBLE);

            // A type not listed below leaves both values null: the title becomes empty and the
            // previous icon stays loaded.
            String highlightedLabel = null;
            String icon = null;

            // icon and label depend on the element type
            switch (currentObject.getType()) {
                case 2:
                    icon = ImageAssets.wtPopupStepPath;
                    if (currentObject.isModal()) {
                        if (currentObject.isVisible()) {
                            highlightedLabel = PREVIEW_STEP_LABEL;
                        }
                        else {
                            highlightedLabel = GO_TO_STEP_LABEL;
                        }
                    }
                    else {
                        highlightedLabel = currentObject.getTitle();
                    }

                    break;
                case 0:
                case 1:
                    // Type 0 or 1, modal, visible and in preview mode gives the recapture icon
                    // with RE-CAPTURE STEP. The same element outside preview mode keeps the step
                    // icon with PREVIEW STEP.
                    icon = currentObject.isModal() && currentObject.isVisible() && previewMode ?
                            ImageAssets.wtRecaptureStepPath : ImageAssets.wtStepPath;
                    if (currentObject.isModal()) {
                        if (currentObject.isVisible()) {
                            if (previewMode) {
                                highlightedLabel = RECAPTURE_STEP_LABEL;
                            }
                            else {
                                highlightedLabel = PREVIEW_STEP_LABEL;
                            }
                        }
                        else {
                            highlightedLabel = GO_TO_STEP_LABEL;
                        }
                    }
                    else {
                        highlightedLabel = currentObject.getTitle();
                    }
                    break;
                case 7:
                    // For type 7 the element's label is used as the icon path.
                    icon = currentObject.getLabel();
                    if (currentObject.isModal()) {
                        highlightedLabel = PREVIEW_CAMPAIGN_LABEL;
                    }
                    else {
                        highlightedLabel = currentObject.getTitle();
                    }
                    break;
                case 5:
                    icon = ImageAssets.splitOutlinedPath;
                    if (currentObject.isModal()) {
                        highlightedLabel = GO_TO_SPLIT_LABEL;
                    }
                    else {
                        highlightedLabel = currentObject.getTitle();
                    }

                    // A non-modal split hides the title and shows "NO" at the bottom, with the
                    // element's title in the centred detail view.
                    if (!currentObject.isModal()) {
                        statusView.setVisibility(VISIBLE);
                        statusView.setText("NO");
                        detailView.setVisibility(VISIBLE);
                        detailView.setText(highlightedLabel);
                        titleView.setVisibility(INVISIBLE);
                    }
                    break;
                case 3:
                    icon = ImageAssets.wtWaitforStepPath;
                    if (currentObject.isModal()) {
                        if (currentObject.isVisible()) {
                            highlightedLabel = PREVIEW_STEP_LABEL;
                        }
                        else {
                            highlightedLabel = GO_TO_STEP_LABEL;
                        }
                    }
                    else {
                        highlightedLabel = currentObject.getTitle();
                    }

                    break;
                case 4:
                    icon = ImageAssets.wtWdataStepPath;
                    if (currentObject.isModal()) {
                        highlightedLabel = GO_TO_STEP_LABEL;
                    }
                    else {
                        highlightedLabel = currentObject.getTitle();
                    }

                    break;
                // A pending step swaps to the capture-pending icon when modal; the CAPTURE STEP
                // label needs modal and visible.
                case 6:
                    icon = currentObject.isModal() ?
                            ImageAssets.wtCapturePendingStepPath : ImageAssets.wtPendingStepPath;
                    if (currentObject.isModal()) {
                        if (currentObject.isVisible()) {
                            highlightedLabel = CAPTURE_STEP_LABEL;
                        }
                        else {
                            highlightedLabel = GO_TO_STEP_LABEL;
                        }
                    }
                    else {
                        highlightedLabel = currentObject.getTitle();
                    }

                    break;
            }

            // A cancelable element overrides whatever the type switch chose, for both icon and
            // label.
            if (currentObject.isCancelable()) {
                icon = currentObject.isModal() && currentObject.isVisible() ?
                        ImageAssets.wtRecaptureStepPath : ImageAssets.wtAutoStepPath;
                if (currentObject.isModal()) {
                    if (currentObject.isVisible()) {
                        highlightedLabel = RECAPTURE_STEP_LABEL;
                    }
                    else {
                        highlightedLabel = GO_TO_STEP_LABEL;
                    }
                }
                else {
                    highlightedLabel = currentObject.getTitle();
                }
            }

            titleView.setText(highlightedLabel != null ? highlightedLabel : "");

            // The icon is resized only when its path changes. Split icons are 24 dp and all others
            // 40 dp, so a later element with the same path keeps the earlier size.
            if (icon != null && !icon.equalsIgnoreCase(lastIcon)) {
                loadIcon(icon, iconView);
                lastIcon = icon;

                int iconSize = ViewUtils.dpToPx(icon.equalsIgnoreCase(ImageAssets.splitOutlinedPath) ? 24 : 40);
                LayoutParams iconParams = (LayoutParams)iconView.getLayoutParams();
                iconParams.height = iconParams.width = iconSize;
            }

            if (currentObject.isModal() && !currentObject.isVisible()) {
                flagView.setVisibility(VISIBLE);
                LayoutParams iconParams = (LayoutParams)iconView.getLayoutParams();
                LayoutParams flagParams = (LayoutParams)flagView.getLayoutParams();
                // Centres the flag vertically on the icon. With a 16 dp top margin, a 40 dp icon
                // and an 18 dp flag, the flag's top margin is 16 + 20 - 9 = 27 dp (values in px,
                // integer division).
                flagParams.topMargin = iconParams.topMargin + iconParams.height / 2 - flagParams.height / 2;
            }
            else {
                flagView.setVisibility(INVISIBLE);
                // The frame drawn in draw depends on isVisible, so a visible element triggers a
                // redraw.
                if (currentObject.isVisible()) {
                    invalidate();
                }
            }

            // Animated elements get a badge: MODIFIED when modal, the pink dot otherwise.
            if (currentObject.isAnimated()) {
                if (currentObject.isModal()) {
                    modifiedBadge.setVisibility(VISIBLE);
                }
                else {
                    recaptureBadge.setVisibility(VISIBLE);
                }
            }
        }
    }

    private void loadIcon(String iconStr, ImageView target) {
        AssetsCache.getInstance().loadImage(iconStr, target);
    }

    /**
     * Adds connectors and frames on top of the children, since it runs after super.draw. All of it
     * is skipped for modal tiles.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (currentObject != null) {
            if (!currentObject.isModal()) {
                // Theme colour is parsed on every draw and sets the corner-bracket and arrow
                // colour; the string must be a colour that Color.parseColor accepts.
                fillPaint.setColor(Color.parseColor(currentObject.getThemeColor()));

                if (currentObject.getType() == 5) {
                    // A split draws a vertical line down the centre, from the status view's top to
                    // the detail view's bottom, plus a horizontal line from the icon's right edge
                    // to the tile's right edge at the icon's mid-height.
                    canvas.drawLine(getWidth() >> 1, statusView.getY(), getWidth() >> 1, detailView.getY() + detailView.getHeight(), arrowPaint);
                    canvas.drawLine(iconView.getX() + iconView.getWidth(), iconView.getY() + (iconView.getHeight() >> 1), getWidth(), iconView.getY() + (iconView.getHeight() >> 1), arrowPaint);
                }

                // Every anchor except one whose y equals 1 gets a line from the tile's top edge
                // down to the icon. A null anchor gets no line.
                if (currentObject.getAnchor() != null && currentObject.getAnchor().y != 1) {
                    canvas.drawLine(getWidth() >> 1, 0, getWidth() >> 1, iconView.getY(), arrowPaint);
                }

                if (currentObject.isPersistent()) {
                    // Persistent elements get an outlined right-pointing triangle whose tip is 3
                    // dp left of the icon's mid-height, 15 dp deep and 24 dp tall.
                    int h1 = (int)iconView.getX() - ViewUtils.dpToPx(3);
                    int v1 = (int)iconView.getY() + (iconView.getHeight() >> 1);
                    Path p1 = new Path();
                    p1.setFillType(Path.FillType.EVEN_ODD);
                    p1.moveTo(h1, v1);
                    p1.lineTo(h1 - ViewUtils.dpToPx(15), v1 - ViewUtils.dpToPx(12));
                    p1.lineTo(h1 - ViewUtils.dpToPx(15), v1 + ViewUtils.dpToPx(12));
                    p1.lineTo(h1, v1);
                    p1.close();

                    canvas.drawPath(p1, strokePaint);
                }

                if (currentObject.isVisible()) {
                    // Visible elements get 20 dp corner brackets with rounded joins in all four
                    // corners, joined by dashed edges. The -1 offsets keep the right and bottom
                    // strokes inside the view.
                    fillPaint.setStyle(Paint.Style.STROKE);
                    fillPaint.setPathEffect(new CornerPathEffect(ViewUtils.dpToPx(8)));
                    int cp = ViewUtils.dpToPx(20);
                    Path p1 = new Path();
                    p1.moveTo(0, cp);
                    p1.lineTo(0, 0);
                    p1.lineTo(cp, 0);
                    canvas.drawPath(p1, fillPaint);
                    Path p2 = new Path();
                    p2.moveTo(0, getHeight() - cp);
                    p2.lineTo(0, getHeight() - 1);
                    p2.lineTo(cp, getHeight() - 1);
                    canvas.drawPath(p2, fillPaint);
                    Path p3 = new Path();
                    p3.moveTo(getWidth() - 1, cp);
                    p3.lineTo(getWidth() - 1, 0);
                    p3.lineTo(getWidth() - cp, 0);
                    canvas.drawPath(p3, fillPaint);
                    Path p4 = new Path();
                    p4.moveTo(getWidth() - 1, getHeight() - cp);
                    p4.lineTo(getWidth() - 1, getHeight() - 1);
                    p4.lineTo(getWidth() - cp, getHeight() - 1);
                    canvas.drawPath(p4, fillPaint);
                    // Dashed lines run only between the brackets, from cp to the opposite edge
                    // minus cp.
                    canvas.drawLine(cp, 0, getWidth() - cp, 0, dashPaint);
                    canvas.drawLine(cp, getHeight() - 1, getWidth() - cp, getHeight() - 1, dashPaint);
                    canvas.drawLine(0, cp, 0, getHeight() - cp, dashPaint);
                    canvas.drawLine(getWidth() - 1, cp, getWidth() - 1, getHeight() - cp, dashPaint);

                    // After the brackets, the paint switches back to fill mode for a solid
                    // triangle whose tip is 8 dp left of the icon, 16 dp deep and 24 dp tall.
                    if (iconView != null) {
                        fillPaint.setPathEffect(new CornerPathEffect(ViewUtils.dpToPx(4)));
                        fillPaint.setStyle(Paint.Style.FILL);
                        int h1 = (int)iconView.getX() - ViewUtils.dpToPx(8);
                        int v1 = (int)iconView.getY() + (iconView.getHeight() >> 1);
                        Path p5 = new Path();
                        p5.setFillType(Path.FillType.EVEN_ODD);
                        p5.moveTo(h1, v1);
                        p5.lineTo(h1 - ViewUtils.dpToPx(16), v1 - ViewUtils.dpToPx(12));
                        p5.lineTo(h1 - ViewUtils.dpToPx(16), v1 + ViewUtils.dpToPx(12));
                        p5.lineTo(h1, v1);
                        p5.close();

                        canvas.drawPath(p5, fillPaint);
                    }

                }
            }
        }
    }

    public OverlayConfig getCurrentObject() {
        return currentObject;
    }

    /**
     * A click first turns the element modal, then rebuilds the tile, then reports the element's
     * anchor. The listener still runs with a null anchor when no element is bound.
     */
    @Override
    public void onClick(View v) {
        if (currentObject != null) {
            // Skippable elements never become modal. A type 7 element stays as it is when it is
            // visible or its theme is 1. Modal state is only ever set here, never cleared.
            if (!currentObject.isSkippable()
                    && !(currentObject.getType() == 7
                        && (currentObject.isVisible() || currentObject.getTheme() == 1))) {
                currentObject.setModal(true);
            }
            getAlignment();
        }

        if (clickListener != null) {
            clickListener.onStepClick(currentObject != null ? currentObject.getAnchor() : null);
        }
    }

    /**
     * Binding rebuilds the tile at once; passing null hides it by setting alpha to 0.
     */
    public void setObject(OverlayConfig element) {
        currentObject = element;
        getAlignment();
    }
}
