/*
 * Picks, from the camera's auto-exposure target FPS ranges, the one whose upper bound best fits a
 * wanted frame rate. selectFpsRange reads the ranges, scales the target by 1000 when the first
 * range's lower bound is above 1000, and passes both to closestRange.
 */
package app.camera.impl;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

public class Camera2FpsSelector {

    // Some devices report fps ranges scaled by 1000; scale the target to match
    private static int normalizeFps(int minFps, int targetFps) {
        return minFps > 1000 ? 1000 * targetFps : targetFps;
    }

    static Range<Integer> selectFpsRange(CameraCharacteristics cameraCharacteristics, int adjustToFps) {
        Range<Integer>[] availableFpsRanges = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);

        // Only the first range's lower bound decides the scaling: with a lower bound of 15000 and
        // a wanted rate of 30, the target becomes 30000.
        int minTargetFps = normalizeFps(availableFpsRanges[0].getLower(), adjustToFps);
        return closestRange(availableFpsRanges, minTargetFps);
    }

    /**
     * An exact upper-bound match is returned at once. Otherwise a range at or below the target
     * beats one above it, and between two on the same side the smaller distance wins, with ties
     * keeping the earlier range. For target 30 and uppers 60 then 24, the 24 range is chosen.
     */
    private static Range<Integer> closestRange(Range<Integer>[] ranges, int targetFps) {

        Range<Integer> closest = null;

        for (Range<Integer> fpsRange : ranges) {
            if (fpsRange.getUpper() == targetFps) { // Found
                return fpsRange;
            } else if (closest == null) {  // Choose first available range
                closest = fpsRange;
            } else if (fpsRange.getUpper() > targetFps && closest.getUpper() < targetFps) { // Keep the range below the target - do nothing
            } else if (fpsRange.getUpper() < targetFps && closest.getUpper() > targetFps) { // Prefer the range below the target
                closest = fpsRange;
            } else {

                int distanceFromDesiredFps = targetFps - fpsRange.getUpper();
                int distanceFromClosest = targetFps - closest.getUpper();

                closest = Math.abs(distanceFromDesiredFps) < Math.abs(distanceFromClosest) ? fpsRange : closest;
            }
        }
        return closest;
    }
}
