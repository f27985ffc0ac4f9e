package com.evdedex.lp_structured_content.data.model.elements;

import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;

import org.json.JSONObject;

/**
 * An element of structured content: its type, tooltip, the element it sits in, and which of its
 * four sides draw a border (a side shared with a neighbour does not).
 */
public abstract class BaseElement {
    protected final String mType;
    protected final String mTooltip;
    private BaseElement mParentElement;

    public boolean mAllowBorderBottom = true;
    public boolean mAllowBorderLeft = true;
    public boolean mAllowBorderTop = true;
    public boolean mAllowBorderRight = true;

    protected BaseElement(JSONObject json) {
        mType = json.optString("type");
        mTooltip = json.optString("tooltip", null);
    }

    public String getType() {
        return mType;
    }

    public String getTooltip() {
        return mTooltip;
    }

    public BaseElement getParentElement() {
        return mParentElement;
    }

    public void setParentElement(BaseElement parentElement) {
        mParentElement = parentElement;
    }

    public void setAllowedBorders(boolean bottom, boolean left, boolean top, boolean right) {
        mAllowBorderBottom = bottom;
        mAllowBorderLeft = left;
        mAllowBorderTop = top;
        mAllowBorderRight = right;
    }

    public abstract void accept(ElementVisitor visitor);
}
