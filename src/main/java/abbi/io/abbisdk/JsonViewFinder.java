package abbi.io.abbisdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Pattern;

/*
    Finds a view inside an activity from the visual description (ElementDescription) of a campaign.
    The search runs once, from the constructor; getFoundView() returns the view it found, or null.

    The description holds a path of MappedView entries. The root of the path is at the end of the list:
    it is resolved first (by id, in the activity or in a fragment), then the child index of each entry
    is followed down the view tree.

    If the described view is inside a list (an AdapterView or a RecyclerView), the list is found first,
    using the index of the list in the path. Then the item at the described position is taken from it,
    and the view is looked up inside that item. An item that isn't shown can be scrolled to.
 */
public class JsonViewFinder extends ViewClassResolver {
	private final WeakReference<Activity> activityRef;
	private View foundView;
	private CampaignData config;
	private Fragment fragment;
	private ViewGroup listView;
	private int listType;
	private boolean scrolling;
    private boolean scrollToItem;

    public JsonViewFinder(Activity activity, CampaignData stateObject, boolean scrollToItem){
		this.activityRef = new WeakReference<>(activity);
        this.scrolling = false;
		this.config = stateObject;
        this.scrollToItem = scrollToItem;
		Logger.info("JsonToView() starting search for: %s", stateObject.getData() != null ? this.config.getData().toString() : "");
		try {
			// Any exception during the search is logged and leaves foundView null.
			this.foundView = this.calcFindView();
		} catch (Exception e) {
			Logger.error("JsonToView() error: %s", e.getMessage());
		}
	}

	/**
	 * Find the item the user is targeting.
	 *
	 * Using the location of the target we can find it's position within an adapter.
	 * This information combined with our mapped view paths makes it easier to
	 * find great grand children inside a list view.
	 *
	 * @param listGroup The list container.
	 * @return An instance of the desired view.
	 */
	private View findItemInGroup(ViewGroup listGroup) {
		// The position in the list comes from the description. The rest of the path is then
		// resolved inside the item view.
		View listItem = this.getItemAtPosition(listGroup);
		if (listItem == null) {
            ElementDescription db = this.config.getData();
            if (db != null) {
                Logger.warn("Couldn't find item at position %s inside of list. data: %s", db.getViewPositionInList(), db.toString());
            } else {
                Logger.warn("Couldn't find item at position inside of list. elementDescription is null");
            }
			return null;
		}
        ElementDescription db = this.config.getData();
        return SdkUtils.findViewByPath(listItem, db);
	}

	/**
	 * The RecyclerView members are looked up by name. getMethod and getField find public members,
	 * inherited ones included. Any failure is logged and gives null.
	 */
	private View findViewHolderItem(final ViewGroup recyclerList, final int position) {
		Class viewHolderClass;
		Object viewHolder;
		View holderView = null;
		try {
			// We're trying to get the ViewHolder instance assigned to this item in position.
			// So we can then pull the view out of it.
			Method getVHMethod = recyclerList.getClass().getMethod("findViewHolderForAdapterPosition", int.class);
			getVHMethod.setAccessible(true);
			// Invoking it on the recyclerList with the position as parameter.
			viewHolder = getVHMethod.invoke(recyclerList, position);

			// Grab the view from the holder
			if (viewHolder != null) {
				viewHolderClass = viewHolder.getClass();
				Field holdersItemField = viewHolderClass.getField("itemView");
				if (holdersItemField != null) {
					holderView = (View) holdersItemField.get(viewHolder);
				}
			}

			ElementDescription db = this.config.getData();
            boolean ignoreText = config.getFlags() != null && config.getFlags().getNativeConfig() != null && config.getFlags().getNativeConfig().isIgnoreText();
            // When the holder's view doesn't carry the expected text, the whole list is searched
            // for that text. A view found that way takes the holder's place.
            if (!ignoreText && db != null && !TextUtils.isEmpty(db.getText()) && !ViewUtils.containsText(holderView, db.getText())) {
                View v = ViewUtils.findViewWithText(db.getText(), recyclerList);
                if (v != null) {
                    holderView = v;
                }
            }
            // A scroll is requested only when no view was found. This call still returns null, so
            // the item is found by a later search.
            if (holderView != null) {
                return holderView;
            }
            // > scroll to bring this item into view
            if (this.scrollToItem) {
                this.scrollToPosition(recyclerList, position);
            }
		} catch (Exception e) {
			Logger.error("Error while trying to access RecyclerView via Reflection. error: %s", e.getMessage());
		}
		return null;
	}

