/*
 * Holds liveness tuning values read once from a JSON object, each under a three-letter key with a
 * default used when the key is absent. Getters return the values unchanged, except that the update
 * interval is scaled from seconds to whole milliseconds and the weights are wrapped in a Weights
 * object.
 */
package frame.selection;

import liveness.Weights;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivenessParameters {
    // Full-form keys
    private final double locoUpdateInterval;            // "lui"
    private final int frameCount;                       // "frc"
    private final double finalDistanceFromTarget;       // "fdt"
    private final double finalSizeRatio;                // "fsr"
    private final double[] weightsVector;               // "wgv"
    private final double vectorProgressScale;           // "vps"
    private final double finalSizeErrorFromTarget;      // "set"
    private final double smallFaceWidth;                // "smf"
    private final double largeFaceWidth;                // "lgf"
    private final double largeFaceThreshold;            // "lft"
    private final int frameSelectionWindow;             // "frw"
    private final int maximumMotionUpdatesPerCheckpoint;// "mmx"

    /**
     * optDouble and optInt fall back to the given default when a key is missing or its value
     * cannot be converted to a number, so only the weights array can raise JSONException.
     */
    public LivenessParameters(JSONObject iv) throws JSONException {
        locoUpdateInterval = iv.optDouble("lui", 0.2);
        frameCount = iv.optInt("frc", 10);
        finalDistanceFromTarget = iv.optDouble("fdt", 0.1);
        finalSizeRatio = iv.optDouble("fsr", 1.25);
        JSONArray wgv = iv.optJSONArray("wgv");
        // Without a "wgv" array the weights default to 1, 1 and 1.3; with one, exactly its first
        // three entries are read, and a shorter array or a non-numeric entry makes getDouble throw
        // JSONException.
        if (wgv == null) {
            weightsVector = new double[]{1, 1, 1.3};
        } else {
            weightsVector = new double[]{wgv.getDouble(0), wgv.getDouble(1), wgv.getDouble(2)};
        }
        vectorProgressScale = iv.optDouble("vps", 0.8);
        finalSizeErrorFromTarget = iv.optDouble("set", 0.15);
        smallFaceWidth = iv.optDouble("smf",  0.58);
        largeFaceWidth = iv.optDouble("lgf",  0.9);
        // Shares its 0.58 default with smallFaceWidth, but each is read from its own key.
        largeFaceThreshold = iv.optDouble("lft", 0.58);
        frameSelectionWindow = iv.optInt("frw", 5);
        maximumMotionUpdatesPerCheckpoint = iv.optInt("mmx", 50);
    }

    public double getSmallFaceWidth() {
        return smallFaceWidth;
    }

    public double getLargeFaceThreshold() {
        return largeFaceThreshold;
    }

    public double getVectorProgressScale() {
        return vectorProgressScale;
    }

    /**
     * Builds a new Weights object on every call from the stored three-element array.
     */
    public Weights getWeights() {
        return new Weights(weightsVector);
    }

    public double getFinalDistanceFromTarget() {
        return finalDistanceFromTarget;
    }

    public double getLargeFaceWidth() {
        return largeFaceWidth;
    }

    public double getFinalSizeRatio() {
        return finalSizeRatio;
    }

    public int getLocoUpdateIntervalMillis() {
        // The stored value is in seconds; the int cast truncates, so the default 0.2 gives 200 and
        // 0.0015 would give 1.
        return (int) (locoUpdateInterval * 1000);
    }

    public double getFinalSizeErrorFromTarget() {
        return finalSizeErrorFromTarget;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getMaximumMotionUpdatesPerCheckpoint() {
        return maximumMotionUpdatesPerCheckpoint;
    }

    public int getFrameSelectionWindow() {
        return frameSelectionWindow;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the weight values, whereas concatenating the array directly would
        // print only its type and identity hash.
        return "LivenessParameters{" +
            "locoUpdateInterval=" + locoUpdateInterval +
            ", frameCount=" + frameCount +
            ", finalDistanceFromTarget=" + finalDistanceFromTarget +
            ", finalSizeRatio=" + finalSizeRatio +
            ", weightsVector=" + Arrays.toString(weightsVector) +
            ", vectorProgressScale=" + vectorProgressScale +
            ", finalSizeErrorFromTarget=" + finalSizeErrorFromTarget +
            ", smallFaceWidth=" + smallFaceWidth +
            ", largeFaceWidth=" + largeFaceWidth +
            ", largeFaceThreshold=" + largeFaceThreshold +
            ", frameSelectionWindow=" + frameSelectionWindow +
            ", maximumMotionUpdatesPerCheckpoint=" + maximumMotionUpdatesPerCheckpoint +
            '}';
    }
}
