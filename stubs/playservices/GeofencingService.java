// Stand-in for the geofencing of Google Play services on the device, which this machine lacks (the
// served play-services-location client finds no Play services, so its calls fail here). It
// reports a transition as Play services does: it sends the PendingIntent that the app gave the
// geofencing client for its receiver, filled in with the transition and the triggering geofences
// in the extras that GeofencingEvent.fromIntent reads.
package playservices;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;

public final class GeofencingService {

    private GeofencingService() {
    }

    /** The PendingIntent the app made for the receiver's geofence transitions, or null. */
    public static PendingIntent appIntent(Context context, Class<? extends BroadcastReceiver> receiver) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, receiver),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
    }

    /** Reports that the device dwells in the geofences; false when the app made no PendingIntent. */
    public static boolean reportDwell(Context context, Class<? extends BroadcastReceiver> receiver, Geofence... fences)
            throws PendingIntent.CanceledException {
        PendingIntent intent = appIntent(context, receiver);
        if (intent == null) {
            return false;
        }
        ArrayList<byte[]> list = new ArrayList<>();
        for (Geofence fence : fences) {
            Parcel parcel = Parcel.obtain();
            ((Parcelable) fence).writeToParcel(parcel, 0);
            list.add(parcel.marshall());
            parcel.recycle();
        }
        Intent transition = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL)
                .putExtra("com.google.android.location.intent.extra.geofence_list", list);
        intent.send(context, 0, transition);
        return true;
    }
}
