/*
 * Reads an element's style object once, in the constructor, into fields that never change. A null
 * style object gives not bold, not italic, no size and no colours. Each colour goes through
 * Android's Color.parseColor, and a missing, empty or unparseable value becomes null rather than
 * an error.
 */
package com.evdedex.lp_structured_content.data.model.elements.basic;

import android.graphics.Color;

import org.json.JSONObject;

/** An element's "style": bold, italic, text size (small, medium, large) and colours. */
public class ElementStyle {
    private final boolean mBold;
    private final boolean mItalic;
    private final String mSize;
    private final Integer mTextColor;
    private final Integer mBackgroundColor;

    public ElementStyle(JSONObject json) {
        mBold = json != null && json.optBoolean("bold");
        mItalic = json != null && json.optBoolean("italic");
        // The null fallback makes an absent "size" key come back as null, not as an empty string.
        mSize = json == null ? null : json.optString("size", null);
        mTextColor = color(json, "color");
        mBackgroundColor = color(json, "background-color");
    }

    private static Integer color(JSONObject json, String key) {
        String value = json == null ? null : json.optString(key, null);
        if (value == null || value.isEmpty()) return null;
        try {
            // parseColor takes forms such as "#RRGGBB", "#AARRGGBB" or a colour name. For example,
            // "#FF0000" gives 0xFFFF0000.
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            // An unknown colour, such as the three-digit "#FFF", throws IllegalArgumentException
            // here and ends up as no colour.
            return null;
        }
    }

    public boolean isBold() { return mBold; }

    public boolean isItalic() { return mItalic; }

    public String getSize() { return mSize; }

    public Integer getTextColor() { return mTextColor; }

    public Integer getBackgroundColor() { return mBackgroundColor; }
}
