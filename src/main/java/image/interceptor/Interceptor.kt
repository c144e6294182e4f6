/*
 * Suspending hook that may produce an image result, or null, from a chain's request and size.
 */
package image.interceptor

import coil.size.Size
import coil.request.ImageRequest
import coil.request.ImageResult

interface Interceptor {

    suspend fun intercept(chain: Chain): ImageResult?

    interface Chain {

        val request: ImageRequest

        val size: Size
    }
}
