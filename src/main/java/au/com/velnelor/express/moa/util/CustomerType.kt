/*
 * Two customer kinds, consumer and business, each paired with its label.
 */
package au.com.velnelor.express.moa.util

enum class CustomerType(val type: String) {
    Consumer("Consumer"), Business("Business")
}
