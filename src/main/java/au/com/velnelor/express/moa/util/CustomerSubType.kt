/*
 * Fixed customer size tiers, each carrying the text label it maps to.
 */
package au.com.velnelor.express.moa.util

enum class CustomerSubType(val subType: String) {
    Soho("SOHO"), Micro("Micro"), Small("Small"), Medium("Medium")
}
