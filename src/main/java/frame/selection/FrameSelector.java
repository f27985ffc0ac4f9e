/*
 * Chooses one camera preview size from the supported list: chooseSize filters it with fixed
 * minimums, sorts a copy of the survivors by pixel area ascending, and returns the first, so the
 * answer is the smallest size meeting every minimum.
 */
package frame.selection;

import app.camera.api.PreviewSizeSelector;
import app.camera.api.Size2;

import com.iproov.sdk.cameray.CameraApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Selects the most suitable preview size from supported ones.
 * Filters by minimum dimensions/ratio and chooses the smallest area match.
 */
public class FrameSelector implements PreviewSizeSelector {

    @Override
    public Size2 chooseSize(
        final CameraApi forCamera,
        final List<Size2> supportedSizes
    ) {
        // Keeps sizes at least 640x480 whose height/width is at least 0.7: 640x480 gives 0.75 and
        // passes, while 1280x720 gives 0.5625 and is dropped.
        List<Size2> candidates = filterCandidates(
            supportedSizes,
            640,
            480,
            0.7
        );
        List<Size2> sorted = sortByArea(candidates);
        // If no size passes the filter the list is empty and get(0) throws
        // IndexOutOfBoundsException.
        return sorted.get(0);
    }

    public FrameSelector() {
    }

    // ──────────────────────────────────────────
    //  Private Logic
    // ──────────────────────────────────────────

    private static List<Size2> filterCandidates(
        List<Size2> all,
        int minWidth,
        int minHeight,
        double minRatio
    ) {
        List<Size2> filtered = new ArrayList<>();
        for (Size2 s : all) {
            boolean validWidth = s.getWidth() >= minWidth;
            boolean validHeight = s.getHeight() >= minHeight;
            boolean validRatio = ratio(s) >= minRatio;

            if (validWidth && validHeight && validRatio) {
                filtered.add(s);
            }
        }
        return filtered;
    }

    private static List<Size2> sortByArea(List<Size2> sizes) {
        List<Size2> result = new ArrayList<>(sizes);
        // Collections.sort is stable, so sizes of equal area keep their supported-list order.
        Collections.sort(result, (a, b) -> compareArea(a, b));
        return result;
    }

    private static int compareArea(Size2 a, Size2 b) {
        int areaA = area(a);
        int areaB = area(b);
        return Integer.compare(areaA, areaB);
    }

    private static int area(Size2 s) {
        return s.getWidth() * s.getHeight();
    }

    private static double ratio(Size2 s) {
        // The cast to double avoids integer division, which would turn 480/640 into 0.
        return s.getHeight() / (double) s.getWidth();
    }
}
