package app.di;

import android.content.Context;

import javax.inject.Provider;
import app.provider.SingletonProvider;

public final class DetailScreenProvider implements SingletonProvider {
    private final Provider contextProvider;
    private final Provider screenProvider;

    public DetailScreenProvider(Provider contextProvider, Provider screenProvider) {
        this.contextProvider = contextProvider;
        this.screenProvider = screenProvider;
    }

    public static DetailScreenProvider create(Provider contextProvider, Provider screenProvider) {
        return new DetailScreenProvider(contextProvider, screenProvider);
    }

    /**
     * obj is typed Object and cast to MainScreen here. A screenProvider that yields any other type
     * fails with ClassCastException.
     */
    public static DetailScreen newInstance(Context context, Object obj) {
        return new DetailScreen(context, (MainScreen) obj);
    }

    @Override // Provider
    public DetailScreen get() {
        // The MainScreen comes from screenProvider, so it is only shared if that provider is
        // scoped.
        return newInstance((Context) this.contextProvider.get(), this.screenProvider.get());
    }
}
