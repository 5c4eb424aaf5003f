/*
 * Gives callers a sandbox inside the fitting engine. Fits created through it are tracked in a set,
 * and every change made inside a modify block is first checked to target one of those fits, or a
 * fit whose auxiliaryFitOf is one of them; otherwise require throws IllegalArgumentException.
 * modify wraps the engine's modification scope in the inner ModificationScope, which runs checkFit
 * and then delegates each call to the engine, while custom skill set calls throw instead. The main
 * fit is created during construction through that same wrapper, so the fits set has to be
 * initialized before tempFit. copyFit rebuilds one fit from another, and its checks depend on the
 * scope it runs in: inside modify the target must belong to this scope, while in the engine's own
 * scope any fit can be written.
 */
package ixlavik.fits

import eve.data.Attribute
import eve.data.DamageType
import eve.data.EveItemType
import eve.data.ModuleSlotType
import eve.data.types.BoosterType
import eve.data.types.ChargeType
import eve.data.types.DroneType
import eve.data.types.EnvironmentType
import eve.data.types.ImplantType
import eve.data.types.ModuleType
import eve.data.types.ShipType
import eve.data.types.SkillType
import eve.data.types.SubsystemType
import eve.data.types.TacticalModeType
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import ixlavik.fitting.AttributeProperty
import ixlavik.fitting.DamageEffect
import ixlavik.fitting.DroneEffect
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.FitItem
import ixlavik.fitting.FitItemWithEnabledState
import ixlavik.fitting.FittingEngine
import ixlavik.fitting.ModuleEffect
import ixlavik.fitting.RemoteEffect
import ixlavik.fitting.SkillSet
import ixlavik.fitting.setEnabled
import ixlavik.fitting.items.Booster
import ixlavik.fitting.items.CargoItem
import ixlavik.fitting.items.Charge
import ixlavik.fitting.items.DroneGroup
import ixlavik.fitting.items.Environment
import ixlavik.fitting.items.Implant
import ixlavik.fitting.items.Module
import ixlavik.fitting.items.Subsystem
import ixlavik.fitting.items.TacticalMode

/**
 * A temporary and restricted fitting scope. One can only modify the fits created within this
 * scope, or auxiliary fits of them.
 *
 * Modifications can be performed on a temporary fit and then copied into a real one with [copyFit].
 */
