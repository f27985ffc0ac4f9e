/*
 * Abstract menu view that shows a step promotion as a scrollable grid of steps and tracks which
 * step is selected. initModel casts the promotion to StepPromotion and builds a FlowchartGrid and
 * a ScreenGridAdapter from its steps. buildLayout then clears the content layout and adds a
 * RecyclerView, wrapped in a one-use SwipeRefreshLayout for layout type 0 unless a campaign
 * triggered the promotion. Step clicks and quick taps on empty space go to onStepClick, which
 * opens or closes the step menu, notifies the StepListener or calls the subclass's
 * onSelectionChanged. onShow rebuilds the layout, onHide clears the selection, and
 * setConnectedPromotion replaces the grid with a connected-campaign badge.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.model.Promotion2;
import abbi.io.abbisdk.powermode.ui.sideViews.graph.WMFixedGridLayoutManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

/**
 * Base menu class for promotions with steps (walkthroughs, flows...)
 */
public abstract class PromotionViewBase extends MenuView implements FlowStepView.StepClickListener {
    /**
     * Receives the badge of the selected step when onStepClick opens or closes its menu.
     */
    public interface StepListener extends ViewListener {
        void onStepOpened(Integer badge);

        void onStepClosed(Integer badge);

        @Override
        void onDismiss();
    }


    /**
     * When true, clicking the already selected step closes its menu if that step is visible and
     * has a valid type; when false, a repeat click always reopens it.
     */
    private boolean deselectable;
    private StepListener listener;

    /**
     * Set in initModel; buildLayout adds nothing while it is null.
     */
    private Promotion2 promotion;
    private FlowchartGrid stepModel;
    private RecyclerView recyclerView;
    private ScreenGridAdapter stepAdapter;
    /**
     * Cell chosen by the last onStepClick; it is compared by identity to detect a repeat click,
     * and onHide resets it.
     */
    private OverlayConfig selectedStep;

    //Scroll and touch state; refresh layout used if swipe-refresh enabled
    private int scrollOffset;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Recorded on ACTION_DOWN and compared with the ACTION_UP position to spot a tap on empty
     * space.
     */
    private Point touchDownPoint;
    private long lastTouchTime;

    /**
     * Images are requested before initModel, so they start loading before the grid that uses them
     * is built.
     */
    public PromotionViewBase(Context context, Promotion2 promotion, StepListener listener, boolean clearSelectStep) {
        super(context, listener);
        this.listener = listener;
        this.deselectable = clearSelectStep;

        if (titleView != null)
            titleView.setText(promotion.getName());

        preloadImages();
        // Builds the model and, through buildLayout, the views; a failure is logged and leaves the
        // view without a grid.
        initModel(context, promotion);
    }

