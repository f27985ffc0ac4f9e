/*
 * Binds ScreenItem rows for a list with a title, a type, a coloured icon and a check box. Each
 * check box's state comes from a map keyed by the item's numeric id, not from the item itself.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class PowerModePromotionAdapter  extends SelectableListAdapter {

    public PowerModePromotionAdapter(Context context, List<ScreenItem> items, HashMap<Long,Boolean> isItemChecked) {
        super(context,items);
        this.checkedStates = isItemChecked;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row's view fields are shared and reassigned on each call. A recycled row refreshes
        // them with findViewById, while for a new row they keep whatever createCheckBoxRow or an
        // earlier call left in them.
        if (convertView == null) {
            // > Create a new instance
            convertView = createCheckBoxRow();
        } else {
            // > Retrieve original instances
            titleView = (TextView) convertView.findViewById(ViewIds.abbi_walk_power_mode_promotion_title_row_list);
            typeView = (TextView) convertView.findViewById(ViewIds.abbi_walk_power_mode_promotion_type_row_list);
            iconView = (ImageView) convertView.findViewById(ViewIds.abbi_walk_power_mode_image_view);
            checkBox = (CheckBox) convertView.findViewById(ViewIds.abbi_walk_power_mode_check_box_view);
        }

        ScreenItem wrapper = items.get(position);

        // Set the text if a TextView is available.
        if (titleView != null) {
            titleView.setText(wrapper.getLabel());
        }

        if (typeView != null) {
            typeView.setText(wrapper.getType());
        }

        // Setting the icon colour depending if selected or not.
        if (iconView != null) {
            // Selected items get the first colour string and unselected ones the second.
            iconView.setImageDrawable(createCircleDrawable((wrapper.isSelected()? "#FF00EB97" : "#FFFF6060")));
        }

        // > Mark checkBox according to selected state.
        if (checkedStates != null && checkBox != null) {
            boolean isChecked = false;
            // The string id must parse as a long, e.g. "42" becomes 42L; a null or non-numeric id
            // throws NumberFormatException out of getView.
            long id = Long.parseLong(wrapper.getId());
            // A missing key or a null value leaves the box unchecked, which also avoids unboxing
            // null. For example, a map of {42: true} checks the row whose id is "42".
            if (checkedStates.containsKey(id) && checkedStates.get(id) != null) {
                isChecked = checkedStates.get(id);
            }
            checkBox.setChecked(isChecked);
        }

        return convertView;
    }
}
