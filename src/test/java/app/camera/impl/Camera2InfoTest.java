/*
 * Builds fake camera characteristics through Robolectric's shadow and checks the preview size,
 * orientation and FPS range that Camera2Info chooses from them with a FrameSelector. A camera
 * whose sensor orientation is unset makes the constructor throw CameraException.
 */
package app.camera.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Size;

import app.camera.api.Size2;

import com.iproov.sdk.cameray.CameraException;
import com.iproov.sdk.cameray.LensFacing;
import com.iproov.sdk.cameray.Orientation;

import frame.selection.FrameSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** A camera's preview set-up, read from its characteristics with the app's frame selector. */
@RunWith(RobolectricTestRunner.class)
public class Camera2InfoTest {

    /**
     * Each given size becomes a stream output, a null sensorDegrees leaves SENSOR_ORIENTATION
     * unset, and every camera offers the same three FPS ranges.
     */
    @SuppressWarnings("unchecked")
    private static CameraCharacteristics camera(Integer sensorDegrees, Size... outputs) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : outputs) {
            map.addOutputSize(size);
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        if (sensorDegrees != null) {
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, sensorDegrees);
        }
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new Range[]{new Range<>(15, 15), new Range<>(15, 60), new Range<>(7, 24)});
        return characteristics;
    }

    @Test
    public void choosesTheSmallestUprightEnoughPreviewAndTheFpsNearest30() throws CameraException {
        // A front camera with a 270° sensor and five output sizes, from 1920x1080 down to 320x240.
        Camera2Info info = new Camera2Info("1", LensFacing.FRONT, camera(270, new Size(1920, 1080),
                new Size(1280, 960), new Size(720, 480), new Size(640, 480), new Size(320, 240)), 1f, new FrameSelector());

        // Neither the largest nor the smallest size is expected: 640x480 is the pick, and the
        // front lens with a 270° sensor gives REVERSE_LANDSCAPE.
        assertEquals(new Size2(640, 480), info.getSize());
        assertEquals(Orientation.REVERSE_LANDSCAPE, info.getOrientation());
        // From the ranges 15-15, 15-60 and 7-24, the expected one is 7-24.
        assertEquals(new Range<>(7, 24), info.getFpsRange());
    }

    @Test
    public void refusesACameraThatDoesNotTellItsOrientation() {
        // The camera still has an output size and FPS ranges, so only the missing orientation
        // makes it fail.
        assertThrows(CameraException.class, () -> new Camera2Info("1", LensFacing.FRONT,
                camera(null, new Size(640, 480)), 1f, new FrameSelector()));
    }
}
