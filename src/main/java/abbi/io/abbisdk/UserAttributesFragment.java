/*
 * Shows a read-only list of the user's attributes, public first and then private, each group after
 * a header row with an empty value. onCreate builds a container, reads both maps from
 * DeviceInfo2's stats into pairs, adds a list view and binds an adapter over those pairs. When the
 * host is WMPromotionsActivity, it also sets the toolbar title. onCreateView returns the prebuilt
 * container.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Map;

public class UserAttributesFragment extends Fragment {

    private Context context;
    private LinearLayout container;
    private ArrayList<Pair<String, String>> pairs = new ArrayList<>();
    private ListView listView;

    private void loadAttributes() {
        try {
            Map<String, ?> user_keys = DeviceInfo2.getInstance().getStats().getUserAttributes();
            Map<String, ?> private_keys = DeviceInfo2.getInstance().getStats().getPrivateAttributes();

            // Header rows carry an empty value, which sets them apart from attribute rows.
            pairs.add(new Pair<String, String>("Public", ""));
            for (String key : user_keys.keySet()) {
                // String.valueOf turns a null value into the text "null" rather than failing.
                pairs.add(new Pair<String, String>(key, String.valueOf(user_keys.get(key))));
            }

            pairs.add(new Pair<String, String>("Private", ""));
            for (String key : private_keys.keySet()) {
                pairs.add(new Pair<String, String>(key, String.valueOf(private_keys.get(key))));
            }

           // The list view is created only after both maps are read. If reading throws, listView
           // stays null and setupList attaches nothing, leaving an empty container.
           createListView();

        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    private void setupList() {
        // The adapter gets the same pairs list that loadAttributes just filled.
        AttributeListAdapter adapter = new AttributeListAdapter(context, pairs);
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setDivider(new ColorDrawable(Color.parseColor(UiDefaults.dividerColor)));
            listView.setDividerHeight(2);
        }
    }

    private void createContainer() {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams rLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(rLayout);
    }

    private void createListView() {
        listView = new ListView(context);
        if (container != null) {
            container.addView(listView);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            context = getActivity();

            // Order matters: the container must exist before createListView adds to it, and the
            // list must exist before setupList binds the adapter.
            createContainer();
            loadAttributes();
            setupList();

            if (context instanceof WMPromotionsActivity) {
                ((WMPromotionsActivity) context).setToolbarTitle("User Attributes");
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same container is returned on every call. A blank View is returned only when
        // building it failed.
        if (this.container != null) {
            return this.container;
        }
        return new View(getContext());
    }

}
