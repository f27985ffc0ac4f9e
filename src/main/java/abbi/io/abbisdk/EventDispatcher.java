/*
 * Process-wide hub that fans screen touches and boolean state changes out to registered listeners.
 * Each dispatch iterates over a snapshot copy and catches each listener's exception separately.
 */
package abbi.io.abbisdk;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    private static EventDispatcher instance;
    private List<Listener> listeners;

    private EventDispatcher() {
        listeners = new ArrayList<>();
    }

    /**
     * Created lazily on first access. Every later caller gets the same instance and shares one
     * listener list.
     */
    public static EventDispatcher getInstance() {
        if(instance == null)
            instance = new EventDispatcher();
        return instance;
    }

    public void addListener(Listener listener){
        // Uses equals-based contains, so registering the same listener twice still gives one
        // delivery per event.
        if(!listeners.contains(listener))
            listeners.add(listener);
    }

    public void dispatchTouch(MotionEvent event){
        // Each listener is called on a copy of the list inside its own try. One throwing listener,
        // or a listener removed during dispatch, does not end delivery to the remaining listeners.
        for (EventDispatcher.Listener listener : new ArrayList<>(listeners)) {
            try{
                listener.onScreenTouch(event);
            }catch (Exception ex){
                Logger.error(String.valueOf(ex));
            }
        }

    }

    public void dispatchState(boolean state){
        // Uses the same snapshot-and-catch pattern as touch dispatch, so the order of delivery
        // follows registration order.
        for (EventDispatcher.Listener listener : new ArrayList<>(listeners)) {
            try {
                listener.onStateChanged(state);
            }catch (Exception ex){
                Logger.error(String.valueOf(ex));
            }
        }
    }

    public void removeListener(Listener listener){
        try{
            // An unregistered listener is ignored. Any exception from removal is logged rather
            // than thrown to the caller.
            if(listeners.contains(listener)) listeners.remove(listener);
        }catch (Exception ex){
            Logger.error(ex.getMessage());
        }
    }

    public interface Listener {
        void onScreenTouch(MotionEvent motionEvent);
        void onStateChanged(boolean state);
    }
}
