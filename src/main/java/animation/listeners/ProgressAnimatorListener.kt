/*
 * Forwards each frame's animated Float value to a view in the target fragment and redraws it, with
 * type choosing which fragment and view.
 */
package animation.listeners

import android.animation.ValueAnimator

import net.obdavik.user.ui.troubleshooting.TroubleShootingStartFragment
import net.obdavik.user.ui.troubleshooting.TroubleShootingStepsFragment

/**
 * type chooses the target's cast: 1 TroubleShootingStartFragment (sweep angle), any other value
 * TroubleShootingStepsFragment (progress and step).
 */
class ProgressAnimatorListener(val type: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (type) {
            1 -> {
                val fragment = target as TroubleShootingStartFragment
                // A null binding skips the frame instead of failing.
                if (fragment.binding == null) return
                val sweepView =
                    fragment.binding!!.startView
                sweepView.apply {
                    // animatedValue must be a Float, as from a float animator; any other type
                    // throws ClassCastException.
                    sweepAngle = anim.animatedValue as Float
                    invalidate()
                }
            }
            else -> {
                val fragment = target as TroubleShootingStepsFragment
                val view = fragment.binding!!.progressBar
                view.apply {
                    progress = anim.animatedValue as Float
                    invalidate()
                }
                // The step is the value truncated, so 2.7 becomes step 2.
                fragment.currentStep = (anim.animatedValue as Float).toInt()
            }
        }
    }
}
