/*
 * Hosts screens in an activity that either inflates a plain layout or, when createNavGraph returns
 * a non-zero graph id, sets up a NavHostFragment whose graph is merged with the common result and
 * login graphs. initBinding picks the layout and then resolves the container views that the other
 * methods rely on, so it must run before them. The useNavGraph flag set there decides whether
 * fragment lookup and result screens go through the NavController or through the superclass. The
 * lifecycle callbacks add version-check dialogs, lockout checks and an app restart when no
 * customer is loaded.
 */
package app.navigation.base

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.MenuItemCompat
import androidx.core.view.forEach
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import au.com.velnelor.express.common.messaging.model.MessagingSegment
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.ui.BlankActivityCardViewModel
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.ui.ResultFragment
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.LockoutGate
import au.com.velnelor.express.moa.fragment.GlobalErrorFragment
import au.com.velnelor.express.moa.onboarding.OnboardingUtil
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.ErrorUtil
import au.com.velnelor.express.moa.util.MultiServiceUtil
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.moa.util.VersionCheckUtil
import au.com.velnelor.portal.express.mobileapi.model.device.VersionCheckResponse
import fragments.LoginExemptFragment
import network.DataAddonNavigation

/**
 * Base activity to host the main nav graph and common functionality
 */
abstract class BaseNavActivity<Data, ViewModel : BaseViewModel<Data>, Binding : ViewDataBinding>
    : BaseViewActivity<Data, ViewModel, Binding>(), DataView<Data> {

    // the three main containers
    lateinit var container: View
    /**
     * Like container, this must exist in both layout families, because initBinding asserts it
     * non-null.
     */
    lateinit var bottomContainer: FrameLayout
    /**
     * Assigned only when usesNestedScroll is true; reading it otherwise throws because it stays
     * uninitialised.
     */
    lateinit var nestedScrollView: NestedScrollView

    // nav
    private var useNavGraph: Boolean = false
    /**
     * Assigned only in setupNavGraph, so navigateTo, navigateWithDirections and popBackStackTo
     * throw if the activity was given no nav graph.
     */
    lateinit var navController: NavController

    /**
     * The host's primaryNavigationFragment is the destination on screen; because the cast is
     * unchecked, a caller asking for the wrong type fails only where the value is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> getChildNavFragment(): T = navHostFragment.childFragmentManager.primaryNavigationFragment as T
    /**
     * Looked up again on every access by R.id.container, so it only resolves in the nav layouts,
     * where that container is a NavHostFragment.
     */
    private val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment

    @StringRes
    override fun getMessageId() = R.string.defaultMessagingTopic

    override fun stop() = 0

    fun usesInlineLoading() = true

    fun getTextResId() = R.string.view_text

    override fun initBinding() {
        val navGraphDetails = createNavGraph()
        // A graphId of 0, the NavGraphDetails default, selects the plain layouts, and binding is
        // not assigned on that path.
        if (navGraphDetails.graphId == 0)
        // traditional way without nav graph
            setContentView(if (usesNestedScroll()) R.layout.act_main_scroll else R.layout.act_main)
        else {
            useNavGraph = true
            // This binding may be replaced below if a subclass supplies a non-zero layoutResId.
            binding = DataBindingUtil.setContentView(this, if (usesNestedScroll()) R.layout.act_main_scroll_nav else R.layout.act_main_nav)
            setupNavGraph(navGraphDetails)
        }

        // These lookups run after either setContentView, so both layout families must provide
        // rootConstraint, container and bottom_container; the !! makes a missing one fail at
        // startup.
        rootView = findViewById(R.id.rootConstraint)
        container = findViewByIdOrNull(rootView, R.id.container)!!
        bottomContainer = findViewByIdOrNull(rootView, R.id.bottom_container)!!
        // The subclass layout is inflated into container, which must then be a FrameLayout, and
        // its binding replaces any set earlier.
        if (layoutResId != 0) {
            val frameLayout = container as FrameLayout
            binding = DataBindingUtil.inflate(layoutInflater, layoutResId, frameLayout, true)
        }

        if (usesNestedScroll())
            nestedScrollView = findViewByIdOrNull(rootView, R.id.nested_scroll_view)!!
    }

    override fun setScrollListener(listener: NestedScrollView.OnScrollChangeListener) {
        if (usesNestedScroll())
            nestedScrollView.setOnScrollChangeListener(listener)
    }

    open fun usesNestedScroll() = false

    /**
     * In nav mode, the destination shown by the nav host is returned instead of whatever the
     * superclass tracks.
     */
    override fun <T : Fragment> getCurrentFragment(): T? {
        return if (!useNavGraph) super.getCurrentFragment() else getChildNavFragment()
    }

    /** The fragment on screen, read as a property. */
    val currentFragment: Fragment?
        @JvmName("currentFragmentOrNull") get() = getCurrentFragment<Fragment>()

    /**
     * In nav mode the passed instance is never shown itself: only its arguments travel with a
     * global action, and the nav host builds a new destination from them. A GlobalErrorFragment
     * gets the error action, and any other ResultFragment gets the result action.
     */
    override fun showFragment(fragment: ResultFragment) {
        if (useNavGraph) {
            val id =
                    if (fragment is GlobalErrorFragment)
                        R.id.action_global_globalErrorFragment
                    else
                        R.id.action_global_resultFragment
            navigateTo(id, fragment.arguments)
        } else
            super<BaseViewActivity>.showFragment(fragment)

    }

    /**
     * After the DataView default dismissal, the container is made visible again.
     */
    override fun dismissDialogs() {
        super<DataView>.dismissDialogs()
        container.visibility = View.VISIBLE
    }

    /**
     * Allows the user to define their own navgraph
     * Should be set if they require nav graph commands
     */
    open fun createNavGraph() = NavGraphDetails()

    /**
     * Needs the nav layout, since navHostFragment comes from R.id.container. The caller's graph is
     * inflated, its start destination is replaced only when one is given, and then the common
     * result and login graphs are added so that their destinations sit in the same graph.
     */
    protected fun setupNavGraph(graph: NavGraphDetails) {
        navController = navHostFragment.navController

        val navGraph = navController.navInflater.inflate(graph.graphId)
        if (graph.startDestinationId != 0)
            navGraph.setStartDestination(graph.startDestinationId) // used when non-default start dest required
        navGraph.addAll(navController.navInflater.inflate(R.navigation.navigation_common_result)) // common result graph
        navGraph.addAll(navController.navInflater.inflate(R.navigation.navigation_common_login)) // common login graph

        // Start arguments are passed only when present; otherwise the graph is set without any.
        if (graph.startDestinationArgs != null)
            navController.setGraph(navGraph, graph.startDestinationArgs)
        else
            navController.graph = navGraph
    }

    protected fun navigateTo(@IdRes id: Int, args: Bundle? = null) {
        navController.navigate(id, args)
    }

    protected fun navigateWithDirections(directions: NavDirections) {
        navController.navigate(directions)
    }

    /**
     * Returns the NavController's answer, which is false when nothing was popped.
     */
    protected fun popBackStackTo(destinationId: Int, inclusive: Boolean = false): Boolean {
        return navController.popBackStack(destinationId, inclusive)
    }

    override fun getMessagingSegment(): MessagingSegment = AppHelper.getMessagingSegment()

    /**
     * Only elite customers get messaging, the same check that picks the gradient background in
     * onCreate.
     */
    override fun isMessagingEnabled() = MultiServiceUtil.isEliteCustomer()

    /**
     * Shows the container for blank card view models
     */
    override fun <T : BaseViewModel<Data>> obtainViewModel(viewModelClass: Class<T>): T {
        // Only blank card view models make the container visible; for any other view model it
        // keeps its current visibility.
        val vm = super.obtainViewModel(viewModelClass)
        if (vm is BlankActivityCardViewModel)
            container.visibility = View.VISIBLE
        return vm
    }

    /**
     * No layout is inflated into the container by default
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onException(throwable: Throwable) {
        ErrorUtil.showError(this, throwable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // LockoutGate sees every activity result after the superclass has handled it.
        LockoutGate.onActivityResult(this, requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (MultiServiceUtil.isEliteCustomer())
            // Only elite customers get the gradient background.
            setBackgroundDrawable2(AppUtils.getDrawable(R.drawable.bg_gradient))

        // show the update dialog when a version check response arrives
        VersionCheckUtil.responseLiveData.observe(this, Observer<VersionCheckResponse?> {
            // Null responses are ignored, so a dialog appears only for an actual response, and
            // only while this activity's lifecycle is active.
            it?.let { response ->
                VersionCheckUtil.showUpdateDialog(this, response)
            }
        })

        // Runs on every creation of the activity, after the observers are registered.
        DataAddonNavigation.init(this)
    }

    /**
     * The screen name for screen-view tracking; 0 for none.
     */
    override fun getLayoutId(): Int = 0

    /**
     * The title of the action bar; 0 keeps the default one.
     */
    open fun getTitleResId(): Int = 0

    override fun onResume() {
        super.onResume()
        // The action bar title is set only for a non-zero resource, and only when an action bar
        // exists.
        if (getTitleResId() != 0) supportActionBar?.setTitle(getTitleResId())
        // Runs on every resume, before the customer check below.
        LockoutGate.requireLogin(this)

        // restart when no customer is loaded
        if (this !is Marker2 && this !is LoginExemptFragment && Service.getCustomer() == null) {
            // Reached when no customer is loaded and this activity is neither Marker2 nor
            // LoginExemptFragment. The launcher checks are marked as not passed, then the app
            // restarts and this activity finishes.
            OnboardingUtil.setLauncherChecksPassed(false)
            AppUtils.restartApp()
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Each item gets a content description built from menu_tooltip and its title; a null or
        // empty menu is skipped.
        menu?.takeIf { it.size() != 0 }?.forEach { menuItem ->
            MenuItemCompat.setContentDescription(menuItem, getString(R.string.menu_tooltip, menuItem.title))
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // A ResultFragment on screen closes the whole activity instead of popping back. Because
        // finish() yields Unit, the elvis is reached only when there is no fragment or a different
        // one, which then gets the default back handling.
        getCurrentFragment<Fragment>()
                ?.takeIf { it is ResultFragment }
                ?.let { finish() }
                ?: super.onBackPressed()
    }
}
