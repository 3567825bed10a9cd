package repository

import app.net.Result
import kotlinx.coroutines.flow.Flow

/** Looks files up on the server. */
interface NetworkRepository {
    /** The file's info for its link or id: one Success or Error. */
    fun getFileInfo(fileName: String): Flow<Result>
}
