/*
 * Every override below sends its call through modifying, which adds the fit the call changes to a
 * set and then runs the same call on the wrapped scope. Members of FittingEngine.ModificationScope
 * that are not overridden here reach the wrapped scope through Kotlin's `by scope` delegation and
 * add nothing to the set. The set only grows. A caller reads modifiedFits once its modification
 * block has finished. A fit changed by several calls appears in the set only once.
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
import eve.data.types.SubsystemType
import eve.data.types.TacticalModeType
import ixlavik.fitting.AdaptationCycles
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
import ixlavik.fitting.SpoolupCycles
import ixlavik.fitting.items.Booster
import ixlavik.fitting.items.CargoItem
import ixlavik.fitting.items.DroneGroup
import ixlavik.fitting.items.Environment
import ixlavik.fitting.items.Implant
import ixlavik.fitting.items.Module

/**
 * Wraps the engine's modification scope and delegates every call, recording the fits each call
 * changes in [modifiedFits] so that [FitsContext.modifyAndSave] can save them. A change to an
 * auxiliary fit (a module or drone effect) counts as a change to the fit it belongs to.
 */
class FitSavingModificationScope(
    @Suppress("unused") private val fittingEngine: FittingEngine,
    private val scope: FittingEngine.ModificationScope
) : FittingEngine.ModificationScope by scope {
    /**
     * A set, so repeated changes to one fit collapse. For example, setState on two modules of fit
     * A and then fitModule on A leave just A in the set.
     */
    private val modifiedFitSet = mutableSetOf<Fit>()

    /**
     * Returns the live set through a read-only type rather than a copy, so it also shows fits
     * added after it was read.
     */
    val modifiedFits: Collection<Fit> get() = modifiedFitSet

    /**
     * The fit is recorded before the block runs, so it stays recorded even if the delegated call
     * throws. An auxiliary fit is recorded as the fit named by its auxiliaryFitOf. For example, a
     * module-effect module living in auxiliary fit X of fit B records B, not X.
     */
    private inline fun <T> modifying(fit: Fit, block: FittingEngine.ModificationScope.() -> T): T {
        modifiedFitSet += fit.auxiliaryFitOf ?: fit
        return scope.block()
    }

    /**
     * Inside the lambda, the inner call resolves against the lambda's receiver, the wrapped scope,
     * so it reaches the engine's own implementation and does not recurse into this override. The
     * same holds for every override below.
     */
    override fun Fit.setSkillSet(skillSet: SkillSet) = modifying(this) { setSkillSet(skillSet) }
    override fun Fit.setTacticalMode(tacticalModeType: TacticalModeType) = modifying(this) { setTacticalMode(tacticalModeType) }
    override fun Fit.setSubsystem(subsystemType: SubsystemType) = modifying(this) { setSubsystem(subsystemType) }
    override fun Fit.fitModule(moduleType: ModuleType, slotIndex: Int) = modifying(this) { fitModule(moduleType, slotIndex) }
    override fun Fit.removeModule(slotType: ModuleSlotType, slotIndex: Int) = modifying(this) { removeModule(slotType, slotIndex) }
    override fun Fit.removeModule(module: Module) = modifying(this) { removeModule(module) }
    override fun Fit.reorderModules(slotType: ModuleSlotType, newOrder: (Int) -> Int) = modifying(this) { reorderModules(slotType, newOrder) }
    /**
     * Calls on an item rather than a fit record the item's own fit property, which modifying maps
     * to the owning fit if it is auxiliary.
     */
    override fun Module.setState(newState: Module.State) = modifying(fit) { setState(newState) }
    override fun Module.setCharge(charge: ChargeType) = modifying(fit) { setCharge(charge) }
    override fun Module.removeCharge() = modifying(fit) { removeCharge() }
    override fun Module.setSpoolupCycles(cycles: SpoolupCycles) = modifying(fit) { setSpoolupCycles(cycles) }
    override fun Module.setAdaptationCycles(cycles: AdaptationCycles) = modifying(fit) { setAdaptationCycles(cycles) }
    /**
     * Calls that add something return whatever the wrapped scope returns, so callers can keep
     * configuring the new item, as the loaders do with setActive and setEnabled.
     */
    override fun Fit.addDroneGroup(droneType: DroneType, size: Int, index: Int?) = modifying(this) { addDroneGroup(droneType, size, index) }
    override fun Fit.removeDroneGroup(droneGroup: DroneGroup) = modifying(this) { removeDroneGroup(droneGroup) }
    override fun DroneGroup.setActive(isActive: Boolean) = modifying(fit) { setActive(isActive) }
    override fun DroneGroup.setSize(size: Int) = modifying(fit) { setSize(size) }
    override fun Fit.addCargoItem(itemType: EveItemType, amount: Int, index: Int?) = modifying(this) { addCargoItem(itemType, amount, index) }
    override fun Fit.removeCargoItem(cargoItem: CargoItem) = modifying(this) { removeCargoItem(cargoItem) }
    override fun CargoItem.setAmount(amount: Int) = modifying(fit) { setAmount(amount) }
    override fun CargoItem.moveTo(index: Int) = modifying(fit) { moveTo(index) }
    override fun Fit.fitImplant(implantType: ImplantType) = modifying(this) { fitImplant(implantType) }
    override fun Fit.removeImplant(slotIndex: Int) = modifying(this) { removeImplant(slotIndex) }
    override fun Fit.removeImplant(implant: Implant) = modifying(this) { removeImplant(implant) }
    override fun Fit.fitBooster(boosterType: BoosterType) = modifying(this) { fitBooster(boosterType) }
    override fun Booster.setSideEffectActive(sideEffect: BoosterType.SideEffect, active: Boolean) =
        modifying(fit) { setSideEffectActive(sideEffect, active) }
    override fun Fit.removeBooster(slotIndex: Int) = modifying(this) { removeBooster(slotIndex) }
    override fun Fit.removeBooster(booster: Booster) = modifying(this) { removeBooster(booster) }
    override fun Fit.addEnvironment(environmentType: EnvironmentType, index: Int?) = modifying(this) { addEnvironment(environmentType, index) }
    override fun Fit.removeEnvironment(environment: Environment) = modifying(this) { removeEnvironment(environment) }
    /**
     * Only the receiver, the fit the effect lands on, is recorded. The source fit is not marked as
     * modified, because adding the effect changes the target's stored data, not the source's.
     */
    override fun Fit.addCommandEffect(source: Fit, index: Int?) = modifying(this) { addCommandEffect(source, index) }
    override fun Fit.removeCommandEffect(effect: RemoteEffect) = modifying(this) { removeCommandEffect(effect) }
    override fun Fit.addHostileEffect(source: Fit, index: Int?) = modifying(this) { addHostileEffect(source, index) }
    override fun Fit.removeHostileEffect(effect: RemoteEffect) = modifying(this) { removeHostileEffect(effect) }
    override fun Fit.addFriendlyEffect(source: Fit, index: Int?) = modifying(this) { addFriendlyEffect(source, index) }
    override fun Fit.removeFriendlyEffect(effect: RemoteEffect) = modifying(this) { removeFriendlyEffect(effect) }
    /**
     * The effect is recorded against this fit. Later changes to the effect's module reach this fit
     * again through the module's auxiliary fit.
     */
    override fun Fit.addModuleEffect(moduleType: ModuleType, index: Int?) = modifying(this) { addModuleEffect(moduleType, index) }
    override fun Fit.removeModuleEffect(effect: ModuleEffect) = modifying(this) { removeModuleEffect(effect) }
    override fun Fit.addDroneEffect(droneType: DroneType, size: Int, index: Int?) = modifying(this) { addDroneEffect(droneType, size, index) }
    override fun Fit.removeDroneEffect(effect: DroneEffect) = modifying(this) { removeDroneEffect(effect) }
    /**
     * All four damage-effect overloads record the fit taking the damage. The damaging fit passed
     * to the first overload is not recorded.
     */
    override fun Fit.addDamageEffect(amount: Int, damagingFit: Fit, index: Int?) = modifying(this) { addDamageEffect(amount, damagingFit, index) }
    override fun Fit.addDamageEffect(amount: Int, chargeType: ChargeType, index: Int?) = modifying(this) { addDamageEffect(amount, chargeType, index) }
    override fun Fit.addDamageEffect(amount: Int, droneType: DroneType, index: Int?) = modifying(this) { addDamageEffect(amount, droneType, index) }
    override fun Fit.addDamageEffect(damageType: DamageType, damage: Double, index: Int?) = modifying(this) { addDamageEffect(damageType, damage, index) }
    override fun Fit.removeDamageEffect(effect: DamageEffect) = modifying(this) { removeDamageEffect(effect) }
    /**
     * Pinning and unpinning record the fit of the item whose property is pinned, whatever the
     * property's dependencies belong to.
     */
    override fun <T> T.pinPropertyValue(
        attribute: Attribute<*>,
        dependencies: Collection<AttributeProperty<*>>,
        valueComputation: ((AttributeProperty<*>) -> Double) -> Double
    ) where T : EveItem<*>, T : FitItem = modifying(fit) { pinPropertyValue(attribute, dependencies, valueComputation) }
    override fun <T> T.unpinPropertyValue(attribute: Attribute<*>) where T : EveItem<*>, T : FitItem =
        modifying(fit) { unpinPropertyValue(attribute) }
    /**
     * Covers any item with an enabled state, such as modules, implants, environments and damage
     * effects, through that item's fit.
     */
    override fun FitItemWithEnabledState.setEnabled(isEnabled: Boolean) = modifying(fit) { setEnabled(isEnabled) }
}
