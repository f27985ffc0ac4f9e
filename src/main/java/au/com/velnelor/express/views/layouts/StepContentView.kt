/*
 * Draws one step of a vertical sequence: an icon, title and subtitle beside a dash that can link
 * it to the next step. XML attributes pass through the public setters, which address children of
 * the inflated layout by id. The dash either takes a fixed height or, when the height is 0, is
 * aligned to end at the subtitle's bottom.
 */
package au.com.velnelor.express.views.layouts

import res.Dimen
import res.Id2
import res.LayoutIds
import res.StyleableIds

import app.ui.tabs.ViewHelper

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

class StepContentView : RelativeLayout, ViewHelper {

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attributeSet, defStyleAttr) {
        inflateChild(LayoutIds.stepContentView)

        attributeSet?.apply {
            val typedArray = obtainStyledAttrs(this, defStyleAttr, StyleableIds.StepContentView)

            val title = typedArray.getString(StyleableIds.StepContentView_title)
            setTitle(title)

            val subtitle = typedArray.getString(StyleableIds.StepContentView_subtitle)
            setSubtitle(subtitle)

            // The default converts 0 dp, which is 0 pixels, so without this attribute the dash is
            // aligned to the subtitle.
            val dashHeight = typedArray.getDimension(StyleableIds.StepContentView_dashHeight, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, typedArray.resources.displayMetrics))
            setDashHeight(dashHeight)

            val icon = typedArray.getDrawable(StyleableIds.StepContentView_icon)
            setIcon(icon)

            // The dash is shown unless the attribute turns it off.
            val stepDash = typedArray.getBoolean(StyleableIds.StepContentView_showDash, true)
            setDashVisible(stepDash)

            val titleTextStyle = typedArray.getResourceId(StyleableIds.StepContentView_titleStyle, 0)
            setTitleStyle(titleTextStyle)

            val subtitleTextStyle = typedArray.getResourceId(StyleableIds.StepContentView_subtitleStyle, 0)
            setSubtitleStyle(subtitleTextStyle)

            typedArray.recycle()
        }
    }

    fun setDashVisible(showDash: Boolean) {
        findChildView<View>(Id2.dash).visibility = if (showDash) View.VISIBLE else View.GONE
    }

    fun setDashHeight(height: Float) {
        val dashHeight = findChildView(Id2.dash) as ImageView
        // Exactly 0 selects alignment to the subtitle. The rule is never removed, so a later
        // nonzero height is combined with it.
        if (height == 0f) {
            dashHeight.layoutParams.apply {
                (this as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_BOTTOM, (findChildView(Id2.subtitle) as TextView).id)
            }
        } else {
            dashHeight.layoutParams.apply {
                // Truncated to whole pixels, so 12.9 becomes 12.
                this.height = height.toInt()
                dashHeight.requestLayout()
            }
        }
    }

    fun setIcon(icon: Drawable?) {
        setImageDrawableById(Id2.stepIcon, icon)
    }

    fun setSubtitle(text: String?) {
        // Null becomes a single space so the subtitle keeps a line of height; an empty string is
        // passed as it is.
        setTextById(Id2.subtitle, text ?: " ")
        // Both null and empty get extra bottom padding, and a later non-empty subtitle does not
        // remove it.
        if (text.isNullOrEmpty()) {
            val subtitle = findChildView(Id2.subtitle) as TextView
            subtitle.setPadding(0, 0, 0, resources.getDimension(Dimen.stepSubtitleBottomPadding).toInt())
            subtitle.requestLayout()
        }
    }

    fun setSubtitleStyle(defStyle: Int) {
        setTextStyle(Id2.subtitle, defStyle)
    }

    fun setTitle(text: String?) {
        setTextById(Id2.stepTitle, text)
    }

    fun setTitleStyle(defStyle: Int) {
        setTextStyle(Id2.stepTitle, defStyle)
    }
}
