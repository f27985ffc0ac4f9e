package com.solvolia.nudetect;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Redirects the sensor events to the {@link SensorDispatcher}, which sends them to the {@link MotionSampler}
 */
final class SensorEventForwarder implements SensorEventListener {

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only copies the event's type and values into the dispatcher's ring; delivery happens on
        // the worker thread.
        SensorDispatcher.onSensorEvent(event);
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    void start(MotionSampler ml) {
        SensorDispatcher.start(ml);
    }

    void stop() {
        SensorDispatcher.stop();
    }

    void sendTestSample() {
        SensorDispatcher.sendTestSample();
    }
}
