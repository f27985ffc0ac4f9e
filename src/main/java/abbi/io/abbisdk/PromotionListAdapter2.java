/*
 * Lists adapter that shows ScreenItem rows with a selection icon, a title and a show button. The
 * button reads "recapture" when the flag given to the constructor is set, and is hidden otherwise.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class PromotionListAdapter2 extends SelectableListAdapter {
    private boolean showRecapture;

    public PromotionListAdapter2(Context applicationContext, List<ScreenItem> promotions, boolean showRecapture) {
        super(applicationContext, promotions);
        this.showRecapture = showRecapture;
    }

    /**
     * Builds or refills one row. The inherited titleView, iconView and showButton fields are
     * filled from the row being returned before they are used.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        try {
            if (view == null) {
                view = createShowButtonRow();
            } else {
                titleView = (TextView) view.findViewById(ViewIds.abbi_walk_power_mode_promotion_title_row_list);
                iconView = (ImageView) view.findViewById(ViewIds.abbi_walk_power_mode_image_view);
                showButton = (Button) view.findViewById(ViewIds.abbi_walk_power_mode_show_button_view);
            }
            ScreenItem item = items.get(position);
            setIconForState(iconView, item.isSelected());
            if (titleView != null)
                titleView.setText(item.getLabel());
            if (showButton != null) {
                if (showRecapture) {
                    showButton.setText("recapture");
                } else {
                    // INVISIBLE keeps the button's space in the layout, so rows line up the same
                    // with or without it.
                    showButton.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            // Errors are only logged, and whatever view exists is still returned, so a partly
            // filled row can appear.
            Logger.error(e.getMessage());
        }

        return view;
    }
}
