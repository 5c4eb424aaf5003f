package ixlavik.fitting

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

// Whenever a shield/armor/hull modifies a property of another item, or a property of another item modifies a property of a shield/armor/hull,
// the shield/armor/hull stores the modified property in order to remove the modifiers/listeners from it upon item's removal
@Stable
private class ItemRemovalInfo {
    /**
     * Grouped by the other item together with the remote effect, so the same item reached locally
     * and through a remote effect is undone separately.
     */
    val propertyModifiersRemovalInfo = mutableMapOf<ItemWithContext, MutableList<PropertyAndModifier>>()
    val modifyingAndModifiedProperties = mutableMapOf<ItemWithContext, MutableList<PropertyPair>>()
    val activatorKeysAndProperties = mutableMapOf<ItemWithContext, MutableList<ActivatorKeyAndProperty>>()
    val outgoingRemoteEffects = mutableSetOf<RemoteEffect>()

    fun addPropertyAndModifier(
        otherItem: EveItem<*>,
        context: RemoteEffect?,
        propertyAndModifier: PropertyAndModifier
    ) {
        // getOrPut creates the list on first use, and duplicates are kept, so adding the same pair
        // twice records two entries.
        propertyModifiersRemovalInfo.getOrPut(ItemWithContext(otherItem, context)) { mutableListOf() }
            .add(propertyAndModifier)
    }

    fun addModifyingAndModifiedProperty(
        otherItem: EveItem<*>,
        context: RemoteEffect?,
        propertyPair: PropertyPair
    ) {
        modifyingAndModifiedProperties.getOrPut(ItemWithContext(otherItem, context)) { mutableListOf() }
            .add(propertyPair)
    }

    fun removeModifyingAndModifiedProperty(
        otherItem: EveItem<*>,
        context: RemoteEffect?,
        propertyPair: PropertyPair
    ) {
        // Empty lists are dropped, so an item with nothing left to undo leaves no stale key
        // behind.
        modifyingAndModifiedProperties.removeAndClearIfEmpty(ItemWithContext(otherItem, context), propertyPair)
    }

    fun addActivatorKeyAndProperty(
        otherItem: EveItem<*>,
        context: RemoteEffect?,
        activatorKeyAndProperty: ActivatorKeyAndProperty
    ) {
        // Activator keys are typed Any, so equality of the key decides which activator is later
        // removed.
        activatorKeysAndProperties.getOrPut(ItemWithContext(otherItem, context)) { mutableListOf() }
            .add(activatorKeyAndProperty)
    }

    fun addOutgoingRemoteEffect(remoteEffect: RemoteEffect) {
        // A set, so registering the same remote effect twice keeps one entry.
        outgoingRemoteEffects.add(remoteEffect)
    }

    @Immutable
    data class ItemWithContext(val item: EveItem<*>, val context: RemoteEffect?)

    @Immutable
    // Used to be able to know what to remove from the other item
    data class PropertyAndModifier(val property: AttributeProperty<*>, val modifier: PropertyModifier)

    @Immutable
    // Used to remove listeners
    data class PropertyPair(val modifying: AttributeProperty<*>, val modified: AttributeProperty<*>)

    @Immutable
    // Used to remove activators
    data class ActivatorKeyAndProperty(val activatorKey: Any, val property: AttributeProperty<*>)
}
