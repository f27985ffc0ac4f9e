/*
 * Callbacks a host implements so LoadingDelegate can toggle loading and visibility.
 */
package au.com.velnelor.express.general.ui;

public interface LoadingHost {
    void showHostLoading(boolean loading);
    void setHostVisible(boolean visible);
    boolean isHostReady();
}
