/*
 * Adapter for the favourites list that binds each Favourite into a row and remembers which row's
 * menu icon was tapped. bind tags the row root with its position, and the icon's click reads that
 * tag from the icon's parent, so the icon must sit directly under the row root. The hosting
 * fragment's context-menu handler uses the stored position to find the favourite.
 */
package au.com.velnelor.express.moa.recharge.favourite;

import app.databinding.FavouriteBinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import swipe.ActionListener;
import swipe.PageClickListener;

public class FavouriteAdapter extends ActionListener<Favourite, FavouriteBinding> {
    private int selectedPosition;

    FavouriteAdapter(Context context, List<Favourite> items, PageClickListener<Favourite> listener) {
        super(context, items, listener);
    }

    /**
     * Replaces the shown favourites with the given ones and redraws the list.
     */
    public void setItems(List<Favourite> items) {
        // Clears and refills the list the base class holds, so the adapter object and its listener
        // stay the same across updates.
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    private void showItemMenu(View view) {
        View container = (View) view.getParent();
        selectedPosition = (Integer) container.getTag();
        ViewGroup parent = (ViewGroup) container.getParent();
        parent.showContextMenuForChild(container);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.recharge_favourite_list_item;
    }

    @Override
    protected void bind(FavouriteBinding binding, Favourite item, int position) {
        binding.setFavourite(item);
        binding.firstIcon.setOnClickListener((View v) -> showItemMenu(v));
        binding.getRoot().setTag(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
