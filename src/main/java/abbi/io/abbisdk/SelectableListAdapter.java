/*
 * Abstract base for list adapters over ScreenItem rows; subclasses supply getView and use the row
 * builders here. It offers two row layouts: one with an icon, a title and a non-clickable "Show"
 * button, and one with an icon, title, type and a tinted check box. It also provides a circle
 * drawable, a visibility-icon loader and a text filter. items and visibleItems are the same list
 * object passed in, while allItems is a copy taken at construction. filter rebuilds that shared
 * list from allItems, so getCount, getItem and getItemId always see the filtered contents.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class SelectableListAdapter extends BaseAdapter {

    /**
     * Shared by both row builders and overwritten by each call, so after several rows are built
     * they refer to the latest row only. createShowButtonRow leaves typeView and checkBox
     * untouched, and createCheckBoxRow leaves showButton untouched.
     */
    protected ImageView iconView;
    protected TextView titleView;
    protected TextView typeView;
    protected Button showButton;
    protected CheckBox checkBox;

    /**
     * items and visibleItems alias the caller's list, so filter's clear and add calls change that
     * list too.
     */
    protected List<? extends ScreenItem> items;
    protected List<ScreenItem> visibleItems;
    /**
     * Snapshot of the full set. Items added to the caller's list after construction aren't in it
     * and are dropped by the next filter call.
     */
    protected List<ScreenItem> allItems;

    /**
     * Keyed by item id. This class never creates it, so a subclass must assign it before use.
     */
    protected HashMap<Long, Boolean> checkedStates;
    protected Context context;

    public SelectableListAdapter(Context context, List<? extends ScreenItem> items) {
        this.context = context;
        this.items = items;
        // Unchecked cast with no copy, so visibleItems is the very list given as items.
        this.visibleItems = (List<ScreenItem>) items;
        this.allItems = new ArrayList<>(visibleItems);
    }

    /**
     * Builds a padded row. A 15dp-padded icon container and the title sit at the start, and the
     * "Show" button is pinned right and vertically centered. The text block is placed to the
     * button's left so a long title doesn't run under it.
     */
    protected RelativeLayout createShowButtonRow() {
        int padding = ViewUtils.dpToPx(5);

        RelativeLayout relativeLayout;
        relativeLayout = new RelativeLayout(context);
        // Descendants can't take focus, and the button below is neither clickable nor focusable,
        // so taps go to the list row rather than the button.
        relativeLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Horizontal padding is 7 raw pixels; vertical padding is 5dp.
        relativeLayout.setPadding(7, padding, 7, padding);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout iconContainerLayout = new LinearLayout(context);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        int iconPadding = ViewUtils.dpToPx(15);
        iconContainerLayout.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        linearLayoutParams.gravity = Gravity.CENTER;
        iconContainerLayout.setLayoutParams(linearLayoutParams);

        iconView = new ImageView(context);
        iconView.setId(ViewIds.abbi_walk_power_mode_image_view);
        iconContainerLayout.addView(iconView);

        LinearLayout texts = new LinearLayout(context);
        ViewGroup.LayoutParams lay_text = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        texts.setLayoutParams(lay_text);

        titleView = new TextView(context);
        // make the view non editable
        titleView.setFocusable(false);
        titleView.setFocusableInTouchMode(false);
        titleView.setClickable(false);

        titleView.setId(ViewIds.abbi_walk_power_mode_promotion_title_row_list);
        titleView.setText("promotion title");

        try {
            androidx.core.view.ViewCompat.setLayoutDirection(titleView, 0);
        } catch (Throwable e) {
            Logger.error(e.getMessage());
        }
        titleView.setTextColor(Color.parseColor(UiDefaults.darkGrayColor));
        titleView.setTextSize(UiDefaults.TEXT_SIZE);
        titleView.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(params);
        texts.addView(titleView);

        linearLayout.addView(iconContainerLayout);
        linearLayout.addView(texts);

        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        try {
            // LinearLayout.HORIZONTAL is 0, the same value as View.LAYOUT_DIRECTION_LTR. With LTR
            // text direction, the row lays out left to right and ALIGN_PARENT_START means the left
            // edge.
            relativeLayout.setLayoutDirection(LinearLayout.HORIZONTAL);
            relativeLayout.setTextDirection(View.TEXT_DIRECTION_LTR);
        } catch (Throwable e) {
            Logger.error(e.getMessage());
        }
        layoutParams.addRule(RelativeLayout.LEFT_OF, ViewIds.abbi_walk_power_mode_show_button_view);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        linearLayout.setLayoutParams(layoutParams);
        // Changing margins after setLayoutParams still takes effect, because the view holds this
        // same params object until layout runs.
        layoutParams.setMargins(0, 0, padding, 0);

        showButton = new Button(context);
        showButton.setBackgroundColor(Color.TRANSPARENT);
        showButton.setGravity(Gravity.CENTER);
        showButton.setTextColor(Color.parseColor(UiDefaults.primaryColor));
        showButton.setId(ViewIds.abbi_walk_power_mode_show_button_view);
        showButton.setPadding(padding, padding, padding*2, padding);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        showButton.setLayoutParams(layoutParams2);
        showButton.setFocusable(false);
        showButton.setFocusableInTouchMode(false);
        showButton.setClickable(false);
        showButton.setText("Show");
        showButton.setTextSize(UiDefaults.TEXT_SIZE);
        relativeLayout.addView(showButton);
        relativeLayout.addView(linearLayout);

        return relativeLayout;
    }

    /**
     * Picks the visible or invisible asset path and hands loading to AssetsCache. isVisible is
     * unboxed, so it must be non-null.
     */
    protected void setIconForState(ImageView imageView, Boolean isVisible) {
        AssetsCache assetsCache = AssetsCache.getInstance();
        String path = isVisible ? ImageAssets.visiblePath : ImageAssets.invisiblePath;
        assetsCache.loadImage(path, imageView);
    }

    /**
     * Example: the query "Log" becomes "log" and keeps an item labelled "Login", while the query
     * "4" keeps an item with id "42" by its id alone. An empty query restores every item in
     * allItems. charText must be non-null.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        visibleItems.clear();
        if (charText.length() == 0) {
            visibleItems.addAll(allItems);
        } else {
            for (ScreenItem item : allItems) {
                // && binds tighter than ||, so a null label skips only the label test and the id
                // test still runs. String.valueOf turns a null id into "null", which queries such
                // as "ul" match.
                if (item.getLabel() != null && item.getLabel().toLowerCase(Locale.getDefault()).contains(charText) || String.valueOf(item.getId()).contains(charText))
                    visibleItems.add(item);
            }
        }


        // The list has already changed on the calling thread. On the main thread the notification
        // runs at once; from any other thread it is posted to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChanged();
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns a 23dp filled oval. mainColor must be in a format Color.parseColor accepts, or it
     * throws IllegalArgumentException.
     */
    protected GradientDrawable createCircleDrawable(String mainColor) {
        GradientDrawable circleDrawable = new GradientDrawable();
        circleDrawable.setShape(GradientDrawable.OVAL);
        int size = ViewUtils.dpToPx(23);
        circleDrawable.setSize(size, size);
        circleDrawable.setColor(Color.parseColor(mainColor));
        return circleDrawable;
    }

    /**
     * Same frame as the show-button row, but the text block stacks the title (20sp) over the type
     * (12sp). The right side holds a check box tinted gray when unchecked and blue when checked.
     */
    protected RelativeLayout createCheckBoxRow() {
        int padding = ViewUtils.dpToPx(5);

        RelativeLayout relativeLayout;
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        relativeLayout.setPadding(7, padding, 7, padding);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout iconContainerLayout = new LinearLayout(context);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        int iconPadding = ViewUtils.dpToPx(15);
        iconContainerLayout.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        linearLayoutParams.gravity = Gravity.CENTER;
        iconContainerLayout.setLayoutParams(linearLayoutParams);

        iconView = new ImageView(context);
        iconView.setId(ViewIds.abbi_walk_power_mode_image_view);
        iconContainerLayout.addView(iconView);

        LinearLayout texts = new LinearLayout(context);
        ViewGroup.LayoutParams lay_text = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        texts.setLayoutParams(lay_text);

        titleView = new TextView(context);
        // make the view non editable
        titleView.setFocusable(false);
        titleView.setFocusableInTouchMode(false);
        titleView.setClickable(false);

        titleView.setId(ViewIds.abbi_walk_power_mode_promotion_title_row_list);
        titleView.setText("title");

        try {
            androidx.core.view.ViewCompat.setLayoutDirection(titleView, 0);
        } catch (Throwable e) {
            Logger.error(e.getMessage());
        }
        titleView.setTextColor(Color.parseColor(UiDefaults.darkGrayColor));
        titleView.setTextSize(20);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(params);
        texts.addView(titleView);

        typeView = new TextView(context);

        typeView.setId(ViewIds.abbi_walk_power_mode_promotion_type_row_list);
        typeView.setPadding(0, padding / 2, 0, 0);
        typeView.setText("type");
        typeView.setTextColor(Color.parseColor(UiDefaults.translucentGrayColor));
        typeView.setTextSize(12);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_BOTTOM, ViewIds.abbi_walk_power_mode_promotion_title_row_list);
        typeView.setLayoutParams(params2);
        texts.addView(typeView);

        linearLayout.addView(iconContainerLayout);
        linearLayout.addView(texts);

        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        try {
            relativeLayout.setLayoutDirection(LinearLayout.HORIZONTAL);
            relativeLayout.setTextDirection(View.TEXT_DIRECTION_LTR);
        } catch (Throwable e) {
            Logger.error(e.getMessage());
        }
        // The text block sits left of the check box so the title can't run under it.
        layoutParams.addRule(RelativeLayout.LEFT_OF, ViewIds.abbi_walk_power_mode_check_box_view);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        linearLayout.setLayoutParams(layoutParams);

        layoutParams.setMargins(0, 0, padding, 0);

        relativeLayout.addView(linearLayout);
        checkBox = new CheckBox(context);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setId(ViewIds.abbi_walk_power_mode_check_box_view);
        checkBox.setPadding(padding, padding, padding*2, padding);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkBox.setLayoutParams(layoutParams2);
        checkBox.setFocusable(false);
        checkBox.setFocusableInTouchMode(false);
        // Not clickable or focusable, so its checked state changes only through code and taps go
        // to the list row.
        checkBox.setClickable(false);

        // A minus sign on an attribute means "not in that state". ColorStateList uses the first
        // entry that matches, so these two entries cover unchecked and checked.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked},  // checked
        };

        int[] colors = {
                Color.parseColor(UiDefaults.lightGrayColor),
                Color.parseColor(UiDefaults.brightBlueColor),
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        // CompoundButtonCompat applies the tint even on API levels where CompoundButton lacks
        // setButtonTintList.
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);

        relativeLayout.addView(checkBox);

        return relativeLayout;
    }


    @Override
    public int getCount() {
        // items is the filtered list, so the count follows the last filter call.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Example: id "42" gives 42 and a null id gives -1. An id that isn't a decimal long throws
        // NumberFormatException.
        return items.get(position).getId() != null ? Long.parseLong(items.get(position).getId()) : -1;
    }
}
