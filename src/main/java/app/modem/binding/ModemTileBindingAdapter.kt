/*
 * Data-binding adapter that maps six layout attributes onto a ModemTileView. Because requireAll is
 * false, a layout may set any subset of them.
 */
package app.modem.binding

import androidx.databinding.BindingAdapter
import au.com.velnelor.express.moa.modem.view.ModemTileView

object ModemTileBindingAdapter {

    @JvmStatic
    @BindingAdapter(
        "title",
        "subtitle",
        "linkText",
        "iconResource",
        "isNew",
        "isTileEnabled",
        requireAll = false
    )
    fun bindModemTile(
        modemTileView: ModemTileView,
        title: String?,
        subtitle: String?,
        linkText: String?,
        iconResource: Int?,
        isNew: Boolean,
        isTileEnabled: Boolean?
    ) {
        // A null string or icon leaves the view's current value untouched.
        title?.let { modemTileView.setTitle(it) }
        subtitle?.let { modemTileView.setDescription(it) }
        linkText?.let { modemTileView.setStatusText(it) }
        iconResource?.let { modemTileView.setCount(it) }
        // isNew is a primitive, so an unset attribute arrives as false.
        modemTileView.setChecked(isNew)
        // A null isTileEnabled counts as enabled. Only an explicit false deactivates the icon.
        modemTileView.setIconActive(isTileEnabled != false)
    }
}
