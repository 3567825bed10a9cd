/*
 * Holds the JSON envelope of a file-service reply, filled by Gson from the status, data and error
 * keys. Equality and hashing cover all three fields, and data or error may be null.
 */
package app.net;

import com.google.gson.annotations.SerializedName;

import s4.j_2;

public final class AnonResponse {
    @SerializedName("status")
    public final boolean status;
    @SerializedName("data")
    public final FileData data;
    @SerializedName("error")
    public final ApiError error;

    public AnonResponse(boolean status, FileData data, ApiError error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AnonResponse)) {
            return false;
        }
        if (status != ((AnonResponse) other).status || !j_2.a(data, ((AnonResponse) other).data)) return false;
        return j_2.a(error, ((AnonResponse) other).error);
    }

    @Override
    public final int hashCode() {
        // A null data or error adds 0, so a reply carrying only one of them still hashes. For
        // example, status false with both null gives false's hash times 961.
        return (Boolean.hashCode(status) * 31 + (data == null ? 0 : data.hashCode())) * 31 + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "AnonResponse(status=" + status + ", data=" + data + ", error=" + error + ")";
    }
}
