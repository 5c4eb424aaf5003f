/*
 * Rebuilds engine fits from stored fits in two passes. loadSelfEffects builds a fit from its own
 * stored data. loadEffectsFromDependencyFits then adds the effects that point at other fits,
 * looked up in a map of fits already built. The second pass can only attach sources that are
 * already in that map, so the first pass is run for the fits before they are wired together. The
 * private helpers turn stored module and drone records into their types, mutated when a mutation
 * is stored.
 */
package ixlavik.fits

import eve.data.EveData
import eve.data.Mutation
import ixlavik.IxlavikContext
import ixlavik.fitting.Fit
import ixlavik.fitting.FittingEngine
import ixlavik.fitting.items.Module
import ixlavik.storage.StoredFit
import ixlavik.storage.StoredFit.StoredDamageEffect
import ixlavik.storage.isFlagship

/**
 * Stored attribute ids are mapped to attributes. associate keeps the last value if an id is
 * repeated.
 */
private fun EveData.mutation(storedMutation: StoredFit.StoredMutation) = Mutation(
    mutaplasmid(storedMutation.mutaplasmidId),
    storedMutation.attributeIdsAndValues.associate { (attributeId, value) -> attributes[attributeId] to value }
)

/**
 * Without a stored mutation, the plain module type is returned.
 */
private fun EveData.moduleTypeOf(storedModule: StoredFit.StoredModule) = moduleType(storedModule.itemId).let { type ->
    storedModule.mutation?.let { type.mutated(mutation(it)) } ?: type
}

private fun EveData.droneTypeOf(storedDroneGroup: StoredFit.StoredDroneGroup) = droneType(storedDroneGroup.itemId).let { type ->
    storedDroneGroup.mutation?.let { type.mutated(mutation(it)) } ?: type
}

/**
 * Creates the engine fit of [storedFit] with everything it holds itself: ship, skill set, modes,
 * subsystems, modules, drones, cargo, implants, boosters, environments, module, drone and damage
 * effects, flagship and security status; but not the effects of other fits on it (see
 * [loadEffectsFromDependencyFits]). Returns null if the ship type no longer exists.
 */
