/*
 * Lays out an informational block of icon, caption, subtitle, body and footer, filling each part
 * from XML attributes through its public setters. Every setter addresses one child of the inflated
 * layout by id and hands the work to ViewHelper helpers, so the view keeps no state of its own.
 * Missing string or drawable attributes arrive as null and are passed on unchanged.
 */
package au.com.velnelor.express.views.layouts

import res.Id2
import res.LayoutIds
import res.StyleableIds

import app.ui.tabs.ViewHelper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

class InfoContentView : RelativeLayout, ViewHelper {

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attributeSet, defStyleAttr) {
        inflateChild(LayoutIds.infoContentView)

        attributeSet?.apply {
            val typedArray = obtainStyledAttrs(this, defStyleAttr, StyleableIds.InfoContentView)

            val infoIcon = typedArray.getDrawable(StyleableIds.InfoContentView_infoIcon)
            setIcon(infoIcon)

            // Despite the local name, true means skip: the tint is applied only when skipIconTint
            // is false or absent.
            val isIconTintEnabled = typedArray.getBoolean(StyleableIds.InfoContentView_skipIconTint, false)

            if (!isIconTintEnabled) {
                // Without infoIconTint, the icon is filtered black.
                val infoIconTint = typedArray.getColor(StyleableIds.InfoContentView_infoIconTint, Color.BLACK)
                setIconColor(infoIconTint)
            }

            val infoCaption = typedArray.getString(StyleableIds.InfoContentView_infoCaption)
            setCaption(infoCaption)

            val infoSubtitle = typedArray.getString(StyleableIds.InfoContentView_infoSubtitle)
            setSubtitle(infoSubtitle)

            val infoBody = typedArray.getString(StyleableIds.InfoContentView_infoBody)
            setBody(infoBody)

            val infoFooter = typedArray.getString(StyleableIds.InfoContentView_infoFooter)
            setFooter(infoFooter)

            // When no style is given, 0 is passed straight to setCaptionStyle and setSubtitleStyle
            // below.
            val infoCaptionStyle = typedArray.getResourceId(StyleableIds.InfoContentView_infoCaptionStyle, 0)
            setCaptionStyle(infoCaptionStyle)

            val infoSubtitleStyle = typedArray.getResourceId(StyleableIds.InfoContentView_infoSubtitleStyle, 0)
            setSubtitleStyle(infoSubtitleStyle)

            typedArray.recycle()
        }
    }

    fun setOnActionClickListener(onClickListener: () -> Unit) {
        // The body text view doubles as the action target, so clicks on the body run the given
        // callback.
        val actionButton = findChildView(Id2.infoBody) as TextView
        actionButton.setOnClickListener { onClickListener.invoke() }
    }

    fun setIcon(icon: Drawable?) {
        setImageDrawableById(Id2.infoIcon, icon)
    }

    fun setSubtitle(text: String?) {
        setTextById(Id2.infoSubtitle, text)
    }

    fun setSubtitleStyle(defStyle: Int) {
        setTextStyle(Id2.infoSubtitle, defStyle)
    }

    fun setCaption(text: String?) {
        setTextById(Id2.infoCaption, text)
    }

    fun setCaptionStyle(defStyle: Int) {
        setTextStyle(Id2.infoCaption, defStyle)
    }


    fun setIconColor(color: Int) {
        val infoIconCircle = findChildView(Id2.infoIcon) as ImageView
        infoIconCircle.apply {
            // The int overload of setColorFilter tints with SRC_ATOP, so the icon keeps its shape
            // and takes on the given color.
            setColorFilter(color)
        }
    }

    fun setBody(text: String?) {
        setTextById(Id2.infoBody, text)
    }

    fun setFooter(text: String?) {
        setTextById(Id2.infoFooter, text)
    }
}
