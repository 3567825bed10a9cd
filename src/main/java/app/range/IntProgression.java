package app.range;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * The ints from first to last in steps of step. last is moved back onto the last value reachable
 * in whole steps, so 1, 6 with step 2 ends at 5.
 */
public class IntProgression implements Iterable<Integer>, KMappedMarker {

    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        // Long arithmetic keeps the distance exact at the ends of the int range.
        if (step > 0) {
            this.last = first >= last ? last : last - (int) Math.floorMod((long) last - first, (long) step);
        } else {
            this.last = first <= last ? last : last + (int) Math.floorMod((long) first - last, (long) -step);
        }
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public IntIterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
