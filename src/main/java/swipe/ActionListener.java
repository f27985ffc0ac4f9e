package swipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are bound layouts: each item of the list is inflated with
 * getLayoutRes and handed to bind with its binding; a tap on a row goes to the click listener.
 */
public abstract class ActionListener<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<ActionListener.BindingHolder<B>> {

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

    protected abstract int getLayoutRes();

    protected abstract void bind(B binding, T item, int position);

    @NonNull
    @Override
    public BindingHolder<B> onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutRes(), parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final BindingHolder<B> holder, final int position) {
        final T item = list.get(position);
        bind(holder.binding, item, position);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(onClickListener == null ? null : v -> onClickListener.onPageClick(item));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

        final B binding;

        BindingHolder(final B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
