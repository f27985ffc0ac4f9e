package app.databinding;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Binding adapters that the binding classes of this package call by name.
 */
public class BindingAdapters {

    private BindingAdapters() {
    }

    /** View visibility (beyond ViewBindingAdapters.setVisible), size and state set from a binding's values. */
    public static class ViewVisibilityUtils {

        private ViewVisibilityUtils() {
        }

        /** Shows the view when {@code visible}, else hides it but keeps its space (INVISIBLE). */
        public static void setVisibleOrInvisible(View view, boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        /** Sets a visibility constant (VISIBLE, INVISIBLE or GONE). */
        public static void setVisibility(View view, int visibility) {
            view.setVisibility(visibility);
        }

        /** Shows the view when {@code visible}, else removes it from the layout (GONE). */
        public static void setVisibility(View view, boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public static void setActivated(View view, boolean activated) {
            view.setActivated(activated);
        }

        public static void setViewEnabled(View view, boolean enabled) {
            view.setEnabled(enabled);
        }

        /** Lets a nested list scroll with its parent, or keeps it still. */
        public static void setNestedScrollingEnabled(View view, boolean enabled) {
            view.setNestedScrollingEnabled(enabled);
        }

        public static void setLayoutWidth(View view, float width) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = Math.round(width);
            view.setLayoutParams(params);
        }

        public static void setLayoutHeight(View view, float height) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = Math.round(height);
            view.setLayoutParams(params);
        }

        /** Sets the top margin of a view in a layout that has margins. */
        public static void setTopMargin(View view, float margin) {
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.topMargin = Math.round(margin);
                view.setLayoutParams(params);
            }
        }

        public static void setPaddingBottom(View view, float padding) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.round(padding));
        }

        /** Sets the text size in pixels (a dimension read from resources). */
        public static void setTextSize(TextView view, float size) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
