package swipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are bound layouts: each item is inflated with getLayoutRes (a row
 * view is reused with its binding) and handed to bind; a tap on a row goes to the click listener.
 */
public abstract class ActionListener<T, B extends ViewDataBinding> extends BaseAdapter {

    protected final Context context;
    protected final List<T> list;
    protected final PageClickListener<T> onClickListener;

    public ActionListener(final Context context, final List<T> list) {
        this(context, list, null);
    }

    public ActionListener(final Context context, final List<T> list, final PageClickListener<T> onClickListener) {
        this.context = context;
        this.list = new ArrayList<>(list);
        this.onClickListener = onClickListener;
    }

    /**
     * Replaces the adapter's rows with the given items.
     */
    public void setItems(final List<T> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    protected abstract int getLayoutRes();

    protected abstract void bind(B binding, T item, int position);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(final int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        B binding = convertView == null ? null : DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutRes(), parent, false);
        }
        final T item = getItem(position);
        bind(binding, item, position);
        if (onClickListener != null) {
            binding.getRoot().setOnClickListener(v -> onClickListener.onPageClick(item));
        }
        return binding.getRoot();
    }
}
