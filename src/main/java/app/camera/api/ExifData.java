/*
 * Holds a fixed set of photo EXIF values as nullable Doubles, built either from a camera2
 * TotalCaptureResult or from an ExifInterface. The capture-result constructor fills only aperture,
 * f-number, ISO, exposure time, focal length, subject distance and exposure bias, and leaves every
 * other field null. The ExifInterface constructor reads each tag as a string and parses it with
 * CameraUtils.parseExifRational. All fields are final, so an instance never changes after
 * construction.
 */
package app.camera.api;

import app.camera.CameraUtils;
import app.util.ValueUtils;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.exifinterface.media.ExifInterface;

import lombok.val;

public class ExifData {

    // Basics

    private final Double aperture;
    /**
     * From a capture result this holds the same value as aperture. From EXIF it is built by
     * ValueUtils.combine from the same two tags as aperture, with the argument order swapped.
     */
    private final Double fNumber;
    /**
     * Null when built from a capture result whose sensor sensitivity is missing or zero.
     */
    private final Double iso;
    /**
     * Stored in seconds for both constructors.
     */
    private final Double exposureTime;

    // Optional

    private final Double focalLength;
    private final Double brightness;
    private final Double subjectDistance;
    private final Double exposureBias;
    private final Double subjectArea;
    private final Double meteringMode;
    private final Double colorSpace;
    private final Double sensingMethod;
    private final Double componentsConfiguration;
    private final Double saturation;
    private final Double contrast;
    private final Double gainControl;
    private final Double whiteBalance;
    private final Double subjectDistanceRange;
    private final Double maxApertureValue;
    private final Double spatialFrequencyResponse;

