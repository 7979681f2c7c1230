/*
 * Delivers a future's outcome to a callback. addCallback wraps the callback in a listener that the
 * future runs on the given executor once it completes. The listener reads the result through
 * getDone and hands it to onSuccess, or hands any failure to onFailure. getDone requires a
 * finished future and reads it without reacting to interruption.
 */
package com.google.common.util.concurrent;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureCallbacks extends GwtFuturesCatchingSpecialization {

    public static void addCallback(final ListenableFuture future, final FutureCallback callback, Executor executor) {
        // Checked here so a null callback fails at registration rather than later on the executor
        // thread.
        Preconditions.checkNotNull(callback);
        future.addListener(new CallbackListener(future, callback), executor);
    }

    public static Object getDone(Future future)
            throws ExecutionException {
        // Throws IllegalStateException while the future is still running, so the read below never
        // waits for a result.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return Uninterruptibles.getUninterruptibly(future);
    }

    private static final class CallbackListener
            implements Runnable {

        final Future future;
        final FutureCallback callback;

        CallbackListener(
                Future future,
                FutureCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            Object value;
            try {
                value = getDone(future);
            } catch (ExecutionException e1) {
                // The wrapper is unwrapped so onFailure gets the exception the task itself threw.
                callback.onFailure(e1.getCause());
                return;
            } catch (RuntimeException | Error e1) {
                // Unchecked failures from reading the future, such as a CancellationException, go
                // to onFailure as they are.
                callback.onFailure(e1);
                return;
            }
            callback.onSuccess(value);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this).addValue(callback).toString();
        }
    }
}
