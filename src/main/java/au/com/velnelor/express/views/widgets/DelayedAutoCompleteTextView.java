/*
 * Rate-limits filtering. A call more than the filter delay after the previous call filters at
 * once; a sooner call is deferred to the end of that delay, cancelling any earlier deferred
 * filter.
 */
package au.com.velnelor.express.views.widgets;

import common.IntegerIds;
import core.AppContext;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class DelayedAutoCompleteTextView extends AppCompatAutoCompleteTextView {

  /**
   * Shared by all instances and bound to the looper of the thread that initialises the class.
   */
  private static final Handler handler = new Handler();

  private final int delayMillis =
      AppContext.get()
          .getResources()
          .getInteger(IntegerIds.filterDelay);
  private Runnable pendingFilter;
  private long lastFilterTime;

  public DelayedAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void performFilteringNow(int keyCode) {
    // Filters the text as it is when this runs, not the text of the call that scheduled it.
    super.performFiltering(getText(), keyCode);
  }

  @Override
  protected void performFiltering(CharSequence text, int keyCode) {
    long now = System.currentTimeMillis();
    if (pendingFilter != null) {
      handler.removeCallbacks(pendingFilter);
    }
    pendingFilter = () -> performFilteringNow(keyCode);
    if (now - lastFilterTime > delayMillis) {
      super.performFiltering(text, keyCode);
    } else {
      // With a 300 ms delay and a previous call 100 ms ago, filtering runs 200 ms from now.
      handler.postDelayed(pendingFilter, delayMillis - (now - lastFilterTime));
    }
    lastFilterTime = now;
  }
}
