/*
 * Enumerates two maintenance kinds, MIGRATION and OUTAGE, with no extra data.
 */
package au.com.velnelor.express.general.ui;

public enum MaintenanceType {MIGRATION, OUTAGE}
