package progress

import com.github.jorgecastilloprz.FABProgressCircle

/** Shows the progress arc around the button. */
class ArcShowRunnable(private val arc: FABProgressCircle) : Runnable {
    override fun run() = arc.show()
}
