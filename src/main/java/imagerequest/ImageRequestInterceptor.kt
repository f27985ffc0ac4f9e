package imagerequest

import coil.request.ImageRequest
import coil.request.a_2

/**
 * Implementations supply this single hook to handle each ImageRequest they receive.
 */
interface ImageRequestInterceptor
{
	/**
	 * Handles the given image [request].
	 */
	fun intercept(request: ImageRequest): a_2
}
