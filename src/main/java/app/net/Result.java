/*
 * Models the state of a file request as one of three outcomes. Loading has a shared instance,
 * Success carries file data with a strategy value, and Error carries an ApiError. Success and
 * Error compare and hash by their fields. In both, strategy is an int passed through e_2.d on
 * construction and through e_2.g when printed.
 */
package app.net;

import androidx.activity.e_2;

import s4.j_2;

public abstract class Result {

    /**
     * Carries no data; the shared INSTANCE stands for every loading state.
     */
    public static final class Loading extends Result {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Success extends Result {
        public final FileData data;
        public final int strategy;

        public Success(FileData data, int strategy) {
            e_2.d(strategy, "strategy");
            this.data = data;
            this.strategy = strategy;
        }

        @Override
        public final boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Success)) {
                return false;
            }
            return j_2.a(this.data, ((Success) other).data) && this.strategy == ((Success) other).strategy;
        }

        @Override
        public final int hashCode() {
            // Null data adds nothing, and only data's hash is multiplied by 31. For example, a
            // data hash of 1 with strategy 2 gives 33.
            return (this.data == null ? 0 : this.data.hashCode() * 31) + Integer.hashCode(this.strategy);
        }

        @Override
        public final String toString() {
            return "Success(data=" + this.data + ", strategy=" + e_2.g(this.strategy) + ")";
        }
    }

    public static final class Error extends Result {
        public final int strategy;
        public final ApiError error;

        /**
         * Strategy is always fixed at 2 here, so two Errors are equal exactly when their ApiError
         * values are equal.
         */
        public Error(ApiError apiError) {
            e_2.d(2, "strategy");
            this.strategy = 2;
            this.error = apiError;
        }

        @Override
        public final boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Error)) {
                return false;
            }
            if (!j_2.a(this.error, ((Error) other).error)) {
                return false;
            }
            return this.strategy == ((Error) other).strategy;
        }

        @Override
        public final int hashCode() {
            // Calls hashCode on error directly, so error must be non-null or this throws
            // NullPointerException.
            int result = this.error.hashCode() * 31;
            return Integer.hashCode(this.strategy) + result;
        }

        @Override
        public final String toString() {
            ApiError apiError = this.error;
            int i = this.strategy;
            return "Error(error=" + apiError + ", strategy=" + e_2.g(i) + ")";
        }
    }
}
