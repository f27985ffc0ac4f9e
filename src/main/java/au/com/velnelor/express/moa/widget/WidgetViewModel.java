/*
 * Holds the display state that AppWidgetHelper.buildWidgetData returns and
 * AccountWidgetProvider.buildViews reads. Stale or over-limit switches the widget to the error
 * rendering, and hideChart removes the donut and hides the used header. Near-limit and error
 * choose the status phrase, with near-limit taking precedence. An empty display name is shown as
 * the "free" string. primaryText fills the used-percent label and secondaryText the used header.
 * percentUsed drives the donut chart. Header and footer text are shown only for data widgets.
 * Fields keep Java defaults (false, zero, null) until set.
 */
package au.com.velnelor.express.moa.widget;

public class WidgetViewModel {

    private boolean stale;
    private boolean overLimit;
    private boolean nearLimit;
    private boolean hideChart;
    private boolean error;
    private String primaryText;
    private int percentUsed;
    private String displayName;
    private String secondaryText;
    private String headerText;
    /**
     * Shown in the service line, replacing the service id, for data widgets only.
     */
    private String footerText;
    private String serviceNumber;


    public boolean isHideChart() {
        return hideChart;
    }

    public boolean isStale() {
        return stale;
    }

    public boolean isNearLimit() {
        return nearLimit;
    }

    public boolean isError() {
        return error;
    }

    public boolean isOverLimit() {
        return overLimit;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public int getPercentUsed() {
        return percentUsed;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setStale(boolean stale) {
        this.stale = stale;
    }

    public void setNearLimit(boolean nearLimit) {
        this.nearLimit = nearLimit;
    }

    public void setOverLimit(boolean overLimit) {
        this.overLimit = overLimit;
    }

    public void setHideChart(boolean hideChart) {
        this.hideChart = hideChart;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setPercentUsed(int percentUsed) {
        this.percentUsed = percentUsed;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

}
