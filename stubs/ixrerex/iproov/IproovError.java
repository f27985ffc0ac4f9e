// Stand-in for the ID-document scanning SDK (not served): an error of the face-liveness SDK as the
// scanning SDK reports it, with a code and a message to show (the code's scrambled name
// ixrerex.iproov.a_2, whose a_2.f.a(exception), b() and c() are mended to from, getCode and
// getMessageId).
package ixrerex.iproov;

import com.iproov.sdk.core.exception.IProovException;
import com.ixrerex.iproov.R;

public enum IproovError {
    NO_CAMERA_PERMISSION(1, R.string.iproov_error_camera_permission),
    NETWORK(2, R.string.iproov_error_network),
    SERVER(3, R.string.iproov_error_server);

    private final int code;
    private final int messageId;

    IproovError(int code, int messageId) {
        this.code = code;
        this.messageId = messageId;
    }

    public static IproovError from(IProovException error) {
        switch (error.getKind()) {
            case NO_CAMERA_PERMISSION:
                return NO_CAMERA_PERMISSION;
            case NETWORK:
                return NETWORK;
            default:
                return SERVER;
        }
    }

    public int getCode() {
        return code;
    }

    public int getMessageId() {
        return messageId;
    }
}
