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
import eve.esi.models.GetCharactersCharacterIdLoyaltyPoints200Ok
import eve.esi.models.GetLoyaltyStoresCorporationIdOffers200Ok
import java.io.IOException

class LoyaltyApi(basePath: kotlin.String = defaultBasePath, client: okhttp3.Call.Factory = ApiClient.defaultClient) : ApiClient(basePath, client) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty("eve.esi.baseUrl", "https://esi.evetech.net")
        }
    }
    

    /**
     * Loyalty points of a character.
     * 
     * @param characterId An EVE character ID 
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request (optional)
     * @param token Access token to use if unable to set a header (optional)
     * @return kotlin.collections.List<GetCharactersCharacterIdLoyaltyPoints200Ok>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getCharactersCharacterIdLoyaltyPoints(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdLoyaltyPoints? = DatasourceGetCharactersCharacterIdLoyaltyPoints.tranquility, ifNoneMatch: kotlin.String? = null, token: kotlin.String? = null) : kotlin.collections.List<GetCharactersCharacterIdLoyaltyPoints200Ok> {
        val localVariableResponse = getCharactersCharacterIdLoyaltyPointsWithHttpInfo(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, token = token)

        return when (localVariableResponse.responseType) {
            ResponseType.Success -> (localVariableResponse as Success<*>).data as kotlin.collections.List<GetCharactersCharacterIdLoyaltyPoints200Ok>
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVariableError = localVariableResponse as ClientError<*>
                throw ClientException("Client error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()}", localVariableError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVariableError = localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()} ${localVariableError.body}", localVariableError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * Loyalty points of a character, with the full response.
     * 
     * @param characterId An EVE character ID 
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request (optional)
     * @param token Access token to use if unable to set a header (optional)
     * @return ApiResponse<kotlin.collections.List<GetCharactersCharacterIdLoyaltyPoints200Ok>?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getCharactersCharacterIdLoyaltyPointsWithHttpInfo(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdLoyaltyPoints?, ifNoneMatch: kotlin.String?, token: kotlin.String?) : ApiResponse<kotlin.collections.List<GetCharactersCharacterIdLoyaltyPoints200Ok>?> {
        val localVariableConfig = getCharactersCharacterIdLoyaltyPointsRequestConfig(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, token = token)

        return request<Unit, kotlin.collections.List<GetCharactersCharacterIdLoyaltyPoints200Ok>>(
            localVariableConfig
        )
    }

    /**
     * To create a request used by the HTTP client to execute the getCharactersCharacterIdLoyaltyPoints operation
     *
     * @param characterId An EVE character ID 
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request (optional)
     * @param token Access token to use if unable to set a header (optional)
     * @return RequestConfig
     */
    fun getCharactersCharacterIdLoyaltyPointsRequestConfig(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdLoyaltyPoints?, ifNoneMatch: kotlin.String?, token: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
                if (datasource != null) {
                    put("datasource", listOf(datasource.value))}
                if (token != null) {
                    put("token", listOf(token.toString()))}

            }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf<kotlin.String, kotlin.String>()
            .apply {if (ifNoneMatch != null)
                put("If-None-Match", ifNoneMatch.toString())}

        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/v1/characters/{character_id}/loyalty/points/".replace("{"+"character_id"+"}", encodeURIComponent(characterId.toString())),
            headers = localVariableHeaders,
            query = localVariableQuery,
            body = localVariableBody,
            requiresAuthentication = true,
        )
    }

    /**
     * Offers of a corporation's loyalty store.
     * 
     * @param corporationId An EVE corporation ID that is running a loyalty store 
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request (optional)
     * @return kotlin.collections.List<GetLoyaltyStoresCorporationIdOffers200Ok>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getLoyaltyStoresCorporationIdOffers(corporationId: kotlin.Int, datasource: DatasourceGetLoyaltyStoresCorporationIdOffers? = DatasourceGetLoyaltyStoresCorporationIdOffers.tranquility, ifNoneMatch: kotlin.String? = null) : kotlin.collections.List<GetLoyaltyStoresCorporationIdOffers200Ok> {
        val localVariableResponse = getLoyaltyStoresCorporationIdOffersWithHttpInfo(corporationId = corporationId, datasource = datasource, ifNoneMatch = ifNoneMatch)

        return when (localVariableResponse.responseType) {
            ResponseType.Success -> (localVariableResponse as Success<*>).data as kotlin.collections.List<GetLoyaltyStoresCorporationIdOffers200Ok>
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVariableError = localVariableResponse as ClientError<*>
                throw ClientException("Client error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()}", localVariableError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVariableError = localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVariableError.statusCode} ${localVariableError.message.orEmpty()} ${localVariableError.body}", localVariableError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * Offers of a corporation's loyalty store, with the full response.
     * 
     * @param corporationId An EVE corporation ID that is running a loyalty store 
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request (optional)
     * @return ApiResponse<kotlin.collections.List<GetLoyaltyStoresCorporationIdOffers200Ok>?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getLoyaltyStoresCorporationIdOffersWithHttpInfo(corporationId: kotlin.Int, datasource: DatasourceGetLoyaltyStoresCorporationIdOffers?, ifNoneMatch: kotlin.String?) : ApiResponse<kotlin.collections.List<GetLoyaltyStoresCorporationIdOffers200Ok>?> {
        val localVariableConfig = getLoyaltyStoresCorporationIdOffersRequestConfig(corporationId = corporationId, datasource = datasource, ifNoneMatch = ifNoneMatch)

        return request<Unit, kotlin.collections.List<GetLoyaltyStoresCorporationIdOffers200Ok>>(
            localVariableConfig
        )
    }

    /**
     * To create a request used by the HTTP client to execute the getLoyaltyStoresCorporationIdOffers operation
     *
     * @param corporationId An EVE corporation ID that is running a loyalty store 
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request (optional)
     * @return RequestConfig
     */
    fun getLoyaltyStoresCorporationIdOffersRequestConfig(corporationId: kotlin.Int, datasource: DatasourceGetLoyaltyStoresCorporationIdOffers?, ifNoneMatch: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MutableMap<kotlin.String, List<kotlin.String>> = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
                if (datasource != null) {
                    put("datasource", listOf(datasource.value))}

            }
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf<kotlin.String, kotlin.String>()
            .apply {if (ifNoneMatch != null)
                put("If-None-Match", ifNoneMatch.toString())}

        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/v1/loyalty/stores/{corporation_id}/offers/".replace("{"+"corporation_id"+"}", encodeURIComponent(corporationId.toString())),
            headers = localVariableHeaders,
            query = localVariableQuery,
            body = localVariableBody,
            requiresAuthentication = false,
        )
    }

    /**
     * Percent-encodes a single URL path segment
     *
     * @param uriComponent uriComponent
     * @return kotlin.String
     */
    private fun encodeURIComponent(uriComponent: kotlin.String) : kotlin.String {
        val url = okhttp3.HttpUrl.Builder().scheme("http").host("localhost").addPathSegment(uriComponent).build()
        return url.encodedPathSegments[0]
    }

    /**
     * The server name you would like data from
     * Values: tranquility
     */
    enum class DatasourceGetCharactersCharacterIdLoyaltyPoints(val value: kotlin.String) {
        @Json(name = "tranquility")
        tranquility("tranquility");

        override fun toString(): String = value
    }

    /**
     * The server name you would like data from
     * Values: tranquility
     */
    enum class DatasourceGetLoyaltyStoresCorporationIdOffers(val value: kotlin.String) {
        @Json(name = "tranquility")
        tranquility("tranquility");

        override fun toString(): String = value
    }

}
