/*
 * Fits are changed through one shared Scope, run by modify under a mutex, and each Scope method
 * only edits a fit's state holders and lists and records the fit in changedFits. When the block
 * ends, recalculate widens that set along outgoingEffects to every fit the changed ones affect. It
 * then clears and rebuilds the PropertyModifiers of each such fit's items, first from the fit's
 * own items and then from the source fits of its remote effects. Only after every changed fit has
 * its modifiers does it evaluate the stale properties, and only after all are evaluated does it
 * publish them. The engine's shared state is fits, changedFits and the scope, and all of it is
 * touched only while the mutex is held.
 */
package ixlavik.fitting

import eve.data.Attribute
import eve.data.AttributeModifier
import eve.data.AttributeModifier.Domain
import eve.data.AttributeModifier.Filter
import eve.data.AttributeModifier.Operation
import eve.data.DamageType
import eve.data.Effect
import eve.data.EveData
import eve.data.EveItemType
import eve.data.ModuleSlotType
import eve.data.types.BoosterType
import eve.data.types.ChargeType
import eve.data.types.DroneType
import eve.data.types.EnvironmentType
import eve.data.types.ImplantType
import eve.data.types.ModuleOrDroneType
import eve.data.types.ModuleType
import eve.data.types.ShipType
import eve.data.types.SkillType
import eve.data.types.SubsystemType
import eve.data.types.TacticalModeType
import eve.data.utils.ValueByEnum
import ixlavik.fitting.items.Booster
import ixlavik.fitting.items.CargoItem
import ixlavik.fitting.items.Character
import ixlavik.fitting.items.Charge
import ixlavik.fitting.items.DroneGroup
import ixlavik.fitting.items.Environment
import ixlavik.fitting.items.Implant
import ixlavik.fitting.items.Module
import ixlavik.fitting.items.ModuleOrDrone
import ixlavik.fitting.items.Ship
import ixlavik.fitting.items.Skill
import ixlavik.fitting.items.Subsystem
import ixlavik.fitting.items.TacticalMode
import kotlin.math.abs
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The fitting engine: holds the fits and skill sets, and computes the properties of every item
 * from the game data.
 *
 * Each item's effects are applied as [PropertyModifier]s on the properties of their targets (see
 * [AttributeModifier] for how targets are chosen), in force according to an [EffectActivator]
 * (module state, enabled state, drone activity, booster side effects). Remote effects apply the
 * source fit's effects that modify a target onto the affected fit, attenuated by the target's
 * resistance. Fits are changed only in [modify]; when its block ends, the modifiers of every
 * changed fit (and of the fits it affects) are rebuilt, the values recalculated, and published to
 * Compose state.
 */
class FittingEngine(val eveData: EveData) {

    /**
     * Makes modify calls run one at a time; a kotlinx Mutex is not reentrant, so a modify started
     * from inside a block waits on the lock its caller holds.
     */
    private val mutex = Mutex()

    /**
     * Every live fit, auxiliary ones included; Fit.remove, setLevels and setMutatedAttributeValue
     * search this list, so a fit missing from it is not found by them.
     */
    private val fits = mutableListOf<Fit>()

    /**
     * Built with level 5 for every skill type; it is shared by fits made without a skill set and
     * by every auxiliary fit.
     */
    private val defaultSkillSet = SkillSet(eveData.skillTypes) { 5 }

    /**
     * Fits waiting for recalculation; being a set, marking a fit twice adds nothing, and
     * recalculate empties it once the modifiers are rebuilt.
     */
    private val changedFits = mutableSetOf<Fit>()

    private val attributes = eveData.attributes

    /**
     * The only scope instance; it holds no state of its own, so reusing it across calls is enough.
     */
    private val scope = Scope()

    /**
     * Runs [block] with the one modification scope, one call at a time, on the caller's thread,
     * then recalculates the changed fits and publishes their values. The values are always
     * recalculated at once, so [silent] and [forceRecalculate] change nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun <T> modify(
        silent: Boolean = false,
        forceRecalculate: Boolean = false,
        block: ModificationScope.() -> T
    ): T = mutex.withLock {
        // The block's result is what modify returns.
        try {
            scope.block()
        } finally {
            // Runs in finally, so changes made before a block throws are still recalculated and
            // published, and the exception then propagates.
            recalculate()
        }
    }

    /**
     * The skill set of fits made without one; its levels are all 5 until changed.
     */
    fun getDefaultSkillSet(): SkillSet = defaultSkillSet

    /**
     * What can be done to fits and skill sets; only inside [modify].
     */
    interface ModificationScope {
        /**
         * Makes a skill set without marking any fit changed; a fit uses it only after setSkillSet
         * or newFit.
         */
        fun newSkillSet(levelOfSkill: (SkillType) -> Int): SkillSet
        fun SkillSet.setLevels(skillAndLevelList: Collection<Pair<SkillType, Int>>)
        fun SkillSet.remove()
        fun setLevel(skillSet: SkillSet, skillType: SkillType, level: Int) =
            skillSet.setLevels(listOf(skillType to level))

