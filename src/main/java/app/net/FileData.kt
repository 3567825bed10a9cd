package app.net

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A stored file as the server describes it: its id, name, readable size, byte count and page url. */
data class FileData(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("size") val size: String,
    @SerializedName("bytes") val bytes: Long,
    @SerializedName("url") val url: String,
) : Serializable
