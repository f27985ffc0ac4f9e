package com.evdedex.lp_structured_content.ui.customlayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds an image or map: its content is clipped to rounded corners, and its allowed sides get a border line. */
class RoundedCornersLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val radii = FloatArray(8)
    private var borders = booleanArrayOf(true, true, true, true)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()

    init {
        setWillNotDraw(false)
    }

    fun setCornersRadius(bottomLeft: Float, topLeft: Float, topRight: Float, bottomRight: Float) {
        floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft).copyInto(radii)
        invalidate()
    }

    fun setBorders(bottom: Boolean, left: Boolean, top: Boolean, right: Boolean) {
        borders = booleanArrayOf(bottom, left, top, right)
        invalidate()
    }

    fun setBorderColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setBorderWidth(width: Float) {
        paint.strokeWidth = width
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
        if (paint.strokeWidth <= 0f) return
        val w = width.toFloat()
        val h = height.toFloat()
        if (borders[0]) canvas.drawLine(0f, h, w, h, paint)
        if (borders[1]) canvas.drawLine(0f, 0f, 0f, h, paint)
        if (borders[2]) canvas.drawLine(0f, 0f, w, 0f, paint)
        if (borders[3]) canvas.drawLine(w, 0f, w, h, paint)
    }
}
