/*
 * Returns a one-shot flow that looks up a file's info and emits a single Result. The server's
 * answer, its error body or a thrown exception each end in Success or Error.
 */
package app.repository

import app.net.AnonResponse
import app.net.ApiError
import app.net.FileApi
import app.net.Result
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import repository.NetworkRepository
import retrofit2.awaitResponse

/** Asks the server for a file's info; the request takes the file's id, from its link if given one. */
class InfoRepository(private val api: FileApi) : NetworkRepository {
    override fun getFileInfo(fileName: String): Flow<Result> = flow {
        val query = fileName.trim()
        // A link whose path is /abc/file.txt gives abc, while a plain id that does not parse as an
        // http URL is used as is.
        val id = query.toHttpUrlOrNull()?.pathSegments?.firstOrNull() ?: query
        val result = try {
            val response = api.getFileInfo(id).awaitResponse()
            // A failed response's body is read as the same response type, so the server's own
            // error is kept.
            val answer = if (response.isSuccessful) response.body()
            else response.errorBody()?.let { Gson().fromJson(it.charStream(), AnonResponse::class.java) }
            when {
                answer == null -> Result.Error(ApiError("Empty answer (HTTP ${response.code()})"))
                answer.status -> Result.Success(answer.data, 2)
                else -> Result.Error(answer.error ?: ApiError("HTTP ${response.code()}"))
            }
        } catch (e: Exception) {
            // Any exception in the request or parsing becomes an Error carrying its message, or
            // its class text if there is none.
            Result.Error(ApiError(e.message ?: e.toString()))
        }
        emit(result)
    }
}
