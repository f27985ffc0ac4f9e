package au.com.velnelor.express.moa.service;

/**
 * The data a menu action asks to load before it opens its screen.
 */
public final class SmartCallAction {

    private SmartCallAction() {
    }

    /**
     * Declaration order fixes each constant's ordinal, so reordering changes any ordinal-based use.
     */
    public enum Type {
        CUSTOMER_MIGRATION_STATE,
        DISCOUNT,
        PERKS_CHECK_ID,
        PERKS_REGISTRATION,
        USAGE,
        VERSION_CHECK
    }
}
