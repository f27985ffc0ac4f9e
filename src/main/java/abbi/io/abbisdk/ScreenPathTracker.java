/*
 * Keeps a text path naming the current screen, built from the activity's simple class name plus
 * the visible fragment's simple name, with variants that record a tab position or a list item
 * position. getCurrentPath returns a non-empty override path as is; otherwise it returns the
 * stored path, with "|www|" and the web URL appended only when web tracking is enabled and a URL
 * is set. The stored path is "AB_START" until one of the setters replaces it. Example:
 * MainActivity showing HomeFragment gives "MainActivity#HomeFragment", and tab 2 gives
 * "MainActivity/TabLayout#2/HomeFragment".
 */
package abbi.io.abbisdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.List;

public final class ScreenPathTracker {

    private String overridePath;
    private String webUrl;
    private boolean webEnabled = false;
    private String currentPath = "AB_START";

    /**
     * Returns null for a null activity or when an exception is caught, and the caller stores that
     * result as the current path.
     */
    private synchronized String buildScreenPath(Activity currentActivity) {
        String fragmentName = "";
        String path = null;
        try {
            if (currentActivity != null) {
                String activityName = currentActivity.getClass().getSimpleName();
                fragmentName = getVisibleFragmentName(currentActivity);
                StringBuilder sb = new StringBuilder();
                sb.append(activityName);
                // The "#" separator appears only when a visible fragment was found; otherwise the
                // path is the activity name alone.
                if (!fragmentName.contentEquals("")) {
                    sb.append("#");
                    sb.append(fragmentName);
                }
                path = sb.toString();
            }
        } catch (Exception ex) {
            Logger.error("===ERR getCurrentScreenFullPath " + ex.getLocalizedMessage());
        }
        return path;
    }

    @SuppressLint("RestrictedApi")
    private String getVisibleFragmentName(Activity activity) {
        String fragmentName = "";
        try {
            if (activity instanceof androidx.fragment.app.FragmentActivity) {
                List<Fragment> fList = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments();
                if (fList != null && fList.size() > 0) {
                    // There is no break, so when several fragments qualify the last one in the
                    // manager's list wins.
                    for (Fragment fr : fList) {
                        if (fr != null && fr.getUserVisibleHint() && fr.isVisible()) {
                            fragmentName = fr.getClass().getSimpleName();
                        }
                    }
                }
            } else {
                FragmentManager manager = activity.getFragmentManager();
                if (manager.getBackStackEntryCount() > 0) {
                    // Index 0 is the oldest back-stack entry, so its name is reported whatever has
                    // been pushed since.
                    FragmentManager.BackStackEntry fragment = manager.getBackStackEntryAt(0);
                    // The SDK's own overlay fragments are not reported as screens
                    if (!fragment.getName().contentEquals("ABCaptureViewFragment") &&
                            !fragment.getName().contentEquals("ABPromotionFragment"))
                        fragmentName = fragment.getName();
                }
            }
        } catch (Error throwable) {
            Logger.error("===ERR getVisibleFragmentName " + throwable.getLocalizedMessage());
        }
        return fragmentName;
    }

    public String getCurrentPath() {
        // An explicit override wins; otherwise the web URL is appended when web tracking is on
        return TextUtils.isEmpty(overridePath) ? (currentPath + (TextUtils.isEmpty(webUrl) || !webEnabled ? "" : "|www|" + webUrl)) : overridePath;
    }

    /**
     * Example: tab 1 of MainActivity with no visible fragment gives "MainActivity/TabLayout#1"; a
     * null activity leaves the previous path.
     */
    public void setTabbedViewPath(int tabPosition, Activity currentActivity) {
        String fragmentName = "";
        try {
            if (currentActivity != null) {
                String activityName = currentActivity.getClass().getSimpleName();
                fragmentName = getVisibleFragmentName(currentActivity);
                StringBuilder sb = new StringBuilder();
                sb.append(activityName);
                sb.append("/TabLayout");
                sb.append("#");
                sb.append(tabPosition);
                if (!fragmentName.contentEquals("")) {
                    sb.append("/");
                    sb.append(fragmentName);
                }

                this.currentPath = sb.toString();
            }
        } catch (Exception ex) {
            Logger.error("===ERR setCurrViewPathTabbedActivity " + ex.getLocalizedMessage());
        }
    }


    /**
     * A null activity is ignored and the previous path kept.
     */
    public void setCurrentScreen(Activity activity) {
        if (activity != null)
            this.currentPath = buildScreenPath(activity);
    }

    /**
     * A null argument throws NullPointerException when it is unboxed into the primitive field.
     */
    public void setWebEnabled(Boolean webEnabled) {
        this.webEnabled = webEnabled;
    }

    /**
     * Any non-empty value hides both the built path and the web URL; null or empty restores them.
     */
    public void setOverridePath(String overridePath) {
        this.overridePath = overridePath;
    }

    /**
     * Example: item 5 in MainActivity with visible fragment ListFragment gives
     * "MainActivity/ListLayout#5/ListFragment".
     */
    public void setListViewPath(int itemPosition, Activity currentActivity) {
        String fragmentName = "";
        try {
            if (currentActivity != null) {
                String activityName = currentActivity.getClass().getSimpleName();
                fragmentName = getVisibleFragmentName(currentActivity);
                StringBuilder sb = new StringBuilder();
                sb.append(activityName);
                sb.append("/");
                sb.append("ListLayout");
                sb.append("#");
                sb.append(itemPosition);
                if (!fragmentName.contentEquals("")) {
                    sb.append("/");
                    sb.append(fragmentName);
                }

                this.currentPath = sb.toString();
            }
        } catch (Exception ex) {
            Logger.error("===ERR setCurrViewPathListRecyclerActivity " + ex.getLocalizedMessage());
        }
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public String toString() {
        return getCurrentPath();
    }
}
