package ru.zennetor.anonfiles.presentation.info

import androidx.core.view.children
import com.github.jorgecastilloprz.FABProgressCircle
import com.github.jorgecastilloprz.progressarc.ProgressArcView
import ru.zennetor.anonfiles.R

/** The circle's arc, or null until the circle's first measure adds it (its show and hide throw before). */
val FABProgressCircle.progressArc: ProgressArc?
    get() = children.filterIsInstance<ProgressArcView>().firstOrNull()?.let { ProgressArc(this, it) }

/** Shows the arc after a delay, or hides it and drops a show still pending, so a quick answer leaves no spinning arc. */
class ProgressArc(private val circle: FABProgressCircle, private val view: ProgressArcView) {
    fun postDelayed(action: Runnable, delayMillis: Long) {
        circle.removeCallbacks(circle.getTag(R.id.fab_progress_circle) as Runnable?)
        circle.setTag(R.id.fab_progress_circle, action)
        circle.postDelayed(action, delayMillis)
    }

    /**
     * Does at once what the circle's show does after a second wait of its own, which hide can't
     * cancel: the arc turns opaque and spins from the start.
     */
    fun show() {
        view.alpha = 1f
        view.reset()
    }

    fun hide() {
        circle.removeCallbacks(circle.getTag(R.id.fab_progress_circle) as Runnable?)
        circle.setTag(R.id.fab_progress_circle, null)
        circle.hide()
    }
}
