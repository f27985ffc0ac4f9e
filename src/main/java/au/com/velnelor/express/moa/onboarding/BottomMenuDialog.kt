/*
 * Shows a bottom sheet that lists the items of a menu resource under a title and hands the tapped
 * item to a caller-supplied listener before dismissing. newInstance stores the title and the menu
 * as the first and second arguments and keeps the listener in a field. onViewCreated reads the
 * arguments back to fill the title text and the list adapter.
 */
package au.com.velnelor.express.moa.onboarding

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBinding
import app.menu.BindingBottomSheet
import app.menu2.inflateMenu
import app.menu2.toItemList
import app.ui.menu.MenuItemAdapter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.util.AppUtils

class BottomMenuDialog : BindingBottomSheet<RecyclerListBinding>() {

    /**
     * The default listener ignores the click and returns false until setListener replaces it.
     */
    private var listener = MenuItem.OnMenuItemClickListener { false }

    companion object {
        @JvmStatic
        fun newInstance(@StringRes title: Int,
                        @MenuRes menu: Int,
                        callback: MenuItem.OnMenuItemClickListener): BottomMenuDialog {
            val sheet = BottomMenuDialog()
            return sheet.setListener(callback).withArguments(title, menu) as BottomMenuDialog
        }
    }

    override val layoutId = R.layout.auto_account_bottom_sheet_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        getArgument<Int>(DataView.Arg.FIRST)?.let {
            binding.emptyText.text = AppUtils.getStringRes(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        context?.run {
            // The menu argument must be present, because !! throws when it is missing; the adapter
            // is set only while a context is attached.
            binding.recyclerView.adapter = MenuItemAdapter(
                inflateMenu(getArgument<Number>(DataView.Arg.SECOND)!!.toInt()).toItemList(),
                MenuItem.OnMenuItemClickListener { onMenuItemSelected(it) },
                R.layout.menu_item, true)
        }
    }

    private fun setListener(menuItemListener: MenuItem.OnMenuItemClickListener): BottomMenuDialog {
        listener = menuItemListener
        return this
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        listener.onMenuItemClick(item)
        dismiss()
        // The listener's own return value is ignored and false is returned in every case.
        return false
    }
}
