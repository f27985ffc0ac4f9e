/*
 * Loads remote images into image views off the main thread and checks expiry strings. Page images
 * and shop category images are fetched on AppSession's executor. A fetched bitmap goes to
 * ImageViewUtils.setImageWhenLaidOut. A category with no image, or whose fetch fails, gets a
 * placeholder drawable, and the view's height is scaled from the category's width and height
 * strings. A 404 for a page image is tracked as an invalid-image error.
 */
package app.menu3

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.util.Pair
import app.session.AppSession
import app.shop.ShopCategory
import au.com.velnelor.express.common.utils.ImageUtils
import au.com.velnelor.express.general.util.DateUtil
import au.com.velnelor.express.general.util.ImageViewUtils
import au.com.velnelor.express.moa.analytics.TrackingHandler
import au.com.velnelor.express.moa.analytics.TrackingManager
import au.com.velnelor.portal.express.mobileapi.model.content.Page
import network.BackgroundFactory
import java.text.ParseException
import java.util.Calendar
import java.util.Date

object ImageLoaderHelper {
    private val TAG: String = ImageLoaderHelper::class.java.simpleName
    private val placeholder: BackgroundFactory = BackgroundFactory()
    @JvmStatic
    fun isExpired(expiry: String?): Boolean {
        try {
            if (!TextUtils.isEmpty(expiry)) {
                val expiryDate: Date = DateUtil.parseExpiryPegaLanding(expiry!!)
                val calendar: Calendar = Calendar.getInstance()

                return expiryDate.time < calendar.timeInMillis
            }
        } catch (e: ParseException) {
            return false
        }
        return false
    }

    private fun adjustHeightLater(imageView: ImageView, data: ShopCategory) {
        // Posting queues the resize on the view's UI thread, which matters because
        // loadCategoryImage calls this from an executor thread.
        imageView.post({ adjustImageHeight(data, imageView) })
    }

    // Scales the view height to keep the category image's aspect ratio
    private fun adjustImageHeight(data: ShopCategory, imageView: ImageView) {
        val width: String? = data.shopCategoryImageWidth
        val height: String? = data.shopCategoryImageHeight
        var ratio: Double? = null
        if (width != null && height != null) {
            ratio = height.toDouble() / width.toDouble()
        }
        var newHeight: Int? = null
        if (ratio != null) {
            newHeight = (ratio * imageView.width).toInt()
        }
        // When either dimension is missing, the params are set back unchanged, but the placeholder
        // below is still applied.
        val params: ViewGroup.LayoutParams = imageView.getLayoutParams()
        if (newHeight != null) {
            params.height = newHeight
        }
        imageView.setLayoutParams(params)
        imageView.setImageDrawable(placeholder.createDrawable())
    }

    @JvmStatic
    fun loadImage(imageView: ImageView?, page: Page) {
        val url: String? = page.getImageUrl()
        if (!TextUtils.isEmpty(url)) {
            // Both the fetch and the display run through the executor task. A null or empty URL
            // does nothing.
            AppSession.getExecutor().execute({ fetchAndShowImage(url, imageView, page) })
        }
    }

    private fun fetchAndShowImage(url: String?, imageView: ImageView?, page: Page) {
        // The pair holds the status code first and the bitmap second. A null pair is ignored.
        val result: Pair<Int?, Bitmap?>? = ImageUtils.fetchBitmapWithStatus(url)
        if (result != null) {
            val bitmap: Bitmap? = result.second
            val responseCode: Int? = result.first
            if (bitmap != null) {
                ImageViewUtils.setImageWhenLaidOut(imageView, bitmap)
            } else if (responseCode != null && responseCode == 404) {
                TrackingManager.trackError(page, TrackingHandler.ErrorType.INVALID_IMAGE)
            }
        }
    }

    private fun loadCategoryImage(data: ShopCategory, imageView: ImageView) {
        val bitmap: Bitmap? = ImageUtils.fetchBitmap(data.shopCategoryImage)
        if (bitmap != null) {
            ImageViewUtils.setImageWhenLaidOut(imageView, bitmap)
        } else {
            // A failed fetch falls back to the placeholder sized from the category's dimensions.
            adjustHeightLater(imageView, data)
        }
    }

    fun showCategoryImage(imageView: ImageView, data: ShopCategory) {
        val image: String? = data.shopCategoryImage
        // With no image name there is nothing to fetch, so the placeholder path runs directly on
        // the calling thread's post.
        if (image == null || image.length == 0) {
            adjustHeightLater(imageView, data)
        } else {
            AppSession.getExecutor().execute({ loadCategoryImage(data, imageView) })
        }
    }
}
