/*
 * Binds a BaseAdapter to any ViewGroup. An empty adapter hides the group, and a ListView gets the
 * adapter directly. Any other group has every item built up front, stores the adapter in its own
 * tag, and stores each item's position in that item's tag so clicks can be reported through
 * ItemClickListener.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.databinding.BindingAdapter;

import lombok.val;

public class ViewGroupBindings {

    /**
     * The position comes from the tag that populateAdapter put on the item view.
     */
    private static void dispatchItemClick(ItemClickListener onItemClick, ViewGroup vg, View v, View clicked) {
        val position = (Integer) v.getTag();
        onItemClick.onItemClick(vg, clicked, position);
    }

    public interface ItemClickListener {
        void onItemClick(ViewGroup container, View clickedView, int position);
    }


    @BindingAdapter(requireAll=false,value = {"adapter", "onItemClick"})
    public static <Adapter extends BaseAdapter> void populateAdapter(ViewGroup vg, Adapter adapter, ItemClickListener onClick) {
        if (adapter != null) {
            // A null adapter leaves the group untouched; only a non-null empty one hides it.
            if (adapter.getCount() == 0) {
                vg.setVisibility(View.GONE);
            } else if ((vg instanceof ListView)) {
                vg.setVisibility(View.VISIBLE);
                ((ListView)vg).setAdapter(adapter);
            } else {
                vg.setVisibility(View.VISIBLE);
                // Clearing first stops a rebind from appending a second copy of every item.
                vg.removeAllViews();
                vg.setTag(adapter);
                for (int i = 0; i < adapter.getCount(); i++) {
                    // No convertView is passed, so each item view is created fresh rather than
                    // recycled.
                    val v = adapter.getView(i, null, vg);
                    vg.addView(v);

                    if (onClick != null) {
                        // Position tags and click listeners are set only when a listener was
                        // bound.
                        v.setTag(i);
                        v.setOnClickListener(clicked -> dispatchItemClick(onClick, vg, v, clicked));
                    }
                }
            }
        }
    }

}
