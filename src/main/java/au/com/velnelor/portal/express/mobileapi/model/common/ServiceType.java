/*
 * Maps service type codes to constants. fromType scans the constants in declaration order with a
 * case-insensitive compare and returns the first match, or UNKNOWN.
 */
package au.com.velnelor.portal.express.mobileapi.model.common;

import java.util.EnumSet;

import au.com.velnelor.portal.express.mobileapi.model.common.StringCompare;

public enum ServiceType {
	POSTPAID("Postpaid"), 
	PREPAID("Prepaid"), 
	CABLE("Cable"), 
	DSLD("UD"), 
	NBN("GS"), 
	OWB("OWB"), 
	WIRELESS_POSTPAID("OWF"), 
	RDSL("RDSL"), 
	TELEPHONY_POSTPAID_LAU("UT"), 
	TELEPHONY_POSTPAID_OWT("OWT"), 
	VOIP("VP"),
	UNKNOWN("UNKNOWN");
			
	String serviceType;
	
	private ServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	
	/**
	 * For example, "gs" gives NBN and "prepaid" gives PREPAID, while an unmatched code such as
	 * "XYZ" falls through to UNKNOWN.
	 */
	public static ServiceType fromType(String type) {
		EnumSet<ServiceType> allOf = EnumSet.allOf(ServiceType.class);
		for(ServiceType serviceType: allOf) {
			if(StringCompare.equalsIgnoreCase(serviceType.getServiceType(), type)) {
				return serviceType;
			}
		}
		return UNKNOWN;
	}
	
	public String getServiceType() {
		return serviceType;
	}
}
