/*
 * Parses a layout group once, in the constructor: its orientation from "type", its border style,
 * its children and optional width percentages. Children go through ElementParser. Null results are
 * skipped, and each remaining child gets this layout as its parent element. Percentages are stored
 * exactly as given, with no check against the child count or their sum. getPercentages can
 * therefore hold fewer or more values than getElementList, or values that do not add up to 100.
 */
package com.evdedex.lp_structured_content.data.model.elements.complex;

import com.evdedex.lp_structured_content.data.model.elements.BaseElement;
import com.evdedex.lp_structured_content.data.model.elements.SimpleElement;
import com.evdedex.lp_structured_content.data.parsers.ElementParser;
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A "vertical" or "horizontal" group of elements. "border" is its style (border, borderLess,
 * dropShadow, or empty); a horizontal group may give each child a percentage of the width.
 */
public class LayoutElement extends SimpleElement {
    private final boolean mVertical;
    private final String mVerticalBorder;
    private final List<BaseElement> mElements = new ArrayList<>();
    private final List<Integer> mPercentages = new ArrayList<>();

    public LayoutElement(JSONObject json) throws JSONException {
        super(json);
        // Any type other than "vertical", such as "horizontal", counts as horizontal.
        mVertical = "vertical".equals(json.getString("type"));
        // A missing "border" gives an empty string, which hasBoarderLine treats as a style that
        // draws lines.
        mVerticalBorder = json.optString("border", "");
        JSONArray elements = json.getJSONArray("elements");
        for (int i = 0; i < elements.length(); i++) {
            SimpleElement element = ElementParser.Companion.parse(elements.getJSONObject(i));
            if (element != null) {
                element.setParentElement(this);
                mElements.add(element);
            }
        }
        // "percentages" is optional, and when it is absent the list stays empty. getInt accepts a
        // numeric string such as "50" but throws JSONException for "half", which fails the whole
        // layout.
        JSONArray percentages = json.optJSONArray("percentages");
        if (percentages != null) {
            for (int i = 0; i < percentages.length(); i++) mPercentages.add(percentages.getInt(i));
        }
    }

    public boolean isVerticalOrientation() { return mVertical; }

    public String getVerticalBorder() { return mVerticalBorder; }

    /** Every style but borderLess and dropShadow draws lines around and between the children. */
    public boolean hasBoarderLine() {
        // Any other value, including an unknown one such as "thick", counts as drawing lines.
        return !"borderLess".equals(mVerticalBorder) && !"dropShadow".equals(mVerticalBorder);
    }

    public List<BaseElement> getElementList() { return mElements; }

    public List<Integer> getPercentages() { return mPercentages; }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
