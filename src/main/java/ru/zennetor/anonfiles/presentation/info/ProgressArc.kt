package ru.zennetor.anonfiles.presentation.info

import com.github.jorgecastilloprz.FABProgressCircle
import com.github.jorgecastilloprz.progressarc.ProgressArcView
import ru.zennetor.anonfiles.R

/** The circle's arc, or null until the circle's first measure adds it (its show and hide throw before). */
val FABProgressCircle.progressArc: ProgressArc?
    get() = if ((0 until childCount).any { getChildAt(it) is ProgressArcView }) ProgressArc(this) else null

/** Shows the arc after a delay, or hides it and drops a show still pending, so a quick answer leaves no spinning arc. */
class ProgressArc(private val circle: FABProgressCircle) {
    fun postDelayed(action: Runnable, delayMillis: Long) {
        circle.removeCallbacks(circle.getTag(R.id.fab_progress_circle) as Runnable?)
        circle.setTag(R.id.fab_progress_circle, action)
        circle.postDelayed(action, delayMillis)
    }

    fun show() = circle.show()

    fun hide() {
        circle.removeCallbacks(circle.getTag(R.id.fab_progress_circle) as Runnable?)
        circle.setTag(R.id.fab_progress_circle, null)
        circle.hide()
    }
}
