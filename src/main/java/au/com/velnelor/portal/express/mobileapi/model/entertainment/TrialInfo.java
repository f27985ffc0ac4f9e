/*
 * Trial state with its status, duration and expiry, the expiry held both as text and as an epoch
 * value.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TrialInfo implements Serializable {
	private static final long serialVersionUID = -6861283216905804017L;
	private TrialStatusEnum trialStatus;
	private String expiryDate;
	private DurationEnum duration;
	/**
	 * Set separately from expiryDate; nothing here keeps the two in step.
	 */
	private Long expiryDateEpoch;
}
