/*
 * Base fragment for a list of screen items with a centred empty-state message, showing only one of
 * the two at a time. It takes the context in onCreate, and the views are built lazily the first
 * time refreshList runs. The list is refreshed when the power-user-mode start event arrives on the
 * local event bus. Search text from either SearchView type is passed to the adapter's filter.
 * Subclasses supply the container, adapter and items through the protected fields.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.List;

public class ItemListFragment extends Fragment implements LocalEventBus.EventListener, SearchView.OnQueryTextListener,
		android.widget.SearchView.OnQueryTextListener {

	/**
	 * Stays 0 without arguments, and getInt also returns 0 when the "state" key is absent.
	 */
	protected int state;
	protected Context context;

	protected LinearLayout container;
	protected ListView listView;
	protected TextView emptyView;
	protected SelectableListAdapter adapter;

	protected List<? extends ScreenItem> items;

	protected CampaignListFragment.PowerModeListener controller;

	protected HashMap<Long, Boolean> checkedStates = new HashMap<Long, Boolean>();

	/**
	 * createViews runs first only when no views exist yet, so the visibility changes apply to the
	 * current views. A null list and an empty list both show the empty view.
	 */
	protected void refreshList() {

		if (listView == null) {
			createViews();
		}

		if (items != null && !items.isEmpty()) {
			if (listView != null) {
				listView.setVisibility(View.VISIBLE);
			}
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		} else {
			if (listView != null) {
				listView.setVisibility(View.GONE);
			}
			if (emptyView != null) {
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onEvent(String eventName, Bundle data) {
		// Every other event name is ignored.
		switch (eventName) {
			case "walkme.sdk.START_POWER_USER_MODE":
				refreshList();
				break;
		}
	}

	/**
	 * Must run before createViews for the views to be attached, and both need onCreate to have set
	 * context.
	 */
	protected void createContainer() {
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setBackgroundColor(Color.WHITE);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		container.setLayoutParams(params);
	}

	protected void createViews() {
		emptyView = new TextView(context);
		// The leading newline moves the message down by one line.
		emptyView.setText("\nNothing here yet");
		emptyView.setTextSize(20);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setTextColor(Color.parseColor(UiDefaults.hintColor));

		listView = new ListView(context);
		listView.setDivider(new ColorDrawable(Color.parseColor(UiDefaults.dividerColor)));
		listView.setDividerHeight(2);

		// Without a container the views are still created, and refreshList then skips createViews,
		// so they are never attached.
		if (container != null) {
			container.addView(emptyView);
			container.addView(listView);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();

		if (getArguments() != null) {
			state = getArguments().getInt("state");
		}
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		if (adapter != null) {
			// A null or empty query filters with "", which clears the filter.
			if (TextUtils.isEmpty(newText)) {
				adapter.filter("");
			} else {
				adapter.filter(newText);
			}
		}
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Does nothing on submit because filtering already runs on each text change.
		return true;
	}

}