        /** A fit with the default skill set when [skillSet] is null. */
        fun newFit(shipType: ShipType, skillSet: SkillSet? = null): Fit

        /**
         * Removes the fit with its auxiliary fits and its effects on other fits; returns the fits
         * it had effects on.
         */
        fun Fit.remove(): Collection<Fit>
        fun Fit.setSkillSet(skillSet: SkillSet)
        fun Fit.setTacticalMode(tacticalModeType: TacticalModeType): TacticalMode

        /** Replaces the subsystem of its kind. */
        fun Fit.setSubsystem(subsystemType: SubsystemType): Subsystem

        /** Replaces the module in the slot; the new module is online. */
        fun Fit.fitModule(moduleType: ModuleType, slotIndex: Int): Module
        /**
         * Leaves a null in the slot; the rack is not shifted, so the later modules keep their
         * indices.
         */
        fun Fit.removeModule(slotType: ModuleSlotType, slotIndex: Int)
        fun Fit.removeModule(module: Module)

        /** Moves the module in each slot index to `newOrder(index)`. */
        fun Fit.reorderModules(slotType: ModuleSlotType, newOrder: (Int) -> Int)
        fun Module.setState(newState: Module.State)
        fun Module.setCharge(charge: ChargeType): Charge
        fun Module.removeCharge()
        /**
         * A default body that writes only the holder and does not add the fit to changedFits.
         */
        fun Module.setSpoolupCycles(cycles: SpoolupCycles) {
            spoolupCyclesHolder.value = cycles
        }
        fun Module.setAdaptationCycles(cycles: AdaptationCycles) {
            adaptationCyclesHolder.value = cycles
        }

        /** Adds the group at [index], or last; it is not active. */
        fun Fit.addDroneGroup(droneType: DroneType, size: Int, index: Int? = null): DroneGroup
        fun Fit.removeDroneGroup(droneGroup: DroneGroup)
        fun DroneGroup.setActive(isActive: Boolean)
        fun DroneGroup.setSize(size: Int)
        fun Fit.addCargoItem(itemType: EveItemType, amount: Int, index: Int? = null): CargoItem
        fun Fit.removeCargoItem(cargoItem: CargoItem)
        fun CargoItem.setAmount(amount: Int)
        fun CargoItem.moveTo(index: Int)

        /** Replaces the implant in its slot. */
        fun Fit.fitImplant(implantType: ImplantType): Implant
        fun Fit.removeImplant(slotIndex: Int)
        fun Fit.removeImplant(implant: Implant) = removeImplant(implant.type.slotIndex)

        /** Replaces the booster in its slot. */
        fun Fit.fitBooster(boosterType: BoosterType): Booster
        fun Booster.setSideEffectActive(sideEffect: BoosterType.SideEffect, active: Boolean)
        fun Fit.removeBooster(slotIndex: Int)
        fun Fit.removeBooster(booster: Booster) = removeBooster(booster.type.slotIndex)
        fun Fit.addEnvironment(environmentType: EnvironmentType, index: Int? = null): Environment
        fun Fit.removeEnvironment(environment: Environment)
        fun Fit.addCommandEffect(source: Fit, index: Int? = null): RemoteEffect
        fun Fit.removeCommandEffect(effect: RemoteEffect)
        fun Fit.addHostileEffect(source: Fit, index: Int? = null): RemoteEffect
        fun Fit.removeHostileEffect(effect: RemoteEffect)
        fun Fit.addFriendlyEffect(source: Fit, index: Int? = null): RemoteEffect
        fun Fit.removeFriendlyEffect(effect: RemoteEffect)

        /**
         * Projects an active module of the type onto the fit, from an auxiliary fit; null when the
         * type is neither offensive nor assistive.
         */
        fun Fit.addModuleEffect(moduleType: ModuleType, index: Int? = null): ModuleEffect?
        fun Fit.removeModuleEffect(effect: ModuleEffect)

        /** Projects an active drone group onto the fit, from an auxiliary fit. */
        fun Fit.addDroneEffect(droneType: DroneType, size: Int, index: Int? = null): DroneEffect
        fun Fit.removeDroneEffect(effect: DroneEffect)
        /**
         * The four addDamageEffect overloads are told apart by their argument types alone; all of
         * them insert into the fit's incoming damage list.
         */
        fun Fit.addDamageEffect(amount: Int, damagingFit: Fit, index: Int? = null): DamageEffect.Fit
        fun Fit.addDamageEffect(amount: Int, chargeType: ChargeType, index: Int? = null): DamageEffect.Ammo
        fun Fit.addDamageEffect(amount: Int, droneType: DroneType, index: Int? = null): DamageEffect.Drone
        fun Fit.addDamageEffect(damageType: DamageType, damage: Double, index: Int? = null): DamageEffect.ExactType
        fun Fit.removeDamageEffect(effect: DamageEffect)

