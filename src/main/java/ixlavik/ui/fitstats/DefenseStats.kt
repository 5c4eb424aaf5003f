package ixlavik.ui.fitstats

import androidx.compose.runtime.Composable

import eve.data.DamagePattern
import eve.data.DamageType
import eve.data.asDamage
import eve.data.resonanceAsResistancePercentageWithPrecisionAtMost

import ixlavik.fitting.Fit
import ixlavik.fitting.ItemDefense
import ixlavik.fitting.ItemShield
import ixlavik.ui.widgets.ValueWithDescription

import kotlin.math.roundToLong

/**
 * Shows the effective HP of each defense layer and of all three, against [damagePattern], or the
 * fit's incoming damage when it is null. The tooltips list each layer's HP, resistances and
 * repairs; the shield's passive recharge is marked as not included in the total repairs.
 */
@Composable
fun DefenseStats(fit: Fit, damagePattern: DamagePattern?) {
    // A null [damagePattern] falls back to the fit's incoming damage.
    val pattern = damagePattern ?: fit.incomingDamage.damagePattern
    val defenses = fit.defenses
    val layers = listOf(defenses.shield, defenses.armor, defenses.structure)
    // EHP is hp over the pattern-weighted resonance, e.g. 1000 HP, even pattern, all resonances
    // 0.5: 1000 / 0.5 = 2000 EHP.
    fun ItemDefense.ehpOf(hp: Double) = hp / DamageType.entries.sumOf { pattern.fractionOf(it) * resonances[it].doubleValue }
    // Only local and remote repairs are counted; passive shield recharge is left out.
    val repairsPerSecond = layers.sumOf { it.localRepairsPerSecond + it.remoteRepairsPerSecond }

    StatsTable(
        4,
        *layers.map { layer ->
            val hp = layer.hp.doubleValue
            Stat(
                label = layer.name,
                value = layer.ehpOf(hp).asHitpoints("EHP"),
                tooltipValues = buildList {
                    add(ValueWithDescription(hp.asHitpoints("HP"), "hit points"))
                    DamageType.entries.forEach {
                        add(ValueWithDescription(
                            layer.resonances[it].doubleValue.resonanceAsResistancePercentageWithPrecisionAtMost(1),
                            "${it.displayName} resistance"
                        ))
                    }
                    add(ValueWithDescription(layer.localRepairsPerSecond.asHpPerSecond(), "repaired locally"))
                    // Remote repairs are listed only when a friendly fit repairs this layer.
                    if (layer.remoteRepairsPerSecond > 0)
                        add(ValueWithDescription(layer.remoteRepairsPerSecond.asHpPerSecond(), "repaired remotely"))
                    if (layer is ItemShield)
                        // The asterisk ties this line to the note below it.
                        add(ValueWithDescription(layer.peakRegenHpPerSecond.asHpPerSecond() + "*", "peak passive recharge"))
                },
                extraTooltipContent = if (layer is ItemShield) notIncludedNote else null
            )
        }.toTypedArray(),
        Stat(
            label = "Total",
            value = layers.sumOf { it.ehpOf(it.hp.doubleValue) }.asHitpoints("EHP"),
            tooltipValues = listOf(
                ValueWithDescription(layers.sumOf { it.hp.doubleValue }.asHitpoints("HP"), "hit points"),
                ValueWithDescription(repairsPerSecond.asHpPerSecond(), "repaired per second"),
            )
        ),
    )
}

/**
 * Rounded to whole hit points: 1234.6 is "1235 HP".
 */
private fun Double.asHitpoints(units: String) = "${roundToLong()} $units"

internal fun Double.asHpPerSecond() = "${asDamage(false)} HP/s"
