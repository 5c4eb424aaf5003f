package ixlavik.fitting

import androidx.compose.runtime.Immutable

@Immutable
internal class ModifierApplicationInfo(
    val modifiedProperty: AttributeProperty<*>,
    val attenuatingProperty: AttributeProperty<*>? = null, // For attenuating projected modifiers
    val remoteEffect: RemoteEffect? = null,
    // Defaults to an activator tied to the enabled state of the remote effect, if any
    val extraActivator: EffectActivator? = remoteEffect?.run { EnabledStateEffectActivator(this) },
)
