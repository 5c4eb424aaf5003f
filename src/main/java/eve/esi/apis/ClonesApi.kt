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
import eve.esi.models.GetCharactersCharacterIdClonesOk
import java.io.IOException
import okhttp3.Call
import okhttp3.HttpUrl

class ClonesApi(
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
     * Return a list of the characters clones
     *
     * @param characterId An EVE character ID
     * @param datasource The server name you would like data from (optional,
     * default to 'tranquility')
     * @param ifNoneMatch ETag from a previous request (optional)
     * @param token Access token to use if unable to set a header (optional)
     * @return GetCharactersCharacterIdClonesOk
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     * @throws UnsupportedOperationException If the API returns an informational
     * or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getCharactersCharacterIdClones(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdClones? = DatasourceGetCharactersCharacterIdClones.tranquility, ifNoneMatch: kotlin.String? = null, token: kotlin.String? = null): GetCharactersCharacterIdClonesOk {
        val localVariableResponse = getCharactersCharacterIdClonesWithHttpInfo(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, token = token)

        return when (localVariableResponse.responseType) {
            ResponseType.Success -> (localVariableResponse as Success<*>).data as GetCharactersCharacterIdClonesOk
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVariableError = localVariableResponse as ClientError<*>
                throw ClientException("Client error : ${localVariableError.statusCode} ${localVariableError.message ?: ""}", localVariableError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVariableError = localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVariableError.statusCode} ${localVariableError.message ?: ""} ${localVariableError.body}", localVariableError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * Return a list of the characters clones
     *
     * @param characterId An EVE character ID
     * @param datasource The server name you would like data from (optional, default to "tranquility")
     * @param ifNoneMatch ETag from a previous request (optional)
     * @param token Access token to use if unable to set a header (optional)
     * @return ApiResponse<GetCharactersCharacterIdClonesOk?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getCharactersCharacterIdClonesWithHttpInfo(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdClones?, ifNoneMatch: kotlin.String?, token: kotlin.String?) : ApiResponse<GetCharactersCharacterIdClonesOk?> {
        val localVariableConfig = getCharactersCharacterIdClonesRequestConfig(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, token = token)

        return request<Unit, GetCharactersCharacterIdClonesOk>(
            localVariableConfig
        )
    }

    /**
     * To obtain the request with different configurations
     *
     * @param characterId An EVE character ID
     * @param datasource The server name you would like data from (optional, default to "tranquility")
     * @param ifNoneMatch ETag from a previous request (optional)
     * @param token Access token to use if unable to set a header (optional)
     * @return RequestConfig
     */
    fun getCharactersCharacterIdClonesRequestConfig(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdClones?, ifNoneMatch: kotlin.String?, token: kotlin.String?): RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MultiValueMap = mutableMapOf<kotlin.String, List<kotlin.String>>()
        if (datasource != null)  {
            localVariableQuery["datasource"] = listOf(datasource.value)
        }
        if (token != null)  {
            localVariableQuery["token"] = listOf("$token")
        }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        if (ifNoneMatch != null)  {
            localVariableHeaders["If-None-Match"] = ifNoneMatch.toString()
        }

        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/v2/characters/{character_id}/clones/".replace("{" + "character_id" + "}", characterId.toString().encodeURIComponent()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
            body = localVariableBody
        )
    }

    /**
     * Return a list of implants installed on the character
     *
     * @param characterId An EVE character ID
     * @param datasource The server name you would like data from (optional, default to "tranquility")
     * @param ifNoneMatch ETag from a previous request (optional)
     * @param token Access token to use if unable to set a header (optional)
     * @return kotlin.collections.List<kotlin.Int>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getCharactersCharacterIdImplants(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdImplants? = DatasourceGetCharactersCharacterIdImplants.tranquility, ifNoneMatch: kotlin.String? = null, token: kotlin.String? = null) : kotlin.collections.List<kotlin.Int> {
        val localVariableResponse = getCharactersCharacterIdImplantsWithHttpInfo(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, token = token)

        return when (localVariableResponse.responseType) {
            ResponseType.Success -> (localVariableResponse as Success<*>).data as kotlin.collections.List<kotlin.Int>
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVariableError = localVariableResponse as ClientError<*>
                throw ClientException("Client error : ${localVariableError.statusCode} ${localVariableError.message ?: ""}", localVariableError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVariableError = localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVariableError.statusCode} ${localVariableError.message ?: ""} ${localVariableError.body}", localVariableError.statusCode, localVariableResponse)
            }
        }
    }

    /**
     * Return a list of implants installed on the character
     *
     * @param characterId An EVE character ID
     * @param datasource The server name you would like data from (optional, default to "tranquility")
     * @param ifNoneMatch ETag from a previous request (optional)
     * @param token Access token to use if unable to set a header (optional)
     * @return ApiResponse<kotlin.collections.List<kotlin.Int>?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     */
    @Throws(IllegalStateException::class, IOException::class)
    fun getCharactersCharacterIdImplantsWithHttpInfo(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdImplants?, ifNoneMatch: kotlin.String?, token: kotlin.String?) : ApiResponse<kotlin.collections.List<kotlin.Int>?> {
        val localVariableConfig = getCharactersCharacterIdImplantsRequestConfig(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, token = token)

        return request<Unit, kotlin.collections.List<kotlin.Int>>(
            localVariableConfig
        )
    }

    /**
     * To obtain the request with different configurations
     *
     * @param characterId An EVE character ID
     * @param datasource The server name you would like data from (optional, default to "tranquility")
     * @param ifNoneMatch ETag from a previous request (optional)
     * @param token Access token to use if unable to set a header (optional)
     * @return RequestConfig
     */
    fun getCharactersCharacterIdImplantsRequestConfig(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdImplants?, ifNoneMatch: kotlin.String?, token: kotlin.String?): RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery: MultiValueMap = mutableMapOf<kotlin.String, List<kotlin.String>>()
        if (datasource != null)  {
            localVariableQuery["datasource"] = listOf(datasource.value)
        }
        if (token != null)  {
            localVariableQuery["token"] = listOf("$token")
        }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        if (ifNoneMatch != null)  {
            localVariableHeaders["If-None-Match"] = ifNoneMatch.toString()
        }

        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/v1/characters/{character_id}/implants/".replace("{" + "character_id" + "}", characterId.toString().encodeURIComponent()),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
            body = localVariableBody
        )
    }

    // Percent-encodes the string as a single URL path segment
    private fun String.encodeURIComponent(): String = HttpUrl.Builder().scheme("http").host("localhost").addPathSegment(this).build().encodedPathSegments[0]

    /**
     * 
     * Values: tranquility
     */

    enum class DatasourceGetCharactersCharacterIdClones(val value: kotlin.String) {
            @Json(name = "tranquility") tranquility("tranquility");

        override fun toString(): kotlin.String {
            return value
        }
    }
    /**
     * 
     * Values: tranquility
     */

    enum class DatasourceGetCharactersCharacterIdImplants(val value: kotlin.String) {
            @Json(name = "tranquility") tranquility("tranquility");

        override fun toString(): kotlin.String {
            return value
        }
    }

}
