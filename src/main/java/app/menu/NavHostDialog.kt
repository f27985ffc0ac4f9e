/*
 * Bottom sheet that hosts a nested navigation graph in a fixed layout. onViewCreated inflates the
 * subclass's graph into the NavHostFragment in fragContainerView. The contentLayout view acts as a
 * back control that pops that graph, and it is shown only while the child back stack has entries.
 */
package app.menu

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ScrollableContentBinding2
import app.navigation.base.NavGraphDetails

abstract class NavHostDialog : BindingBottomSheet<ScrollableContentBinding2>() {

    private lateinit var navController: NavController

    abstract val navGraph: NavGraphDetails

    final override val layoutId: Int
        get() = R.layout.scrollable_content_2

    private fun setupNavGraph(graph: NavGraphDetails) {
        val navHostFragment = childFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment
        navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(graph.graphId)
        // Zero keeps the start destination declared in the graph resource.
        if (graph.startDestinationId != 0) {
            navGraph.setStartDestination(graph.startDestinationId)
        }
        navController.setGraph(navGraph, graph.startDestinationArgs)

        navHostFragment.childFragmentManager.addOnBackStackChangedListener {
            updateBackButtonVisibility(navHostFragment)
        }
    }

    private fun updateBackButtonVisibility(navHostFragment: NavHostFragment) {
        // INVISIBLE keeps the view's space. This runs only on back stack changes, so before the
        // first change the layout's own visibility holds.
        binding.contentLayout.visibility =
            if (navHostFragment.childFragmentManager.backStackEntryCount > 0) View.VISIBLE else View.INVISIBLE
    }

    private fun handleBackClick(navHostDialog: NavHostDialog, it: View) {
        navigateBack()
    }

    /**
     * navController is set in onViewCreated; because it is lateinit, calling this earlier throws.
     */
    open fun navigateBack() {
        navController.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavGraph(navGraph)
        binding.contentLayout.setOnClickListener { handleBackClick(this, it) }
    }

}