class TempFittingScope(
    private val fittingEngine: FittingEngine,
    shipType: ShipType
) {
    /** Set of all temporary fits managed by this scope. The first one is the "main" fit. */
    private val fits = mutableSetOf<Fit>()
    /** The main temporary fit. */
    val tempFit = runBlocking { modify { newFit(shipType) } }
    /** Mutex shared by the users of this scope. */
    val mutex: Mutex = Mutex()

    /**
     * Every modification forces a recalculation. The engine's scope is wrapped before the block
     * runs, so each call the block makes on a fit, module, drone group or other item goes through
     * checkFit. The block's own result is returned unchanged.
     */
    suspend fun <T> modify(block: FittingEngine.ModificationScope.() -> T): T =
        fittingEngine.modify(forceRecalculate = true) { block(ModificationScope(this)) }

    /**
     * Removes every fit this scope created, and fits removed along with them are handled by the
     * engine. After this the scope's fits must not be used. Blocks, so that it can be called when
     * a composition leaves.
     */
    fun dispose() = runBlocking { fittingEngine.modify(forceRecalculate = true) {
        // Removal goes through the engine's scope rather than the wrapper. Because of that,
        // checkFit does not run and the fits set is not changed while it is being iterated. The
        // removed fits also stay in the set afterwards.
        fits.forEach { it.remove() }
    } }

    /** Copies the configuration of [source] into [target], replacing what [target] had. */
    fun FittingEngine.ModificationScope.copyFit(source: Fit, target: Fit) {

        // Modes

        source.tacticalMode?.type?.let { target.setTacticalMode(it) }

        // The tactical mode above and the subsystems here are set, never cleared. If the source
        // has no mode, has no subsystem map, or has a null entry for a kind, the target keeps what
        // it already had for it. Both are applied before the clearing and refitting below.
        source.subsystemByKind?.values?.forEach {
            // Only the subsystem type is passed on. The target's setSubsystem creates its own
            // subsystem item from that type.
            if (it != null) target.setSubsystem(it.type)
        }

        // Clearing

        with(target) {
            // Modules
            modules.all.toList().forEach { removeModule(it) }

            // Drones
            drones.all.toList().forEach { removeDroneGroup(it) }

            // Implants
            implants.fitted.toList().forEach { removeImplant(it) }

            // Boosters
            boosters.fitted.toList().forEach { removeBooster(it) }

            // Command effects
            remoteEffects.command.allExcludingAuxiliary.forEach { removeCommandEffect(it) }

            // Friendly remote effects
            remoteEffects.friendly.allExcludingAuxiliary.forEach { removeFriendlyEffect(it) }

            // Hostile remote effects
            remoteEffects.hostile.allExcludingAuxiliary.forEach { removeHostileEffect(it) }

            // Module remote effects
            remoteEffects.allModule.toList().forEach { removeModuleEffect(it) }

            // Drone remote effects
            remoteEffects.allDrone.toList().forEach { removeDroneEffect(it) }

            // Damage effects
            incomingDamage.effects.toList().forEach { removeDamageEffect(it) }

            // Environments
            environments.toList().forEach { removeEnvironment(it) }

            // Cargohold
            cargohold.contents.toList().forEach { removeCargoItem(it) }
        }

        // Copying

        // Next slot index per slot type
        val nextSlotIndexBySlotType = ModuleSlotType.values().associateWith { 0 }.toMutableMap()
        // Modules are refitted in the order source.modules.all yields them, packed into
        // consecutive slots per slot type. For example, two high-slot modules and one mid-slot
        // module land in high slots 0 and 1 and in mid slot 0, so any gaps between slots in the
        // source are not kept.
        for (tempModule in source.modules.all) {
            // Fitting
            val index = nextSlotIndexBySlotType[tempModule.type.slotType]!!
            // The index is read from the map, which starts at 0 for every ModuleSlotType, so the
            // !! lookup always finds an entry. The returned module is the one that receives the
            // charge, state and cycles below.
            val realModule = target.fitModule(tempModule.type, index)
            // The counter is advanced only after fitting. The next module of the same slot type
            // therefore gets the following index.
            nextSlotIndexBySlotType[tempModule.type.slotType] = index + 1

            // Charging
            tempModule.loadedCharge?.type?.let { realModule.setCharge(it) }

            // States
            realModule.setState(tempModule.state)

            // Spool-up and adaptation cycles
            tempModule.spoolupCycles?.let { realModule.setSpoolupCycles(it) }
            // Spool-up and adaptation cycles are copied only when the source module has a non-null
            // value. Otherwise the newly fitted module keeps whatever value the engine gave it.
            tempModule.adaptationCycles?.let { realModule.setAdaptationCycles(it) }
        }

        // Drone groups are recreated from type and size in source order, and no index is passed.
        for (tempDrone in source.drones.all) {
            val realDrone = target.addDroneGroup(tempDrone.type, tempDrone.size)
            // The active flag is copied after the group exists, because setActive needs the new
            // group as its receiver.
            realDrone.setActive(tempDrone.active)
        }

        // Implants are refitted by type alone, and the enabled flag is then copied onto the new
        // implant.
        for (tempImplant in source.implants.fitted) {
            val realImplant = target.fitImplant(tempImplant.type)
            realImplant.setEnabled(tempImplant.enabled)
        }

        // Boosters are refitted by type, then have their enabled flag copied.
        for (tempBooster in source.boosters.fitted) {
            val realBooster = target.fitBooster(tempBooster.type)
            realBooster.setEnabled(tempBooster.enabled)
            // The side effects are walked from the booster type's list, and each one gets its
            // active flag from the source booster.
            for (sideEffect in tempBooster.type.sideEffects)
                realBooster.setSideEffectActive(sideEffect, tempBooster.isSideEffectActive(sideEffect))
        }

        // The new remote effect refers to the same source fit object as the temporary one, not to
        // a copy of it. Inside modify only the target is checked, so that source fit may lie
        // outside this scope.
        for (tempEffect in source.remoteEffects.command.allExcludingAuxiliary) {
            val realEffect = target.addCommandEffect(tempEffect.source)
            realEffect.setEnabled(tempEffect.enabled)
        }

        // Friendly effects are re-added from the same source fits and keep their enabled state,
        // just as command effects do.
        for (tempEffect in source.remoteEffects.friendly.allExcludingAuxiliary) {
            val realEffect = target.addFriendlyEffect(tempEffect.source)
            realEffect.setEnabled(tempEffect.enabled)
        }

        // Hostile effects are re-added the same way as the friendly and command effects above.
        for (tempEffect in source.remoteEffects.hostile.allExcludingAuxiliary) {
            val realEffect = target.addHostileEffect(tempEffect.source)
            realEffect.setEnabled(tempEffect.enabled)
        }

        // Module effects are rebuilt from the module type, and only the charge and state are
        // carried over onto the new effect's module.
        for (tempEffect in source.remoteEffects.allModule) {
            val tempModule = tempEffect.module
            // The !! throws a NullPointerException if the engine returns no effect for this module
            // type.
            val realEffect = target.addModuleEffect(tempModule.type)!!
            val realModule = realEffect.module
            tempModule.loadedCharge?.type?.let { realModule.setCharge(it) }
            realModule.setState(tempModule.state)
        }

        // Drone effects are rebuilt from the drone type and group size, and the active flag is
        // then copied onto the new effect's drone group.
        for (tempEffect in source.remoteEffects.allDrone) {
            val tempDrone = tempEffect.droneGroup
            val realEffect = target.addDroneEffect(tempDrone.type, tempDrone.size)
            realEffect.droneGroup.setActive(tempDrone.active)
        }

        for (tempEffect in source.incomingDamage.effects) {
            // The when covers the four DamageEffect subclasses. Each one is rebuilt with the
            // values its matching addDamageEffect overload takes. The Drone case passes the
            // group's size as the amount and the group's drone type.
            val realEffect = when (tempEffect) {
                is DamageEffect.Fit -> target.addDamageEffect(tempEffect.amount, tempEffect.source)
                is DamageEffect.Ammo -> target.addDamageEffect(tempEffect.amount, tempEffect.chargeType)
                is DamageEffect.ExactType -> target.addDamageEffect(tempEffect.damageType, tempEffect.damage)
                is DamageEffect.Drone -> target.addDamageEffect(tempEffect.droneGroup.size, tempEffect.droneGroup.type)
            }
            // Every rebuilt damage effect, whichever subclass it is, gets the source effect's
            // enabled flag.
            realEffect.setEnabled(tempEffect.enabled)
        }

        // Environments are re-added by type in source order, with their enabled flag copied.
        for (tempEnvironment in source.environments) {
            val realEnvironment = target.addEnvironment(tempEnvironment.type)
            realEnvironment.setEnabled(tempEnvironment.enabled)
        }

        // Cargo items are re-added by type and amount, in source order.
        for (tempCargo in source.cargohold.contents) {
            target.addCargoItem(tempCargo.type, tempCargo.amount)
        }
    }

    /**
     * Checks that the given fit is accessible within this scope (i.e. is one of the fits
     * created in this scope, or an auxiliary fit of one of them).
     */
    private fun checkFit(fit: Fit) = require(
        fit in fits || fits.any { fit.auxiliaryFitOf == it }) {
        "Attempting to modify an unrelated fit in a temporary fitting scope"
    }

    /**
     * Each override calls checkFit on the fit involved before doing anything. Inside
     * with(engineModificationScope), the unqualified call resolves against the engine's scope as
     * the innermost receiver, so it delegates to the engine instead of calling back into this
     * override. The checks allow only one level: a fit that is auxiliary to an auxiliary fit is
     * rejected.
     */
    private inner class ModificationScope(
        private val engineModificationScope: FittingEngine.ModificationScope
    ) : FittingEngine.ModificationScope {
        /**
         * Custom skill sets can't be created or changed in a temporary fitting scope.
         */
        override fun newSkillSet(levelOfSkill: (SkillType) -> Int): SkillSet =
            error("Custom skill sets are not supported in temporary modifications")

        /**
         * This throws IllegalStateException through error(), so nothing reaches the engine.
         */
        override fun SkillSet.setLevels(skillAndLevelList: Collection<Pair<SkillType, Int>>): Unit =
            error("Custom skill sets are not supported in temporary modifications")

        /**
         * This throws in the same way, so a skill set cannot be removed through this scope.
         */
        override fun SkillSet.remove(): Unit =
            error("Custom skill sets are not supported in temporary modifications")

        /**
         * Recording the new fit in fits is what makes it, and any fit auxiliary to it, pass
         * checkFit later. tempFit is created through this method during construction.
         */
        override fun newFit(shipType: ShipType, skillSet: SkillSet?): Fit =
            engineModificationScope.newFit(shipType).also { fits.add(it) }

        /**
         * The check has to come before the fit is dropped from fits, because once it is gone the
         * fit would no longer pass checkFit.
         */
        override fun Fit.remove(): Collection<Fit> = with(engineModificationScope) {
            checkFit(this@remove)
            val removedFits = this@remove.remove()
            // Only this fit leaves the set. The engine's list of the other fits removed with it is
            // returned as it came.
            fits.remove(this@remove)
            removedFits
        }

        /**
         * Only the target fit is checked here. Any existing SkillSet may be assigned, since only
         * creating or changing skill sets is blocked.
         */
        override fun Fit.setSkillSet(skillSet: SkillSet) = with(engineModificationScope) {
            checkFit(this@setSkillSet)
            setSkillSet(skillSet)
        }

        override fun Fit.setTacticalMode(tacticalModeType: TacticalModeType): TacticalMode = with(engineModificationScope) {
            checkFit(this@setTacticalMode)
            setTacticalMode(tacticalModeType)
        }

        override fun Fit.setSubsystem(subsystemType: SubsystemType): Subsystem = with(engineModificationScope) {
            checkFit(this@setSubsystem)
            setSubsystem(subsystemType)
        }

        /**
         * The slot index goes straight to the engine. This scope keeps no bookkeeping about which
         * slots are in use.
         */
        override fun Fit.fitModule(moduleType: ModuleType, slotIndex: Int): Module = with(engineModificationScope) {
            checkFit(this@fitModule)
            fitModule(moduleType, slotIndex)
        }

        /**
         * There are two removal overloads, one by slot type and index and one by module, and both
         * check the fit first.
         */
        override fun Fit.removeModule(slotType: ModuleSlotType, slotIndex: Int): Unit =
            with(engineModificationScope) {
                checkFit(this@removeModule)
                removeModule(slotType, slotIndex)
            }

        override fun Fit.removeModule(module: Module): Unit =
            with(engineModificationScope) {
                checkFit(this@removeModule)
                removeModule(module)
            }

        /**
         * The newOrder mapping is forwarded unchanged once the fit is checked.
         */
        override fun Fit.reorderModules(slotType: ModuleSlotType, newOrder: (Int) -> Int) =
            with(engineModificationScope) {
                checkFit(this@reorderModules)
                reorderModules(slotType, newOrder)
            }

        /**
         * Module operations are checked against the module's owning fit, which also allows modules
         * inside auxiliary fits of this scope's fits.
         */
        override fun Module.setState(newState: Module.State) =
            with(engineModificationScope) {
                checkFit(fit)
                setState(newState)
            }

        override fun Module.setCharge(charge: ChargeType): Charge =
            with(engineModificationScope) {
                checkFit(fit)
                setCharge(charge)
            }

        override fun Module.removeCharge() =
            with(engineModificationScope) {
                checkFit(fit)
                removeCharge()
            }

        /**
         * A null index is forwarded as it is.
         */
        override fun Fit.addDroneGroup(droneType: DroneType, size: Int, index: Int?): DroneGroup = with(engineModificationScope) {
            checkFit(this@addDroneGroup)
            addDroneGroup(droneType, size, index)
        }

        override fun Fit.removeDroneGroup(droneGroup: DroneGroup): Unit =
            with(engineModificationScope) {
                checkFit(this@removeDroneGroup)
                removeDroneGroup(droneGroup)
            }

        override fun DroneGroup.setActive(isActive: Boolean) =
            with(engineModificationScope) {
                checkFit(fit)
                setActive(isActive)
            }

        override fun DroneGroup.setSize(size: Int) =
            with(engineModificationScope) {
                checkFit(fit)
                setSize(size)
            }

        /**
         * Cargo items are checked against the fit they are added to or belong to.
         */
        override fun Fit.addCargoItem(itemType: EveItemType, amount: Int, index: Int?): CargoItem =
            with(engineModificationScope) {
                checkFit(this@addCargoItem)
                addCargoItem(itemType, amount, index)
            }

        override fun Fit.removeCargoItem(cargoItem: CargoItem): Unit =
            with(engineModificationScope) {
                checkFit(this@removeCargoItem)
                removeCargoItem(cargoItem)
            }

        override fun CargoItem.setAmount(amount: Int) =
            with(engineModificationScope) {
                checkFit(fit)
                setAmount(amount)
            }

        override fun CargoItem.moveTo(index: Int) =
            with(engineModificationScope) {
                checkFit(fit)
                moveTo(index)
            }

        /**
         * Implants and boosters are fitted by type and removed by slot index after the fit is
         * checked.
         */
        override fun Fit.fitImplant(implantType: ImplantType): Implant =
            with(engineModificationScope) {
                checkFit(this@fitImplant)
                fitImplant(implantType)
            }

        override fun Fit.removeImplant(slotIndex: Int) =
            with(engineModificationScope) {
                checkFit(this@removeImplant)
                removeImplant(slotIndex)
            }

        override fun Fit.fitBooster(boosterType: BoosterType): Booster =
            with(engineModificationScope) {
                checkFit(this@fitBooster)
                fitBooster(boosterType)
            }

        /**
         * The side effect toggle checks the booster's owning fit.
         */
        override fun Booster.setSideEffectActive(sideEffect: BoosterType.SideEffect, active: Boolean) =
            with(engineModificationScope) {
                checkFit(fit)
                setSideEffectActive(sideEffect, active)
            }

        override fun Fit.removeBooster(slotIndex: Int) =
            with(engineModificationScope) {
                checkFit(this@removeBooster)
                removeBooster(slotIndex)
            }

        override fun Fit.addEnvironment(environmentType: EnvironmentType, index: Int?): Environment =
            with(engineModificationScope) {
                checkFit(this@addEnvironment)
                addEnvironment(environmentType, index)
            }

        override fun Fit.removeEnvironment(environment: Environment): Unit =
            with(engineModificationScope) {
                checkFit(this@removeEnvironment)
                removeEnvironment(environment)
            }

        /**
         * Only the receiving fit is checked. The source fit of a command, hostile or friendly
         * effect may belong to any scope.
         */
        override fun Fit.addCommandEffect(source: Fit, index: Int?): RemoteEffect =
            with(engineModificationScope) {
                checkFit(this@addCommandEffect)
                addCommandEffect(source, index)
            }

        override fun Fit.removeCommandEffect(effect: RemoteEffect): Unit =
            with(engineModificationScope) {
                checkFit(this@removeCommandEffect)
                removeCommandEffect(effect)
            }

        override fun Fit.addHostileEffect(source: Fit, index: Int?): RemoteEffect =
            with(engineModificationScope) {
                checkFit(this@addHostileEffect)
                addHostileEffect(source, index)
            }

        override fun Fit.removeHostileEffect(effect: RemoteEffect): Unit =
            with(engineModificationScope) {
                checkFit(this@removeHostileEffect)
                removeHostileEffect(effect)
            }

        override fun Fit.addFriendlyEffect(source: Fit, index: Int?): RemoteEffect =
            with(engineModificationScope) {
                checkFit(this@addFriendlyEffect)
                addFriendlyEffect(source, index)
            }

        override fun Fit.removeFriendlyEffect(effect: RemoteEffect): Unit =
            with(engineModificationScope) {
                checkFit(this@removeFriendlyEffect)
                removeFriendlyEffect(effect)
            }

        /**
         * The engine's nullable result is passed through, and copyFit relies on it with !!.
         */
        override fun Fit.addModuleEffect(moduleType: ModuleType, index: Int?): ModuleEffect? =
            with(engineModificationScope) {
                checkFit(this@addModuleEffect)
                addModuleEffect(moduleType, index)
            }

        override fun Fit.removeModuleEffect(effect: ModuleEffect): Unit =
            with(engineModificationScope) {
                checkFit(this@removeModuleEffect)
                removeModuleEffect(effect)
            }

        override fun Fit.addDroneEffect(droneType: DroneType, size: Int, index: Int?): DroneEffect =
            with(engineModificationScope) {
                checkFit(this@addDroneEffect)
                addDroneEffect(droneType, size, index)
            }

        override fun Fit.removeDroneEffect(effect: DroneEffect): Unit =
            with(engineModificationScope) {
                checkFit(this@removeDroneEffect)
                removeDroneEffect(effect)
            }

        /**
         * The fit receiving the damage is checked, but damagingFit is not.
         */
        override fun Fit.addDamageEffect(amount: Int, damagingFit: Fit, index: Int?): DamageEffect.Fit =
            with(engineModificationScope) {
                checkFit(this@addDamageEffect)
                addDamageEffect(amount, damagingFit, index)
            }

        override fun Fit.addDamageEffect(amount: Int, chargeType: ChargeType, index: Int?): DamageEffect.Ammo =
            with(engineModificationScope) {
                checkFit(this@addDamageEffect)
                addDamageEffect(amount, chargeType, index)
            }

        override fun Fit.addDamageEffect(amount: Int, droneType: DroneType, index: Int?): DamageEffect.Drone =
            with(engineModificationScope) {
                checkFit(this@addDamageEffect)
                addDamageEffect(amount, droneType, index)
            }

        override fun Fit.addDamageEffect(damageType: DamageType, damage: Double, index: Int?): DamageEffect.ExactType =
            with(engineModificationScope) {
                checkFit(this@addDamageEffect)
                addDamageEffect(damageType, damage, index)
            }

        /**
         * Removal accepts any DamageEffect subclass.
         */
        override fun Fit.removeDamageEffect(effect: DamageEffect): Unit =
            with(engineModificationScope) {
                checkFit(this@removeDamageEffect)
                removeDamageEffect(effect)
            }

        /**
         * For generic items, the fit of the item T is checked before pinning or unpinning a
         * property value.
         */
        override fun <T> T.pinPropertyValue(attribute: Attribute<*>, dependencies: Collection<AttributeProperty<*>>, valueComputation: ((AttributeProperty<*>) -> Double) -> Double) where T: EveItem<*>, T: FitItem =
            with(engineModificationScope) {
                checkFit(fit)
                pinPropertyValue(attribute, dependencies, valueComputation)
            }

        override fun <T> T.unpinPropertyValue(attribute: Attribute<*>) where T: EveItem<*>, T: FitItem =
            with(engineModificationScope) {
                checkFit(fit)
                unpinPropertyValue(attribute)
            }

        /**
         * The check runs on the owning fit of whichever item has its enabled state changed.
         */
        override fun FitItemWithEnabledState.setEnabled(isEnabled: Boolean) =
            with(engineModificationScope) {
                checkFit(fit)
                setEnabled(isEnabled)
            }

        /**
         * This acts on an item type rather than on a fit item, so there is no fit to check and the
         * call is delegated directly.
         */
        override fun EveItemType.setMutatedAttributeValue(attribute: Attribute<*>, value: Double) =
            with(engineModificationScope) { setMutatedAttributeValue(attribute, value) }
    }
}
