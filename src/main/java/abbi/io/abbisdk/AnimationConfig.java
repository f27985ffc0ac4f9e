package abbi.io.abbisdk;

import org.json.JSONObject;

/**
 * How a campaign view comes and goes: type 0 fades, 1 slides, -1 is no animation; the direction
 * of a slide is 0 right, 1 bottom, 2 left, 3 top, 4 from the view's own position.
 */
public class AnimationConfig {
    private int type = 0;
    private int direction = 4;

    public AnimationConfig() {
    }

    public AnimationConfig(JSONObject json) {
        type = json.optInt("type", 0);
        direction = json.optInt("direction", 4);
    }

    public int getType() {
        return type;
    }

    public int getAnimationType() {
        return type;
    }

    public int getDirection() {
        return direction;
    }
}
