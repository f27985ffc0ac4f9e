package abbi.io.abbisdk;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Finds the shown views under a point or inside a rectangle (screen coordinates), in drawing
 * order: a view comes after the views it covers.
 */
public class ElementFinder2 {

    private static boolean isShown(View view) {
        return view.getVisibility() == View.VISIBLE && view.getAlpha() > 0 && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /**
     * The topmost shown view at (x, y), or null.
     */
    public static View findViewAt(ViewGroup root, int x, int y) {
        if (root == null) return null;
        ArrayList<View> hits = findVisibleViewsInRect(root, new Rect(x, y, x + 1, y + 1));
        return hits.isEmpty() ? null : hits.get(hits.size() - 1);
    }

    public static ArrayList<View> findVisibleViewsInRect(ViewGroup root, Rect rect) {
        ArrayList<View> result = new ArrayList<>();
        collect(root, rect, result);
        return result;
    }

    private static void collect(View view, Rect rect, ArrayList<View> result) {
        if (!isShown(view)) return;
        Rect bounds = new Rect();
        if (!view.getGlobalVisibleRect(bounds) || !Rect.intersects(bounds, rect)) return;
        result.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), rect, result);
            }
        }
    }
}
