/*
 * Receives compass updates: a heading in degrees from 0 to 360, and the magnetometer accuracy.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g

interface OrientationCallback{
    fun onHeadingChanged(angle: Float)
    fun onAccuracyChanged(updatedAccuracy: Int)
}
