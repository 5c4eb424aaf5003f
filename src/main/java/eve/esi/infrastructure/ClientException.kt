package eve.esi.infrastructure

/** Thrown by an operation whose request got a 4xx answer. */
open class ClientException(message: String? = null, val statusCode: Int = -1, val response: ApiResponse<*>? = null) :
    RuntimeException(message)
