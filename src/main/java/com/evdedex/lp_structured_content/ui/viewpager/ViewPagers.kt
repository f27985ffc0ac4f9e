package com.evdedex.lp_structured_content.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evdedex.lp_structured_content.data.model.elements.BaseElement
import com.evdedex.lp_structured_content.ui.OnSCActionClickListener
import com.evdedex.lp_structured_content.ui.visitor.StructuredContentContainerOperations
import com.evdedex.lp_structured_content.ui.visitor.ViewBuilderVisitor

/** Loads an image into a card of a carousel. */
fun interface CustomViewPageOperation {
    fun loadImage(imageView: ImageView, url: String?)
}

/** A carousel's pager: as tall as its tallest card (a plain ViewPager cannot wrap its content). */
class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        val spec = if (height > 0) MeasureSpec.makeMeasureSpec(height + paddingTop + paddingBottom, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}

/** The cards of a carousel, each built from its element. */
class CustomViewPagerAdapter(
    private val context: Context,
    private val elements: List<BaseElement>,
    private val operations: StructuredContentContainerOperations?,
    private val listener: OnSCActionClickListener?
) : PagerAdapter() {
    override fun getCount() = elements.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val visitor = ViewBuilderVisitor(context, listener, operations, null)
        visitor.setCustomViewPageOperation { imageView, url -> operations?.startImageLoading(imageView, url) }
        elements[position].accept(visitor)
        val page = visitor.viewGroup
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    /** Each card takes 80% of the pager, so the next one peeks in. */
    override fun getPageWidth(position: Int) = 0.8f
}

/** Tells the host which card of the carousel is shown. */
class ViewPagerPageListener(private val operations: StructuredContentContainerOperations?) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        operations?.onCarouselPageChanged(position)
    }
}
