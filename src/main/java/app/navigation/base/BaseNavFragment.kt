/*
 * Gives nav-graph screens a fragment base. It can wrap the subclass layout in a scrolling
 * container with optional pull-to-refresh, and it navigates with slide animations. Destinations
 * pass results through their back stack entries' SavedStateHandle under one shared key: setResult
 * writes to the previous or a named entry, and onViewCreated observes the current entry so
 * onResult receives the value. findBinding fills a bottom container and refresh empties it, while
 * cancellable screens cancel their data when the account or service changes.
 */
package app.navigation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ContentScrollLayoutBinding
import app.databinding.RefreshScrollBinding
import app.logging.Logger
import app.request.TimedLiveData
import au.com.velnelor.express.common.messaging.model.MessagingSegment
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.util.AppHelper
import au.com.velnelor.express.moa.util.ErrorUtil
import au.com.velnelor.express.moa.util.MultiServiceUtil
import fragments.CancellableScreen

/**
 * Base navigation fragment that provides common functionality
 * Assumes inheritor's parent is using nav graph
 */
abstract class BaseNavFragment<Data, ViewModel : BaseViewModel<Data>, Binding : ViewDataBinding> : BaseDataFragment<Data, ViewModel, Binding>() {

    /**
     * Lives as long as the fragment instance, so a recreated view reuses this wrapper instead of
     * inflating it again.
     */
    private var binding2: ViewDataBinding? = null

    override fun onException(throwable: Throwable) {
        // Errors are shown against hostActivity, which is null when the fragment is not attached
        // to a BaseViewActivity.
        ErrorUtil.showError(hostActivity, throwable)
    }

    override fun getMessagingSegment(): MessagingSegment = AppHelper.getMessagingSegment()

    /**
     * The activity this fragment is attached to, when it is one of the app's screens.
     */
    val baseActivity: BaseViewActivity<*, *, *>?
        get() = activity as? BaseViewActivity<*, *, *>

    @get:JvmName("hostActivityOrNull")
    val hostActivity: BaseViewActivity<*, *, *>?
        get() = baseActivity

    protected fun getContentContainer() = contentContainer

    /**
     * Filled lazily by findBinding from rootView's bottom_container, and null until then.
     */
    private var contentContainer: FrameLayout? = null
    /**
     * Set only when the refresh layout is used; otherwise isRefreshing reports false and
     * setRefreshing does nothing.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Removes the data inserted by [findBinding] and hides the container
     */
    override fun refresh() {
        // Does nothing if findBinding has not yet found the container.
        contentContainer?.run {
            removeAllViews()
            visibility = View.GONE
        }
    }

    /**
     * Inflates the given layout into the bottom container and shows it
     */
    override fun <T : ViewDataBinding> findBinding(id: Int): T? {
        // If rootView has no bottom_container, the field stays null, the lookup is repeated on the
        // next call and null is returned.
        if (contentContainer == null)
            contentContainer = findViewByIdOrNull(rootView, R.id.bottom_container)
        return contentContainer?.run {
            visibility = View.VISIBLE
            // Inflating with attach set to true means repeated calls stack views in the container
            // until refresh clears them.
            DataBindingUtil.inflate<T>(LayoutInflater.from(context), id, contentContainer, true)
        }
    }

    fun getTextResId() = R.string.view_text

    override fun isMessagingEnabled() = MultiServiceUtil.isEliteCustomer()

    @StringRes
    override fun getMessageId() = R.string.defaultMessagingTopic

