/*
 * Reads one camera's characteristics once, at construction, and keeps the results in final fields:
 * id, lens facing, sensor orientation, active array rectangle, a preview size and an FPS range.
 * The preview size is chosen by the given selector from the SurfaceTexture output sizes, and the
 * FPS range comes from Camera2FpsSelector aimed at 30 fps. The constructor throws CameraException
 * when the stream configuration map or the sensor orientation is missing. Getters return the
 * stored values, except the two size methods, which build new Size2 objects.
 */
package app.camera.impl;

import app.camera.api.CaptureInfo;
import app.camera.api.PreviewSizeSelector;
import app.camera.api.Size2;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import com.iproov.sdk.cameray.Orientation;
import com.iproov.sdk.cameray.CameraApi;
import com.iproov.sdk.cameray.CameraException;
import com.iproov.sdk.cameray.LensFacing;

import java.util.ArrayList;
import java.util.List;

public class Camera2Info implements CaptureInfo {

    private final Size2 previewSize;
    private final Orientation orientation;
    private final LensFacing lensFacing;
    private final String cameraId;
    private final Float zoomLevel;
    private final Range<Integer> fpsRange;
    private final Rect activeArraySize;

    Camera2Info(String cameraId, LensFacing lensFacing, CameraCharacteristics characteristics, Float zoomLevel, PreviewSizeSelector previewSizeSelector) throws CameraException {
        this.cameraId = cameraId;
        this.lensFacing = lensFacing;
        this.zoomLevel = zoomLevel;

        StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Integer degrees = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // Unlike the two values below, this one is not null-checked, so it can be stored and later
        // returned as null.
        activeArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

        if (streamConfigurationMap == null) {
            throw new CameraException(CameraException.Reason.CAMERA_ERROR, "StreamConfiguration unavailable");
        }

        if (degrees == null) {
            throw new CameraException(CameraException.Reason.CAMERA_ERROR, "Camera orientation unavailable");
        }

        this.orientation = Orientation.findByDegrees(degrees);

        List<Size2> sizes = new ArrayList<>();
        // Each Android Size is turned into a Size2 in the order the map reports them before the
        // selector picks one for CAMERA2.
        for (Size s : streamConfigurationMap.getOutputSizes(SurfaceTexture.class)) {
            sizes.add(new Size2(s.getWidth(), s.getHeight()));
        }

        this.previewSize = previewSizeSelector.chooseSize(CameraApi.CAMERA2, sizes);
        // The 30 fps target is multiplied by 1000 inside the selector when the device reports
        // scaled ranges.
        fpsRange = Camera2FpsSelector.selectFpsRange(characteristics, 30);
    }

    @Override
    public LensFacing getCameraInfo() {
        return lensFacing;
    }

    /**
     * Builds a new Size2 from the stored width and height instead of returning the stored
     * instance.
     */
    @Override
    public Size2 getSize() {
        return new Size2(previewSize.getWidth(), previewSize.getHeight());
    }

    @Override
    public Orientation getOrientation() {
        return orientation;
    }

    String getCameraId() {
        return cameraId;
    }

    @Override
    public Float getExposureValue() {
        return zoomLevel;
    }

    Range<Integer> getFpsRange() {
        return fpsRange;
    }

    /**
     * Same copy as getSize, for callers in this package.
     */
    Size2 copyPreviewSize() {
        return new Size2(previewSize.getWidth(), previewSize.getHeight());
    }

    public Rect getActiveArraySize() {
        return activeArraySize;
    }
}
