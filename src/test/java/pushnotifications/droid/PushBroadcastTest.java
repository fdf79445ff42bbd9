/*
 * Sends broadcasts through the Robolectric application context and checks which ones reach the
 * bound native onReceive method that Runtime records. Only the two push intents may produce calls;
 * an unrelated action must produce none. Each call must name the BASE managed type and its
 * onReceive handler. TypeManager must report the instance as activated for CLOUD alone. The
 * handler must get the very Intent object that was sent.
 */
package pushnotifications.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import mono.android.Runtime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushBroadcastTest {
    @Test
    public void pushBroadcastsReachTheManagedHandlerOfTheManifestReceiver() {
        Context context = RuntimeEnvironment.getApplication().getApplicationContext();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Hello");
        Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        // calls is static and shared across tests, so it is cleared first to count only this
        // test's broadcasts.
        Runtime.calls.clear();

        // No receiver is expected to react to this action; the size check of 2 below proves it
        // made no call.
        context.sendBroadcast(new Intent("com.evvelia.stickmanepic.OTHER"));
        context.sendBroadcast(message);
        context.sendBroadcast(registration);
        // Broadcasts are queued on the main looper; idling delivers them in send order, which the
        // index loop below relies on.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, Runtime.calls.size());
        Intent[] sent = {message, registration};
        for (int i = 0; i < sent.length; i++) {
            Runtime.Call call = Runtime.calls.get(i);
            assertEquals(CloudMessagingBroadcastReceiverTest.BASE, call.managedType);
            assertEquals("GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler", call.handler);
            assertEquals(List.of(CloudMessagingBroadcastReceiverTest.CLOUD), call.peers);
            // args[1] is the Intent because the bound onReceive takes (Context, Intent);
            // assertSame requires the object itself, not a copy.
            assertSame(sent[i], call.args[1]);
        }
        assertEquals("Hello", ((Intent) Runtime.calls.get(0).args[1]).getStringExtra("message"));
    }
}
