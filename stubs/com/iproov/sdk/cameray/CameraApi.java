// Stand-in for the face-liveness SDK com.iproov.sdk (no registry serves it): the camera API a
// device is driven through (the code's scrambled name cameray.break_, mended to what its use
// shows: the "source" of a camera, break_.CAMERA2).
package com.iproov.sdk.cameray;

public enum CameraApi {
    CAMERA2
}
