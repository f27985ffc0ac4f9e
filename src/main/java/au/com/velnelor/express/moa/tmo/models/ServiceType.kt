package au.com.velnelor.express.moa.tmo.models

import au.com.velnelor.express.moa.R
import p4.c_2

/**
 * BUNDLE and TV share the broadband icon; value holds the display text.
 */
enum class ServiceType(val value: String, val icon: Int) {
    @c_2("Bundle")
    BUNDLE("Bundle", R.drawable.ic_broadband),
    @c_2("Mobile")
    MOBILE("Mobile", R.drawable.ic_mobile),
    @c_2("TV")
    TV("TV", R.drawable.ic_broadband),
    @c_2("Fixed Broadband")
    FIXED_BROADBAND("Fixed Broadband", R.drawable.ic_nbn),
}
