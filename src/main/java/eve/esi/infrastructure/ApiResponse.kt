package eve.esi.infrastructure

/**
 * The answer to one request: its [responseType], status code and headers, and per type the
 * decoded data or the error's message and raw body.
 */
sealed class ApiResponse<T>(val responseType: ResponseType) {
    abstract val statusCode: Int
    abstract val headers: Map<String, List<String>>
}

/**
 * data is null when a 2xx answer has an empty body.
 */
class Success<T>(
    val data: T,
    override val statusCode: Int,
    override val headers: Map<String, List<String>>
) : ApiResponse<T>(ResponseType.Success)

class Informational<T>(
    val statusText: String,
    override val statusCode: Int,
    override val headers: Map<String, List<String>>
) : ApiResponse<T>(ResponseType.Informational)

/**
 * No message or body is kept for 3xx answers.
 */
class Redirection<T>(
    override val statusCode: Int,
    override val headers: Map<String, List<String>>
) : ApiResponse<T>(ResponseType.Redirection)

/**
 * body holds the raw response text, not decoded JSON; ServerError has the same shape.
 */
class ClientError<T>(
    val message: String?,
    val body: Any?,
    override val statusCode: Int,
    override val headers: Map<String, List<String>>
) : ApiResponse<T>(ResponseType.ClientError)

class ServerError<T>(
    val message: String?,
    val body: Any?,
    override val statusCode: Int,
    override val headers: Map<String, List<String>>
) : ApiResponse<T>(ResponseType.ServerError)
