/*
 * Checks ScopedProvider's caching. The wrapped provider runs once and its value is returned from
 * then on. Wrapping an already scoped provider returns it unchanged, and a re-entrant get that
 * yields a different object fails.
 */
package app.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.inject.Provider;

import org.junit.Test;

public class ScopedProviderTest {

    @Test
    public void getRunsTheProviderOnceAndKeepsItsValue() {
        // A single-element array, so the lambda can change the count.
        int[] calls = {0};
        Provider scoped = ScopedProvider.of(() -> new int[] {++calls[0]});
        Object first = scoped.get();
        assertSame(first, scoped.get());
        assertEquals(1, calls[0]);
        assertSame(scoped, ScopedProvider.of(scoped));
    }

    @Test
    public void recursiveCallReturningAnotherObjectIsRefused() {
        Provider[] scoped = new Provider[1];
        int[] calls = {0};
        scoped[0] = ScopedProvider.of(() -> {
            // Trace: the outer get runs the lambda (calls 1), which re-enters get. The inner run
            // (calls 2) returns one object, then the outer run returns another, and the mismatch
            // throws IllegalStateException.
            if (++calls[0] == 1) {
                scoped[0].get();
            }
            return new Object();
        });
        try {
            scoped[0].get();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("circular dependency"));
        }
    }
}
