/*
 * Groups shop categories under an optional section title; both fields default to null.
 */
package app.shop

data class ShopCategorySection(
        val shopSectionTitle: String? = null,
        val items: List<ShopCategory>? = null)
