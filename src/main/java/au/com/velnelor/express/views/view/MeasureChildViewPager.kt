package au.com.velnelor.express.views.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Sizes its height from the page at the current position instead of filling the given height.
 */
open class MeasureChildViewPager(
    context: Context, attrs: AttributeSet
) : ViewPager(context, attrs) {

    private var currentChild: View? = null
    private var measureAllChildren = false
    private var currentPosition = 0

    init {
        installPageChangeListener()
    }

    private fun installPageChangeListener() {
        addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { /* not used */ }

            // A newly selected page may differ in height, so a new layout pass re-runs onMeasure
            // for it.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                requestLayout()
            }

            override fun onPageScrollStateChanged(state: Int) { /* not used */ }
        })
    }

    fun setCurrentChild(currentView: View?) {
        currentChild = currentView
        requestLayout()
    }

    fun setMeasureAllChildren(measure: Boolean) {
        measureAllChildren = measure
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // The current page's view, as the adapter hands it on (setCurrentChild); while there is
        // none, the default measure applies.
        val view = currentChild
        if (view != null) {
            // An UNSPECIFIED height lets the child report its full natural height.
            view.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            val maxHeight = MeasureSpec.getSize(heightMeasureSpec)

            // Without measureAllChildren the pager only grows: with a 600px limit, an 800px child
            // gives EXACTLY 800 and a 400px child keeps 600. With it, the child height is always
            // used, so the pager can also shrink. With no limit (UNSPECIFIED, as in a scroll view)
            // the child height is used too: ViewPager alone would measure 0 there.
            if (view.measuredHeight > maxHeight || measureAllChildren || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.measuredHeight, MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
