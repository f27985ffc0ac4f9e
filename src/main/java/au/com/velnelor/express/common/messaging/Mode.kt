/*
 * Selects the authenticated or guest flow that MessagingActivity follows.
 */
package au.com.velnelor.express.common.messaging

enum class Mode {
    AUTH,
    UN_AUTH
}
