package eve.data

import eve.data.types.BoosterType
import eve.data.types.CharacterType
import eve.data.types.ChargeType
import eve.data.types.DroneType
import eve.data.types.EnvironmentType
import eve.data.types.ImplantType
import eve.data.types.MaterialType
import eve.data.types.ModuleOrDroneType
import eve.data.types.ModuleType
import eve.data.types.ShipType
import eve.data.types.SkillType
import eve.data.types.SubsystemType
import eve.data.types.TacticalModeType
import eve.data.utils.ValueByEnum
import java.io.InputStream
import kotlinx.serialization.json.Json

/**
 * The game data: item types, their attributes and effects, and the tables around them. Load it
 * once with [EveData.load] (the app context does) and share it; it is immutable.
 *
 * The model, for the fitting engine:
 * - Every [EveItemType] has base [AttributeValues] (attribute id to Double) and a list of
 *   [Effect]s. An item built from a type gets one property per attribute value it has; a
 *   modifier whose modified attribute the affected item lacks is skipped.
 * - An [Effect] has a [Effect.Category] (when it is in force) and [AttributeModifier]s. Each
 *   modifier changes `modifiedAttribute` of the affected items by `operation` with the value of
 *   `modifyingAttribute` of the item carrying the effect. The affected items are its `domain`
 *   (SELF, SHIP, CHARACTER, CHARGE, LAUNCHER, TARGET) narrowed by its `filter` (ITEM, LOCATION,
 *   LOCATION_GROUP + groupId, LOCATION_SKILL + skillTypeId, OWNER_SKILL + skillTypeId); see
 *   [AttributeModifier] for each, and for the stacking penalty and the skill-level rules.
 * - [AttributeModifier.Operation] constants are declared in their order of application.
 * - Attributes carry `isStackingPenalized`, `highIsGood` and a `propertyRange` to clamp to.
 * - Skills: a skill item's `skillLevel` attribute is the level; skill bonuses and ships' per-level
 *   bonuses are scaled by PRE_MULTIPLY modifiers of the skill with `skillLevel`.
 * - Required skills: [EveItemType.requiredSkills] (skill type id to level).
 * - Charges: [ModuleType.chargeGroupIds], [ModuleType.chargeSize], [ModuleType.canLoadCharge],
 *   the module's `capacity` attribute and the charge's [EveItemType.volume].
 * - Slots: [ModuleType.slotType], [ModuleType.rigSize], [SubsystemType.kind] (+ `shipTypeId`),
 *   [TacticalModeType.kind], [ImplantType.slot], [BoosterType.slot], [BoosterType.sideEffects]
 *   (an effect applied only while the side effect is on), [ShipType.fitting].
 * - The character's own attributes are on [characterType].
 * - Named attribute handles are in [attributes] ([Attributes]).
 */
public class EveData private constructor(file: EveDataFile) {

    /**
     * Built first: the effects, types and mutaplasmids below resolve attribute names through
     * attribute(), which reads this. Kotlin initializes properties in declaration order, so this
     * must stay above them.
     */
    public val attributes: Attributes = Attributes(file.attributes.map { it.toAttribute() })

    public val metaGroups: MetaGroups = MetaGroups(file.metaGroups.map { MetaGroup(it.id, it.name) })

    /**
     * The parent is kept as an id and not checked here; MarketGroups.isAncestorOf resolves it.
     */
    public val marketGroups: MarketGroups = MarketGroups(file.marketGroups.map { MarketGroup(it.id, it.name, it.parent) })

    /**
     * Must precede the init block, which looks up each type's group to find its category.
     */
    public val groups: Groups = Groups(file.groups.map { Group(it.id, it.name, it.category) })

    public val itemTypeIds: ItemTypeIds = ItemTypeIds

    /**
     * Type ids the code names.
     */
    public object ItemTypeIds {
        public val bombDeploymentSkill: Int = 28073
    }

    /**
     * Must precede the init block, because toItemType looks effects up here by name. A repeated
     * effect name keeps the last entry. A modifier naming an unknown attribute throws.
     */
    private val effectByName: Map<String, Effect> = file.effects.associate { it.name to it.toEffect() }

    private val itemTypeById: Map<Int, EveItemType>

