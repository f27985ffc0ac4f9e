/*
 * Subclass of ResultFragment with a fixed layout id, plus a builder that pins the fragment class
 * to ResultDetailFragment and the model class to Result.
 */
package app.setupguide.troubleshooting

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment

class ResultDetailFragment : ResultFragment() {

    override fun getLayoutId(): Int {
        return 2131957658
    }

    /**
     * Result fragment builder.
     */
    class Factory2(type: Result.ResultType, heading: String) : ResultFragment.Builder<ResultDetailFragment, Result>(ResultDetailFragment::class.java, Result::class.java, type, heading)
}