        /**
         * Makes the value of the item's property a computation over the values of other
         * properties (the [dependencies]) in place of its modifiers.
         */
        fun <T> T.pinPropertyValue(
            attribute: Attribute<*>,
            dependencies: Collection<AttributeProperty<*>>,
            valueComputation: ((AttributeProperty<*>) -> Double) -> Double
        ) where T : EveItem<*>, T : FitItem
        fun <T> T.unpinPropertyValue(attribute: Attribute<*>) where T : EveItem<*>, T : FitItem
        fun FitItemWithEnabledState.setEnabled(isEnabled: Boolean)

        /** Sets the base value of the attribute in the items of this (mutated) type. */
        fun EveItemType.setMutatedAttributeValue(attribute: Attribute<*>, value: Double)
    }

    /**
     * Only records the fit; nothing is computed until recalculate runs at the end of modify.
     */
    private fun changed(fit: Fit) {
        changedFits += fit
    }

    /**
     * A null index appends, e.g. on a list of size 3 it adds at index 3; a non-null index past the
     * size makes add throw IndexOutOfBoundsException.
     */
    private fun <T> MutableList<T>.insert(index: Int?, element: T) = add(index ?: size, element)

    private inner class Scope : ModificationScope {

        override fun newSkillSet(levelOfSkill: (SkillType) -> Int) = SkillSet(eveData.skillTypes, levelOfSkill)

        // Sets each level in order, so a skill listed twice ends with the later level.
        override fun SkillSet.setLevels(skillAndLevelList: Collection<Pair<SkillType, Int>>) {
            for ((skillType, level) in skillAndLevelList) setLevel(skillType, level)
            // Marks every fit whose character uses this skill set (compared with ==), so all of
            // them pick up the new levels.
            fits.filter { it.character.skillSet == this }.forEach(::changed)
        }

        /**
         * A skill set holds nothing of the engine's; its fits must have been moved off it.
         */
        override fun SkillSet.remove() = Unit

        // The new fit is marked changed so that the first recalculate computes and publishes its
        // values.
        override fun newFit(shipType: ShipType, skillSet: SkillSet?) =
            Fit(this@FittingEngine, shipType, skillSet ?: defaultSkillSet, null).also {
                fits += it
                changed(it)
            }

        // Unlinks the effect at both ends and marks only the target fit; once it is gone from the
        // source's outgoingEffects, later changes to the source no longer reach the target.
        private fun detach(effect: RemoteEffect) {
            effect.fit.remoteEffects.ofKind(effect.kind).list.remove(effect)
            effect.source.outgoingEffects.remove(effect)
            changed(effect.fit)
        }

        // Removes auxiliary fits first, then the effects going out and coming in, then the damage
        // effects other fits take from this one, and finally the fit itself.
        override fun Fit.remove(): Collection<Fit> {
            val affectedFits = mutableSetOf<Fit>()
            // The filter builds a new list before the recursive removals shrink fits. Removing an
            // auxiliary fit also detaches its auxiliary remote effect onto this fit.
            for (auxiliaryFit in fits.filter { it.auxiliaryFitOf == this }) auxiliaryFit.remove()
            // Iterates over a copy because detach removes each effect from outgoingEffects.
            for (effect in outgoingEffects.toList()) {
                affectedFits += effect.fit
                detach(effect)
            }
            // all() concatenates into a new list, so detach can remove from the underlying lists
            // while this loop runs.
            remoteEffects.all().forEach(::detach)
            for (fit in fits) {
                // removeAll returns true only when something was removed, so only fits that really
                // took damage from this fit are reported.
                if (fit.incomingDamage.list.removeAll { it is DamageEffect.Fit && it.source == this }) affectedFits += fit
            }
            fits -= this
            // detach may have marked this fit changed; dropping it here keeps recalculate from
            // rebuilding a fit that is no longer in fits.
            changedFits -= this
            // A fit with an effect on itself would be in affectedFits; subtracting this leaves
            // only other fits.
            return affectedFits - this
        }

        override fun Fit.setSkillSet(skillSet: SkillSet) {
            character.skillSetHolder.value = skillSet
            changed(this)
        }

        // A new TacticalMode replaces the old one, which then drops out of Fit.items() and so
        // stops contributing effects.
        override fun Fit.setTacticalMode(tacticalModeType: TacticalModeType) =
            TacticalMode(this, attributes, tacticalModeType).also {
                tacticalModeHolder.value = it
                changed(this)
            }

        override fun Fit.setSubsystem(subsystemType: SubsystemType): Subsystem {
            // requireNotNull throws IllegalArgumentException for ships without subsystems. The
            // values are copied into an array so that a new ValueByEnum is assigned to the holder
            // instead of the held one being changed in place.
            val subsystems = requireNotNull(subsystemByKind) { "${ship.type} doesn't use subsystems" }.values.toTypedArray()
            return Subsystem(this, attributes, subsystemType).also {
                // Indexed by kind ordinal, so the new subsystem replaces the one of the same kind.
                subsystems[subsystemType.kind.ordinal] = it
                subsystemsHolder.value = ValueByEnum(subsystems)
                changed(this)
            }
        }

        override fun Fit.fitModule(moduleType: ModuleType, slotIndex: Int): Module {
            val rack = modules.racks.getValue(moduleType.slotType)
            // Pads the rack with nulls up to slotIndex, e.g. a rack of size 2 and slotIndex 4 gets
            // three nulls before slot 4 is set; relevantSlotCount then counts the slot even beyond
            // the ship's slot count.
            while (rack.size <= slotIndex) rack.add(null)
            return Module(this, attributes, moduleType).also {
                rack[slotIndex] = it
                changed(this)
            }
        }

        override fun Fit.removeModule(slotType: ModuleSlotType, slotIndex: Int) {
            val rack = modules.racks.getValue(slotType)
            // An index past the rack is ignored, though the fit is still marked changed.
            if (slotIndex < rack.size) rack[slotIndex] = null
            changed(this)
        }

        override fun Fit.removeModule(module: Module) {
            val rack = modules.racks.getValue(module.type.slotType)
            // Finds the module by identity; a module not in its rack yields -1, and the list write
            // throws.
            removeModule(module.type.slotType, rack.indexOfFirst { it === module })
        }

        override fun Fit.reorderModules(slotType: ModuleSlotType, newOrder: (Int) -> Int) {
            val rack = modules.racks.getValue(slotType)
            // Snapshots the rack, then nulls every slot while keeping its size, so the old entries
            // can be placed without clashing with their old positions.
            val oldModules = rack.toList()
            rack.replaceAll { null }
            // Empty slots are placed too, so when newOrder is not one-to-one a later entry, null
            // or module, overwrites an earlier one. For example, [A, null, B] with 0 and 2 swapped
            // becomes [B, null, A].
            oldModules.forEachIndexed { index, module ->
                val newIndex = newOrder(index)
                // Grows the rack when newOrder sends a slot beyond its current size.
                while (rack.size <= newIndex) rack.add(null)
                rack[newIndex] = module
            }
            changed(this)
        }

        // Marks the module's own fit, which may be an auxiliary fit.
        override fun Module.setState(newState: Module.State) {
            stateHolder.value = newState
            changed(fit)
        }

        // Each call makes a new Charge that replaces the previous one in the holder.
        override fun Module.setCharge(charge: ChargeType) = Charge(this, attributes, charge).also {
            chargeHolder.value = it
            changed(fit)
        }

        override fun Module.removeCharge() {
            chargeHolder.value = null
            changed(fit)
        }

        override fun Fit.addDroneGroup(droneType: DroneType, size: Int, index: Int?) =
            DroneGroup(this, attributes, droneType, size).also {
                drones.list.insert(index, it)
                changed(this)
            }

        override fun Fit.removeDroneGroup(droneGroup: DroneGroup) {
            drones.list.remove(droneGroup)
            changed(this)
        }

        override fun DroneGroup.setActive(isActive: Boolean) {
            activeHolder.value = isActive
            changed(fit)
        }

        override fun DroneGroup.setSize(size: Int) {
            sizeHolder.intValue = size
            changed(fit)
        }

        // Cargo items are not among Fit.items(), so the cargo methods change only list and holder
        // state and mark no fit for recalculation.
        override fun Fit.addCargoItem(itemType: EveItemType, amount: Int, index: Int?) =
            CargoItem(this, attributes, itemType, amount).also { cargohold.list.insert(index, it) }

        override fun Fit.removeCargoItem(cargoItem: CargoItem) {
            cargohold.list.remove(cargoItem)
        }

        override fun CargoItem.setAmount(amount: Int) {
            amountHolder.intValue = amount
        }

        override fun CargoItem.moveTo(index: Int) {
            // The target index applies to the list after the item has been removed, e.g. [a, b, c]
            // with a moved to 2 becomes [b, c, a].
            fit.cargohold.list.remove(this)
            fit.cargohold.list.add(index, this)
        }

        // Pads with nulls first, so that removing from a slot past the list also just lengthens
        // it.
        private fun <T> MutableList<T?>.putInSlot(slotIndex: Int, element: T?) {
            while (size <= slotIndex) add(null)
            this[slotIndex] = element
        }

        override fun Fit.fitImplant(implantType: ImplantType) = Implant(this, attributes, implantType).also {
            implants.slotList.putInSlot(implantType.slotIndex, it)
            changed(this)
        }

        override fun Fit.removeImplant(slotIndex: Int) {
            implants.slotList.putInSlot(slotIndex, null)
            changed(this)
        }

        override fun Fit.fitBooster(boosterType: BoosterType) = Booster(this, attributes, boosterType).also {
            boosters.slotList.putInSlot(boosterType.slotIndex, it)
            changed(this)
        }

        override fun Booster.setSideEffectActive(sideEffect: BoosterType.SideEffect, active: Boolean) {
            // Removing first means the side effect ends up held at most once, whether the call
            // activates it or not.
            activeSideEffects.remove(sideEffect)
            if (active) activeSideEffects.add(sideEffect)
            changed(fit)
        }

        override fun Fit.removeBooster(slotIndex: Int) {
            boosters.slotList.putInSlot(slotIndex, null)
            changed(this)
        }

        override fun Fit.addEnvironment(environmentType: EnvironmentType, index: Int?) =
            Environment(this, attributes, environmentType).also {
                environmentList.insert(index, it)
                changed(this)
            }

        override fun Fit.removeEnvironment(environment: Environment) {
            environmentList.remove(environment)
            changed(this)
        }

        // Links the effect both ways. The target's list puts it into the target's recalculation,
        // and the source's outgoingEffects lets recalculate reach the target whenever the source
        // changes.
        private fun Fit.addRemoteEffect(kind: RemoteEffect.Kind, source: Fit, index: Int?, isAuxiliary: Boolean = false) =
            RemoteEffect(kind, source, this, isAuxiliary).also {
                remoteEffects.ofKind(kind).list.insert(index, it)
                source.outgoingEffects += it
                changed(this)
            }

        override fun Fit.addCommandEffect(source: Fit, index: Int?) = addRemoteEffect(RemoteEffect.Kind.COMMAND, source, index)

        override fun Fit.removeCommandEffect(effect: RemoteEffect) = detach(effect)

        override fun Fit.addHostileEffect(source: Fit, index: Int?) = addRemoteEffect(RemoteEffect.Kind.HOSTILE, source, index)

        override fun Fit.removeHostileEffect(effect: RemoteEffect) = detach(effect)

        override fun Fit.addFriendlyEffect(source: Fit, index: Int?) = addRemoteEffect(RemoteEffect.Kind.FRIENDLY, source, index)

        override fun Fit.removeFriendlyEffect(effect: RemoteEffect) = detach(effect)

        /**
         * A fit holding what is projected onto this one, with the default skill set.
         */
        private fun Fit.newAuxiliaryFit(kind: RemoteEffect.Kind): Fit {
            // Uses the target's ship type, the default skill set and auxiliaryFitOf = this;
            // applyModifiers skips the ship of an auxiliary fit, so only the projected item
            // contributes.
            val auxiliaryFit = Fit(this@FittingEngine, ship.type, defaultSkillSet, this)
            // Registered in fits so that removing the target fit finds and removes it too.
            fits += auxiliaryFit
            changed(auxiliaryFit)
            // Marked auxiliary, so RemoteEffectsOfKind.allExcludingAuxiliary leaves it out while
            // activeIncludingAuxiliary still counts it when enabled.
            addRemoteEffect(kind, auxiliaryFit, null, isAuxiliary = true)
            return auxiliaryFit
        }

        private fun kindOfProjected(type: ModuleOrDroneType) = when {
            // Offensive is tested first, so a type that is both offensive and assistive projects
            // as hostile.
            eveData.isOffensive(type) -> RemoteEffect.Kind.HOSTILE
            eveData.isAssistive(type) -> RemoteEffect.Kind.FRIENDLY
            else -> null
        }

        override fun Fit.addModuleEffect(moduleType: ModuleType, index: Int?): ModuleEffect? {
            // Returns before any auxiliary fit is made, so a type that is neither leaves nothing
            // behind.
            val kind = kindOfProjected(moduleType) ?: return null
            // The module goes into slot 0 of the new auxiliary fit, through the same scope
            // methods, which mark that fit changed.
            val module = newAuxiliaryFit(kind).fitModule(moduleType, 0)
            module.setState(Module.State.ACTIVE)
            return ModuleEffect(this, module).also { remoteEffects.moduleEffects.insert(index, it) }
        }

        override fun Fit.removeModuleEffect(effect: ModuleEffect) {
            remoteEffects.moduleEffects.remove(effect)
            // Removing the auxiliary fit detaches its remote effect, which marks this fit changed.
            effect.module.fit.remove()
        }

        override fun Fit.addDroneEffect(droneType: DroneType, size: Int, index: Int?): DroneEffect {
            // Unlike modules, a drone type that is neither offensive nor assistive still projects,
            // as hostile.
            val kind = kindOfProjected(droneType) ?: RemoteEffect.Kind.HOSTILE
            val droneGroup = newAuxiliaryFit(kind).addDroneGroup(droneType, size)
            droneGroup.setActive(true)
            return DroneEffect(this, droneGroup).also { remoteEffects.droneEffects.insert(index, it) }
        }

        override fun Fit.removeDroneEffect(effect: DroneEffect) {
            remoteEffects.droneEffects.remove(effect)
            effect.droneGroup.fit.remove()
        }

        // Damage effects mark no fit changed; IncomingDamage.damagePattern reads the list directly
        // whenever it is asked for.
        private fun <T : DamageEffect> Fit.addDamageEffect(effect: T, index: Int?) = effect.also { incomingDamage.list.insert(index, it) }

        override fun Fit.addDamageEffect(amount: Int, damagingFit: Fit, index: Int?) =
            addDamageEffect(DamageEffect.Fit(this, amount, damagingFit), index)

        override fun Fit.addDamageEffect(amount: Int, chargeType: ChargeType, index: Int?) =
            addDamageEffect(DamageEffect.Ammo(this, amount, chargeType), index)

        // The DroneGroup is made only to describe the damage; it is not added to the fit's drones,
        // so it is not among Fit.items().
        override fun Fit.addDamageEffect(amount: Int, droneType: DroneType, index: Int?) =
            addDamageEffect(DamageEffect.Drone(this, DroneGroup(this, attributes, droneType, amount)), index)

        override fun Fit.addDamageEffect(damageType: DamageType, damage: Double, index: Int?) =
            addDamageEffect(DamageEffect.ExactType(this, damageType, damage), index)

        override fun Fit.removeDamageEffect(effect: DamageEffect) {
            incomingDamage.list.remove(effect)
        }

        override fun <T> T.pinPropertyValue(
            attribute: Attribute<*>,
            dependencies: Collection<AttributeProperty<*>>,
            valueComputation: ((AttributeProperty<*>) -> Double) -> Double
        ) where T : EveItem<*>, T : FitItem {
            // properties[attribute] throws when the item has no value for the attribute. The pin
            // is handed evaluate, so properties it reads through that function are computed in the
            // same recalculation.
            properties[attribute].pin = valueComputation
            changed(fit)
        }

        override fun <T> T.unpinPropertyValue(attribute: Attribute<*>) where T : EveItem<*>, T : FitItem {
            properties[attribute].pin = null
            changed(fit)
        }

        override fun FitItemWithEnabledState.setEnabled(isEnabled: Boolean) {
            setEnabledState(isEnabled)
            changed(fit)
        }

        override fun EveItemType.setMutatedAttributeValue(attribute: Attribute<*>, value: Double) {
            for (fit in fits) {
                for (item in fit.items()) {
                    // Compares types by identity, so only items made from this very type object
                    // are changed.
                    if (item.type !== this) continue
                    // Items whose type lacks the attribute keep their values, though their fit is
                    // still marked changed.
                    item.properties.getOrNull(attribute.id)?.baseValue = value
                    changed(fit)
                }
            }
        }
    }

