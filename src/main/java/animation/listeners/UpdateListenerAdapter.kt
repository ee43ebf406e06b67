/*
 * Relays each animation frame's Float value either to a callback or to a StatsView, which is then
 * redrawn.
 */
package animation.listeners

import android.animation.ValueAnimator

import net.obdavik.user.ui.custom.StatsView

/**
 * type chooses the target: 1 a Float callback, any other value StatsView progress.
 */
class UpdateListenerAdapter(val type: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (type) {
            1 -> {
                val onRotationUpdate = target as (Float) -> Unit
                onRotationUpdate(anim.animatedValue as Float)
            }
            else -> {
                val view = target as StatsView
                view.apply {
                    // invalidate follows the new progress, so the next draw shows it.
                    progress = anim.animatedValue as Float; invalidate()
                }
            }
        }
    }
}
