package ixlavik

import ixlavik.esi.EveSsoTokens
import ixlavik.fitting.SkillSet

private const val UNKNOWN_SKILL_LEVEL = 0

val SkillSetHandle.isBuiltInSkillSet: Boolean
    get() = this is BuiltInSkillSetHandle

/**
 * A user skill set counts as a character skill set only when it has stored SSO tokens.
 */
val SkillSetHandle.isCharacterSkillSet: Boolean
    get() = this is UserSkillSetHandle && requireStoredSkillSet().ssoTokens != null

/**
 * Only valid for character skill sets; otherwise the cast or the non-null assertion throws.
 */
val SkillSetHandle.ssoTokens: EveSsoTokens
    get() = (this as UserSkillSetHandle).requireStoredSkillSet().ssoTokens!!

val SkillSetHandle.lastUpdateTimeUtcMillis: Long
    get() = (this as UserSkillSetHandle).requireStoredSkillSet().lastUpdateTimeUtcMillis!!

/**
 * Dispatches to the concrete handle's own property, which the sealed interface does not declare.
 */
internal var SkillSetHandle.engineSkillSet: SkillSet?
    get() = when (this) {
        is UserSkillSetHandle -> this.engineSkillSet
        is BuiltInSkillSetHandle -> this.engineSkillSet
    }
    set(value) {
        when (this) {
            is UserSkillSetHandle -> this.engineSkillSet = value
            is BuiltInSkillSetHandle -> this.engineSkillSet = value
        }
    }
