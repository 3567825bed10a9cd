package app.sequence;

import java.util.Iterator;

/** A lazily evaluated series of values; each iterator() call starts a pass over them. */
public interface Sequence<T> {
    Iterator<T> iterator();
}
