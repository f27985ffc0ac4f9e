/*
 * Lets a fragment forward loading and visibility changes to the LoadingHost that holds it,
 * skipping them when there is no host; confirm is left to implementers.
 */
package au.com.velnelor.express.general.ui;

import android.annotation.SuppressLint;

import app.request.ResultCallback;

@SuppressLint("NewApi")
public interface LoadingDelegate {
    void confirm(boolean progress, ResultCallback<Boolean> callback);

    default void setLoading(boolean loading) {
        LoadingHost host = getLoadingHost();
        if (host != null) host.showHostLoading(loading);
    }

    default void setLoadingVisible(boolean visible) {
        LoadingHost host = getLoadingHost();
        if (host != null) host.setHostVisible(visible);
    }

    default LoadingHost getLoadingHost() {
        // Assumes the implementer is a BaseDataFragment whose getHost is a LoadingHost or null;
        // any other host throws ClassCastException.
        return (LoadingHost) ((BaseDataFragment) this).getHost();
    }

    default boolean isActive() {
        // Like the setters, this checks for a null host.
        LoadingHost host = getLoadingHost();
        return host != null && host.isHostReady();
    }
}
