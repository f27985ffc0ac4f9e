/*
 * Describes one roaming pass: its start and end as strings, the minutes left and its data usage,
 * with getters for only the last two.
 */
package au.com.velnelor.portal.express.mobileapi.model.usage;

import java.io.Serializable;

public class RoamPassDetails implements Serializable
{
	private static final long serialVersionUID = 2459672498165861077L;

	private String startDateTime;
	
	private String endDateTime;
	
	/**
	 * Boxed Long, so it is null until a remaining time is set.
	 */
	private Long remainingTimeInMin;
	
	private RoamingUsage dataUsage;

	public RoamingUsage getDataUsage() {
		return dataUsage;
	}
	
	public Long getRemainingTimeInMin() {
		return remainingTimeInMin;
	}
	
	@Override
	public String toString() {
		return "RoamPassDetails [startDateTime='" + startDateTime + "', endDateTime='" + endDateTime + "', remainingTimeInMin=" + remainingTimeInMin + ", dataUsage=" + dataUsage + "]";
	}
		
	
}
