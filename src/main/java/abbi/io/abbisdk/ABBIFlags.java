package abbi.io.abbisdk;

/**
 * The numeric flags that AbbiSdk2.applyFlag understands.
 */
public enum ABBIFlags {
    /** the QA environment */
    QA(0),
    /** the staging environment */
    STAGING(1111),
    /** no activity tracking */
    STOP_TRACKING(8888),
    /** the inspector enabled */
    ENABLED(1578),
    /** happy moments without the realtime algorithm */
    HAPPY_MOMENT(9999),
    /** SDK logs */
    LOGS(1739);

    private final int value;

    ABBIFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
