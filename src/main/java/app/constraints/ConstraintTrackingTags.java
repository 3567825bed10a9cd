/*
 * Builds the shared log tag once at class load with the work Logger's prefix, and fails if that
 * call returns null.
 */
package app.constraints;

import checks.NullChecks;

import androidx.work.Logger;

public final class ConstraintTrackingTags {

    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
        NullChecks.checkExpressionNotNull(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }
}
