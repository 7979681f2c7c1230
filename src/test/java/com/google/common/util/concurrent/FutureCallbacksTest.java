/*
 * Checks that FutureCallbacks.addCallback routes a future's result to onSuccess and its failure
 * cause to onFailure, with exactly one of the two called each time.
 */
package com.google.common.util.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class FutureCallbacksTest {

    private static final class Recorder implements FutureCallback<Object> {
        Object value;
        Throwable failure;

        @Override
        public void onSuccess(Object result) {
            value = result;
        }

        @Override
        public void onFailure(Throwable t) {
            failure = t;
        }
    }

    @Test
    public void callbackGetsTheValueOrTheCause() {
        SettableFuture<String> future = SettableFuture.create();
        Recorder recorder = new Recorder();
        // The direct executor runs the callback on the thread that completes the future, so set
        // returns only after the recorder holds the value.
        FutureCallbacks.addCallback(future, recorder, MoreExecutors.directExecutor());
        assertNull(recorder.value);
        future.set("done");
        assertEquals("done", recorder.value);
        assertNull(recorder.failure);

        IllegalStateException cause = new IllegalStateException("boom");
        Recorder failed = new Recorder();
        // The future has already failed, so the callback runs during addCallback itself and
        // receives the original cause unwrapped.
        FutureCallbacks.addCallback(Futures.immediateFailedFuture(cause), failed, MoreExecutors.directExecutor());
        assertSame(cause, failed.failure);
        assertNull(failed.value);
    }
}
