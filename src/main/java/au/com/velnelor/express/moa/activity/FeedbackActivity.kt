package au.com.velnelor.express.moa.activity

import android.os.Bundle
import app.databinding.TextButtonsBinding
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.analytics.WalkMeAttribute
import au.com.velnelor.express.moa.analytics.WalkMeSurvey
import fragments.BaseDataViewActivity

/**
 * The feedback screen of the menu (Menu.FEEDBACK): submitting starts the app's feedback survey,
 * cancelling closes the screen, and the hint line starts a message to support, as the support
 * screen's feedback dialog does.
 */
class FeedbackActivity : BaseDataViewActivity<Void, BaseVoidPresenter, TextButtonsBinding>() {

    override fun getLayoutId(): Int = R.string.menu_feedback

    override fun getLayoutResId(): Int = R.layout.feedback_dialog

    override fun getTitleResId(): Int = R.string.menu_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.secondaryButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953426, R.string.ga_action_msg_dismissed, R.string.ga_label_feedback_submit)
            WalkMeSurvey.triggerSurvey(WalkMeAttribute.ANDROID_FEEDBACK.title)
            finish()
        }
        binding.primaryButton.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953426, R.string.ga_action_msg_dismissed, R.string.ga_label_feedback_cancel)
            finish()
        }
        binding.hintView.setOnClickListener {
            BaseAnalytics.logEventWithValues(2131953426, R.string.ga_action_msg_dismissed, R.string.ga_label_feedback_dismiss)
            sendDefaultMessage()
        }
    }
}
