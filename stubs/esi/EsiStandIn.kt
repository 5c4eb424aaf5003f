// ESI stand-in: a plain stand-in for ESI, the game's web API (a game's server, not rebuilt here).
// A small HTTP server on 127.0.0.1 that answers every path the eve.esi.apis classes call with the
// JSON that esi-data.json beside this file holds for it, so the app and the tests can run without
// the game's server. Start: see "ESI stand-in" in README.md.
package stubs.esi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The data file, relative to the project's root, which is where mvn and the README start from. */
const val ESI_DATA_FILE = "stubs/esi/esi-data.json"

/**
 * The stand-in. The data file holds `tokens`, the access tokens it accepts, and `paths`, the JSON
 * body of each path it answers. As ESI does, it answers a path of a character or a corporation
 * without an accepted token (`Authorization: Bearer` header or `token` query parameter) with 401,
 * an unknown killmail with 422 and any other unknown path (an unknown id) with 404. Query
 * parameters other than `token` don't change the answer.
 */
class EsiStandIn(port: Int = 0, dataFile: File = File(ESI_DATA_FILE)) : AutoCloseable {
    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val tokens = data.getValue("tokens").jsonArray.map { it.jsonPrimitive.content }.toSet()
    private val paths: Map<String, JsonElement> = data.getValue("paths").jsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)

    /** The value for `eve.esi.baseUrl`. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        // Every query parameter but token is dropped, so each page of a paged path gets the same
        // body, unlike ESI, which pages by the page parameter and sends X-Pages.
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: query["token"]
        val body = paths[path]
        val (status, json) = when {
            AUTHENTICATED_PATH.containsMatchIn(path) && token !in tokens ->
                401 to error(if (token == null) "authorization not provided" else "invalid token")
            body != null -> 200 to body.toString()
            path.startsWith("/v1/killmails/") -> 422 to error("Invalid killmail_id and/or killmail_hash")
            else -> 404 to error("Not found")
        }
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun error(message: String) = """{"error":"$message"}"""

    override fun close() = server.stop(0)

    companion object {
        private val AUTHENTICATED_PATH = Regex("^/v\\d+/(characters|corporations)/")

        /**
         * One stand-in for the whole JVM, started on a free port at first use, with the system
         * property `eve.esi.baseUrl` pointing at it; for tests and launchers.
         */
        val shared: EsiStandIn by lazy {
            EsiStandIn().also { System.setProperty("eve.esi.baseUrl", it.baseUrl) }
        }
    }
}

/** Starts the stand-in on the port given as the first argument (default 8090) and keeps it running. */
fun main(args: Array<String>) {
    val standIn = EsiStandIn(args.firstOrNull()?.toInt() ?: 8090)
    println("ESI stand-in: run the app with -Deve.esi.baseUrl=${standIn.baseUrl}")
    Thread.currentThread().join()
}
