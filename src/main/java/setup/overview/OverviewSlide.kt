/*
 * Describes one overview page: animation file, title and body resources, and screen name.
 */
package setup.overview

data class OverviewSlide(
    val animation: String,
    val title: Int,
    val body: Int,
    val screenName: String
)
