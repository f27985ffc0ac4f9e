/*
 * Declares a result fragment whose ResultArgs builder fixes the fragment class and the Result data
 * class, so callers supply only a type and a heading.
 */
package app.permissions

import au.com.velnelor.express.general.model.Result
import au.com.velnelor.express.general.ui.ResultFragment

class ResultScreenFragment : ResultFragment() {
    class ResultArgs(type: Result.ResultType, heading: String) :
        ResultFragment.Builder<ResultScreenFragment, Result>(ResultScreenFragment::class.java, Result::class.java, type, heading)
}
