/*
 * Builds the rows of a promotion list and narrows the shown promotions by text search and by
 * selected filter names. The constructor makes items, filteredItems and matchedItems one and the
 * same list object, the caller's list, while allItems and baseItems are private copies. So
 * searchByText and applyFilters both rewrite the caller's list in place, then call
 * notifyDataSetChanged. applyFilters rebuilds from allItems and stores its result in baseItems,
 * and searchByText searches baseItems, so a search runs within the last filter result and a new
 * filter discards the search. checkedStates is the caller's map of checkbox states by promotion
 * id.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

import abbi.io.abbisdk.model.Promotion2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Adapter is responsible for creating and managing visibility for each promotion item.
 */
public class PromotionListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Promotion2> items;
    private ArrayList<Promotion2> allItems;
    private ArrayList<Promotion2> matchedItems;
    private ArrayList<Promotion2> filteredItems;
    private ArrayList<Promotion2> baseItems;
    /**
     * Row variant chosen by the caller: 4 drops the type line and the status image, 2 and 4 add a
     * checkbox, 6 and 7 add a button, and getView fills the type text only for 1 and 2.
     */
    private int viewType;
    private final HashMap<Long, Boolean> checkedStates;

    /**
     * Widgets of the row most recently built or recycled; createItemLayout sets them and getView
     * re-reads them from a recycled row, so they only describe the row getView is filling now.
     */
    private TextView titleView;
    private TextView typeView;
    private ImageView imageView;
    private Button showButton;
    private CheckBox checkBox;

    public PromotionListAdapter(Context context,
                                ArrayList<Promotion2> items,
                                int viewType,
                                HashMap<Long, Boolean> itemCheckedStates) {
        this.context = context;
        this.items = items;
        filteredItems = this.items;
        matchedItems = this.items;
        // allItems stays the unfiltered set that every applyFilters call starts from; baseItems is
        // the pool that searchByText searches.
        allItems = new ArrayList<>(filteredItems);
        baseItems = new ArrayList<>(filteredItems);
        this.viewType = viewType;
        checkedStates = itemCheckedStates;
    }

    /**
     * Builds one row: a horizontal strip with an optional padded status image and a vertical title
     * and type block, plus a checkbox or a button pinned right for some view types. It stores each
     * new widget in the row widget fields, which getView fills for the row's first use.
     */
    private RelativeLayout createItemLayout() {
        int padding = ViewUtils.dpToPx(5);
        // create root
        RelativeLayout root = new RelativeLayout(context);
        // Blocking focus for children lets the row itself take list clicks; the checkbox and
        // button below are also made non-focusable and non-clickable for the same reason.
        root.setDescendantFocusability(RelativeLayout.FOCUS_BLOCK_DESCENDANTS);
        root.setPadding(7,padding,7,padding);

        LinearLayout contents = new LinearLayout(context);
        contents.setOrientation(LinearLayout.HORIZONTAL);

        // image padding
        LinearLayout imagePadding = new LinearLayout(context);
        LinearLayout.LayoutParams imagePaddingParams =
                new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.WRAP_CONTENT, LinearLayout
                        .LayoutParams.WRAP_CONTENT);
        int padding2x = ViewUtils.dpToPx(15);
        imagePadding.setPadding(padding2x, padding2x, padding2x,padding2x);
        imagePaddingParams.gravity = Gravity.CENTER;
        imagePadding.setLayoutParams(imagePaddingParams);

        // add image (left)
        imageView = new ImageView(context);
        imageView.setId(ViewIds.abbi_walk_power_mode_image_view);
        imagePadding.addView(imageView);

        // label padding
        LinearLayout labelPadding = new LinearLayout(context);
        ViewGroup.LayoutParams labelPaddingParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        labelPadding.setOrientation(LinearLayout.VERTICAL);
        labelPadding.setPadding(padding,0, padding,0);
        labelPadding.setLayoutParams(labelPaddingParams);

        // add text label title (right)
        titleView = new TextView(context);
        titleView.setFocusable(false);
        titleView.setFocusableInTouchMode(false);
        titleView.setClickable(false);
        titleView.setId(ViewIds.abbi_walk_power_mode_promotion_title_row_list);
        titleView.setText("promotion title");
        try {
            ViewCompat.setLayoutDirection(titleView, 0);
        } catch (Throwable e) {
            Logger.log(e.getMessage());
        }
        titleView.setTextColor(Color.parseColor(UiDefaults.darkGrayColor));
        titleView.setTextSize(20);

        RelativeLayout.LayoutParams txtViewMainParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(txtViewMainParams);
        labelPadding.addView(titleView);


        typeView = new TextView(context);
        typeView.setId(ViewIds.abbi_walk_power_mode_promotion_type_row_list);
        typeView.setPadding(0, padding/2, 0, 0);
        typeView.setText("promotion type");
        typeView.setTextColor(Color.parseColor(UiDefaults.translucentGrayColor));
        typeView.setTextSize(12);

        RelativeLayout.LayoutParams typeViewParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        typeViewParams.addRule(RelativeLayout.ALIGN_BOTTOM,
                ViewIds.abbi_walk_power_mode_promotion_title_row_list);
        typeView.setLayoutParams(typeViewParams);


        // Type 4 rows carry only the title: no type line and no status image.
        if(viewType != 4) {
            labelPadding.addView(typeView);
        }

        if(viewType != 4) {
            contents.addView(imagePadding);
        }
        contents.addView(labelPadding);

        contents.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        try {
            root.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } catch (Throwable e) {
            Logger.log(e.getMessage());
        }
        root.setTextDirection(View.TEXT_DIRECTION_LTR);
        // Keeps the text block to the left of the checkbox id so the text stops before the
        // right-hand control.
        layoutParams.addRule(RelativeLayout.LEFT_OF, ViewIds.abbi_walk_power_mode_check_box_view);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
        contents.setLayoutParams(layoutParams);
        // The margin is set after setLayoutParams and still applies, because contents holds this
        // same params object.
        layoutParams.setMargins(0, 0, padding, 0);
        root.addView(contents);

        if(viewType == 2 ||
                viewType == 4) {
            // add check box view (right)
            checkBox = new CheckBox(context);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setId(ViewIds.abbi_walk_power_mode_check_box_view);
            checkBox.setPadding(padding, padding, padding*2, padding);

            RelativeLayout.LayoutParams imageViewParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            imageViewParams.addRule(
                    RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            checkBox.setLayoutParams(imageViewParams);
            checkBox.setFocusable(false);
            checkBox.setFocusableInTouchMode(false);
            checkBox.setClickable(false);

            // Set the color for the checked and unchecked states
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked state
                    new int[]{android.R.attr.state_checked}  // checked state
            };

            int[] colors = new int[]{
                    Color.parseColor(UiDefaults.lightGrayColor), // color for unchecked state
                    Color.parseColor(UiDefaults.brightBlueColor) // color for checked state
            };

            // Create a ColorStateList with the defined states and colors
            ColorStateList colorStateList = new ColorStateList(states, colors);

            // Apply the ColorStateList to the CheckBox
            CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);

            root.addView(checkBox);
        }

        if(viewType == 6 ||
                viewType == 7) {
            // add show button (right)
            showButton = new Button(context);
            showButton.setBackgroundColor(Color.TRANSPARENT);
            showButton.setGravity(Gravity.CENTER);
            showButton.setId(ViewIds.abbi_walk_power_mode_show_button_view);
            showButton.setPadding(padding, padding, padding*2, padding);

            RelativeLayout.LayoutParams imageViewParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            imageViewParams.addRule(
                    RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            showButton.setLayoutParams(imageViewParams);
            showButton.setFocusable(false);
            showButton.setFocusableInTouchMode(false);
            showButton.setClickable(false);

            showButton.setText(viewType == 6?
                    "Recapture": "Show");

            root.addView(showButton);
        }

        return root;
    }

    /**
     * Keeps promotions whose label ids contain the numeric id given as text; promotions with no
     * labels are dropped. A label that is not a decimal long makes Long.parseLong throw, and the
     * exception reaches the catch in applyFilters.
     */
    private ArrayList<Promotion2> filterByLabel(ArrayList<Promotion2> items, String label) {
        ArrayList<Promotion2> result = new ArrayList<>();
        for (Promotion2 promo: items) {
            if (promo.getLabels() != null && promo.getLabels().contains(Long.parseLong(label))) {
                result.add(promo);
            }

        }
        return result;
    }

    /**
     * Keeps a promotion when any selected type name matches its class; for example filters
     * "Walk-Thru" and "Survey" keep WALKTHROUGH, NATIVE_SURVEY and SURVEY promotions. Names not
     * checked here are ignored, and promotions with a null class are dropped.
     */
    private ArrayList<Promotion2> filterByCampaignType(ArrayList<Promotion2> items,
                                                       ArrayList filters) {
        ArrayList<Promotion2> result = new ArrayList<>();
        for (Promotion2 promo: items) {
            if (promo.getCls() != null) {
                boolean isSwt = filters.contains("Smart Walk-Thru") && promo.getCls().equals(ExperienceType.SWT);
                boolean isWt = filters.contains("Walk-Thru") && promo.getCls().equals(ExperienceType.WALKTHROUGH);
                boolean isSo = filters.contains("ShoutOut") && promo.getCls().equals(ExperienceType.PROMOTION);
                boolean isLauncher = filters.contains("Launcher") && promo.getCls().equals(ExperienceType.LAUNCHER);
                boolean isSurvey = filters.contains("Survey") && (promo.getCls().equals(ExperienceType.NATIVE_SURVEY) || promo.getCls().equals(ExperienceType.SURVEY));


                if (isSwt || isWt || isSo|| isLauncher || isSurvey) {
                    result.add(promo);
                }
            }

        }
        return result;
    }

    /**
     * Oval status dot 23dp across, filled with the given colour string; Color.parseColor throws on
     * a string it cannot parse.
     */
    private GradientDrawable createStatusIndicator(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        int size = ViewUtils.dpToPx(23);
        drawable.setSize(size, size);
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /**
     * "Published" keeps active promotions and "Not Published" inactive ones; with both selected
     * all promotions pass.
     */
    private ArrayList<Promotion2> filterByPublishState(ArrayList<Promotion2> items,
                                                       ArrayList filters) {
        ArrayList<Promotion2> result = new ArrayList<>();

        for (Promotion2 promo: items) {

            boolean published = filters.contains("Published") && promo.isActive();
            boolean notPublished = filters.contains("Not Published") && !promo.isActive();

            if (published || notPublished) {
                result.add(promo);
            }

        }

        return result;
    }

    /**
     * Matches the text case-insensitively inside the name, or as a plain substring of the decimal
     * promotion id, over baseItems; empty text restores all of baseItems. For example "12" matches
     * ids 12 and 3120 and any name containing "12".
     */
    public void searchByText(String searchText) {
        String lowerCaseSearchText = searchText.toLowerCase(Locale.getDefault());
        // filteredItems is the list getCount and getView read, so clearing it empties the visible
        // list until it is refilled below.
        filteredItems.clear();
        if (lowerCaseSearchText.length() == 0) {
            filteredItems.addAll(baseItems);
        } else {
            for (Promotion2 promotion: baseItems) {
                // search by both name and id
                if ((promotion.getName() != null &&
                        promotion.getName().
                                toLowerCase(Locale.getDefault()).
                                contains(lowerCaseSearchText)) ||
                        String.valueOf(promotion.getPromotionId()).contains(lowerCaseSearchText)) {
                    filteredItems.add(promotion);
                }
            }
        }

        // Drops checked states of promotions the search hid, in the caller's own map. Keys are
        // gathered first and removed afterwards because removing from a HashMap while iterating
        // its keySet throws ConcurrentModificationException.
        ArrayList<Long> removeKeys = new ArrayList<>();
        for (Long key : checkedStates.keySet()) {
            boolean found = false;
            for (Promotion2 item: filteredItems) {
                if (item.getPromotionId() == key) {
                    found = true;
                    break;
                }
            }
            if(!found) {
                removeKeys.add(key);
            }
        }
        for (Long keyToRemove : removeKeys) {
            checkedStates.remove(keyToRemove);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the shown list from allItems through three narrowing stages: campaign type, then
     * publish state, then labels. A stage runs only when at least one of its names is in filters
     * and otherwise passes its input through; for example "Walk-Thru" plus "Published" leaves the
     * active WALKTHROUGH promotions. Empty filters show everything; any exception is only logged.
     */
    public void applyFilters(ArrayList filters) {

        try {
            ArrayList<Promotion2> byPromotionType = new ArrayList<>();
            ArrayList<Promotion2> filtered = new ArrayList<>();
            Set<Promotion2> filterResult = new HashSet<>();

            // clear matchedItems and apply new filter without deep copy
            matchedItems.clear();

            if (filters.isEmpty()) {
                matchedItems.addAll(allItems);
            } else {

                boolean isDefaultCampaignSelected = filters.contains("Smart Walk-Thru") || filters.contains("Walk-Thru") || filters.contains("ShoutOut") || filters.contains("Launcher") || filters.contains("Survey");
                if (!isDefaultCampaignSelected) {
                    byPromotionType =  allItems;
                } else {
                    byPromotionType = filterByCampaignType(allItems, filters);
                }

                boolean isFilterApplied = filters.contains("Published") || filters.contains("Published by link") || filters.contains("Not Published");
                if (!isFilterApplied) {
                    filtered = byPromotionType;
                } else {
                    filtered = filterByPublishState(byPromotionType, filters);
                }
                boolean labelFilterFound = false;

                // Each registry rule whose name is in filters adds its label matches; the set
                // keeps a promotion matching several selected labels once. Set iteration order is
                // unspecified, so after a label filter the list order need not follow allItems.
                ArrayList<CampaignItem> campaignLabels = PromotionRegistry.getInstance().getRules();
                if (!campaignLabels.isEmpty()) {
                    for (int i = 0; i < campaignLabels.size(); i++) {
                        if (filters.contains(campaignLabels.get(i).getName())) {
                            filterResult.addAll(filterByLabel(filtered, campaignLabels.get(i).getId()));
                            labelFilterFound = true;
                        }
                    }

                    // If the registry has labels but none is selected, the label stage passes
                    // filtered through unchanged.
                    if (labelFilterFound) {
                        matchedItems.addAll(filterResult);
                    } else {
                        matchedItems.addAll(filtered);
                    }
                } else {
                    matchedItems.addAll(filtered);
                }
            }

            // clear baseItems and apply new filter without deep copy
            baseItems.clear();
            // baseItems becomes a fresh copy of the result, so later searches run inside it
            // without changing it.
            baseItems = new ArrayList<>(matchedItems);

            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.log("failed to filter campaigns " + e.getMessage());
        }
    }

    /**
     * items is the list that the filters and search rewrite in place, so the count follows them
     * once notifyDataSetChanged runs.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getPromotionId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView gets a freshly built row whose widgets createItemLayout has already
        // stored; a recycled row has them looked up by id, and widgets this view type never adds
        // come back null, which the checks below rely on.
        if (convertView == null) {
            convertView = createItemLayout();
        } else {
            titleView = convertView.findViewById(ViewIds.abbi_walk_power_mode_promotion_title_row_list);
            typeView = convertView.findViewById(ViewIds.abbi_walk_power_mode_promotion_type_row_list);
            imageView = convertView.findViewById(ViewIds.abbi_walk_power_mode_image_view);
            checkBox = convertView.findViewById(ViewIds.abbi_walk_power_mode_check_box_view);
            showButton = convertView.findViewById(ViewIds.abbi_walk_power_mode_show_button_view);
        }

        Promotion2 item = items.get(position);

        if (item != null) {
            if (titleView != null) {
                titleView.setText(item.getName());
            }

            if (viewType != 4) {
                // Only types 1 and 2 replace the placeholder type text; other types that show a
                // type line keep "promotion type".
                if ((viewType == 2 || viewType == 1) && typeView != null && item.getCls() != null) {
                    typeView.setText(item.getCls().getDisplayName());
                }

                if (imageView != null) {
                    // Active and inactive promotions get dots of two different colours.
                    imageView.setImageDrawable(createStatusIndicator(item.isActive() ? "#FF00EB97" : "#FFFF6060"));
                }
            }

            if(checkBox != null && (viewType == 2 || viewType == 4)) {
                // Recycled rows keep their last checked state, so a promotion with no entry in
                // checkedStates is unchecked explicitly.
                Boolean isChecked = checkedStates.get(item.getPromotionId());
                if (isChecked != null) {
                    checkBox.setChecked(isChecked);
                } else {
                    checkBox.setChecked(false);
                }
            }
        }

        if(showButton != null && (viewType == 6 || viewType == 7)) {
            showButton.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
