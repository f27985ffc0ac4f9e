package abbi.io.abbisdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Use {@code ViewHierarchyInspector} to inspect {@link View} objects
 * and produce a hierarchy of {@link MappedView} objects representing the
 * view and its parents. It accounts for {@code RecyclerView}s
 * and {@link AdapterView}s.
 *
 */
public final class ViewHierarchyInspector extends ViewClassResolver {

    /**
     * Index 0 is the inspected view. Each parent is appended as inspectParentView climbs, so
     * later entries sit higher in the tree.
     */
    private List<MappedView> viewNodes = new ArrayList<>();
    private final ElementDescription tracker;

    /**
     * Inspect the given {@code view} and produce a hierarchy of {@link MappedView} objects
     * representing this {@code ViewHierarchyInspector}'s parent stack.
     *
     * @param view view to be tracked.
     */
    public ViewHierarchyInspector(View view, Activity currentActivity, boolean isTracked) {

        MappedView viewNode = new MappedView(view);
        viewNodes.add(viewNode);
        // Must run before updateViewNodes or findListIndex, because both work on the parent nodes
        // it adds.
        int adapterIndex = inspectParentView(view);
        // Tracked views have the node list trimmed around their own ID. Other views are only cut
        // at the first ID above a list.
        int listIndex =
                isTracked ? updateViewNodes(viewNode, adapterIndex) : findListIndex();

        // if current activity have a fragment, link component to the fragment, incase there are
        // more than one we return the fragment that is responsible for the event.

        Fragment fragment = findFragment(currentActivity);
        String value = ViewUtils.getTextContent(view);

        boolean isOnDialog = false;
        // Stored on the view as a boolean tag. With no tag, the view is treated as not being on a
        // dialog.
        if (view.getTag(ViewIds.abbi_CaptureViewsMapperAndTouchListener_onTouch_isOnDialog) != null) {
            isOnDialog = ((boolean) view.getTag(ViewIds.abbi_CaptureViewsMapperAndTouchListener_onTouch_isOnDialog));
        }
        tracker = new ElementDescription(currentActivity, fragment, viewNodes, listIndex, adapterIndex, value, isOnDialog);
    }


    @SuppressWarnings("unchecked")

