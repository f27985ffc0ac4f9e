// Stand-in for the Apptimize SDK's description of an enrolled test (see Apptimize.java).
package com.apptimize;

public class ApptimizeTestInfo {

    private final Long testId;
    private final long enrolledVariantId;

    public ApptimizeTestInfo(Long testId, long enrolledVariantId) {
        this.testId = testId;
        this.enrolledVariantId = enrolledVariantId;
    }

    public Long getTestId() {
        return testId;
    }

    public long getEnrolledVariantId() {
        return enrolledVariantId;
    }
}
