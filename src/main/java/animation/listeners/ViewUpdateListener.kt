package animation.listeners

import android.animation.ValueAnimator

import net.obdavik.user.ui.custom.TroubleShootingView
import net.obdavik.user.ui.service.speed.SpeedTestFragment

/**
 * type chooses the target's cast: 1 TroubleShootingView, any other value SpeedTestFragment. A
 * target that doesn't match throws ClassCastException on the first frame.
 */
class ViewUpdateListener(val type: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (type) {
            1 -> {
                val view = target as TroubleShootingView
                view.apply {
                    progress = anim.animatedValue as Float; invalidate()
                }
            }
            else -> {
                val speedFragment = target as SpeedTestFragment
                with(speedFragment) {
                    // binding!! throws if a frame arrives while the fragment's binding is null.
                    binding!!.gv.setValue(anim.getAnimatedValue() as Float, 0f, "")
                    downloadSpeed = anim.getAnimatedValue() as Float
                }
            }
        }
    }
}
