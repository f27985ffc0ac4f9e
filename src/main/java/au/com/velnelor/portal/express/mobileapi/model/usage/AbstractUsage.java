/*
 * Base for usage figures, holding current and allocated amounts as strings with getters only;
 * CappedValue and IncludedData extend it with display strings, and its toString prints just these
 * two base fields.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;

public abstract class AbstractUsage implements Serializable {

	private static final long serialVersionUID = 5653844691974451144L;

	private String currentUsage;

	private String allocatedUsage;
	
	/**
	 * @return the allocatedUsage
	 */
	public String getAllocatedUsage() {
		return allocatedUsage;
	}

	/**
	 * @return the currentUsage
	 */
	public String getCurrentUsage() {
		return currentUsage;
	}

	@Override
	public String toString() {
		return "AbstractUsage [currentUsage=" + currentUsage + ", allocatedUsage=" + allocatedUsage + "]";
	}
}
