/*
 * Turns accelerometer and magnetometer readings into a compass heading and passes it to an
 * OrientationCallback. start registers one listener for both sensors. Each event smooths the
 * matching vector, rebuilds the rotation matrix from the latest pair and, when that succeeds,
 * reports the azimuth in degrees from 0 to 360. stop unregisters the listener, and release also
 * drops the callback so that later events reach no one.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import au.com.velnelor.express.general.util.AppUtils

//accessing magnetic field sensor
class CompassTracker(private var callback: OrientationCallback?) {
    /**
     * These are low-pass filtered vectors that start at zero and are updated in place by every
     * event of their sensor type.
     */
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var heading = 0f
    /**
     * This is set in start. It stays null if start never ran or found no context, and in that case
     * stop does nothing.
     */
    private var sensorManager: SensorManager? = null

    fun release() {
        stop()
        callback = null
    }

    fun getCallback() = callback

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // Locks on the listener object, so events from the two sensors update the shared
            // arrays one at a time.
            synchronized(this) {
                run{
                    // Each new sample adds 3% and the old value keeps 97%. Starting from 0, a
                    // steady reading of 9.81 gives 0.29 after one event and about 2.6 after ten.
                    if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                        //Isolate the force of gravity with the low-pass filter.
                        gravity[0] = 0.97f * gravity[0] + (1 - 0.97f) * event.values[0]
                        gravity[1] = 0.97f * gravity[1] + (1 - 0.97f) * event.values[1]
                        gravity[2] = 0.97f * gravity[2] + (1 - 0.97f) * event.values[2]
                    }
                    if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                        //Smooth the magnetic field readings with the same low-pass filter.
                        geomagnetic[0] = 0.97f * geomagnetic[0] + (1 - 0.97f) * event.values[0]
                        geomagnetic[1] = 0.97f * geomagnetic[1] + (1 - 0.97f) * event.values[1]
                        geomagnetic[2] = 0.97f * geomagnetic[2] + (1 - 0.97f) * event.values[2]
                    }

                    val R = FloatArray(9)
                    val I = FloatArray(9)
                    val success: Boolean = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)

                    if (success) {
                        //Get orientation
                        val orientation = FloatArray(3)
                        SensorManager.getOrientation(R, orientation)

                        // orientation[0] is the azimuth in radians, from −π to π. Adding 360 and
                        // taking the remainder maps it to 0..360, so −90° becomes 270° and 45°
                        // stays 45°.
                        val currentHeading: Float = Math.toDegrees(orientation[0].toDouble()).toFloat()
                        heading = (currentHeading + 360) % 360

                        callback?.onHeadingChanged(heading)
                    }
                }
            }
        }

        // Only magnetometer accuracy is forwarded, and accelerometer accuracy changes are ignored.
        override fun onAccuracyChanged(sensor: Sensor, updatedAccuracy: Int) {
            if (sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                callback?.onAccuracyChanged(updatedAccuracy)
            }
        }
    }

    fun start() {
        // Nothing is registered when no context is available. Both sensors share one listener at
        // the game-rate delay.
        AppUtils.getContext()?.let {
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorManager?.let {
                it.registerListener(
                    sensorListener,
                    it.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                    SensorManager.SENSOR_DELAY_GAME
                )
                it.registerListener(
                    sensorListener,
                    it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_GAME
                )
            }
        }
    }

    /**
     * Unregisters the listener from every sensor it was registered for. The filtered vectors keep
     * their values, and the next start continues from them.
     */
    fun stop() {
        sensorManager?.unregisterListener(sensorListener)
    }

}
