/*
 * Builds an ElementDescription of a tapped view so it can be matched later. Native views go
 * through captureView, whose format follows the app's native match method: 1 serialises a
 * hierarchy inspector's JSON, 2 gathers id, resource name, text, content description, type, child
 * index, dialog flag and path, plus the enclosing list's own description and item position; other
 * values yield null. WebViews go to the JS bridge, which looks up the element at x,y and answers
 * through the callback. Both paths stamp the current activity class name and analytics screen.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

public class ViewCapture {

    /**
     * Returns the adapter or layout position of the list row holding child, or 0 when parent is
     * not a list type or any step throws.
     */
    private static int findChildPosition(View parent, View child) {
        try {
            // Find the direct child of the list parent that contains the view
            View directChild = child;
            ViewParent ancestorParent = child.getParent();
            View ancestor = (ViewGroup) ancestorParent;
            // Climbs until the ancestor is parent; directChild then holds the row view directly
            // under the list, e.g. for list > row > button it ends as row.
            while (ancestor != null && parent != ancestor) {
                directChild = ancestor;
                ancestor = (ViewGroup) ancestor.getParent();
            }

            if (parent instanceof AdapterView) {
                return ((AdapterView) parent).getPositionForView(directChild);
            } else if (parent instanceof RecyclerView || ViewUtils.isRecyclerView(parent)) {
                // Reflection reaches getChildLayoutPosition on both androidx RecyclerView and any
                // class ViewUtils.isRecyclerView accepts, as long as it declares that method.
                Object pos = parent.getClass()
                        .getMethod("getChildLayoutPosition", View.class)
                        .invoke(parent, directChild);
                if (pos instanceof Integer) {
                    return (Integer) pos;
                }
                return (Integer) pos;
            }
        } catch (Exception e) {
            Logger.a(e.getMessage());
        }

        return 0;
    }

    /**
     * Returns null when there is no current activity, when the match method is neither 1 nor 2, or
     * when anything inside throws.
     */
    public static ElementDescription captureView(View view, boolean deepIteration) {
        try {
            Activity activity = AppInspector.getInstance().getActivity();
            if (activity == null) {
                return null;
            }

            // Failures while reading the config are ignored, so the default method stays in
            // effect.
            int nativeMatchMethod = ScreenFilterConfig.DEFAULT_FE_METHOD;
            try {
                AppDefinition appData = AppInspector.getInstance().getAppData();
                ScreenFilterConfig feFlags = appData != null ? appData.getFeFlags() : null;
                if (feFlags != null) {
                    ScreenFilterConfig.NativeMatchConfig nativeConfig = feFlags.getNativeConfig();
                    if (nativeConfig != null) {
                        nativeMatchMethod = nativeConfig.getFeMethod();
                    }
                }
            } catch (Exception e) {
            }

            ElementDescription elementInfo = null;
            if (nativeMatchMethod == 1) {

                ViewHierarchyInspector viewHierarchyInspector = new ViewHierarchyInspector(view, activity, deepIteration);
                ElementDescription viewHierarchyTracker = viewHierarchyInspector.getTracker();
                JSONObject hierarchyJson = viewHierarchyTracker.toJson();
                elementInfo = new ElementDescription(hierarchyJson);
            } else if (nativeMatchMethod == 2) {

                int viewId = view.getId();

                String contentDescription = null;
                AppDefinition appDataa = AppInspector.getInstance().getAppData();
                // The content description is recorded only when the app opts into accessibility
                // ids and the description is non-empty.
                if (appDataa != null && appDataa.isUseAccessibilityId() && !TextUtils.isEmpty(view.getContentDescription())) {
                    contentDescription = view.getContentDescription().toString();
                }
                String activityName = ViewUtils.getClassName(activity.getClass());
                String contentProp = ViewUtils.getTextContent(view);
                String viewType = ViewUtils.getClassName(view.getClass());
                String viewResourceName = null;
                // -1 is View.NO_ID; a failed lookup, such as for an id with no resource entry,
                // leaves the name null.
                if (viewId != -1) {
                    try {
                        viewResourceName = view.getContext().getResources().getResourceEntryName(viewId);
                    } catch (Exception e) {
                        viewResourceName = null;
                    }
                }

                // Runs after the resource name lookup, so an id of 5 still yields its resource
                // name but is stored as -1.
                if (viewId < 100)
                    viewId = -1;

                // Stays -1 when the parent is not a ViewGroup.
                int childIndex = -1;
                if (view.getParent() instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view.getParent();
                    childIndex = group.indexOfChild(view);
                }

                ElementDescription listParent = null;
                int pos = -1;
                // The list is captured recursively with deepIteration false, so a list nested
                // inside another list gets its own listParent in turn.
                View parent = findListParent(view);
                if (parent != null) {
                    listParent = captureView(parent, false);
                    pos = findChildPosition(parent, view);
                }
                // A missing tag counts as false; a non-Boolean tag would throw and make the whole
                // capture return null.
                boolean isOnDialog = view.getTag(ViewIds.abbi_CaptureViewsMapperAndTouchListener_onTouch_isOnDialog) != null ? (boolean) view.getTag(ViewIds.abbi_CaptureViewsMapperAndTouchListener_onTouch_isOnDialog) : false;
                elementInfo = new ElementDescription(activityName, null, contentProp, viewId, contentDescription, viewResourceName, viewType, childIndex, isOnDialog, ViewPaths.buildPath(view), listParent, pos);
            }

            // Set for both methods here, and the analytics screen is added, which the constructor
            // call above does not receive.
            if (elementInfo != null) {
                elementInfo.setActivityName(ViewUtils.getClassName(activity.getClass()));
                elementInfo.setScreen(AnalyticsTracker.getInstance().getCurrentView());
            }
            return elementInfo;

        } catch (Exception e) {
            Logger.a(e.toString());
        }
        return null;
    }


    /**
     * Returns the nearest ancestor that is an AdapterView or RecyclerView-like view, or null once
     * the walk reaches a parent that is not a View.
     */
    private static View findListParent(View view) {
        if (view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            while (parent != null) {
                if (parent instanceof AdapterView || parent instanceof RecyclerView || ViewUtils.isRecyclerView(parent)) {
                    return parent;
                } else if (parent.getParent() != null && parent.getParent() instanceof View) {
                    parent = (ViewGroup) parent.getParent();
                } else {
                    break;
                }
            }
        }

        return null;
    }

    public interface ViewCaptureCallback {
        void onCaptured(ElementDescription elementInfo);

        void onError();
    }

    /**
     * The WebView path answers asynchronously via the bridge; the native path answers
     * synchronously and calls onCaptured even when the capture is null.
     */
    public static void capture(int x, int y, View view, boolean deepIteration, ViewCaptureCallback callback) {

        if (view instanceof WebView) {
            captureWebView(x, y, (WebView) view, callback);
        } else {
            ElementDescription eInfo = captureView(view, deepIteration);
            if (callback != null)
                callback.onCaptured(eInfo);
        }
    }

    public static void captureWebView(int x, int y, WebView webView, final ViewCaptureCallback callback) {
        // The activity is read now, before the asynchronous lookup, so the name refers to the
        // activity at tap time.
        final Activity activity = AppInspector.getInstance().getActivity();

        JsBridgeManager.getInstance().findElementAt(x, y, webView, new JsBridgeManager.ElementCallback() {
            @Override
            public void onFound(CampaignData campaignData) {
                // When the found data lacks a web element description, neither onCaptured nor
                // onError is called.
                if (campaignData != null && campaignData.getData() != null && campaignData.getData().getWebElemDesc() != null) {
                    ElementDescription eInfo = new ElementDescription();
                    eInfo.setWebElemDesc(campaignData.getData().getWebElemDesc());
                    if (activity != null)
                        eInfo.setActivityName(ViewUtils.getClassName(activity.getClass()));
                    eInfo.setScreen(AnalyticsTracker.getInstance().getCurrentView());
                    if (callback != null)
                        callback.onCaptured(eInfo);
                }
            }

            @Override
            public void onNotFound() {
                if (callback != null)
                    callback.onError();
            }
        });
    }
}