    // Recalculation

    /**
     * Rebuilds the modifiers of the changed fits and of the fits they affect, then computes and
     * publishes the values of their properties.
     */
    private fun recalculate() {
        // Breadth-first walk along outgoingEffects. For example, if A affects B and B affects C,
        // changing A adds B and then C; add returns false for fits already present, so cycles such
        // as A to B to A end.
        val queue = ArrayDeque(changedFits)
        while (queue.isNotEmpty()) {
            for (effect in queue.removeFirst().outgoingEffects) {
                if (changedFits.add(effect.fit)) queue.add(effect.fit)
            }
        }
        // Collects the properties of every changed fit, so that all of them can be evaluated after
        // every fit's modifiers are built.
        val properties = mutableListOf<AttributeProperty<*>>()
        for (fit in changedFits) {
            val items = fit.items()
            for (item in items) item.properties.forEach {
                // Each fit's pass only adds modifiers to properties of its own items, so resetting
                // one fit here never erases modifiers that another fit's pass already added.
                it.modifiers = PropertyModifiers()
                // Marked stale so that evaluate recomputes them. Properties of unchanged source
                // fits stay fresh and give their cached computedValue.
                it.isStale = true
                properties += it
            }
            applyModifiers(fit, items)
        }
        // Cleared before evaluation; changed fits recorded from now on belong to the next modify.
        changedFits.clear()
        properties.forEach(::evaluate)
        // Publishing starts only after every value is computed, so no published value comes from a
        // half-built recalculation.
        properties.forEach(AttributeProperty<*>::publish)
    }