    /**
     * Ships that take subsystems are found from the subsystems' fitsToShipType, not from anything
     * on the ship entry. getValue throws if a subsystem lacks that attribute.
     */
    init {
        val shipIdsWithSubsystems = file.types
            .filter { groups[it.group].categoryId == SUBSYSTEM_CATEGORY }
            .mapTo(HashSet()) { it.attributes.getValue("fitsToShipType").toInt() }
        // A repeated type id keeps the last entry.
        itemTypeById = file.types.associate { it.id to it.toItemType(it.id in shipIdsWithSubsystems) }
    }

    /**
     * Reads itemTypeById, so every property built with it must stay declared after the init block.
     */
    private inline fun <reified T : EveItemType> typesOf(): List<T> {
        return itemTypeById.values.filterIsInstance<T>()
    }

    public val shipTypes: Collection<ShipType> = typesOf()

    public val moduleTypes: Collection<ModuleType> = typesOf()

    public val chargeTypes: Collection<ChargeType> = typesOf()

    public val droneTypes: Collection<DroneType> = typesOf()

    public val boosterTypes: Collection<BoosterType> = typesOf()

    public val subsystemTypes: Collection<SubsystemType> = typesOf()

    public val tacticalModeTypes: Collection<TacticalModeType> = typesOf()

    public val environmentTypes: Collection<EnvironmentType> = typesOf()

    public val skillTypes: Collection<SkillType> = typesOf()

    /**
     * Throws unless the data holds exactly one type of the owner category.
     */
    public val characterType: CharacterType = typesOf<CharacterType>().single()

    /**
     * Every id in an implant set must be an implant type, or loading throws.
     */
    public val implantTypes: ImplantTypes = ImplantTypes(
        typesOf(),
        file.implantSets.map { set -> ImplantSet(set.name, set.grade, set.implants.map { implantTypeById(it) }) }
    )

    /**
     * What can be put in a cargo hold: every type on the market but ships and skills.
     */
    public val cargoItemTypes: Collection<EveItemType> = itemTypeById.values.filter(::isCargoItemType)

    private fun isCargoItemType(itemType: EveItemType): Boolean {
        // Ships and skills are excluded even when they have a market group.
        return itemType.marketGroup != null && itemType !is ShipType && itemType !is SkillType
    }

    /**
     * Names are assumed unique; a repeated name keeps the last type, here and in the maps below.
     */
    public val shipTypeByName: Map<String, ShipType> = shipTypes.associateBy { it.name }

    private val moduleTypeByName = moduleTypes.associateBy { it.name }

    private val chargeTypeByName = chargeTypes.associateBy { it.name }

    private val droneTypeByName = droneTypes.associateBy { it.name }

    private val subsystemTypeByName = subsystemTypes.associateBy { it.name }

    private val boosterTypeByName = boosterTypes.associateBy { it.name }

    private val cargoItemTypeByName = cargoItemTypes.associateBy { it.name }

    /**
     * Each range entry must hold at least [min, max], and each attribute name must exist, or
     * loading throws.
     */
    private val mutaplasmids: List<Mutaplasmid> = file.mutaplasmids.map { mutaplasmid ->
        Mutaplasmid(
            mutaplasmid.id,
            mutaplasmid.name,
            mutaplasmid.types.toSet(),
            mutaplasmid.attributes.entries.associate { (name, range) -> attribute(name) to range[0]..range[1] }
        )
    }

    /**
     * Each ship with modes must have exactly one mode of every Kind, or single() throws. The array
     * follows Kind.entries order.
     */
    public val tacticalModeTypesByShipType: Map<ShipType, ValueByEnum<TacticalModeType.Kind, TacticalModeType>> =
        tacticalModeTypes.groupBy { shipType(it.shipTypeId) }.mapValues { (_, modes) ->
            ValueByEnum(TacticalModeType.Kind.entries.map { kind -> modes.single { it.kind == kind } }.toTypedArray())
        }

