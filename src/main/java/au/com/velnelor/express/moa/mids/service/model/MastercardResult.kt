/*
 * Extends Result with optional action texts and labels for a link and a tertiary button, plus
 * three flags, all false at first, that hide the link, tertiary and secondary buttons.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.general.model.Result

class MastercardResult(resultType: Result.ResultType, titleRes: Int) : Result(resultType, titleRes) {
    var actionList: List<String>? = null
    var linkButton: String? = null
    var tertiaryButton: String? = null
    var isHideLink: Boolean = false
    var isHideTertiaryButton: Boolean = false
    var isHideSecondaryButton: Boolean = false
}
