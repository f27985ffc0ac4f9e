/*
 * Holds an image element's address, read from the required "url" key. If the key is missing, the
 * constructor throws JSONException, and accept sends the element to the visitor's image overload.
 */
package com.evdedex.lp_structured_content.data.model.elements.basic;

import com.evdedex.lp_structured_content.data.model.elements.SimpleElement;
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageElement extends SimpleElement {
    private final String mUrl;

    public ImageElement(JSONObject json) throws JSONException {
        super(json);
        mUrl = json.getString("url");
    }

    public String getUrl() { return mUrl; }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