    private fun applyModifiers(fit: Fit, items: List<EveItem<*>>) {
        // Skill levels come from the current skill set before any effect is applied, so
        // skill-based modifiers see the new levels.
        for (skill in fit.skills) skill.level.baseValue = fit.character.skillSet.levelOf(skill.type).toDouble()
        for (item in items) {
            // An auxiliary fit's ship contributes no effects; only the items projected from it do.
            if ((item is Ship) && (fit.auxiliaryFitOf != null)) continue
            for (effect in item.type.effects) {
                val activator = activatorOf(item, effect)
                for (modifier in effect.modifiers) {
                    // TARGET modifiers act only on other fits, and are applied through remote
                    // effects in the loop below.
                    if (modifier.domain == Domain.TARGET) continue
                    for (target in targetsOf(rootOf(item, modifier.domain), modifier))
                        // The continue inside the argument skips a target that has no property for
                        // the modified attribute and moves on to the next target.
                        apply(item, modifier, target, ModifierApplicationInfo(target.properties.getOrNull(modifier.modifiedAttribute.id) ?: continue), activator)
                }
            }
        }
        // For each incoming remote effect, the source fit's items are scanned. conveys picks the
        // effects that apply, and their TARGET modifiers land on this fit's ship and on items
        // rooted at it.
        for (remoteEffect in fit.remoteEffects.all()) {
            for (item in remoteEffect.source.items()) {
                for (effect in item.type.effects) {
                    if (!remoteEffect.conveys(effect)) continue
                    val activator = activatorOf(item, effect)
                    // The resistance is read from this fit's ship, not the source's, and is null
                    // when the effect has no resistance attribute or the ship has no such
                    // property.
                    val attenuatingProperty = effect.resistanceAttribute?.let { fit.ship.properties.getOrNull(it.id) }
                    for (modifier in effect.modifiers) {
                        if (modifier.domain != Domain.TARGET) continue
                        for (target in targetsOf(fit.ship, modifier)) {
                            val modifiedProperty = target.properties.getOrNull(modifier.modifiedAttribute.id) ?: continue
                            apply(item, modifier, target, ModifierApplicationInfo(modifiedProperty, attenuatingProperty, remoteEffect), activator)
                        }
                    }
                }
            }
        }
    }

