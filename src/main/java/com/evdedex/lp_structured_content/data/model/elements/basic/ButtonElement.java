package com.evdedex.lp_structured_content.data.model.elements.basic;

import com.evdedex.lp_structured_content.data.model.actions.BaseAction;
import com.evdedex.lp_structured_content.data.model.actions.LinkAction;
import com.evdedex.lp_structured_content.data.model.elements.SimpleElement;
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

/** A button: its title and class ("button", or "text" for a link drawn as text). */
public class ButtonElement extends SimpleElement {
    private final String mTitle;
    private final String mButtonClass;

    public ButtonElement(JSONObject json) throws JSONException {
        super(json);
        mTitle = json.getString("title");
        mButtonClass = json.optString("class", "button");
    }

    public String getTitle() { return mTitle; }

    public String getButtonClass() { return mButtonClass; }

    /** True when the button's first action opens a web address. */
    public boolean isLink() {
        return !mActions.isEmpty() && mActions.get(0) instanceof LinkAction;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
