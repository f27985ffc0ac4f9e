/*
 * Scrolls a horizontal list on its own once an adapter is set, repeating a step every start delay
 * while running is true. chooseSnapHelper picks the snapping by layout size, both at construction
 * and on each configuration change. Small layouts get pager snapping with whole-page steps; other
 * sizes get linear snapping with fixed-distance steps. pauseAutoScroll postpones the next step by
 * the stop delay without ending the loop.
 */
package au.com.velnelor.express.views.view;

import core.AppContext;
import res.Dimen;
import common.IntegerIds;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import au.com.velnelor.express.views.util.LayoutSize;

public class AutoScrollRecyclerView extends RecyclerView {

  /**
   * All three values are read from resources through AppContext when the view is constructed.
   */
  private final int scrollDistance =
      (int) AppContext.get()
          .getResources()
          .getDimension(Dimen.scrollDistance);

  private final int startDelay =
      AppContext.get()
          .getResources()
          .getInteger(IntegerIds.autoScrollStartDelay);

  private final int stopDelay =
      AppContext.get()
          .getResources()
          .getInteger(IntegerIds.autoScrollStopDelay);

  private LinearLayoutManager layoutManager;

  private boolean pagerMode;

  private boolean running;

  private Runnable scrollRunnable = this::scrollStep;

  private SnapHelper snapHelper;

  public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AutoScrollRecyclerView(
      Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    chooseSnapHelper();
  }

  /**
   * Step to auto-scroll to next visible item in the list.
   */
  private void scrollStep() {
    if (running) {
      if (pagerMode) {
        // Targets one past the last visible item, so each step advances by a page; it reads
        // layoutManager, which setAdapter assigns.
        smoothScrollToPosition(
            layoutManager.findLastVisibleItemPosition()
                + 1
        );
      } else {
        smoothScrollBy(scrollDistance, 0);
      }
      // Each step reschedules itself, so the loop continues for as long as running stays true.
      postDelayed(scrollRunnable, startDelay);
    }
  }

  /**
   * Attaches the snap helper that suits the current layout size.
   */
  private void chooseSnapHelper() {
    // Detaching the previous helper first keeps two helpers from acting on the list after a
    // configuration change.
    if (snapHelper != null) {
      snapHelper.attachToRecyclerView(null);
    }
    if (LayoutSize.isMedium() || LayoutSize.isLarge()) {
      attachLinearSnapHelper();
    } else {
      attachPagerSnapHelper();
    }
  }

  private void attachLinearSnapHelper() {
    pagerMode = false;
    // SnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener is
    // already set, so the old one is cleared first.
    setOnFlingListener(null);
    snapHelper =
        new LinearSnapHelper();
    snapHelper.attachToRecyclerView(this);
  }

  private void attachPagerSnapHelper() {
    // Clear any previous fling listener before attaching a new snap helper
    setOnFlingListener(null);
    pagerMode = true;
    snapHelper =
        new PagerSnapHelper();
    snapHelper.attachToRecyclerView(this);

  }


  public void pauseAutoScroll() {
    if (running) {
      // Removing the pending step before posting keeps only one step queued; running stays true,
      // so steps resume after stopDelay.
      removeCallbacks(scrollRunnable);
      postDelayed(
          scrollRunnable,
          stopDelay
      );
    }
  }

  public void startAutoScroll() {
    if (!running) {
      running = true;
      postDelayed(scrollRunnable, startDelay);
    }
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    chooseSnapHelper();
  }

  @Override
  public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
    super.setAdapter(adapter);
    // A LinearLayoutManager must already be set, or the cast fails; pager-mode steps query it.
    layoutManager =
        (LinearLayoutManager) getLayoutManager();
    startAutoScroll();
  }
}
