/*
 * Holds a premium SMS flag with spend and default limits kept as strings, with Lombok getters,
 * setters and a no-argument constructor.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Premium SMS Limit.
 *
 */
@NoArgsConstructor
@Getter
@Setter
public class PremiumSMSLimit implements Serializable {

	private static final long serialVersionUID = -3187026313053537559L;

	/**
	 * Starts true, so a new instance reports isPremiumSMS() as true until set to false.
	 */
	private boolean premiumSMS = true;
	private String spendLimit;
	private String defaultLimit;
}
