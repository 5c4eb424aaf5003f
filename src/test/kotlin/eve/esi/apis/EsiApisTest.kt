/*
 * Calls each ESI API class against the server EsiStandIn starts, and checks the models decoded
 * from its responses. Most tests build one API object and set accessToken once, so every call of
 * that test carries the same token. Sovereignty and routes build theirs without one. Ids read from
 * one response feed the next call, as with killmails and loyalty stores, so those steps depend on
 * their order.
 */
package eve.esi.apis

import eve.esi.infrastructure.ClientException
import eve.esi.models.GetSovereigntyCampaigns200Ok
import ixlavik.esi.getAllItemPrices
import ixlavik.esi.marketApi
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.esi.EsiStandIn

/**
 * Every operation of the ESI API classes, against the ESI stand-in that `eve.esi.baseUrl` names;
 * under Robolectric, as the app's OkHttp is its Android build.
 */
@RunWith(RobolectricTestRunner::class)
class EsiApisTest {
    companion object {
        const val CHARACTER = 90000001
        const val TOKEN = "stand-in-access-token"

        /**
         * Only reads EsiStandIn.shared, once before any test of the class, so the server answering
         * the calls is up before the first request.
         */
        @BeforeClass @JvmStatic
        fun startStandIn() {
            EsiStandIn.shared
        }
    }

    @Test
    fun clones() {
        val api = ClonesApi().apply { accessToken = TOKEN }
        val clones = api.getCharactersCharacterIdClones(CHARACTER)
        assertEquals(listOf(10216, 19540), clones.jumpClones.single().implants)
        assertEquals(OffsetDateTime.parse("2024-05-01T11:00:00Z"), clones.lastCloneJumpDate)
        assertEquals(listOf(10216, 19540, 19541), api.getCharactersCharacterIdImplants(CHARACTER))
    }

    @Test
    fun killmails() {
        val api = KillmailsApi().apply { accessToken = TOKEN }
        // The same killmail must be the single entry of both the character and the corporation
        // list, and its hash and id then fetch the full record.
        val recent = api.getCharactersCharacterIdKillmailsRecent(CHARACTER).single()
        assertEquals(recent.killmailId, api.getCorporationsCorporationIdKillmailsRecent(98000001).single().killmailId)
        val killmail = api.getKillmailsKillmailIdKillmailHash(recent.killmailHash, recent.killmailId)
        assertEquals(587, killmail.attackers.single().shipTypeId)
        // A delta of 0.0 demands the exact double decoded from the response.
        assertEquals(98000.25, killmail.victim.position!!.z, 0.0)
    }

    @Test
    fun loyalty() {
        val api = LoyaltyApi().apply { accessToken = TOKEN }
        val points = api.getCharactersCharacterIdLoyaltyPoints(CHARACTER).single()
        assertEquals(12000, points.loyaltyPoints)
        // The corporation id read from the points entry chooses which loyalty store is queried.
        assertEquals(17703, api.getLoyaltyStoresCorporationIdOffers(points.corporationId).single().typeId)
    }

    @Test
    fun routes() {
        val route = RoutesApi().getRouteOriginDestination(30000144, 30000142, avoid = setOf(30002187, 30002659))
        assertEquals(listOf(30000142, 30000145, 30000144), route)
    }

    @Test
    fun searchWithTokenInQuery() {
        // The token goes in as a call argument here rather than through accessToken; two
        // categories are asked for, but only the inventory type result is checked.
        val found = SearchApi().getCharactersCharacterIdSearch(
            CHARACTER,
            listOf(SearchApi.CategoriesGetCharactersCharacterIdSearch.inventory_type, SearchApi.CategoriesGetCharactersCharacterIdSearch.solar_system),
            "Rif",
            token = TOKEN
        )
        assertEquals(listOf(587), found.inventoryType)
    }

    @Test
    fun skills() {
        val api = SkillsApi().apply { accessToken = TOKEN }
        assertEquals(24, api.getCharactersCharacterIdAttributes(CHARACTER).intelligence)
        assertEquals(3327, api.getCharactersCharacterIdSkillqueue(CHARACTER).single().skillId)
        val skills = api.getCharactersCharacterIdSkills(CHARACTER)
        assertEquals(309255L, skills.totalSp)
        assertEquals(mapOf(3300 to 5, 3327 to 3, 3449 to 4), skills.skills.associate { it.skillId to it.activeSkillLevel })
    }

    @Test
    fun sovereignty() {
        val api = SovereigntyApi()
        val campaign = api.getSovereigntyCampaigns().single()
        assertEquals(GetSovereigntyCampaigns200Ok.EventType.ihub_defense, campaign.eventType)
        assertEquals(listOf(30004759, 30000142), api.getSovereigntyMap().map { it.systemId })
        assertEquals(campaign.structureId, api.getSovereigntyStructures().single().structureId)
    }

    @Test
    fun marketPricesForThePriceJob() {
        // The same getAllItemPrices call and shared marketApi the app's price job uses, keyed here
        // by type id.
        val prices = getAllItemPrices(marketApi).associate { it.typeId to it.averagePrice }
        assertEquals(402500.0, prices.getValue(587)!!, 0.0)
        // getValue throws for a missing key, so this null shows type 17703 is present with no
        // average price.
        assertEquals(null, prices.getValue(17703))
    }

    @Test
    fun authenticatedCallWithoutTokenEndsInClientException() {
        // No accessToken is set on this SkillsApi, so the request is refused and surfaces as a
        // ClientException carrying 401.
        val error = assertThrows(ClientException::class.java) { SkillsApi().getCharactersCharacterIdSkills(CHARACTER) }
        assertEquals(401, error.statusCode)
    }
}
