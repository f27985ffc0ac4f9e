package com.evdedex.infra.ui.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.configuration.Configuration;
import com.evdedex.infra.messaging_ui.R;

/**
 * Base of the conversation's rows: a text view (lpui_message_text) and the time of the row.
 * While shouldUpdateTimestamps says so, the row refreshes its time text after getUpdateDelay.
 */
public class MiddleViewHolder extends RecyclerView.ViewHolder {
    protected final TextView mMessageTextView;
    protected long mTimeStamp;
    private final Runnable mTimestampUpdater = this::updateTimestamp;

    public MiddleViewHolder(View itemView) {
        super(itemView);
        mMessageTextView = itemView.findViewById(R.id.lpui_message_text);
    }

    /** Sets the row's time and its texts; schedules the next refresh when one is due. */
    public void setTimestamp(long timestamp) {
        mTimeStamp = timestamp;
        updateTimestamp();
    }

    private void updateTimestamp() {
        itemView.removeCallbacks(mTimestampUpdater);
        onUpdateTimestampText();
        if (shouldUpdateTimestamps()) {
            long delay = getUpdateDelay();
            if (delay > 0) itemView.postDelayed(mTimestampUpdater, delay);
        }
    }

    public void setMessageTextView(String text) {
        if (mMessageTextView != null) mMessageTextView.setText(text);
    }

    public void setContentDescription(String message) {
        itemView.setContentDescription(message);
    }

    public void updateContentDescription() {
        setContentDescription(mMessageTextView == null ? null : String.valueOf(mMessageTextView.getText()));
    }

    protected void onUpdateTimestampText() {
        updateContentDescription();
    }

    protected long getUpdateDelay() {
        return 60_000L;
    }

    protected boolean shouldUpdateTimestamps() {
        return false;
    }

    protected boolean isTimestampEnabled() {
        return Configuration.getBoolean(R.bool.lp_message_timestamp_enabled);
    }
}
