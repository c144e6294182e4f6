package image.interceptor

import coil.size.Size
import j3.i_2
import j3.j_2

/**
 * A Chain exposes the request and target size for the interceptor to work with.
 */
interface Interceptor {

    suspend fun intercept(chain: Chain): j_2?

    interface Chain {

        val request: i_2

        val size: Size
    }
}
