/*
 * JUnit rule that starts a ShopApiServer before each test, publishes its URL in the shop.api.url
 * system property and undoes both afterwards; refuse and restore swap that property during a test,
 * and waitFor drives the Robolectric main looper.
 */
package com.dortetix.shoppingguide;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import shopapi.ShopApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the shop API stand-in for a test and points the app at it. */
public class ShopApi extends ExternalResource {

    public ShopApiServer server;

    @Override
    protected void before() {
        server = ShopApiServer.start(0);
        System.setProperty("shop.api.url", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("shop.api.url");
        server.stop();
    }

    /** Points the app at a closed port, so that every request fails. */
    public void refuse() {
        System.setProperty("shop.api.url", "http://127.0.0.1:9/");
    }

    public void restore() {
        System.setProperty("shop.api.url", server.url());
    }

    /** Runs the main looper until the condition holds (the answers come on the io thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each pass, so one that already holds returns without
        // idling; each pass idles the looper and then sleeps 20 ms, and the assertion fails once
        // 10 seconds have passed.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
