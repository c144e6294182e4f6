/*
 * Part of the stand-in API server (StubApiServer): the background removal behind
 * /api/rbg/upload. The background is taken to be the colour along the image's border; pixels near
 * that colour and connected to the border become transparent.
 */
package server

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object BackgroundRemover {

    /** Colour distance (sum of channel differences) still counted as background. */
    private const val TOLERANCE = 60

    /** PNG bytes of the image without its background, or null when the image can't be read. */
    fun removeBackground(imageBytes: ByteArray): ByteArray? {
        val source = ImageIO.read(ByteArrayInputStream(imageBytes)) ?: return null
        val width = source.width
        val height = source.height
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply { drawImage(source, 0, 0, null); dispose() }

        val background = borderColour(image)
        val seen = BooleanArray(width * height)
        val queue = ArrayDeque<Int>()
        for (x in 0 until width) { queue.add(x); queue.add((height - 1) * width + x) }
        for (y in 0 until height) { queue.add(y * width); queue.add(y * width + width - 1) }
        while (queue.isNotEmpty()) {
            val index = queue.removeFirst()
            if (seen[index]) continue
            seen[index] = true
            val x = index % width
            val y = index / width
            if (distance(image.getRGB(x, y), background) > TOLERANCE) continue
            image.setRGB(x, y, 0)
            if (x > 0) queue.add(index - 1)
            if (x < width - 1) queue.add(index + 1)
            if (y > 0) queue.add(index - width)
            if (y < height - 1) queue.add(index + width)
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** The most frequent colour on the border. */
    private fun borderColour(image: BufferedImage): Int {
        val counts = HashMap<Int, Int>()
        fun count(x: Int, y: Int) = counts.merge(image.getRGB(x, y), 1, Int::plus)
        for (x in 0 until image.width) { count(x, 0); count(x, image.height - 1) }
        for (y in 0 until image.height) { count(0, y); count(image.width - 1, y) }
        return counts.maxByOrNull { it.value }!!.key
    }

    private fun distance(a: Int, b: Int): Int {
        var sum = 0
        for (shift in intArrayOf(0, 8, 16, 24)) {
            sum += kotlin.math.abs(((a shr shift) and 0xFF) - ((b shr shift) and 0xFF))
        }
        return sum
    }
}
