package eve.esi.infrastructure

import com.squareup.moshi.adapter
import okhttp3.Call
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.reflect.typeOf

/**
 * Base of the ESI API classes: sends the request a [RequestConfig] describes to [baseUrl] through
 * [client], and turns the answer into an [ApiResponse].
 */
open class ApiClient(val baseUrl: String, val client: Call.Factory) {
    companion object {
        @JvmStatic
        val defaultClient: OkHttpClient by lazy { OkHttpClient() }
    }

    /**
     * The EVE SSO access token. Operations that require authentication send it as a bearer token,
     * unless their request already carries an Authorization header.
     */
    var accessToken: String? = null

    /**
     * Runs the request on [client]. A 2xx body is decoded with [Serializer.moshi] into [T]; any
     * other status is returned with the raw body, for the caller to turn into an exception.
     */
    @OptIn(ExperimentalStdlibApi::class)
    protected inline fun <reified I : Any?, reified T : Any?> request(requestConfig: RequestConfig<I>): ApiResponse<T?> {
        val url = (baseUrl.trimEnd('/') + requestConfig.path).toHttpUrlOrNull()?.newBuilder()
            ?: throw IllegalStateException("baseUrl is invalid.")
        for ((name, values) in requestConfig.query) {
            // A list-valued parameter becomes the same name repeated once per value.
            for (value in values) url.addQueryParameter(name, value)
        }
        // Copied, so adding the Authorization header never changes the config's own map.
        val headers = requestConfig.headers.toMutableMap()
        // Copied to a local so the null check and the header use the same value; a var property
        // cannot be smart-cast.
        val token = accessToken
        // An Authorization header already in the config wins over the token.
        if (requestConfig.requiresAuthentication && token != null && "Authorization" !in headers) {
            headers["Authorization"] = "Bearer $token"
        }
        val request = Request.Builder()
            .url(url.build())
            .headers(headers.toHeaders())
            .method(requestConfig.method.name, null)
            .build()

        // use closes the response even when decoding throws; the body is read as text before the
        // status is checked, so error answers keep it.
        client.newCall(request).execute().use { response ->
            val body = response.body.string()
            val code = response.code
            val responseHeaders = response.headers.toMultimap()
            return when (code) {
                in 100..199 -> Informational(response.message, code, responseHeaders)
                in 200..299 -> Success(
                    if (body.isEmpty()) null else Serializer.moshi.adapter<T>(typeOf<T>()).fromJson(body),
                    code,
                    responseHeaders
                )
                in 300..399 -> Redirection(code, responseHeaders)
                in 400..499 -> ClientError(response.message, body, code, responseHeaders)
                else -> ServerError(response.message, body, code, responseHeaders)
            }
        }
    }
}
