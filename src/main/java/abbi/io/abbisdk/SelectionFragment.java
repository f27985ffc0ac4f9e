/*
 * Shows the shared survey list from PromotionRegistry and reports a tap on a survey to the hosting
 * activity. onCreate loads the surveys and calls the inherited createContainer and refreshList. It
 * then attaches an adapter and the click listener to the list. onAttach requires the host to
 * implement CampaignListFragment.PowerModeListener, and because the fragment lifecycle runs it
 * before onCreate, the controller is set before any item can be tapped.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

public class SelectionFragment extends ItemListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returns the container prepared in onCreate, or an empty placeholder View when none was
        // created.
        View container1 = this.container;
        if (container1 == null) {
            return new View(getContext());
        }
        return container1;
    }

    private void populateList() {
        // The adapter is rebuilt only when surveys exist. With none, listView keeps any adapter it
        // already has but still gets the click listener.
        if (items != null) {
            adapter = new PowerModeListAdapter(context, (List) items);
        }
        if (listView != null) {
            if (adapter != null) {
                listView.setAdapter(adapter);
            }
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * Does nothing when there is no controller, and ignores taps on an item whose id is null or
     * "-1".
     */
    private AdapterView.OnItemClickListener itemClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
            if (items != null) {
                ConfigHolder item = (ConfigHolder) items.get(position);
                if (controller != null && item.getId() != null && !item.getId().equals("-1")) {
                    controller.onPromotionOpened((ConfigHolder) items.get(position));
                }
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        // Both onAttach overloads set the same context and controller. Whichever one the platform
        // calls, a host that doesn't implement the listener fails at attach time with a
        // ClassCastException.
        super.onAttach(activity);
        this.context = activity;
        try
        {
            controller = (CampaignListFragment.PowerModeListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try
        {
            controller = (CampaignListFragment.PowerModeListener)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // items is the registry's own list, which is null when surveys were never set.
        items = PromotionRegistry.getInstance().getSurveys();
        createContainer();
        refreshList();
        populateList();
    }

}
