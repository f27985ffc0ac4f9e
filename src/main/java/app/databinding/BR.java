package app.databinding;

/**
 * Ids of the bindable properties of the bindings of this package, as the app's mapper numbers
 * them; 0 is every property at once.
 */
public final class BR {
    private BR() {}

    public static final int _all = 0;
    public static final int changeVisible = 104;
    public static final int dataTopUp = 156;
    public static final int dataTopUpVisible = 157;
    public static final int layoutVisible = 444;
    public static final int threshold = 773;
}
