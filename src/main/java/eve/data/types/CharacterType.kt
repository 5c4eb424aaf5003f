package eve.data.types

import eve.data.EveItemType

/**
 * The pilot: the item that holds character attributes (maxActiveDrones, maxLockedTargets...).
 */
public class CharacterType(common: Common) : EveItemType(common)
