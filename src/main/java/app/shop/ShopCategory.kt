/*
 * Holds one shop category's title, image, image size and URL as nullable strings; only the URL can
 * be set from outside the class.
 */
package app.shop

class ShopCategory {
    var shopCategoryTitle: String? = null
        private set
    var shopCategoryImage: String? = null
        private set
    var shopCategoryURL: String? = null
    var shopCategoryImageHeight: String? = null
        private set
    var shopCategoryImageWidth: String? = null
        private set
}
