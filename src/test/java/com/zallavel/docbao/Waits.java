package com.zallavel.docbao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The loaders crawl on AsyncTask threads and the database answers on the main looper: lets both
 * run until the condition holds, for at most ten seconds.
 */
public final class Waits {
    private Waits() {
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        // 200 passes of 50 ms give the ten-second cap.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // Real sleep for the AsyncTask threads, then looper time for the database callbacks.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** Lets Picasso's batched image results (200 ms) reach their views. */
    public static void settle() throws InterruptedException {
        // Ten 50 ms passes cover 500 ms, more than two batches.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
