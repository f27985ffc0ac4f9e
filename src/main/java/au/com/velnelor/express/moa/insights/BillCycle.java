package au.com.velnelor.express.moa.insights;

/**
 * Bill cycles, each selecting the period of usage that is shown.
 */
public enum BillCycle {
    PREVIOUS,
    LAST,
    CURRENT,
}
