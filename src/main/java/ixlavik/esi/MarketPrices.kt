package ixlavik.esi

import eve.esi.apis.MarketApi
import eve.esi.models.GetMarketsPrices200Ok

/**
 * The market API the app downloads item prices from; its base URL is the system property
 * `eve.esi.baseUrl`, or ESI's own.
 */
val marketApi = MarketApi()

/**
 * Downloads the average and adjusted prices of every item type on the market.
 */
fun getAllItemPrices(api: MarketApi): List<GetMarketsPrices200Ok> = api.getMarketsPrices()
