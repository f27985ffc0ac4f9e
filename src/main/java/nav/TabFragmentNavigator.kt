package nav

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Navigator of the home screen's bottom tabs (MainNavFragment). Each destination's fragment is
 * added once, tagged with its destination id, and then only shown or hidden, so a tab keeps its
 * state while another is selected; the fragment shown is the primary navigation fragment.
 */
@Navigator.Name("fragment")
class TabFragmentNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, fragmentManager, containerId) {

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        if (fragmentManager.isStateSaved) {
            return
        }
        for (entry in entries) {
            val destination = entry.destination as Destination
            val tag = destination.id.toString()
            val transaction = fragmentManager.beginTransaction()
            fragmentManager.fragments.filter { it.id == containerId && it.tag != tag }.forEach { transaction.hide(it) }
            var fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment == null) {
                fragment = fragmentManager.fragmentFactory.instantiate(context.classLoader, destination.className)
                fragment.arguments = entry.arguments
                transaction.add(containerId, fragment, tag)
            } else {
                transaction.show(fragment)
            }
            transaction.setPrimaryNavigationFragment(fragment)
            transaction.setReorderingAllowed(true)
            transaction.commit()
            state.push(entry)
        }
    }

    /**
     * The home's view is made again when it comes back from a screen that replaced it (the sign-in
     * of its "My services" label): the navigator then added for the same tabs' fragment manager and
     * container is this one, so the nav controller keeps the one it has attached.
     */
    override fun equals(other: Any?) =
        other is TabFragmentNavigator && other.fragmentManager === fragmentManager && other.containerId == containerId

    override fun hashCode() = System.identityHashCode(fragmentManager) * 31 + containerId

    /**
     * Reselecting the shown tab keeps its fragment (the base class would replace every tab's).
     */
    override fun onLaunchSingleTop(backStackEntry: NavBackStackEntry) {
        state.onLaunchSingleTop(backStackEntry)
    }

    /**
     * Hides the popped destinations' fragments and shows the one below them again.
     */
    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        val stack = state.backStack.value
        val index = stack.indexOf(popUpTo)
        if (index > 0 && !fragmentManager.isStateSaved) {
            val transaction = fragmentManager.beginTransaction()
            stack.subList(index, stack.size).forEach { entry ->
                fragmentManager.findFragmentByTag(entry.destination.id.toString())?.let { transaction.hide(it) }
            }
            fragmentManager.findFragmentByTag(stack[index - 1].destination.id.toString())?.let {
                transaction.show(it)
                transaction.setPrimaryNavigationFragment(it)
            }
            transaction.commit()
        }
        state.pop(popUpTo, savedState)
    }
}
