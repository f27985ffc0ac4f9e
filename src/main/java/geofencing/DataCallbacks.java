/*
 * Turns one geofencing broadcast into one call. An error goes to onGeofenceError with the event's
 * code. Otherwise the request ids of the triggering geofences are collected and passed to the
 * handler for the transition type. Subclasses supply all four handlers.
 */
package geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiver of the geofence transitions requested by GeofenceRequester: each event goes to
 * onEnter, onExit or onDwell with the ids of the triggering geofences, or to onGeofenceError.
 */
public abstract class DataCallbacks extends BroadcastReceiver {

    public abstract void onEnter(List<String> geofenceIds);

    public abstract void onExit(List<String> geofenceIds);

    public abstract void onDwell(List<String> geofenceIds);

    public abstract void onGeofenceError(int errorCode);

    @Override
    public void onReceive(Context context, Intent intent) {
        // fromIntent yields null for an intent that holds no geofencing data, so such a broadcast
        // ends here.
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null) {
            return;
        }
        // An error event reports only its code, and no transition handler runs for it.
        if (event.hasError()) {
            onGeofenceError(event.getErrorCode());
            return;
        }
        // The list is never null: when there are no triggering geofences, the handler gets an
        // empty list.
        List<String> ids = new ArrayList<>();
        if (event.getTriggeringGeofences() != null) {
            for (Geofence geofence : event.getTriggeringGeofences()) {
                ids.add(geofence.getRequestId());
            }
        }
        switch (event.getGeofenceTransition()) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                onEnter(ids);
                break;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                onExit(ids);
                break;
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                onDwell(ids);
                break;
            // Any other transition value calls no handler and is dropped.
            default:
                break;
        }
    }
}
