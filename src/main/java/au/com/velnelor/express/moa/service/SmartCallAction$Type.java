package au.com.velnelor.express.moa.service;

/**
 * Declaration order fixes each constant's ordinal, so reordering changes any ordinal-based use.
 */
public enum SmartCallAction$Type {
    CUSTOMER_MIGRATION_STATE,
    DISCOUNT,
    PERKS_CHECK_ID,
    PERKS_REGISTRATION,
    USAGE,
    VERSION_CHECK
}
