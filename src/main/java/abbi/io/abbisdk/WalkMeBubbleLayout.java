/*
 * A horizontal bar pinned at the top centre of a RelativeLayout parent, just under the status bar,
 * holding the capture UI pieces: a state bubble, the precise-capture buttons, the main bubble, a
 * "!" badge and a navigate bubble, in that left-to-right order. Every child starts hidden and
 * other code shows them through the getters. The BubbleActionListener given here is passed on to
 * the precise-capture buttons' level controls.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

public class WalkMeBubbleLayout extends LinearLayout {
    private MainBubbleView mainBubbleView;
    private StateBubbleView secondaryBubbleView;
    private PreciseCaptureButtonsLayout preciseCaptureButtonsLayout;
    private BubbleActionListener bubbleListener;
    private TextView editWtBadge;
    private NavigateBubbleView navigateBubbleView;

    public WalkMeBubbleLayout(Context context, WalkMeBubbleLayout.BubbleActionListener bubbleListener) {
        super(context);
        this.bubbleListener = bubbleListener;
        // Builds and adds every child right away, so the getters return built views once
        // construction finishes.
        setMainLayout(context);
    }


    private TextView createBadgeView(Context context) {
        TextView badgeView = new TextView(context);
        int size = ViewUtils.dpToPx(25);
        // A 25 dp circle; the -20 dp left margin pulls it back over the end of the view before it,
        // the main bubble, and the 4 dp top margin moves it down.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_RIGHT, ViewIds.abbi_walk_me_bubble_view);
        params.setMargins(-ViewUtils.dpToPx(20), ViewUtils.dpToPx(4), 0, 0);
        badgeView.setText("!");
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setTextSize(12);
        badgeView.setTextColor(Color.parseColor(UiDefaults.roseColor));
        badgeView.setTypeface(null, Typeface.BOLD);

        // Create circular background
        GradientDrawable circle = new GradientDrawable();
        circle.setCornerRadius(100);
        circle.setColor(Color.WHITE);
        badgeView.setBackground(circle);

        // Elevation 20 raises the badge's shadow and drawing order above siblings with lower
        // elevation.
        ViewCompat.setElevation(badgeView, 20);

        badgeView.setLayoutParams(params);
        return badgeView;
    }


    private void setMainLayout(Context context) {
        // The 45 dp height and 10 dp margin go to every child built here except the badge; only
        // the main bubble also takes the 80 dp size.
        int backgroundBubbleHeightDp = 45;

        int bubbleSizeDp = 80;
        int marginDp = 10;
        mainBubbleView = new MainBubbleView(context, bubbleSizeDp, backgroundBubbleHeightDp, marginDp);
        mainBubbleView.setId(ViewIds.abbi_walk_me_bubble_view);

        preciseCaptureButtonsLayout = new PreciseCaptureButtonsLayout(context, bubbleListener, backgroundBubbleHeightDp, marginDp);

        secondaryBubbleView = new StateBubbleView(context, backgroundBubbleHeightDp, marginDp);
        secondaryBubbleView.setId(ViewIds.abbi_walk_me_secondary_bubble_view);

        editWtBadge = createBadgeView(context);
        // Create the navigate bubble view
        navigateBubbleView = new NavigateBubbleView(context, backgroundBubbleHeightDp, marginDp);

        // Turning off clipping lets the badge's negative margin and the elevation shadows draw
        // outside each child's bounds and this bar's bounds.
        setClipToPadding(false);
        setClipChildren(false);
        setGravity(Gravity.CENTER_VERTICAL);
        try {
            setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } catch  (Throwable e) {
            Logger.error(e.getMessage());
        }
        setClipToOutline(false);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        int statusBarHeight = ViewUtils.getStatusBarHeight(context);
        // The top margin equals the status bar height, so the bar sits just under it.
        layoutParams.topMargin = statusBarHeight;

        setLayoutParams(layoutParams);
        // The order of these adds sets the left-to-right order, kept in every locale by the
        // left-to-right direction set above.
        addView(secondaryBubbleView);
        addView(preciseCaptureButtonsLayout);
        addView(mainBubbleView);
        addView(editWtBadge);
        addView(navigateBubbleView);

        // Everything starts hidden, including the precise-capture bar, whose own buttons the state
        // setters reveal later.
        mainBubbleView.setVisibility(View.GONE);
        secondaryBubbleView.setVisibility(View.GONE);
        preciseCaptureButtonsLayout.setVisibility(View.GONE);
        editWtBadge.setVisibility(View.GONE);
        navigateBubbleView.setVisibility(View.GONE);
    }
    public TextView getEditWtBadge() {
        return editWtBadge;
    }

    public MainBubbleView getMainBubbleView() {
        return mainBubbleView;
    }

    public NavigateBubbleView getNavigateBubbleView() {
        return navigateBubbleView;
    }

    public PreciseCaptureButtonsLayout getPreciseCaptureButtonsLayout() {
        return preciseCaptureButtonsLayout;
    }

    public StateBubbleView getSecondaryBubbleView() {
        return secondaryBubbleView;
    }


    public interface BubbleActionListener {
        void onLevelUp();
        void onLevelDown();
    }
}
