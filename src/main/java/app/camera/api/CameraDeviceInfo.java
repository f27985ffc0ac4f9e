package app.camera.api;

import com.iproov.sdk.cameray.break_;
import com.iproov.sdk.cameray.case_;

/**
 * Describes one camera device: name, rotation, info and source.
 */
public interface CameraDeviceInfo {
    // device

    String getName();

    int getRotation();

    case_ getCameraInfo();

    // providers

    break_ getSource();
}