    /**
     * A kind with no subsystem for the ship gets an empty collection, not a missing entry.
     */
    public val subsystemTypeByShipType: Map<ShipType, ValueByEnum<SubsystemType.Kind, Collection<SubsystemType>>> =
        subsystemTypes.groupBy { shipType(it.shipTypeId) }.mapValues { (_, subsystems) ->
            ValueByEnum(SubsystemType.Kind.entries.map { kind -> subsystems.filter { it.kind == kind } }.toTypedArray())
        }

    /**
     * MarketGroup has no equals, so the keys match by identity. That works because every type's
     * group comes from marketGroups.get, one instance per id.
     */
    public val itemTypesByMarketGroup: Map<MarketGroup, Collection<EveItemType>> =
        itemTypeById.values.filter { it.marketGroup != null }.groupBy { it.marketGroup!! }

    /**
     * Orders command burst charges by name.
     */
    public val commandBurstChargeComparator: Comparator<ChargeType> = compareBy { it.name }

    private fun itemType(itemId: Int): EveItemType {
        return itemTypeById[itemId] ?: throw IllegalArgumentException("No item type with id $itemId")
    }

    private inline fun <reified T : EveItemType> typeById(itemId: Int): T {
        // Unknown ids and ids of the wrong kind throw with different messages.
        return itemType(itemId) as? T ?: throw IllegalArgumentException("Item type $itemId is not a ${T::class.simpleName}")
    }

    private fun implantTypeById(itemId: Int): ImplantType = typeById(itemId)

    public fun shipType(itemId: Int): ShipType = typeById(itemId)

    public fun shipType(name: String): ShipType {
        return shipTypeByName[name] ?: throw IllegalArgumentException("No ship type named $name")
    }

    public fun shipTypeOrNull(name: String): ShipType? = shipTypeByName[name]

    public fun moduleType(itemId: Int): ModuleType = typeById(itemId)

    public fun moduleTypeOrNull(name: String): ModuleType? = moduleTypeByName[name]

    public fun chargeType(itemId: Int): ChargeType = typeById(itemId)

    public fun chargeTypeOrNull(name: String): ChargeType? = chargeTypeByName[name]

    public fun droneType(itemId: Int): DroneType = typeById(itemId)

    public fun droneTypeOrNull(name: String): DroneType? = droneTypeByName[name]

    public fun subsystemType(itemId: Int): SubsystemType = typeById(itemId)

    public fun subsystemTypeOrNull(name: String): SubsystemType? = subsystemTypeByName[name]

    public fun boosterType(itemId: Int): BoosterType = typeById(itemId)

    public fun boosterTypeOrNull(name: String): BoosterType? = boosterTypeByName[name]

    public fun tacticalModeType(itemId: Int): TacticalModeType = typeById(itemId)

    public fun environmentType(itemId: Int): EnvironmentType = typeById(itemId)

    public fun skillType(itemId: Int): SkillType = typeById(itemId)

    public fun cargoItemType(itemId: Int): EveItemType {
        // An existing type that is not cargo (a ship, skill or unmarketed type) throws like an
        // unknown id.
        return itemType(itemId).takeIf(::isCargoItemType) ?: throw IllegalArgumentException("Item type $itemId can't be cargo")
    }

    public fun cargoItemTypeOrNull(name: String): EveItemType? = cargoItemTypeByName[name]

    /**
     * The type with this id if it is sold on the market.
     */
    public fun pricedItemTypeOrNull(itemId: Int): EveItemType? = itemTypeById[itemId]?.takeIf { it.marketGroup != null }

    public fun mutaplasmid(id: Int): Mutaplasmid {
        // Linear search over the mutaplasmids.
        return mutaplasmids.find { it.id == id } ?: throw IllegalArgumentException("No mutaplasmid with id $id")
    }

    public fun mutaplasmidOrNull(name: String): Mutaplasmid? = mutaplasmids.find { it.name == name }

    public fun moduleTypesByGroup(group: Group): Collection<ModuleType> = moduleTypes.filter { it.groupId == group.id }

    public fun chargesForModule(moduleType: ModuleType): Collection<ChargeType> = chargeTypes.filter(moduleType::canLoadCharge)

    /**
     * The mode a new fit of the ship starts in; null for ships without tactical modes.
     */
    public fun defaultTacticalMode(shipType: ShipType): TacticalModeType? {
        // New fits start in DEFENSE mode.
        return tacticalModeTypesByShipType[shipType]?.get(TacticalModeType.Kind.DEFENSE)
    }

