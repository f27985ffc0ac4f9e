/*
 * Opening target: onMapReady animates the camera here at zoom 4.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g

import com.google.android.gms.maps.model.LatLng

val australiaCenter = LatLng(-25.8592920, 134.1221550)
