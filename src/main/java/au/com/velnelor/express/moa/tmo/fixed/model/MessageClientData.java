/*
 * Holds an order message with its text, link, date and a traffic-light status string. The status
 * is not exposed directly. Instead, the info-box type and status icon are derived on each call
 * through StatusMapper, so an unknown or null status shows the DEFAULT styling.
 */
package au.com.velnelor.express.moa.tmo.fixed.model;

import android.graphics.drawable.Drawable;

import au.com.velnelor.express.views.layouts.InfoBoxView;

import java.io.Serializable;
import java.util.Date;

public class MessageClientData implements Serializable {

    private String message;
    private String messageId;
    private String linkText;
    private String link;
    private String liveChatLinkText;
    private Date date;
    private boolean liveChat;
    private boolean isAlert;
    private boolean isOrderActivated;
    private String trafficLightStatus;

    public Date getDate() {
        return date;
    }

    /**
     * Looked up on every call; for example, "yellow" maps to YELLOW and gives WARNING.
     */
    public InfoBoxView.Type getInfoBoxType() {
        return StatusMapper.getInfoBoxType(trafficLightStatus);
    }

    public String getLink() {
        return link;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public Drawable getStatusDrawable() {
        return StatusMapper.getIcon(trafficLightStatus);
    }

}
