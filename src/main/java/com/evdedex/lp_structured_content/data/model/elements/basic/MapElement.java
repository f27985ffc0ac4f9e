/*
 * Holds a map element's coordinates. Both "la" and "lo" are required. getDouble also accepts a
 * numeric string such as "32.1" and throws JSONException when a key is missing or not a number.
 * accept sends the element to the visitor's map overload.
 */
package com.evdedex.lp_structured_content.data.model.elements.basic;

import com.evdedex.lp_structured_content.data.model.elements.SimpleElement;
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

/** A place on a map: latitude "la" and longitude "lo". */
public class MapElement extends SimpleElement {
    private final double mLatitude;
    private final double mLongitude;

    public MapElement(JSONObject json) throws JSONException {
        super(json);
        mLatitude = json.getDouble("la");
        mLongitude = json.getDouble("lo");
    }

    public double getLatitude() { return mLatitude; }

    public double getLongitude() { return mLongitude; }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
