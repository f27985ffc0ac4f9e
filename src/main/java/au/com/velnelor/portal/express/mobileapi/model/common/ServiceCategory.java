package au.com.velnelor.portal.express.mobileapi.model.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Service Category.
 *
 */
public enum ServiceCategory {

	MOBILE_SERVICE("Mobile", false), SIM_CARD("Sim Card", false), FIXED_LINE("Velnelor Phone", false),
	BROADBAND("Velnelor Broadband", false), FETCH_TV("Fetch TV", false), MOBILE_BROADBAND("Mobile Broadband", false),

	HOME_WIRELESS_BROADBAND("Home Wireless Broadband", false),
	FIVE_G_WIRELESS_BROADBAND("5G Wireless Broadband", false),

	EQUIPMENT("Other", true), UNKNOWN("Unknown", true),
	EMAIL("Email",true),
	LOOP("Velnelor Loop", false);

	private String name;
	private boolean excluded;

	private static final Map<String, ServiceCategory> serviceCategoryMap = new HashMap<>();

	static {
		for (ServiceCategory category : ServiceCategory.values()) {
			// Keys are upper-cased display names, e.g. "Velnelor Broadband" becomes "VELNELOR
			// BROADBAND". Names must stay unique ignoring case, or a later constant overwrites an
			// earlier one.
			serviceCategoryMap.put(category.getName().toUpperCase(), category);
		}
	}

	ServiceCategory(String n, boolean e) {
		name = n;
		excluded = e;
	}

	public String getName() {
		return name;
	}

}
