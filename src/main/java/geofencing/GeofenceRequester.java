/*
 * Builds one geofencing request from the given geofences and hands it to the Play services client,
 * with a broadcast PendingIntent aimed at the receiver class. Success is reported through the
 * optional listeners, and failures are logged. Both register and unregister build the
 * PendingIntent the same way (the same receiver class and request code 0), so they resolve to the
 * same PendingIntent. That match is what lets unregister remove what register added.
 */
package geofencing;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import app.logging.Logger;
import au.com.velnelor.express.general.util.AppUtils;

/**
 * Registers geofences with the platform, or removes them, delivering their transitions to a
 * broadcast receiver (a DataCallbacks). Only dwells are reported unless enter and exit are enabled.
 */
public class GeofenceRequester {

    private final List<Geofence> geofences;
    private final Class<? extends BroadcastReceiver> receiverClass;
    /**
     * When true, a device already inside a geofence when it is registered gets an enter event at
     * once; when false, it gets only a dwell event.
     */
    private final boolean enterExitEnabled;
    private OnSuccessListener<Void> registeredListener;
    private OnSuccessListener<Void> unregisteredListener;

    public GeofenceRequester(List<Geofence> geofences, Class<? extends BroadcastReceiver> receiverClass, boolean enterExitEnabled) {
        this.geofences = geofences;
        this.receiverClass = receiverClass;
        this.enterExitEnabled = enterExitEnabled;
    }

    /**
     * The listener fields are read when the task completes, so a listener set after register is
     * called but before it finishes still fires.
     */
    public void onRegistered(OnSuccessListener<Void> listener) {
        registeredListener = listener;
    }

    public void onUnregistered(OnSuccessListener<Void> listener) {
        unregisteredListener = listener;
    }

    @SuppressLint("MissingPermission")
    public void register() {
        // With a null or empty list nothing is sent, and neither the listener nor the log runs.
        if (geofences == null || geofences.isEmpty()) {
            return;
        }
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(enterExitEnabled ? GeofencingRequest.INITIAL_TRIGGER_ENTER : GeofencingRequest.INITIAL_TRIGGER_DWELL)
                .addGeofences(geofences)
                .build();
        // Without location permission, addGeofences throws instead of failing the task, so that
        // case is caught here and only logged; the lint suppression relies on this catch.
        try {
            client().addGeofences(request, pendingIntent())
                    .addOnSuccessListener(result -> {
                        if (registeredListener != null) registeredListener.onSuccess(result);
                    })
                    .addOnFailureListener(e -> Logger.logWarning("Geofences not registered: " + e));
        } catch (SecurityException e) {
            Logger.logWarning("Geofences not registered, no location permission");
        }
    }

    public void unregister() {
        // Removes every geofence registered with an equal PendingIntent, whichever list this
        // instance holds.
        client().removeGeofences(pendingIntent())
                .addOnSuccessListener(result -> {
                    if (unregisteredListener != null) unregisteredListener.onSuccess(result);
                })
                .addOnFailureListener(e -> Logger.logWarning("Geofences not removed: " + e));
    }

    private GeofencingClient client() {
        return LocationServices.getGeofencingClient(AppUtils.getContext());
    }

    /**
     * FLAG_UPDATE_CURRENT keeps a single PendingIntent per receiver class and updates its intent
     * in place instead of creating another.
     */
    private PendingIntent pendingIntent() {
        Context context = AppUtils.getContext();
        Intent intent = new Intent(context, receiverClass);
        // The platform adds the transition to the intent, so it must stay mutable.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
