/*
 * Shows the campaigns held by PromotionRegistry as a list in one of two modes: tapping a row opens
 * that campaign through the host, or toggles a check box for picking several. onCreate builds the
 * container, the "No Campaigns" text and the list, then binds an adapter that shares the
 * fragment's promotions list and selection map. onCreateView hands back that prebuilt container.
 * Row clicks update the selection map and report its size to the count listener. Search text and
 * filters are passed to the adapter, and the power-mode start event re-runs the empty/visible
 * switch.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import abbi.io.abbisdk.model.Promotion2;

public class CampaignListFragment extends Fragment implements LocalEventBus.EventListener, SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {

    private Context context;
    /**
     * Promotion id to checked flag, handed to the adapter. The click handler only ever stores true
     * and removes ids when they are unchecked, so its size is the number of checked campaigns.
     */
    private HashMap<Long, Boolean> selected;
    /**
     * Read from the "state" argument: 1 means tap-to-open, 2 means multi-select. It stays 0 when
     * there are no arguments, and then clicks only change the selection map.
     */
    private int mode;
    private CampaignPagerAdapter.CountListener selectionListener;

    private LinearLayout container;
    private TextView emptyView;
    private ListView listView;
    private PowerModeListener listener;
    private PromotionListAdapter adapter;
    private ArrayList<Promotion2> promotions;

    /**
     * The first call builds and adds the empty view and list view through createEmptyView.
     */
    private void refreshList() {
        // The first call builds the views. createEmptyView adds them only if createContainer has
        // already run, which is why onCreate calls createContainer first.
        if (listView == null) {
            createEmptyView();
        }
        if (promotions == null || promotions.isEmpty()) {
            if (listView != null) {
                listView.setVisibility(View.GONE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            // On the call from onCreate the adapter is still null, because setupAdapter runs after
            // refreshList, so only the visibility switch happens.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void setupAdapter() {
        // Needs listView from refreshList to attach anything. The adapter gets the same list and
        // map objects, so later changes to them show after notifyDataSetChanged.
        if (promotions != null) {
            adapter = new PromotionListAdapter(getActivity(), promotions, mode, selected);
            if (listView != null) {
                listView.setAdapter(adapter);
                listView.setDivider(new ColorDrawable(Color.parseColor(UiDefaults.dividerColor)));
                listView.setDividerHeight(2);
                listView.setOnItemClickListener(itemClickListener);
                listView.setId(ViewIds.abbi_walk_power_mode_layout);
            }
        }
    }

    private void createContainer() {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams rLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(rLayout);
    }

    /**
     * The text is added before the list, so in the vertical container the message sits above the
     * list, and only one of them is visible at a time.
     */
    private void createEmptyView() {
        emptyView = new TextView(context);
        emptyView.setText("\nNo Campaigns");
        emptyView.setTextSize(20);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        emptyView.setTextColor(Color.parseColor(UiDefaults.hintColor));

        listView = new ListView(context);
        if (container != null) {
            container.addView(emptyView);
            container.addView(listView);
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View v, final int position, long id) {
            if (promotions == null) {
                return;
            }

            Long promotionId = promotions.get(position).getPromotionId();

            // Toggle trace: for an absent id, true is stored and isChecked becomes true. For an id
            // stored as true, it is removed and isChecked becomes false.
            boolean isChecked = false;
            if (selected.containsKey(promotionId)) {
                isChecked = selected.get(promotionId);
                if (isChecked)
                    selected.remove(promotionId);
                else
                    selected.put(promotionId, true);
                isChecked = !isChecked;
            } else {
                selected.put(promotionId, true);
                isChecked = true;
            }

            // mode 1 opens the tapped campaign, mode 2 toggles its check box
            if (mode == 1) {
                long[] ids = new long[]{promotions.get(position).getPromotionId()};
                // listener is the host cast in onAttach. Mode 1 still toggles the selection map
                // above, so the count below changes here too.
                listener.onPromotionsSelected(ids);
            } else if (mode == 2) {
                // The check box is found inside the tapped row's view, so only that row's box is
                // updated.
                CheckBox check = v.findViewById(ViewIds.abbi_walk_power_mode_check_box_view);
                check.setChecked(isChecked);
            }

            // The count is reported after every click in every mode, as the number of entries left
            // in the map.
            if (selectionListener != null) {
                selectionListener.onCountChanged(selected.size());
            }
        }
    };

    public void setSelectionListener(CampaignPagerAdapter.CountListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onEvent(String event, Bundle arg) {
        // Only the power-mode start event is handled; any other event name is ignored.
        switch (event) {
            case "walkme.sdk.START_POWER_USER_MODE":
                refreshList();
                break;
        }
    }

    public void filterAdapter(ArrayList<String> items) {
        if (adapter != null) {
            adapter.applyFilters(items);
        }
    }

    /**
     * Collects ids whose flag is true and unboxes them into an array. The order follows HashMap
     * iteration, not list order, and an empty selection gives an empty array.
     */
    public long[] getSelectedIds() {
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, Boolean> entry : selected.entrySet()) {
            if (entry.getValue()) {
                ids.add(entry.getKey());
            }
        }
        long[] arr = new long[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            arr[i] = ids.get(i);
        }
        return arr;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;

        try {
            // The host must implement PowerModeListener. Otherwise attach fails with a
            // ClassCastException; both onAttach overloads do the same.
            listener = (PowerModeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        try {
            listener = (PowerModeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        selected = new HashMap<>();
        // The registry's list reference is kept, not copied, and the adapter is given that same
        // reference.
        promotions = PromotionRegistry.getInstance().getPromotions();
        if (getArguments() != null) {
            mode = getArguments().getInt("state");
        }

        // Order matters: the container must exist before refreshList adds views to it, and
        // refreshList must create listView before setupAdapter attaches the adapter.
        createContainer();
        refreshList();
        setupAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same container is returned on every call. A blank View is returned only when it was
        // never built.
        if (this.container != null) {
            return this.container;
        }

        return new View(getContext());
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapter == null) {
            return true;
        }
        // A null or empty query is passed on as "", so the adapter sees one form of "no search".
        if (TextUtils.isEmpty(newText)) {
            adapter.searchByText("");
        } else {
            adapter.searchByText(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, because filtering already runs on every text change.
        return true;
    }

    public interface PowerModeListener extends Serializable {
        void onPromotionOpened(ConfigHolder promotion);

        void onPromotionAction(ScreenItem promotion);

        void onPromotionsSelected(long[] ids);
    }
}
