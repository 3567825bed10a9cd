package errors

import ru.zennetor.anonfiles.R

/** The server's error codes, to the messages the app shows for them. */
object ErrorResolver {
    val messages: Map<Int, Int> = mapOf(
        10 to R.string.error_file_not_provided,
        11 to R.string.error_file_empty,
        404 to R.string.error_file_not_found,
    )
}