    public ExifData(TotalCaptureResult result) {

        // camera2 reports the lens aperture as an f-number ratio, so the same value serves both
        // aperture and fNumber.
        aperture = CameraUtils.exifFloatToDouble(result.get(CaptureResult.LENS_APERTURE));
        fNumber = aperture;
        Integer sensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY);
        // A sensitivity of 0 is treated the same as a missing one.
        iso = sensitivity != null && sensitivity != 0 ? CameraUtils.exifIntegerToDouble(sensitivity) : null;
        Long exposureNanos = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        // For example, 33,333,333 ns becomes about 0.0333 s. A zero time is treated as absent.
        exposureTime = exposureNanos != null && exposureNanos != 0L ? exposureNanos / 1000000000d : null; // nanoseconds to seconds
        focalLength = CameraUtils.exifFloatToDouble(result.get(CaptureResult.LENS_FOCAL_LENGTH));
        // No capture-result key is read for brightness.
        brightness = null;
        subjectDistance = CameraUtils.exifFloatToDouble(result.get(CaptureResult.LENS_FOCUS_DISTANCE));
        // The AE compensation is stored as camera2 reports it, which is a count of compensation
        // steps.
        exposureBias = CameraUtils.exifIntegerToDouble(result.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION));

        // None of the fields below has a capture-result key read for it, so they are all null in
        // this constructor.
        subjectArea = null;
        meteringMode = null;
        colorSpace = null;
        sensingMethod = null;
        componentsConfiguration = null;
        saturation = null;
        contrast = null;
        gainControl = null;
        whiteBalance = null;
        subjectDistanceRange = null;
        maxApertureValue = null;
        spatialFrequencyResponse = null;
    }

    public ExifData(ExifInterface exif) {
        val apertureValue = exif.getAttribute(ExifInterface.TAG_APERTURE_VALUE);
        val fNumber = exif.getAttribute(ExifInterface.TAG_F_NUMBER);
        val exposureTime = exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
        val iso = exif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS);
        val brightnessValue = exif.getAttribute(ExifInterface.TAG_BRIGHTNESS_VALUE);

        // Optional
        val focalLength = exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
        val subjectDistance = exif.getAttribute(ExifInterface.TAG_SUBJECT_DISTANCE);
        val exposuereBiasValue = exif.getAttribute(ExifInterface.TAG_EXPOSURE_BIAS_VALUE);
        val subjectArea = exif.getAttribute(ExifInterface.TAG_SUBJECT_AREA);
        val meterMode = exif.getAttribute(ExifInterface.TAG_METERING_MODE);
        val colorSpace = exif.getAttribute(ExifInterface.TAG_COLOR_SPACE);
        val sensingMethod = exif.getAttribute(ExifInterface.TAG_SENSING_METHOD);
        val componentsConfig = exif.getAttribute(ExifInterface.TAG_COMPONENTS_CONFIGURATION);
        val saturation = exif.getAttribute(ExifInterface.TAG_SATURATION);
        val contrast = exif.getAttribute(ExifInterface.TAG_CONTRAST);
        val gainControl = exif.getAttribute(ExifInterface.TAG_GAIN_CONTROL);
        val whiteBalance = exif.getAttribute(ExifInterface.TAG_WHITE_BALANCE);
        val subjectDistRange = exif.getAttribute(ExifInterface.TAG_SUBJECT_DISTANCE_RANGE);
        val maxAperture = exif.getAttribute(ExifInterface.TAG_MAX_APERTURE_VALUE);
        val spatialFreq = exif.getAttribute(ExifInterface.TAG_SPATIAL_FREQUENCY_RESPONSE);

        // Convert to Double
        // Basics
        val apertureValueInt = CameraUtils.parseExifRational(apertureValue);
        val fNumberInt = CameraUtils.parseExifRational(fNumber);
        this.aperture = ValueUtils.combine(apertureValueInt, fNumberInt);
        this.exposureTime = CameraUtils.parseExifRational(exposureTime);
        // The ISO tag goes through the same rational parser as the fractional tags.
        this.iso = CameraUtils.parseExifRational(iso);
        this.fNumber = ValueUtils.combine(fNumberInt, apertureValueInt);

        // Optional
        this.brightness = CameraUtils.parseExifRational(brightnessValue);
        this.focalLength = CameraUtils.parseExifRational(focalLength);
        this.subjectDistance = CameraUtils.parseExifRational(subjectDistance);
        this.exposureBias = CameraUtils.parseExifRational(exposuereBiasValue);
        // Coded tags such as metering mode, color space and white balance are also parsed into
        // Doubles by the same rational parser.
        this.subjectArea = CameraUtils.parseExifRational(subjectArea);
        this.meteringMode = CameraUtils.parseExifRational(meterMode);
        this.colorSpace = CameraUtils.parseExifRational(colorSpace);
        this.sensingMethod = CameraUtils.parseExifRational(sensingMethod);
        this.componentsConfiguration = CameraUtils.parseExifRational(componentsConfig);
        this.saturation = CameraUtils.parseExifRational(saturation);
        this.contrast = CameraUtils.parseExifRational(contrast);
        this.gainControl = CameraUtils.parseExifRational(gainControl);
        this.whiteBalance = CameraUtils.parseExifRational(whiteBalance);
        this.subjectDistanceRange = CameraUtils.parseExifRational(subjectDistRange);
        this.maxApertureValue = CameraUtils.parseExifRational(maxAperture);
        this.spatialFrequencyResponse = CameraUtils.parseExifRational(spatialFreq);
    }

    // Getters

    public Double getIso() {
        return iso;
    }

    public Double getExposureBias() {
        return exposureBias;
    }

    public Double getMaxApertureValue() {
        return maxApertureValue;
    }

    public Double getMeteringMode() {
        return meteringMode;
    }

    public Double getSaturation() {
        return saturation;
    }

    public Double getAperture() {
        return aperture;
    }

    public Double getExposureTime() {
        return exposureTime;
    }

    public Double getSensingMethod() {
        return sensingMethod;
    }

    public Double getColorSpace() {
        return colorSpace;
    }

    public Double getFocalLength() {
        return focalLength;
    }

    public Double getBrightness() {
        return brightness;
    }

    public Double getSubjectDistanceRange() {
        return subjectDistanceRange;
    }

    public Double getWhiteBalance() {
        return whiteBalance;
    }

    public Double getComponentsConfiguration() {
        return componentsConfiguration;
    }

    /**
     * For capture-result instances this always equals getAperture().
     */
    public Double getFNumber() {
        return fNumber;
    }

    public Double getSpatialFrequencyResponse() {
        return spatialFrequencyResponse;
    }

    public Double getGainControl() {
        return gainControl;
    }

    public Double getSubjectArea() {
        return subjectArea;
    }

    public Double getContrast() {
        return contrast;
    }

    public Double getSubjectDistance() {
        return subjectDistance;
    }

    @Override
    public String toString() {
        // Fields are listed in two groups, the basic values first and then the optional ones.
        return "EXIFData{" +
                // Basics
                "aperture=" + aperture +
                ", exposureTime=" + exposureTime +
                ", iso=" + iso +
                ", fNumber=" + fNumber +
                // Optional
                ", focalLength=" + focalLength +
                ", brightness=" + brightness +
                ", subjectDistance=" + subjectDistance +
                ", exposureBias=" + exposureBias +
                ", subjectArea=" + subjectArea +
                ", meteringMode=" + meteringMode +
                ", colorSpace=" + colorSpace +
                ", sensingMethod=" + sensingMethod +
                ", componentsConfiguration=" + componentsConfiguration +
                ", saturation=" + saturation +
                ", contrast=" + contrast +
                ", gainControl=" + gainControl +
                ", whiteBalance=" + whiteBalance +
                ", subjectDistanceRange=" + subjectDistanceRange +
                ", maxApertureValue=" + maxApertureValue +
                ", spatialFrequencyResponse=" + spatialFrequencyResponse +
                '}';
    }

}
