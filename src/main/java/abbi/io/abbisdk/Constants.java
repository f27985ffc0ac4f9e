package abbi.io.abbisdk;

/**
 * Names of the SDK's stores.
 */
public class Constants {
    /** the preferences of power mode's preview */
    public static final String PREVIEW_MODE_SP_NAME = "PREVIEW_MODE_SP_NAME";
}
