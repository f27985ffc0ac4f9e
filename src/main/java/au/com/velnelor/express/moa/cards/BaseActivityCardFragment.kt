/*
 * Turns the base fragment's loading, dismiss and error callbacks into one applyCardStatus hook,
 * which subclasses override to draw LOADING, SUCCESS or ERROR. Errors are logged when present and
 * always end in ERROR. Loading is shown as soon as the view is created, and the root view gets a
 * shared touch listener that turns short taps into clicks. The base hook only logs an analytics
 * event for ERROR on a card with a title.
 */
package au.com.velnelor.express.moa.cards

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.logging.Logger
import app.navigation.base.BaseNavFragment
import au.com.velnelor.express.R
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.views.layouts.ActivityCardView
import fragments.BottomNavNavigator
import fragments.CancellableScreen
import java.io.IOException

abstract class BaseActivityCardFragment<Data, ViewModel : BaseViewModel<Data>, Binding : ViewDataBinding> :
    BaseNavFragment<Data, ViewModel, Binding>(),
    CancellableScreen,
    BottomNavNavigator {
    val stateLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    override fun getMessageId(): Int {
        return 0
    }

    abstract override fun getTitleResId(): Int

    /**
     * Subclasses that override this should call super so the error analytics event is still sent;
     * LOADING and SUCCESS do nothing here.
     */
    open fun applyCardStatus(cardStatus: ActivityCardView.CardStatus) {
        // log 'other' error event - has title, but card fails
        if (cardStatus == ActivityCardView.CardStatus.ERROR && getTitleResId() != 0) {
            BaseAnalytics.logEventWithLabel(
                R.string.analytics_screen_tag_other,
                R.string.analytics_label_error,
                AppUtils.getStringRes(R.string.analytics_label_card_failed, AppUtils.getStringRes(
                                          getTitleResId()
                ))
            )
        }
    }

    override fun dismissDialogs() {
        applyCardStatus(ActivityCardView.CardStatus.SUCCESS)
    }

    /**
     * allowBack, message and args are ignored; any loading request only moves the card to LOADING.
     */
    override fun showLoadingMessage(allowBack: Boolean, message: Int, vararg args: Any) {
        applyCardStatus(ActivityCardView.CardStatus.LOADING)
    }

    override fun isResumeSetupSkipped(): Boolean = true

    /**
     * A null exception is not logged, but the card still switches to ERROR.
     */
    override fun handleNetworkIoError(exception: IOException?) {
        if (exception != null) {
            Logger.logException(exception)
        }
        applyCardStatus(ActivityCardView.CardStatus.ERROR)
    }

    override fun handleUnknownError(throwable: Throwable?) {
        if (throwable != null) {
            Logger.logException(throwable)
        }
        applyCardStatus(ActivityCardView.CardStatus.ERROR)
    }

    fun showLoading() {
        // Message id 0 is passed because the card-level loading ignores it anyway.
        showLoadingMessage(false, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        // binding is assumed to be set by super.onViewCreated, so this must come after that call.
        binding!!.getRoot().setOnTouchListener(touchListener)
    }

    companion object {
        /**
         * One listener lives in the companion, so every card shares it and its downTime. Example:
         * DOWN at 1000 ms and UP at 1150 ms gives 150 < 200, so performClick runs.
         */
        private val touchListener: View.OnTouchListener = object : View.OnTouchListener {
            private var downTime = 0L
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> downTime = System.currentTimeMillis()
                    MotionEvent.ACTION_UP -> {
                        val clickDuration = System.currentTimeMillis() - downTime

                        // treat touches shorter than 200ms as clicks
                        if (clickDuration < 200) {
                            view.performClick()
                        }
                    }
                }
                // Returning false lets the view's own touch handling still run.
                return false
            }
        }
    }
}
