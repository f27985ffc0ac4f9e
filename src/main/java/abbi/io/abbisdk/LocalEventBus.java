/*
 * Process-local publish/subscribe over LocalBroadcastManager. register wraps each listener in a
 * weak reference plus a receiver registered for the given actions, send broadcasts an action only
 * when some listener key is recorded for it, and unregister undoes both. Listeners are keyed by
 * their toString(), so two listeners with equal strings share one key. The two maps change
 * together: registrationsByListener drives delivery and unregistering, and listenersByAction gates
 * sending.
 */
package abbi.io.abbisdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LocalEventBus {
    public interface EventListener {
        void onEvent(String eventType, Bundle data);
    }

    private static final LocalEventBus INSTANCE = new LocalEventBus();
    /**
     * Listener key to every registration made for it; one listener may register several times.
     */
    private final Map<String, List<Registration>> registrationsByListener = new HashMap<>(); // map used for unregister
    /**
     * Action to the listener keys registered for it, without duplicates; send checks it before
     * broadcasting.
     */
    private final Map<String, List<String>> listenersByAction = new HashMap<>(); // map used for unregister

    public static LocalEventBus getInstance() {
        return INSTANCE;
    }

    private LocalEventBus() {
        super();
    }

    /**
     * register passes the listener key here; the receiver uses it to look up that key's
     * registrations.
     */
    private BroadcastReceiver createReceiver(final String eventAction) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    List<Registration> registrations = registrationsByListener.get(eventAction);
                    if (registrations != null) {
                        if (!registrations.isEmpty()) {
                            Registration registration;
                            // Delivers to the first registration whose listener is still alive,
                            // then returns. Registrations whose listener was collected are
                            // dropped, their receiver is unregistered and the key is removed from
                            // the action's list.
                            for (int i = 0; i < registrations.size(); i++) {
                                registration = registrations.get(i);
                                if (registration.listenerRef.get() != null) {
                                    EventListener eventListener = registration.listenerRef.get();
                                    eventListener.onEvent(action, intent.getExtras());
                                    return;
                                } else {
                                    Logger.warn("onReceive() weak refrence %s was removed.", eventAction);
                                    List<Registration> registrationList = registrationsByListener.get(eventAction);
                                    if (registrationList != null) registrationList.remove(i);
                                    getBroadcastManager().unregisterReceiver(registration.receiver);

                                    List<String> actionList = listenersByAction.get(action);
                                    if (actionList != null) actionList.remove(eventAction);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error("Failed to handle with onReceive " + e.getMessage());
                }
            }
        };
    }

    private LocalBroadcastManager getBroadcastManager() {
        // Looked up on each call from the application context held by AbbiSdk2.
        Context context = AbbiSdk2.getApplication();
        return LocalBroadcastManager.getInstance(context);
    }

    /**
     * Unregisters a listener from receiving event updates
     */
    public void unregister(EventListener listener) {
        String listenerKey = listener.toString();
        List<Registration> registrations = this.registrationsByListener.get(listenerKey);
        if (registrations != null) {
            if (!registrations.isEmpty()) {
                // Removing the key first means a second unregister of the same listener finds
                // nothing and does nothing.
                this.registrationsByListener.remove(listenerKey);

                for (Registration registration : registrations) {
                    // unregister the receiver
                    this.getBroadcastManager().unregisterReceiver(registration.receiver);
                    // Action lists stay in place even when emptied; send treats an empty list as
                    // no listeners.
                    for (String action : registration.actions) {
                        List<String> actions = this.listenersByAction.get(action);
                        if (actions != null) {
                            actions.remove(listenerKey);
                        }
                    }

                }
            }
        }
    }

    /**
     * Registers a listener for event updates
     */
    public void register(EventListener listener, String... action) {
        String listenerKey = listener.toString();
        List<Registration> registrations = this.registrationsByListener.get(listenerKey);
        if (registrations == null) {
            registrations = new ArrayList<>();
            this.registrationsByListener.put(listenerKey, registrations);
        }
        // Each call makes a new registration with its own receiver, so registering the same
        // listener twice leaves two receivers.
        Registration registration = new Registration(action, listener, createReceiver(listenerKey));
        registrations.add(registration);

        for (String a : action) {
            List<String> registeredNodeActionIds = listenersByAction.get(a);
            if (registeredNodeActionIds == null) {
                registeredNodeActionIds = new ArrayList<>();
                listenersByAction.put(a, registeredNodeActionIds);
            }
            if (!registeredNodeActionIds.contains(listenerKey)) {
                registeredNodeActionIds.add(listenerKey);
            }

            IntentFilter intentFilter = new IntentFilter(a);
            // The one receiver is registered once per action, each time with its own filter.
            this.getBroadcastManager().registerReceiver(registration.receiver, intentFilter);
        }
    }


    public void send(String event, Bundle bundle) {
        List<String> listeners = listenersByAction.get(event);
        if (listeners != null) {
            // Skips broadcasting when nobody is registered for the event, e.g. after every
            // listener for it has unregistered.
            if (!listeners.isEmpty()) {
                Intent i = new Intent(event);
                if (bundle != null) {
                    i.putExtras(bundle);
                }

                // sendBroadcast returns false when no receiver matched the intent, and that case
                // is logged with the event and bundle.
                boolean send = this.getBroadcastManager().sendBroadcast(i);
                if (!send) {
                    Logger.error("sending broadcast failed! key: %s. value: %s", event, bundle == null? "null" : bundle);
                }
            }
        }
    }

    /**
     * Ties together one register call's actions, a weak reference to the listener (so the bus does
     * not keep it alive) and the receiver created for it.
     */
    static class Registration {
        private final String[] actions;
        private final WeakReference<EventListener> listenerRef;
        private final BroadcastReceiver receiver;

        Registration(String[] actions, EventListener listener, BroadcastReceiver receiver) {
            this.actions = actions;
            this.listenerRef = new WeakReference<>(listener);
            this.receiver = receiver;
        }
    }
}
