/*
 * Iterates the ints from first toward last in steps of step. It detects the end by an exact
 * equality with last rather than by stepping past it.
 */
package app.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {

    public final int step;
    public final int last;
    /**
     * Holds true while a value remains, and hasNext returns it unchanged.
     */
    public boolean finished;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        // the progression is empty when first is already past last in the step's direction
        boolean hasElements = true;
        if (step > 0) {
            if (first > last) {
                hasElements = false;
            }
        } else {
            if (first < last) {
                hasElements = false;
            }
        }
        this.finished = hasElements;
        // For an empty progression, next is set to last and finished to false, so hasNext is false
        // from the start.
        this.next = !hasElements ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.finished;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // With first 1, last 7 and step 3, the calls return 1, 4 and 7, and at 7 finished turns
        // false, so a fourth call throws. last must be reachable from first in whole steps for
        // this equality to hold.
        if (value != this.last) {
            this.next = this.step + value;
        } else {
            if (!this.finished) {
                throw new NoSuchElementException();
            }
            this.finished = false;
        }
        return value;
    }
}
