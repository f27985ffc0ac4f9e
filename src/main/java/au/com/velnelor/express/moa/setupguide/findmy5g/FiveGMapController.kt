/*
 * Drives the tower map. loadMap asks the fragment for its GoogleMap, and onMapReady loads the
 * saved tower list, centres on Australia and wires up marker taps and drags. moveToAddress must
 * run before showAddressAndTower, because it clears the map and sets the customer position. The
 * address marker, 1 km circle, dashed route and nearest-tower markers are then drawn around that
 * position. Tower taps and marker drags are reported to the TowerMapCallback, and rotateCamera
 * turns the view around the customer position.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.view.HapticFeedbackConstants
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.setupguide.findmy5g.model.FiveGTowersModel
import au.com.velnelor.express.moa.setupguide.findmy5g.model.Site
import au.com.velnelor.express.moa.util.Pref
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import app.logging.JsonUtils
import java.util.Locale

class FiveGMapController constructor(
    private var mapFragment: SupportMapFragment?,
    private var mapCallback: TowerMapCallback?
) {
    /**
     * Assigned only in onMapReady, so calling moveToAddress, showAddressAndTower or toggleMapType
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var map: GoogleMap
    private lateinit var fiveGSites: FiveGTowersModel
    /**
     * Set by moveToAddress and by dropping the dragged address marker. addTowerMarkers ranks
     * towers by distance from this point.
     */
    private lateinit var customerPosition: LatLng
    private var selectedSite: Site? = null
    /**
     * Tracks the current map type and starts false, matching the map's default normal type.
     */
    private var satelliteView = false

    /**
     * The map arrives later through onMapReady, and nothing that touches map may run before then.
     */
    fun loadMap() {
        mapFragment?.getMapAsync(::onMapReady)
    }

    private fun onMapReady(map: GoogleMap) {
        fiveGSites = get5GTowers()
        this.map = map
        // moveToAddress checks for zoom 4 to recognise that no address has been shown yet.
        this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(australiaCenter, 4f))
        this.map.setOnMarkerClickListener(::onMarkerClick)
        this.map.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(arg0: Marker) {
                // FLAG_IGNORE_GLOBAL_SETTING makes the vibration happen even when the system
                // haptic setting is off.
                getFragment()?.activity?.window?.decorView?.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                mapCallback?.onMarkerDragChanged(true)
            }

            // Called again and again during the drag, so false follows the single true sent at
            // drag start.
            override fun onMarkerDrag(arg0: Marker) {
                mapCallback?.onMarkerDragChanged(false)
            }

            override fun onMarkerDragEnd(marker: Marker) {
                // The dropped position becomes the customer position that addTowerMarkers and
                // rotateCamera use.
                customerPosition = marker.position
                this@FiveGMapController.map.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
                mapCallback?.onPositionChanged(customerPosition)
            }
        })
    }

    private fun onMarkerClick(marker: Marker): Boolean {
        // Matches the tapped marker's tag against site ids. Markers with no matching tag, such as
        // the address marker, select nothing. Returning false keeps the map's default behaviour of
        // centring on the marker and showing its title.
        fiveGSites.data.firstOrNull { it.id == marker.tag }?.let { site ->
            selectedSite = site
            mapCallback?.onTowerSelected(site)
        }
        return false
    }

    fun moveToAddress(addressLoc: LatLng) {
        // clear removes every marker, circle and polyline, so showAddressAndTower has to be called
        // afterwards to draw them again.
        map.clear()
        customerPosition = addressLoc
        // A camera still at the initial zoom of 4 jumps to 14. Any other zoom, such as 10 after
        // the user has zoomed, is kept.
        var zoom = map.cameraPosition.zoom
        val initialZoom = map.cameraPosition.zoom == 4.0f
        if (initialZoom) {
            zoom = 14.0f
        }

        val cameraPosition = CameraPosition.Builder().target(addressLoc).zoom(zoom).build()
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    fun showAddressAndTower(addressLoc: LatLng, towerLoc: LatLng) {
        val bitmap = AppUtils.getDrawable(R.drawable.ic_address).toBitmapDescriptor()
        // Anchor (0.5, 0.75) puts the map point horizontally centred and three quarters of the way
        // down the icon. draggable hands moves to the drag listener set in onMapReady.
        map.addMarker(
            MarkerOptions()
                .position(addressLoc)
                .draggable(true)
                .icon(bitmap)
                .anchor(0.5f, 0.75f)
        )

        val radius = 1000 // Set the radius of the circle in meters
        // A stroke width of zero leaves only the filled disc.
        map.addCircle(
            CircleOptions()
                .center(addressLoc)
                .radius(radius.toDouble())
                .strokeWidth(0f)
                .fillColor(AppUtils.getColor(R.color.blue3))
        )

        map.drawRoute(addressLoc, towerLoc, R.color.blue)

        addTowerMarkers()
    }

    fun toggleMapType() {
        // The flag is read before it is flipped, so the new type is the opposite of the one the
        // flag described.
        map.mapType = if (satelliteView) GoogleMap.MAP_TYPE_NORMAL else GoogleMap.MAP_TYPE_SATELLITE
        satelliteView = !satelliteView
    }

    fun rotateCamera(bearing: Float) {
        // This is skipped until an address has been set. Zoom and target stay the same, and only
        // the bearing changes.
        if (::customerPosition.isInitialized) {
            val cameraPosition = CameraPosition.Builder()
                .target(customerPosition)
                .bearing(bearing)
                .zoom(map.cameraPosition.zoom)
                .build()
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    private fun GoogleMap.drawRoute(latLngOrig: LatLng, latLngDest: LatLng, color: Int) {
        // This is the fraction of each segment that is left blank at its start. With an increment
        // of 0.001° latitude, each segment after the first runs from +0.00025° to +0.001° past the
        // previous end.
        val speed = 0.25 //0.25 movement speed

        val stepsLat = latLngDest.latitude - latLngOrig.latitude
        val stepsLong = latLngDest.longitude - latLngOrig.longitude
        // The number of dashes follows the camera zoom at drawing time, and a later zoom change
        // does not redraw them.
        val zoom = cameraPosition.zoom

        // The route is split into 2 × the whole-number zoom equal segments. At zoom 14 that gives
        // 28 segments, each covering 1/28 of the span.
        val lineIncrementsLat = stepsLat / (zoom.toInt() * 2)
        val lineIncrementsLong = stepsLong / (zoom.toInt() * 2)

        var latLngOrigLocal = latLngOrig
        for (i in 0 until zoom.toInt() * 2) {
            // Every segment after the first starts a little past the previous end, leaving a gap
            val segmentStart = if (i > 0) {
                LatLng(
                    latLngOrigLocal.latitude + lineIncrementsLat * speed,
                    latLngOrigLocal.longitude + lineIncrementsLong * speed
                )
            } else {
                latLngOrigLocal
            }

            addPolyline(
                PolylineOptions()
                    .add(segmentStart)
                    .add(
                        LatLng(
                            latLngOrigLocal.latitude + lineIncrementsLat,
                            latLngOrigLocal.longitude + lineIncrementsLong
                        )
                    )
                    .color(color)
                    .width(10f)
            )

            // The point advances by a full increment whatever the gap, so the last segment ends at
            // latLngDest, apart from floating-point rounding.
            latLngOrigLocal = LatLng(
                latLngOrigLocal.latitude + lineIncrementsLat,
                latLngOrigLocal.longitude + lineIncrementsLong
            )
        }
    }

    private fun addTowerMarkers() {
        val towerDrawable = AppUtils.getDrawable(R.drawable.ic_tower)
        // Ranks every site by distance from customerPosition and keeps the 10 nearest, or all of
        // them if there are fewer.
        val nearbyTowers = fiveGSites.data.sortedBy {
            distanceMeters(
                it.latitude.toDouble(),
                it.longitude.toDouble(),
                customerPosition.latitude,
                customerPosition.longitude
            )
        }.take(10)
        for (site in nearbyTowers) {
            val towerLocation = LatLng(site.latitude.toDouble(), site.longitude.toDouble())
            // A new bitmap descriptor is rendered from the same drawable for each marker.
            val marker = map.addMarker(
                MarkerOptions()
                    .position(towerLocation)
                    .icon(towerDrawable.toBitmapDescriptor())
                    .title(AppUtils.getStringRes(R.string.map_marker))
                    .anchor(0.5f, 0.5f)
            )
            // The tag links the marker back to its site for onMarkerClick.
            marker.tag = site.id
        }

        // Towers within 1 km of the customer
        val towersWithinOneKm = fiveGSites.data.filter {
            distanceMeters(
                it.latitude.toDouble(),
                it.longitude.toDouble(),
                customerPosition.latitude,
                customerPosition.longitude
            ) < 1000
        }
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap, because marker icons
     * take bitmaps and not drawables.
     */
    private fun Drawable.toBitmapDescriptor(): BitmapDescriptor {
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val results = FloatArray(3)
        Location.distanceBetween(lat1, lon1, lat2, lon2, results)
        return "%.2f".format(Locale.ROOT, results[0]).toDouble()
    }

    /**
     * Reads the tower list saved as JSON under FIVE_G_TOWERS and parses it into a
     * FiveGTowersModel.
     */
    fun get5GTowers() = JsonUtils.fromJsonOrNull(
        au.com.velnelor.express.general.util.Pref.getString(Pref.Key.FIVE_G_TOWERS),
        FiveGTowersModel::class.java
    )

    fun getCallback() = mapCallback

    fun getFragment() = mapFragment

    fun isSatelliteView(): Boolean {
        return satelliteView
    }

    /**
     * Drops the fragment and the callback, so later drag and tap events reach no callback. The map
     * itself is left as it is.
     */
    fun release() {
        mapFragment = null
        mapCallback = null
    }

}
