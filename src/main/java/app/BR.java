package app;

/**
 * Ids of the bindable properties of the app's bindings (app.binding2). 0 is every property at
 * once; a name that the view mapper lists keeps the id it has there.
 */
public final class BR {
    private BR() {}

    public static final int all = 0;
    public static final int icon = 5;
    public static final int timerType = 10;
    public static final int title = 11;
    public static final int badge = 15;
    public static final int checkBoxLabel = 16;
    public static final int endSelected = 17;
    public static final int footer = 18;
    public static final int item = 19;
    public static final int label = 20;
    public static final int primaryButtonText = 21;
    public static final int secondaryButtonText = 22;
    public static final int startSelected = 23;
}