    protected fun navigateToLogin(action: () -> Unit, failedAction: (() -> Unit)? = null) {
        // Because the observer uses viewLifecycleOwner, this must be called while the view exists.
        // LOGGED_IN runs action, and any other status runs failedAction if one is given. The
        // observer removes itself after its first value, so each call handles a single outcome.
        navigateTo(R.id.action_navigation_home_to_loginFragment)
        AccountTasks.loginStatusLiveData.observeNewer(
                viewLifecycleOwner,
                object : TimedLiveData.TimestampedObserver<AccountTasks.LoginStatus>() {
                    override fun onChanged(value: AccountTasks.LoginStatus) {
                        if (value == AccountTasks.LoginStatus.LOGGED_IN)
                            action()
                        else failedAction?.invoke()
                        AccountTasks.loginStatusLiveData.removeObserver(this)
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only CancellableScreen fragments subscribe. shouldAllowCancel picks account changes or
        // service changes as the trigger, and any emitted value cancels, whatever its boolean.
        if (this is CancellableScreen) {
            if (shouldAllowCancel()) {
                val data = MultiServiceUtil.accountChanged
                data.observe(this, Observer<Boolean> {
                    cancelData(this)
                })
            } else {
                MultiServiceUtil.serviceChanged.observe(this, Observer<Boolean> {
                    cancelData(this)
                })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (usesBinding()) {
            // The content goes into contentFrame of the refresh wrapper or footerView of the plain
            // one. The casts hold only because the same hasRefreshLayout result picks both the
            // wrapper layout and the cast.
            if (binding2 == null) {
                binding2 = DataBindingUtil.inflate(inflater, if (hasRefreshLayout()) R.layout.base_fragment_container_scroll_refresh else R.layout.base_fragment_container_scroll, container, false)
                // now inflate the layout into the container
                binding = DataBindingUtil.inflate(inflater, layoutResId, if (hasRefreshLayout()) (binding2 as RefreshScrollBinding).contentFrame else (binding2 as ContentScrollLayoutBinding).footerView, true)
                if (hasRefreshLayout()) {
                    swipeRefreshLayout = binding2?.root?.findViewById(R.id.pullToRefreshLayout)
                    swipeRefreshLayout?.setOnRefreshListener { onRefresh() }
                }
            }
            binding2?.root
        } else super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // findNavController throws IllegalStateException outside a NavHost; that case is
            // logged and no result observer is attached.
            findNavController().currentBackStackEntry?.savedStateHandle?.let {
                // This is the key setResult writes, so a result stored on this entry reaches
                // onResult.
                val data = it.getLiveData<Any>(DataView.Arg.FIRST.toString())
                data?.observe(viewLifecycleOwner, resultObserver)
            }
        } catch (e: IllegalStateException) {
            Logger.logWarning("Fragment doesn't have navController")
        }
    }

    /**
     * Initialised at construction even though it is declared below onViewCreated, so it already
     * exists when onViewCreated runs.
     */
    private val resultObserver = Observer<Any?> { result ->
        onResult(result)
    }

    fun isRefreshing() = swipeRefreshLayout?.isRefreshing ?: false

    open fun hasRefreshLayout() = false

    /**
     * Override to use databinding
     */
    open fun usesBinding(): Boolean = false

    open fun onResult(result: Any?) {}

    fun setRefreshing(refresh: Boolean) {
        swipeRefreshLayout?.isRefreshing = refresh
    }

    open fun onRefresh() {}

    /**
     * Navigation options with slide animations
     */
    protected open fun createNavOptionsBuilder(): NavOptions.Builder {
        return NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
    }

    protected fun navigateTo(@IdRes id: Int, args: Bundle? = null): Unit? {
        // Returns null without navigating when rootView is null; otherwise it navigates with the
        // slide options from createNavOptionsBuilder.
        return rootView?.run {
            Navigation.findNavController(this).navigate(id, args, createNavOptionsBuilder().build())
        }
    }

    fun navigate(directions: NavDirections): Unit? {
        return rootView?.run { Navigation.findNavController(this).navigate(directions, createNavOptionsBuilder().build()) }
    }

    fun popBackStack(destinationId: Int, inclusive: Boolean = false): Boolean? {
        return rootView?.let {
            Navigation.findNavController(it).popBackStack(destinationId, inclusive)
        }
    }

    fun canPopBackStack(): Boolean? {
        return rootView?.let {
            // Pops the top entry and returns whether anything was popped, or null when there is no
            // root view.
            Navigation.findNavController(it).popBackStack()
        }
    }

    fun <T> setResult(result: T, destinationId: Int = 0) {
        // With destinationId 0, the result goes to the previous entry, and the call returns
        // silently if there is none. Otherwise it goes to the named entry, which throws
        // IllegalArgumentException if that entry is not on the back stack. Only
        // IllegalStateException and IllegalArgumentException are logged; any other exception is
        // rethrown. For example, setResult(true) on a destination opened from A stores true on A's
        // entry, and A's onResult receives it.
        try {
            val data = if (destinationId == 0)
                findNavController().previousBackStackEntry?.savedStateHandle ?: return
            else
                findNavController().getBackStackEntry(destinationId).savedStateHandle
            data.set(DataView.Arg.FIRST.toString(), result)
        } catch (e: Exception) {
            val mapped = when (e) {
                is IllegalStateException -> "Fragment doesn't have navController"
                is IllegalArgumentException -> "Destination not found"
                else -> throw e
            }
            Logger.logError(mapped, e)
        }
    }
}
