/*
 * A slot identified by rack and index; equal pairs hash and compare equal as keys.
 */
package eve.data

public data class ModuleSlot(public val slotType: ModuleSlotType, public val index: Int)
