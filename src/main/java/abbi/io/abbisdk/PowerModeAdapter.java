/*
 * Supplies the rows of a list that shows title and value pairs. getView picks a row kind from each
 * pair's first string: separator gives a grey spacer, User Attributes gives a section header, and
 * anything else gives a two-line title and value row. Two titles, Sync app and the logs title
 * matched below, also get a right-aligned borderless button that calls the ActionListener, which
 * is the fragment given to the constructor. The row builders write their root and text views into
 * shared fields, so those fields describe only the row built last.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class PowerModeAdapter extends BaseAdapter
{
    private Context context;

    /**
     * Overwritten by each create method for the row it builds; not tied to any position.
     */
    private RelativeLayout rootLayout;
    private TextView titleView;
    private TextView valueView;

    /**
     * Held by reference, not copied. In each pair, first picks the row kind and title, and second
     * is the shown value.
     */
    private ArrayList<Pair<String, String>> items;

    /**
     * Assigned from the AppInfoFragment, which this assignment requires to implement
     * ActionListener; the click handlers check it for null before calling.
     */
    private ActionListener listener;

    public PowerModeAdapter(
            Context context,
            ArrayList<Pair<String, String>> items,
            AppInfoFragment infoFragment)
    {

        this.context = context;
        this.items = items;
        this.listener = infoFragment;
    }

    /**
     * Builds a title-over-value row. It is a RelativeLayout padded 8dp left and right and 5dp top
     * and bottom, holding a vertical LinearLayout with a 20sp title and a 12sp value. Blocking
     * descendant focus keeps the child views from taking focus from the list row.
     */
    private RelativeLayout createInfoRow()
    {
        int padding5 = ViewUtils.dpToPx(5);
        int padding8 = ViewUtils.dpToPx(8);

        rootLayout = new RelativeLayout(context);
        rootLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        rootLayout.setPadding(padding8, padding5, padding8, padding5);

        // container for the title and value views
        LinearLayout linearContainer = new LinearLayout(context);
        ViewGroup.LayoutParams linearLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // assign container to have a vertical layout
        linearContainer.setOrientation(LinearLayout.VERTICAL);
        linearContainer.setPadding(padding5, padding5, padding5, padding5);
        linearContainer.setLayoutParams(linearLayoutParams);

        // prepare title view in container
        titleView = new TextView(context);
        titleView.setFocusable(false);
        titleView.setFocusableInTouchMode(false);
        titleView.setClickable(false);

        // getView finds the title and value views again by these ids.
        titleView.setId(ViewIds.abbi_walk_power_mode_promotion_title_row_list);
        titleView.setText("App Info title");

        try
        {
            // 0 is the left-to-right layout direction. Catching Throwable also covers linkage
            // errors, such as a missing androidx class, which an Exception catch would not.
            androidx.core.view.ViewCompat.setLayoutDirection(titleView, 0);
        }
        catch (Throwable ignore)
        {
            Logger.log(ignore.getMessage());
        }

        titleView.setTextColor(Color.parseColor(UiDefaults.textColor));

        float titleSize = 20;
        titleView.setTextSize(titleSize);
        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        titleView.setLayoutParams(linearLayoutParams2);
        titleView.setTextAppearance(context,android.R.style.TextAppearance_Widget_TextView);
        linearContainer.addView(titleView);

        // prepare value view in container
        valueView = new TextView(context);
        valueView.setId(ViewIds.abbi_walk_power_mode_promotion_type_row_list);
        // Half the 5dp pixel value, rounded down by integer division: 10px gives 5, and 13px gives
        // 6.
        valueView.setPadding(0, (padding5 / 2), 0, 0);
        valueView.setText("App Info value");
        valueView.setTextColor(Color.parseColor(UiDefaults.hintColor));

        float titleSize2 = 12;
        valueView.setTextSize(titleSize2);
        LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        valueView.setLayoutParams(linearLayoutParams3);
        linearContainer.addView(valueView);

        // add container to root view
        rootLayout.addView(linearContainer);
        return rootLayout;
    }

    /**
     * Header row with fixed black 16sp text padded 15dp on every side; the item's second string is
     * not shown.
     */
    private RelativeLayout createHeaderRow()
    {
        int padding15 = ViewUtils.dpToPx(15);

        rootLayout = new RelativeLayout(context);
        rootLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        titleView = new TextView(context);
        titleView.setText("User Attributes");
        titleView.setTextColor(Color.BLACK);
        float titleSize = 16;
        titleView.setTextSize(titleSize);
        titleView.setId(ViewIds.abbi_walk_power_mode_list_header_view);
        titleView.setPadding(padding15, padding15, padding15, padding15);
        rootLayout.addView(titleView);

        return rootLayout;
    }


    /**
     * Spacer row: a view 50 raw pixels tall, not scaled by density like the paddings, with a light
     * grey fill.
     */
    private RelativeLayout createSeparatorRow()
    {
        rootLayout = new RelativeLayout(context);
        rootLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        View separator = new View(context);
        separator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 50 ));
        separator.setBackgroundColor(Color.parseColor("#f6f6f6"));

        rootLayout.addView(separator);

        return rootLayout;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Every row reports the same id, 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Builds a new row on every call and does not reuse convertView, so a button added in one call
     * never appears in another row. item.first must not be null, since a switch on a null String
     * throws NullPointerException.
     */
    @Override
    public View getView
            (
                    final int position,
                    View convertView,
                    ViewGroup parent)
    {
        Pair<String, String> item = items.get(position);
        RelativeLayout mainContainer = null;

        switch (item.first)
        {
            case "separator":
                mainContainer = createSeparatorRow();
                break;
            case "User Attributes":
                mainContainer = createHeaderRow();
                break;
            default:
                {
                    mainContainer = createInfoRow();

                    // Reads back the views just built; createInfoRow also stored them in the
                    // fields, so these lookups give the same views.
                    titleView = mainContainer.findViewById(ViewIds.abbi_walk_power_mode_promotion_title_row_list);
                    valueView = mainContainer.findViewById(ViewIds.abbi_walk_power_mode_promotion_type_row_list);

                    // set item title
                    if (titleView != null)
                    {
                        titleView.setText(item.first);
                    }

                    // set item value
                    if (valueView != null)
                    {
                        valueView.setText(item.second);
                    }

                    switch (item.first)
                    {
                        case "Sync app":
                            // The lookup checks for a sync button already in the row so that at
                            // most one is added.
                            View v = mainContainer.findViewById(ViewIds.abbi_walk_power_mode_sync_button);
                            if (v == null)
                            {
                                Button syncButton = new Button(context);
                                syncButton.setId(ViewIds.abbi_walk_power_mode_sync_button);
                                // Colour 0 is fully transparent, so only the primary-coloured text
                                // shows.
                                syncButton.setBackgroundColor(0);
                                syncButton.setTextColor(Color.parseColor(UiDefaults.primaryColor));
                                syncButton.setText("Sync");
                                RelativeLayout.LayoutParams sendLogsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                // Left-to-right direction makes ALIGN_PARENT_RIGHT resolve against
                                // the right edge regardless of locale.
                                sendLogsParams.setLayoutDirection(0);
                                sendLogsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                syncButton.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view) {
                                        if(listener != null)
                                        {
                                            listener.syncApp();
                                        }
                                    }
                                });

                                mainContainer.addView(syncButton, sendLogsParams);
                            }
                            break;

                        case "WalkMe Logs":
                            View sendLogs = mainContainer.findViewById(ViewIds.abbi_walk_power_mode_send_logs_button);
                            if (sendLogs == null)
                            {
                                Button sendLogsButton = new Button(context);
                                sendLogsButton.setId(ViewIds.abbi_walk_power_mode_send_logs_button);
                                sendLogsButton.setBackgroundColor(0);
                                sendLogsButton.setTextColor(Color.parseColor(UiDefaults.primaryColor));
                                sendLogsButton.setText("Send Logs");
                                RelativeLayout.LayoutParams sendLogsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                sendLogsParams.setLayoutDirection(0);
                                sendLogsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                // item.second must not be null here. When it equals Start Tracking
                                // SDK Logs, the button reads Track Logs and calls trackLogs; any
                                // other value gives Send Logs and sendLogs.
                                if(item.second.equals("Start Tracking SDK Logs"))
                                {
                                    sendLogsButton.setText("Track Logs");
                                    sendLogsButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if(listener != null)
                                            {
                                                listener.trackLogs();
                                            }
                                        }
                                    });
                                }
                                else
                                {
                                    sendLogsButton.setText("Send Logs");
                                    sendLogsButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if(listener != null)
                                            {
                                                listener.sendLogs();
                                            }
                                        }
                                    });
                                }
                                mainContainer.addView(sendLogsButton, sendLogsParams);
                            }
                            break;

                        default:
                            // For every other title, any logs or sync button found in the row is
                            // removed, so only the two titles above carry a button.
                            View wmLogs = mainContainer.findViewById(ViewIds.abbi_walk_power_mode_send_logs_button);
                            if(wmLogs != null)
                            {
                                ViewGroup p = (ViewGroup) wmLogs.getParent();
                                p.removeView(wmLogs);
                            }

                            wmLogs = mainContainer.findViewById(ViewIds.abbi_walk_power_mode_sync_button);
                            if(wmLogs != null)
                            {
                                ViewGroup p = (ViewGroup) wmLogs.getParent();
                                p.removeView(wmLogs);
                            }
                            break;
                    }
                }
                break;
        }

        return mainContainer;
    }

    public interface ActionListener
    {
        void sendLogs();

        void trackLogs();

        void syncApp();
    }
}