    /**
     * Generate data model
     *
     * @param context - Context
     * @param p       - Promotion
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initModel(Context context, Promotion2 p) {
        try {

            promotion = p;
            // Throws ClassCastException for a promotion that is not a StepPromotion; the catch
            // below logs it, so stepModel and stepAdapter keep their earlier values and no layout
            // is built.
            StepPromotion promotion = (StepPromotion) p;
            // Generate the steps
            stepModel = new FlowchartGrid(promotion.getStepsById(), promotion.getInitialStepId(), getLayoutType(), promotion.getPromotionEventsData().isTriggeredByCampaign());
            // Marks the promotion's current step as selected before the adapter first draws the
            // grid.
            stepModel.setSelectedId(promotion.getStepIndex());
            //Setup adapter
            stepAdapter = new ScreenGridAdapter(context, stepModel, this, deselectable);

            buildLayout(context);

        } catch (Exception ex) {
            Logger.logError(ex.getMessage());
        }
    }

    private void loadImage(String  path, ImageView imageView){
        AssetsCache.getInstance().loadImage(path, imageView);
    }

    /**
     * Add step views to menu
     *
     * @param context
     */
    private void buildLayout(Context context) {
        // Rebuilds from scratch on every call (initModel and onShow), so any views added before,
        // including a connected badge, are removed first.
        try {
            // Clear views and references
            clearViews();

            // Create RecyclerView for showing the grid
            boolean isTracker = promotion != null;

            if (!isTracker)
                return;

            //Setup recycler settings
            WMFixedGridLayoutManager layoutManager = new WMFixedGridLayoutManager();
            // scrollToPoint converts a grid point to an adapter position with this same column
            // count.
            if (stepModel != null)
                layoutManager.setSpanCount(stepModel.getColumnCount());

            recyclerView = new RecyclerView(context);
            recyclerView.setAdapter(stepAdapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
            recyclerView.setLayoutManager(layoutManager);
            // This is the only item decoration added, and setConnectedPromotion reads it back as
            // index 0.
            recyclerView.addItemDecoration(new ConnectorItemDecoration(promotion!=null?promotion.getCampaignRevisionId():""));
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//hide halo over contents

            //Init scroll offsets
            scrollOffset = ViewUtils.dpToPx(getLayoutType() == 0 ? 40 : 0);
            //Layout params - match parent, aligned to top
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            containerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            containerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            //Check if to enable swipe-to-refresh
            View view = recyclerView;
            // Layout type 0 is the only type that gets pull-to-refresh, the 40 dp starting scroll
            // offset and the 80 dp header threshold.
            boolean enableSwipeToRefresh = getLayoutType() == 0;
            if (enableSwipeToRefresh) {
                //Skip refresh if campaign is being handled
                if(!promotion.getPromotionEventsData().isTriggeredByCampaign()) {
                    refreshLayout = new SwipeRefreshLayout(context);
                    refreshLayout.addView(recyclerView, containerLayoutParams);

                    //Hide refresh ball background
                    try {
                        // SwipeRefreshLayout exposes no setter for its spinner's circle, so the
                        // private field is read by reflection and made transparent; if the field
                        // is not found, the error is logged and the refresh layout is still used
                        // with its circle visible.
                        Field field = refreshLayout.getClass().getDeclaredField("mCircleView");
                        field.setAccessible(true);

                        Object progress = field.get(refreshLayout);
                        ((ImageView) progress).setAlpha(0f);
                    } catch (Exception ex) {
                        Logger.logError(ex.getMessage());
                    }
                    // A refresh immediately calls hideRefreshSpinner, which disables the layout,
                    // so the pull works once for each layout that buildLayout creates.
                    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            hideRefreshSpinner();
                        }
                    });

                    //Set as view
                    view = refreshLayout;
                }

                //Set outer layout params to match header text
                containerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // A new params object is made so the outer view does not share the instance
                // already given to the RecyclerView inside the refresh layout.
                containerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                containerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }

            //Move up to hide header
            containerLayoutParams.topMargin = -ViewUtils.dpToPx(enableSwipeToRefresh ? 70 : 108);
            // The negative top margin set above (70 dp with swipe-to-refresh, 108 dp otherwise)
            // pulls the grid up over the header area; without a content layout the grid is built
            // but never attached.
            if (contentLayout != null) {
                contentLayout.addView(view, containerLayoutParams);
            }

            //Set proper margins
            updatePadding();

