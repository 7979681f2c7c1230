/*
 * Wraps an Iterable and calls its iterator() only on the first hasNext, next or remove; every
 * later call goes to that same iterator.
 */
package iter;

import java.util.Iterator;

public class LazyIterator implements Iterator
{
    private Iterator iterator;
    private final Iterable source; // Iterable source

    public LazyIterator(Iterable source)
    {
        this.source = source;
    }

    // Creates the iterator on first use
    private void ensureIterator()
    {
        if (iterator != null) { return; }
        iterator = source.iterator();
    }

    @Override
    public boolean hasNext() {
        ensureIterator();
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        ensureIterator();
        return iterator.next();
    }

    @Override // Iterator
    public void remove() {
        ensureIterator();
        iterator.remove();
    }
}
