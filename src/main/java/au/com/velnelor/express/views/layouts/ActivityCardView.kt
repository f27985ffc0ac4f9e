/*
 * Builds a card that shows one of three states (loading bar, error block, or plain success) above
 * a content area that can be expanded or collapsed, with an optional chevron. The constructor
 * inflates the card's layout, then reads XML attributes and pushes them through the same public
 * setters callers use later, so the order of those calls decides which setter has the final say.
 * The state kept between calls is the chevron view, whether the chevron is wanted, whether error
 * tinting applies, and the expanded height. setStatus and setExpanded read these fields, so the
 * setters that fill them must run first.
 */
package au.com.velnelor.express.views.layouts

import res.Attr
import res.Color2
import res.Dimen
import res.Id2
import res.LayoutIds
import res.StyleableIds

import app.ui.tabs.ViewHelper

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

class ActivityCardView : FrameLayout, ViewHelper {

    private val chevron: ImageView
    /**
     * Starts false and is changed only by setChevronVisible; only the SUCCESS branch of setStatus
     * reads it.
     */
    private var chevronShown = false
    /**
     * Read only by the ERROR branch of setStatus; when true, the error icon and message are
     * recolored with the error tint.
     */
    private var tintEnabled = false
    /**
     * Pixel height used by setExpanded(true). Without an attribute set it stays 0, and
     * setContentHeight ignores 0, so expanding then leaves the content height unchanged.
     */
    private var defaultHeight = 0f

