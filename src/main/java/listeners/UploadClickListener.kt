package listeners

import android.view.View
import ru.zennetor.anonfiles.presentation.info.InfoFragment

/** The upload button: opens the system picker for any kind of file. */
class UploadClickListener(val kind: Int, private val fragment: InfoFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.resultLauncher.launch("*/*")
}
