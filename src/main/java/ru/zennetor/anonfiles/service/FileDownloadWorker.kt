package ru.zennetor.anonfiles.service

import android.content.Context
import android.os.Environment
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.net.FileApi
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.IOException

/**
 * Fetches the file's page (input KEY_URL), takes the direct link from it and streams the file into
 * the app's download folder under its name (input KEY_NAME); the saved path is under KEY_PATH.
 * Failures give the reason under KEY_ERROR.
 */
class FileDownloadWorker(
    context: Context,
    params: WorkerParameters,
    private val api: FileApi,
    val workManager: WorkManager,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = try {
        val page = body(api.getFile(inputData.getString(KEY_URL)!!))
        val link = DIRECT_LINK.find(page.string())?.groupValues?.get(1) ?: throw IOException("No download link on the file's page")
        val folder = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        val file = File(folder, File(inputData.getString(KEY_NAME) ?: "file").name)
        body(api.download(link)).byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        Result.success(workDataOf(KEY_PATH to file.path))
    } catch (e: Exception) {
        Result.failure(workDataOf(FileUploadWorker.KEY_ERROR to (e.message ?: e.toString())))
    }

    private fun body(response: Response<ResponseBody>): ResponseBody = response.body().takeIf { response.isSuccessful } ?: throw IOException("HTTP ${response.code()} for ${response.raw().request.url}")

    companion object {
        const val KEY_URL = "url"
        const val KEY_NAME = "name"
        const val KEY_PATH = "path"
        private val DIRECT_LINK = Regex("""id="download-url"\s+href="([^"]+)"""")
    }
}
