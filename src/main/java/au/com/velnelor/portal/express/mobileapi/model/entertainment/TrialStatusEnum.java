/*
 * Trial states, each storing a capitalised label; name() and valueOf() use the constant names, not
 * these labels.
 */
package au.com.velnelor.portal.express.mobileapi.model.entertainment;

public enum TrialStatusEnum {
	ACTIVE("Active"), INACTIVE("Inactive"), EXPIRED("Expired");

	private String status;

	private TrialStatusEnum(String status) {
		this.status = status;
	}

}
