/*
 * Holds tap options read from JSON and writes them back under the same four keys.
 */
package abbi.io.abbisdk;

import org.json.JSONObject;

// Tap settings read from JSON
public class TapSettings {

    private boolean enabled;
    private boolean paused;
    private boolean tapEffect;

    private int delay;

    /**
     * Missing keys default to false, and delay defaults to 400. A null argument throws inside the
     * try, leaving every flag false and delay at 0.
     */
    public TapSettings(JSONObject tapJson) {
        try {
            this.enabled = tapJson.optBoolean("enabled");
            this.delay = tapJson.optInt("delay", 400);
            this.tapEffect = tapJson.optBoolean("tap_effect");
            this.paused = tapJson.optBoolean("paused");
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setPaused(boolean value) {
        this.paused = value;
    }

    public boolean getPaused() { return this.paused; }

    public int getDelay() {
        return this.delay;
    }

    public boolean getTapEffect() {
        return this.tapEffect;
    }

    /**
     * Uses the same keys the constructor reads, so the result can build an equal TapSettings.
     */
    public JSONObject toJson() {
        JSONObject tapJson = new JSONObject();

        try {
            tapJson.put("enabled", this.enabled);
            tapJson.put("delay", this.delay);
            tapJson.put("paused", this.paused);
            tapJson.put("tap_effect", this.tapEffect);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        return tapJson;
    }

}
