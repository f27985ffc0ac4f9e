package com.evdedex.lp_structured_content.ui.visitor

import android.widget.ImageView

/** What the host of structured content does for it: load images, and hear what was shown. */
interface StructuredContentContainerOperations {
    fun onStructuredContentLoaded()
    fun startImageLoading(imageView: ImageView, url: String?)
    fun onQuickRepliesLoaded()
    fun onCarouselPageChanged(position: Int)
}

/** Asked to resize the container to a share of the available width. */
fun interface StructuredContentContainerUpdates {
    fun onChangeContainerSize(percent: Float)
}
