/*
 * Shows a bottom sheet with a title, a vertical list of menu items from a menu resource, and
 * dismiss and close controls. createWithOptions keeps the item callback, the cancel flag and the
 * title gravity in fields, and passes the title id, the menu id and two flags as bundle arguments;
 * onViewCreated applies both. Choosing an item runs the callback and then dismisses the sheet. The
 * dismiss and close buttons only dismiss.
 */
package app.menu

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.MenuItem.OnMenuItemClickListener
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.OptionsMenuBinding
import app.menu2.inflateMenu
import app.menu2.toItemList
import app.ui.menu.MenuItemAdapter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils

class OptionsMenuSheet : BindingBottomSheet<OptionsMenuBinding>() {

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.options_menu_2

    private var menuClickListener: OnMenuItemClickListener =
        OnMenuItemClickListener { ignoreMenuItemClick(it) }
    private var showCancel: Boolean = false
    private var titleGravity: Int = Gravity.CENTER

    companion object {

        @JvmStatic
        @JvmOverloads
        fun createWithOptions(
            title: Int,
            menu: Int,
            callback: OnMenuItemClickListener,
            showArrowIcon: Boolean = true,
            showDividers: Boolean = true,
            showCancel: Boolean = false,
            titleGravity: Int = Gravity.CENTER
        ): OptionsMenuSheet = OptionsMenuSheet()
            .setMenuItemListener(callback)
            .setShowCancel(showCancel)
            .setGravity(titleGravity)
            .withArguments(title, menu, showArrowIcon, showDividers)

        internal fun ignoreMenuItemClick(item: MenuItem): Boolean = false

        private fun OptionsMenuSheet.onDismissClicked(item: View) {
            dismiss()
        }

        /**
         * The callback runs before dismiss; its return value is dropped and false is returned.
         */
        private fun OptionsMenuSheet.onMenuItemSelected(item: MenuItem): Boolean {
            menuClickListener.onMenuItemClick(item)
            dismiss()
            return false
        }

        private fun OptionsMenuSheet.onCloseClicked(item: View) {
            dismiss()
        }
    }

    private fun setMenuItemListener(menuItemListener: OnMenuItemClickListener): OptionsMenuSheet {
        this.menuClickListener = menuItemListener
        return this
    }

    private fun setShowCancel(show: Boolean) =
        apply { this.showCancel = show }

    private fun setGravity(gravity: Int) =
        apply { this.titleGravity = gravity }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgument<Int>(DataView.Arg.FIRST)?.let { id -> binding.titleText.setText(AppUtils.getStringRes(id)) }
        // When THIRD is true the dismiss button is shown; when it is false the button is hidden
        // with GONE. When THIRD is absent, the layout's visibility stays.
        getArgument<Boolean>(DataView.Arg.THIRD)?.let { isVisible ->
            binding.dismissButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        // A missing FOURTH counts as false, which selects x_icon. The same flag is also passed to
        // the adapter.
        val isArrow = getArgument<Boolean>(DataView.Arg.FOURTH) ?: false
        binding.iconView.setBackgroundResource(if (isArrow) R.drawable.blue_arrow_2 else R.drawable.x_icon)

        binding.dismissButton.setOnClickListener { onDismissClicked(it) }

        binding.menuList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        context
            ?.run {
                // The menu id must be present or the !! throws. No list is built when the fragment
                // has no context.
                val menu = inflateMenu(getArgument<Int>(DataView.Arg.SECOND)!!)
                binding.menuList.adapter = MenuItemAdapter(
                    menu.toItemList(),
                    OnMenuItemClickListener { onMenuItemSelected(it) },
                    R.layout.options_menu_item_2,
                    false,
                    isArrow,
                )
            }

        // The field-held options are applied last, after the argument-driven setup. Title gravity
        // defaults to CENTER when createWithOptions does not override it.
        binding.setCancelVisible(this.showCancel)
        binding.titleText.gravity = this.titleGravity
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
    }
}
