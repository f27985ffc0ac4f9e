package abbi.io.abbisdk;

import android.graphics.RectF;
import android.view.View;

import org.json.JSONObject;

/**
 * An element of a web page as the JavaScript bridge reports it: its identity (id, key, selector,
 * frame) and its box. The box comes in page pixels relative to the web view; the web view's
 * location in the window, when given, moves it into window coordinates.
 */
public class ElementBounds {
    private final JSONObject json;
    private final int[] viewLocation;
    private ScreenFilterConfig.WebMatchConfig webMatchConfig;

    public ElementBounds(String message, int[] viewLocation) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(message);
        } catch (Exception e) {
            Logger.error("ElementBounds: can't parse %s", message);
            parsed = new JSONObject();
        }
        this.json = parsed;
        this.viewLocation = viewLocation != null ? viewLocation : new int[]{0, 0};
    }

    public String getId() {
        return json.optString("id", null);
    }

    public String getElementId() {
        return json.optString("elementId", getId());
    }

    /**
     * The key the page tracks the element under.
     */
    public String getKey() {
        return json.optString("key", getElementId());
    }

    public String getSelector() {
        return json.optString("selector", null);
    }

    public String getElementSelector() {
        return json.optString("elementSelector", getSelector());
    }

    public String getElementData() {
        return json.optString("elementData", null);
    }

    public String getFrameUrl() {
        return json.optString("frameUrl", null);
    }

    public String getDescription() {
        return json.optString("description", json.optString("text", ""));
    }

    public boolean isInput() {
        return json.optBoolean("isInput", false);
    }

    public boolean isTextInput() {
        return json.optBoolean("isTextInput", isInput());
    }

    public boolean isReady() {
        return json.optBoolean("isReady", true);
    }

    public boolean isVisible() {
        return json.optBoolean("isVisible", true);
    }

    /**
     * View.VISIBLE or View.INVISIBLE, as the page reports the element.
     */
    public int getVisibility() {
        return isVisible() ? View.VISIBLE : View.INVISIBLE;
    }

    private static RectF rectOf(JSONObject box, int dx, int dy) {
        if (box == null) {
            return new RectF();
        }
        float left = (float) box.optDouble("x", box.optDouble("left", 0)) + dx;
        float top = (float) box.optDouble("y", box.optDouble("top", 0)) + dy;
        return new RectF(left, top, left + (float) box.optDouble("width", 0), top + (float) box.optDouble("height", 0));
    }

    /**
     * The element's box in window coordinates.
     */
    public RectF getRect() {
        return rectOf(json.optJSONObject("bounds"), viewLocation[0], viewLocation[1]);
    }

    public RectF getBounds() {
        return getRect();
    }

    /**
     * The part of the element inside the page's viewport, in window coordinates.
     */
    public RectF getBoundsInViewPort() {
        JSONObject box = json.optJSONObject("boundsInViewPort");
        return box != null ? rectOf(box, viewLocation[0], viewLocation[1]) : getRect();
    }

    public void setWebMatchConfig(ScreenFilterConfig.WebMatchConfig config) {
        this.webMatchConfig = config;
    }

    public ScreenFilterConfig.WebMatchConfig getWebMatchConfig() {
        return webMatchConfig;
    }

    /**
     * What identifies the element to the page when it is looked for again: the reported data
     * without its box, with the match settings applied.
     */
    public JSONObject toDescriptionJson() {
        JSONObject result = new JSONObject();
        try {
            java.util.Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!key.equals("bounds") && !key.equals("boundsInViewPort")) {
                    result.put(key, json.get(key));
                }
            }
            if (webMatchConfig != null) {
                if (webMatchConfig.isIgnoreTextForWeb()) result.remove("text");
                if (webMatchConfig.isIgnoreIdForWeb()) result.remove("id");
                result.put("identifyByText", webMatchConfig.isIdentifyByText());
            }
        } catch (Exception e) {
            Logger.error("toDescriptionJson() error: %s", e.getMessage());
        }
        return result;
    }

    public JSONObject toJson() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
