/*
 * Lets a Sequence be used where an Iterable is expected, such as a for-each loop; each iterator()
 * call is forwarded to the wrapped sequence.
 */
package app.sequence;

import app.text.SequenceSource;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceIterable implements Iterable<Object>, KMappedMarker {
    public final Sequence sequence;

    public SequenceIterable(SequenceSource sequence) { this.sequence = sequence; }
    @Override
    public final Iterator<Object> iterator() { return sequence.iterator(); }
}
