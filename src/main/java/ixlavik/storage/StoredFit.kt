package ixlavik.storage

import ixlavik.fitting.Fit

/**
 * Only a stored true counts; a missing or non-boolean extra reads as false.
 */
var Fit.isFlagship: Boolean
  get() = extras["flagship"] == true
  set(value) { extras["flagship"] = value }
