/*
 * One opt-in flag for a pairing of notification channel and category, with equals and hashCode
 * over all three fields so preferences can be compared inside a device's list.
 */
package au.com.velnelor.portal.express.mobileapi.model.push;

import java.io.Serializable;

public class NotificationPreference implements Serializable{
    private boolean optIn;
    private NotificationChannel channel;
    private NotificationCategory category;

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        final NotificationPreference that = (NotificationPreference) obj;

        if (this.optIn != that.optIn) {
        	return false;
        }
        if (this.category != that.category) {
        	return false;
        }
        if (this.channel != that.channel) {
        	return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
    	// Starts from 1 or 0 for optIn; for example, optIn true with a null category and channel
    	// gives 31 and then 961.
    	int result = (optIn ? 1 : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        return result;
    }
    
	public void setCategory(NotificationCategory category) {
		this.category = category;
	}
    
    public void setChannel(NotificationChannel channel) {
		this.channel = channel;
	}
	
    /**
     * Takes a boxed Boolean and unboxes it, so passing null throws a NullPointerException.
     */
    public void setOptIn(Boolean optIn) {
		this.optIn = optIn;
	}
    
    @Override
    public String toString() {
        return "NotificationPreference [optIn=" + optIn +
                ",channel=" + channel +
                ",category=" + category + "]";
    }
}
