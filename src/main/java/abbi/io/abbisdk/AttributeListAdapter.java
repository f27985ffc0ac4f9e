/*
 * Backs a list of name/value string pairs. Pairs whose name is exactly "Public" or "Private"
 * render as bold section headers showing that name, and every other pair renders as a row with the
 * name in large text above the value in small gray text. getView builds a fresh row on every call
 * and ignores convertView, so no views are recycled. The three view fields are overwritten by each
 * build and point only at the most recently created row.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AttributeListAdapter extends BaseAdapter {

    private TextView titleView;
    private TextView typeView;
    private TextView headerView;

    /**
     * Held by reference, not copied; getCount and getView read it directly, so changes to the
     * caller's list show once the list redraws.
     */
    private ArrayList<Pair<String, String>> entries;
    private Context context;

    public AttributeListAdapter(Context context, ArrayList<Pair<String, String>> entries) {
        this.context = context;
        this.entries = entries;

    }

    /**
     * The placeholder texts set here are replaced in getView. Vertical padding is 5dp and
     * horizontal padding 8dp, around a vertical stack of title and value.
     */
    private RelativeLayout createAttributeRow() {
        int padding = ViewUtils.dpToPx(5);
        int rowPadding = ViewUtils.dpToPx(8);

        RelativeLayout list_row;
        list_row = new RelativeLayout(context);
        // Descendants can't take focus, so focus and clicks stay with the row itself.
        list_row.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        list_row.setPadding(rowPadding, padding, rowPadding, padding); // (x, y, x, y)

        LinearLayout texts = new LinearLayout(context);
        ViewGroup.LayoutParams lay_text = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, padding, padding, padding);
        texts.setLayoutParams(lay_text);

        titleView = new TextView(context);
        // make the view non editable
        titleView.setFocusable(false);
        titleView.setFocusableInTouchMode(false);
        titleView.setClickable(false);

        titleView.setId(ViewIds.abbi_walk_power_mode_promotion_title_row_list);
        titleView.setText("User Attributes title");

        try {
            // 0 is ViewCompat.LAYOUT_DIRECTION_LTR; any failure is logged and the row is still
            // built.
            androidx.core.view.ViewCompat.setLayoutDirection(titleView, 0);
        } catch (Throwable e) {
            Logger.error(e.getMessage());
        }
        titleView.setTextColor(Color.parseColor(UiDefaults.darkGrayColor));
        titleView.setTextSize(20);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleView.setLayoutParams(params1);
        titleView.setTextAppearance(context, android.R.style.TextAppearance_Widget_TextView);
        texts.addView(titleView);

        typeView = new TextView(context);

        typeView.setId(ViewIds.abbi_walk_power_mode_promotion_type_row_list);
        typeView.setPadding(0, padding / 2, 0, 0);
        typeView.setText("User Attributes value");
        typeView.setTextColor(Color.parseColor(UiDefaults.translucentGrayColor));
        typeView.setTextSize(12);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        typeView.setLayoutParams(params2);
        texts.addView(typeView);

        list_row.addView(texts);
        return list_row;
    }

    /**
     * Bold black text with 15dp padding on a light gray band; the "Public" text is only a default
     * that getView overwrites.
     */
    private TextView createHeaderRow() {
        int padding = ViewUtils.dpToPx(15);
        headerView = new TextView(context);
        headerView.setText("Public");
        headerView.setTextSize(UiDefaults.TEXT_SIZE);
        headerView.setId(ViewIds.abbi_walk_power_mode_list_header_view);
        headerView.setPadding(padding,padding,padding,padding);
        headerView.setTextColor(Color.BLACK);
        headerView.setTypeface(null, Typeface.BOLD);
        headerView.setBackgroundColor(Color.parseColor("#f6f6f6"));
        return headerView;
    }


    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Pair<String, String> attr = entries.get(position);

        View view;
        // The match is case-sensitive, so "public" gets an attribute row; attr.first must be
        // non-null or equals throws.
        if (!attr.first.equals("Public") && !attr.first.equals("Private")) {
            view = createAttributeRow();
            titleView = view.findViewById(ViewIds.abbi_walk_power_mode_promotion_title_row_list);
            typeView = view.findViewById(ViewIds.abbi_walk_power_mode_promotion_type_row_list);
            if (titleView != null) titleView.setText(attr.first);
            // If the value view isn't found, the row keeps its placeholder value text.
            if (typeView == null) return view;
            typeView.setText(attr.second);

        } else {
            view = createHeaderRow();
            headerView = view.findViewById(ViewIds.abbi_walk_power_mode_list_header_view);
            headerView.setText(attr.first);
        }

        return view;
    }

}
