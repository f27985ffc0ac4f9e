/*
 * Keeps a lookup from component interface classes to the providers registered for them. The
 * constructor copies each Component's class and provider into a HashMap, keyed by the class.
 * Component is the immutable pairing it reads from. Providers are only stored here, never called.
 */
package app.components;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ComponentRegistry {
    /**
     * Keyed by interface class. If two registered components share a class, the one iterated last
     * replaces the earlier, so the Set's iteration order decides which provider remains.
     */
    private final Map<Class<? extends ComponentInterface>, Provider<Object>> components;

    @KeepForSdk
    public ComponentRegistry(
            @RecentlyNonNull Set<Component> registeredComponents) {
        components = new HashMap<>();
        for (Component component : registeredComponents) {
            components.put(component.getInterface(), component.getProvider());
        }
    }

    @KeepForSdk
    public static class Component {
        private final Class<? extends ComponentInterface> interfaceClass;
        private final Provider<Object> provider;

        /**
         * The type parameter only ties interfaceClass to ComponentInterface; the provider is
         * stored untyped as Provider<Object>.
         */
        @KeepForSdk
        public <RemoteT extends ComponentInterface> Component(
                @RecentlyNonNull Class<RemoteT> interfaceClass,
                @RecentlyNonNull Provider<Object> provider) {
            this.interfaceClass = interfaceClass;
            this.provider = provider;
        }

        final Provider<Object> getProvider() {
            return provider;
        }

        final Class<? extends ComponentInterface> getInterface() {
            return interfaceClass;
        }
    }
}
