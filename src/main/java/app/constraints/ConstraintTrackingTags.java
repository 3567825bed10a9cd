package app.constraints;

import checks.NullChecks;

import work.WorkLogger;

/**
 * Holds the log tag; class loading fails if tagWithPrefix returns null.
 */
public final class ConstraintTrackingTags {

    public static final String TAG;

    static {
        String tag = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr");
        NullChecks.checkExpressionNotNull(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }
}
