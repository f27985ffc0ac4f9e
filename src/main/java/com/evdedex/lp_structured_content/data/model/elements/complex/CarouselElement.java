/*
 * Parses a carousel's cards once, in the constructor, and keeps them in order together with the
 * gap between them. Each entry of the required "elements" array goes through ElementParser.
 * Entries for which it returns null are skipped, so three entries with one unknown type give two
 * cards. Each kept card gets this carousel as its parent element.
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

/** Cards side by side that the consumer swipes through; "padding" (dp) is the gap between them. */
public class CarouselElement extends SimpleElement {
    private final int mPadding;
    private final List<BaseElement> mElements = new ArrayList<>();

    public CarouselElement(JSONObject json) throws JSONException {
        super(json);
        // A missing "padding" gives a gap of 0.
        mPadding = json.optInt("padding", 0);
        // A missing "elements" key throws JSONException before any card is parsed, so no carousel
        // is built.
        JSONArray elements = json.getJSONArray("elements");
        for (int i = 0; i < elements.length(); i++) {
            SimpleElement element = ElementParser.Companion.parse(elements.getJSONObject(i));
            if (element != null) {
                element.setParentElement(this);
                mElements.add(element);
            }
        }
    }

    public int getPadding() { return mPadding; }

    /**
     * Returns the internal list itself, so a caller's changes show up in this element.
     */
    public List<BaseElement> getElementList() { return mElements; }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
