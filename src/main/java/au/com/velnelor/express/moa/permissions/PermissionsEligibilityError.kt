/*
 * Maps numeric error codes from the permissions eligibility check to the title, message and button
 * strings and the result type of the screen that reports them. Each constant owns one or more
 * codes through the vararg, and findByCode picks the constant whose list holds a given code.
 * Moving a code to another constant therefore changes which screen it shows.
 */
package au.com.velnelor.express.moa.permissions

import androidx.annotation.StringRes
import au.com.velnelor.express.general.model.Result

enum class PermissionsEligibilityError(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val primaryButton: Int,
    val type: Result.ResultType,
    vararg val code: Int
) {
    ACCOUNT_ALREADY_EXIST(
        R.string.moa_permissions_account_already_exists_title,
        R.string.moa_permissions_account_already_exists_content,
        R.string.button_close,
        Result.ResultType.FAILURE,
        5101,
        470216,
        5102,
        5103,
    ),

    ALREADY_HAVE_ACCESS(
        R.string.moa_permissions_already_have_access_title,
        R.string.moa_permissions_already_have_access_content,
        R.string.label_got_it,
        Result.ResultType.WARNING,
        5105
    ),

    COULD_NOT_SUBMIT(
        R.string.moa_permissions_could_not_request_access_title,
        R.string.moa_permissions_could_not_request_access_content,
        R.string.button_close,
        Result.ResultType.FAILURE,
        470100,
        470101,
        470150,
        470200,
        470201,
        5000,
        423
    ),

    PENDING_ALREADY(
        R.string.moa_permissions_pending_already_title,
        R.string.moa_permissions_eligibility_pending_content,
        R.string.button_close,
        Result.ResultType.WARNING,
        5201
    ),

    YOU_ARE_ACCOUNT_HOLDER(
        R.string.moa_permissions_you_are_account_holder_title,
        R.string.moa_permissions_you_are_account_holder_content,
        R.string.label_got_it,
        Result.ResultType.WARNING,
        5104
    );

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose code array contains
         * the argument, or null when none does. For example, 470216 gives ACCOUNT_ALREADY_EXIST
         * and 5201 gives PENDING_ALREADY.
         */
        fun findByCode(code: Int): PermissionsEligibilityError? {
            return values().find {
                it.code.any { code == it }
            }
        }
    }
}
