/*
 * Adapter positions and list indices differ by getHeaderCount(): position p shows items[p -
 * headerCount], and getItemCount adds the header and footer counts around the list size.
 * Subclasses choose a layout for each view type and fill each binding. The swipe and move
 * callbacks edit the same list in place and notify by adapter position, so the rows on screen and
 * the list stay in step. With the default header count, footer count and view type of zero,
 * positions and indices are the same.
 */
package swipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import au.com.velnelor.express.general.ui.ItemViewHolder;

/**
 * A RecyclerView adapter whose rows are bound layouts: each row is inflated from
 * getLayoutId(viewType) and its binding handed to bindItem; a tap on a row goes to the click
 * listener. The list is kept as given (not copied), so rows can be dragged into another order
 * (saveOrder is told once a drag ends) or swiped away.
 */
public abstract class BaseRecyclerAdapter<T, B extends ViewDataBinding, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements SwipeToDeleteCallback.SwipeActions {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected List<T> items;
    protected final PageClickListener<T> onClickListener;

    public BaseRecyclerAdapter(final Context context, final List<T> list) {
        this(context, list, null);
    }

    public BaseRecyclerAdapter(final Context context, final List<T> list, final PageClickListener<T> onClickListener) {
        this.context = context;
        // A null context gives a null inflater, but onCreateViewHolder inflates from the parent's
        // context, so rows are still built.
        this.inflater = context == null ? null : LayoutInflater.from(context);
        // A null list becomes an empty one, so getItemCount and the index checks never meet null.
        // A non-null list is kept as it is, so removals and swaps here also change the caller's
        // list.
        this.items = list == null ? new ArrayList<>() : list;
        this.onClickListener = onClickListener;
    }

    /**
     * Fallback for subclasses with a single row layout. The default of 0 is not a layout resource,
     * so a subclass overrides this or getLayoutId(int) to supply a real one.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutId(final int viewType) {
        return getLayoutId();
    }

    protected abstract void bindItem(B binding, T item, int position);

    public int getHeaderCount() {
        return 0;
    }

    public int getFooterCount() {
        return 0;
    }

    public int getDefaultViewType() {
        return 0;
    }

    /**
     * Replaces the list (null becomes empty) and redraws every row, since nothing says which rows
     * changed.
     */
    public void updateList(final List<T> list) {
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /** Told once a dragged row has been dropped: the list now holds the new order. */
    public void saveOrder(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public int getItemCount() {
        // With 1 header, 3 items and 0 footers, this returns 4.
        return getHeaderCount() + items.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(final int position) {
        return getDefaultViewType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutId(viewType), parent, false);
        // The binding stays reachable from its root view, and onBindViewHolder fetches it again
        // with getBinding. The cast to VH holds only where VH is ItemViewHolder or one of its
        // supertypes.
        return (VH) new ItemViewHolder(binding.getRoot());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        final B binding = (B) DataBindingUtil.getBinding(holder.itemView);
        // Header rows come first, so position 2 with 1 header reads items[1]. Header, footer and
        // out-of-range positions, and a root with no binding, are left unbound.
        final int index = position - getHeaderCount();
        if (binding == null || index < 0 || index >= items.size()) {
            return;
        }
        final T item = items.get(index);
        if (onClickListener != null) {
            // The listener captures this item and is set again on every bind, so a recycled row
            // reports the item it now shows.
            binding.getRoot().setOnClickListener(v -> onClickListener.onPageClick(item));
        }
        bindItem(binding, item, index);
        // Applies the bound values now rather than on the next frame, so the row is measured with
        // its data.
        binding.executePendingBindings();
    }

    @Override
    public void onItemRemoved(final int position) {
        // Positions from the swipe are adapter positions. The index drops the header offset, while
        // notifyItemRemoved takes the position unchanged.
        final int index = position - getHeaderCount();
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onItemMoved(final int fromPosition, final int toPosition) {
        final int from = fromPosition - getHeaderCount();
        final int to = toPosition - getHeaderCount();
        // Returning false for a header, a footer or an out-of-range row tells the drag callback
        // that the move was refused.
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return false;
        }
        // Only the two rows trade places and the rows between them stay put: moving 0 to 2 in
        // [a,b,c] gives [c,b,a].
        Collections.swap(items, from, to);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemClear(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // Passes the drop to saveOrder, which does nothing unless a subclass overrides it.
        saveOrder(recyclerView, viewHolder);
    }
}
