/*
 * Base for bottom-sheet dialog fragments that inflate a data-binding layout named by layoutId,
 * pass positional arguments through a Bundle, return results through the navigation back stack and
 * open fully expanded. Subclasses set arguments with withArguments before showing, and read them
 * in onViewCreated with getArgument. binding is usable from onCreateView onward.
 */
package app.menu

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import app.logging.Logger
import au.com.velnelor.express.general.ui.DataView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

abstract class BindingBottomSheet<Binding : ViewDataBinding> : BottomSheetDialogFragment() {

    @get:LayoutRes
    protected abstract val layoutId: Int

    protected lateinit var binding: Binding

    // Arguments are stored under their position index, see withArguments
    protected open fun <T : Serializable?> getArgument(arg: DataView.Arg): T? {
        // The key is the enum ordinal as a string, so an Arg whose ordinal is 2 reads the third
        // value given to withArguments. A missing key or an absent bundle yields null.
        return arguments?.getSerializable(arg.ordinal.toString()) as T?
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T : BindingBottomSheet<*>> withArguments(vararg args: Serializable): T {
        // Replaces any earlier bundle; four args are stored under the keys "0" to "3".
        arguments = Bundle().also { bundle -> args.forEachIndexed { index, arg -> bundle.putSerializable(index.toString(), arg) } }

        // The unchecked cast lets the caller's expected type pick T. A type this sheet is not
        // throws ClassCastException at the call site.
        return this as T
    }

    fun popBackStack(): Boolean {
        return findNavController().popBackStack()
    }

    fun <T> setResult(
        result: T,
        destinationId: Int = 0
    ) {
        kotlin.runCatching {
            // Zero targets the previous back stack entry, and nothing is written when there is
            // none. Any other id must already be on the back stack.
            if (destinationId == 0) {
                findNavController()
                    .previousBackStackEntry
                    ?.savedStateHandle
                    ?.set(DataView.Arg.FIRST.toString(), result)
            } else {
                findNavController()
                    .getBackStackEntry(destinationId)
                    .savedStateHandle
                    .set(DataView.Arg.FIRST.toString(), result)
            }
        }.onFailure { throwable ->
            val message = when (throwable) {
                is IllegalStateException -> "Fragment doesn't have navController"
                is IllegalArgumentException -> "Destination not found"
                else -> throw throwable
            }
            // Only missing-controller and missing-destination failures reach this log; any other
            // exception is rethrown by the when above.
            Logger.logError(message, throwable)
        }
    }

    fun showDialog(manager: FragmentManager) {
        show(manager, javaClass.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and in that case no expansion
        // happens.
        dialog?.setOnShowListener { expandBottomSheet(it) }
    }

    private fun expandBottomSheet(di: DialogInterface) {
        // Forcing STATE_EXPANDED on show stops tall content from opening in the collapsed,
        // part-height state.
        if (di is BottomSheetDialog) {
            di.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
