/*
 * A RecyclerView adapter that shows one view per Widget in the list. Every position is its own
 * view type, and onCreateViewHolder uses that type to pick the widget, so ViewLayoutHelper builds
 * each element view once, with the campaign, layout params and call-to-action listener it was
 * given. Binding leaves the holder as it is.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import abbi.io.abbisdk.model.Promotion2;

import java.util.List;

public class CampaignItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private Promotion2 campaign;
    private RelativeLayout.LayoutParams itemLayoutParams;
    private CallToAction.CtaListener itemCallback;

    private List<Widget> items;

    public static class ItemViewHolder extends RecyclerView.ViewHolder  {
        public View rootView;

        public ItemViewHolder(View v) {
            super(v);
            rootView = v;
        }
    }


    public CampaignItemAdapter(Context context, List<Widget> items, Promotion2 campaign, RelativeLayout.LayoutParams itemLayoutParams, CallToAction.CtaListener callback) {
        this.context = context;
        this.campaign = campaign;
        this.itemLayoutParams = itemLayoutParams;
        this.itemCallback = callback;
        this.items = items;
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType){
        // viewType is always a position (see getItemViewType), so it indexes items directly: type
        // 3 builds the view for items.get(3).
        View itemView = ViewLayoutHelper.createElementView(context, campaign, items.get(viewType), itemLayoutParams,false, itemCallback);
        return new ItemViewHolder(itemView);

    }

    /**
     * Leaves the holder unchanged; the view made in createHolder already holds its widget's
     * content.
     */
    public void bindHolder(ItemViewHolder holder, int position){

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as the view type, so RecyclerView's pool only hands a holder back
        // to the same position. A view built for widget 2 is never shown at position 5.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
