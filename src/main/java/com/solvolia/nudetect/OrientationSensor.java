/*
 * Combines accelerometer and magnetometer readings into yaw, pitch and roll in degrees. It reports
 * a new orientation only when the three angles together moved by at least 2 degrees.
 */
package com.solvolia.nudetect;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Collects change in orientation of the device when its motion sensors detect any movement
 */
class OrientationSensor extends MotionSampler {


    // Rotation matrix
    private final float[] rotationMatrix = new float[9];
    // Orientation angles computed as rotation around the x,y,z axes
    private final float[] orientationAngles = new float[3];

    /**
     * Stays null until the first accelerometer reading, and until then computeOrientation returns
     * null; the magnetic values start zeroed.
     */
    private float[] accelerometerValues;
    private float[] magneticValues = new float[3];
    private double[] lastOrientation;


    OrientationSensor(TimeSource ts, Encoder encoder) {
        super(ts, encoder);
    }

    /**
     * Compares against the last reported orientation, not the last reading, so slow drift is
     * reported once it adds up to 2 degrees; for example, a move from {100,90,180} to
     * {100.5,90.5,180.5} sums to 1.5 and returns null. A null reading clears the baseline, so the
     * next valid one is always reported.
     */
    private double[] getChangedOrientation() {
        double[] newOrientation = computeOrientation();
        if (lastOrientation != null && newOrientation != null &&
                (Math.abs(lastOrientation[0] - newOrientation[0]) +
                        Math.abs(lastOrientation[1] - newOrientation[1]) +
                        Math.abs(lastOrientation[2] - newOrientation[2])) < 2
                ) {
            return null;
        }
        lastOrientation = newOrientation;
        return lastOrientation;
    }

    @Override
    void onWindowReady() {
        double[] o = computeOrientation();
        if (o != null) {
            String eventCode = NuDetectSDK.eventCode(NuDetectSDK.EventType.NDS_EVENT_DEVICE_MOTION);
            NuDetectSDK.getInstance().recordTimedEvent(eventCode, new Object[]{o[0], o[1], o[2]}, true);
        }
    }

    /**
     * Returns the per-axis absolute difference, cut to the shorter array; for example, {10,20,30}
     * against {12,20,25} gives {2,0,5}.
     */
    @Override
    double[] smooth(final double[] current, final double[] last) {

        if (current == null || last == null)
            return new double[0];

        int len = Math.min(current.length, last.length);
        double[] ret = new double[len];
        for (int i = 0; i < len; i++) {
            ret[i] = Math.abs(current[i] - last[i]);
        }
        return ret;
    }

    @Override
    double[] toDoubles(float[] vector, int sensorType) {
        if (vector == null) {
            return null;
        }
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = vector.clone();
            return getChangedOrientation();
        } else if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticValues = vector.clone();
        }
        return null;
    }

    double[] computeOrientation() {
        if (accelerometerValues == null) {
            return null;
        }
        float[] r = rotationMatrix;
        if (!SensorManager.getRotationMatrix(r, null, accelerometerValues, magneticValues)) {
            return null;
        }
        SensorManager.getOrientation(r, orientationAngles);
        // The offsets move yaw and roll from -180..180 to 0..360, and pitch from -90..90 to
        // 0..180.
        return new double[]{Math.toDegrees(orientationAngles[0]) + 180,
                Math.toDegrees(orientationAngles[1]) + 90,
                Math.toDegrees(orientationAngles[2]) + 180};
    }
}
