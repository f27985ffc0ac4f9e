/*
 * Builds a DrawerLayout that wraps the given content view and adds, on its right edge, a
 * scrollable white panel with one checkbox per rule in PromotionRegistry. All the checkboxes share
 * one list of checked names. Each toggle adds or removes its label's name in that list, then hands
 * the listener a fresh copy. The listener may be set before or after buildDrawer, because the
 * callbacks read the field only when they fire.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

/**
 * The filter drawer of power mode's campaign lists: a checkbox for each campaign label; the
 * listener gets the names of the labels checked.
 */
public class FilterViewBuilder {

    public interface FilterListener {
        void onFilterChanged(ArrayList<String> filterList);
    }

    private final Activity activity;
    private final ViewGroup content;
    /**
     * Names in the order they were checked. Two labels with the same name each add an entry, and
     * remove(Object) drops only the first equal one.
     */
    private final ArrayList<String> checked = new ArrayList<>();
    private FilterListener listener;

    public FilterViewBuilder(Activity activity, ViewGroup content) {
        this.activity = activity;
        this.content = content;
    }

    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * The drawer: the content, and the label list on its right side.
     */
    public DrawerLayout buildDrawer() {
        DrawerLayout drawer = new DrawerLayout(activity);
        drawer.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int padding = ViewUtils.dpToPx(16);
        list.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(activity);
        title.setText("Filter by label");
        title.setTextColor(Color.parseColor(UiDefaults.textColor));
        list.addView(title);
        // The rules are read once, here, so rules registered later get no checkbox until a new
        // drawer is built.
        for (final CampaignItem label : PromotionRegistry.getInstance().getRules()) {
            CheckBox box = new CheckBox(activity);
            box.setText(label.getName());
            box.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    checked.add(label.getName());
                } else {
                    checked.remove(label.getName());
                }
                // A copy is passed so the listener can keep or change it without touching this
                // list. With no listener the change is only recorded.
                if (listener != null) listener.onFilterChanged(new ArrayList<>(checked));
            });
            list.addView(box);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(ViewUtils.dpToPx(280), ViewGroup.LayoutParams.MATCH_PARENT);
        // RIGHT gravity is what makes DrawerLayout treat this 280 dp panel as a right-side drawer
        // rather than plain content.
        params.gravity = Gravity.RIGHT;
        drawer.addView(scroll, params);
        return drawer;
    }
}
