package com.google.common.util.concurrent;

import util.Checks;
import util.ObjectDescriber;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class b_2 extends c_2 {

    /**
     * The callback is null-checked at registration, so a missing callback fails here rather than
     * later on the executor when the future completes.
     */
    public static void a(final d_2 future, final com.google.common.util.concurrent.a_2 callback, Executor executor) {
        Checks.checkNotNull(callback);
        future.addListener(new a_2(future, callback), executor);
    }

    public static Object b(Future future)
            throws ExecutionException {
        // Callers must pass a future that has already completed; the state check runs before any
        // value is read.
        Checks.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return e.a(future);
    }

    private static final class a_2
            implements Runnable {

        final Future f;
        final com.google.common.util.concurrent.a_2 g;

        a_2(
                Future future,
                com.google.common.util.concurrent.a_2 callback) {
            this.f = future;
            this.g = callback;
        }

        @Override
        public void run() {
            Object value;
            try {
                value = b(f);
            } catch (ExecutionException e1) {
                g.onFailure(e1.getCause());
                return;
            } catch (RuntimeException | Error e1) {
                g.onFailure(e1);
                return;
            }
            g.onSuccess(value);
        }

        @Override
        public String toString() {
            return ObjectDescriber.describe(this).addValue(g).toString();
        }
    }
}
