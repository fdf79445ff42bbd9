/*
 * Checks two things the receiver must do with the stubbed Mono runtime under Robolectric. Objects
 * passed to monodroidAddReference must stay in refList until monodroidClearReferences empties it.
 * Constructing each receiver class must record exactly one managed type with TypeManager.
 * PushBroadcastTest reuses the two assembly-qualified names below to check which managed type
 * handles a broadcast.
 */
package pushnotifications.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudMessagingBroadcastReceiverTest {
    /**
     * TypeManager.peersOf and Runtime.Call report these names as plain strings, so the assertions
     * need an exact match, version and token included.
     */
    static final String CLOUD = "PushNotifications.Droid.CloudMessagingBroadcastReceiver, PushNotifications.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null";
    static final String BASE = "PushNotifications.Droid.GCMBroadcastReceiver`1, PushNotifications.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null";

    @Test
    public void gcBridgeHoldsAddedObjectsUntilCleared() {
        CloudMessagingBroadcastReceiver receiver = new CloudMessagingBroadcastReceiver();
        // Clearing before any add leaves refList null, so clearing does not create the list.
        receiver.monodroidClearReferences();
        assertNull(receiver.refList);

        Object first = new Object();
        Object second = new Object();
        receiver.monodroidAddReference(first);
        receiver.monodroidAddReference(second);
        assertEquals(List.of(first, second), receiver.refList);

        // Clearing must empty the existing list in place rather than replace it, so held is still
        // the receiver's own list afterwards.
        ArrayList held = receiver.refList;
        receiver.monodroidClearReferences();
        assertSame(held, receiver.refList);
        assertEquals(List.of(), receiver.refList);
    }

    @Test
    public void onlyTheExactClassActivatesItsPeer() {
        // Each construction must record exactly one name, its own; any extra Activate call on the
        // instance would lengthen the list and fail the check.
        assertEquals(List.of(CLOUD), TypeManager.peersOf(new CloudMessagingBroadcastReceiver()));
        assertEquals(List.of(BASE), TypeManager.peersOf(new GCMBroadcastReceiver_1()));
    }
}
