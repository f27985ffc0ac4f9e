/*
 * Shows the registry's question items as a list, using PromotionListAdapter2 and fields inherited
 * from ItemListFragment. onAttach binds the host as the CampaignListFragment.PowerModeListener
 * that receives taps. onCreate loads the items and reads the arguments before it builds the
 * container and the list, and taps are forwarded only when editing is allowed.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.HashMap;
import java.util.List;

public class ItemListFragment2 extends ItemListFragment
{


    /**
     * Read from the "isAllowToEdit" argument; it is passed to the adapter and decides whether the
     * click listener is installed.
     */
    private boolean allowEdit;


    private void setupList()
    {
        // With null items no adapter is built and the list keeps its old one; divider styling
        // still applies whenever listView exists.
        if (items != null)
        {
            adapter = new PromotionListAdapter2(context, (List<ScreenItem>) items, allowEdit);
        }

        if (listView != null)
        {
            if (adapter != null)
            {
                listView.setAdapter(adapter);
            }

            listView.setDivider(new ColorDrawable(Color.parseColor(UiDefaults.dividerColor)));
            listView.setDividerHeight(2);
            if (allowEdit)
            {
                listView.setOnItemClickListener(itemClickListener);
            }
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {

        @Override
        public void onItemClick(AdapterView<?> arg0, final View view, final int position, final long id)
        {
            if (controller != null)
            {
                if (items != null)
                {
                    // position indexes items directly, which matches because the adapter was built
                    // from the same list.
                    controller.onPromotionAction((ScreenItem) items.get(position));
                }
            }
        }
    };

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.context = (Context) activity;
        // Make sure that container activity implement the callback interface
        try
        {
            // A host that lacks the listener fails here at attach time with a ClassCastException
            // rather than on the first tap.
            controller = (CampaignListFragment.PowerModeListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
        // Make sure that container activity implement the callback interface
        try
        {
            controller = (CampaignListFragment.PowerModeListener) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = getActivity();
        checkedStates = new HashMap<Long, Boolean>();


        items = PromotionRegistry.getInstance()
                .getQuestions();
        // getArguments must be non-null or this throws NullPointerException; missing keys give 0
        // and false.
        state = getArguments().getInt("state");
        allowEdit = getArguments().getBoolean("isAllowToEdit");

        createContainer();

        refreshList();
        // setupList runs last because it reads both items and allowEdit, which are set above.
        setupList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Falls back to an empty View when no container was built.
        return this.container != null ? this.container : new View(getContext());
    }

}
