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
import eve.esi.models.GetCharactersCharacterIdAttributesOk
import eve.esi.models.GetCharactersCharacterIdSkillqueue200Ok
import eve.esi.models.GetCharactersCharacterIdSkillsOk
import okhttp3.Call
import okhttp3.HttpUrl

@Suppress("UNCHECKED_CAST")
class SkillsApi(basePath: kotlin.String = defaultBasePath, client: Call.Factory = ApiClient.defaultClient) : ApiClient(basePath, client) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty("eve.esi.baseUrl", "https://esi.evetech.net")
        }
    }


    /**
    * Return attributes of a character
    * @param characterId An EVE character ID
    * @param datasource The server name you would like data from (optional, default to tranquility)
    * @param ifNoneMatch ETag from a previous request (optional)
    * @param token Access token (optional)
    * @return GetCharactersCharacterIdAttributesOk
    */
    @Suppress("UNCHECKED_CAST")
    fun getCharactersCharacterIdAttributes(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdAttributes? = DatasourceGetCharactersCharacterIdAttributes.tranquility, ifNoneMatch: kotlin.String? = null, token: kotlin.String? = null) : GetCharactersCharacterIdAttributesOk {
        val localVariableResponse = getCharactersCharacterIdAttributesWithHttpInfo(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, token = token)

        when (localVariableResponse.responseType) {
            ResponseType.Success -> return (localVariableResponse as Success<*>).data as GetCharactersCharacterIdAttributesOk
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<*>
                throw ClientException("Client error : ${localVarError.statusCode} ${localVariableResponse.message ?: ""}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVariableResponse.message ?: ""} ${localVarError.body}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
    * Return attributes of a character
    * @param characterId An EVE character ID
    * @param datasource The server name you would like data from (optional, default to tranquility)
    * @param ifNoneMatch ETag from a previous request (optional)
    * @param token Access token (optional)
    * @return ApiResponse<GetCharactersCharacterIdAttributesOk?>
    */
    @Suppress("UNCHECKED_CAST")
    fun getCharactersCharacterIdAttributesWithHttpInfo(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdAttributes?, ifNoneMatch: kotlin.String?, token: kotlin.String?) : ApiResponse<GetCharactersCharacterIdAttributesOk?> {
        val localVariableConfig = getCharactersCharacterIdAttributesRequestConfig(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, token = token)

        return request<Unit, GetCharactersCharacterIdAttributesOk>(
            localVariableConfig
        )
    }

    /**
    * To obtain the request config of the operation getCharactersCharacterIdAttributes
    *
    * @param characterId An EVE character ID
    * @param datasource The server name you would like data from (optional, default to tranquility)
    * @param ifNoneMatch ETag from a previous request (optional)
    * @param token Access token (optional)
    * @return RequestConfig
    */
    @Suppress("UNCHECKED_CAST")
    fun getCharactersCharacterIdAttributesRequestConfig(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdAttributes?, ifNoneMatch: kotlin.String?, token: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery = mutableMapOf<kotlin.String, List<kotlin.String>>()
        datasource?.apply{
            localVariableQuery["datasource"] = listOf("$datasource")
        }
        token?.apply{
            localVariableQuery["token"] = listOf("$token")
        }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        ifNoneMatch?.apply{
            localVariableHeaders["If-None-Match"] = ifNoneMatch.toString()
        }
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/v1/characters/{character_id}/attributes/".replace("{"+"character_id"+"}", encodeURIComponent(characterId.toString())),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true,
            body = localVariableBody
        )
    }

    /**
    * Return a list of character skillqueue
    * @param characterId An EVE character ID
    * @param datasource The server name you would like data from (optional, default to tranquility)
    * @param ifNoneMatch ETag from a previous request (optional)
    * @param token Access token (optional)
    * @return kotlin.collections.List<GetCharactersCharacterIdSkillqueue200Ok>
    */
    @Suppress("UNCHECKED_CAST")
    fun getCharactersCharacterIdSkillqueue(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdSkillqueue? = DatasourceGetCharactersCharacterIdSkillqueue.tranquility, ifNoneMatch: kotlin.String? = null, token: kotlin.String? = null) : kotlin.collections.List<GetCharactersCharacterIdSkillqueue200Ok> {
        val localVariableResponse = getCharactersCharacterIdSkillqueueWithHttpInfo(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, token = token)

        when (localVariableResponse.responseType) {
            ResponseType.Success -> return (localVariableResponse as Success<*>).data as kotlin.collections.List<GetCharactersCharacterIdSkillqueue200Ok>
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<*>
                throw ClientException("Client error : ${localVarError.statusCode} ${localVariableResponse.message ?: ""}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVariableResponse.message ?: ""} ${localVarError.body}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
    * Return a list of character skillqueue
    * @param characterId An EVE character ID
    * @param datasource The server name you would like data from (optional, default to tranquility)
    * @param ifNoneMatch ETag from a previous request (optional)
    * @param token Access token (optional)
    * @return ApiResponse<kotlin.collections.List<GetCharactersCharacterIdSkillqueue200Ok>?>
    */
    @Suppress("UNCHECKED_CAST")
    fun getCharactersCharacterIdSkillqueueWithHttpInfo(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdSkillqueue?, ifNoneMatch: kotlin.String?, token: kotlin.String?) : ApiResponse<kotlin.collections.List<GetCharactersCharacterIdSkillqueue200Ok>?> {
        val localVariableConfig = getCharactersCharacterIdSkillqueueRequestConfig(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, token = token)

        return request<Unit, kotlin.collections.List<GetCharactersCharacterIdSkillqueue200Ok>>(
            localVariableConfig
        )
    }

    /**
    * To obtain the request config of the operation getCharactersCharacterIdSkillqueue
    *
    * @param characterId An EVE character ID
    * @param datasource The server name you would like data from (optional, default to tranquility)
    * @param ifNoneMatch ETag from a previous request (optional)
    * @param token Access token (optional)
    * @return RequestConfig
    */
    @Suppress("UNCHECKED_CAST")
    fun getCharactersCharacterIdSkillqueueRequestConfig(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdSkillqueue?, ifNoneMatch: kotlin.String?, token: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery = mutableMapOf<kotlin.String, List<kotlin.String>>()
        datasource?.apply{
            localVariableQuery["datasource"] = listOf("$datasource")
        }
        token?.apply{
            localVariableQuery["token"] = listOf("$token")
        }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        ifNoneMatch?.apply{
            localVariableHeaders["If-None-Match"] = ifNoneMatch.toString()
        }
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/v2/characters/{character_id}/skillqueue/".replace("{"+"character_id"+"}", encodeURIComponent(characterId.toString())),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true,
            body = localVariableBody
        )
    }

    /**
    * Get a list of all skills for the character
    * @param characterId An EVE character ID
    * @param datasource The server name you would like data from (optional, default to tranquility)
    * @param ifNoneMatch ETag from a previous request (optional)
    * @param token Access token (optional)
    * @return GetCharactersCharacterIdSkillsOk
    */
    @Suppress("UNCHECKED_CAST")
    fun getCharactersCharacterIdSkills(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdSkills? = DatasourceGetCharactersCharacterIdSkills.tranquility, ifNoneMatch: kotlin.String? = null, token: kotlin.String? = null) : GetCharactersCharacterIdSkillsOk {
        val localVariableResponse = getCharactersCharacterIdSkillsWithHttpInfo(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, token = token)

        when (localVariableResponse.responseType) {
            ResponseType.Success -> return (localVariableResponse as Success<*>).data as GetCharactersCharacterIdSkillsOk
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVariableResponse as ClientError<*>
                throw ClientException("Client error : ${localVarError.statusCode} ${localVariableResponse.message ?: ""}", localVarError.statusCode, localVariableResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVariableResponse as ServerError<*>
                throw ServerException("Server error : ${localVarError.statusCode} ${localVariableResponse.message ?: ""} ${localVarError.body}", localVarError.statusCode, localVariableResponse)
            }
        }
    }

    /**
    * Get a list of all skills for the character
    * @param characterId An EVE character ID
    * @param datasource The server name you would like data from (optional, default to tranquility)
    * @param ifNoneMatch ETag from a previous request (optional)
    * @param token Access token (optional)
    * @return ApiResponse<GetCharactersCharacterIdSkillsOk?>
    */
    @Suppress("UNCHECKED_CAST")
    fun getCharactersCharacterIdSkillsWithHttpInfo(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdSkills?, ifNoneMatch: kotlin.String?, token: kotlin.String?) : ApiResponse<GetCharactersCharacterIdSkillsOk?> {
        val localVariableConfig = getCharactersCharacterIdSkillsRequestConfig(characterId = characterId, datasource = datasource, ifNoneMatch = ifNoneMatch, token = token)

        return request<Unit, GetCharactersCharacterIdSkillsOk>(
            localVariableConfig
        )
    }

    /**
    * To obtain the request config of the operation getCharactersCharacterIdSkills
    *
    * @param characterId An EVE character ID
    * @param datasource The server name you would like data from (optional, default to tranquility)
    * @param ifNoneMatch ETag from a previous request (optional)
    * @param token Access token (optional)
    * @return RequestConfig
    */
    @Suppress("UNCHECKED_CAST")
    fun getCharactersCharacterIdSkillsRequestConfig(characterId: kotlin.Int, datasource: DatasourceGetCharactersCharacterIdSkills?, ifNoneMatch: kotlin.String?, token: kotlin.String?) : RequestConfig<Unit> {
        val localVariableBody = null
        val localVariableQuery = mutableMapOf<kotlin.String, List<kotlin.String>>()
        datasource?.apply{
            localVariableQuery["datasource"] = listOf("$datasource")
        }
        token?.apply{
            localVariableQuery["token"] = listOf("$token")
        }
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        ifNoneMatch?.apply{
            localVariableHeaders["If-None-Match"] = ifNoneMatch.toString()
        }
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = "/v4/characters/{character_id}/skills/".replace("{"+"character_id"+"}", encodeURIComponent(characterId.toString())),
            headers = localVariableHeaders,
            query = localVariableQuery,
            requiresAuthentication = true,
            body = localVariableBody
        )
    }

    // Percent-encodes a single path segment by letting OkHttp build a throwaway URL
    private fun encodeURIComponent(uriComponent: kotlin.String): kotlin.String =
        HttpUrl.Builder().scheme("http").host("localhost").addPathSegment(uriComponent).build().encodedPathSegments[0]


    @Suppress("UNUSED", "EnumEntryName")
    enum class DatasourceGetCharactersCharacterIdAttributes (val value: kotlin.String)  {
        @Json(name = "tranquility") tranquility("tranquility");

        override fun toString(): String {
            return value
        }
    }
    @Suppress("UNUSED", "EnumEntryName")
    enum class DatasourceGetCharactersCharacterIdSkillqueue (val value: kotlin.String)  {
        @Json(name = "tranquility") tranquility("tranquility");

        override fun toString(): String {
            return value
        }
    }
    @Suppress("UNUSED", "EnumEntryName")
    enum class DatasourceGetCharactersCharacterIdSkills (val value: kotlin.String)  {
        @Json(name = "tranquility") tranquility("tranquility");

        override fun toString(): String {
            return value
        }
    }
}
