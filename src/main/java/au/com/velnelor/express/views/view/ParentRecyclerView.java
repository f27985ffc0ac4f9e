/*
 * Classifies each gesture as vertical or horizontal once it passes the touch slop. It then stops
 * this list from intercepting horizontal moves so its children can handle them. dispatchTouchEvent
 * records the classification before onInterceptTouchEvent reads it.
 */
package au.com.velnelor.express.views.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ParentRecyclerView extends RecyclerView {

  private final PointF touchDown = new PointF();

  private final int touchSlop;

  private boolean verticalDrag = false;

  private boolean horizontalDrag = false;

  public ParentRecyclerView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ParentRecyclerView(
      Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  private boolean shouldIntercept(MotionEvent event) {
    return event.getAction() == MotionEvent.ACTION_MOVE
        && horizontalDrag;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // A down event starts a new gesture and clears both flags.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      touchDown.x = event.getX();
      touchDown.y = event.getY();
      verticalDrag = false;
      horizontalDrag = false;
    } else if (event.getAction() == MotionEvent.ACTION_MOVE
        && !horizontalDrag
        && !verticalDrag) {
      // Classification happens once per gesture. With slop 8, a move of 20 across and 5 down is
      // horizontal, while 20 and 20 is vertical, because horizontal needs the x distance to exceed
      // the y distance.
      float yy = Math.abs(touchDown.y - event.getY());
      float xx = Math.abs(touchDown.x - event.getX());
      verticalDrag = yy > touchSlop;
      horizontalDrag = (xx > touchSlop) && !(xx <= yy);
    }
    return super.dispatchTouchEvent(event);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Returns false during a horizontal drag's moves; otherwise the normal RecyclerView decision
    // applies.
    return !shouldIntercept(event) && super.onInterceptTouchEvent(event);
  }
}
