/*
 * Formats string resources with placeholders, returning an empty string instead of throwing when
 * the context is null or the id is not found.
 */
package resources

import android.content.Context
import android.content.res.Resources

/**
 * Class for retrieving resources as "Strings"
 *
 */
class StringResolver(val context: Context?) {

    fun getString(
            resId: Int,
            vararg placeHolders: String
    ): String {
        var string = ""
        try {
            string = context?.getString(resId, *placeHolders) ?: ""
        } catch (e: Resources.NotFoundException) {

        }

        return string
    }

}
