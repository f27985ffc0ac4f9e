package app.resources;

/**
 * Attribute resource ids assigned once in a static initializer.
 */
public final class AttrIds {
    public static final int titleAttrId;
    public static final int iconAttrId;
    public static final int colorAttrId;
    static {
        titleAttrId = 2130968621;
        iconAttrId = 2130969211;
        colorAttrId = 2130969440;
    }
}