            //Handle maybe click - if target is maybe, click would pass so wouldn't reach here at all...
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent e) {
                    //Step selected else unselect
                    if (e.getAction() == MotionEvent.ACTION_DOWN) {
                        lastTouchTime = System.currentTimeMillis();
                        touchDownPoint = new Point((int) e.getX(), (int) e.getY());

                    } else {
                        if (e.getAction() == MotionEvent.ACTION_UP) {
                            //If touch released in less than 0.5 sec and moved less than 100 - click is on empty area
                            if ((System.currentTimeMillis() - lastTouchTime < 500) &&
                                    (touchDownPoint != null && Math.abs((int) e.getX() - touchDownPoint.x) < 100 &&
                                            (Math.abs((int) e.getY() - touchDownPoint.y) < 100))) {
                                // Counts as a tap on empty space when ACTION_UP comes within 500
                                // ms and under 100 px from the down point on each axis. For
                                // example, down at (200,300) and up at (250,360) after 300 ms
                                // gives offsets of 50 and 60, so the selection is cleared.
                                onStepClick(null);
                            }
                        }
                    }
                    // Returning false lets the RecyclerView still handle the event for scrolling
                    // and item touches.
                    return false;
                }
            });

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                    // scrollOffset starts at 40 dp for layout type 0 and 0 otherwise, and grows by
                    // each dy. For type 0, scrolling down a net 41 dp brings it past 80 dp and
                    // reports the header as scrolled past; for other types, any net downward
                    // scroll does.
                    scrollOffset += dy;
                    setScrolledPastHeader(scrollOffset > ViewUtils.dpToPx(getLayoutType() == 0 ? 80 : 0));
                }
            });

        } catch (Exception ex) {
            Logger.logError(ex.getMessage());
        }
    }

    /**
     * Show message about active steps of active connected campaign
     *
     * @param context   - Context
     * @param promotion - Active campaign
     */
    private void addConnectedBadge(Context context, Promotion2 promotion) {
        // Without a content layout, neither the badge nor the header text is shown.
        if (contentLayout == null)
            return;

        //Set the root view icon based on connected campaign type
        ImageView connectedBadge = new ImageView(context);
        // A fresh id from nextViewId, so the walkthrough step text can be placed below the badge.
        connectedBadge.setId(nextViewId++);
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(160), ViewUtils.dpToPx(160));
        badgeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        badgeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        badgeParams.topMargin = ViewUtils.dpToPx(100);
        contentLayout.addView(connectedBadge, badgeParams);

        //Campaign headers
        TextView header = new TextView(context);
        header.setGravity(Gravity.CENTER_HORIZONTAL);
        header.setTextColor(Color.parseColor("#01b768"));
        header.setTextSize(14f);
        header.setText(String.format("CONNECTED CAMPAIGN:\n%s", promotion.getName()));
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        headerParams.topMargin = ViewUtils.dpToPx(6);
        contentLayout.addView(header, headerParams);

        String guildepath = "";
        ExperienceType tp = promotion.getCls();
        if (tp == null)
            return;

        // Picks the badge image for the campaign type; types without a case keep the badge and
        // header with no image loaded.
        switch (tp) {
            case WALKTHROUGH:
                guildepath = ImageAssets.connectedWtBgPath;
                loadImage(guildepath, connectedBadge);

                // The cast assumes every walkthrough is a StepPromotion.
                StepPromotion p = (StepPromotion) promotion;
                // Campaigns info
                TextView t = new TextView(context);
                // The step index is zero-based, so index 2 of 5 steps shows "STEP 3 of 5".
                t.setText(String.format("STEP %d of %d", p.getStepIndex() + 1, p.getStepCount()));
                t.setTextColor(Color.parseColor("#202225"));
                t.setTextSize(15f);
                t.setGravity(Gravity.CENTER_HORIZONTAL);
                RelativeLayout.LayoutParams t_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(24));
                t_params.addRule(RelativeLayout.BELOW, connectedBadge.getId());
                t_params.topMargin = ViewUtils.dpToPx(24);
                contentLayout.addView(t, t_params);

                break;

            case PROMOTION:
                guildepath = ImageAssets.connectedShoutoutBgPath;
                loadImage(guildepath, connectedBadge);
                break;

            case LAUNCHER:
                guildepath = ImageAssets.connectedLauncherBgPath;
                loadImage(guildepath, connectedBadge);
                break;

            case SURVEY:
            case NATIVE_SURVEY:
                guildepath = ImageAssets.connectedSurveyBgPath;
                loadImage(guildepath, connectedBadge);

                break;

            case SWT:
                guildepath = ImageAssets.connectedSwtBgPath;
                loadImage(guildepath, connectedBadge);
                // The header text is hidden here; for this type setConnectedPromotion puts the
                // campaign name into the grid decoration instead.
                header.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the selected cell's level and title, or -1 and null when the selection is cleared.
     */
    protected abstract void onSelectionChanged(int level, String title);


    /**
     * 0 enables swipe-to-refresh and the 40/80 dp scroll offsets; any other value uses 0 dp
     * offsets and a 108 dp top margin.
     */
    protected abstract int getLayoutType();


    @Override
    public void onHide(){

        super.onHide();
        if(stepModel != null && stepAdapter != null) {
            // Clears the selected point and the selected cell so the grid shows no selection the
            // next time it is shown; the selected step id set by setActiveStep is kept.
            stepModel.setSelectedPoint(null);
            stepAdapter.notifyDataSetChanged();
        }
        selectedStep = null;

    }

    @Override
    public void onShow(){
        super.onShow();
        // Rebuilds the views on each show, which also creates a new, enabled refresh layout.
        buildLayout(getContext());
    }

    /**
     * Go to step and open the step menu
     *
     * @param position - Step position
     */
    private void scrollToPoint(final Point position) {
        if (position == null || recyclerView == null)
            return;

        // Update selected Id
        if (stepModel != null) {
            // Position = row × columns + column; with 3 columns, point (2,1) becomes 1×3+2 = 5.
            final int index = position.y * stepModel.getColumnCount() + position.x;
            recyclerView.smoothScrollToPosition(index);
        }
    }

    /**
     * Add padding for step rows
     */
    private void updatePadding() {
        if (recyclerView == null || stepModel == null)
            return;

        Point p = ViewUtils.getScreenSize();
        int sum = ViewUtils.dpToPx(stepModel.getColumnCount() * 152);
        // Each column is taken as 152 dp. When the columns fit within 86% of the screen width, the
        // leftover part of that 86% is split equally between left and right, otherwise 15 dp is
        // used. For example, 600 px of columns on a 1000 px screen leaves 860−600 = 260, so 130 px
        // on each side.
        final int padding = sum < (p.x * 0.86f) ? (((int) (p.x * 0.86f)) - sum) / 2 : ViewUtils.dpToPx(15);

        // Apply padding on left and right padding
        recyclerView.setPadding(padding, 0, padding, 0);
    }


    private void hideRefreshSpinner() {
        if (refreshLayout != null) {
            try {
                //Animate button out to top
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        if (refreshLayout != null) {
                            // The cast relies on buildLayout having added the refresh layout with
                            // RelativeLayout params; a failure is caught and logged below.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
                            params.topMargin = -ViewUtils.dpToPx(30);
                            refreshLayout.setLayoutParams(params);
                        }
                    }
                };
                animation.setDuration(200);
                refreshLayout.setAnimation(animation);
                refreshLayout.setRefreshing(false);
                //Disable further drag down to refresh
                refreshLayout.setEnabled(false);
            } catch (Exception ex) {
                Logger.logError(ex.getMessage());
            }
        }

    }

    /**
     * Remove views and references
     */
    private void clearViews() {
        if (contentLayout != null && contentLayout.getChildCount() > 0) {
            // Removes every child, including any connected badge, header and step text added by
            // addConnectedBadge.
            contentLayout.removeAllViews();
        }

        refreshLayout = null;
        // Nulling these makes the null checks in other methods skip views that are no longer
        // attached.
        recyclerView = null;
    }

    /**
     * Initial load of frequently used images
     */
    private void preloadImages() {
        //Preload images - split type and others
        AssetsCache.getInstance().loadImage(ImageAssets.splitOutlinedPath, (ImageView) null);
        AssetsCache.getInstance().loadImage(ImageAssets.wtAutoStepPath, (ImageView) null);
        AssetsCache.getInstance().loadImage(ImageAssets.wtCapturePendingStepPath, (ImageView) null);
        AssetsCache.getInstance().loadImage(ImageAssets.wtPendingStepPath, (ImageView) null);
        AssetsCache.getInstance().loadImage(ImageAssets.wtPopupStepPath, (ImageView) null);
        AssetsCache.getInstance().loadImage(ImageAssets.wtRecaptureStepPath, (ImageView) null);
        AssetsCache.getInstance().loadImage(ImageAssets.wtWaitforStepPath, (ImageView) null);
        AssetsCache.getInstance().loadImage(ImageAssets.wtStepPath, (ImageView) null);
        AssetsCache.getInstance().loadImage(ImageAssets.wtWdataStepPath, (ImageView) null);
        AssetsCache.getInstance().loadImage(ImageAssets.gotoStepPath, (ImageView) null);
    }

    @Override
    public void onStepClick(Point position) {
        if (stepModel != null) {
            OverlayConfig selected = stepModel.getCellAt(position);
            if (selected != null && !selected.isModal()) {
                // A non-modal cell is treated like a tap on empty space: nothing is selected and
                // the subclass is told the selection was cleared.
                selected = null;
                position = null;
            }
            if (selected != null) {
                // Check step selection state
                if (selected == selectedStep) {
                    if (listener != null) {
                        // A repeat click closes the menu only when all three conditions hold;
                        // otherwise it reopens the menu and reports the step as opened.
                        if (selectedStep.isVisible() && selectedStep.hasValidType() && deselectable) {
                            setStepMenuOpen(false);
                            listener.onStepClosed(selectedStep.getBadge());
                        } else {
                            setStepMenuOpen(true);
                            listener.onStepOpened(selectedStep.getBadge());
                        }
                    }
                } else {
                    // Selecting a different cell only informs the subclass; the step menu and the
                    // listener are not touched until that cell is clicked again.
                    onSelectionChanged(selected.getLevel(), selected.getTitle());
                }
            } else {
                onSelectionChanged(-1, null);
            }
            // Set selected step
            selectedStep = selected;
            // The position is stored with the cell so the adapter can draw the selection, or none
            // when position is null.
            stepModel.setSelectedPoint(position);
            if (stepAdapter != null)
                stepAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Make the view scroll to current step
     * @param stepId - Step index
     */
    public void setActiveStep(final Integer stepId){
        if(stepId == null)
            return;

        Handler h = new Handler(Looper.getMainLooper());
        // Posted to the main looper, so the method can be called from any thread; the model
        // update, redraw and scroll run later on the UI thread.
        h.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Update current step
                    if (stepModel != null && stepAdapter != null) {
                        stepModel.setSelectedId(stepId);
                        stepAdapter.notifyDataSetChanged();
                        // Scroll to relevant step position
                        Point p = stepModel.getPositionOf(stepId);
                        // scrollToPoint ignores a null point, so an id not placed in the grid only
                        // updates the selection.
                        scrollToPoint(p);
                    }
                } catch (Exception ex){
                    Logger.logError(ex.getMessage());
                }
            }
        });

    }

    /**
     * Set the step state
     *
     * @param badge - Step index
     * @param status        - step status
     */
    public void setStepState(Integer badge, int status) {
        if (stepModel != null) {
            // Unlike setActiveStep, this updates the model and adapter on the calling thread.
            stepModel.setStateForId(badge, status);
            if (stepAdapter != null)
                stepAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Update connected campaign menu
     *
     * @param connectedCampaignRevision - Active sequenced campaign
     */
    public void setConnectedPromotion(Promotion2 connectedCampaignRevision){
        if(connectedCampaignRevision == null)
            return;

        // The grid is removed before the type is checked, so a revision without a type leaves the
        // content layout empty.
        clearViews();
        ExperienceType cls = connectedCampaignRevision.getCls();
        if(cls == null)
            return;

        switch (cls){

            // For SWT the grid is rebuilt from the connected revision (buildLayout clears the
            // content again), then the badge is added over it and the first decoration shows the
            // campaign name, replacing the header text that addConnectedBadge hides.
            case SWT:

                // Rebuild model

                initModel(getContext(), connectedCampaignRevision);
                // Show connected badge (after the rebuild, which clears the content layout)
                addConnectedBadge(getContext(), connectedCampaignRevision);
                //  Update decoration text
                if(this.recyclerView != null && this.recyclerView.getItemDecorationCount() > 0){
                    // Index 0 is the ConnectorItemDecoration added in buildLayout, its only
                    // decoration.
                    ConnectorItemDecoration connectorItemDecoration = (ConnectorItemDecoration) this.recyclerView.getItemDecorationAt(0);
                    connectorItemDecoration.setHeaderText(connectedCampaignRevision.getName());
                    this.recyclerView.setBackgroundColor(Color.TRANSPARENT);
                }
                break;

            default:
                // Other types show only the badge; the grid stays removed and recyclerView stays
                // null until the next buildLayout.
                addConnectedBadge(getContext(), connectedCampaignRevision);
                break;

        }


    }

}
