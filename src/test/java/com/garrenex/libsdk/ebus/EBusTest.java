/*
 * Tests EBus delivery by key to methods annotated with SubscribeEBus. Subscribers are registered
 * on the instance from getInstance, and each test unregisters them at the end. The first test
 * checks that an unregistered subscriber gets nothing, that String, int and no-argument methods
 * each receive their own key, and that a value of the wrong type is dropped. The second checks
 * that a post from a background thread is held until the main looper runs.
 */
package com.garrenex.libsdk.ebus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EBusTest {

    /**
     * Records every delivered value in arrival order; each method listens on its own key.
     */
    static class Subscriber {
        final List<Object> received = new ArrayList<>();

        @SubscribeEBus(receiveKey = "1f0a2b3c4d5e6f70")
        public void onEventValue(String value) {
            received.add(value);
        }

        @SubscribeEBus(receiveKey = "1f0a2b3c4d5e6f71")
        public void onEventTab(int index) {
            received.add(index);
        }

        @SubscribeEBus(receiveKey = "1f0a2b3c4d5e6f72")
        public void onEventRefresh() {
            received.add("refresh");
        }
    }

    @Test
    public void postReachesRegisteredSubscriberOnly() {
        Subscriber registered = new Subscriber();
        Subscriber unregistered = new Subscriber();
        EBus.getInstance().registered(registered);
        EBus.getInstance().registered(unregistered);
        // Registering and then unregistering leaves this subscriber out of every later post.
        EBus.getInstance().unregister(unregistered);

        EBus.getInstance().post("1f0a2b3c4d5e6f70", "hello");
        EBus.getInstance().post("1f0a2b3c4d5e6f71", 2);
        EBus.getInstance().post("1f0a2b3c4d5e6f72");
        // a value of the wrong type reaches no method
        EBus.getInstance().post("1f0a2b3c4d5e6f71", "not an int");

        // No looper idle is needed here: posts made on the test's main thread are delivered before
        // post returns, in posting order.
        assertEquals(java.util.Arrays.<Object>asList("hello", 2, "refresh"), registered.received);
        assertEquals(0, unregistered.received.size());
        EBus.getInstance().unregister(registered);
    }

    @Test
    public void postFromBackgroundThreadIsDeliveredOnMainThread() throws Exception {
        final List<Boolean> onMain = new ArrayList<>();
        Object subscriber = new Object() {
            @SubscribeEBus(receiveKey = "1f0a2b3c4d5e6f73")
            public void onEventCheck() {
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
            }
        };
        EBus.getInstance().registered(subscriber);
        Thread thread = new Thread(() -> EBus.getInstance().post("1f0a2b3c4d5e6f73"));
        thread.start();
        thread.join();
        // The background post has finished after join, yet nothing has run, so the delivery is
        // waiting in the main looper's queue.
        assertEquals(0, onMain.size());
        shadowOf(Looper.getMainLooper()).idle();
        // The single true entry shows the method ran once, on the main looper.
        assertEquals(java.util.Collections.singletonList(true), onMain);
        EBus.getInstance().unregister(subscriber);
    }
}
