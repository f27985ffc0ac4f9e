/*
 * Parses quick replies once, in the constructor. Each entry of the required "replies" array
 * becomes a ButtonElement directly, not through ElementParser, and gets this element as its
 * parent. A reply without a "title" throws JSONException, so the whole element fails.
 */
package com.evdedex.lp_structured_content.data.model.elements.complex;

import com.evdedex.lp_structured_content.data.model.elements.SimpleElement;
import com.evdedex.lp_structured_content.data.model.elements.basic.ButtonElement;
import com.evdedex.lp_structured_content.data.visitor.ElementVisitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reply buttons offered under a message, "itemsPerRow" to a row. */
public class QuickRepliesElement extends SimpleElement {
    private final int mItemsPerRow;
    private final List<ButtonElement> mReplies = new ArrayList<>();

    public QuickRepliesElement(JSONObject json) throws JSONException {
        super(json);
        // A missing itemsPerRow gives 8. Zero or a negative value is raised to 1, so a row always
        // holds at least one reply.
        mItemsPerRow = Math.max(1, json.optInt("itemsPerRow", 8));
        JSONArray replies = json.getJSONArray("replies");
        for (int i = 0; i < replies.length(); i++) {
            ButtonElement reply = new ButtonElement(replies.getJSONObject(i));
            reply.setParentElement(this);
            mReplies.add(reply);
        }
    }

    public int getItemsPerRow() { return mItemsPerRow; }

    public List<ButtonElement> getReplies() { return mReplies; }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
