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
import eve.esi.models.GetCharactersCharacterIdSearchOk
import java.io.IOException
import kotlin.jvm.JvmStatic
import okhttp3.Call
import okhttp3.HttpUrl

class SearchApi(basePath: kotlin.String = defaultBasePath, client: Call.Factory = ApiClient.defaultClient) :
    ApiClient(basePath, client) {
    companion object {
        @JvmStatic
        val defaultBasePath: String by lazy {
            // Read once on first access, so setting the system property after that has no effect.
            // Override per instance with the basePath argument instead.
            System.getProperties().getProperty("eve.esi.baseUrl", "https://esi.evetech.net")
        }
    }

    /**
     * Searches for entities of the given categories matching a search string.
     *
     * @param characterId An EVE character ID 
     * @param categories Type of entities to search for 
     * @param search The string to search on 
     * @param acceptLanguage Language to use in the response (optional, default to en)
     * @param datasource The server name you would like data from (optional, default to tranquility)
     * @param ifNoneMatch ETag from a previous request (optional)
     * @param language Language to use in the response (optional, default to en)
     * @param strict Whether the search should be a strict match (optional, default to false)
     * @param token Access token sent as a query parameter (optional)
     * @return GetCharactersCharacterIdSearchOk
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     * @throws UnsupportedOperationException If the API returns an informational or redirection response
     * @throws ClientException If the API returns a client error response
     * @throws ServerException If the API returns a server error response
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class, UnsupportedOperationException::class, ClientException::class, ServerException::class)
    fun getCharactersCharacterIdSearch(
        characterId: kotlin.Int,
        categories: kotlin.collections.List<CategoriesGetCharactersCharacterIdSearch>,
        search: kotlin.String,
        acceptLanguage: AcceptLanguageGetCharactersCharacterIdSearch? = AcceptLanguageGetCharactersCharacterIdSearch.en,
        datasource: DatasourceGetCharactersCharacterIdSearch? = DatasourceGetCharactersCharacterIdSearch.tranquility,
        ifNoneMatch: kotlin.String? = null,
        language: LanguageGetCharactersCharacterIdSearch? = LanguageGetCharactersCharacterIdSearch.en,
        strict: kotlin.Boolean? = false,
        token: kotlin.String? = null
    ): GetCharactersCharacterIdSearchOk {
        // Callers of this method get the decoded body or an exception; use the WithHttpInfo
        // variant to inspect status codes without throwing.
        val localVarResponse = getCharactersCharacterIdSearchWithHttpInfo(            characterId = characterId,
            categories = categories,
            search = search,
            acceptLanguage = acceptLanguage,
            datasource = datasource,
            ifNoneMatch = ifNoneMatch,
            language = language,
            strict = strict,
            token = token
        )

        return when (localVarResponse.responseType) {
            // The cast holds because request() was typed with GetCharactersCharacterIdSearchOk as
            // the response type.
            ResponseType.Success -> (localVarResponse as Success<*>).data as GetCharactersCharacterIdSearchOk
            // Non-success, non-error statuses are not followed or retried here; they surface as
            // UnsupportedOperationException.
            ResponseType.Informational -> throw UnsupportedOperationException("Client does not support Informational responses.")
            ResponseType.Redirection -> throw UnsupportedOperationException("Client does not support Redirection responses.")
            ResponseType.ClientError -> {
                val localVarError = localVarResponse as ClientError<*>
                // A null message becomes empty text, so the message is never "null". The full
                // response is attached for callers needing more.
                throw ClientException("Client error : ${localVarError.statusCode} ${localVarError.message.orEmpty()}", localVarError.statusCode, localVarResponse)
            }
            ResponseType.ServerError -> {
                val localVarError = localVarResponse as ServerError<*>
                // Server errors also include the raw body in the message, which client errors do
                // not.
                throw ServerException("Server error : ${localVarError.statusCode} ${localVarError.message.orEmpty()} ${localVarError.body}", localVarError.statusCode, localVarResponse)
            }
        }
    }

    /**
     * Searches for entities of the given categories matching a search string.
     *
     * @param characterId An EVE character ID 
     * @param categories Type of entities to search for 
     * @param search The string to search on 
     * @param acceptLanguage Language to use in the response
     * @param datasource The server name you would like data from
     * @param ifNoneMatch ETag from a previous request
     * @param language Language to use in the response
     * @param strict Whether the search should be a strict match
     * @param token Access token sent as a query parameter
     * @return ApiResponse<GetCharactersCharacterIdSearchOk?>
     * @throws IllegalStateException If the request is not correctly configured
     * @throws IOException Rethrows the OkHttp execute method exception
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalStateException::class, IOException::class)
    fun getCharactersCharacterIdSearchWithHttpInfo(
        characterId: kotlin.Int,
        categories: kotlin.collections.List<CategoriesGetCharactersCharacterIdSearch>,
        search: kotlin.String,
        acceptLanguage: AcceptLanguageGetCharactersCharacterIdSearch?,
        datasource: DatasourceGetCharactersCharacterIdSearch?,
        ifNoneMatch: kotlin.String?,
        language: LanguageGetCharactersCharacterIdSearch?,
        strict: kotlin.Boolean?,
        token: kotlin.String?
    ): ApiResponse<GetCharactersCharacterIdSearchOk?> {
        val localVariableRequestConfig = getCharactersCharacterIdSearchRequestConfig(            characterId = characterId,
            categories = categories,
            search = search,
            acceptLanguage = acceptLanguage,
            datasource = datasource,
            ifNoneMatch = ifNoneMatch,
            language = language,
            strict = strict,
            token = token
        )

        // Unit is the request body type, matching the null body from the config.
        return request<Unit, GetCharactersCharacterIdSearchOk>(
            localVariableRequestConfig
        )
    }

    fun getCharactersCharacterIdSearchRequestConfig(
        characterId: kotlin.Int,
        categories: kotlin.collections.List<CategoriesGetCharactersCharacterIdSearch>,
        search: kotlin.String,
        acceptLanguage: AcceptLanguageGetCharactersCharacterIdSearch?,
        datasource: DatasourceGetCharactersCharacterIdSearch?,
        ifNoneMatch: kotlin.String?,
        language: LanguageGetCharactersCharacterIdSearch?,
        strict: kotlin.Boolean?,
        token: kotlin.String?
    ): RequestConfig<Unit> {
        // GET carries no body; the null keeps the RequestConfig type as Unit.
        val localVariableBody: Unit? = null

        // path with the character id substituted
        val localVariablePath = "/v3/characters/{character_id}/search/".replace("{" + "character_id" + "}",
                    encodeURIComponent(characterId.toString()))

        // create a map of query parameters
        val localVariableQuery = mutableMapOf<kotlin.String, List<kotlin.String>>()
        // All requested categories are joined into one comma-separated parameter, e.g. [agent,
        // region] becomes "agent,region". An empty list still adds the key, with an empty value.
        localVariableQuery["categories"] = toMultiValue(categories.toList(), "csv")
        // Each optional parameter is left out entirely when null, so the server applies its own
        // default; passing null is not the same as passing the local default value.
        datasource?.apply { localVariableQuery["datasource"] = listOf(datasource.value) }
        language?.apply { localVariableQuery["language"] = listOf(language.value) }
        // The search text goes in raw; percent-encoding of query values is left to the request
        // layer.
        localVariableQuery["search"] = listOf(search.toString())
        // Only a non-null flag is sent, as "true" or "false".
        strict?.apply { localVariableQuery["strict"] = listOf(strict.toString()) }
        // The token travels in the URL query string when given, separately from
        // requiresAuthentication below.
        token?.apply { localVariableQuery["token"] = listOf(token.toString()) }

        // create a map of header parameters
        val localVariableHeaders = mutableMapOf<kotlin.String, kotlin.String>()
        acceptLanguage?.apply { localVariableHeaders["Accept-Language"] = acceptLanguage.toString() }
        ifNoneMatch?.apply { localVariableHeaders["If-None-Match"] = ifNoneMatch.toString() }
        // Set after the optional headers, so it is always present and always asks for JSON.
        localVariableHeaders["Accept"] = "application/json"

        return RequestConfig(
            method = RequestMethod.GET,
            path = localVariablePath,
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
            body = localVariableBody
        )
    }

    /**
     * Percent-encodes a single URL path segment using OkHttp's path segment encoding.
     */
    private fun encodeURIComponent(uriComponent: kotlin.String): kotlin.String =
        HttpUrl.Builder().scheme("http").host("localhost").addPathSegment(uriComponent).build().encodedPathSegments[0]

    /**
    * Values: agent, alliance, character, constellation, corporation, faction, inventory_type, region, solar_system, station, structure
    */
    @Suppress("EnumEntryName", "ktlint:enum-entry-name-case")
    enum class CategoriesGetCharactersCharacterIdSearch(val value: kotlin.String) {
        @Json(name = "agent") agent("agent"),
        @Json(name = "alliance") alliance("alliance"),
        @Json(name = "character") character("character"),
        @Json(name = "constellation") constellation("constellation"),
        @Json(name = "corporation") corporation("corporation"),
        @Json(name = "faction") faction("faction"),
        /**
         * The Kotlin entry name and wire value coincide here, including the underscore.
         */
        @Json(name = "inventory_type") inventory_type("inventory_type"),
        @Json(name = "region") region("region"),
        @Json(name = "solar_system") solar_system("solar_system"),
        @Json(name = "station") station("station"),
        @Json(name = "structure") structure("structure");

        /**
         * Query and header building call toString() on entries, so this override is what puts
         * "en-us" rather than "enMinusUs" on the wire; removing it changes the request.
         */
        override fun toString(): kotlin.String = value
    }

    /**
    * Values: tranquility
    */
    @Suppress("EnumEntryName", "ktlint:enum-entry-name-case")
    enum class DatasourceGetCharactersCharacterIdSearch(val value: kotlin.String) {
        /**
         * Only one datasource value exists, so the parameter either names it or is omitted.
         */
        @Json(name = "tranquility") tranquility("tranquility");

        override fun toString(): kotlin.String = value
    }

    /**
    * Values: en,en-us,de,fr,ja,ru,zh,ko,es
    */
    @Suppress("EnumEntryName", "ktlint:enum-entry-name-case")
    enum class LanguageGetCharactersCharacterIdSearch(val value: kotlin.String) {
        @Json(name = "en") en("en"),
        @Json(name = "en-us") enMinusUs("en-us"),
        @Json(name = "de") de("de"),
        @Json(name = "fr") fr("fr"),
        @Json(name = "ja") ja("ja"),
        @Json(name = "ru") ru("ru"),
        @Json(name = "zh") zh("zh"),
        @Json(name = "ko") ko("ko"),
        @Json(name = "es") es("es");

        override fun toString(): kotlin.String = value
    }

    /**
    * Language to use in the response (default: en)
    *
    * Values: en,en-us,de,fr,ja,ru,zh,ko,es
    */
    @Suppress("EnumEntryName", "ktlint:enum-entry-name-case")
    enum class AcceptLanguageGetCharactersCharacterIdSearch(val value: kotlin.String) {
        @Json(name = "en") en("en"),
        @Json(name = "en-us") enMinusUs("en-us"),
        @Json(name = "de") de("de"),
        @Json(name = "fr") fr("fr"),
        @Json(name = "ja") ja("ja"),
        @Json(name = "ru") ru("ru"),
        @Json(name = "zh") zh("zh"),
        @Json(name = "ko") ko("ko"),
        @Json(name = "es") es("es");

        override fun toString(): kotlin.String = value
    }

}
