/*
 * Two third-party kinds, DCB and PSMS, each storing a matching string.
 */
package au.com.velnelor.portal.express.mobileapi.model.billing;

public enum ThirdPartyEnum {
	DCB("DCB"), PSMS("PSMS");

	private String type;

	private ThirdPartyEnum(String type) {
		this.type = type;
	}

}
