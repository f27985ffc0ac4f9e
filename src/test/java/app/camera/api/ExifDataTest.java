/*
 * Builds a small in-memory JPEG carrying chosen EXIF tags and checks that ExifData reads rational
 * and decimal values. It also checks that the F-number serves as the aperture when no aperture
 * value is present, and that a missing exposure time reads as null.
 */
package app.camera.api;

import static org.junit.Assert.assertEquals;

import androidx.exifinterface.media.ExifInterface;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Camera values read from a photo's EXIF tags. */
@RunWith(RobolectricTestRunner.class)
public class ExifDataTest {

    /**
     * Tags come as name and value pairs in turn, so the argument count must be even. The image is
     * a blank 4x4 RGB picture written through ImageIO, and the tags are set on the parsed copy.
     */
    private static ExifInterface photo(String... tags) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        ExifInterface exif = new ExifInterface(new ByteArrayInputStream(jpeg.toByteArray()));
        for (int i = 0; i < tags.length; i += 2) {
            exif.setAttribute(tags[i], tags[i + 1]);
        }
        return exif;
    }

    @Test
    public void readsRationalsAndFallsBackBetweenApertureAndFNumber() throws IOException {
        // With both tags present, the aperture comes from the rational 297/100 (2.97) and the
        // F-number stays a separate 2.8.
        ExifData both = new ExifData(photo(ExifInterface.TAG_APERTURE_VALUE, "297/100",
                ExifInterface.TAG_F_NUMBER, "2.8", ExifInterface.TAG_EXPOSURE_TIME, "0.02",
                ExifInterface.TAG_ISO_SPEED_RATINGS, "100"));
        assertEquals(2.97, both.getAperture(), 1e-9);
        assertEquals(2.8, both.getFNumber(), 1e-9);
        assertEquals(0.02, both.getExposureTime(), 1e-9);
        assertEquals(100.0, both.getIso(), 1e-9);

        ExifData fNumberOnly = new ExifData(photo(ExifInterface.TAG_F_NUMBER, "2.8"));
        assertEquals(2.8, fNumberOnly.getAperture(), 1e-9);
        // The getter returns an object, so a missing tag compares with null.
        assertEquals(null, fNumberOnly.getExposureTime());
    }
}
