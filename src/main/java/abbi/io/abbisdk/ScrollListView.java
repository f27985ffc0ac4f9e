/*
 * Lays out a RecyclerView as a vertical linear list and, through an item decoration, draws the
 * divider drawable straight onto the list's canvas below each visible child except the last.
 * Setting a new divider refreshes the decorations, so the change shows without new data.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The scrolling list of a list or onboarding campaign: a vertical list with an optional divider
 * between its items.
 */
public class ScrollListView extends RecyclerView {
    private Drawable divider;

    public ScrollListView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        addItemDecoration(new ItemDecoration() {
            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, State state) {
                // With no divider nothing is drawn; no item offsets are reserved either way, so a
                // divider overlaps the top of the next child.
                if (divider == null) return;
                // A drawable with no intrinsic height reports -1, and this still gives it a
                // 1-pixel line.
                int height = Math.max(1, divider.getIntrinsicHeight());
                // Stopping one short of the child count leaves no line after the last visible
                // child.
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View child = parent.getChildAt(i);
                    divider.setBounds(parent.getPaddingLeft(), child.getBottom(),
                            parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height);
                    divider.draw(canvas);
                }
            }
        });
    }

    public void setDivider(Drawable divider) {
        this.divider = divider;
        invalidateItemDecorations();
    }
}
