// Stand-in for the Xamarin.Android runtime: binds the native methods of a Java peer's method table to
// libmonodroid (stubs/monodroid.c), which hands each call here, and records the call that the named
// managed handler would take.
package mono.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime {
    /** A call of a bound native method. */
    public static final class Call {
        public final String managedType;
        public final String handler;
        /** What TypeManager activated for the instance. */
        public final List<String> peers;
        public final Object[] args;

        Call(String managedType, String handler, List<String> peers, Object[] args) {
            this.managedType = managedType;
            this.handler = handler;
            this.peers = peers;
            this.args = args;
        }
    }

    public static final List<Call> calls = Collections.synchronizedList(new ArrayList<>());

    /** "class.method" of each bound native method to its managed type and handler. */
    private static final Map<String, String[]> handlers = new ConcurrentHashMap<>();

    static {
        System.loadLibrary("monodroid");
    }

    private Runtime() {
    }

    public static void register(String typeName, Class<?> type, String methods) {
        for (String entry : methods.split("\n")) {
            if (entry.isEmpty()) {
                continue;
            }
            String[] parts = entry.split(":", 3);
            // This stub throws unless the JNI signature takes two object parameters and returns
            // void; Xamarin.Android's Runtime.register binds native methods of any signature.
            if (!parts[1].matches("\\((L[^;]+;){2}\\)V")) {
                throw new UnsupportedOperationException("the stand-in binds only (Object, Object)V methods: " + entry);
            }
            handlers.put(type.getName() + "." + parts[0], new String[]{typeName, parts[2]});
            bind(type, parts[0], parts[1]);
        }
    }

    private static native void bind(Class<?> type, String name, String signature);

    // Called by libmonodroid from a bound method, whose frame is next on the stack.
    static void call(Object instance, Object[] args) {
        StackTraceElement method = new Throwable().getStackTrace()[1];
        String[] handler = handlers.get(method.getClassName() + "." + method.getMethodName());
        calls.add(new Call(handler[0], handler[1], TypeManager.peersOf(instance), args));
    }
}
