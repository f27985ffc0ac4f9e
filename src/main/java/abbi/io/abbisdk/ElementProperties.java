/*
 * Reads one element's style from a single JSONObject through typed getters, each with its own
 * fallback, and lets a few setters write back into that same object. Nested specs (gradients,
 * shadows, corner radii, button style) wrap sub-objects and are built only when their key holds
 * the right JSON type; otherwise the getter returns null. Colour strings go through one parser
 * that substitutes a per-property fallback when parsing fails. The setters write into the
 * JSONObject given to the constructor, and toJson returns that object, so whoever holds it sees
 * the changes.
 */
package abbi.io.abbisdk;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The style of a campaign view or of one of its components, read from the campaign's "style"
 * JSON. Each property is the JSON key of the getter's name ("cornerRadius", "fontSize", ...);
 * a missing key gives the getter's default. The position, alignment and visibility can be changed
 * at runtime.
 */
public class ElementProperties {
    /**
     * Never null: a missing style becomes an empty object, so every getter falls back to its
     * default.
     */
    private final JSONObject json;

    public ElementProperties(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    /**
     * An absent key and an empty string both give null here, so "width": "" reads as unset through
     * getWidthValue while getWidth returns the empty string.
     */
    private String str(String key) {
        String value = json.optString(key, null);
        return value == null || value.isEmpty() ? null : value;
    }

    /**
     * Null only when the key is absent; a present value that isn't a number reads as 0.
     */
    private Float flt(String key) {
        return json.has(key) ? (float) json.optDouble(key, 0) : null;
    }

    /**
     * With a null value Android's JSONObject.put removes the key, so setVisible(null) makes
     * isVisible true again; a failed put is only logged.
     */
    private void set(String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            Logger.error("ElementProperties: can't set %s", key);
        }
    }

    /**
     * A null value returns the fallback without parsing, and the IllegalArgumentException that
     * Color.parseColor throws for unknown text is caught, so each caller gets its own fallback.
     */
    private static int color(String value, int fallback) {
        try {
            return value != null ? Color.parseColor(value) : fallback;
        } catch (Exception e) {
            return fallback;
        }
    }

    /** A linear or radial gradient: its type, colours, direction (linear) and centre (radial). */
    public static class GradientSpec {
        private final JSONObject json;

        public GradientSpec(JSONObject json) {
            this.json = json;
        }

        public String getType() {
            return json.optString("type", null);
        }

        public int[] getColors() {
            // No array, or one with fewer than two entries, gives null; an entry that fails to
            // parse becomes transparent instead of being dropped, so the result is as long as the
            // array.
            JSONArray colors = json.optJSONArray("colors");
            if (colors == null || colors.length() < 2) return null;
            int[] result = new int[colors.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = color(colors.optString(i), Color.TRANSPARENT);
            }
            return result;
        }

        public String getDirection() {
            return json.optString("direction", "top");
        }

        public String getPosition() {
            return json.optString("position", null);
        }
    }

    /** A shadow: blur radius, offset and colour. */
    public static class ShadowSpec {
        private final JSONObject json;

        public ShadowSpec(JSONObject json) {
            this.json = json;
        }

        public float getRadius() {
            return (float) json.optDouble("radius", 0);
        }

        public int getOffsetX() {
            return json.optInt("offsetX", 0);
        }

        public int getOffsetY() {
            return json.optInt("offsetY", 0);
        }

        public int getColor() {
            // Without a parsable colour the shadow is black with alpha 77 of 255.
            return color(json.optString("color", null), Color.argb(77, 0, 0, 0));
        }
    }

    /** The radius of each corner, as x/y pairs (top left, top right, bottom right, bottom left). */
    public static class CornerRadii {
        private final JSONArray values;

        public CornerRadii(JSONArray values) {
            this.values = values;
        }

        /**
         * Each of the first four values serves as both the x and the y radius of its corner, and
         * missing or non-numeric values are 0; for example [4, 8] gives {4, 4, 8, 8, 0, 0, 0, 0}.
         */
        public float[] getValues() {
            float[] result = new float[8];
            for (int i = 0; i < 4; i++) {
                float r = (float) values.optDouble(i, 0);
                result[2 * i] = r;
                result[2 * i + 1] = r;
            }
            return result;
        }
    }

    /** An image button's look. */
    public static class ButtonStyle {
        private final JSONObject json;

        public ButtonStyle(JSONObject json) {
            this.json = json;
        }

        public String getImage() {
            return json.optString("image", null);
        }

        public String getAccessibilityLabel() {
            return json.optString("accessibilityLabel", null);
        }
    }

    // sizes and placement

