/*
 * Locates the on-screen Android view that matches a stored element description. findElement
 * dispatches on the description version: version 1 goes to JsonViewFinder, and version 2 goes to
 * findByDescriptor. findByDescriptor tries accessibility id, then view id, then class name plus
 * text, then the stored path, and stops at the first accepted view. List-item descriptions first
 * resolve the enclosing list and then search inside the item at the stored position. The scroll
 * helpers share the static scrolling flag and post their work to the main looper. findElementAsync
 * gets a web element from the JS bridge and derives its visibility from the reported rectangle.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ElementFinder {

    /**
     * While true, neither findInAdapterView nor scrollToElement queues another scroll. The posted
     * scroll runnables clear it, and scrollToElement clears it at once when no scrollable ancestor
     * exists.
     */
    private static boolean scrolling;

    /**
     * Receives the outcome of findElementAsync. It gets null when the bridge finds nothing, when
     * the result has no web element description, or when an exception occurs.
     */
    public interface ResultCallback {
        void onResult(WidgetHolder widgetHolder);
    }

    /**
     * Runs the strategies in turn against the front root view and returns the first view that
     * passes that strategy's checks, wrapped with the original campaignData. A missing root or
     * description gives null. Any exception, including a ClassCastException when root or the list
     * container is not a ViewGroup, is logged and also gives null.
     */
    private static WidgetHolder findByDescriptor(CampaignData campaignData, boolean allowScroll) {

        try {
            Logger.debug("FE: using V2 with desc: " + campaignData);

            View root = ViewUtils.getFrontRootView();

            if (root == null || campaignData.getData() == null)
                return null;
            ElementDescription desc = campaignData.getData();
            ScreenFilterConfig flags = campaignData.getFlags();
            boolean enableNativeXpath = false;
            // enableNativeXpath comes from app-wide settings, not from this campaign's flags. If
            // those settings are absent or reading them throws, it stays false, and several
            // class-and-text candidates are then compared by exact path equality.
            try {
                AppDefinition appData = AppInspector.getInstance().getAppData();
                ScreenFilterConfig feFlags = appData != null ? appData.getFeFlags() : null;
                if (feFlags != null) {
                    if (feFlags.getNativeConfig() != null) {
                        enableNativeXpath = feFlags.getNativeConfig().isEnableXpathDiff();
                    }
                }
            } catch (Exception exception) {
                Logger.error(exception.getMessage());
            }
            // All per-campaign filters start off. A regex is kept only when non-empty. Once set,
            // it replaces the exact-text comparison in the class-name step and adds a text check
            // to the id-based steps.
            boolean ignoreId = false;
            boolean ignoreAccId = false;
            boolean ignoreText = false;
            boolean ignoreClassName = false;
            String textMatchRegex = null;
            if (flags != null && flags.getNativeConfig() != null) {
                ignoreId = flags.getNativeConfig().isIgnoreId();
                ignoreAccId = flags.getNativeConfig().isIgnoreAccessibilityId();
                ignoreText = flags.getNativeConfig().isIgnoreText();
                ignoreClassName = flags.getNativeConfig().isIgnoreClassName();
                if (!TextUtils.isEmpty(flags.getNativeConfig().getTextMatchRegex()))
                    textMatchRegex = flags.getNativeConfig().getTextMatchRegex();
            }

            // For a list item, a flagless recursive search first locates the list. root is then
            // narrowed to the item view, so later steps search only inside that item. If the list
            // isn't found, the search continues over the whole screen; if the list is found but
            // the item isn't, the result is null.
            if (desc.getListDesc() != null) {
                //get the parent list
                WidgetHolder widgetHolder = findByDescriptor(new CampaignData(desc.getListDesc(), null), allowScroll);
                if (widgetHolder != null && widgetHolder.getView() != null) {
                    // get the list item at the stored position
                    root = findInContainer((ViewGroup) widgetHolder.getView(), desc.getViewPositionInList(),
                            desc.getText(), flags, allowScroll);
                    if (root == null) return null;
                }
            }

            //find by accessibility id
            View view = null;
            // A view found by accessibility id is accepted only if its class name matches
            // case-insensitively (unless class names are ignored) and, when a regex is set, its
            // text matches that regex fully. A rejected view falls through to the id step.
            if (!ignoreAccId) {
                Logger.debug("FE: Trying to find by accessibility id..");
                if (!TextUtils.isEmpty(desc.getAccessibilityId())
                ) {
                    view = findByContentDescription((ViewGroup) root, desc.getAccessibilityId());
                    if (view != null && (
                            ignoreClassName ||
                                    (ViewUtils.getClassName(view.getClass()) != null &&
                                            ViewUtils.getClassName(view.getClass()).equalsIgnoreCase(desc.getClassName()))) &&
                            (textMatchRegex == null || matchesPattern(textMatchRegex, ViewUtils.getTextContent(view)))
                    ) {
                        Logger.debug("FE: Found by accessibility id!");
                        return new WidgetHolder(view, campaignData);
                    }
                }
            }


            //find by view id
            if (!ignoreId) {
                Logger.debug("FE: Trying to find by id..");
                int id = desc.getId();
                if (id != View.NO_ID) {
                    view = root.findViewById(id);
                }
                // Path refinement scans from the element's parent node toward the root, looks up
                // the nearest node that has an id, then follows the stored index path down from
                // the next level. Example: nodes [A, B(id 7), C, D] with index path [0, 2, 1, 3]
                // give findViewById(7), then child 1, then child 3. Only that first ancestor with
                // an id is tried.
                if (desc.getXpath() != null && desc.getXpath().getNodes() != null &&
                        desc.getXpath().getNodes().size() > 1) {
                    try {
                        List<PathNode> nodes = desc.getXpath().getNodes();
                        List<Integer> ixPath = desc.getXpath().getIndexPath();
                        for (int i = nodes.size() - 2; i >= 0; i--) {
                            PathNode node = nodes.get(i);
                            int nodeId = node.getId();
                            if (nodeId != View.NO_ID) {
                                View taggedView = root.findViewById(nodeId);
                                for (int j = i + 1; j < ixPath.size(); j++) {
                                    if (taggedView instanceof ViewGroup) {
                                        taggedView = ((ViewGroup) taggedView).getChildAt(ixPath.get(j));
                                    }
                                }
                                if (taggedView != null) {
                                    // findViewById returns the first view carrying an id, so with
                                    // repeated ids the path result replaces it only if it has the
                                    // same id. With no id hit, the path result is used on its own.
                                    if (view == null || taggedView.getId() == view.getId()) {
                                        view = taggedView;
                                    }
                                }
                                break;
                            }
                        }

                    } catch (Exception exception) {
                        Logger.error(exception.getMessage());
                    }

                }
                if (view != null && (
                        ignoreClassName ||
                                (ViewUtils.getClassName(view.getClass()) != null &&
                                        ViewUtils.getClassName(view.getClass()).equalsIgnoreCase(desc.getClassName()))) &&
                        (textMatchRegex == null || matchesPattern(textMatchRegex, ViewUtils.getTextContent(view)))
                ) {
                    Logger.debug("FE: Found by id!");
                    return new WidgetHolder(view, campaignData);
                }
            }

            //find by type
            Logger.debug("FE: Trying to find by type..");
            // Collects every descendant of root, root itself excluded, whose class name equals the
            // stored one exactly; when class names are ignored, it collects every descendant.
            List<View> elementsByType = findViewsByClassName((ViewGroup) root, ignoreClassName ? null : desc.getClassName());
            List<View> viewsWithText = new ArrayList<>();

            //filter by text unless text is ignored
            if (!ignoreText) {
                for (View v : elementsByType) {
                    String text = ViewUtils.getTextContent(v);
                    if (textMatchRegex != null) {
                        if (matchesPattern(textMatchRegex, text))
                            viewsWithText.add(v);
                    } else {
                        if (desc.getText() != null && desc.getText().equals(text))
                            viewsWithText.add(v);
                    }
                }
            } else {
                viewsWithText.addAll(elementsByType);
            }
            // A single candidate is accepted as is, and several need the stored path to choose
            // between them. No candidates, or several without a stored path, fall through to the
            // path lookup.
            if (viewsWithText.size() == 1) {
                Logger.debug("FE: Found by type, one element: " + viewsWithText.get(0));
                return new WidgetHolder(viewsWithText.get(0), campaignData);
            } else if (viewsWithText.size() > 1 && desc.getXpath() != null) {
                Logger.debug("FE: Found by type number of elements: " + viewsWithText);
                String path = desc.getXpath().toPathString();
                View result = null;
                int distance = -1;
                for (View v : viewsWithText) {
                    NodePath nodePath = ViewPaths.buildPath(v);
                    nodePath.setCompareIndexes(ignoreClassName);
                    // Fuzzy mode keeps candidates within 5 levels of the stored depth that have
                    // non-zero size and are shown and VISIBLE. It then picks the smallest edit
                    // distance between path strings; because of <=, a tie goes to the later view,
                    // so distances 3, 1, 1 select the third.
                    if (enableNativeXpath) {
                        if (Math.abs(nodePath.getDepth() - desc.getXpath().getDepth()) <= 5 &&
                                v.getWidth() > 0 &&
                                v.getHeight() > 0 &&
                                v.isShown() &&
                                v.getVisibility() == View.VISIBLE) {
                            String s = nodePath.toPathString();
                            int levensteinDistance = levenshteinDistance(s, path);
                            if (distance == -1 || levensteinDistance <= distance) {
                                distance = levensteinDistance;
                                result = v;
                            }

                        }
                    } else {
                        // Exact mode returns the first candidate whose built path equals the
                        // stored one. If none does, result stays null and the path fallback runs.
                        if (nodePath.equals(desc.getXpath())) {
                            Logger.debug("FE: Found by type with matching xPath");
                            return new WidgetHolder(v, campaignData);
                        }
                    }
                }
                if (result != null) {
                    return new WidgetHolder(result, campaignData);
                }
            }

            //find by xpath (default fallback)
            Logger.debug("FE: Trying to find by xPath..");
            // Uses ViewPaths.resolveByIndex when class names are ignored and ViewPaths.resolvePath
            // otherwise. With no stored path, view is null and the method returns null.
            view = desc.getXpath() != null ?
                    ignoreClassName ?
                            ViewPaths.resolveByIndex(root, desc.getXpath()) :
                            ViewPaths.resolvePath(root, desc.getXpath()) :
                    null;
            if (view != null) {
                // Text checks run in order: ignored text accepts outright, then a full regex match
                // accepts, then the text must equal the stored text, with both null also counting
                // as equal. A regex mismatch still gets the exact-text check.
                if(ignoreText) {
                    Logger.debug("FE: Found by xPath with ignore text");
                    return new WidgetHolder(view, campaignData);
                }
                String elementText = ViewUtils.getTextContent(view);
                if (textMatchRegex != null && matchesPattern(textMatchRegex, elementText)) {
                    Logger.debug("FE: Found by xPath with matching text: " + textMatchRegex);
                    return new WidgetHolder(view, campaignData);
                }
                if ((elementText == null && desc.getText() == null)
                        || (desc.getText() != null && desc.getText().equals(elementText))) {
                    Logger.debug("FE: Found by xPath with identical text: " + desc.getText());
                    return new WidgetHolder(view, campaignData);
                }
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }

        return null;
    }

    /**
     * Returns null when there is no activity or description, for any version other than 1 or 2,
     * and on any exception. A version 1 result is wrapped even when JsonViewFinder found no view,
     * so callers must check getView. With scrollIntoView, selected comes from isViewDisplayed,
     * which may queue a scroll when allowScroll is true.
     */
    public static WidgetHolder findElement(Activity topActivity, CampaignData campaignData, boolean allowScroll, boolean scrollIntoView) {

        if (topActivity == null) return null;
        WidgetHolder widgetHolder = null;
        try {
            View view = null;

            if (campaignData.getData() == null) return null;

            if (campaignData.getData().getVersion() == 1) {
                JsonViewFinder viewFinder = new JsonViewFinder(topActivity, campaignData, allowScroll);
                view = viewFinder.getFoundView();
                widgetHolder = new WidgetHolder(view, campaignData);
            } else if (campaignData.getData().getVersion() == 2) {
                widgetHolder = findByDescriptor(campaignData, allowScroll);
            }

            if (scrollIntoView && widgetHolder != null && widgetHolder.getView() != null) {
                widgetHolder.setSelected(isViewDisplayed(widgetHolder.getView(), allowScroll));
            }

        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
        return widgetHolder;
    }

    /**
     * Searches only AdapterView and RecyclerView containers, including those
     * ViewUtils.isRecyclerView accepts. Any other container gives null, which in turn makes
     * findByDescriptor return null.
     */
    private static View findInContainer(ViewGroup viewGroup, int position, String taggedElementText, ScreenFilterConfig flags, boolean allowScroll) {
        View view = null;
        if (viewGroup instanceof AdapterView) {
            view = findInAdapterView((AdapterView) viewGroup, position, taggedElementText, flags, allowScroll);
            return view;
        } else if (viewGroup instanceof RecyclerView || ViewUtils.isRecyclerView(viewGroup)) {
            view = findInRecyclerView((RecyclerView) viewGroup, position, taggedElementText, flags, allowScroll);
            return view;
        }

        return null;
    }

    /**
     * Starts from ViewUtils.getListItemView for the position. Unless text is ignored, an item
     * lacking the stored text is replaced by any view in the list that has that text. With nothing
     * found, the selected view is used when the position is selected; otherwise the method returns
     * null, after posting a scroll when allowed.
     */
    private static View findInAdapterView(AdapterView adapterView, int position, String taggedElementText, ScreenFilterConfig flags, boolean allowScroll) {
        View view;
        view = ViewUtils.getListItemView(position, adapterView);

        if ((flags == null || flags.getNativeConfig() == null || !flags.getNativeConfig().isIgnoreText()) &&
                !TextUtils.isEmpty(taggedElementText) &&
                !ViewUtils.containsText(view, taggedElementText)) {
            View viewByString = ViewUtils.findViewWithText(taggedElementText, adapterView);
            if (viewByString != null)
                view = viewByString;

        }
        if (view != null) {
            return view;
        } else if (adapterView.getSelectedItemPosition() == position) {
            return adapterView.getSelectedView();
        }

        // AbsListView gets a smooth scroll and other AdapterViews get setSelection, both posted to
        // the main looper. The flag clears as soon as that call returns, not when an animated
        // scroll ends, and this attempt still returns null.
        if (!scrolling && allowScroll) {
            scrolling = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (adapterView instanceof AbsListView) {
                        ((AbsListView) adapterView).smoothScrollToPosition(position);
                    } else {
                        adapterView.setSelection(position);
                    }
                    scrolling = false;
                }
            });
        }
        return null;
    }

    private static View findInRecyclerView(RecyclerView recyclerView, int position, String taggedElementText, ScreenFilterConfig flags, boolean allowScroll) {
        //1. try adapter position
        //2. fall back to the child at that index
        //3. optionally scroll to the position
        try {
            View view = null;
            RecyclerView.ViewHolder childViewHolder = null;
            // findViewHolderForAdapterPosition returns null for a position without a laid-out
            // holder. The child-index fallback runs only if the call throws, not when it returns
            // null.
            try {
                childViewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                if (childViewHolder != null) {
                    view = childViewHolder.itemView;
                }
            } catch (Throwable t) {
                if (position < recyclerView.getChildCount()) {
                    view = recyclerView.getChildAt(position);
                }
            }
            if ((flags == null || flags.getNativeConfig() == null || !flags.getNativeConfig().isIgnoreText()) &&
                    !TextUtils.isEmpty(taggedElementText) &&
                    !ViewUtils.containsText(view, taggedElementText)) {
                View viewByString = ViewUtils.findViewWithText(taggedElementText, recyclerView);
                if (viewByString != null)
                    view = viewByString;
            }
            if (view != null)
                return view;

            // Unlike the AdapterView path, this scroll is not guarded by the scrolling flag, and
            // the method still returns null for this attempt.
            if (allowScroll) {
                scrollRecyclerTo(recyclerView, position);
            }
        } catch (Exception ex) {
            Logger.error("Error while trying to access RecyclerView via Reflection. error: %s", ex.getMessage());
        }
        return null;
    }


    /**
     * Loads AppBarLayout by name and returns the first direct child of externalParent that is an
     * instance of it. The result is null when the class can't be loaded, externalParent is null or
     * no direct child matches; deeper descendants are not checked.
     */
    private static Object findAppBarLayout(ViewGroup externalParent) {
        Class<?> p = null;
        Object result = null;
        try {
            p = Class.forName("com.google.android.material.appbar.AppBarLayout");
        } catch (Throwable ignored) {
        }
        if (p == null) {
            try {
                p = Class.forName("com.google.android.material.appbar.AppBarLayout");
            } catch (Throwable ignored) {
            }
        }
        if (p != null && externalParent != null) {
            try {
                for (int i = 0; i < externalParent.getChildCount(); i++) {
                    View child = externalParent.getChildAt(i);
                    if (p.isInstance(child)) {
                        result = child;
                        break;
                    }
                }
            } catch (Throwable e) {
                Logger.error(e.getMessage());
            }
        }
        return result;
    }

    /**
     * Depth-first with each parent before its children, so results follow layout order; viewGroup
     * itself is never included. A null className matches every view; otherwise
     * ViewUtils.getClassName must equal it exactly, case-sensitively.
     */
    private static List<View> findViewsByClassName(ViewGroup viewGroup, String className) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (className == null ||
                    (ViewUtils.getClassName(child.getClass()) != null &&
                            ViewUtils.getClassName(child.getClass()).equals(className)))
                views.add(child);
            if (child instanceof ViewGroup) {
                views.addAll(findViewsByClassName((ViewGroup) child, className));
            }
        }
        return views;
    }

    /**
     * campaignData's id must parse as a long, or Long.parseLong throws before the bridge is
     * called. The callback receives null on not-found or error. Otherwise it receives
     * findElement's holder, with selected set from the web element's rectangle and visibility.
     */
    public static void findElementAsync(CampaignData campaignData, boolean allowScroll, ResultCallback callback) {
        JsBridgeManager.getInstance().findElementByKey(
                Long.parseLong(campaignData.getId()), campaignData, allowScroll, new JsBridgeManager.ElementCallback() {
                    @Override
                    public void onNotFound() {
                        if (callback != null)
                            callback.onResult(null);
                    }

                    @Override
                    public void onFound(CampaignData result) {
                        try {
                            if (result == null) {
                                if (callback != null)
                                    callback.onResult(null);
                                return;
                            }

                            ElementBounds newElement = null;
                            if (result.getData() != null) {
                                newElement = result.getData().getWebElemDesc();
                            }
                            if (newElement == null) {
                                if (callback != null)
                                    callback.onResult(null);
                                return;
                            }

                            boolean insideScreen = false;
                            boolean overlapLarge = false;
                            Point screen = ViewUtils.getScreenSize();


                            // When RectF.intersect returns true, it replaces screenRect with the
                            // overlap, so screenArea is the visible part of the element. The
                            // element counts as displayed unless that part is under 10% of its
                            // area. Example: a 200 x 1000 element with 50 rows on screen overlaps
                            // 10000 against a threshold of 20000, so it is not displayed.
                            RectF elementRect = newElement.getRect();
                            RectF screenRect = new RectF(0, 0, screen.x, screen.y);
                            if (screenRect.intersect(elementRect)) {
                                insideScreen = true;
                                overlapLarge = true;
                                if (screenRect.intersect(elementRect)) {
                                    float screenArea = screenRect.width() * screenRect.height();
                                    float elementArea = elementRect.width() * elementRect.height();
                                    overlapLarge = !(screenArea < elementArea * .1);
                                }
                            }

                            boolean isDisplayed = insideScreen && overlapLarge;
                            ElementDescription elementDescription = result.getData();
                            // The element description is written back into result before
                            // findElement runs. scrollIntoView is false in that call, so the
                            // native display check and its scroll are skipped and selected comes
                            // only from the web data.
                            if (elementDescription != null)
                                elementDescription.setWebElemDesc(newElement);
                            WidgetHolder widgetHolder = findElement(AppInspector.getInstance().getActivity(), result, allowScroll, false);
                            if (widgetHolder != null) {
                                widgetHolder.setSelected(newElement.getVisibility() == View.VISIBLE && isDisplayed);
                            }
                            if (callback != null)
                                callback.onResult(widgetHolder);
                        } catch (Exception e) {
                            Logger.error(e.toString());
                            if (callback != null)
                                callback.onResult(null);
                        }
                    }
                });
    }

    /**
     * Walks up from target to the first ScrollView or NestedScrollView ancestor. A ScrollView is
     * scrolled to the target's offset; a NestedScrollView goes through collapseCoordinatorLayout,
     * which may collapse an app bar first. The flag stays set until the posted scroll runs, and is
     * cleared here when no scrollable ancestor exists.
     */
    private static void scrollToElement(final View target) {

        // Find first scrollview parent and scroll to this.
        if (scrolling) return;
        scrolling = true;

        try {
            ViewParent parentToScroll = target.getParent();
            Class<?> p = null;
            try {
                p = Class.forName("androidx.coordinatorlayout.widget.CoordinatorLayout");
            } catch (Throwable ignored) {
            }
            if (p == null) {
                try {
                    p = Class.forName("androidx.coordinatorlayout.widget.CoordinatorLayout");
                } catch (Throwable ignored) {
                }
            }
            boolean scrollParentFound = false;
            while (parentToScroll != null) {
                if (parentToScroll instanceof ScrollView) {
                    scrollToViewPosition((ScrollView) parentToScroll, target);
                    scrollParentFound = true;
                }
                if (parentToScroll instanceof NestedScrollView || (parentToScroll.getClass().getCanonicalName().equals("androidx.core.widget.NestedScrollView"))) {
                    collapseCoordinatorLayout((View) parentToScroll, target);
                    scrollParentFound = true;
                }
                if (p != null && !scrollParentFound && p.isInstance(parentToScroll)) {
                    // parent is a CoordinatorLayout
                    findAppBarLayout((ViewGroup) parentToScroll);
                }
                if (scrollParentFound)
                    break;
                parentToScroll = parentToScroll.getParent();
            }
            if (!scrollParentFound)
                scrolling = false;
        } catch (Throwable e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Reaches the app bar's layout-params behavior by reflection and posts a call to its
     * onNestedPreScroll with dx 0 and dy 1000, passing the app bar as child and target as the
     * scrolling view. getMethod matches parameter types exactly, so the lookup uses
     * coordinatorLayout's runtime class. A missing class returns quietly, and a missing method or
     * a failed call ends in a debug log.
     */
    private static void collapseAppBarLayout(final View target, final Object appBar, final Object coordinatorLayout) {
        Class<?> p = null;

        try {
            p = Class.forName("com.google.android.material.appbar.AppBarLayout");
        } catch (Throwable ignored) {
        }
        if (p == null) {
            try {
                p = Class.forName("com.google.android.material.appbar.AppBarLayout");
            } catch (Throwable ignored) {
            }
        }

        if (p == null) return;

        try {
            if (appBar != null && coordinatorLayout != null && p.isInstance(appBar)) {
                Method getLayoutParams = appBar.getClass().getMethod("getLayoutParams");
                getLayoutParams.setAccessible(true);
                Object layoutParams = getLayoutParams.invoke(appBar);

                if (layoutParams != null) {
                    Method getBehavior = layoutParams.getClass().getMethod("getBehavior");
                    getBehavior.setAccessible(true);
                    final Object behavior = getBehavior.invoke(layoutParams);

                    if (behavior != null) {
                        Method onNestedPreScroll = behavior.getClass()
                                .getMethod("onNestedPreScroll",
                                        coordinatorLayout.getClass(),
                                        View.class,
                                        View.class,
                                        int.class,
                                        int.class,
                                        int[].class
                                );
                        final Method preScroll = onNestedPreScroll;
                        preScroll.setAccessible(true);

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    preScroll.invoke(behavior, coordinatorLayout, appBar, target, 0, 1000, new int[2]);
                                } catch (Throwable t) {
                                    Logger.debug("handleAppBarLayoutCollapseUsingReflection Exception: " + t);
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            Logger.debug("handleAppBarLayoutCollapseUsingReflection Exception: " + e);
        }
    }

    /**
     * The offset is computed now, before posting, and only its y is used. The runnable scrolls
     * vertically so the target's top sits at the container's top, then clears scrolling. Example:
     * a target at top 40 inside a child at top 300 of the ScrollView scrolls to y 340.
     */
    private static void scrollToViewPosition(final ViewGroup scrollView, final View target) {
        final Point offset = getOffsetInGroup(scrollView, target);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (scrollView instanceof ScrollView) {
                    scrollView.scrollTo(0, offset.y);
                } else if (scrollView instanceof NestedScrollView || (scrollView.getClass().getCanonicalName().equals("androidx.core.widget.NestedScrollView"))) {
                    scrollView.scrollTo(0, offset.y);
                }
                scrolling = false;
            }
        });
    }

    private static void scrollRecyclerTo(final RecyclerView recyclerView, int position) {

        try {
            recyclerView.smoothScrollToPosition(position);
        } catch (Throwable t) {
            Logger.error(t.getMessage());
        }
    }


    /**
     * Takes the target's global visible rect and asks ElementFinder2 for the visible views inside
     * it under rootView. A null or empty list gives false.
     */
    private static boolean isTopmostAt(View view, View rootView) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        ArrayList<View> visibleViewsInRect = ElementFinder2.findVisibleViewsInRect((ViewGroup) rootView, rect);
        // The last view returned for the target's visible rect must be the target itself or one of
        // its children, or carry the same id as the target. A target without an id is compared by
        // identity.
        View top = visibleViewsInRect != null && visibleViewsInRect.size() > 0 ? visibleViewsInRect.get(visibleViewsInRect.size() - 1) : null;
        if (top != null && view.getId() != View.NO_ID && top.getId() == view.getId()) return true;
        while (top != null && top != view) top = top.getParent() instanceof View ? (View) top.getParent() : null;
        return top == view;
    }

    /**
     * Returns true only when all of these hold: the view has positive size and is VISIBLE; it has
     * a global visible rect; it shows at least 95% of its width and height or is larger than the
     * visible size; and either a floating window exists or the view is topmost. Otherwise it
     * returns false, after requesting a scroll when allowScroll is set, so a scroll never makes
     * this call return true.
     */
    private static boolean isViewDisplayed(View view, boolean allowScroll) {

        try {
            if (view == null ||
                    view.getWidth() <= 0 ||
                    view.getHeight() <= 0 ||
                    view.getVisibility() != View.VISIBLE) return false;
            Rect outRect = new Rect();
            boolean offSetXHit = false;
            boolean offSetYHit = false;
            boolean containerIsLowerBound = false;
            View rootView = view.getRootView();

            boolean hasFloat = ViewUtils.hasFloatingWindow();

            Point screenSizeByView = ViewUtils.getVisibleViewSize(AppInspector.getInstance().getActivity(), rootView);
            boolean globalVisibleRect = view.getGlobalVisibleRect(outRect);
            // outRect is reused; from here on it holds the local visible rect, not the global
            // visible rect.
            view.getLocalVisibleRect(outRect);
            int offsetX = Math.abs((view.getWidth() - outRect.width()));
            int offsetY = Math.abs((view.getHeight() - outRect.height()));
            // Example: a 200 x 400 view with a 200 x 385 local visible rect misses 15 rows, within
            // the 20 allowed; at 370 rows it misses 30 and fails.
            offSetXHit = offsetX <= view.getWidth() * 0.05f;
            offSetYHit = offsetY <= view.getHeight() * 0.05f;
            // A view larger than the visible size can never show its whole extent, so this
            // condition passes it instead of the 5% check.
            containerIsLowerBound = screenSizeByView.x < view.getWidth() || screenSizeByView.y < view.getHeight();
            if (globalVisibleRect && (offSetXHit && offSetYHit || containerIsLowerBound)) {
                // && binds tighter than ||, so a floating window accepts the view without the
                // topmost check.
                if (hasFloat || rootView != null && isTopmostAt(view, rootView))
                    return true;
            }

            if (allowScroll) {
                try {
                    scrollToElement(view);
                } catch (Exception ex) {
                    Logger.error("Crashed while tyring to scroll. error: %s", ex.getMessage());
                }
            }
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }

        return false;
    }


    /**
     * Uses matches, so the whole text must fit the regex, not just part of it, and null text never
     * matches. The pattern is compiled on every call. An invalid regex throws
     * PatternSyntaxException into the caller's catch, which in findByDescriptor means no result.
     */
    private static boolean matchesPattern(String regex, String text) {
        boolean result = false;
        if (text == null) {
            return result;
        }
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);
        return m.matches();
    }

    /**
     * Edit distance computed with two rolling rows indexed over s1: each row holds the cost of
     * turning every prefix of s1 into the first j characters of s2. Swapping reuses the old row as
     * scratch, so memory grows only with s1. With an empty s2 the result is the length of s1; for
     * example, "kitten" and "sitting" give 3.
     */
    private static int levenshteinDistance(String s1, String s2) {
        int len1 = s1.length() + 1;
        int len2 = s2.length() + 1;
        int[] costs = new int[len1];
        for (int i = 0; i < costs.length; i++) {
            costs[i] = i;
        }
        int[] newCosts = new int[len1];
        for (int j = 1; j < len2; j++) {
            newCosts[0] = j;
            for (int i = 1; i < len1; i++) {
                int match = (s1.charAt(i - 1) == s2.charAt(j - 1)) ? 0 : 1;
                int cost_replace = costs[i - 1] + match;
                int cost_insert = costs[i] + 1;
                int cost_delete = newCosts[i - 1] + 1;
                newCosts[i] = Math.min(Math.min(cost_insert, cost_delete), cost_replace);
            }
            int[] swap = costs;
            costs = newCosts;
            newCosts = swap;
        }
        return costs[len1 - 1];
    }

    /**
     * Adds target's left and top to those of each ancestor up to, but not including, parent, which
     * gives the target's laid-out offset from parent's top-left corner. If parent is not an
     * ancestor, the walk ends in a logged exception and the sum so far is returned.
     */
    private static Point getOffsetInGroup(ViewGroup parent, View target) {
        final Point offset = new Point(target.getLeft(), target.getTop());
        try {
            final ViewParent originalTarget = target.getParent();
            ViewGroup viewGroup = (ViewGroup) originalTarget;
            while (!viewGroup.equals(parent)) {
                offset.x += viewGroup.getLeft();
                offset.y += viewGroup.getTop();
                ViewParent parent1 = viewGroup.getParent();
                viewGroup = (ViewGroup) parent1;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return offset;
    }

    /**
     * Depth-first search for the first descendant, in layout order, whose content description
     * equals matchString exactly; root itself is not checked. The loop condition stops once a
     * subtree returns a match. An empty matchString or any exception gives null.
     */
    private static View findByContentDescription(ViewGroup root, String matchString) {
        View view = null;
        try {
            if (!TextUtils.isEmpty(matchString)) {
                String descString = null;
                CharSequence contentDescription = null;
                for (int i = 0; i < root.getChildCount() && view == null; i++) {
                    contentDescription = null;
                    descString = null;
                    View child = root.getChildAt(i);
                    contentDescription = child.getContentDescription();
                    if (contentDescription != null) {
                        descString = contentDescription.toString();
                    }
                    if (matchString.equals(descString)) {
                        view = child;
                        break;
                    } else if (child instanceof ViewGroup) {
                        view = findByContentDescription((ViewGroup) child, matchString);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("Failed to find element by accessibility Id " + e.getMessage());
        }
        return view;
    }

    /**
     * target is the scrollable container and child the element to reveal. If CoordinatorLayout
     * can't be loaded, the method only scrolls. Otherwise it finds target's nearest
     * CoordinatorLayout ancestor and an AppBarLayout among that layout's direct children. It posts
     * the app-bar collapse when one exists, then posts the scroll, and the main looper runs them
     * in that order.
     */
    private static void collapseCoordinatorLayout(View target, View child) {
        Class<?> p = null;

        try {
            p = Class.forName("androidx.coordinatorlayout.widget.CoordinatorLayout");
        } catch (Throwable ignored) {
        }
        if (p == null) {
            try {
                p = Class.forName("androidx.coordinatorlayout.widget.CoordinatorLayout");
            } catch (Throwable ignored) {
            }
        }

        if (p == null) {
            scrollToViewPosition((ViewGroup) target, child);
            return;
        }

        try {
            Object appBar = null;
            ViewParent viewParent = target.getParent();
            Object parentCoordinatorLayout = null;

            // Find the nearest parent CoordinatorLayout
            while (viewParent != null && !p.isInstance(viewParent)) {
                viewParent = viewParent.getParent();
            }

            if (viewParent != null) {
                parentCoordinatorLayout = viewParent;
                appBar = findAppBarLayout((ViewGroup) parentCoordinatorLayout);
            }

            if (appBar != null) {
                collapseAppBarLayout(target, appBar, parentCoordinatorLayout);
            }
            scrollToViewPosition((ViewGroup) target, child);
        } catch (Throwable t) {
            Logger.error(t.getMessage());
        }
    }


}
