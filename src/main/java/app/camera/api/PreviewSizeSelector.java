/*
 * Picks one size from the preview sizes a camera API offers.
 */
package app.camera.api;

import com.iproov.sdk.cameray.CameraApi;

import java.util.List;

public interface PreviewSizeSelector {
    Size2 chooseSize(CameraApi source, List<Size2> sizes);
}