    public String getWidth() {
        // An absent key gives "auto", but an empty string is returned as it is, unlike
        // getWidthValue, which returns null for it.
        return json.optString("width", "auto");
    }

    public String getHeight() {
        return json.optString("height", "auto");
    }

    public String getWidthValue() {
        return str("width");
    }

    public String getHeightValue() {
        return str("height");
    }

    public float getAspectRatio() {
        // Zero, negative or non-numeric values give 1, so the result is always positive:
        // "aspectRatio": -2 reads as 1.
        float ratio = (float) json.optDouble("aspectRatio", 1);
        return ratio > 0 ? ratio : 1;
    }

    public int getX() {
        return json.optInt("x", 0);
    }

    public int getY() {
        return json.optInt("y", 0);
    }

    public int getTop() {
        // -1 when the key is absent, unlike getX and getY, which default to 0, so an absent edge
        // can be told apart from an explicit 0.
        return json.optInt("top", -1);
    }

    public int getBottom() {
        return json.optInt("bottom", -1);
    }

    public int getLeft() {
        return json.optInt("left", -1);
    }

    public int getRight() {
        return json.optInt("right", -1);
    }

    public String getOffsetX() {
        return str("offsetX");
    }

    public String getOffsetY() {
        return str("offsetY");
    }

    public String getVerticalAlign() {
        return str("verticalAlign");
    }

    public String getHorizontalAlign() {
        return str("horizontalAlign");
    }

    public String getDefaultVerticalAlign() {
        // Unlike getVerticalAlign, this never returns null.
        return json.optString("defaultVerticalAlign", "top");
    }

    public String getDefaultHorizontalAlign() {
        return json.optString("defaultHorizontalAlign", "left");
    }

    public String getPosition() {
        return str("position");
    }

    public void setPosition(String position) {
        set("position", position);
    }

    public void setAnchor(String anchor) {
        set("anchor", anchor);
    }

    public String getAlignment() {
        return str("alignment");
    }

    public void setAlignment(String alignment) {
        set("alignment", alignment);
    }

    public String getFallbackAlignment() {
        return str("fallbackAlignment");
    }

    public String getPlacement() {
        return str("placement");
    }

    public String getDimension() {
        return str("dimension");
    }

    public int getPadding() {
        return json.optInt("padding", 0);
    }

    public int getTextPadding() {
        return json.optInt("textPadding", 0);
    }

    // shape and border

    public float getCornerRadius() {
        return (float) json.optDouble("cornerRadius", 0);
    }

    public CornerRadii getCornerRadii() {
        JSONArray radii = json.optJSONArray("cornerRadii");
        // Only a JSON array is accepted here; a single number under this key gives null, while
        // getCornerRadius reads a single number under its own key.
        return radii != null ? new CornerRadii(radii) : null;
    }

    public float getShadowRadius() {
        ShadowSpec shadow = getShadow();
        // 0 without a "shadow" object.
        return shadow != null ? shadow.getRadius() : 0;
    }

    public int getBorderWidth() {
        return json.optInt("borderWidth", 0);
    }

    public Integer getBorderColor() {
        // Null means no border colour is set; a colour that is set but can't be parsed becomes
        // transparent.
        String value = str("borderColor");
        return value != null ? color(value, Color.TRANSPARENT) : null;
    }

    public Integer getStroke() {
        // Boxed, so absence (null) differs from 0; a present value that isn't an integer reads as
        // 0.
        return json.has("stroke") ? json.optInt("stroke") : null;
    }

    public String getShape() {
        return str("shape");
    }

    public Integer getRadiusX() {
        return json.has("radiusX") ? json.optInt("radiusX") : null;
    }

    public Integer getRadiusY() {
        return json.has("radiusY") ? json.optInt("radiusY") : null;
    }

    public GradientSpec getGradient() {
        JSONObject gradient = json.optJSONObject("gradient");
        return gradient != null ? new GradientSpec(gradient) : null;
    }

    public GradientSpec getBackgroundGradient() {
        JSONObject gradient = json.optJSONObject("backgroundGradient");
        return gradient != null ? new GradientSpec(gradient) : null;
    }

    public GradientSpec getBorderGradient() {
        JSONObject gradient = json.optJSONObject("borderGradient");
        return gradient != null ? new GradientSpec(gradient) : null;
    }

    public GradientSpec getTextGradient() {
        JSONObject gradient = json.optJSONObject("textGradient");
        return gradient != null ? new GradientSpec(gradient) : null;
    }

    public ShadowSpec getShadow() {
        JSONObject shadow = json.optJSONObject("shadow");
        return shadow != null ? new ShadowSpec(shadow) : null;
    }

    public ShadowSpec getTextShadow() {
        JSONObject shadow = json.optJSONObject("textShadow");
        return shadow != null ? new ShadowSpec(shadow) : null;
    }