    /**
     * Branch order matters. Module, Charge and Booster must come before the general
     * FitItemWithEnabledState branch, which would otherwise take Modules and Boosters with only
     * their enabled state. A charge follows its module's state and enabled flag.
     */
    private fun activatorOf(item: EveItem<*>, effect: Effect): EffectActivator = when (item) {
        is Module -> ModuleStateEffectActivator(item, effect.category) and EnabledStateEffectActivator(item)
        is Charge -> ModuleStateEffectActivator(item.module, effect.category) and EnabledStateEffectActivator(item.module)
        is DroneGroup -> when (effect.category) {
            // Only these effect categories depend on the drones being active; the other drone
            // effects always apply.
            Effect.Category.ACTIVE, Effect.Category.PROJECTED, Effect.Category.OVERLOADED ->
                ConditionEffectActivator(item to "active") { item.active }
            else -> EffectActivator.Always
        }
        is Booster -> EnabledStateEffectActivator(item) and
            (item.type.sideEffects.find { it.effect == effect }?.let { sideEffect ->
                ConditionEffectActivator(item to sideEffect) { item.isSideEffectActive(sideEffect) }
            } ?: EffectActivator.Always)
        is FitItemWithEnabledState -> EnabledStateEffectActivator(item)
        else -> EffectActivator.Always
    }

