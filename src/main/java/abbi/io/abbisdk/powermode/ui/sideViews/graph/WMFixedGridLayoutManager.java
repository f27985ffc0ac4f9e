/*
 * Places a RecyclerView's items in a grid of spanCount columns, filled row by row. Each column
 * takes the width of its widest cell, and each row takes the height of its tallest.
 * onLayoutChildren measures and positions every item in one pass and records the total content
 * size. The scroll methods use that size to clamp scrollX and scrollY and to shift the attached
 * children. The offsets survive a relayout, so the grid is drawn again at the same scrolled
 * position.
 */
package abbi.io.abbisdk.powermode.ui.sideViews.graph;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the flowchart's cells out as a fixed grid, row after row of spanCount cells, each column
 * as wide and each row as tall as its largest cell. The grid scrolls both ways.
 */
public class WMFixedGridLayoutManager extends RecyclerView.LayoutManager {
    private int spanCount = 1;
    private int scrollX;
    private int scrollY;
    private int contentWidth;
    private int contentHeight;

    public void setSpanCount(int spanCount) {
        // Counts below 1 become 1, which keeps the division and modulo in onLayoutChildren valid.
        this.spanCount = Math.max(1, spanCount);
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each layout starts from nothing: all views are scrapped and every item is re-added and
        // measured, not only the visible ones.
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            contentWidth = contentHeight = 0;
            return;
        }
        // Ceiling division: 7 items with spanCount 3 give 3 rows, and the last row holds one cell.
        int rows = (count + spanCount - 1) / spanCount;
        int[] widths = new int[spanCount];
        int[] heights = new int[rows];
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            views[i] = view;
            // An item's column is i % spanCount and its row is i / spanCount; with 3 columns, item
            // 4 lands in column 1 of row 1.
            widths[i % spanCount] = Math.max(widths[i % spanCount], getDecoratedMeasuredWidth(view));
            heights[i / spanCount] = Math.max(heights[i / spanCount], getDecoratedMeasuredHeight(view));
        }
        int top = 0;
        for (int row = 0; row < rows; row++) {
            int left = 0;
            for (int column = 0; column < spanCount; column++) {
                int index = row * spanCount + column;
                // A short last row leaves its later columns empty, but left still advances past
                // them, so contentWidth is always the sum of every column width.
                if (index < count) {
                    layoutDecorated(views[index], left - scrollX, top - scrollY,
                            left - scrollX + widths[column], top - scrollY + heights[row]);
                }
                left += widths[column];
            }
            contentWidth = left;
            top += heights[row];
        }
        contentHeight = top;
    }

    @Override
    public boolean canScrollHorizontally() {
        return contentWidth > getWidth();
    }

    @Override
    public boolean canScrollVertically() {
        return contentHeight > getHeight();
    }

    /**
     * Returns how far the position can actually move, keeping it within [0, max]; position 90,
     * delta 30, max 100 gives 10.
     */
    private static int clamp(int position, int delta, int max) {
        return Math.max(0, Math.min(max, position + delta)) - position;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The maximum offset is contentWidth minus the view width, floored at 0, so content
        // narrower than the view never scrolls.
        int moved = clamp(scrollX, dx, Math.max(0, contentWidth - getWidth()));
        scrollX += moved;
        // Children move opposite to the offset; the returned amount tells RecyclerView how much of
        // dx was consumed.
        offsetChildrenHorizontal(-moved);
        return moved;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int moved = clamp(scrollY, dy, Math.max(0, contentHeight - getHeight()));
        scrollY += moved;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
