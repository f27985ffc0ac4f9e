package app.camera.api;

import com.iproov.sdk.cameray.break_;

import java.util.List;

public interface CameraExposureSource {

    /**
     * Boxed return type, so an implementation may return null.
     */
    Double getMaxExposure();

    double computeExposureTime(break_ source, Float exposureValue);

    int computeSensitivity(break_ source, Float exposureValue, List<Integer> sensitivityBoost);
}