    /**
     * The casts throw ClassCastException for an item that is not a FitItem. CHARGE and LAUNCHER
     * give null when there is no loaded charge or when the item is of the wrong kind, and
     * targetsOf then returns no targets.
     */
    private fun rootOf(item: EveItem<*>, domain: Domain): EveItem<*>? = when (domain) {
        Domain.SELF -> item
        Domain.SHIP -> (item as FitItem).fit.ship
        Domain.CHARACTER -> (item as FitItem).fit.character
        Domain.CHARGE -> (item as? Module)?.loadedCharge
        Domain.LAUNCHER -> (item as? Charge)?.module
        Domain.TARGET -> null
    }

    /**
     * The items located in the item: a ship's modules, charges, subsystems and tactical mode; a
     * character's skills, implants and boosters.
     */
    private fun locatedIn(item: EveItem<*>): List<EveItem<*>> = when (item) {
        is Ship -> item.fit.items().filter { it is Module || it is Charge || it is Subsystem || it is TacticalMode }
        is Character -> item.fit.items().filter { it is Skill || it is Implant || it is Booster }
        else -> emptyList()
    }

    /**
     * False for a null skill id, and otherwise true only when the type has a required level for
     * that skill.
     */
    private fun EveItem<*>.requires(skillTypeId: Int?) = skillTypeId != null && type.requiredSkillLevel(skillTypeId) != null

    /**
     * LOCATION filters look inside the root, e.g. a ship's modules. OWNER_SKILL instead takes the
     * modules, charges and drone groups of the root's whole fit that require the skill.
     */
    private fun targetsOf(root: EveItem<*>?, modifier: AttributeModifier): List<EveItem<*>> {
        root ?: return emptyList()
        return when (modifier.filter) {
            Filter.ITEM -> listOf(root)
            Filter.LOCATION -> locatedIn(root)
            Filter.LOCATION_GROUP -> locatedIn(root).filter { it.type.groupId == modifier.groupId }
            Filter.LOCATION_SKILL -> locatedIn(root).filter { it.requires(modifier.skillTypeId) }
            Filter.OWNER_SKILL -> (root as FitItem).fit.items()
                .filter { (it is Module || it is Charge || it is DroneGroup) && it.requires(modifier.skillTypeId) }
        }
    }

