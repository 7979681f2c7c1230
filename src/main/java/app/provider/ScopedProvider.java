/*
 * Wraps a provider so that its first result is computed once and returned on every later get(). A
 * private sentinel object marks the empty state, so even a null result is cached. Volatile fields
 * with double-checked locking let later calls skip the lock.
 */
package app.provider;

import com.google.common.base.Preconditions;
import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider provider;

    private ScopedProvider(Provider provider) {
        this.provider = provider;
    }

    public static Provider of(Provider provider) {
        Preconditions.checkNotNull(provider);
        // An already scoped provider is returned as is, so wrapping twice adds no second cache. A
        // null argument throws NullPointerException.
        return provider instanceof ScopedProvider ? provider : new ScopedProvider(provider);
    }

    private static Object checkResult(Object currentInstance, Object newInstance) {
        if (currentInstance == UNINITIALIZED || currentInstance == newInstance) {
            return newInstance;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
    }

    @Override // Provider
    public Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    // instance is reread here because a recursive get() on the same thread, which
                    // the reentrant lock allows, may already have stored a value. If that value
                    // differs, IllegalStateException is thrown.
                    this.instance = checkResult(this.instance, result);
                    // The delegate is dropped once a result is cached, because get() no longer
                    // reaches this branch.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
