package eve.esi.infrastructure

/** The HTTP methods of the ESI operations. */
enum class RequestMethod {
    /**
     * The constant's name is sent as the HTTP method, so it must stay in capitals.
     */
    GET
}
