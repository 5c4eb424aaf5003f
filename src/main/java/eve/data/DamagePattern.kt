package eve.data

import eve.data.utils.ValueByEnum

/**
 * Amounts of damage by type, e.g. a charge's damage or the damage a fit expects to take.
 */
public class DamagePattern(public val damageByType: ValueByEnum<DamageType, Double>) {

    public operator fun get(damageType: DamageType): Double {
        return damageByType[damageType]
    }

    public val totalDamage: Double
        get() = damageByType.values.sum()

    /**
     * This damage type's part of the total, 0 to 1; a pattern with no damage counts as uniform.
     */
    public fun fractionOf(damageType: DamageType): Double {
        val total = totalDamage
        // A pattern with no damage gives each of the four types 0.25. For example, EM 30 out of a
        // total of 120 also gives 0.25.
        return if (total == 0.0) 1.0 / DamageType.entries.size else this[damageType] / total
    }

    /**
     * Null when no amount is above zero. On a tie, maxByOrNull keeps the type that comes first in
     * DamageType order.
     */
    public val primaryDamageType: DamageType?
        get() = DamageType.entries.filter { this[it] > 0 }.maxByOrNull { this[it] }

    override fun toString(): String {
        return DamageType.entries.joinToString(prefix = "DamagePattern(", postfix = ")") { "${it.displayName}=${this[it]}" }
    }

    public companion object {
        public val UNIFORM: DamagePattern = DamagePattern(ValueByEnum(arrayOf(1.0, 1.0, 1.0, 1.0)))
    }
}
