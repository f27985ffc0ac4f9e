/*
 * Static camera helpers for zoom crop and focus area geometry. They also convert EXIF-style values
 * to Double, giving null on missing or unparseable input, and read the first focal length from
 * camera characteristics.
 */
package app.camera;

import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;

import com.iproov.sdk.case_.RationalParser;
import com.iproov.sdk.logging.IPLog;

public class CameraUtils {
    public static Rect applyZoom(Rect rect, Double zoom) {
        // Crops the rectangle to 1/zoom of its size around its centre. For (0,0,4000,3000) and
        // zoom 2.0, the crop is 2000 by 1500 and the result is (1000,750,3000,2250). zoom is
        // unboxed, so it must be non-null.
        int cropWidth = (int) (rect.width() / zoom);
        int cropHeight = (int) (rect.height() / zoom);
        int leftOffset = rect.left + (rect.width() - cropWidth) / 2;
        int topOffset = rect.top + (rect.height() - cropHeight) / 2;
        return new Rect(leftOffset, topOffset, leftOffset + cropWidth, topOffset + cropHeight);
    }

    public static Rect toFocusRect(RectF rectF) {
        // Maps normalized 0..1 coordinates onto -1000..1000, so 0.25 gives (0.25-0.5)*2000 = -500.
        // Left and top are clamped only from below and right and bottom only from above; for
        // example, a right edge of 1.2 becomes 1000.
        int left = Math.max(-1000, (int) ((rectF.left - 0.5) * 2000));
        int top = Math.max(-1000, (int) ((rectF.top - 0.5) * 2000));
        int right = Math.min(1000, (int) ((rectF.right - 0.5) * 2000));
        int bottom = Math.min(1000, (int) ((rectF.bottom - 0.5) * 2000));
        return new Rect(left, top, right, bottom);
    }

    public static Double exifFloatToDouble(Float value) {
        if (value == null) {
            return null;
        } else {
            try {
                return value.doubleValue();
            } catch (NumberFormatException e) {
                IPLog.i("iProovCamera", "Exif Value NaN: " + value);
                return null;
            }
        }
    }

    public static Double exifIntegerToDouble(Integer value) {
        if (value == null) {
            return null;
        } else {
            try {
                return value.doubleValue();
            } catch (NumberFormatException e) {
                IPLog.i("iProovCamera", "Exif Value NaN: " + value);
                return null;
            }
        }
    }

    public static Double parseExifRational(String value) {
        if (value == null) {
            return null;
        } else {
            // Values containing a slash go to RationalParser and never reach Double.valueOf.
            if (value.contains("/")) {
                return new RationalParser().parse(value);
            }
            try {
                // A plain decimal such as "2.8" parses directly. Text that is not a number is
                // logged and yields null.
                return Double.valueOf(value);
            } catch (NumberFormatException e) {
                IPLog.i("iProovCamera", "Exif Value NaN: " + value);
                return null;
            }
        }
    }

    public static Float getFocalLength(CameraCharacteristics cameraCharacteristics) {
        float[] focalLengths = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        // Returns the first listed focal length, or null when the characteristic is absent.
        return focalLengths == null ? null : Float.valueOf(focalLengths[0]);
    }
}
