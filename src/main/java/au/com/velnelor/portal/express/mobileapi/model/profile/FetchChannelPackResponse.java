/*
 * Holds the channel pack details for one service in a map keyed by string, with Lombok equality
 * and toString over both fields.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@SuppressWarnings("serial")
@Getter
@EqualsAndHashCode
@ToString
public class FetchChannelPackResponse implements Serializable {

	private static final long serialVersionUID = 619221326921719767L;

	private String serviceId;
	/**
	 * Starts as an empty HashMap rather than null, and the explicit getter returns this same map,
	 * so changes made through it change this response.
	 */
	private Map<String, FetchChannelPackDetails> channelPackDetails = new HashMap<String, FetchChannelPackDetails>();

	/**
	 * @return the channelPackDetails
	 */
	public Map<String, FetchChannelPackDetails> getChannelPackDetails() {
		return channelPackDetails;
	}

}
