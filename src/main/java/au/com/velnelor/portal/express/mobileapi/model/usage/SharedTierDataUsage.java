/*
 * Extends tier data usage with a split between data used by this device and by others in the
 * share. Each side is held as raw, display and percentage strings.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.util.ArrayList;
import java.util.List;

public class SharedTierDataUsage extends TierDataUsage{

	private static final long serialVersionUID = 9628937800464245L;

	private String dataUsedThisDeviceDisplay;
	
	private String dataUsedThisDevice;
	
	private String percentageUsedThisDevice;
	
	private String dataUsedOthersDisplay;
	
	private String dataUsedOthers;
	
	private String percentageUsedOthers;
	
	private boolean trusted;
	
	private boolean singleService;
	
	/**
	 * Transient, so Java serialization skips it. Field initializers do not run when a Serializable
	 * class is deserialized, so a deserialized object has null here rather than an empty list.
	 */
	private transient List<SharedDataUsage> sharedDataUsages = new ArrayList<SharedDataUsage>();
	
	public String getDataUsedOthersDisplay() {
		return dataUsedOthersDisplay;
	}
	
	public String getDataUsedThisDeviceDisplay() {
		return dataUsedThisDeviceDisplay;
	}
	
	public String getPercentageUsedOthers() {
		return percentageUsedOthers;
	}
	
	public String getPercentageUsedThisDevice() {
		return percentageUsedThisDevice;
	}

	public boolean isSingleService() {
		return singleService;
	}
}
