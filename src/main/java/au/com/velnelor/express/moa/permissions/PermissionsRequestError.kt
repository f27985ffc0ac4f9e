/*
 * Maps error codes from a permissions request submission to the strings and result type of the
 * screen that reports them. findByCode returns the constant whose codes include the argument: for
 * example, 5306 or 5307 gives COULD_NOT_SUBMIT, and any other code gives null.
 */
package au.com.velnelor.express.moa.permissions

import androidx.annotation.StringRes
import au.com.velnelor.express.general.model.Result

enum class PermissionsRequestError(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val primaryButton: Int,
    val type: Result.ResultType,
    vararg val code: Int
) {
    ALREADY_PENDING(
        R.string.moa_permissions_pending_already_title,
        R.string.moa_permissions_pending_already_content,
        R.string.button_close,
        Result.ResultType.WARNING,
        5201
    ),

    COULD_NOT_SUBMIT(
        R.string.moa_permissions_could_not_update_access_title,
        R.string.moa_permissions_could_not_update_access_content,
        R.string.button_close,
        Result.ResultType.FAILURE,
        5306,
        5307
    );

    companion object {
        fun findByCode(code: Int): PermissionsRequestError? =
            values().find { code in it.code }
    }
}