    enum class CardStatus {
        ERROR, LOADING, SUCCESS
    }

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attributeSet, defStyleAttr) {
        inflateChild(LayoutIds.activityCardView)
        chevron = findChildView(Id2.chevron) as ImageView

        attributeSet?.apply {
            val typedArray = obtainStyledAttrs(this, defStyleAttr, StyleableIds.ActivityCardView)
            val title = typedArray.getString(StyleableIds.ActivityCardView_title)
            title?.let {
                setTitle(title)
            }

            val message = typedArray.getString(StyleableIds.ActivityCardView_message)
            message?.let {
                setMessage(message)
            }

            // A color of 0 counts as not set, so in that case no tint list is applied to the
            // chevron.
            val chevronTint = typedArray.getColor(StyleableIds.ActivityCardView_chevronTint, 0).takeIf { it != 0 }

            chevronTint?.apply {
                ImageViewCompat.setImageTintList(chevron, ColorStateList.valueOf(this))
            }

            // Stored as an ordinal into CardStatus, so valid values are 0..2, with ERROR as the
            // default; any other value makes values()[status] throw.
            val status = typedArray.getInt(StyleableIds.ActivityCardView_status, CardStatus.ERROR.ordinal)
            // This runs before chevronShown is read. During construction SUCCESS never shows the
            // chevron.
            tintEnabled = typedArray.getBoolean(StyleableIds.ActivityCardView_tintEnabled, false)
            setStatus(CardStatus.values()[status])

            // Must be read before setExpanded below: setExpanded(true) uses this field, and while
            // it is still 0 the content height would not change.
            defaultHeight = typedArray.getDimension(StyleableIds.ActivityCardView_contentHeight, typedArray.resources.getDimension(Dimen.cardContentHeight))

            val contentMarginEnd = typedArray.getDimension(StyleableIds.ActivityCardView_contentMarginEnd, 0f)
            // Runs before setExpanded because setContentMarginEnd replaces the content's layout
            // params with MATCH_PARENT ones, which would discard a height set earlier.
            setContentMarginEnd(contentMarginEnd)

            val isExpanded = typedArray.getBoolean(StyleableIds.ActivityCardView_isExpanded, true)
            setExpanded(isExpanded)

            val isChevronVisible = typedArray.getBoolean(StyleableIds.ActivityCardView_isChevronVisible, false)
            // Runs after setStatus, so this attribute decides the chevron's final visibility; for
            // example, LOADING plus isChevronVisible=true ends with the chevron shown.
            setChevronVisible(isChevronVisible)

            tintEnabled = typedArray.getBoolean(StyleableIds.ActivityCardView_tintEnabled, false)

            typedArray.recycle()
        }
        // Turns on the reversed order from getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true)
    }

    fun setTitle(title: String) {
        val titleText = findChildView(Id2.cardTitle) as TextView?
        titleText?.apply {
            // An empty title collapses the view with GONE rather than leaving a blank line.
            visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
            text = title
        }
    }

    fun setExpanded(show: Boolean) {
        val newHeight = if (show) {
            defaultHeight
        } else {
            resources.getDimension(Dimen.cardCollapsedHeight)
        }
        setContentHeight(newHeight)
    }

    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        // Reverses drawing order: with 3 children, i=0 returns 2, so the first child in the layout
        // is drawn last, on top.
        return childCount - i - 1
    }

    fun setContentHeight(height: Float) {
        // Values of 0 or less are ignored; the float is truncated, so 120.7 becomes 120 pixels.
        if (height > 0) {
            val cardContent = findChildView(Id2.cardContent) as FrameLayout
            cardContent.apply {
                val lp = layoutParams
                lp.height = height.toInt()
                requestLayout()
            }
        }
    }

    fun setStatus(cardStatus: CardStatus?) {
        // A null status leaves every view as it was.
        cardStatus ?: return

        val cardLoadingBar = findChildView(Id2.cardLoadingBar) as ProgressBar
        val cardContent = findChildView(Id2.cardErrorContent) as LinearLayout
        when (cardStatus) {
            ActivityCardView.CardStatus.LOADING -> {
                cardLoadingBar.visibility = View.VISIBLE
                cardContent.visibility = View.GONE
                chevron.visibility = View.GONE
            }

            ActivityCardView.CardStatus.SUCCESS -> {
                cardLoadingBar.visibility = View.GONE
                cardContent.visibility = View.GONE
                // This only ever shows the chevron; if it is already visible and chevronShown is
                // false, it stays visible.
                if (chevronShown) {
                    chevron.visibility = View.VISIBLE
                }
            }

            ActivityCardView.CardStatus.ERROR -> {
                cardLoadingBar.visibility = View.GONE
                cardContent.visibility = View.VISIBLE
                chevron.visibility = View.GONE
                val alertBg = TypedValue()
                // The theme attribute must point at a color resource; if it does not resolve, the
                // background is left unchanged. No other status resets this background.
                if (context.theme.resolveAttribute(Attr.alertBackground, alertBg, true)) {
                    setBackgroundColor(ContextCompat.getColor(context, alertBg.resourceId))
                }

                if (tintEnabled) {
                    // Set tint color to Error Card Icon and Message
                    (findChildView(Id2.cardErrorIcon) as ImageView).setColorFilter(ContextCompat.getColor(context, Color2.errorTint))
                    (findChildView(Id2.cardMessage) as TextView).setTextColor(ContextCompat.getColor(context, Color2.errorTint))
                }
            }
        }
    }

    fun setContentMarginEnd(margin: Float) {
        // A margin of 0 or less is ignored, so this cannot clear a margin set earlier.
        if (margin > 0) {
            val cardContent = findChildView(Id2.cardContent) as FrameLayout
            cardContent.apply {
                val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                lp.marginEnd = margin.toInt()
                layoutParams = lp
                requestLayout()
            }

        }

    }

    fun setMessage(message: String) {
        setTextById(Id2.cardMessage, message)
    }

    fun setOnCardClickListener(onClickListener: (view: View) -> Unit) {
        // The listener goes on the error block, which is GONE outside ERROR, so clicks only arrive
        // while the card shows an error.
        val content = findChildView(Id2.cardErrorContent) as LinearLayout
        content.setOnClickListener {  onClickListener.invoke(it) }
    }

    fun setChevronVisible(show: Boolean) {
        // Stored so that later setStatus(SUCCESS) calls can show the chevron again.
        chevronShown = show
        chevron.visibility = if (show) View.VISIBLE else View.GONE
    }
}
