/*
 * A frame layout that inflates a switch, a retry label, a progress indicator and a text label, and
 * uses State to choose which of the first three is shown. The constructor reads the retry text,
 * the label text and the starting state from XML attributes. Every state change goes through
 * setState, which sets the visibility of all three children together. setToggleChecked always
 * returns the view to IDLE before it sets the switch value.
 */
package au.com.velnelor.express.views.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import res.Id2
import res.LayoutIds
import res.StyleableIds
import app.ui.tabs.ViewHelper
import au.com.velnelor.express.views.widgets.ToggleSwitch

class ToggleStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?, defStyleAttr: Int = 0
) : android.widget.FrameLayout(context, attrs, defStyleAttr), ViewHelper {

    enum class State {
        IDLE, LOADING, RETRY
    }

    /**
     * Only setState changes this field. The constructor reads its ordinal as the default when the
     * XML does not give a state.
     */
    private var state = State.IDLE

    init {
        inflateChild(LayoutIds.toggle_state_view)
        obtainStyledAttrs(attrs, defStyleAttr, StyleableIds.ToggleStateView).apply {
            getString(StyleableIds.ToggleStateView_retryText)?.let { setRetryText(it) }
            getString(StyleableIds.ToggleStateView_labelText)?.let { setLabelText(it) }
            // The attribute is an ordinal into State: 0 is IDLE, 1 is LOADING and 2 is RETRY. Any
            // value outside 0 to 2 throws when it indexes values().
            setState(State.values()[getInt(StyleableIds.ToggleStateView_state, state.ordinal)])
            recycle()
        }
    }

    /**
     * Reads false when the switch lookup yields null.
     */
    val isSwitchChecked: Boolean
        get() = findChildView<ToggleSwitch>(Id2.toggle_switch)?.isChecked ?: false

    fun setOnRetryClickListener(onclickListener: View.OnClickListener) {
        findChildView<TextView>(Id2.retry).setOnClickListener(onclickListener)
    }

    /**
     * Wraps the lambda in a click listener that ignores the clicked view. It replaces any listener
     * set through setOnRetryClickListener, because both set the listener on the same retry view.
     */
    fun setOnRetryAction(onClickListener: () -> Unit) {
        findChildView<TextView>(Id2.retry).setOnClickListener { onClickListener() }
    }

    /**
     * Set toggle state checked/unchecked.
     */
    fun setToggleChecked(checked: Boolean) {
        val ts = findChildView<ToggleSwitch>(Id2.toggle_switch)
        // Forces IDLE so the switch is visible, whatever the previous state was.
        setState(State.IDLE)
        ts.setCheckedSilently(checked)
    }

    fun setLabelText(text: String?) {
        setTextById(Id2.label, text)
    }

    fun setOnToggleChangeListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?){
        findChildView<ToggleSwitch>(Id2.toggle_switch).setOnCheckedChangeListener(onCheckedChangeListener)
    }

    fun setRetryText(text: String?) {
        setTextById(Id2.retry, text)
    }

    fun setState(state: State) {
        this.state = state
        setViewVisible(Id2.toggle_switch, state == State.IDLE)
        setViewVisible(Id2.retry, state == State.RETRY)
        setViewVisible(Id2.progress, state == State.LOADING)
    }
}
