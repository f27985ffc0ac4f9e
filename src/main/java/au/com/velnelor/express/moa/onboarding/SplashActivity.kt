/*
 * Shows a looping splash animation while SplashViewModel runs startup checks, then hands off to
 * the activity the view model picks. onStart starts the animation and attaches the activity to the
 * view model, and the view model's data callback, showData, marks the initial checks done.
 * Navigation then happens either at once, if the animation has stopped, or from the repeat
 * listener on the next loop, with isInitialChecksDone gating the listener.
 */
package au.com.velnelor.express.moa.onboarding

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import app.databinding.LottieImageBinding
import app.navigation.base.BaseNavActivity
import au.com.velnelor.express.common.auth.Auth
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.ui.UiMarker
import au.com.velnelor.express.moa.common.UserDataKey
import au.com.velnelor.express.moa.util.AppLink
import network.AuthLockUtil
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class SplashActivity : BaseNavActivity<Void, SplashViewModel, LottieImageBinding>(),
    Marker2, UiMarker {

    override fun getLayoutResId(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setIntent(intent)
    }

    /**
     * Keeps the view model's intent current and re-initialises the Branch session for the new
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.setIntent(intent)
        viewModel.initBranchSession(this)
    }

    override fun onStart() {
        super.onStart()
        startProgressAnimation()
        viewModel.attachActivity(this)
    }

    override fun showData(data: Void?) {
        super.showData(data)
        OnboardingUtil.setInitialChecksDone(true)
        // Navigates here only when binding.lottieAnimationView.isAnimating is false. Otherwise the repeat
        // listener navigates on a later repeat.
        if (!binding.lottieAnimationView.isAnimating) {
            navigateOnStart()
        }
    }

    /**
     * On the task root the next start is scheduled and the splash finishes along with it.
     * Otherwise the splash always finishes, starting the next activity only for a first open or a
     * donate link argument.
     */
    private fun navigateOnStart() {
        val nextIntent = viewModel.buildNextIntent()
        if (isTaskRoot) {
            // A selected account with app lock on is marked locked out, unless the next intent
            // carries the RESTART extra.
            if (Auth.hasSelectedAccount() && AuthLockUtil.isLockEnabled() &&
                !nextIntent.getBooleanExtra("RESTART", false)
            ) {
                Auth.setCurrentUserData(UserDataKey.IS_LOCKED_OUT, "true")
            }
            // The delay is 0 ms or 500 ms depending on isAnimating. The isFinishing check skips the start
            // if the activity is already closing.
            val executor = Executors.newSingleThreadScheduledExecutor()
            executor.schedule(
                Runnable {
                    if (!isFinishing) {
                        startActivity(nextIntent)
                        finish()
                    }
                },
                if (!binding.lottieAnimationView.isAnimating) 0L else 500L,
                TimeUnit.MILLISECONDS
            )
            // shutdown still lets the delayed task that is already scheduled run, and then the
            // thread is released.
            executor.shutdown()
        } else {
            if (viewModel.isFirstOpen() ||
                getArgument<java.io.Serializable>(DataView.Arg.SECOND) == AppLink.DONATE.value
            ) {
                startActivity(nextIntent)
            }
            finish()
        }
    }

    private fun startProgressAnimation() {
        binding.lottieAnimationView.playAnimation()
        // Clearing first stops repeated onStart calls from stacking listeners that would navigate
        // several times on one repeat.
        binding.lottieAnimationView.removeAllAnimatorListeners()
        binding.lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                // Each repeat is ignored until the checks are done; after that the loop stops and
                // navigation runs once.
                if (OnboardingUtil.isInitialChecksDone()) {
                    binding.lottieAnimationView.cancelAnimation()
                    navigateOnStart()
                }
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
        })
    }

    override fun getDefaultMessage(): Int = R.string.default_error_message
}