    /**
     * Every modifier is added, active or not. Whether it counts is decided later in computeValue,
     * through the activator.
     */
    private fun apply(
        source: EveItem<*>,
        modifier: AttributeModifier,
        target: EveItem<*>,
        info: ModifierApplicationInfo,
        activator: EffectActivator,
    ) {
        // A source without the modifying attribute adds no modifier at all.
        val modifyingProperty = source.properties.getOrNull(modifier.modifyingAttribute.id) ?: return
        // Only modules, drones, environments and remote sources are penalized. Skills, implants,
        // the ship and other items always stack without penalty, even on penalized attributes and
        // operations.
        val isPenalized = modifier.modifiedAttribute.isStackingPenalized && (modifier.operation in PENALIZED_OPERATIONS) &&
            ((info.remoteEffect != null) || (source is ModuleOrDrone<*>) || (source is Environment))
        info.modifiedProperty.modifiers.add(
            PropertyModifier(
                modifier.operation,
                modifyingProperty,
                info.modifiedProperty,
                info.attenuatingProperty,
                info.extraActivator?.let { activator and it } ?: activator,
                if (isPenalized) 1 else 0,
                info.remoteEffect,
            )
        )
    }

    /**
     * The value of the property in this recalculation; a property whose value depends on itself
     * gets its previous value there.
     */
    private fun evaluate(property: AttributeProperty<*>): Double {
        // Clearing the flag before computing is what makes a property that depends on itself read
        // its previous computedValue instead of recursing.
        if (!property.isStale) return property.computedValue
        property.isStale = false
        val pin = property.pin
        property.computedValue = if (pin != null) pin(::evaluate) else computeValue(property)
        return property.computedValue
    }

    /**
     * Applies the active modifiers operation by operation: unpenalized ones first, then the
     * penalized ones, strongest first, bonuses and maluses each in their own chain.
     */
    private fun computeValue(property: AttributeProperty<*>): Double {
        var value = property.baseValue
        // The order of Operation.entries is the order in which operations are applied to the
        // running value.
        for (operation in Operation.entries) {
            // Inactive modifiers are dropped here, and an operation with no modifiers is skipped.
            val modifiers = property.modifiers[operation]?.filter { it.isActive() } ?: continue
            for (modifier in modifiers) {
                // Evaluates the modifying and attenuating properties first, since apply and
                // strength() read their computedValue.
                evaluate(modifier.modifyingProperty)
                modifier.attenuatingProperty?.let(::evaluate)
            }
            val (penalized, unpenalized) = modifiers.partition { it.stackingPenaltyGroup != 0 }
            for (modifier in unpenalized) value = modifier.apply(value, 0).newValue
            // Groups by penalty group and sign, e.g. strengths 0.2, -0.1 and 0.1 give a bonus
            // chain [0.2, 0.1] and a malus chain [-0.1]. Each chain starts at stacking index 0,
            // and a strength of exactly 0 joins the malus chain.
            val chains = penalized.groupBy { it.stackingPenaltyGroup to (it.strength() > 0) }.values
            for (chain in chains) {
                var stackingIndex = 0
                for (modifier in chain.sortedByDescending { abs(it.strength()) }) {
                    val application = modifier.apply(value, stackingIndex)
                    value = application.newValue
                    // The increase comes from apply, so the penalty index advances by however much
                    // each application reports.
                    stackingIndex += application.stackingIndexIncrease
                }
            }
        }
        return value
    }

    /**
     * How much one application of a penalized modifier changes a value, as a fraction of it.
     */
    private fun PropertyModifier.strength(): Double {
        // Multiplied by the attenuating value, e.g. a modifying value of 1.2 with a resistance of
        // 0.5 gives 0.6, so a multiply has strength -0.4.
        val value = modifyingProperty.computedValue * (attenuatingProperty?.computedValue ?: 1.0)
        return when (operation) {
            // Examples: dividing by 2 gives -0.5, ADD_PERCENT 15 gives 0.15, MULTIPLY_PERCENT 110
            // gives 0.1, and a multiply by 0.9 gives -0.1.
            Operation.POST_DIVIDE -> 1 / value - 1
            Operation.ADD_PERCENT -> value / 100
            Operation.MULTIPLY_PERCENT -> value / 100 - 1
            else -> value - 1
        }
    }

    private companion object {
        /**
         * Only these operations can be stacking penalized; modifiers with any other operation
         * always go into the unpenalized group.
         */
        val PENALIZED_OPERATIONS = setOf(
            Operation.PRE_MULTIPLY, Operation.POST_MULTIPLY, Operation.POST_DIVIDE, Operation.ADD_PERCENT, Operation.MULTIPLY_PERCENT
        )
    }
}
