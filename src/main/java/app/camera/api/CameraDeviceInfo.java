/*
 * Describes a camera device: its name, rotation, lens facing and the camera API that provides it.
 */
package app.camera.api;

import com.iproov.sdk.cameray.CameraApi;
import com.iproov.sdk.cameray.LensFacing;

public interface CameraDeviceInfo {
    // device

    String getName();

    int getRotation();

    LensFacing getCameraInfo();

    // providers

    CameraApi getSource();
}
