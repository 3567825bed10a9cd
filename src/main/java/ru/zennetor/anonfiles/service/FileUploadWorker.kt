package ru.zennetor.anonfiles.service

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.net.FileApi
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.io.IOException

/**
 * Posts the picked file (input KEY_URI) to the server as the multipart part "file" and puts the
 * server's JSON answer, success or error, in the output under KEY_RESPONSE. Fails only when no
 * answer came (the file can't be read, no connection); the reason is under KEY_ERROR.
 */
class FileUploadWorker(
    context: Context,
    params: WorkerParameters,
    private val api: FileApi,
    val workManager: WorkManager,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val uri = Uri.parse(inputData.getString(KEY_URI))
        val resolver = applicationContext.contentResolver
        return try {
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: uri.lastPathSegment ?: "file"
            val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Can't read $uri")
            val part = MultipartBody.Part.createFormData("file", name, bytes.toRequestBody("application/octet-stream".toMediaType()))
            val json = try {
                Gson().toJson(api.upload(part))
            } catch (e: HttpException) {
                e.response()?.errorBody()?.string() ?: throw e
            }
            Result.success(workDataOf(KEY_RESPONSE to json))
        } catch (e: Exception) {
            Result.failure(workDataOf(KEY_ERROR to (e.message ?: e.toString())))
        }
    }

    companion object {
        const val KEY_URI = "uri"
        const val KEY_RESPONSE = "server_response"
        const val KEY_ERROR = "error"
    }
}
