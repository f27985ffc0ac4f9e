/*
 * RecyclerView view holder that only wraps the item view, adding no state.
 */
package au.com.velnelor.express.general.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
