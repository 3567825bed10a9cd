/*
 * Returns a string's leading characters. A negative count is rejected, and a count beyond the
 * length is clamped to it.
 */
package app.text;

import s4.j_2;

public class StringPrefix extends BaseHelper {
    public static final String takeFirst(String takeFirst, int i2) {
        j_2.f(takeFirst, "<this>");
        if (!(i2 >= 0)) {
            throw new IllegalArgumentException(("Requested character count " + i2 + " is less than zero.").toString());
        }
        int length = takeFirst.length();
        // A count past the end yields the whole string, so "abc" with 5 gives "abc".
        if (i2 > length) {
            i2 = length;
        }
        String substring = takeFirst.substring(0, i2);
        j_2.e(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return substring;
    }
}