	/**
	 * Accessing the ListView item and finding the exact local view at the desired position.
	 *
	 * @param listGroup The list container.
	 * @return View instance if the position resolves, Otherwise null.
	 */
	private View findAdapterItem(final AdapterView listGroup, final int position) {
		View listItemView = ViewUtils.getListItemView(position, listGroup);
        // This keeps the same text rule as the RecyclerView path: the item at the position is
        // replaced by a view in the list carrying the expected text.
        boolean ignoreText = config.getFlags() != null && config.getFlags().getNativeConfig() != null && config.getFlags().getNativeConfig().isIgnoreText();
        if (!ignoreText && config.getData() != null && !TextUtils.isEmpty(config.getData().getText()) && !ViewUtils.containsText(listItemView, config.getData().getText())) {
            View v = ViewUtils.findViewWithText(config.getData().getText(), listGroup);
            if (v != null) {
                listItemView = v;
            }
        }
		if (listItemView != null) {
			 return listItemView;
		}
		// Assuming that the item failed to map is because it isn't visible.
        // We'll scroll to this position.
        if (listGroup.getSelectedItemPosition() == position) {

            // view is simply selected - take from ListView SelectedItem
            return listGroup.getSelectedView();
        } else if (!scrolling && scrollToItem && this.activityRef.get() != null) {
            // This flag lets only one scroll be posted at a time. It is cleared once the scroll
            // request has been issued on the UI thread.
            scrolling = true;
            // scrolling has to run on the UI thread
            this.activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listGroup instanceof AbsListView) {
                        ((AbsListView) listGroup).smoothScrollToPosition(position);
                    } else {
                        // most likely spinner
                        listGroup.setSelection(position);
                    }
                    scrolling = false;
                }
            });
        }
		return null;
	}

	private boolean matchesDescription(View view) {
		// No view never matches. Without a text regex, any view matches.
		if (view == null) {
			return false;
		}
		if (config.getFlags() != null && config.getFlags().getNativeConfig() != null) {
            ScreenFilterConfig.NativeMatchConfig nativeMatchConfig = config.getFlags().getNativeConfig();
            if (!TextUtils.isEmpty(nativeMatchConfig.getTextMatchRegex())) {
                String txt = ViewUtils.getTextContent(view);
                Pattern pattern = Pattern.compile(nativeMatchConfig.getTextMatchRegex());
                // matches() needs the whole text to fit the regex, not just a part of it.
                return pattern.matcher(txt).matches();
            }
        }
		return true;
	}

	/**
	 * Find the item at the described position, depending on the type of the list.
	 *
	 * @param listGroup The list container.
	 * @return The item view, otherwise null.
	 */
	private View getItemAtPosition(ViewGroup listGroup) {
		ElementDescription db = this.config.getData();
		View listItem = null;
		if (db != null && db.getPath() != null) {
			// The list type is read from the path entry at the list's index.
			this.listType = db.getPath().get(db.getIndexOfListInPath()).getListType();
			int position = db.getViewPositionInList();
			// 10: an AdapterView, 20: a RecyclerView
			if (this.listType == 10) {
				// A type of 10 casts to AdapterView, so the view found for such an entry must be
				// one.
				listItem = this.findAdapterItem((AdapterView) listGroup, position);
			} else if (this.listType == 20) {
				listItem = this.findViewHolderItem(listGroup, position);
			} else {
				// For an unknown type this logs and returns null.
				Logger.error("getItemAtPosition: not handled listType received: " + this.listType);
			}
		}
		return listItem;
	}

	private void scrollToPosition(ViewGroup recyclerList, int position) throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		Method scrollMethod = recyclerList.getClass().getMethod("smoothScrollToPosition", int.class);
		scrollMethod.setAccessible(true);
		scrollMethod.invoke(recyclerList, position);
	}

	/**
	 * Retrieve the listGroup instance from calculated path.
	 *
	 * @return ViewGroup container instance.
	 */
	private ViewGroup findListGroup() {
		ElementDescription db = this.config.getData();
		if (db == null) {
			return null;
		}
		List<MappedView> mappedViews = db.getPath();
		if (mappedViews == null) {
			// ViewPathWrapper is null.
			return null;
		}
		MappedView listWrap = mappedViews.get(db.getIndexOfListInPath());
		// The fastest way is when the list's own entry resolves by id and the view found is a
		// ViewGroup.
		if (listWrap.isIdResolved()) {
		    listWrap.setUseDecorView(db.isOnDialog());
			View resolvedView = listWrap.findViewInActivityOrFragment(this.activityRef.get(), this.fragment);
			if (resolvedView instanceof ViewGroup) {
				return (ViewGroup)resolvedView;
			}
		}

		// A DropDownListView is looked up from the decor view first,
		// then inside the popup that is showing.
		if (listWrap.getClassName().endsWith("DropDownListView")) {
			try {
 				// This lookup always uses the decor view, whatever the description says about
 				// dialogs.
 				listWrap.setUseDecorView(true);
				View listView = null;
				if (this.activityRef.get() != null) {
					listView = listWrap.findViewInActivityOrFragment(this.activityRef.get(), this.fragment);
				}
				if (listView != null) {
					return (ViewGroup) listView;
				}
				if (ViewUtils.isPopupShowing()) {
					ViewGroup mappedActivity = (ViewGroup) ViewUtils.getTopInteractiveView();
					if (mappedActivity != null) {
						// Start from the first child of the popup's top view.
						ViewGroup mappedView = (ViewGroup) mappedActivity.getChildAt(0);

						if (mappedView != null) {
							mappedView = this.viewFromPath(db.getPath(), db.getIndexOfListInPath(), mappedView);
							if (mappedView != null && mappedView.getClass().toString().endsWith("DropDownListView")) {
								return mappedView;
							}
						}
					}
				}
			} catch (Exception e) {
				Logger.error(e.getMessage());
			}

		}


		View fallbackView = null;
		MappedView wrapper = null;

		// An entry whose id resolves restarts the walk from that view. Any other entry steps into
		// a child of the view reached so far.
		int parsingIndex = mappedViews.size() - 1;
		// Walk the path from the root (end of the list) down to the list's entry,
		// starting over at each entry whose id resolves.
		while (parsingIndex > db.getIndexOfListInPath()) {
			wrapper = mappedViews.get(parsingIndex);

			if (wrapper.isIdResolved()) {
				wrapper.setUseDecorView(db.isOnDialog());
				if (this.activityRef.get() != null) {
					fallbackView = wrapper.findViewInActivity(this.activityRef.get());
				}
			} else {
				if (fallbackView != null) {
					fallbackView = ((ViewGroup)fallbackView).getChildAt(mappedViews.get(parsingIndex + 1).getIndexOfChild());
				}
			}

			parsingIndex--;
		}

		if (wrapper != null && fallbackView != null) {
			// The last step takes the child chosen by the entry just above the list's, which gives
			// the list itself. A cast that fails throws, and the constructor's catch turns that
			// into no match.
			return (ViewGroup) ((ViewGroup) fallbackView).getChildAt(wrapper.getIndexOfChild());
		}
		return null;
	}

	/**
	 * Resolving the view from the path wrapper, starting at its root.
	 * @return The found view instance.
	 */
	private View findViewByPath() {
		View root = null;
		ElementDescription db = this.config.getData();
		// We search from the root of the path.
		if (this.activityRef.get() != null && db != null && db.getPath() != null) {

			// The root of the path is at the end of the list. Each entry's child index picks the
			// next entry's view. For 3 entries: the root comes from entry 2, then child
			// entry2.index, then child entry1.index gives entry 0.
			int parsingIndex = db.getPath().size() - 1;
			MappedView wrapper = db.getPath().get(parsingIndex);
			wrapper.setUseDecorView(db.isOnDialog());
			root = wrapper.findViewInActivityOrFragment(this.activityRef.get(), this.fragment);
			if (parsingIndex == 0) {
				return root;
			}

			while (parsingIndex > 0) {
				wrapper = db.getPath().get(parsingIndex);
				if (root instanceof ViewGroup) {
					root = ((ViewGroup)root).getChildAt(wrapper.getIndexOfChild());
				} else {
					// A non-group on the way stops the walk and returns that view as it is.
					break;
				}
				parsingIndex--;
			}
		}
		return root;
	}

	/**
	 * Walk down from a popup's view along the path, to the list's entry.
	 *
	 * @param wrappers View mapped wrappers tree.
	 * @param listIndex Index of the list in the path.
	 * @param view The view to start from.
	 * @return The view reached.
	 */
	private ViewGroup viewFromPath(List<MappedView> wrappers, int listIndex, ViewGroup view) {
		ViewGroup layout = view;
		if (wrappers != null) {
			// This takes size minus listIndex steps. For example, a path of 4 entries with the
			// list at index 1 takes 3 steps.
			int childIndex = listIndex == wrappers.size() - 1 ? 0 : wrappers.get(listIndex + 1).getIndexOfChild();
			for (int parsingIndex = wrappers.size() - 1; parsingIndex >= listIndex; parsingIndex--) {
				layout = (ViewGroup) layout.getChildAt(childIndex);
				childIndex = wrappers.get(parsingIndex).getIndexOfChild();
			}
		}
		return layout;
	}

	/**
	 * Find the list described in the path, then the view inside the item at the described position.
	 *
	 * @return found view, otherwise null.
	 */
	private View findViewOfList() {
		this.listView = this.findListGroup();
		if (this.listView != null) {
			Logger.debug("findViewOfList() found list. diving in.");
			return this.findItemInGroup(this.listView);
		} else {
			Logger.debug("findViewOfList() couldn't find list instance. data: %s", config.getData() != null ? config.getData().toString() : "");
		}
		return null;
	}

	/**
	 * Resolving the view described by the campaign.
	 * @return The found view instance.
	 */
	private View calcFindView() {
		Activity activity = this.activityRef.get();
		if (activity == null) {
			Logger.debug("calcFindView() stopped. activity reference returned null. data: %s", config.getData() != null ? config.getData().toString() : "");
			return null;
		}
		ElementDescription db = this.config.getData();
		// An empty path has no root to resolve from, so the search stops here.
		if (db == null || db.getPath() == null || db.getPath().isEmpty()) {
			Logger.debug("calcFindView() stopped. wrapper is empty or null. data: %s", db != null ? db.toString() : "");
			return null;
		}

		this.fragment = this.findFragment();

		// Without a fragment, and unless the screen is ignored,
		// the activity has to be the one described.
		boolean ignorescreen = config.getFlags() != null ? config.getFlags().isIgnoreScreen() : false;
		// Without a matching fragment, and unless the flags say to ignore the screen, the
		// activity's canonical name must equal the described activity name exactly.
		if (this.fragment == null && !ignorescreen && !this.activityRef.get().getClass().getCanonicalName().equals(db.getActivityName())) {
			Logger.warn("calcFindView() View had no fragment/activity. data: %s", db.toString());
			return null;
		}

		View match;

		// A description with a list index takes the list route. The text regex filter applies to
		// both routes.
		if (this.config.getData() != null && this.config.getData().hasIndexInList()) {
			match = this.findViewOfList();
		} else {
			match = this.findViewByPath();
		}

		// Filtering function. make sure it matches the description.
		if (this.matchesDescription(match)) {
			return match;
		}

		return null;
	}

	/**
	 * Get fragment behind this view (if it exists within local scope) - or null if not
	 * Will later be used to inspect the fragment instead of activity
	 * @return the fragment that should be inspected to find a view
	 */
	private Fragment findFragment() {
		ElementDescription db = this.config.getData();
		if (db == null || db.getFragmentName() == null || db.getFragmentName().isEmpty() || !(this.activityRef.get() instanceof FragmentActivity)) {
			// > Fragments are only looked up by name, on a FragmentActivity.
			return null;
		}

		Class<?> fragClass;

		try {
			// The name must be a fully qualified class name that this app's class loader can load.
			fragClass = Class.forName(db.getFragmentName());
		} catch (ClassNotFoundException e1) {
			Logger.error("calcFindView() failed to find fragment named %s. error: %s", db.getFragmentName(), e1.getMessage());
			return null;
		}
		// Only fragments held by the support fragment manager are checked. The first instance of
		// the class, or of a subclass, wins.
		List<Fragment> fragments = ((FragmentActivity) this.activityRef.get()).getSupportFragmentManager().getFragments();
		if (fragments != null && !fragments.isEmpty()) {
			for (Fragment localFrag : fragments) {
				if (fragClass.isInstance(localFrag)) {
					return localFrag;
				}
			}	
		}
		return null;
	}

	/**
	 * Public getter.
	 * @return found view.
	 */
	public final View getFoundView() {
		return foundView;
	}
}
