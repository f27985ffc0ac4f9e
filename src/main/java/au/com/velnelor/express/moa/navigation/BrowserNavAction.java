/*
 * Navigation action that opens a URL, passing its label, icon and tint on to AnalyticsNavAction.
 */
package au.com.velnelor.express.moa.navigation;

import au.com.velnelor.express.general.util.AppUtils;

public class BrowserNavAction extends AnalyticsNavAction {

    private final String url;

    public BrowserNavAction(int urlRes, int labelRes, int iconRes, int iconTint) {
        // The resource id is resolved to a string once, at construction.
        this(AppUtils.getStringRes(urlRes), labelRes, iconRes, iconTint);
    }

    public BrowserNavAction(String url, int labelRes, int iconRes, int iconTint) {
        super(labelRes, iconRes, iconTint);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

}
