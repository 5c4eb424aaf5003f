package eve.esi.infrastructure

/**
 * One request of an operation: the method, the path below the base URL with its parameters
 * already substituted, the headers and query parameters, and whether it needs an access token.
 */
data class RequestConfig<T>(
    val method: RequestMethod,
    val path: String,
    val headers: MutableMap<String, String> = mutableMapOf(),
    val query: MutableMap<String, List<String>> = mutableMapOf(),
    val requiresAuthentication: Boolean,
    val body: T? = null
)
