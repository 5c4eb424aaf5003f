package eve.esi.apis

import com.squareup.moshi.Json
import eve.esi.infrastructure.ApiClient
import eve.esi.infrastructure.ApiResponse
import eve.esi.infrastructure.ClientError
import eve.esi.infrastructure.ClientException
import eve.esi.infrastructure.MultiValueMap
import eve.esi.infrastructure.RequestConfig
import eve.esi.infrastructure.RequestMethod
import eve.esi.infrastructure.ResponseType
import eve.esi.infrastructure.ServerError
import eve.esi.infrastructure.ServerException
import eve.esi.infrastructure.Success
import eve.esi.models.GetCharactersCharacterIdKillmailsRecent200Ok
import eve.esi.models.GetCorporationsCorporationIdKillmailsRecent200Ok
import eve.esi.models.GetKillmailsKillmailIdKillmailHashOk
import java.io.IOException
import okhttp3.Call
import okhttp3.HttpUrl

class KillmailsApi(
    basePath: String = defaultBasePath,
    client: Call.Factory = ApiClient.defaultClient
) : ApiClient(basePath, client) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty("eve.esi.baseUrl", "https://esi.evetech.net")
        }
    }

    /**
     * Get a character&#39;s recent kills and losses  Return a list of character&#39;s recent kills and losses
     *
     * @param characterId An EVE character ID
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @param page Which page of results to return (optional, default to 1)
     * @param token Access token to use if unable to set a header (optional)
     * @return List&lt;GetCharactersCharacterIdKillmailsRecent200Ok&gt;
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException If the request fails
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getCharactersCharacterIdKillmailsRecent(characterId: Int, datasource: DatasourceGetCharactersCharacterIdKillmailsRecent? = DatasourceGetCharactersCharacterIdKillmailsRecent.tranquility, ifNoneMatch: String? = null, page: Int? = 1, token: String? = null): List<GetCharactersCharacterIdKillmailsRecent200Ok> {
        val localVarResponse = getCharactersCharacterIdKillmailsRecentWithHttpInfo(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, page = page, token = token)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as List<GetCharactersCharacterIdKillmailsRecent200Ok>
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
     * Get a character&#39;s recent kills and losses  Return a list of character&#39;s recent kills and losses
     *
     * @param characterId An EVE character ID
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @param page Which page of results to return (optional, default to 1)
     * @param token Access token to use if unable to set a header (optional)
     * @return ApiResponse<List<GetCharactersCharacterIdKillmailsRecent200Ok>?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException If the request fails
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getCharactersCharacterIdKillmailsRecentWithHttpInfo(characterId: Int, datasource: DatasourceGetCharactersCharacterIdKillmailsRecent?, ifNoneMatch: String?, page: Int?, token: String?): ApiResponse<List<GetCharactersCharacterIdKillmailsRecent200Ok>?> {
        val localVariableConfig = getCharactersCharacterIdKillmailsRecentRequestConfig(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, page = page, token = token)

        return request<Unit, List<GetCharactersCharacterIdKillmailsRecent200Ok>>(
                localVariableConfig
        )
    }

    /**
     * To obtain the request config of the operation getCharactersCharacterIdKillmailsRecent
     *
     * @param characterId An EVE character ID
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @param page Which page of results to return (optional, default to 1)
     * @param token Access token to use if unable to set a header (optional)
     * @return RequestConfig
     */
    fun getCharactersCharacterIdKillmailsRecentRequestConfig(characterId: Int, datasource: DatasourceGetCharactersCharacterIdKillmailsRecent?, ifNoneMatch: String?, page: Int?, token: String?): RequestConfig<Unit> {

        val localVariableBody = null
        val localVariableQuery: MultiValueMap = mutableMapOf<String, List<String>>()
        if (datasource != null) {
            localVariableQuery.put(
                    "datasource", listOf(datasource.value)
            )
        }
        if (page != null) {
            localVariableQuery.put(
                    "page", listOf(page.toString())
            )
        }
        if (token != null) {
            localVariableQuery.put(
                    "token", listOf(token)
            )
        }

        val localVariableHeaders = mutableMapOf<String, String>()
        if (ifNoneMatch != null) {
            localVariableHeaders["If-None-Match"] = ifNoneMatch.toString()
        }
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
                method = RequestMethod.GET,
                path = "/v1/characters/{character_id}/killmails/recent/".replace("{"+"character_id"+"}", encodeURIComponent(characterId.toString())),
                query = localVariableQuery,
                headers = localVariableHeaders,
                requiresAuthentication = true,
                body = localVariableBody
        )
    }
    /**
     * Get a corporation&#39;s recent kills and losses  Return a corporation&#39;s recent kills and losses
     *
     * @param corporationId An EVE corporation ID
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @param page Which page of results to return (optional, default to 1)
     * @param token Access token to use if unable to set a header (optional)
     * @return List&lt;GetCorporationsCorporationIdKillmailsRecent200Ok&gt;
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException If the request fails
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getCorporationsCorporationIdKillmailsRecent(corporationId: Int, datasource: DatasourceGetCorporationsCorporationIdKillmailsRecent? = DatasourceGetCorporationsCorporationIdKillmailsRecent.tranquility, ifNoneMatch: String? = null, page: Int? = 1, token: String? = null): List<GetCorporationsCorporationIdKillmailsRecent200Ok> {
        val localVarResponse = getCorporationsCorporationIdKillmailsRecentWithHttpInfo(corporationId = corporationId, datasource = datasource, ifNoneMatch = ifNoneMatch, page = page, token = token)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as List<GetCorporationsCorporationIdKillmailsRecent200Ok>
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
     * Get a corporation&#39;s recent kills and losses  Return a corporation&#39;s recent kills and losses
     *
     * @param corporationId An EVE corporation ID
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @param page Which page of results to return (optional, default to 1)
     * @param token Access token to use if unable to set a header (optional)
     * @return ApiResponse<List<GetCorporationsCorporationIdKillmailsRecent200Ok>?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException If the request fails
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getCorporationsCorporationIdKillmailsRecentWithHttpInfo(corporationId: Int, datasource: DatasourceGetCorporationsCorporationIdKillmailsRecent?, ifNoneMatch: String?, page: Int?, token: String?): ApiResponse<List<GetCorporationsCorporationIdKillmailsRecent200Ok>?> {
        val localVariableConfig = getCorporationsCorporationIdKillmailsRecentRequestConfig(corporationId = corporationId, datasource = datasource, ifNoneMatch = ifNoneMatch, page = page, token = token)

        return request<Unit, List<GetCorporationsCorporationIdKillmailsRecent200Ok>>(
                localVariableConfig
        )
    }

    /**
     * To obtain the request config of the operation getCorporationsCorporationIdKillmailsRecent
     *
     * @param corporationId An EVE corporation ID
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @param page Which page of results to return (optional, default to 1)
     * @param token Access token to use if unable to set a header (optional)
     * @return RequestConfig
     */
    fun getCorporationsCorporationIdKillmailsRecentRequestConfig(corporationId: Int, datasource: DatasourceGetCorporationsCorporationIdKillmailsRecent?, ifNoneMatch: String?, page: Int?, token: String?): RequestConfig<Unit> {

        val localVariableBody = null
        val localVariableQuery: MultiValueMap = mutableMapOf<String, List<String>>()
        if (datasource != null) {
            localVariableQuery.put(
                    "datasource", listOf(datasource.value)
            )
        }
        if (page != null) {
            localVariableQuery.put(
                    "page", listOf(page.toString())
            )
        }
        if (token != null) {
            localVariableQuery.put(
                    "token", listOf(token)
            )
        }

        val localVariableHeaders = mutableMapOf<String, String>()
        if (ifNoneMatch != null) {
            localVariableHeaders["If-None-Match"] = ifNoneMatch.toString()
        }
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
                method = RequestMethod.GET,
                path = "/v1/corporations/{corporation_id}/killmails/recent/".replace("{"+"corporation_id"+"}", encodeURIComponent(corporationId.toString())),
                query = localVariableQuery,
                headers = localVariableHeaders,
                requiresAuthentication = true,
                body = localVariableBody
        )
    }
    /**
     * Get a single killmail  Return a single killmail from its ID and hash
     *
     * @param killmailHash The killmail hash for verification
     * @param killmailId The killmail ID to be queried
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @return GetKillmailsKillmailIdKillmailHashOk
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException If the request fails
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getKillmailsKillmailIdKillmailHash(killmailHash: String, killmailId: Int, datasource: DatasourceGetKillmailsKillmailIdKillmailHash? = DatasourceGetKillmailsKillmailIdKillmailHash.tranquility, ifNoneMatch: String? = null): GetKillmailsKillmailIdKillmailHashOk {
        val localVarResponse = getKillmailsKillmailIdKillmailHashWithHttpInfo(killmailHash = killmailHash, killmailId = killmailId, datasource = datasource, ifNoneMatch = ifNoneMatch)

        return when (localVarResponse.responseType) {
            ResponseType.Success -> (localVarResponse as Success<*>).data as GetKillmailsKillmailIdKillmailHashOk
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
     * Get a single killmail  Return a single killmail from its ID and hash
     *
     * @param killmailHash The killmail hash for verification
     * @param killmailId The killmail ID to be queried
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @return ApiResponse<GetKillmailsKillmailIdKillmailHashOk?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException If the request fails
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getKillmailsKillmailIdKillmailHashWithHttpInfo(killmailHash: String, killmailId: Int, datasource: DatasourceGetKillmailsKillmailIdKillmailHash?, ifNoneMatch: String?): ApiResponse<GetKillmailsKillmailIdKillmailHashOk?> {
        val localVariableConfig = getKillmailsKillmailIdKillmailHashRequestConfig(killmailHash = killmailHash, killmailId = killmailId, datasource = datasource, ifNoneMatch = ifNoneMatch)

        return request<Unit, GetKillmailsKillmailIdKillmailHashOk>(
                localVariableConfig
        )
    }

    /**
     * To obtain the request config of the operation getKillmailsKillmailIdKillmailHash
     *
     * @param killmailHash The killmail hash for verification
     * @param killmailId The killmail ID to be queried
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request. A 304 will be returned if this matches the current ETag (optional)
     * @return RequestConfig
     */
    fun getKillmailsKillmailIdKillmailHashRequestConfig(killmailHash: String, killmailId: Int, datasource: DatasourceGetKillmailsKillmailIdKillmailHash?, ifNoneMatch: String?): RequestConfig<Unit> {

        val localVariableBody = null
        val localVariableQuery: MultiValueMap = mutableMapOf<String, List<String>>()
        if (datasource != null) {
            localVariableQuery.put(
                    "datasource", listOf(datasource.value)
            )
        }

        val localVariableHeaders = mutableMapOf<String, String>()
        if (ifNoneMatch != null) {
            localVariableHeaders["If-None-Match"] = ifNoneMatch.toString()
        }
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
                method = RequestMethod.GET,
                path = "/v1/killmails/{killmail_id}/{killmail_hash}/".replace("{"+"killmail_hash"+"}", encodeURIComponent(killmailHash)).replace("{"+"killmail_id"+"}", encodeURIComponent(killmailId.toString())),
                query = localVariableQuery,
                headers = localVariableHeaders,
                requiresAuthentication = false,
                body = localVariableBody
        )
    }

    private fun encodeURIComponent(uriComponent: String): String =
        HttpUrl.Builder().scheme("http").host("localhost").addPathSegment(uriComponent).build().encodedPathSegments[0]

    /**
    * Enum of query param datasource
    *
    * @param value the query value
    */
    enum class DatasourceGetCharactersCharacterIdKillmailsRecent(val value: kotlin.String) {
        @Json(name = "tranquility")
        tranquility("tranquility");
        override fun toString(): String {
            return value
        }
    }
    /**
    * Enum of query param datasource
    *
    * @param value the query value
    */
    enum class DatasourceGetCorporationsCorporationIdKillmailsRecent(val value: kotlin.String) {
        @Json(name = "tranquility")
        tranquility("tranquility");
        override fun toString(): String {
            return value
        }
    }
    /**
    * Enum of query param datasource
    *
    * @param value the query value
    */
    enum class DatasourceGetKillmailsKillmailIdKillmailHash(val value: kotlin.String) {
        @Json(name = "tranquility")
        tranquility("tranquility");
        override fun toString(): String {
            return value
        }
    }
}
