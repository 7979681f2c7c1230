/*
 * Creates a MainScreen from a Context and two Dependency values, each supplied by an injected
 * provider. A new MainScreen is built on every get() call.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;
import app.provider.SingletonProvider;
import app.support.Dependency;

public final class MainScreenProvider implements SingletonProvider {
    /**
     * All three providers are raw types, so their results are unchecked until get() casts them.
     */
    private final Provider contextProvider;

    private final Provider primaryProvider;

    private final Provider secondaryProvider;

    public MainScreenProvider(Provider contextProvider, Provider primaryProvider, Provider secondaryProvider) {
        this.contextProvider = contextProvider;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public static MainScreenProvider create(Provider contextProvider, Provider primaryProvider, Provider secondaryProvider) {
        return new MainScreenProvider(contextProvider, primaryProvider, secondaryProvider);
    }

    public static MainScreen newInstance(Context context, Dependency primary, Dependency secondary) {
        return new MainScreen(context, primary, secondary);
    }

    @Override // Provider
    public MainScreen get() {
        // Arguments are evaluated left to right, so the context provider is called first, then
        // primary, then secondary. A provider that returns the wrong type fails with
        // ClassCastException at its cast.
        return newInstance((Context) this.contextProvider.get(), (Dependency) this.primaryProvider.get(), (Dependency) this.secondaryProvider.get());
    }
}
