package com.evdedex.lp_structured_content.data.model.elements;

import com.evdedex.lp_structured_content.data.model.actions.BaseAction;
import com.evdedex.lp_structured_content.data.model.elements.basic.ElementStyle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** An element with its style and what tapping it does ("click": actions and metadata). */
public abstract class SimpleElement extends BaseElement {
    protected final ElementStyle mStyle;
    protected final List<BaseAction> mActions;
    protected final JSONArray mMetadata;

    protected SimpleElement(JSONObject json) throws JSONException {
        super(json);
        mStyle = new ElementStyle(json.optJSONObject("style"));
        JSONObject click = json.optJSONObject("click");
        mActions = BaseAction.parseActions(click);
        mMetadata = click == null ? null : click.optJSONArray("metadata");
    }

    public ElementStyle getStyle() {
        return mStyle;
    }

    public List<BaseAction> getActions() {
        return mActions;
    }

    public JSONArray getMetadata() {
        return mMetadata;
    }

    /** What tapping does, for screen readers: the first action's description, or empty. */
    public String getAccessibilityActionString() {
        return mActions.isEmpty() ? "" : mActions.get(0).getAccessibilityDescription();
    }
}
