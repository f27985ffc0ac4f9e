package au.com.velnelor.express.moa.navigation;

/**
 * A menu action that is tracked when chosen: its analytics category, action and label (string
 * resource ids).
 */
public abstract class AnalyticsNavAction implements NavAction {

    private final int category;
    private final int action;
    private final int label;

    protected AnalyticsNavAction(int category, int action, int label) {
        this.category = category;
        this.action = action;
        this.label = label;
    }

    public int getCategory() {
        return category;
    }

    public int getAction() {
        return action;
    }

    public int getLabel() {
        return label;
    }
}
