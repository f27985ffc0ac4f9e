/*
 * Device upgrade protection state for one device, with its installment terms in months, bolton
 * price, eligibility and expiry, all as Lombok-generated data.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeviceUpgradeProtectInfo implements Serializable {
	private static final long serialVersionUID = 2468277606310197286L;
	private String deviceName;
	private String deviceId;
	private String dupBoltonPrice;
	private int totalDeviceTerm;
	private int currentDeviceTerm;
	private int remainingDeviceTerm;
	private String deviceInstallmentStartDate;
	private boolean eligibleForDupBolton;
	private String specId;
	private int dayRemainingToAddBolton;
	private String dupBoltonExpiryDate;
	/**
	 * Lombok drops the is prefix from boolean fields, so this and isExpiring get isWithPlan() and
	 * setWithPlan(), not isIsWithPlan().
	 */
	private boolean isWithPlan;
	private boolean isExpiring;
	private boolean dupBoltonActive;
}
