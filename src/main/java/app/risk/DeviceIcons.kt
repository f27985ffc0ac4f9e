/*
 * Maps string keys to grey drawable resource ids through one shared read-only map.
 */
package app.risk

object DeviceIcons {
    /**
     * A key that is not in the map gives null on lookup.
     */
    val iconMap = mapOf(
        "3" to R.drawable.ic_network_strength_grey,
        "12" to R.drawable.ic_clipboard_clock_grey,
        "2" to R.drawable.ic_account_grey,
        "17" to R.drawable.ic_android_grey,
        "16" to R.drawable.ic_3d_cube_sphere_grey,
        "1" to R.drawable.ic_sim_card_grey
    )
}
