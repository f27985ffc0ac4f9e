/*
 * Lists the actions an error's buttons can be given. NULL is an ordinary constant, distinct from
 * Kotlin null.
 */
package au.com.velnelor.express.moa.mids.service.model

enum class ErrorAction {
    CALL_US,
    CHAT,
    EDIT_DETAILS,
    EXIT_ID,
    EXIT_ID_IMMEDIATE,
    FIND_MY_CLOSEST_STORE,
    NULL,
    SCAN_DOCUMENT_AGAIN,
    START_OVER,
    TURN_ON_CAMERA_ACCESS,
    TURN_ON_CAMERA_ACCESS_NEVER_ASK
}
