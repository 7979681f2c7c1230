/*
 * Checks that LazyIterator asks its Iterable for an iterator only on first use, and exactly once,
 * and that remove reaches the source list.
 */
package iter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class LazyIteratorTest
{
    @Test
    public void iteratesTheSourceOnceAndOnlyWhenAsked()
    {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        // A one-element array lets the lambda count its calls to iterator().
        int[] opened = {0};
        Iterable<String> source = () -> {
            opened[0]++;
            return items.iterator();
        };
        Iterator iterator = new LazyIterator(source);
        assertEquals(0, opened[0]);

        assertEquals("a", iterator.next());
        iterator.remove();
        List<Object> rest = new ArrayList<>();
        while (iterator.hasNext())
        {
            rest.add(iterator.next());
        }
        assertEquals(Arrays.asList("b", "c"), rest);
        // Calling remove after the first next deleted "a" from the list itself.
        assertEquals(Arrays.asList("b", "c"), items);
        assertFalse(iterator.hasNext());
        assertEquals(1, opened[0]);
    }
}
