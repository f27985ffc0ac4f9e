package app.ui

import core.AppContext

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import ui.donut.AnimationEndAdvancer
import ui.donut.OnNextListener

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object AnimationHelper {
    /**
     * Applies a fade in animation to any view.
     *
     * @param view View to animate
     * @param duration Animation duration in milliseconds
     */
    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View, duration: Long): Animation =
        fadeInWithDelay(view, duration)

    /**
     * Applies a fade in animation to any view.
     *
     * @param view View to animate
     * @param duration Animation duration in milliseconds
     * @param delay Delay before animation begins
     */
    @JvmStatic
    @JvmOverloads
    fun fadeInWithDelay(view: View, duration: Long, delay: Long = 0): Animation {
        // Each call loads a fresh animation, so the duration, interpolator and offset set below
        // affect only this view.
        val fadeIn: Animation = AnimationUtils.loadAnimation(
            AppContext.get(),
            android.R.anim.fade_in
        )
        fadeIn.duration = duration
        fadeIn.interpolator = AccelerateInterpolator()
        // startOffset holds the fade back by delay milliseconds after startAnimation; zero starts
        // it at once.
        fadeIn.startOffset = delay
        view.startAnimation(fadeIn)
        return fadeIn
    }

    /**
     * Applies a fade in animation to any view. You can implement this to trigger
     * another event once the animation ends.
     *
     * @param view View to animate
     * @param duration Animation duration in milliseconds
     * @param chain OnNextListener to chain and trigger when animation ends
     */
    @JvmStatic
    fun animateWithListener(view: View, duration: Long, chain: OnNextListener) {
        val animation = fadeInWithDelay(view, duration)
        // The listener goes on the same animation instance the view is already running, wrapping
        // chain in AnimationEndAdvancer.
        animation.setAnimationListener(AnimationEndAdvancer(chain))
    }
}
