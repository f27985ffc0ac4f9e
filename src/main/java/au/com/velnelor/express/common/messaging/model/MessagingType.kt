/*
 * Plain enum of three messaging types carrying no data or behaviour.
 */
package au.com.velnelor.express.common.messaging.model

enum class MessagingType {
    FIXED,
    FIXI,
    MOBILE
}
