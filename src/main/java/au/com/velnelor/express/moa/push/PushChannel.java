/*
 * Pairs each notification channel with a channel id and a display category; PushHelper uses the id
 * to create, delete and query Android channels, and the category as the channel name and status
 * label.
 */
package au.com.velnelor.express.moa.push;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.R;

/**
 * Enum of Notification Channels
 */

public enum PushChannel {
    MARKETING(R.string.notification_channel_marketing, R.string.notification_category_marketing),
    SERVICE(R.string.notification_channel_service, R.string.notification_category_service),
    LIVE_PERSON(R.string.notification_channel_evdedex, R.string.notification_category_evdedex),
    DONATE_DATA(R.string.notification_channel_id_donate_data, R.string.notification_category_donate_data);

    private String id;
    private String category;

    /**
     * Both resource ids are turned into strings once, when the enum first loads, and the stored
     * values never change after that.
     */
    PushChannel(int id, int category) {
        this.id = AppUtils.getStringRes(id);
        this.category = AppUtils.getStringRes(category);
    }

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

}
