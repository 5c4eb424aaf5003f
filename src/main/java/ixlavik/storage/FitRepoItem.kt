package ixlavik.storage

/**
 * An item of the fit repository: a fit or a skill set. Data classes, as the repository removes a
 * replaced item by comparing it with a freshly wrapped one.
 */
sealed class FitRepoItem {
  /**
   * Equality follows the wrapped StoredFit's own equals.
   */
  data class Fit(val storedFit: StoredFit) : FitRepoItem()

  data class SkillSet(val storedSkillSet: StoredSkillSet) : FitRepoItem()
}
