/*
 * Broadcast receiver whose onReceive forwards every broadcast to a native method bound to a
 * managed handler. The static block registers the managed type name together with a method table
 * that maps n_onReceive's JNI signature to a handler name. The constructor activates the managed
 * instance only when this exact class is built. refList holds objects the runtime adds so they
 * stay reachable from this peer.
 */
package pushnotifications.droid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class GCMBroadcastReceiver_1 extends BroadcastReceiver implements IGCUserPeer {
    static final String __md_methods;

    public GCMBroadcastReceiver_1() {
        // Subclasses such as CloudMessagingBroadcastReceiver skip this call and activate their own
        // type instead.
        if (getClass() == GCMBroadcastReceiver_1.class) {
            TypeManager.Activate("PushNotifications.Droid.GCMBroadcastReceiver`1, PushNotifications.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[]{});
        }
    }

    public void onReceive(Context context, Intent intent) {
        // There is no Java-side logic, so context and intent pass unchanged to the native side.
        n_onReceive(context, intent);
    }

    // Handled by the managed peer.
    private native void n_onReceive(Context context, Intent intent);

    java.util.ArrayList refList;

    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            refList = new java.util.ArrayList();
        }

        refList.add(obj);
    }

    public void monodroidClearReferences() {
        // If nothing was ever added, the list is still null and clearing does nothing.
        if (refList != null) {
            refList.clear();
        }
    }

    static {
        // Each entry has the form name:signature:handler and ends with a newline. The signature
        // must match the native declaration of n_onReceive, which takes a Context and an Intent
        // and returns void.
        __md_methods = "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n";
        mono.android.Runtime.register("PushNotifications.Droid.GCMBroadcastReceiver`1, PushNotifications.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                GCMBroadcastReceiver_1.class, __md_methods);
    }

}
