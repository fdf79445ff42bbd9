// Stand-in for the Xamarin.Android runtime: records the managed peer that each Java peer activates.
package mono.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class TypeManager {
    private static final Map<Object, List<String>> peers = new WeakHashMap<>();

    private TypeManager() {
    }

    public static synchronized void Activate(String typeName, String signature, Object instance, Object[] args) {
        // Only records typeName, ignoring signature and args; Xamarin.Android constructs the
        // managed instance.
        peers.computeIfAbsent(instance, k -> new ArrayList<>()).add(typeName);
    }

    /** The managed types activated for instance, in order; empty if it has no peer. */
    public static synchronized List<String> peersOf(Object instance) {
        return List.copyOf(peers.getOrDefault(instance, List.of()));
    }
}
