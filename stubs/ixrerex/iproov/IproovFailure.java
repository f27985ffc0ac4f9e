// Stand-in for the ID-document scanning SDK (not served): why the face-liveness service refused a
// face, by the reason the service gives, with a code and a message to show (the code's scrambled
// name ixrerex.iproov.b_2, whose b_2.f.a(reason), a(), b() and c() are mended to from, getReason,
// getCode and getMessageId).
package ixrerex.iproov;

import com.ixrerex.iproov.R;

public enum IproovFailure {
    OTHER("other", 10, R.string.iproov_failure_other),
    TOO_MUCH_MOVEMENT("too_much_movement", 11, R.string.iproov_failure_movement),
    POOR_LIGHTING("poor_lighting", 12, R.string.iproov_failure_lighting),
    FACE_NOT_FOUND("face_not_found", 13, R.string.iproov_failure_face);

    private final String reason;
    private final int code;
    private final int messageId;

    IproovFailure(String reason, int code, int messageId) {
        this.reason = reason;
        this.code = code;
        this.messageId = messageId;
    }

    public static IproovFailure from(String reason) {
        for (IproovFailure failure : values()) {
            if (failure.reason.equals(reason)) {
                return failure;
            }
        }
        return OTHER;
    }

    public String getReason() {
        return reason;
    }

    public int getCode() {
        return code;
    }

    public int getMessageId() {
        return messageId;
    }
}
