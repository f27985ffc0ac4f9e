/*
 * Inflates a menu resource into a standalone MenuBuilder without an Activity, and flattens any
 * Menu into a list of its items.
 */
package app.menu2

import android.annotation.SuppressLint
import android.content.Context
import android.view.Menu
import android.view.MenuItem

import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder

import androidx.appcompat.view.SupportMenuInflater

@SuppressLint("RestrictedApi")
fun Context.inflateMenu(@MenuRes menuRes: Int, ): Menu {
    val menu: MenuBuilder = MenuBuilder(this)
    SupportMenuInflater(this).inflate(menuRes, menu)
    return menu
}

fun Menu.toItemList(): List<MenuItem> =
    mutableListOf<MenuItem>().apply {
        // Items are read by index in menu order, from 0 up to size() - 1.
        for (i in 0..<size()) {
            add(getItem(i))
        }
    }