    /**
     * The subsystems a new fit of the ship starts with (the first of each kind); null for ships
     * without subsystems.
     */
    public fun defaultSubsystemsOrNull(shipType: ShipType): ValueByEnum<SubsystemType.Kind, SubsystemType>? {
        // The lowest item id of each kind counts as the first. minBy throws if a kind has no
        // subsystem for a ship that has others.
        return subsystemTypeByShipType[shipType]?.mapValues { subsystems -> subsystems.minBy { it.itemId } }
    }

    /**
     * Whether the module or drone can be used against another fit (weapons, EWAR).
     */
    public fun isOffensive(type: ModuleOrDroneType): Boolean = type.effects.any { it.isOffensive }

    /**
     * Whether the module or drone can be used to help another fit (remote repairs).
     */
    public fun isAssistive(type: ModuleOrDroneType): Boolean = type.effects.any { it.isAssistive }

    /**
     * The mode's name without the ship's name, e.g. "Defense".
     */
    public fun shortName(tacticalModeType: TacticalModeType): String = tacticalModeType.kind.displayName

    private fun attribute(name: String): Attribute<*> {
        return attributes[name] ?: throw IllegalArgumentException("No attribute named $name")
    }

    /**
     * The resistance name is resolved to an attribute; an unknown name throws.
     */
    private fun EveDataFile.EffectEntry.toEffect() = Effect(
        id, name, category, offensive, assistive, resistance?.let(::attribute),
        modifiers.map {
            AttributeModifier(attribute(it.modified), attribute(it.modifying), it.op, it.domain, it.filter, it.group, it.skill)
        }
    )

    private fun EveDataFile.TypeEntry.toItemType(hasSubsystems: Boolean): EveItemType {
        // Attribute names become ids here; an unknown attribute name fails loading.
        val values = AttributeValues(attributes.mapKeys { attribute(it.key).id })
        val common = EveItemType.Common(
            itemId = id,
            name = name,
            groupId = group,
            marketGroup = marketGroup?.let(marketGroups::get),
            metaGroupId = metaGroup,
            metaLevel = values.getOrNull(this@EveData.attributes.metaLevel),
            volume = volume,
            requiredSkills = skills,
            effects = effects.map { effectByName[it] ?: throw IllegalArgumentException("No effect named $it") },
            attributeValues = values,
        )
        val a = this@EveData.attributes
        // Null when every damage attribute is missing or zero, e.g. a charge that only changes the
        // module's range.
        fun damagePattern() = DamagePattern(a.damage.mapValues { values.getOrDefault(it, 0.0) }).takeIf { it.totalDamage > 0 }
        // Tactical modes and boosters are matched by group before the category switch, so they
        // never fall through to the category branches.
        return when {
            // kind must name a Kind constant: a missing kind throws from !!, and an unknown name
            // throws from valueOf.
            group == TACTICAL_MODE_GROUP -> TacticalModeType(common, TacticalModeType.Kind.valueOf(kind!!), values[a.fitsToShipType])
            group == BOOSTER_GROUP -> BoosterType(common, values[a.boosterSlot], sideEffects.map { name ->
                val effect = common.effects.single { it.name == name }
                // The side effect is tied to its first modifier's attribute. single() throws
                // unless the name matches exactly one of the booster's effects, and first() throws
                // if that effect has no modifiers.
                BoosterType.SideEffect(effect, effect.modifiers.first().modifiedAttribute)
            })
            else -> when (groups[group].categoryId) {
                // Missing slot or rig-size attributes count as 0.
                SHIP_CATEGORY -> ShipType(
                    common,
                    ShipType.Fitting(
                        ShipType.Slots(
                            values.getOrDefault(a.highSlots, 0), values.getOrDefault(a.medSlots, 0),
                            values.getOrDefault(a.lowSlots, 0), values.getOrDefault(a.rigSlots, 0),
                        ),
                        values.getOrDefault(a.rigSize, 0),
                    ),
                    hasSubsystems,
                )
                MODULE_CATEGORY -> {
                    // The first effect, in the type's effect order, that names a slot decides the
                    // rack. A module with none of them throws.
                    val slotType = common.effects.firstNotNullOf { SLOT_TYPE_BY_EFFECT_NAME[it.name] }
                    ModuleType(
                        common,
                        slotType,
                        rigSize = if (slotType == ModuleSlotType.RIG) values[a.rigSize] else null,
                        isActivable = common.effects.any { it.category == Effect.Category.ACTIVE || it.category == Effect.Category.PROJECTED },
                        isOverloadable = common.effects.any { it.category == Effect.Category.OVERLOADED },
                        chargeGroupIds = a.chargeGroups.mapNotNullTo(HashSet()) { values.getOrNull(it) },
                        chargeSize = values.getOrNull(a.chargeSize),
                        capacity = values.getOrNull(a.capacity),
                    )
                }
                CHARGE_CATEGORY -> ChargeType(common, damagePattern(), values.getOrNull(a.chargeSize))
                DRONE_CATEGORY -> DroneType(common, damagePattern(), values.getOrDefault(a.droneBandwidthUsed, 0.0))
                IMPLANT_CATEGORY -> ImplantType(common, values[a.implantSlot])
                SUBSYSTEM_CATEGORY -> SubsystemType(common, SubsystemType.Kind.valueOf(kind!!), values[a.fitsToShipType])
                SKILL_CATEGORY -> SkillType(common)
                MATERIAL_CATEGORY -> MaterialType(common)
                CELESTIAL_CATEGORY -> EnvironmentType(common)
                OWNER_CATEGORY -> CharacterType(common)
                else -> throw IllegalArgumentException("Item type $id is of an unknown category")
            }
        }
    }

