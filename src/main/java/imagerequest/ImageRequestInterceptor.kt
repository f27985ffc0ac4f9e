package imagerequest

import coil.request.ImageRequest
import coil.request.ImageResult

/**
 * Implementations supply this single hook to handle each ImageRequest they receive.
 */
interface ImageRequestInterceptor
{
	/**
	 * Handles the given image [request].
	 */
	fun intercept(request: ImageRequest): ImageResult
}
