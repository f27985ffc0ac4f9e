/*
 * Gives a maximum exposure and turns an exposure value into an exposure time and a sensitivity for
 * a camera API.
 */
package app.camera.api;

import com.iproov.sdk.cameray.CameraApi;

import java.util.List;

public interface CameraExposureSource {

    Double getMaxExposure();

    double computeExposureTime(CameraApi source, Float exposureValue);

    int computeSensitivity(CameraApi source, Float exposureValue, List<Integer> sensitivityBoost);
}
