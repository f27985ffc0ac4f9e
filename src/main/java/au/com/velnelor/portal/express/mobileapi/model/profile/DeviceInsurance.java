/*
 * Read-only record pairing a device identifier and name with its insurance charge and an insured
 * flag.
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
public class DeviceInsurance implements Serializable {

	private static final long serialVersionUID = 6455634861441502674L;

	private String deviceId;
	private String deviceName;
	private String insuranceCharge;
	/**
	 * Lombok names this getter isInsured, not getInsured, and it defaults to false when unset.
	 */
	private boolean insured;

}
