/*
 * Receives map events: drag start (true), each drag move (false), a tapped tower's site, and the
 * dropped marker position.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g

import au.com.velnelor.express.moa.setupguide.findmy5g.model.Site
import com.google.android.gms.maps.model.LatLng

interface TowerMapCallback {
    fun onMarkerDragChanged(markerMoved: Boolean)
    fun onTowerSelected(newTowerSite: Site)
    fun onPositionChanged(newPosition: LatLng?)

}
