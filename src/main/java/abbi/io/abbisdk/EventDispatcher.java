package abbi.io.abbisdk;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton, created lazily without locking.
 */
public class EventDispatcher {

    private static EventDispatcher instance;
    private List<Listener> listeners;

    private EventDispatcher() {
        listeners = new ArrayList<>();
    }

    public static EventDispatcher getInstance() {
        if(instance == null)
            instance = new EventDispatcher();
        return instance;
    }

    public void addListener(Listener listener){
        // Duplicates are ignored, so each listener receives each event once.
        if(!listeners.contains(listener))
            listeners.add(listener);
    }

    public void dispatchTouch(MotionEvent event){
        // The try wraps the whole loop. One throwing listener, or a listener removed during
        // dispatch, ends delivery to the remaining listeners for that event.
        try{
            for (EventDispatcher.Listener listener : listeners) {
                listener.onScreenTouch(event);
            }
        }catch (Exception ex){
            Logger.error(ex.getMessage());
        }

    }

    public void dispatchState(boolean state){
        try {
            for (EventDispatcher.Listener listener : listeners) {
                listener.onStateChanged(state);
            }
        }catch (Exception ex){
            Logger.error(ex.getMessage());
        }
    }

    public void removeListener(Listener listener){
        try{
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
