/*
 * Serializable description of one geofence: a centre as latitude and longitude strings, an integer
 * radius, a dwell duration, and timing and display fields. Only the identity, location, radius and
 * dwell fields have getters; the others are carried for serialization alone.
 */
package au.com.velnelor.portal.express.mobileapi.model.geofence;

import java.io.Serializable;

public class Geofence implements Serializable
{
	private static final long serialVersionUID = -4666855562376707784L;
	
	/**
	 * Coordinates are kept as strings, so a caller must parse them before any distance
	 * calculation.
	 */
	private String latitude;
	private String longitude;
	/**
	 * The int fields read 0 when nothing sets them.
	 */
	private int radius;
	private String fenceId;
	private String name;
	private int dwellDuration;
	private String validFrom;
	private String validTo;
	private int startHourOfDay;
	private int endHourOfDay;
	private String title;
	private String body;
	private String targetLabel;
	private String optOutLabel;
	private String targetUrl;
	private String imageUrl;
	private String targetScreen;
	private String triggerText;
	
	public int getDwellDuration ()
	{
		return dwellDuration;
	}
		
	public String getFenceId ()
	{
		return fenceId;
	}
	
	public String getLatitude ()
	{
		return latitude;
	}
	
	public String getLongitude ()
	{
		return longitude;
	}
	
	public String getName ()
	{
		return name;
	}
	
	public int getRadius ()
	{
		return radius;
	}
}
