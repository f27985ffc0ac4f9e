/*
 * Describes a capture: its frame size, orientation, exposure value and lens facing.
 */
package app.camera.api;

import com.iproov.sdk.cameray.Orientation;
import com.iproov.sdk.cameray.LensFacing;

public interface CaptureInfo {

    Size2 getSize();

    Orientation getOrientation();

    Float getExposureValue();

    LensFacing getCameraInfo();
}
