package com.google.common.util.concurrent;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class b_2 extends c_2 {

    /**
     * The callback is null-checked at registration, so a missing callback fails here rather than
     * later on the executor when the future completes.
     */
    public static void a(final ListenableFuture future, final FutureCallback callback, Executor executor) {
        Preconditions.checkNotNull(callback);
        future.addListener(new a_2(future, callback), executor);
    }

    public static Object b(Future future)
            throws ExecutionException {
        // Callers must pass a future that has already completed; the state check runs before any
        // value is read.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return Uninterruptibles.getUninterruptibly(future);
    }

    private static final class a_2
            implements Runnable {

        final Future f;
        final FutureCallback g;

        a_2(
                Future future,
                FutureCallback callback) {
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
            return MoreObjects.toStringHelper(this).addValue(g).toString();
        }
    }
}
