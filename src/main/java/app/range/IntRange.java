/*
 * Closed int range with step 1. All empty ranges, those with first above last, compare equal to
 * one another and share the hash -1.
 */
package app.range;

public final class IntRange extends IntProgression {

    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // When both ranges are empty, this test fails and the bounds are never compared, so
            // 5..2 equals 1..0.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange intRange = (IntRange) obj;
                if (this.first != intRange.first || this.last != intRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For the range 2..5 the hash is 2*31+5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // The bounds are printed as given, so EMPTY shows as 1..0.
        return this.first + ".." + this.last;
    }
}
