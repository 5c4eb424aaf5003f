package eve.esi.apis

import com.squareup.moshi.Json
import eve.esi.infrastructure.ApiClient
import eve.esi.infrastructure.ApiResponse
import eve.esi.infrastructure.ClientError
import eve.esi.infrastructure.ClientException
import eve.esi.infrastructure.RequestConfig
import eve.esi.infrastructure.RequestMethod
import eve.esi.infrastructure.ResponseType
import eve.esi.infrastructure.ServerError
import eve.esi.infrastructure.ServerException
import eve.esi.infrastructure.Success
import eve.esi.models.GetMarketsPrices200Ok
import java.io.IOException
import okhttp3.Call

class MarketApi(basePath: kotlin.String = defaultBasePath, client: Call.Factory = ApiClient.defaultClient) : ApiClient(basePath, client) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            // The eve.esi.baseUrl system property overrides the public ESI host; it is read once,
            // on first use, so setting it later has no effect.
            System.getProperties().getProperty("eve.esi.baseUrl", "https://esi.evetech.net")
        }
    }

    /**
     * List market prices
     *
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @return List<GetMarketsPrices200Ok>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getMarketsPrices(datasource: DatasourceGetMarketsPrices? = DatasourceGetMarketsPrices.tranquility, ifNoneMatch: kotlin.String? = null) : List<GetMarketsPrices200Ok> {
        // Goes through the same request path as the WithHttpInfo variant and turns every non-2xx
        // answer into an exception.
        val localVarResponse = getMarketsPricesWithHttpInfo(datasource = datasource, ifNoneMatch = ifNoneMatch)

        return when (localVarResponse.responseType) {
            // request decodes a 2xx body as this list type; the generic type itself is not checked
            // at runtime.
            ResponseType.Success -> (localVarResponse as Success<*>).data as List<GetMarketsPrices200Ok>
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            // A 304 answer to a matching ifNoneMatch is a 3xx, so passing an ETag can end here
            // instead of returning data.
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                // The exception carries the status code and the whole response, whose body is the
                // raw error text.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                // Unlike the client error, the raw body is also put into the message.
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()} ${localVarError.body}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
     * List market prices
     *
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @return ApiResponse<List<GetMarketsPrices200Ok>?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getMarketsPricesWithHttpInfo(datasource: DatasourceGetMarketsPrices?, ifNoneMatch: kotlin.String?) : ApiResponse<List<GetMarketsPrices200Ok>?> {
        // Never throws for HTTP error statuses; the caller reads responseType.
        val localVariableConfig = getMarketsPricesRequestConfig(datasource = datasource, ifNoneMatch = ifNoneMatch)

        return request<Unit, List<GetMarketsPrices200Ok>>(
            localVariableConfig
        )
    }

    /**
     * To obtain the request config of the operation getMarketsPrices
     *
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @return RequestConfig
     */
    fun getMarketsPricesRequestConfig(datasource: DatasourceGetMarketsPrices?, ifNoneMatch: kotlin.String?): RequestConfig<Unit> {
        // GET carries no body.
        val localVariableBody: Unit? = null
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf<String, List<String>>()
        // A null datasource leaves the parameter out of the query entirely.
        if (datasource != null) {
            localVariableQuery["datasource"] = listOf(datasource.value)
        }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        // The ETag header is sent only when the caller gives one.
        if (ifNoneMatch != null) localVariableHeaders["If-None-Match"] = ifNoneMatch
        // Both success and error answers are expected as JSON.
        localVariableHeaders["Accept"] = "application/json"

        // requiresAuthentication is false, so accessToken is never sent with this request.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/v1/markets/prices/",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = false,
            body = localVariableBody
        )
    }

    /**
     * The server name you would like data from
     * Values: tranquility
     */
    enum class DatasourceGetMarketsPrices(val value: kotlin.String) {
        /**
         * The JSON name is used when Moshi writes the enum; the query uses value.
         */
        @Json(name = "tranquility")
        tranquility("tranquility");

        /**
         * Returns the wire value so string templates produce it rather than the constant's name.
         */
        override fun toString(): kotlin.String = value
    }
}
