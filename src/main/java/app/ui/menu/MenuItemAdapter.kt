/*
 * Shows a fixed list of Android MenuItems in a RecyclerView, one row per item, each inflated from
 * itemLayoutId. Each bind fills the row's icon and title, wires the click to the optional
 * listener, and picks a background according to showDividers.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.velnelor.express.moa.R

open class MenuItemAdapter(
    private val menuItems: List<MenuItem> = emptyList(),
    private val callback: MenuItem.OnMenuItemClickListener? = null,
    open val itemLayoutId: Int = 0,
    private val showIcons: Boolean = true,
    private val showDividers: Boolean = true
) : RecyclerView.Adapter<MenuItemAdapter.MenuViewHolder>() {

    companion object {}

    override fun getItemCount(): Int = menuItems.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = menuItems[position]
        // The icon is GONE, taking no space, when icons are turned off or the item has no icon.
        if (showIcons && item.icon != null) {
            holder.iconView.visibility = View.VISIBLE
            holder.iconView.setImageDrawable(item.icon)
        } else {
            holder.iconView.visibility = View.GONE
        }
        holder.iconView.setImageDrawable(item.icon)
        holder.titleView.text = item.title
        // Set again on every bind because holders are reused for other positions; with no
        // callback, a click does nothing.
        holder.itemView.setOnClickListener { callback?.onMenuItemClick(item) }
        holder.container?.setBackgroundResource(if (showDividers) 2131230988 else 2131230989)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder = MenuViewHolder(LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false))

    open class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // Only the container may be missing from the layout; a missing icon or title view fails
        // the non-null cast when the holder is created.
        val container: LinearLayout? = view.findViewById<View>(R.id.menu_item_container) as LinearLayout?

        val iconView: ImageView = view.findViewById<View>(R.id.menu_item_icon) as ImageView

        val titleView: TextView = view.findViewById<View>(R.id.menu_item_title) as TextView

    }

}
