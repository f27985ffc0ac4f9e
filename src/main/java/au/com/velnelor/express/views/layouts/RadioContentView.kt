/*
 * Builds a selectable row with a radio button, title, subtitle, an optional badge, and either an
 * icon or a short text in its place. Text colors follow the radio state: checkedColor when
 * checked, and titleColor and subtitleColor otherwise. Every setter that changes a color reapplies
 * the colors at once. The radio's content description is rebuilt from title and subtitle whenever
 * either is set. The constructor applies XML attributes through the public setters in an order
 * later setters rely on, then makes a tap anywhere on the row check the radio.
 */
package au.com.velnelor.express.views.layouts

import res.Id2
import res.LayoutIds
import resources.StringIds
import res.StyleableIds

import app.ui.tabs.ViewHelper

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

class RadioContentView : LinearLayout, ViewHelper {

    /**
     * These are the unchecked colors, black until attributes or setters change them;
     * setUncheckedColor always gives both the same value.
     */
    private var titleColor = android.graphics.Color.BLACK
    private var subtitleColor = android.graphics.Color.BLACK
    private var checkedColor = android.graphics.Color.BLACK


    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attributeSet, defStyleAttr) {
        inflateChild(LayoutIds.radioContentView)

        attributeSet?.apply {
            val typedArray = obtainStyledAttrs(this, defStyleAttr, StyleableIds.RadioContentView)

            val title = typedArray.getString(StyleableIds.RadioContentView_title)
            setTitle(title)

            val subtitle = typedArray.getString(StyleableIds.RadioContentView_subtitle)
            setSubtitle(subtitle)

            // Despite the local name, this controls whether the radio is enabled, not whether it
            // is visible.
            val isRadioVisible = typedArray.getBoolean(StyleableIds.RadioContentView_radioEnabled, true)
            setRadioEnabled(isRadioVisible)

            val icon = typedArray.getDrawable(StyleableIds.RadioContentView_icon)
            // Must run before setImageDescription, which does nothing once an icon is visible.
            setIcon(icon)

            val iconColor = typedArray.getColor(StyleableIds.RadioContentView_iconColor, android.graphics.Color.BLACK)
            setIconTint(iconColor)

            val iconBadgeTextColor = typedArray.getColor(StyleableIds.RadioContentView_badgeTextColor, android.graphics.Color.WHITE)
            setBadgeTextColor(iconBadgeTextColor)

            val iconBadgeBackgroundColor = typedArray.getColor(StyleableIds.RadioContentView_badgeBackgroundColor, android.graphics.Color.BLACK)
            setBadgeBackground(iconBadgeBackgroundColor)

            val iconBadge = typedArray.getString(StyleableIds.RadioContentView_badgeText)
            setBadge(iconBadge)

            val imageDescription = typedArray.getString(StyleableIds.RadioContentView_imageDescription)
            setImageDescription(imageDescription)


            // Stored, then reapplied to match the radio's current state.
            checkedColor = typedArray.getColor(StyleableIds.RadioContentView_selectedTextColor, android.graphics.Color.BLACK)
            setCheckedColor(checkedColor)

            titleColor = typedArray.getColor(StyleableIds.RadioContentView_unselectedTextColor, android.graphics.Color.BLACK)

            subtitleColor = titleColor
            setUncheckedColor(titleColor)

            typedArray.recycle()
        }

        val row = findChildView(Id2.checkedRow) as LinearLayout
        // Checking the radio here fires its checked-change listener, which RadioContentGroup uses
        // to uncheck the other rows.
        row.setOnClickListener {
            (findChildView(Id2.radio) as RadioButton?)?.isChecked = true
        }
    }

    private fun updateTextColors() {
        // Called by both color setters so that a new color shows at once in the current state.
        val isChecked = (findChildView(Id2.radio) as RadioButton).isChecked
        (findChildView(Id2.title) as TextView).setTextColor(if (isChecked) checkedColor else titleColor)
        (findChildView(Id2.subtitle) as TextView).setTextColor(if (isChecked) checkedColor else subtitleColor)
    }

    /**
     * Changing the radio fires its checked-change listener before the colors below are applied;
     * setting the value it already has fires nothing.
     */
    fun setChecked(checked: Boolean) {
        (findChildView(Id2.radio) as RadioButton).isChecked = checked
        (findChildView(Id2.title) as TextView).setTextColor(if (checked) checkedColor else titleColor)
        (findChildView(Id2.subtitle) as TextView).setTextColor(if (checked) checkedColor else subtitleColor)
    }

    fun setRadioEnabled(enable: Boolean) {
        (findChildView(Id2.radio) as RadioButton).isEnabled = enable
    }

    fun setSubtitle(text: CharSequence?) {
        val subtitle = (findChildView(Id2.subtitle) as TextView)
        // An empty subtitle hides the view but keeps its old text, and leaves the content
        // description as it was.
        if (TextUtils.isEmpty(text)) {
            subtitle.visibility = View.GONE
        } else {
            subtitle.visibility = View.VISIBLE
            subtitle.text = text

            (findChildView(Id2.radio) as RadioButton?)?.apply {
                // Screen readers hear the title and subtitle on two lines, for example
                // "Savings\nDaily".
                contentDescription = "${getTitle() ?: ""}\n${text ?: ""}"
            }
        }
    }

    fun setBadge(tag: CharSequence?) {
        val badgeView = findChildView(Id2.badge) as TextView
        // Null or empty hides the badge without clearing its old text.
        if (tag.isNullOrEmpty()) {
            badgeView.visibility = View.GONE
        } else {
            badgeView.text = tag
            badgeView.visibility = View.VISIBLE
        }
    }

    fun setTitle(text: CharSequence?) {
        (findChildView(Id2.title) as TextView?)?.apply {
            // Null is shown as an empty title.
            this.text = text ?: ""
        }

        (findChildView(Id2.radio) as RadioButton?)?.apply {
            // getSubtitle returns the subtitle view's current text, even when that view is hidden.
            contentDescription = "${text ?: ""}\n${getSubtitle() ?: ""}"
        }
    }

    fun setCheckedColor(color: Int) {
        this.checkedColor = color
        updateTextColors()
    }

    fun setBadgeBackground(color: Int) {
        (findChildView(Id2.badge) as TextView).setBackgroundColor(color)
    }

    fun setBadgeTextColor(color: Int) {
        (findChildView(Id2.badge) as TextView).setTextColor(color)
    }

    fun setUncheckedColor(color: Int) {
        titleColor = color
        subtitleColor = color
        updateTextColors()
    }

    fun getSubtitle(): CharSequence? {
        return (findChildView(Id2.subtitle) as TextView?)?.text
    }

    fun getTitle(): CharSequence? {
        return (findChildView(Id2.title) as TextView?)?.text
    }

    fun setIcon(drawable: Drawable?) {
        // A null drawable changes nothing, so an icon set earlier cannot be removed this way.
        drawable?.apply {
            setImageDrawableById(Id2.icon, drawable)
            (findChildView(Id2.icon) as ImageView).visibility = View.VISIBLE
            (findChildView(Id2.noIconDescription) as TextView).visibility = View.GONE
        }
    }

    fun setIconTint(color: Int) {
        (findChildView(Id2.icon) as ImageView).setColorFilter(color)
    }

    fun setImageDescription(text: CharSequence?) {
        val icon = findChildView(Id2.icon) as ImageView
        // The text shown in place of an icon is only used when no icon is visible.
        if (icon.visibility == View.VISIBLE) {
            return
        }

        val noIconDescription = findChildView(Id2.noIconDescription) as TextView?
        if (TextUtils.isEmpty(text)) {
            noIconDescription?.visibility = View.GONE
            return
        }
        noIconDescription?.text = text
        noIconDescription?.visibility = View.VISIBLE

        // Formats the string resource with the title and this text joined by a single space.
        noIconDescription?.contentDescription = getResources().getString(
                StringIds.rowWithIconContentDescription, (findChildView(Id2.title) as TextView?)?.text.toString() + " " + text.toString())
    }

    fun setOnImageClickListener(listener: (view: View) -> Unit) {
        // The listener goes on the text shown in place of an icon, not on the icon itself.
        val infoIcon = (findChildView(Id2.noIconDescription) as TextView)
        infoIcon.setOnClickListener {
            listener.invoke(it)
        }
    }

    /**
     * Removes the row tap and makes the radio unclickable. setChecked still changes the state
     * programmatically.
     */
    fun disable() {
        val row = findChildView(Id2.checkedRow) as LinearLayout
        row.setOnClickListener(null)
        (findChildView(Id2.radio) as RadioButton?)?.isClickable = false
    }

    fun enable() {
        // Restores the row tap that disable removed.
        val row = findChildView(Id2.checkedRow) as LinearLayout
        row.setOnClickListener {
            (findChildView(Id2.radio) as RadioButton?)?.isChecked = true
        }
        (findChildView(Id2.radio) as RadioButton?)?.isClickable = true
    }

    /**
     * Reads the radio's current checked state.
     */
    val isChecked3: Boolean
        get() = (findChildView(Id2.radio) as RadioButton).isChecked
}
