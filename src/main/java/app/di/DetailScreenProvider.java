/*
 * Builds a DetailScreen from a Context and a MainScreen, both taken from injected providers. get()
 * asks both providers on every call and constructs a new DetailScreen each time. To share one
 * instance, wrap this provider with ScopedProvider.of, which caches the first result.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;
import app.provider.SingletonProvider;

public final class DetailScreenProvider implements SingletonProvider {
    private final Provider<Context> contextProvider;
    private final Provider screenProvider;

    public DetailScreenProvider(Provider<Context> contextProvider, Provider screenProvider) {
        this.contextProvider = contextProvider;
        this.screenProvider = screenProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static DetailScreenProvider create(Provider<Context> contextProvider, Provider screenProvider) {
        return new DetailScreenProvider(contextProvider, screenProvider);
    }

    /**
     * mainScreen is typed Object and cast here. A screenProvider that yields any other type
     * fails with ClassCastException.
     */
    public static DetailScreen newInstance(Context context, Object mainScreen) {
        return new DetailScreen(context, (MainScreen) mainScreen);
    }

    @Override // Provider
    public DetailScreen get() {
        return newInstance(this.contextProvider.get(), this.screenProvider.get());
    }
}
