/*
 * Runs StickerRepository against a local StubApiServer and the Room database, taking both from the
 * global Koin context. Each test starts a fresh server and sets sticker.api.url to it before the
 * repository is resolved. After each test, Koin and the server are stopped. The tests check three
 * things: the meme list is served from a cache once fetched, the server removes the background of
 * a generated image, and sticker rows are matched by file path.
 */
package sticker.model.repository

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.StubApiServer
import sticker.model.entity.Sticker
import sticker.model.room.AppDatabase

@RunWith(RobolectricTestRunner::class)
class StickerRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubApiServer
    /**
     * This is a getter, not a stored field, so each read resolves from whichever Koin context is
     * running at that moment.
     */
    private val repository: StickerRepository get() = GlobalContext.get().get()

    @Before
    fun setUp() {
        server = StubApiServer().start()
        System.setProperty("sticker.api.url", server.baseUrl)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun memeListComesFromCacheOnceLoaded() = runBlocking {
        val list = repository.getMemeStickerList()
        assertEquals(3, list.size)
        assertEquals(200, (URL(list.first()).openConnection() as java.net.HttpURLConnection).responseCode)

        // With the server stopped, an equal second answer can only come from what the first call
        // cached.
        server.stop()
        assertEquals(list, repository.getMemeStickerList())
    }

    @Test
    fun serverRemovesBackground() = runBlocking {
        val image = BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 40, 40)
            color = Color.RED; fillRect(10, 10, 20, 20)
            dispose()
        }
        val file = File(folder.root, "photo.png").also { ImageIO.write(image, "png", it) }

        val result = ImageIO.read(URL(repository.postImageRemoveBg(file)))
        // Pixel (2,2) lies in the white border, so its alpha byte (the top 8 bits) must be 0.
        // Pixel (20,20) lies inside the red square drawn over 10..29, so it must stay opaque red.
        assertEquals(0, result.getRGB(2, 2) ushr 24)
        assertEquals(Color.RED.rgb, result.getRGB(20, 20))
    }

    @Test
    fun stickerRowsAreFoundByFilePath() {
        repository.addSticker(Sticker("/a.webp"))
        repository.addSticker(Sticker("/b.webp"))
        repository.updateStickerEmoji(Sticker("/a.webp"), "😀")
        // The emoji "x" differs from the stored row, yet /b.webp is still expected to go, so
        // removal is matched by file path alone.
        repository.removeSticker(Sticker("/b.webp", "x"))

        val rows = GlobalContext.get().get<AppDatabase>().stickerDao().getList()
        assertEquals(listOf("/a.webp" to "😀"), rows.map { it.filePath to it.emoji })
    }
}
