/*
 * Migration states, each carrying a numeric status code string; the codes are not in declaration
 * order, with UNKNOWN as "5".
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

public enum MigrationState {
    INFLIGHT("0"), MIGRATING("1"), MIGRATED("2"), NOT_MIGRATED("4"), NEW_BCC("6"), UNKNOWN("5");
    private String migrationStatus;

    MigrationState(String migrationStatus) {
        this.migrationStatus = migrationStatus;
    }
}
