/*
 * Computes the prices of fits and their parts from an EveItemPrices context, and keeps that price
 * data fresh. Each part's ItemsPriceInfo carries a total plus two flags: one marks a missing price
 * and one marks an overridden price. The per-part results are added together into the whole-fit
 * total. keepEveItemPricesUpdated loads overrides and cached prices from files, publishes them
 * through its callback, then refetches market prices each period and rewrites the cache. Override
 * changes made through a published EveItemPrices update the shared variable and are saved in the
 * background.
 */
package ixlavik

import eve.data.EveItemType
import eve.data.ModuleSlotType
import java.io.File
import java.io.IOException
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ixlavik.esi.getAllItemPrices
import ixlavik.esi.marketApi
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.maxLoadedChargeAmount
import ixlavik.fitting.utils.mapEach
import ixlavik.utils.data
import ixlavik.utils.sendEsiRequestWithRetry
import ixlavik.utils.timeAction

const val PriceOverrideSymbol: String = "†"
const val PriceUnknownSymbol: String = "*"

private val PriceUpdatePeriod = 6.hours


context(prices: EveItemPrices)
val EveItemType.price: Double?
	get() = prices[this]

context(prices: EveItemPrices)
/**
 * A missing price counts as 0.0 with priceIsUnknown set, so totals still sum every known part.
 */
fun EveItemType.priceInfo(): ItemsPriceInfo {
	val price = prices[this]
	return ItemsPriceInfo(
		price ?: 0.0,
		priceIsUnknown = price == null,
		priceIsOverride = prices.isOverriden(this)
	)
}

context(prices: EveItemPrices)
fun EveItem<*>.priceInfo() = type.priceInfo()

context(prices: EveItemPrices)
/**
 * Empty slots are mapped to null types before the whole list is priced in one call.
 */
fun Iterable<EveItem<*>?>.priceInfo(): ItemsPriceInfo {
	return prices.priceInfoOf(mapEach { it?.type })
}

context(prices: EveItemPrices)
/**
 * Racks are summed in turn and the flags are OR-ed together. One module without a price in any
 * rack therefore marks the whole result unknown while adding 0.0.
 */
fun Fit.Modules.priceInfo(): ItemsPriceInfo {
	var totalPrice = 0.0
	var priceIsUnknown = false
	var priceIsOverride = false
	
	for (slotType in ModuleSlotType.entries) {
		val slotItemsPrice = slotsInRack(slotType).priceInfo()
		totalPrice = totalPrice + slotItemsPrice.price
		priceIsUnknown = priceIsUnknown || slotItemsPrice.priceIsUnknown
		priceIsOverride = priceIsOverride || slotItemsPrice.priceIsOverride
	}
	
	return ItemsPriceInfo(
		price = totalPrice,
		priceIsUnknown = priceIsUnknown,
		priceIsOverride = priceIsOverride,
	)
}

context(prices: EveItemPrices)
fun Fit.Modules.chargesPrice(): ItemsPriceInfo {
	var totalPrice = 0.0
	var priceIsUnknown = false
	var priceIsOverride = false
	
	for (slotType in ModuleSlotType.entries) {
		for (module in slotsInRack(slotType)) {
			// A module with no loaded charge, or a charge whose loaded amount is null, adds
			// nothing.
			val charge = module?.loadedCharge ?: continue
			val chargeAmount = maxLoadedChargeAmount(module.type, charge.type) ?: continue
			val chargePrice = charge.type.priceInfo()
			// A full load is priced, e.g. 40 charges at 100.0 each add 4000.0.
			totalPrice += chargePrice.price * chargeAmount
			priceIsUnknown = priceIsUnknown || chargePrice.priceIsUnknown
			priceIsOverride = priceIsOverride || chargePrice.priceIsOverride
		}
	}
	
	return ItemsPriceInfo(
		price = totalPrice,
		priceIsUnknown = priceIsUnknown,
		priceIsOverride = priceIsOverride,
	)
}

context(prices: EveItemPrices)
/**
 * This is null when the fit has no subsystem map.
 */
fun Fit.subsystemsPrice(): ItemsPriceInfo? =
	subsystemByKind?.values?.priceInfo()

context(prices: EveItemPrices)
/**
 * Each drone group is priced once, then scaled by its size.
 */
fun Fit.Drones.priceInfo(): ItemsPriceInfo =
	all.fold(ItemsPriceInfo(0.0, priceIsUnknown = false, priceIsOverride = false)) { total, droneGroup ->
		total + droneGroup.priceInfo() * droneGroup.size
	}

context(prices: EveItemPrices)
fun Fit.Implants.priceInfo(): ItemsPriceInfo =
	slots.priceInfo()

context(prices: EveItemPrices)
fun Fit.Boosters.priceInfo(): ItemsPriceInfo =
	slots.priceInfo()

context(prices: EveItemPrices)
/**
 * Each cargo entry is priced once, then scaled by its amount.
 */
fun Fit.Cargohold.priceInfo(): ItemsPriceInfo =
	contents.fold(ItemsPriceInfo(0.0, priceIsUnknown = false, priceIsOverride = false)) { total, cargoItem ->
		total + cargoItem.priceInfo() * cargoItem.amount
	}

context(prices: EveItemPrices)
fun Fit.priceInfo(includeCharges: Boolean): ItemsPriceInfo {
	return ship.type.priceInfo() +
		subsystemsPrice() +
		modules.priceInfo() +
		(if (includeCharges) modules.chargesPrice() else null) +
		drones.priceInfo() +
		implants.priceInfo() +
		boosters.priceInfo() +
		cargohold.priceInfo()
}

context(prices: EveItemPrices)
fun Fit.price(includeCharges: Boolean): Double {
	return priceInfo(includeCharges).price
}

