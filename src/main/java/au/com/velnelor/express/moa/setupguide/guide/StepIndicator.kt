/*
 * Maps each step of a six-step progress bar to drawable ids: in constant N, steps before N share
 * one id, step N has its own current image, and steps after N use a per-step image common to all
 * constants. Each getter resolves its drawable through AppUtils on every call.
 */
package au.com.velnelor.express.moa.setupguide.guide

import android.graphics.drawable.Drawable

import au.com.velnelor.express.general.util.AppUtils

enum class StepIndicator(
    private val imgStep1: Int,
    private val imgStep2: Int,
    private val imgStep3: Int,
    private val imgStep4: Int,
    private val imgStep5: Int,
    private val imgStep6: Int
) {
    /**
     * ONE has no earlier steps, so its step 1 uses the current image and the shared id first
     * appears in TWO.
     */
    ONE(
        imgStep1 = 2131231539,
        imgStep2 = 2131231540,
        imgStep3 = 2131231542,
        imgStep4 = 2131231544,
        imgStep5 = 2131231546,
        imgStep6 = 2131231548,
    ),
    /**
     * Step 2 here uses a different id from ONE's step 2, since it is the current step rather than
     * a later one.
     */
    TWO(
        imgStep1 = 2131231564,
        imgStep2 = 2131231541,
        imgStep3 = 2131231542,
        imgStep4 = 2131231544,
        imgStep5 = 2131231546,
        imgStep6 = 2131231548,
    ),
    THREE(
        imgStep1 = 2131231564,
        imgStep2 = 2131231564,
        imgStep3 = 2131231543,
        imgStep4 = 2131231544,
        imgStep5 = 2131231546,
        imgStep6 = 2131231548,
    ),
    FOUR(
        imgStep1 = 2131231564,
        imgStep2 = 2131231564,
        imgStep3 = 2131231564,
        imgStep4 = 2131231545,
        imgStep5 = 2131231546,
        imgStep6 = 2131231548,
    ),
    FIVE(
        imgStep1 = 2131231564,
        imgStep2 = 2131231564,
        imgStep3 = 2131231564,
        imgStep4 = 2131231564,
        imgStep5 = 2131231547,
        imgStep6 = 2131231548,
    ),
    SIX(
        imgStep1 = 2131231564,
        imgStep2 = 2131231564,
        imgStep3 = 2131231564,
        imgStep4 = 2131231564,
        imgStep5 = 2131231564,
        imgStep6 = 2131231549,
    );

    fun getImgStep1(): Drawable = AppUtils.getDrawable(imgStep1)

    fun getImgStep2(): Drawable = AppUtils.getDrawable(imgStep2)

    fun getImgStep3(): Drawable = AppUtils.getDrawable(imgStep3)

    fun getImgStep4(): Drawable = AppUtils.getDrawable(imgStep4)

    fun getImgStep5(): Drawable = AppUtils.getDrawable(imgStep5)

    fun getImgStep6(): Drawable = AppUtils.getDrawable(imgStep6)


    companion object {


    }

}
