/*
 * Enumerates service kinds, each carrying a text value and a drawable id; SerializedName lets Gson
 * read the matching JSON strings into these constants.
 */
package au.com.velnelor.express.moa.tmo.models

import au.com.velnelor.express.moa.R
import com.google.gson.annotations.SerializedName

enum class ServiceType(val value: String, val icon: Int) {
    @SerializedName("Bundle")
    BUNDLE("Bundle", R.drawable.ic_broadband),
    @SerializedName("Mobile")
    MOBILE("Mobile", R.drawable.ic_mobile),
    @SerializedName("TV")
    TV("TV", R.drawable.ic_broadband),
    @SerializedName("Fixed Broadband")
    FIXED_BROADBAND("Fixed Broadband", R.drawable.ic_nbn),
}
