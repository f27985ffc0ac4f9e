/*
 * Pairs each subscriber status constant with its string form, e.g. NOT_FOUND carries "NotFound".
 */
package au.com.velnelor.express.moa.cards

enum class SubscriberStatus(val value: String) {
    DUMMY("Dummy"),
    FOUND("Found"),
    NOT_FOUND("NotFound"),
    NOT_REGISTERED("NotRegistered"),
    REGISTERED("Registered"),
    UNKNOWN("Unknown"),
    USER_NOT_FOUND("UserNotFound");
}
