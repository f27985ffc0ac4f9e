/*
 * Read-only record of one channel pack's name, status and anniversary date, all held as strings,
 * with Lombok-generated getters, equality and toString.
 */
package au.com.velnelor.portal.express.mobileapi.model.profile;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@SuppressWarnings("serial")
@Getter
@EqualsAndHashCode
@ToString
public class FetchChannelPackDetails implements Serializable {

	private static final long serialVersionUID = 298994722931775710L;

	private String channelPackName;
	private String status;
	private String anniversaryDate;

}
