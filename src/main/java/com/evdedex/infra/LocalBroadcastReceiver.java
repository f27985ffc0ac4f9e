/*
 * The Builder gathers actions into one IntentFilter, and build wraps the given IOnReceive in a
 * BroadcastReceiver that forwards each intent unchanged, then registers it straight away. register
 * and unregister are synchronized and guarded by mRegistered, so a second call in the same
 * direction does nothing. Both skip their work and leave the flag as it was while the application
 * context is null, so a later call can still succeed.
 */
package com.evdedex.infra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives the SDK's in-process broadcasts (LocalBroadcast) of the actions it was built with. It is
 * registered when built, and may be unregistered and registered again.
 */
public class LocalBroadcastReceiver {

    public interface IOnReceive {
        void onBroadcastReceived(Context context, Intent intent);
    }

    private final IntentFilter mFilter;
    private final BroadcastReceiver mReceiver;
    private boolean mRegistered;

    /**
     * Private, so every instance comes from Builder.build and starts out registered, or
     * unregistered if no context was available then.
     */
    private LocalBroadcastReceiver(IntentFilter filter, final IOnReceive onReceive) {
        mFilter = filter;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceive.onBroadcastReceived(context, intent);
            }
        };
    }

    public synchronized void register() {
        Context context = Infra.instance.getApplicationContext();
        // A null context leaves mRegistered false rather than failing, and register can be called
        // again once the context exists.
        if (!mRegistered && context != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, mFilter);
            mRegistered = true;
        }
    }

    public synchronized void unregister() {
        Context context = Infra.instance.getApplicationContext();
        // Unregistering a receiver that was never registered is skipped here, since the flag must
        // be true first.
        if (mRegistered && context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }

    public boolean isRegistered() {
        return mRegistered;
    }

    public static class Builder {
        private final IntentFilter mFilter = new IntentFilter();

        public Builder addAction(String action) {
            mFilter.addAction(action);
            return this;
        }

        public LocalBroadcastReceiver build(IOnReceive onReceive) {
            LocalBroadcastReceiver receiver = new LocalBroadcastReceiver(mFilter, onReceive);
            receiver.register();
            return receiver;
        }
    }
}
