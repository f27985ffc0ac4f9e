package au.com.velnelor.express.moa.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import au.com.velnelor.express.views.layouts.ToggleStateView
import app.navigation.base.BaseNavFragment
import app.databinding.ToggleStateBinding
import fragments.CallViewModel
import retrofit2.Call
import java.io.Serializable

/**
 * SmartToggleFragment is a component containing a progress spinner, toggle switch and retry action.
 * [setComponentVisible] can be used in conjuction with [setCall] to update the visibility of each component.
 */
class SmartToggleFragment : BaseNavFragment<Serializable, CallViewModel, ToggleStateBinding>() {

    private var call: Call<out Serializable>? = null
    private var callback: Callback<Serializable>? = null
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_smart_toggle
    }

    /**
     * Sets the call used to obtain a boolean response (outcome), and toggle state.
     */
    fun setCall(call: Call<out Serializable>, callback: Callback<Serializable>) {
        this.call = call
        this.callback = callback
    }

    /**
     * Loads data from the provided call.
     */
    private fun loadData() {
        call?.apply {
            binding.toggleState.setState(ToggleStateView.State.LOADING)
            // A Retrofit Call can be executed only once, so each load runs a clone and the stored
            // call stays reusable for retries.
            val clone = clone()
            viewModel.enqueueCall(clone)
        }
    }

    /**
     * Sets the toggle state from the call result.
     */
    override fun showData(data: Serializable?) {
        binding.toggleState.setState(ToggleStateView.State.IDLE)
        // The switch is checked only when the callback returns true; with no callback it stays
        // unchecked.
        binding.toggleState.setToggleChecked(callback?.accept(data) == true)
    }

    /**
     * The base error handling is skipped; the view shows its retry state and the failure goes to
     * the callback.
     */
    @SuppressLint("MissingSuperCall")
    override fun onError(throwable: Throwable) {
        binding.toggleState.setState(ToggleStateView.State.RETRY)
        callback?.onFailure(throwable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toggleStateView = binding.toggleState
        toggleStateView.setState(ToggleStateView.State.IDLE)

        // setCall and setCheckedChangeListener must be called before the view is created;
        // otherwise nothing loads and no listeners are attached.
        if (call != null) {
            loadData()
            toggleStateView.setOnToggleChangeListener(checkedChangeListener)
            toggleStateView.setOnRetryAction { loadData() }
        }
    }

    /**
     * Sets a flag which toggles the current state of the switch.
     */
    fun setChecked(checked: Boolean) {
        // Requires the binding, so call this only after the view has been created.
        binding.toggleState.setToggleChecked(checked)
    }

    /**
     * Gets the current state of the switch.
     */
    fun isChecked() : Boolean {
        return binding.toggleState.isSwitchChecked
    }

    /**
     * Sets the listener on the toggle switch.
     */
    fun setCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        this.checkedChangeListener = listener
    }

    /**
     * Sets the visibility of the supplied component as visible if matches.
     */
    fun setComponentVisible(componentToBeVisible: Component) {
        // Exactly one component ends up visible and all the others are hidden.
        for (component in Component.values()) {
            if (componentToBeVisible == component) {
                showViews(rootView, component.id)
            } else {
                hideViews(rootView, component.id)
            }
        }
    }

    // Components which can be set as visible using [setComponentVisible].
    enum class Component (val id : Int) {
        PROGRESS_BAR(R.id.progress_bar),
        RETRY(R.id.retry),
        TOGGLE_SWITCH(R.id.toggle_switch)
    }

    /**
     * Callback used to retrieve a activation status from the call result.
     */
    interface Callback<T> {
        /**
         * Returns whether the toggle switch is currently enabled.
        */
        fun accept(activationStatus: T?) : Boolean

        /**
         * Invoked when an error occurs retrieving the call result.
         */
        fun onFailure(throwable: Throwable)
    }
}
