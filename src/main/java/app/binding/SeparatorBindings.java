package app.binding;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SeparatorItemDecoration;
import au.com.velnelor.express.views.util.ShowSeparator;

/**
 * Separator lines between the items of a list, set from a binding.
 */
public class SeparatorBindings {

    private SeparatorBindings() {
    }

    /**
     * Replaces the list's separators: with {@code show} true, draws {@code separator} (the default
     * line when null) where {@code showSeparator} says, along the list's orientation.
     */
    public static void bindSeparator(RecyclerView view, Boolean show, ShowSeparator showSeparator, Drawable separator) {
        for (int i = view.getItemDecorationCount() - 1; i >= 0; i--) {
            if (view.getItemDecorationAt(i) instanceof SeparatorItemDecoration) {
                view.removeItemDecorationAt(i);
            }
        }
        if (Boolean.TRUE.equals(show)) {
            int orientation = view.getLayoutManager() instanceof LinearLayoutManager
                    ? ((LinearLayoutManager) view.getLayoutManager()).getOrientation() : RecyclerView.VERTICAL;
            view.addItemDecoration(new SeparatorItemDecoration(view.getContext(), separator,
                    showSeparator == null ? ShowSeparator.NORMAL : showSeparator, orientation));
        }
    }
}
