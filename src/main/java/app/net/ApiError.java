/*
 * Describes an API failure as a message, a type and a numeric code, read by Gson from the message,
 * type and code keys. Equality compares all three fields in turn.
 */
package app.net;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import s4.j_2;

public final class ApiError implements Serializable {

    @SerializedName(value = "message")
    public final String message;
    @SerializedName("type")
    public final String type;
    @SerializedName("code")
    public final int code;

    /**
     * Every error built through this constructor gets type "javaClass" and code 12, so two such
     * errors are equal exactly when their messages are equal.
     */
    public ApiError(String str) {
        this.message = str;
        this.type = "javaClass";
        this.code = 12;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiError)) {
            return false;
        }
        if (!j_2.a(this.message, ((ApiError) other).message)) {
            return false;
        }
        if (!j_2.a(this.type, ((ApiError) other).type)) {
            return false;
        }
        return this.code == ((ApiError) other).code;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on message and type directly, so both must be non-null here or this
        // throws NullPointerException.
        int iHashCode = this.message.hashCode() * 31;
        return (((iHashCode + this.type.hashCode()) * 31) + Integer.hashCode(this.code));
    }

    @Override
    public final String toString() {
        String str = this.message;
        String str2 = this.type;
        int i = this.code;
        return "ApiError(message=" + str + ", type=" + str2 + ", code=" + i + ")";
    }
}
