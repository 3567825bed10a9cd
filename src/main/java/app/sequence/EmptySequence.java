package app.sequence;

import java.util.Collections;
import java.util.Iterator;

/** A sequence without values; dropping from it gives the same empty sequence. */
public final class EmptySequence implements Sequence, DropTakeSequence {
    /**
     * This one shared instance is returned by drop for every n, negative or not.
     */
    public static final EmptySequence EMPTY = new EmptySequence();
    @Override
    public final Sequence drop(int n) { return EMPTY; }
    @Override
    public final Iterator iterator() { return Collections.emptyIterator(); }
}