suspend fun loadSelfEffects(storedFit: StoredFit, engine: FittingEngine): Fit? {
    val eveData = engine.eveData
    // A linear search over all ship types. A stored fit whose ship id is not found yields null
    // instead of throwing.
    val shipType = eveData.shipTypes.firstOrNull { it.itemId == storedFit.shipTypeId } ?: return null
    // A fit with no skill set of its own uses the engine's default one
    val skillSet = storedFit.skillSetId?.let {
        with(IxlavikContext.skillSets) { engineSkillSetOf(handleByIdOrNull(it)) }
    }
    // All changes are made in one modify call, and the fit built inside is the call's result.
    return engine.modify {
        val fit = newFit(shipType, skillSet)
        storedFit.tacticalMode?.let { fit.setTacticalMode(eveData.tacticalModeType(it.itemId)) }
        storedFit.subsystems?.values?.forEach { fit.setSubsystem(eveData.subsystemType(it.itemId)) }

        // Applies the stored state, charge, enabled flag and extra attributes to a module just
        // fitted. Both rack modules and the modules of module effects use it.
        fun Module.applyStored(storedModule: StoredFit.StoredModule) {
            setState(storedModule.state)
            storedModule.chargeId?.let { setCharge(eveData.chargeType(it)) }
            setEnabled(storedModule.enabled)
            storedModule.extraAttributes.forEach { it.applyTo(this@modify, this) }
        }

        // slotIndex is the position within each rack, and null entries are empty slots. For
        // example, a rack [A, null, B] fits A at 0 and B at 2, leaving slot 1 empty.
        for (rack in listOf(storedFit.highSlotRack, storedFit.medSlotRack, storedFit.lowSlotRack, storedFit.rigs)) {
            rack.forEachIndexed { slotIndex, storedModule ->
                storedModule ?: return@forEachIndexed
                fit.fitModule(eveData.moduleTypeOf(storedModule), slotIndex).applyStored(storedModule)
            }
        }
        for (storedDroneGroup in storedFit.droneGroups) {
            fit.addDroneGroup(eveData.droneTypeOf(storedDroneGroup), storedDroneGroup.size).setActive(storedDroneGroup.active)
        }
        for (cargoItem in storedFit.cargoItems) {
            fit.addCargoItem(eveData.cargoItemType(cargoItem.itemId), cargoItem.amount)
        }
        for (implant in storedFit.implants) {
            fit.fitImplant(eveData.implantTypes[implant.itemId]).setEnabled(implant.enabled)
        }
        for (storedBooster in storedFit.boosters) {
            val booster = fit.fitBooster(eveData.boosterType(storedBooster.itemId))
            booster.setEnabled(storedBooster.enabled)
            // Only side effects whose penalized attribute id is listed in the stored booster are
            // switched on. The others keep the state the booster was fitted with.
            for (sideEffect in booster.type.sideEffects) {
                if (sideEffect.penalizedAttribute.id in storedBooster.activeSideEffectPenalizedAttributeIds)
                    booster.setSideEffectActive(sideEffect, true)
            }
        }
        for (environment in storedFit.environments) {
            fit.addEnvironment(eveData.environmentType(environment.itemId)).setEnabled(environment.enabled)
        }
        for (storedModule in storedFit.moduleEffects) {
            // If addModuleEffect or its module yields null, the stored settings of that module are
            // dropped.
            fit.addModuleEffect(eveData.moduleTypeOf(storedModule))?.module?.applyStored(storedModule)
        }
        for (storedDroneGroup in storedFit.droneEffects) {
            fit.addDroneEffect(eveData.droneTypeOf(storedDroneGroup), storedDroneGroup.size)
                .droneGroup.setActive(storedDroneGroup.active)
        }
        for (effect in storedFit.incomingDamageEffects) {
            // The Fit branch yields null, so the safe call skips setEnabled for it. The other
            // branches enable or disable the effect just added.
            when (effect) {
                is StoredDamageEffect.PureDamage -> fit.addDamageEffect(effect.damageType, effect.damage)
                is StoredDamageEffect.Ammo -> fit.addDamageEffect(effect.amount, eveData.chargeType(effect.chargeItemId))
                is StoredDamageEffect.DroneGroup -> fit.addDamageEffect(effect.amount, eveData.droneType(effect.droneItemId))
                is StoredDamageEffect.Fit -> null  // Loaded with the other fits, see loadEffectsFromDependencyFits
            }?.setEnabled(effect.enabled)
        }
        fit.isFlagship = storedFit.isFlagship
        val securityStatus = storedFit.securityStatus
        val securityStatusProperty = fit.ship.pilotSecurityStatus
        // The pin applies only if a status was stored and the ship has the property. With no
        // dependencies, it fixes the value: a stored -2.5 reads as -2.5 regardless of modifiers.
        if ((securityStatus != null) && (securityStatusProperty != null))
            fit.ship.pinPropertyValue(securityStatusProperty.attribute, emptyList()) { securityStatus.toDouble() }
        fit
    }
}

/**
 * Adds to [engineFit] the effects of other fits on it: command, hostile and friendly effects, and
 * incoming damage from a fit. The source fits are looked up in [fitById]; those not loaded are
 * skipped.
 */
suspend fun loadEffectsFromDependencyFits(
    storedFit: StoredFit,
    engineFit: Fit,
    engine: FittingEngine,
    fitById: Map<Int, Fit>
) {
    engine.modify {
        for (effect in storedFit.commandEffects) {
            // A source id missing from fitById silently drops that effect. The stored enabled flag
            // applies to each effect that is added.
            fitById[effect.fitId]?.let { engineFit.addCommandEffect(it).setEnabled(effect.enabled) }
        }
        for (effect in storedFit.hostileEffects) {
            fitById[effect.fitId]?.let { engineFit.addHostileEffect(it).setEnabled(effect.enabled) }
        }
        for (effect in storedFit.friendlyEffects) {
            fitById[effect.fitId]?.let { engineFit.addFriendlyEffect(it).setEnabled(effect.enabled) }
        }
        for (effect in storedFit.incomingDamageEffects) {
            // Only damage from fits is added here, because the other damage kinds were added in
            // loadSelfEffects. Running both passes therefore does not add any damage effect twice.
            if (effect !is StoredDamageEffect.Fit) continue
            fitById[effect.sourceFitId]?.let { engineFit.addDamageEffect(effect.amount, it).setEnabled(effect.enabled) }
        }
    }
}
