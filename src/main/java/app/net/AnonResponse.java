package app.net;

import s4.j_2;

public final class AnonResponse {
    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AnonResponse)) {
            return false;
        }
        if (!j_2.a(null, null)) return false;
        return j_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances hashing alike, but all share one bucket.
        return 0;
    }

    @Override
    public final String toString() {
        // The text is fixed and reflects no instance state.
        return "AnonResponse(status=false, data=null, error=null)";
    }
}
