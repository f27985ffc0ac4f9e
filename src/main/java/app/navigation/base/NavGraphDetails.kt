/*
 * Holds the hosted nav graph, an optional start destination and start arguments; zero ids mean
 * none.
 */
package app.navigation.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes

data class NavGraphDetails(@NavigationRes val graphId: Int = 0,
                      @IdRes val startDestinationId: Int = 0,
                      val startDestinationArgs: Bundle? = null)
