/*
 * Extends the support SearchView so that a listener can hear when the action view expands or
 * collapses. Each override runs the base behaviour first and then calls the one stored listener,
 * if any.
 */
package abbi.io.abbisdk;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

/**
 * The search field of power mode's toolbar; it tells when it opens and closes.
 */
public class SearchBar extends SearchView {

    public interface OnCollapsedListener {
        void onCollapsed();
    }

    public interface OnExpandedListener {
        void onExpanded();
    }

    private OnCollapsedListener collapsedListener;
    private OnExpandedListener expandedListener;

    public SearchBar(Context context) {
        super(context);
    }

    /**
     * Only one listener of each kind is kept: a later call replaces the earlier one, and null
     * turns it off.
     */
    public void setOnSearchViewCollapsedEventListener(OnCollapsedListener listener) {
        this.collapsedListener = listener;
    }

    public void setOnSearchViewExpandedEventListener(OnExpandedListener listener) {
        this.expandedListener = listener;
    }

    @Override
    public void onActionViewCollapsed() {
        super.onActionViewCollapsed();
        // The listener runs after the base class has collapsed the view, so it sees the finished
        // state.
        if (collapsedListener != null) collapsedListener.onCollapsed();
    }

    @Override
    public void onActionViewExpanded() {
        super.onActionViewExpanded();
        if (expandedListener != null) expandedListener.onExpanded();
    }
}
