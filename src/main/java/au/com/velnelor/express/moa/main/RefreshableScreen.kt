/*
 * Marks a screen that MainNavFragment refreshes each time navigation reaches its destination.
 */
package au.com.velnelor.express.moa.main

interface RefreshableScreen {
    fun refresh()
}
