package eve.esi.infrastructure

/** The class of an HTTP status: 2xx, 1xx, 3xx, 4xx and 5xx in this order. */
enum class ResponseType {
    /**
     * Every operation's when covers all five; a new constant needs a branch in each.
     */
    Success, Informational, Redirection, ClientError, ServerError
}
