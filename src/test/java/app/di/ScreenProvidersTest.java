/*
 * Checks that the screen providers pass their own Provider inputs into each screen.
 * MainScreenProvider builds a new MainScreen on every call until ScopedProvider wraps it.
 * DetailScreenProvider, given that scoped provider, builds new detail screens that all share the
 * one MainScreen.
 */
package app.di;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;

import app.provider.ScopedProvider;
import app.support.Dependency;

import javax.inject.Provider;

import org.junit.Test;

public class ScreenProvidersTest {

    @Test
    public void screenProvidersBuildFromTheGivenProviders() {
        // A wrapper with no base context is enough, since only its identity is compared.
        Context context = new ContextWrapper(null);
        // Empty anonymous subclasses give two distinct objects, so a swapped argument order would
        // be caught.
        Dependency primary = new Dependency() {};
        Dependency secondary = new Dependency() {};
        MainScreenProvider unscoped = MainScreenProvider.create(() -> context, () -> primary, () -> secondary);
        assertNotSame(unscoped.get(), unscoped.get());
        Provider mainProvider = ScopedProvider.of(unscoped);
        MainScreen main = (MainScreen) mainProvider.get();
        assertSame(context, main.getContext());
        assertSame(primary, main.getPrimary());
        assertSame(secondary, main.getSecondary());

        DetailScreenProvider detailProvider = DetailScreenProvider.create(() -> context, mainProvider);
        DetailScreen detail = detailProvider.get();
        assertSame(context, detail.getContext());
        assertSame(main, detail.getMainScreen());
        assertNotSame(detail, detailProvider.get());
        assertSame(main, detailProvider.get().getMainScreen());
    }
}