/**
 * Updates [EveItemPrices] instances used by the app with latest data from the Eve market API.
 */
suspend fun CoroutineScope.keepEveItemPricesUpdated(setLivePrices: (EveItemPrices) -> Unit) {
	// This is a var because onOverridesChanged replaces it, so each later EveItemPrices gets the
	// newest overrides.
	var priceOverrides = readPriceOverrides()
	val (cachedPrices, lastPricesUpdateTime) = readCachedPricesAndLastUpdateTime()
	val now = System.currentTimeMillis()
	val priceUpdatePeriodMillis = PriceUpdatePeriod.inWholeMilliseconds
	
	fun onOverridesChanged(newOverrides: Map<Int, Double>) {
		priceOverrides = newOverrides
		// The write runs in this scope so the caller is not blocked, and each change rewrites the
		// whole file.
		launch { writePriceOverrides(newOverrides) }
	}
	
	if (cachedPrices != null) {
		println("Using cached item prices")
		setLivePrices(EveItemPrices(cachedPrices, priceOverrides, ::onOverridesChanged))
	}
	
	// Await until next update (if cached prices exist, otherwise do an immediate update)
	val timeUntilNextUpdate = (priceUpdatePeriodMillis - (now - lastPricesUpdateTime))
		.coerceIn(0..priceUpdatePeriodMillis)
		.milliseconds
	println("Time until next prices update: $timeUntilNextUpdate")
	
	// Without a cache nothing has been published yet, so prices are fetched at once.
	if (cachedPrices != null) {
		delay(timeUntilNextUpdate)
	}
	
	// Complete coroutine if no longer needed
	if (!isActive)
		return
	
	println("Updating item prices")
	var livePrices = fetchPrices()
	
	// Loop updating item prices periodically
	while (true) {
		// A new EveItemPrices is built each cycle, so it picks up overrides changed since the last
		// one.
		setLivePrices(EveItemPrices(livePrices, priceOverrides, ::onOverridesChanged))
		
		// The cache file's modification time is read back as the last update time on the next
		// start.
		writePricesCache(livePrices)
		
		delay(PriceUpdatePeriod)
		
		if (!isActive)
			return
		
		println("Updating item prices")
		livePrices = fetchPrices()
	}
}

/**
 * The file layout is an int count followed by that many pairs of an int type id and a double
 * price.
 */
private fun readPriceOverrides(): Map<Int, Double> {
	val file = File(IxlavikPaths.USER_FILES_DIR, "price_overrides.dat")
	if (!file.exists())
		return emptyMap()
	
	try {
		return timeAction("Loading price overrides") {
			val eveData = IxlavikContext.eveData
			buildMap {
				data(file.inputStream().buffered()).use { input ->
					val size = input.readInt()
					repeat(size) {
						val typeId = input.readInt()
						val price = input.readDouble()
						
						// Overrides for type ids that pricedItemTypeOrNull cannot resolve are
						// dropped while reading.
						if (eveData.pricedItemTypeOrNull(typeId) != null)
							put(typeId, price)
					}
				}
			}
		}
	}
	catch (e: IOException) {
		// A file cut short, e.g. by an interrupted write, is read as no overrides, so prices are still
		// published
		System.err.println("Error reading price overrides")
		e.printStackTrace()
		return emptyMap()
	}
}

private fun writePriceOverrides(overrides: Map<Int, Double>) {
	val file = File(IxlavikPaths.USER_FILES_DIR, "price_overrides.dat")
	data(file.outputStream().buffered()).use { output ->
		output.writeInt(overrides.size)
		for ((typeId, price) in overrides) {
			output.writeInt(typeId)
			output.writeDouble(price)
		}
	}
}

/**
 * A missing file, a zero modification time or a read error all yield null prices and time 0, which
 * triggers an immediate fetch.
 */
private fun readCachedPricesAndLastUpdateTime(): Pair<Map<Int, Double>?, Long> {
	val file = File(IxlavikPaths.USER_FILES_DIR, "prices.dat")
	if (!file.exists())
		return Pair(null, 0)
	
	val lastModified = file.lastModified()
	if (lastModified == 0L)
		return Pair(null, 0L)
	
	try {
		// Read cached prices
		val cachedPrices = timeAction("Loading cached prices") {
			buildMap {
				data(file.inputStream().buffered()).use { input ->
					val size = input.readInt()
					repeat(size) {
						val typeId = input.readInt()
						val price = input.readDouble()
						
						put(typeId, price)
					}
				}
			}
		}
		return cachedPrices to lastModified
	}
	catch (e: IOException) {
		// Ignore and retrieve new prices instead
		System.err.println("Error reading cached prices")
		e.printStackTrace()
		return null to 0
	}
}

/**
 * This uses the same count-then-pairs layout as the overrides file and replaces any earlier
 * content.
 */
private fun writePricesCache(prices: Map<Int, Double>) {
	// Write to cache file
	val file = File(IxlavikPaths.USER_FILES_DIR, "prices.dat")
	data(file.outputStream().buffered()).use { output ->
		output.writeInt(prices.size)
		for ((typeId, price) in prices) {
			output.writeInt(typeId)
			output.writeDouble(price)
		}
	}
}

private suspend fun fetchPrices(): Map<Int, Double> {
	val prices = sendEsiRequestWithRetry(
		onFailed = { error: Exception ->
			System.err.println("Failed to retrieve prices.\n${error.javaClass.simpleName} ${error.message}")
		},
		request = { getAllItemPrices(marketApi) }
	)
	return buildMap {
		for (price in prices) {
			// Entries without an average price are left out of the map.
			val averagePrice = price.averagePrice ?: continue
			put(price.typeId, averagePrice)
		}
	}
}