    public companion object {

        /**
         * Category ids, compared with Group.categoryId; the last two are group ids, compared with
         * the type's own group.
         */
        private const val OWNER_CATEGORY = 1
        private const val CELESTIAL_CATEGORY = 2
        private const val MATERIAL_CATEGORY = 4
        private const val SHIP_CATEGORY = 6
        private const val MODULE_CATEGORY = 7
        private const val CHARGE_CATEGORY = 8
        private const val SKILL_CATEGORY = 16
        private const val DRONE_CATEGORY = 18
        private const val IMPLANT_CATEGORY = 20
        private const val SUBSYSTEM_CATEGORY = 32
        private const val BOOSTER_GROUP = 303
        private const val TACTICAL_MODE_GROUP = 1306

        /**
         * Effect names that put a module in a rack; see the slotType lookup in toItemType.
         */
        private val SLOT_TYPE_BY_EFFECT_NAME = mapOf(
            "hiPower" to ModuleSlotType.HIGH,
            "medPower" to ModuleSlotType.MEDIUM,
            "loPower" to ModuleSlotType.LOW,
            "rigSlot" to ModuleSlotType.RIG,
        )

        /** The classpath resource the data is loaded from. */
        public const val RESOURCE_PATH: String = "/eve/data/eve-data.json"

        /**
         * Loads the game data shipped with the app (the resource at [RESOURCE_PATH]). Slow enough
         * to be called once, off the main thread.
         */
        public fun load(): EveData {
            // The leading '/' makes the path absolute from the classpath root rather than relative
            // to this package.
            val input = EveData::class.java.getResourceAsStream(RESOURCE_PATH)
                ?: throw IllegalStateException("Missing game data resource $RESOURCE_PATH")
            // use() closes the stream even when parsing throws.
            return input.use(::load)
        }

        public fun load(input: InputStream): EveData {
            // Reads the whole stream into memory as UTF-8. The default Json fails on keys the file
            // layout doesn't declare.
            return EveData(Json.decodeFromString(EveDataFile.serializer(), input.readBytes().decodeToString()))
        }

        private fun EveDataFile.AttributeEntry.toAttribute(): Attribute<*> {
            // A range needs at least [min, max]; a shorter list throws.
            val propertyRange = range?.let { it[0]..it[1] }
            // int selects an INT attribute; all others are doubles.
            return if (int)
                Attribute(id, name, displayName, unit, penalized, highIsGood, propertyRange, AttributeType.INT)
            else
                Attribute.double(id, name, displayName, unit, penalized, highIsGood, propertyRange)
        }
    }
}
