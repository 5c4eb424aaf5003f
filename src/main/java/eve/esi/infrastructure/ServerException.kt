package eve.esi.infrastructure

/** Thrown by an operation whose request got a 5xx answer. */
open class ServerException(message: String? = null, val statusCode: Int = -1, val response: ApiResponse<*>? = null) :
    RuntimeException(message)
