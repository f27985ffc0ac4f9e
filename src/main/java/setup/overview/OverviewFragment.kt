/*
 * Shows one overview slide as a card with a Lottie animation. The slide comes in through the
 * constructor. onViewCreated binds the slide's text and loads its animation file, onResume starts
 * playback and stopAnimation cancels it.
 */
package setup.overview

import android.os.Bundle
import android.view.View
import app.databinding.LottieCardBinding
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter

class OverviewFragment(slideInfo: OverviewSlide) :
    BaseNavFragment<Void, BaseVoidPresenter, LottieCardBinding>() {
    val slide: OverviewSlide

    init {
        slide = slideInfo
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutResId(): Int {
        return R.layout.overview_page_fragment
    }

    override fun getMessageId(): Int {
        return R.string.setup_guide_overview_title
    }

    /**
     * binding is force-unwrapped, so calling this when no view is bound throws.
     */
    fun stopAnimation() {
        binding!!.cardAnimation.cancelAnimation()
    }

    /**
     * Playback restarts on every resume, after onViewCreated has already set the animation.
     */
    override fun onResume() {
        super.onResume()
        binding!!.cardAnimation.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            setCardInfo(slide)
            // slide.animation is an asset file name such as modem_overview1.json.
            cardAnimation.setAnimation(slide.animation)
        }
    }
}
