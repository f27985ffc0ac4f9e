// Stand-in for the face-liveness SDK com.iproov.sdk (no registry serves it): a camera that cannot
// be used (the code's scrambled names cameray.if_ and if_.do_, mended to what their use shows: an
// exception thrown with a reason and a message).
package com.iproov.sdk.cameray;

public class CameraException extends Exception {
    public enum Reason {
        CAMERA_ERROR
    }

    public CameraException(Reason reason, String message) {
        super(reason + ": " + message);
    }
}
