/*
 * Maps category code strings from the insights data to a description string resource and a color
 * resource, so the screens can colour and describe each category. Lookups by code fall back to
 * CATEGORY_OTHER for any code not listed here.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * The code is matched by exact string equality, so a code written differently, such as "0109"
 * instead of "109", falls back to the "000" entry.
 */
enum class Category(val code: String, @StringRes val categoryDesc: Int, @ColorRes val color: Int) {
    CATEGORY_109("109", R.string.new_wifi_secure_category_109_13, R.color.category1),
    CATEGORY_118("118", R.string.new_wifi_secure_category_118_13, R.color.category2),
    CATEGORY_130("130", R.string.new_wifi_secure_category_130_13, R.color.category3),
    CATEGORY_142("142", R.string.new_wifi_secure_category_142_13, R.color.category4),
    CATEGORY_150("150", R.string.new_wifi_secure_category_150_13, R.color.category5),
    CATEGORY_169("169", R.string.new_wifi_secure_category_169_13, R.color.category6),
    CATEGORY_171("171", R.string.new_wifi_secure_category_171_13, R.color.category7),
    CATEGORY_176("176", R.string.new_wifi_secure_category_176_13, R.color.category8),
    CATEGORY_200("200", R.string.new_wifi_secure_category_200_13, R.color.category9),
    CATEGORY_201("201", R.string.new_wifi_secure_category_201_13, R.color.category10),
    CATEGORY_202("202", R.string.new_wifi_secure_category_202_13, R.color.category11),
    CATEGORY_204("204", R.string.new_wifi_secure_category_204_13, R.color.category12),
    CATEGORY_205("205", R.string.new_wifi_secure_category_205_13, R.color.category13),
    CATEGORY_OTHER("000", R.string.new_wifi_secure_category_000_13, R.color.category14);

    companion object {
        @ColorRes
        fun getColorByCode(code: String): Int {
            // Scans values() on each call. An unknown code such as "999" returns CATEGORY_OTHER's
            // color instead of failing.
            return values().find { it.code == code }?.color
                    ?: CATEGORY_OTHER.color
        }

        @StringRes
        fun getCategoryDescByCode(code: String): Int {
            // Uses the same lookup as getColorByCode, so an unlisted code yields the description
            // for "000".
            return values().find { it.code == code }?.categoryDesc
                    ?: CATEGORY_OTHER.categoryDesc
        }
    }
}
