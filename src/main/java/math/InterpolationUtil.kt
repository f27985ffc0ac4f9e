package math

/**
 * Calculates the linear interpolation (lerp) between two values (start and stop) at a given fraction.
 *
 * Linear interpolation is a technique to estimate values between two known points. This function
 * computes the value at a specific position between the start and stop values.
 *
 * @param start The starting value (at fraction 0.0).
 * @param stop The ending value (at fraction 1.0).
 * @param fraction The fraction between 0.0 and 1.0, representing the position between start and stop.
 * @return The interpolated value at the specified fraction.
 */
fun lerp(start: Float, stop: Float, fraction: Float) = (1 - fraction) * start + fraction * stop
