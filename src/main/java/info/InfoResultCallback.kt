package info

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.ViewModelProvider
import ru.zennetor.anonfiles.presentation.info.InfoFragment
import ru.zennetor.anonfiles.presentation.info.InfoViewModel

/** Hands the file picked for upload to the fragment's InfoViewModel; a cancelled pick does nothing. */
class InfoResultCallback(private val fragment: InfoFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        result?.let { ViewModelProvider(fragment)[InfoViewModel::class.java].upload(it) }
    }
}
