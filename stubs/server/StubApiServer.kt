/*
 * Stand-in for the app's backend API (the real server can't be had): a small working HTTP server
 * on this machine for every endpoint sticker.model.ApiService declares, with the JSON shapes of
 * the request/response classes. Users, tokens and results live in memory. Sign-in tokens from
 * Google/Firebase are not checked with those services; purchase verification refuses unless the
 * verifier is replaced (which only tests do).
 *
 * Start: StubApiServer(port).start(), or main(arg port, default 8080); then point the app at it
 * with -Dsticker.api.url=http://127.0.0.1:<port>/
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class StubApiServer(
    port: Int = 0,
    private val memeDir: File = File("stubs/server/memes")
) {

    /** Decides whether a purchase (token, item, pkg) is paid. Like the store it stands for, it says no. */
    @Volatile
    var purchaseVerifier: (token: String, item: String, pkg: String) -> Boolean = { _, _, _ -> false }

    private class Account(
        val id: Long,
        var name: String,
        val email: String?,
        val passwordHash: String?,
        val socialKey: String?,
    ) {
        var premiumUntil: Long? = null
        var pushToken: String? = null
    }

    private class HttpError(val code: Int, val errorCode: String, message: String) : Exception(message)

    private val gson = Gson()
    private val ids = AtomicLong(1)
    private val accounts = ConcurrentHashMap<Long, Account>()
    private val sessions = ConcurrentHashMap<String, Long>()
    private val results = ConcurrentHashMap<String, ByteArray>()
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        http.executor = executor
        http.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: HttpError) {
                sendJson(exchange, e.code, mapOf("error_code" to e.errorCode, "message" to e.message))
            } catch (e: Exception) {
                sendJson(exchange, 500, mapOf("error_code" to "server_error", "message" to e.toString()))
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): StubApiServer = apply { http.start() }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
        executor.awaitTermination(5, TimeUnit.SECONDS)
    }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        val method = ex.requestMethod
        when {
            method == "GET" && path == "/api/user" -> sendJson(ex, 200, userJson(requireAccount(ex)))
            method == "POST" && path == "/api/auth/register" -> register(ex)
            method == "POST" && path == "/api/auth/login" -> login(ex)
            method == "POST" && path == "/api/auth/google" -> socialSignIn(ex, "google", "id_token")
            method == "POST" && path == "/api/auth/firebase" -> socialSignIn(ex, "firebase", "firebase_token")
            method == "POST" && path == "/api/auth/update_push_token" -> {
                val account = requireAccount(ex)
                account.pushToken = field(readJson(ex), "push_token")
                sendJson(ex, 200, emptyMap<String, Any>())
            }
            method == "POST" && path == "/api/auth/logout" -> {
                val account = requireAccount(ex)
                val push = readJson(ex).get("push_token")?.takeIf { it.isJsonPrimitive }?.asString
                if (push != null && push == account.pushToken) account.pushToken = null
                sessions.remove(bearer(ex))
                sendJson(ex, 200, emptyMap<String, Any>())
            }
            method == "GET" && path == "/api/meme/stickers" -> {
                val names = memeDir.listFiles { f -> f.isFile && f.extension.lowercase() in IMAGE_EXTENSIONS }
                    .orEmpty().map { it.name }.sorted()
                sendJson(ex, 200, names.map { "${hostUrl(ex)}files/meme/$it" })
            }
            method == "GET" && path.startsWith("/files/meme/") -> {
                val file = File(memeDir, path.removePrefix("/files/meme/"))
                if (file.parentFile?.canonicalFile != memeDir.canonicalFile || !file.isFile) {
                    throw HttpError(404, "not_found", "no such file")
                }
                sendBytes(ex, 200, contentType(file.extension), file.readBytes())
            }
            method == "POST" && path == "/api/rbg/upload" -> removeBackground(ex)
            method == "GET" && path.startsWith("/files/rbg/") -> {
                val bytes = results[path.removePrefix("/files/rbg/")] ?: throw HttpError(404, "not_found", "no such file")
                sendBytes(ex, 200, "image/png", bytes)
            }
            method == "POST" && path == "/api/billing/verify" -> verifyPurchase(ex)
            else -> throw HttpError(404, "not_found", "$method $path")
        }
    }

    // ---- accounts and sessions ----

    private fun register(ex: HttpExchange) {
        val json = readJson(ex)
        val name = field(json, "name")
        val email = field(json, "email").trim().lowercase()
        val password = field(json, "password")
        synchronized(accounts) {
            if (accounts.values.any { it.email == email }) throw HttpError(409, "email_taken", "This email is already registered")
            val account = Account(ids.getAndIncrement(), name, email, hash(email, password), null)
            accounts[account.id] = account
            sendJson(ex, 200, authJson(account))
        }
    }

    private fun login(ex: HttpExchange) {
        val json = readJson(ex)
        val email = field(json, "email").trim().lowercase()
        val password = field(json, "password")
        val account = accounts.values.firstOrNull { it.email == email }
            ?: throw HttpError(404, "user_not_found", "No user with this email")
        if (account.passwordHash != hash(email, password)) throw HttpError(400, "wrong_password", "Wrong password")
        sendJson(ex, 200, authJson(account))
    }

    /**
     * The token is taken as the user's identity: a JWT's "sub"/"email" claims when it is one,
     * else the token itself. It is not checked with Google or Firebase.
     */
    private fun socialSignIn(ex: HttpExchange, provider: String, key: String) {
        val token = field(readJson(ex), key)
        val claims = jwtClaims(token)
        val subject = claims?.get("email")?.asString ?: claims?.get("sub")?.asString ?: token
        val name = claims?.get("name")?.asString ?: subject.substringBefore('@')
        val socialKey = "$provider:$subject"
        val account = synchronized(accounts) {
            accounts.values.firstOrNull { it.socialKey == socialKey }
                ?: Account(ids.getAndIncrement(), name, claims?.get("email")?.asString, null, socialKey)
                    .also { accounts[it.id] = it }
        }
        sendJson(ex, 200, authJson(account))
    }

    private fun jwtClaims(token: String): JsonObject? = runCatching {
        val parts = token.split('.')
        if (parts.size != 3) return null
        JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
    }.getOrNull()

    private fun bearer(ex: HttpExchange): String? =
        ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()

    private fun requireAccount(ex: HttpExchange): Account {
        val userId = bearer(ex)?.let { sessions[it] } ?: throw HttpError(401, "unauthorized", "Not signed in")
        return accounts[userId] ?: throw HttpError(401, "unauthorized", "Not signed in")
    }

    private fun authJson(account: Account): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        sessions[token] = account.id
        return mapOf("user" to userJson(account), "token" to token)
    }

    private fun userJson(account: Account): Map<String, Any?> {
        val until = account.premiumUntil
        return mapOf(
            "id" to account.id,
            "name" to account.name,
            "avatar" to null,
            "role" to 0,
            "karma" to 0,
            "premium_expiration_time" to until?.let { java.sql.Date(it) },
            "is_premium_active" to (until != null && until > System.currentTimeMillis()),
            "bookmark_count" to 0,
        )
    }

    private fun hash(email: String, password: String): String =
        MessageDigest.getInstance("SHA-256").digest("$email:$password".toByteArray())
            .joinToString("") { "%02x".format(it) }

    // ---- billing ----

    private fun verifyPurchase(ex: HttpExchange) {
        val account = requireAccount(ex)
        val json = readJson(ex)
        val token = field(json, "token")
        val item = field(json, "item")
        val pkg = field(json, "pkg")
        if (!purchaseVerifier(token, item, pkg)) throw HttpError(402, "purchase_not_verified", "The purchase could not be verified")
        val days = if (item.contains("year")) 365L else 31L
        val from = maxOf(account.premiumUntil ?: 0L, System.currentTimeMillis())
        account.premiumUntil = from + TimeUnit.DAYS.toMillis(days)
        sendJson(ex, 200, emptyMap<String, Any>())
    }

    // ---- background removal ----

    private fun removeBackground(ex: HttpExchange) {
        val contentType = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) throw HttpError(400, "invalid_request", "multipart body expected")
        val image = multipartPart(ex.requestBody.readBytes(), boundary, "image")
            ?: throw HttpError(400, "invalid_request", "part \"image\" missing")
        val png = BackgroundRemover.removeBackground(image)
            ?: throw HttpError(415, "unsupported_image", "The image could not be read")
        val id = UUID.randomUUID().toString() + ".png"
        results[id] = png
        sendJson(ex, 200, mapOf("file" to "${hostUrl(ex)}files/rbg/$id"))
    }

    /** The content of the multipart part named [name], or null. */
    private fun multipartPart(body: ByteArray, boundary: String, name: String): ByteArray? {
        val delimiter = "--$boundary".toByteArray()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val headersStart = start + delimiter.size + 2
            val headersEnd = indexOf(body, "\r\n\r\n".toByteArray(), headersStart)
            if (headersEnd < 0) return null
            val next = indexOf(body, "\r\n--$boundary".toByteArray(), headersEnd)
            if (next < 0) return null
            val headers = String(body, headersStart, headersEnd - headersStart)
            if (Regex("name=\"${Regex.escape(name)}\"").containsMatchIn(headers)) {
                return body.copyOfRange(headersEnd + 4, next)
            }
            start = next + 2
        }
        return null
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    // ---- plumbing ----

    private fun hostUrl(ex: HttpExchange): String =
        "http://${ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"}/"

    private fun readJson(ex: HttpExchange): JsonObject = runCatching {
        JsonParser.parseString(String(ex.requestBody.readBytes())).asJsonObject
    }.getOrNull() ?: throw HttpError(400, "invalid_request", "JSON object expected")

    private fun field(json: JsonObject, key: String): String =
        json.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
            ?: throw HttpError(400, "invalid_request", "\"$key\" missing")

    private fun sendJson(ex: HttpExchange, code: Int, body: Any) =
        sendBytes(ex, code, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun sendBytes(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun contentType(extension: String) = when (extension.lowercase()) {
        "png" -> "image/png"
        "webp" -> "image/webp"
        "gif" -> "image/gif"
        else -> "image/jpeg"
    }

    companion object {
        private val IMAGE_EXTENSIONS = setOf("png", "jpg", "jpeg", "webp", "gif")

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubApiServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Stub API server on ${server.baseUrl} (run the app with -Dsticker.api.url=${server.baseUrl})")
        }
    }
}
