/*
 * Binds one row of an agent or brand message and keeps its accessibility description up to date.
 * bind sets the nickname, the text and the timestamp. The onUpdateTimestampText override formats
 * the time and rebuilds the content description from the agent label, nickname, text, status and
 * time. The copy behaviour is fixed in the constructor from the text-selection setting.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.evdedex.infra.configuration.Configuration;
import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.messaging_ui.view.adapter.copybehavior.ContextualActionBehavior;
import com.evdedex.infra.ui.view.adapter.viewholder.MiddleViewHolder;

/**
 * A message of the agent (or the brand): its text, the agent's nickname and the time. A long press
 * copies the text; with text selection enabled the text is selectable instead.
 */
public class AmsAgentViewHolder extends MiddleViewHolder {
    protected final TextView mAgentNameTextView;
    protected final TextView mTimestampTextView;
    /**
     * Kept so updateContentDescription can include the name.
     */
    protected String mAgentNickName;
    /**
     * Starts empty, so a description built before any timestamp has no time in it.
     */
    protected String mTimestampAccessibilityString = "";
    protected final ContextualActionBehavior mContextualActionBehavior;

    public AmsAgentViewHolder(View itemView) {
        super(itemView);
        mAgentNameTextView = itemView.findViewById(R.id.lpui_agent_name);
        mTimestampTextView = itemView.findViewById(R.id.lpui_message_timestamp);
        // The setting is read once for each holder.
        final boolean selectable = Configuration.getBoolean(R.bool.lp_enable_text_selection);
        mContextualActionBehavior = () -> selectable;
        mMessageTextView.setTextIsSelectable(selectable);
        mMessageTextView.setOnLongClickListener(v -> {
            // When the text is selectable, returning false leaves the long press to text
            // selection. Otherwise the text is copied and the press is consumed.
            if (selectable) return false;
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", getTextToCopy()));
            return true;
        });
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void setAgentNickName(String nickName) {
        mAgentNickName = nickName;
        // Some layouts have no name view, and then only the field is kept.
        if (mAgentNameTextView != null) {
            mAgentNameTextView.setText(nickName);
            // A null or empty nickname hides the name view.
            mAgentNameTextView.setVisibility(TextUtils.isEmpty(nickName) ? View.GONE : View.VISIBLE);
        }
    }

    public String getTextToCopy() {
        return String.valueOf(mMessageTextView.getText());
    }

    protected void setMessageText(String text, boolean enabled) {
        mMessageTextView.setText(text);
        mMessageTextView.setEnabled(enabled);
    }

    /** Binds the row: text, nickname and time. */
    public void bind(String text, String nickName, long timestamp) {
        setAgentNickName(nickName);
        setMessageText(text, true);
        setTimestamp(timestamp);
    }

    /** Agent rows show no delivery status. */
    protected String getStatusText() {
        return "";
    }

    @Override
    protected void onUpdateTimestampText() {
        // Empty when timestamps are off or the time is 0 or less. Otherwise the time follows the
        // device's 12- or 24-hour setting.
        String time = isTimestampEnabled() && mTimeStamp > 0 ? DateFormat.getTimeFormat(getContext()).format(mTimeStamp) : "";
        mTimestampAccessibilityString = time;
        if (mTimestampTextView != null) mTimestampTextView.setText(time);
        updateContentDescription();
    }

    @Override
    public void updateContentDescription() {
        String agent = getContext().getString(R.string.lp_accessibility_agent);
        String name = TextUtils.isEmpty(mAgentNickName) ? "" : mAgentNickName;
        // With nickname Ann, text Hi and time 10:05 this gives the agent label followed by " Ann :
        // Hi,  10:05"; the empty status leaves a double space.
        setContentDescription(agent + " " + name + " : " + mMessageTextView.getText() + ", " + getStatusText() + " " + mTimestampAccessibilityString);
    }
}
