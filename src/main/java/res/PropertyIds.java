package res;

/**
 * Ids of the bindable variables of the app.databinding2 bindings (setVariable,
 * notifyPropertyChanged); 0 is left for "all properties".
 */
public final class PropertyIds {
    public static final int loading = 1;
    public static final int compact = 2;
    public static final int textStyle = 3;
    public static final int result = 4;
    public static final int header = 5;
    public static final int message = 6;
}
