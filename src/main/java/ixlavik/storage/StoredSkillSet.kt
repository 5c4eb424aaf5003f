/*
 * Holds a named skill set as levels keyed by skill id, with optional SSO tokens and a last update
 * time. A constructor id must be non-negative, the id can be assigned only while unset, and copy
 * keeps the current id.
 */
package ixlavik.storage

import ixlavik.esi.EveSsoTokens

class StoredSkillSet(
  id: Int? = null,
  val name: String,
  val levelBySkillId: Map<Int, Int>,
  val ssoTokens: EveSsoTokens? = null,
  val lastUpdateTimeUtcMillis: Long? = null
) {
  init {
    require(id == null || id >= 0) { "Stored skill sets must have non-negative ids" }
  }

  var id = id
    set(value) {
      // A second assignment throws IllegalArgumentException, even with the same id.
      require(field == null) { "SkillSet $this already has an id" }
      field = value
    }

  fun copy(
    name: String = this.name,
    eveSsoTokens: EveSsoTokens? = this.ssoTokens,
    levelBySkillId: Map<Int, Int> = this.levelBySkillId,
    lastUpdateTimeUtcMillis: Long? = this.lastUpdateTimeUtcMillis
  ) = StoredSkillSet(id, name, levelBySkillId, eveSsoTokens, lastUpdateTimeUtcMillis)

  override fun toString() = "StoredSkillSet($name, id=$id)"
}
