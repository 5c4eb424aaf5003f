/*
 * Applies one modifying property to one modified property with a given operation, optionally
 * scaled by an attenuating property and gated by an effect activator. When the modifying item is a
 * drone group, the modifier applies once per drone, and apply folds those applications into one
 * modifying value, stepping through the stacking penalty when a penalty group is set. Callers pass
 * the stacking index reached so far and advance it by the returned stackingIndexIncrease.
 */
package ixlavik.fitting

import eve.data.AttributeModifier.Operation
import eve.data.AttributeModifier.Operation.*
import kotlin.math.abs
import kotlin.math.pow
import ixlavik.fitting.items.DroneGroup

// todo: rename
class PropertyModifier(
    val operation: Operation,
    val modifyingProperty: AttributeProperty<*>,
    val modifiedProperty: AttributeProperty<*>,
    val attenuatingProperty: AttributeProperty<*>?,
    private val activator: EffectActivator,
    val stackingPenaltyGroup: Int,
    val contextEffect: RemoteEffect?,
) {
    /**
     * Application count: 1 for a non-drone item, the group size for a drone group modifying
     * another item, and -1 for a drone group modifying its own property; -1 marks the count as
     * fixed for setDroneGroupSize, and abs in apply turns it back into one application.
     */
    private var applicationCount: Int = when (val affectingItem = modifyingProperty.item) {
        !is DroneGroup -> 1
        modifiedProperty.item -> -1
        else -> affectingItem.size
    }

    private val propertyValueRange = modifiedProperty.attribute.propertyRange

    /**
     * Returns false and keeps the count for a group modifying itself; otherwise stores the new
     * size and returns true.
     */
    fun setDroneGroupSize(size: Int) =
        when (applicationCount) {
            -1 ->
                false

            else -> {
                applicationCount = size
                true
            }
        }

    fun isActive() =
        activator.isActive()

    /**
     * Computes the new value from originalValue, clamps it to the attribute's range if there is
     * one, and reports how many stacking slots were consumed.
     */
    fun apply(originalValue: Double, stackingIndex: Int): Application {
        val applications = abs(applicationCount)
        val modifyingValue = modifyingValue(stackingIndex, applications)

        var newValue = when (operation) {
            PRE_MULTIPLY, POST_MULTIPLY ->
                originalValue * modifyingValue
            ADD ->
                originalValue + modifyingValue
            SUBTRACT ->
                originalValue - modifyingValue
            // For example, original 200 with modifying 10 gives 200 * 1.1 = 220.
            ADD_PERCENT ->
                originalValue * (1 + modifyingValue / 100)
            // For example, original 200 with modifying 50 gives 100, and 100 leaves the value
            // unchanged.
            MULTIPLY_PERCENT ->
                originalValue * modifyingValue / 100
            POST_DIVIDE ->
                originalValue / modifyingValue
            SET ->
                modifyingValue
            SET_MAX_ABS ->
                if (abs(modifyingValue) > abs(originalValue))
                    modifyingValue
                else
                    originalValue
            NONE, UNHANDLED ->
                originalValue
            COERCE_AT_LEAST ->
                originalValue.coerceAtLeast(modifyingValue)
            COERCE_AT_MOST ->
                originalValue.coerceAtMost(modifyingValue)
        }

        // Clamping runs after every operation, so a SET beyond the range is clamped too.
        if (propertyValueRange != null) {
            newValue = newValue.coerceIn(propertyValueRange)
        }

        // SET, and SET_MAX_ABS when it wins, flag overwrites; a losing SET_MAX_ABS and UNHANDLED
        // report negative infinity as the modifying value.
        val application = when (operation) {
            SET ->
                Application(modifyingValue, newValue, true)

            SET_MAX_ABS ->
                if (abs(modifyingValue) > abs(originalValue))
                    Application(modifyingValue, newValue, true)
                else
                    Application(Double.NEGATIVE_INFINITY, newValue, false)

            UNHANDLED ->
                Application(Double.NEGATIVE_INFINITY, newValue, false)

            else ->
                Application(modifyingValue, newValue, false)
        }

        // Each application takes one stacking slot, so a group of 3 drones advances the caller's
        // index by 3.
        application.stackingIndexIncrease = applications

        return application
    }

    /**
     * Folds all applications into one value, each scaled by the attenuating factor, which is 1.0
     * when there is no attenuating property.
     */
    private fun modifyingValue(stackingIndex: Int, applications: Int): Double {
        val attenuatingFactor = attenuatingProperty?.computedValue ?: 1.0
        val singleModifyingValue = modifyingProperty.computedValue * attenuatingFactor

        // One unpenalized application needs no combining.
        if ((stackingPenaltyGroup == 0) && (applications == 1))
            return singleModifyingValue

        when (operation) {
            SET, SET_MAX_ABS, COERCE_AT_LEAST, COERCE_AT_MOST, NONE, UNHANDLED ->
                // todo: maybe should just throw error instead, as it doesn't make sense to apply the same modifier multiple times in those cases
                return singleModifyingValue

            ADD, SUBTRACT ->
                return applications * singleModifyingValue

            // For example, dividing by 2 over 3 applications divides by 2^3 = 8.
            POST_DIVIDE ->
                return singleModifyingValue.pow(applications)

            // Without a stacking penalty, multiplications compound as value^n (percent multipliers
            // too) and percent additions sum, e.g. 10% over 3 drones gives 30%.
            PRE_MULTIPLY, POST_MULTIPLY, ADD_PERCENT, MULTIPLY_PERCENT -> {
                if (stackingPenaltyGroup == 0) {
                    if ((operation == PRE_MULTIPLY) || (operation == POST_MULTIPLY))
                        return singleModifyingValue.pow(applications)
                    if (operation == ADD_PERCENT)
                        return applications * singleModifyingValue
                    if (operation == MULTIPLY_PERCENT)
                        // For example, 50% over 2 drones gives 100 * 0.5^2 = 25%.
                        return 100 * (singleModifyingValue / 100).pow(applications)
                }
                // can't be calculated in one go because of the damn stacking penalty algorithm
            }
        }

        // Starts from the operation's identity value, so the loop folds each penalized application
        // onto it.
        var modifyingValue = when (operation) {
            PRE_MULTIPLY, POST_MULTIPLY ->
                1.0
            ADD_PERCENT ->
                0.0
            // Stays a percentage: 100 leaves the value unchanged
            MULTIPLY_PERCENT ->
                100.0
            else ->
                error("Unexpected operation: $operation")
        }

        // Applications use consecutive stacking slots from stackingIndex; index 1 with 2 drones
        // uses slots 1 and 2.
        repeat(applications) { applicationIndex ->
            val penaltyFactor = stackingPenaltyFactor(stackingIndex + applicationIndex)

            modifyingValue = when (operation) {
                PRE_MULTIPLY, POST_MULTIPLY ->
                    modifyingValue * (1 + (singleModifyingValue - 1) * penaltyFactor)
                ADD_PERCENT ->
                    modifyingValue + singleModifyingValue * penaltyFactor * (1 + modifyingValue / 100)
                MULTIPLY_PERCENT ->
                    modifyingValue * (1 + (singleModifyingValue / 100 - 1) * penaltyFactor)
                else ->
                    throw NoWhenBranchMatchedException()
            }
        }

        return modifyingValue
    }

    /**
     * True when neither the modifying property nor the attenuating property is in dirtySet and the
     * activator reports depending on none of them.
     */
    fun areAllDependenciesClean(dirtySet: Set<AttributeProperty<*>>) =
        modifyingProperty !in dirtySet &&
            !activator.dependsOnAny(dirtySet) &&
            // todo: what if the item with attenuating property is equal to the item with modified property?
            !(attenuatingProperty != null && attenuatingProperty in dirtySet)

    /**
     * stackingIndexIncrease is mutable so apply can set it after construction.
     */
    data class Application(
        val modifyingValue: Double,
        val newValue: Double,
        val overwrites: Boolean = false,
        var stackingIndexIncrease: Int = 1,
    )

    override fun toString(): String {
        return "PropertyModifier(by=${modifyingProperty.name}, op=$operation, count=$applicationCount)"
    }
}
