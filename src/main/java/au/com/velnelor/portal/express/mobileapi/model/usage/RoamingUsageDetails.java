/*
 * Groups the voice, SMS and data roaming usage for one period, with its dates, days left and total
 * charge held as strings.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;

public class RoamingUsageDetails implements Serializable
{
    /**
     * Java serialization throws InvalidClassException when a stream's stored serialVersionUID
     * differs, so changing this value stops previously serialized objects from being read.
     */
    private static final long serialVersionUID = 2L;

    private String name;
    
    private String type;
    
    private String totalCharge;
    
    private String numberOfDaysLeft;
    
    private String startDate;

    private String endDate;
    
    private String percentOfDaysRemaining;
    
    private Double charge;
    
    private RoamingUsage voiceUsage;
    
    private RoamingUsage smsUsage;
    
    private RoamingUsage dataUsage;

	public RoamingUsage getDataUsage() {
		return dataUsage;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getNumberOfDaysLeft() {
		return numberOfDaysLeft;
	}

	public RoamingUsage getSmsUsage() {
		return smsUsage;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getTotalCharge() {
		return totalCharge;
	}
	
	public RoamingUsage getVoiceUsage() {
		return voiceUsage;
	}
}