    private int inspectParentView(View view) {
        ViewParent parent = view.getParent();
        int viewIndex = -1;
        if (parent instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup) parent;
            viewIndex = parentViewGroup.indexOfChild(view);

            MappedView parentViewNode = new MappedView(parentViewGroup, viewIndex);
            viewNodes.add(parentViewNode);

            // may or may not be in adapter view now, attempt to try
            if (parentViewGroup instanceof AdapterView) {
                AdapterView adapterView = (AdapterView) parentViewGroup;
                // inspect- Adapter view(e.g., list view, spinner, etc.). if there is no adapterView then parent = viewGroup
                // if there's an adapter, return the index or -1
                parentViewNode.setListType(10);
                return resolvePosition(adapterView.getPositionForView(view), parentViewNode, parentViewGroup);

            } else if (getRecyclerViewClass().isAssignableFrom(parentViewGroup.getClass())) {


                try {

                    parentViewNode.setListType(20);
                    int position;
                    position = getChildPosition(view, parentViewGroup);
                    Logger.debug("inspectParentView() position of view inside recycler-adapter: %s", position);
                    return resolvePosition(position, parentViewNode, parentViewGroup);
                } catch (Exception e) {
                    // After a reflection failure, the climb continues above the recycler view.
                    Logger.error("inspectParentView() reflection error: " + e.getMessage());
                }


            } else if (getBottomNavigationViewClass().isAssignableFrom(parentViewGroup.getClass())) {
                parentViewNode.setListType(30);
                //drop the first node when the node above it is the BaselineLayout
                if (viewNodes.get(0).getClassName().equals("com.google.android.material.internal.BaselineLayout")) {
                } else if (viewNodes.get(1).getClassName().equals("com.google.android.material.internal.BaselineLayout")) {
                    viewNodes.remove(0);
                }
                // The item's index among the bottom navigation children is returned directly,
                // without resolvePosition.
                return parentViewGroup.indexOfChild(view);
            }

            // keep trying
            return inspectParentView(parentViewGroup);
        }
        return viewIndex;
    }

    private int resolvePosition(int index, MappedView parentViewNode, ViewGroup parentViewGroup) {
        int positionWhenNotFound = -1;
        // DropDownListView positions are returned as found, even -1.
        if (parentViewGroup.getClass().toString().contains("DropDownListView"))
            return index;
        if (parentViewNode.isListTypeSpecial() && index != -1 && parentViewNode.isIdResolved()) {
            return index;
        } else if (!parentViewNode.isIdResolved() && parentViewNode.isListTypeSpecial()) {
            positionWhenNotFound = inspectParentView(parentViewGroup);
            return positionWhenNotFound;
        } else
            return positionWhenNotFound;
    }

    /**
     * Trims {@link #viewNodes} for a tracked view and returns the list index.
     * <p>
     * With a resolved ID and no position, only the given node is kept and -1 is returned.
     * Without a resolved ID and no position, nodes are kept up to the first one with a resolved ID
     * and -1 is returned. With a position, the result of {@link #findListIndex()} is returned.
     *
     * @param parentViewNode the node of the tracked view
     * @param index          the position found for the view, or -1
     * @return the list index, or -1
     */
    private int updateViewNodes(MappedView parentViewNode, int index) {
        boolean isPosition = index != -1;
        if (parentViewNode.isIdResolved()) {
            if (!isPosition) {
                viewNodes.clear();
                viewNodes.add(parentViewNode);
                return -1;
            } else {
                return findListIndex();
            }
        } else {

            if (!isPosition) {//no View ID and no position: keep the nodes up to the first one with a resolved ID
                for (int i = 1; i < viewNodes.size(); i++) {
                    if (viewNodes.get(i).isIdResolved()) {
                        // Example: nodes [view, a, b with ID, c] become [view, a, b].
                        viewNodes = viewNodes.subList(0, i + 1);
                        break;
                    }
                }
                return -1;
            }
            return findListIndex();
        }
    }


    private int getChildPosition(View view, ViewGroup parentViewGroup) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // Looked up by name at run time, so no compile-time RecyclerView type is needed. A missing
        // method throws to the caller.
        Method method = parentViewGroup.getClass().getMethod("getChildLayoutPosition", View.class);
        return (int) method.invoke(parentViewGroup, view);


    }


    /**
     * Finds the fragment of the activity that contains the last node of {@link #viewNodes}.
     *
     * @param currentActivity the activity holding the view
     * @return the fragment, or null if none is found
     */
    private Fragment findFragment(Activity currentActivity) {

        if (currentActivity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) currentActivity).getSupportFragmentManager();
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null && fragments.size() > 0) {
                // The last node is the highest one kept after trimming. The first fragment whose
                // lookup finds it is returned.
                MappedView m = viewNodes.get(viewNodes.size() - 1);
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment != null && fragment.getView() != null) {
                        View fragmentView = m.findViewInActivityOrFragment(currentActivity, fragment);
                        if (fragmentView != null) {
                            return fragment;
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * @return {@link #viewNodes} list index
     */
    private int findListIndex() {
        // Starts at 1 because node 0 is the view itself. The index follows the latest list node,
        // and the first node with a resolved ID after it cuts the list just after that node.
        // Example: [view, list, x, y with ID, z] gives index 1 and keeps [view, list, x, y].
        int index = -1;
        for (int i = 1; i < viewNodes.size(); i++) {
            MappedView node = viewNodes.get(i);
            if (node.isListTypeSpecial()) {
                index = i;
            } else if ((index != -1) && node.isIdResolved()) {
                //A node with a resolved ID above the list node: cut viewNodes there.
                viewNodes = viewNodes.subList(0, i + 1);
                return index;

            }
        }

        return index;
    }


    /**
     * Gets the {@link ElementDescription} tracker
     *
     * @return {@link ElementDescription}
     */
    public ElementDescription getTracker() {
        return tracker;
    }
}
