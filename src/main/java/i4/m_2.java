package i4;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The iterator over no values (Kotlin's EmptyIterator); d is its one instance. */
public final class m_2 implements Iterator<Object>, t4.a_2 {
    public static final m_2 d = new m_2();

    private m_2() {}

    @Override
    public final boolean hasNext() { return false; }

    @Override
    public final Object next() { throw new NoSuchElementException(); }
}