    // colours

    public Integer getBackgroundColor() {
        String value = str("backgroundColor");
        // Null when unset; text that can't be parsed becomes transparent.
        return value != null ? color(value, Color.TRANSPARENT) : null;
    }

    public String getBackgroundAlpha() {
        return json.optString("backgroundAlpha", "1");
    }

    public Integer getFontColor() {
        String value = str("fontColor");
        // Text that can't be parsed falls back to black, while an absent key gives null.
        return value != null ? color(value, Color.BLACK) : null;
    }

    public String getTextColor() {
        return str("textColor");
    }

    public String getHintColor() {
        return str("hintColor");
    }

    public String getOverlayColor() {
        return str("overlayColor");
    }

    public String getOverlayAlpha() {
        return json.optString("overlayAlpha", "0.7");
    }

    public String getOverlayOpacity() {
        return json.optString("overlayOpacity", "0.7");
    }

    public String getMaskColor() {
        return str("maskColor");
    }

    public String getMaskOpacity() {
        return json.optString("maskOpacity", "0.7");
    }

    public Float getAlpha() {
        return flt("alpha");
    }

    public Float getOpacity() {
        return flt("opacity");
    }

    public ToggleColors getToggleColors() {
        JSONObject colors = json.optJSONObject("toggleColors");
        return colors != null ? new ToggleColors(colors) : null;
    }

    /**
     * A list divider in the "divider" colour; none when "divider" is {"show": false}.
     */
    public Drawable getDivider() {
        // A StyleConfig is built even when "divider" is absent; in that case the show check is
        // skipped and a divider is still returned, light grey when its colour is null or can't be
        // parsed.
        StyleConfig divider = new StyleConfig(json.optJSONObject("divider"));
        if (json.has("divider") && !divider.isShow()) {
            return null;
        }
        return new ColorDrawable(color(divider.getColor(), Color.LTGRAY));
    }

    // text

    public float getFontSize() {
        return (float) json.optDouble("fontSize", 0);
    }

    public String getFontFamily() {
        return str("fontFamily");
    }

    public String getFontWeight() {
        return str("fontWeight");
    }

    public String getPrimaryFontStyle() {
        return json.optString("primaryFontStyle", "normal");
    }

    public String getSecondaryFontStyle() {
        return json.optString("secondaryFontStyle", "normal");
    }

    /** "center" when the style names none (callers switch on it). */
    public String getTextAlign() {
        return json.optString("textAlign", "center");
    }

    public String getTextDecoration() {
        return str("textDecoration");
    }

    public boolean isStrikethrough() {
        return json.optBoolean("strikethrough", true);
    }

    public String getAccessibilityLabel() {
        return str("accessibilityLabel");
    }

    public String getAccessibilityHint() {
        return str("accessibilityHint");
    }

    public ButtonStyle getButtonStyle() {
        JSONObject style = json.optJSONObject("buttonStyle");
        return style != null ? new ButtonStyle(style) : null;
    }

    /**
     * fitXY, centerCrop, centerInside or fitCenter (the default).
     */
    public ImageView.ScaleType getScaleType() {
        // Any other name, including a different case such as "FitXY", also gives FIT_CENTER.
        String type = json.optString("scaleType", "fitCenter");
        switch (type) {
            case "fitXY":
                return ImageView.ScaleType.FIT_XY;
            case "centerCrop":
                return ImageView.ScaleType.CENTER_CROP;
            case "centerInside":
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.FIT_CENTER;
        }
    }

    // behaviour

    public boolean hasCloseButton() {
        return json.optBoolean("closeButton", false);
    }

    public boolean hasOverlay() {
        return json.optBoolean("overlay", false);
    }

    public boolean isOverlayEnabled() {
        return json.optBoolean("overlayEnabled", false);
    }

    public boolean hasBackcover() {
        return json.optBoolean("backcover", false);
    }

    public boolean isSpotlight() {
        return json.optBoolean("spotlight", false);
    }

    public boolean isTouchable() {
        // Defaults to true, unlike the other behaviour flags here, which default to false.
        return json.optBoolean("touchable", true);
    }

    public boolean isAccessibilityEnabled() {
        return json.optBoolean("accessibilityEnabled", false);
    }

    public void setVisible(String visible) {
        set("visible", visible);
    }

    public boolean isVisible() {
        // Only the text "false" hides: optString turns a JSON boolean false into "false" as well,
        // while an absent key reads as "" and counts as visible.
        return !"false".equals(json.optString("visible"));
    }

    public JSONObject toJson() {
        // The backing object itself, including any changes made by the setters.
        return json;
    }
}
