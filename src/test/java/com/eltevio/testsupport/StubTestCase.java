package com.eltevio.testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs a test under Robolectric with the stub server started and the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTestCase {
    /**
     * A fresh stub is started for every test, so recorded requests and orders never carry over
     * between tests.
     */
    protected StubServer stub;

    @Before
    public void startStub() throws Exception {
        stub = StubServer.start();
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    /** Idles the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs posted callbacks before the condition is checked. The sleep gives
            // background threads time to answer, and after 10 seconds a final failed check ends
            // the test.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
