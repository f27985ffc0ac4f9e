/*
 * Reads a carousel's indicator and swipe settings from the node's JSON "style", on top of what the
 * WidgetGroup constructor parses, and keeps the index of the item in view, which callers set and
 * read.
 */
package abbi.io.abbisdk;

import org.json.JSONObject;

public class CarouselNode extends WidgetGroup {
    private boolean showIndicators;
    private String indicatorColor;
    private int currentIndex =0;
    private boolean swipeEnabled;

    public CarouselNode(JSONObject object, long productId) {
        super(object, productId);
        try {
        JSONObject style = object.optJSONObject("style");
        if (style != null) {
            JSONObject indicators = style.optJSONObject("indicators");
            if (indicators != null) {
                this.showIndicators = indicators.optBoolean("show");
                this.indicatorColor = indicators.optString("color");
            }
            // Swipe defaults to on only when a style object exists; with no style the field keeps
            // false.
            this.swipeEnabled = style.optBoolean("enableSwipe", true);
        }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }
    public boolean isShowIndicators() {
        return showIndicators;
    }
    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public Integer getIndicatorColor() {
        // Null when the style had no indicators object; otherwise the trimmed string is parsed
        // with an alpha of 1.0.
        if (this.indicatorColor != null) return ViewUtils.parseColorWithAlpha(this.indicatorColor.trim(), 1.0f);
        return null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

}
