package progress

import ru.zennetor.anonfiles.presentation.info.ProgressArc

/** Shows the progress arc around the button. */
class ArcShowRunnable(private val arc: ProgressArc) : Runnable {
    override fun run() = arc.show()
}
