/*
 * Holds a fixed, ordered list of four category id strings.
 */
package au.com.velnelor.express.moa.activation

object ActivationCategoryIds {
    val categoryIds = listOf("2","17","3","1")
}
