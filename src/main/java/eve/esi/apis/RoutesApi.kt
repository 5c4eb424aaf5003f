/*
 * Sends a GET request for a route between an origin ID and a destination ID and returns the route
 * as a list of integers. getRouteOriginDestination passes its arguments to
 * getRouteOriginDestinationWithHttpInfo. That method builds a RequestConfig through
 * getRouteOriginDestinationRequestConfig and hands it to the inherited request function. The
 * ApiResponse that comes back is either unwrapped into its data or turned into an exception. The
 * two enums fix the values allowed for the datasource and flag query parameters.
 */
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
import eve.esi.infrastructure.toMultiValue
import okhttp3.Call
import okhttp3.HttpUrl

/**
 * Both constructor arguments go straight to ApiClient; when they are omitted, the lazily read
 * default base path and ApiClient.defaultClient are used.
 */
class RoutesApi(basePath: kotlin.String = defaultBasePath, client: Call.Factory = ApiClient.defaultClient) : ApiClient(basePath, client) {
    
        public enum class DatasourceGetRouteOriginDestination(val value: kotlin.String){
        
            @Json(name = "tranquility")
            tranquility("tranquility");
            
            override fun toString(): String = value
        
        }

    
        /**
         * The builder sends each constant's value string, so the flag query holds shortest, secure
         * or insecure.
         */
        public enum class FlagGetRouteOriginDestination(val value: kotlin.String){
        
            @Json(name = "shortest")
            shortest("shortest"),
        
            @Json(name = "secure")
            secure("secure"),
        
            @Json(name = "insecure")
            insecure("insecure");
            
            override fun toString(): String = value
        
        }

    
    companion object {
        /**
         * The eve.esi.baseUrl system property is read only on first access, so setting it later
         * has no effect; without it the fixed fallback host is used.
         */
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty("eve.esi.baseUrl", "https://esi.evetech.net")
        }
    }
    
    /**
     * By default the query carries datasource=tranquility and flag=shortest; passing null for
     * either drops that key.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, java.io.IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    
    fun getRouteOriginDestination(destination: kotlin.Int, origin: kotlin.Int, avoid: kotlin.collections.Set<kotlin.Int>? = null, connections: kotlin.collections.Set<kotlin.collections.Set<kotlin.Int>>? = null, datasource: DatasourceGetRouteOriginDestination? = DatasourceGetRouteOriginDestination.tranquility, flag: FlagGetRouteOriginDestination? = FlagGetRouteOriginDestination.shortest, ifNoneMatch: kotlin.String? = null) : kotlin.collections.List<kotlin.Int> {
        
    
            val localVariableResponse = getRouteOriginDestinationWithHttpInfo(destination = destination, origin = origin, avoid = avoid, connections = connections, datasource = datasource, flag = flag, ifNoneMatch = ifNoneMatch)

            // Only Success yields a value; every other response type ends in an exception.
            return when (localVariableResponse.responseType) {
            ResponseType.Success -> (localVariableResponse as Success<*>).data as kotlin.collections.List<kotlin.Int>
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            // A null message becomes an empty string here; the server branch below also appends
            // the response body.
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<*>
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()} ${localVarError.body}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * Here error response types come back as ApiResponse values instead of exceptions, so callers
     * can inspect them.
     */
    @Throws(IllegalStateException::class, java.io.IOException::class)
    fun getRouteOriginDestinationWithHttpInfo(destination: kotlin.Int, origin: kotlin.Int, avoid: kotlin.collections.Set<kotlin.Int>?, connections: kotlin.collections.Set<kotlin.collections.Set<kotlin.Int>>?, datasource: DatasourceGetRouteOriginDestination?, flag: FlagGetRouteOriginDestination?, ifNoneMatch: kotlin.String?) : ApiResponse<kotlin.collections.List<kotlin.Int>?> {
        val localVariableConfig = getRouteOriginDestinationRequestConfig(destination = destination, origin = origin, avoid = avoid, connections = connections, datasource = datasource, flag = flag, ifNoneMatch = ifNoneMatch)

        return request<kotlin.Unit, kotlin.collections.List<kotlin.Int>>(
            localVariableConfig
        )
    }

    /**
     * To build a request for the operation getRouteOriginDestination
     */
    fun getRouteOriginDestinationRequestConfig(destination: kotlin.Int, origin: kotlin.Int, avoid: kotlin.collections.Set<kotlin.Int>?, connections: kotlin.collections.Set<kotlin.collections.Set<kotlin.Int>>?, datasource: DatasourceGetRouteOriginDestination?, flag: FlagGetRouteOriginDestination?, ifNoneMatch: kotlin.String?) : RequestConfig<kotlin.Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
                // Each optional parameter is added only when it is non-null; avoid and connections
                // are passed to toMultiValue with the csv format.
                if (avoid != null) {
                    put("avoid", toMultiValue(avoid.toList(), "csv"))
                }
                if (connections != null) {
                    put("connections", toMultiValue(connections.toList(), "csv"))
                }
                // Enum constants are sent by their value, so flag secure becomes flag=secure.
                if (datasource != null) {
                    put("datasource", listOf(datasource.value))
                }
                if (flag != null) {
                    put("flag", listOf(flag.value))
                }
            }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()
        // If-None-Match is added only when given, while Accept is always set to JSON.
        if (ifNoneMatch != null) {
            localVariableHeaders["If-None-Match"] = ifNoneMatch.toString()
        }
        localVariableHeaders["Accept"] = "application/json"

        // For example, origin 30000142 and destination 30002187 give the path
        // /v1/route/30000142/30002187/; the digits and minus sign of an Int pass through encoding
        // unchanged.
        return RequestConfig(
            method = RequestMethod.GET,
            path = "/v1/route/{origin}/{destination}/".replace("{"+"destination"+"}", encodeURIComponent(destination.toString()))
                                                                .replace("{"+"origin"+"}", encodeURIComponent(origin.toString())),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = false,
            body = localVariableBody
        )
    }

    /**
     * Builds a throwaway localhost URL with the value as its only path segment, then reads back
     * OkHttp's percent-encoded form, so a slash or space is escaped instead of splitting the path.
     */
    private fun encodeURIComponent(uriComponent: kotlin.String): kotlin.String =
        HttpUrl.Builder().scheme("http").host("localhost").addPathSegment(uriComponent).build().encodedPathSegments[0]

}
