/*
 * Holds a text element's required "text" value. getString throws JSONException when the key is
 * missing and turns a non-string value such as 5 into "5". accept sends the element to the
 * visitor's text overload.
 */
package com.evdedex.lp_structured_content.data.model.elements.basic;

import com.evdedex.lp_structured_content.data.model.elements.SimpleElement;
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

public class TextElement extends SimpleElement {
    private final String mText;

    public TextElement(JSONObject json) throws JSONException {
        super(json);
        mText = json.getString("text");
    }

    public String getText() { return mText; }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
