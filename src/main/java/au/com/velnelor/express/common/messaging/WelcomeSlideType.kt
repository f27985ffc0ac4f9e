/*
 * Lists the welcome slide kinds; MessagingActivity launches the MESSAGING one.
 */
package au.com.velnelor.express.common.messaging

enum class WelcomeSlideType {
    DEFAULT,
    MANUAL_LOGIN,
    MESSAGING
}
