/*
 * Java peer of a managed receiver type. Loading the class registers its managed type name, and
 * constructing it directly asks TypeManager to create the matching managed instance. onReceive
 * comes from GCMBroadcastReceiver_1, and a separate reference list is kept for the runtime.
 */
package pushnotifications.droid;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class CloudMessagingBroadcastReceiver extends GCMBroadcastReceiver_1 implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    static {
        // Empty because no methods are overridden here, so onReceive dispatch relies on the
        // parent's registration.
        __md_methods = "";
        mono.android.Runtime.register("PushNotifications.Droid.CloudMessagingBroadcastReceiver, PushNotifications.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                CloudMessagingBroadcastReceiver.class, __md_methods);
    }

    public CloudMessagingBroadcastReceiver() {
        // Activation runs only when this exact class is instantiated, not when a subclass is.
        if (getClass() == CloudMessagingBroadcastReceiver.class) {
            TypeManager.Activate("PushNotifications.Droid.CloudMessagingBroadcastReceiver, PushNotifications.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void monodroidAddReference(Object o) {
        // The list is created on the first add, and clearing keeps it allocated.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }
}
