/*
 * Operating systems a client can report, each paired with a description string. The descriptions
 * mix lower-case and capitalised forms, such as "ios" next to "Others".
 */
package au.com.velnelor.portal.express.mobileapi.model.personalised.marketing;

public enum OSType {
	
	IOS("ios"),ANDROID("android"),WINDOWS("windows"),OTHERS("Others"),
	UNKNOWN("Unknown"),IOS_SANDBOX("ios_sandbox");
	
	String description;
	
	OSType(String description) {
		this.description = description ;
	}	
	
	public String getDescription() {
		return description;
	}
}
