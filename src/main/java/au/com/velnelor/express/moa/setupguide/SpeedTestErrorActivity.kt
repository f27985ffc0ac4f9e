/*
 * Shows a speed-test failure as a warning result fragment with a fixed title, message and screen
 * name, and no primary button.
 */
package au.com.velnelor.express.moa.setupguide

import android.os.Bundle

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.moa.R
import fragments.AppBaseActivity

class SpeedTestErrorActivity : AppBaseActivity() {

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A WARNING result titled with E_SPEED_TEST_TITLE; hiding the primary button leaves the
        // screen without that action.
        val builder = ResultFragment.Builder<ResultFragment, Result>(Result.ResultType.WARNING, R.string.E_SPEED_TEST_TITLE)
            .withContent(R.string.E_SPEED_TEST_MESSAGE)
            .withScreenName(R.string.S_SPEED_TEST_ERROR)
            .withHidePrimaryButton(true)
        replaceFragment(builder.build2())
    }

    override fun getDefaultMessage(): Int = R.string.E_ADD_ON_MESSAGE
}
