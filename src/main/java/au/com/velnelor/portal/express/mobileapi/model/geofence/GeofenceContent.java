/*
 * Serializable wrapper carrying a version number and a list of geofences; the list stays null
 * until deserialization or reflection fills it.
 */
package au.com.velnelor.portal.express.mobileapi.model.geofence;

import java.io.Serializable;
import java.util.List;

public class GeofenceContent implements Serializable
{
	private static final long serialVersionUID = 8394424824323726596L;

	private double version;
	private List<Geofence> geofences;

	public List<Geofence> getGeofences ()
	{
		return geofences;
	}
}
