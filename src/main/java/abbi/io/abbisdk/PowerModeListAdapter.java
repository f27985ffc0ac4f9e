package abbi.io.abbisdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Power mode's list of captured elements: each row shows the element's name and type, and a dot
 * that is green while the element is on the current screen.
 */
public class PowerModeListAdapter extends SelectableListAdapter {

    public PowerModeListAdapter(Context context, List<? extends ScreenItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = createCheckBoxRow();
        }
        titleView = (TextView) view.findViewById(ViewIds.abbi_walk_power_mode_promotion_title_row_list);
        typeView = (TextView) view.findViewById(ViewIds.abbi_walk_power_mode_promotion_type_row_list);
        iconView = (ImageView) view.findViewById(ViewIds.abbi_walk_power_mode_image_view);
        View box = view.findViewById(ViewIds.abbi_walk_power_mode_check_box_view);
        if (box != null) box.setVisibility(View.GONE);
        ScreenItem item = items.get(position);
        if (titleView != null) titleView.setText(item.getLabel());
        if (typeView != null) typeView.setText(item.getType());
        setIconForState(iconView, item.isSelected());
        return view;
    }
}
