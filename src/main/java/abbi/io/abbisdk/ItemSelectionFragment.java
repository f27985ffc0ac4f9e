/*
 * Shows promotions as a checkable list and tracks which promotion ids the user has selected.
 * onCreate loads the items from the promotion registry, builds the container and list, then wires
 * the adapter and click listener. Clicks toggle entries in the shared checkedStates map, which the
 * adapter also receives. getSelectedIds and getSelectedNames read that map back. The attaching
 * context must implement the power-mode listener.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemSelectionFragment extends ItemListFragment {

    private CampaignPagerAdapter.CountListener selectionListener;


    /**
     * Toggles one row. An absent id is added as true, a true id is removed, and a false id becomes
     * true. For id 7, a first tap stores 7=true and reports a count of 1. A second tap removes it,
     * unchecks the box and reports 0. Ids are parsed from item ids with Long.parseLong, so a
     * non-numeric id throws out of the click handler. With null items the id falls back to 0.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            long promotionId = 0;
            if (items != null && items.get(position) != null) {
                promotionId = Long.parseLong(items.get(position).getId());
            }
            boolean currentCheck = true;
            if (checkedStates.containsKey(promotionId)) {
                currentCheck = checkedStates.get(promotionId);
                if (currentCheck) {
                    checkedStates.remove(promotionId);
                } else {
                    checkedStates.put(promotionId, true);
                }
                currentCheck = !currentCheck;
            } else {
                checkedStates.put(promotionId, true);
            }

            // Get the CheckBox and set its state
            CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.abbi_walk_power_mode_check_box_view);
            checkBox.setChecked(currentCheck);

            if (selectionListener != null) {
                // The reported count is the map size. It matches the number checked only while the
                // map holds no false values.
                selectionListener.onCountChanged(checkedStates.size());
            }
        }
    };

    private void setupList() {
        if (items != null) {
            // The adapter shares checkedStates, so toggles made here are what it renders.
            adapter = new PowerModePromotionAdapter(context, (List<ScreenItem>)items, checkedStates);
        }

        if (listView != null) {
            if (adapter != null) {
                listView.setAdapter(adapter);
            }
            // The click listener is attached even when no adapter was built, for example when
            // items is null.
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    public void setSelectionListener(CampaignPagerAdapter.CountListener listener) {
        selectionListener = listener;
    }

    /**
     * Collects the keys whose value is true and unboxes them into a primitive array, in the map's
     * iteration order.
     */
    public long[] getSelectedIds() {
        ArrayList<Long> result = new ArrayList<>();
        for (Map.Entry entry: checkedStates.entrySet()) {
            if ((boolean)entry.getValue()) {
                result.add((Long)entry.getKey());
            }
        }
        int size = result.size();
        long[] ids = new long[size];
        for (int i = 0; i < size; i++) {
            ids[i] = (long)result.get(i);
        }

        return ids;
    }

    /**
     * Maps each checked id to its item label. A checked id with no matching item maps to null.
     */
    public HashMap<Long, String> getSelectedNames() {
        HashMap<Long, String> all = new HashMap<>();
        HashMap<Long, String> result = new HashMap<>();
        if (items != null) {
            for (ScreenItem item: (List<ScreenItem>)items) {
                all.put(Long.parseLong(item.getId()), item.getLabel());
            }
        }
        for (Map.Entry entry: checkedStates.entrySet()) {
            if ((boolean)entry.getValue()) {
                result.put((Long)entry.getKey(), all.get(entry.getKey()));
            }
        }
        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        try {
            // A context that does not implement the listener fails attachment with a rethrown
            // ClassCastException that names it.
            controller = (CampaignListFragment.PowerModeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " +
                    "OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            controller = (CampaignListFragment.PowerModeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " +
                    "OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = PromotionRegistry.getInstance().getAnswers();
        createContainer();
        // setupList runs after items are loaded because the adapter is built from them. If
        // listView is still null, neither adapter nor listener is attached.
        refreshList();
        setupList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to an empty View when no container was built.
        return (this.container != null) ? this.container : new View(getContext());
    }
}
