/*
 * Lists actions for the insights screens; its one value marks a bill cycle change.
 */
package au.com.velnelor.express.moa.insights;

public enum InsightsAction {
    BILL_CYCLE_CHANGE,
}
