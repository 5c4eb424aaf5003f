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
import eve.esi.models.GetSovereigntyCampaigns200Ok
import eve.esi.models.GetSovereigntyMap200Ok
import eve.esi.models.GetSovereigntyStructures200Ok
import java.io.IOException
import okhttp3.Call
import okhttp3.HttpUrl

open class SovereigntyApi(basePath: kotlin.String = SovereigntyApi.defaultBasePath, client: Call.Factory = ApiClient.defaultClient) : ApiClient(basePath, client) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty("eve.esi.baseUrl", "https://esi.evetech.net")
        }
    }

    /**
    * Shows sovereignty data for campaigns.
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @return List<GetSovereigntyCampaigns200Ok>
     * @throws IllegalStateException If the base URL is invalid or the Accept header is missing
     * @throws IOException If the HTTP call fails
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getSovereigntyCampaigns(datasource: SovereigntyApi.DatasourceGetSovereigntyCampaigns? = SovereigntyApi.DatasourceGetSovereigntyCampaigns.tranquility, ifNoneMatch: kotlin.String? = null) : List<GetSovereigntyCampaigns200Ok> {
        val localVarResponse = getSovereigntyCampaignsWithHttpInfo(datasource = datasource, ifNoneMatch = ifNoneMatch)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as List<GetSovereigntyCampaigns200Ok>
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()} ${localVarError.body}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
    * Shows sovereignty data for campaigns.
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @return ApiResponse<List<GetSovereigntyCampaigns200Ok>?>
     * @throws IllegalStateException If the base URL is invalid or the Accept header is missing
     * @throws IOException If the HTTP call fails
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getSovereigntyCampaignsWithHttpInfo(datasource: SovereigntyApi.DatasourceGetSovereigntyCampaigns?, ifNoneMatch: kotlin.String?) : ApiResponse<List<GetSovereigntyCampaigns200Ok>?> {
        val localVariableConfig = getSovereigntyCampaignsRequestConfig(datasource = datasource, ifNoneMatch = ifNoneMatch)

        return request<Unit, List<GetSovereigntyCampaigns200Ok>>(
            localVariableConfig
        )
    }

    /**
    * To build a request config for the getSovereigntyCampaigns operation.
    *
    * @param datasource The server name you would like data from (optional, default to tranquility)
    * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
    * @return RequestConfig
    */
    fun getSovereigntyCampaignsRequestConfig(datasource: SovereigntyApi.DatasourceGetSovereigntyCampaigns?, ifNoneMatch: kotlin.String?): RequestConfig<Unit> {
        val localVariableBody: Unit? = null
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf<String, List<String>>()
        if (datasource != null) {
            localVariableQuery["datasource"] = listOf(datasource.value)
        }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        if (ifNoneMatch != null) localVariableHeaders["If-None-Match"] = ifNoneMatch
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/v1/sovereignty/campaigns/",
            headers = localVariableHeaders,
            requiresAuthentication = false,
            body = localVariableBody,
            query = localVariableQuery
        )
    }
    /**
    * Shows sovereignty data for systems.
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @return List<GetSovereigntyMap200Ok>
     * @throws IllegalStateException If the base URL is invalid or the Accept header is missing
     * @throws IOException If the HTTP call fails
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getSovereigntyMap(datasource: SovereigntyApi.DatasourceGetSovereigntyMap? = SovereigntyApi.DatasourceGetSovereigntyMap.tranquility, ifNoneMatch: kotlin.String? = null) : List<GetSovereigntyMap200Ok> {
        val localVarResponse = getSovereigntyMapWithHttpInfo(datasource = datasource, ifNoneMatch = ifNoneMatch)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as List<GetSovereigntyMap200Ok>
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()} ${localVarError.body}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
    * Shows sovereignty data for systems.
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @return ApiResponse<List<GetSovereigntyMap200Ok>?>
     * @throws IllegalStateException If the base URL is invalid or the Accept header is missing
     * @throws IOException If the HTTP call fails
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getSovereigntyMapWithHttpInfo(datasource: SovereigntyApi.DatasourceGetSovereigntyMap?, ifNoneMatch: kotlin.String?) : ApiResponse<List<GetSovereigntyMap200Ok>?> {
        val localVariableConfig = getSovereigntyMapRequestConfig(datasource = datasource, ifNoneMatch = ifNoneMatch)

        return request<Unit, List<GetSovereigntyMap200Ok>>(
            localVariableConfig
        )
    }

    /**
    * To build a request config for the getSovereigntyMap operation.
    *
    * @param datasource The server name you would like data from (optional, default to tranquility)
    * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
    * @return RequestConfig
    */
    fun getSovereigntyMapRequestConfig(datasource: SovereigntyApi.DatasourceGetSovereigntyMap?, ifNoneMatch: kotlin.String?): RequestConfig<Unit> {
        val localVariableBody: Unit? = null
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf<String, List<String>>()
        if (datasource != null) {
            localVariableQuery["datasource"] = listOf(datasource.value)
        }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        if (ifNoneMatch != null) localVariableHeaders["If-None-Match"] = ifNoneMatch
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/v1/sovereignty/map/",
            headers = localVariableHeaders,
            requiresAuthentication = false,
            body = localVariableBody,
            query = localVariableQuery
        )
    }
    /**
    * Shows sovereignty data for structures.
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @return List<GetSovereigntyStructures200Ok>
     * @throws IllegalStateException If the base URL is invalid or the Accept header is missing
     * @throws IOException If the HTTP call fails
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getSovereigntyStructures(datasource: SovereigntyApi.DatasourceGetSovereigntyStructures? = SovereigntyApi.DatasourceGetSovereigntyStructures.tranquility, ifNoneMatch: kotlin.String? = null) : List<GetSovereigntyStructures200Ok> {
        val localVarResponse = getSovereigntyStructuresWithHttpInfo(datasource = datasource, ifNoneMatch = ifNoneMatch)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as List<GetSovereigntyStructures200Ok>
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()} ${localVarError.body}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
    * Shows sovereignty data for structures.
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @return ApiResponse<List<GetSovereigntyStructures200Ok>?>
     * @throws IllegalStateException If the base URL is invalid or the Accept header is missing
     * @throws IOException If the HTTP call fails
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getSovereigntyStructuresWithHttpInfo(datasource: SovereigntyApi.DatasourceGetSovereigntyStructures?, ifNoneMatch: kotlin.String?) : ApiResponse<List<GetSovereigntyStructures200Ok>?> {
        val localVariableConfig = getSovereigntyStructuresRequestConfig(datasource = datasource, ifNoneMatch = ifNoneMatch)

        return request<Unit, List<GetSovereigntyStructures200Ok>>(
            localVariableConfig
        )
    }

    /**
    * To build a request config for the getSovereigntyStructures operation.
    *
    * @param datasource The server name you would like data from (optional, default to tranquility)
    * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
    * @return RequestConfig
    */
    fun getSovereigntyStructuresRequestConfig(datasource: SovereigntyApi.DatasourceGetSovereigntyStructures?, ifNoneMatch: kotlin.String?): RequestConfig<Unit> {
        val localVariableBody: Unit? = null
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf<String, List<String>>()
        if (datasource != null) {
            localVariableQuery["datasource"] = listOf(datasource.value)
        }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        if (ifNoneMatch != null) localVariableHeaders["If-None-Match"] = ifNoneMatch
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/v1/sovereignty/structures/",
            headers = localVariableHeaders,
            requiresAuthentication = false,
            body = localVariableBody,
            query = localVariableQuery
        )
    }

    /**
     * The server name you would like data from
     *
     * Values: tranquility
     */
    enum class DatasourceGetSovereigntyCampaigns(val value: kotlin.String) {
        @Json(name = "tranquility")
        tranquility("tranquility");
        /**
         * Returns the API value instead of the constant name.
         */
        override fun toString(): kotlin.String = value
    }
    /**
     * The server name you would like data from
     *
     * Values: tranquility
     */
    enum class DatasourceGetSovereigntyMap(val value: kotlin.String) {
        @Json(name = "tranquility")
        tranquility("tranquility");
        /**
         * Returns the API value instead of the constant name.
         */
        override fun toString(): kotlin.String = value
    }
    /**
     * The server name you would like data from
     *
     * Values: tranquility
     */
    enum class DatasourceGetSovereigntyStructures(val value: kotlin.String) {
        @Json(name = "tranquility")
        tranquility("tranquility");
        /**
         * Returns the API value instead of the constant name.
         */
        override fun toString(): kotlin.String = value
    }

    private fun encodeURIComponent(uriComponent: kotlin.String): kotlin.String =
        HttpUrl.Builder().scheme("http").host("localhost").addPathSegment(uriComponent).build().encodedPathSegments[0]
}
