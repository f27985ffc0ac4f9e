/*
 * Gives ResultFragment a builder that produces ResultMessageFragment instances, with the heading
 * resolved from a string resource id.
 */
package au.com.velnelor.express.moa.onboarding

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils

class ResultMessageFragment : ResultFragment() {

    /**
     * The heading id is turned into a string with AppUtils.getStringRes before it reaches the base
     * builder.
     */
    class Builder(type: Result.ResultType, heading: Int) : ResultFragment.Builder<ResultMessageFragment, Result>(
        ResultMessageFragment::class.java,
        Result::class.java,
        type,
        AppUtils.getStringRes(heading)
    )
}
