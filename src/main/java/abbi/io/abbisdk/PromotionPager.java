/*
 * A ViewPager for carousel pages that tracks the shown page, counts visits per page and reports
 * each page change to a CtaListener. Pages change either through
 * "walkme.sdk.NAVIGATE_BUTTON_PRESSED" events on LocalEventBus, which move one page back or
 * forward, or through swipes settling in onPageScrolled. Both paths call notifyCtaListener with
 * the old indices, shift currentIndex into previousIndex, increment the new page's count, then
 * call notifyPageChanged. On attach it jumps to the carousel's saved page, mirrors itself for
 * "rtl" and adds a dot indicator TabLayout to its RelativeLayout parent.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PromotionPager extends ViewPager implements LocalEventBus.EventListener, CallToAction, ViewPager.OnPageChangeListener {

    /**
     * Visit count per carousel widget, indexed by page; page 0 starts at 1 because it is shown on
     * creation.
     */
    private ArrayList<Integer> pageCounts;
    private CallToAction.CtaListener ctaListener;
    private Integer currentIndex;
    private Integer previousIndex = -1;
    private String direction;
    private Boolean showIndicator;
    private Integer indicatorColor;
    private Boolean swipeEnabled;
    private int startPage;
    /**
     * Held weakly so the pager does not keep the carousel node alive; notifyPageChanged checks
     * get() for null before writing back.
     */
    private WeakReference<CarouselNode> pageConfigRef;
    private TabLayout tabLayout;

    public PromotionPager(Context context, String align, CarouselNode view, CallToAction.CtaListener listener) {
        super(context);
        pageConfigRef = new WeakReference<>(view);
        direction = align;
        swipeEnabled = view.isSwipeEnabled();
        int size = view.getWidgets() != null ? view.getWidgets().size() : 0;
        pageCounts = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            pageCounts.add(i, 0);
        }

        currentIndex = 0;

        // onEvent acts only on this event name.
        LocalEventBus.getInstance().register(this, "walkme.sdk.NAVIGATE_BUTTON_PRESSED");
        pageCounts.set(currentIndex, 1);
        showIndicator = view.isShowIndicators();
        indicatorColor = view.getIndicatorColor();
        // The node's saved page, applied in onAttachedToWindow rather than here.
        startPage= view.getCurrentIndex();
        if(listener!=null){
            setCtaListener(listener);
        }

        // The first report carries previousIndex -1 and count 1 for page 0.
        notifyPageChanged();
    }

    /**
     * Stores the current index in the node and, if there is a listener,
     * dispatches the page changed event with the current and previous index.
     */
    private void notifyPageChanged(){
        if(pageConfigRef.get()!= null) {
            pageConfigRef.get().setCurrentIndex(currentIndex);
        }
        if(ctaListener !=null){
            ctaListener.onCtaDismissed(currentIndex, previousIndex, this.pageCounts.get(currentIndex));
        }
    }

    /**
     * Shows the dot at index at full opacity and dims the others to 0.4; it takes the TabLayout's
     * first child as the strip holding one view per tab, and any exception is only logged.
     */
    private void updateTabAlpha(int index) {
        try {
            if (showIndicator) {
                if (tabLayout != null) {
                    ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
                    for (int i = 0; i < slidingTabStrip.getChildCount(); ++i) {
                        View tab = slidingTabStrip.getChildAt(i);
                        if (index == i) {
                            tab.setAlpha(1f);
                        } else {
                            tab.setAlpha(0.4f);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("Cant update tab layout indicators");
        }
    }

    private void notifyCtaListener() {
        if(ctaListener !=null){
            ctaListener.onCtaClicked(currentIndex, previousIndex, this.pageCounts.get(currentIndex));
        }
    }

    /**
     * Restyles each tab view as an 8dp circle with 4dp margins; both drawables get the same tint,
     * so the selected dot differs only by alpha.
     */
    private void setTabLayoutIndicator(int position) {
        try {
            if (showIndicator) {
                if (tabLayout != null) {
                    ShapeDrawable enabledDraw = new ShapeDrawable(new OvalShape());
                    ShapeDrawable disabledDraw = new ShapeDrawable(new OvalShape());

                    if (indicatorColor != null) {
                        enabledDraw.setColorFilter(indicatorColor, PorterDuff.Mode.SRC_ATOP);
                        disabledDraw.setColorFilter(indicatorColor, PorterDuff.Mode.SRC_ATOP);
                    }

                    ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
                    for (int i = 0; i < slidingTabStrip.getChildCount(); ++i) {
                        View tab = slidingTabStrip.getChildAt(i);
                        /**
                         * changing size and margin of our circle :D
                         * */
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewUtils.dpToPx(8), ViewUtils.dpToPx(8));
                        lp.setMargins(ViewUtils.dpToPx(4), ViewUtils.dpToPx(4), ViewUtils.dpToPx(4), ViewUtils.dpToPx(4));
                        tab.setLayoutParams(lp);

                        if (position == i) {
                            tab.setAlpha(1f);
                            tab.setBackground(enabledDraw);
                        } else {
                            tab.setAlpha(0.4f);
                            tab.setBackground(disabledDraw);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("Cant draw tab layout indicators");
        }
    }

    /**
     * Handles the navigate button event by moving one page back or forward.
     */
    @Override
    public void onEvent(String event, Bundle bundle) {
        try {
            if (event.equals("walkme.sdk.NAVIGATE_BUTTON_PRESSED")) {
                // Reported before the indices move, so onCtaClicked receives the page being left.
                // A missing "Slide" value throws and is only logged.
                notifyCtaListener();
                previousIndex = currentIndex;
                String slide = bundle.getString("Slide");
                if (slide.equals("Previous")) {
                    // ViewPager clamps the target to its page range, so Previous on the first page
                    // or Next on the last leaves the page unchanged yet still adds a visit. E.g.
                    // Next on page 0 of 3 moves to page 1, sets previousIndex to 0 and raises
                    // pageCounts[1] from 0 to 1.
                    setCurrentItem(getCurrentItem() - 1);
                } else {
                    setCurrentItem(getCurrentItem() + 1);
                }
                currentIndex = getCurrentItem();

                updateTabAlpha(currentIndex);

                pageCounts.set(currentIndex, pageCounts.get(currentIndex) + 1);
                notifyPageChanged();
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * Fixed values: this pager has no call-to-action text or id of its own.
     */
    @Override
    public String getCta() {
        return "";
    }

    @Override
    public long getCtaId() {
        return 0;
    }

    public long getPromotionId() {
        return 0;
    }

    /**
     * Runs on every attach, so an indicator from an earlier attach is unhooked and removed before
     * a new one is added. The cast needs a RelativeLayout parent; otherwise the throwable is
     * logged and no indicator appears.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.setCurrentItem(startPage);
        if (direction != null && direction.equals("rtl")) {
            // Mirrors the pager for rtl; the indicator below is mirrored the same way so its dots
            // follow the pages.
            this.setRotationY(180);
        }

        try {
            if (showIndicator) {
                RelativeLayout parent = (RelativeLayout) this.getParent();
                if (this.tabLayout != null) {
                    this.tabLayout.setupWithViewPager(null);
                    if (this.tabLayout.getParent() instanceof ViewGroup) {
                        ((ViewGroup) this.tabLayout.getParent()).removeView(this.tabLayout);
                    }
                }
                TabLayout tabLayout = new TabLayout(this.getContext());
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                tabLayout.setTabGravity(0);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(18));
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                parent.addView(tabLayout, params);

                // autoRefresh true keeps the tabs in step with the adapter's pages.
                tabLayout.setupWithViewPager(this, true);
                if (direction != null && direction.equals("rtl")) {
                    tabLayout.setRotationY(180);
                }

                // setTabLayout also styles the dots, with the first one highlighted.
                this.setTabLayout(tabLayout);
            }
        } catch (Throwable throwable) {
            Logger.log(throwable.getMessage());
        }
    }

    public void setCtaListener(CallToAction.CtaListener listener){
        this.ctaListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With swiping disabled the pager neither intercepts nor handles touches, leaving page
        // changes to navigate events.
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * A callback with zero offset at a position other than currentIndex counts as a settled swipe.
     * E.g. a swipe from page 0 to 1 ends with position 1 and offset 0, so the listener gets
     * currentIndex 0, then previousIndex becomes 0, currentIndex 1, and pageCounts[1] rises.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        try {
            if (position != currentIndex) {
                if (positionOffset == 0.0F) {
                    updateTabAlpha(position);
                    notifyCtaListener();
                    previousIndex = currentIndex;
                    currentIndex = position;
                    pageCounts.set(currentIndex, pageCounts.get(currentIndex) + 1);
                    notifyPageChanged();
                }
            }
        } catch (Exception ex) {
            Logger.log(ex);
        }

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        this.setTabLayoutIndicator(0);
    }
}
