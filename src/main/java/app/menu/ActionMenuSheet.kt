/*
 * Shows a bottom sheet with a title, a caption, an optional link and a two-column grid of menu
 * items built from a menu resource. create keeps the two callbacks in fields and stores the
 * resource ids as bundle arguments; onViewCreated reads the ids back, fills the binding, and wires
 * the grid and the link. Choosing an item runs the menu callback and then dismisses the sheet.
 * Tapping the link logs an analytics event and then runs the click callback.
 */
package app.menu

import android.os.Bundle
import android.view.MenuItem
import android.view.MenuItem.OnMenuItemClickListener
import android.view.View
import android.view.View.OnClickListener
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.ActionMenuBinding
import app.menu2.inflateMenu
import app.menu2.toItemList
import app.ui.menu.MenuItemAdapter
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils

class ActionMenuSheet : BindingBottomSheet<ActionMenuBinding>() {

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.action_menu

    /**
     * By default this listener ignores every item, so a sheet built without create still has a
     * callback to invoke.
     */
    private var menuClickListener: OnMenuItemClickListener =
        OnMenuItemClickListener { ignoreMenuItemClick(it) }

    private var clickListener: OnClickListener =
        OnClickListener { onDefaultClick(it) }

    companion object {

        @JvmStatic
        fun create(
            @StringRes title: Int,
            @MenuRes menu: Int,
            @StringRes caption: Int,
            @StringRes link: Int,
            callback: OnMenuItemClickListener,
            onClickListenerCallback: OnClickListener
        ): ActionMenuSheet {
            // The listeners are set before withArguments, whose generic return is inferred here as
            // ActionMenuSheet. The arguments go in the order title, menu, caption, link.
            return ActionMenuSheet()
                .setMenuItemListener(callback)
                .setClickListener(onClickListenerCallback)
                .withArguments(title, menu, caption, link)
        }

        internal fun ignoreMenuItemClick(item: MenuItem): Boolean = false

        private fun onDefaultClick(item: View) = Unit

        private fun ActionMenuSheet.onActionClicked(item: View) {
            BaseAnalytics.logEventWithValues(R.string.navigation, R.string.self, R.string.action_clicked)
            clickListener.onClick(item)
        }

        /**
         * Runs the caller's callback before dismissing, and returns false whatever the callback
         * returned.
         */
        private fun ActionMenuSheet.onMenuItemSelected(item: MenuItem): Boolean {
            menuClickListener.onMenuItemClick(item)
            dismiss()
            return false
        }
    }

    private fun setMenuItemListener(menuItemListener: OnMenuItemClickListener): ActionMenuSheet {
        this.menuClickListener = menuItemListener
        return this
    }

    private fun setClickListener(listener: OnClickListener): ActionMenuSheet {
        this.clickListener = listener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each text field is filled only when its argument exists; a missing id leaves the
        // layout's own text.
        getArgument<Int>(DataView.Arg.FIRST)?.let { id -> binding.titleText.setText(AppUtils.getStringRes(id)) }
        getArgument<Int>(DataView.Arg.THIRD)?.let { id -> binding.captionText.setText(AppUtils.getStringRes(id)) }
        // The link's click handler is attached only when a link id was passed, so without one this
        // code wires nothing to taps on it.
        getArgument<Int>(DataView.Arg.FOURTH)?.let { id ->
            binding.linkText.setText(AppUtils.getStringRes(id))

            binding.linkText.setOnClickListener { onActionClicked(it) }
        }

        binding.menuList.layoutManager = GridLayoutManager(context, 2)
        context
            ?.run {
                // The menu id is required: a missing SECOND argument throws at the !!. This block
                // is skipped when the fragment has no context.
                val menu = inflateMenu(getArgument<Int>(DataView.Arg.SECOND)!!)
                binding.menuList.adapter = MenuItemAdapter(
                    menu.toItemList(),
                    OnMenuItemClickListener { onMenuItemSelected(it) },
                    R.layout.action_menu_item,
                    true,
                    false
                )
            }
    }
}
