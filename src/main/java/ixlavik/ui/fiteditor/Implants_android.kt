package ixlavik.ui.fiteditor

import ixlavik.fitting.items.Implant

/**
 * On this platform the enabled state shown for an implant is read straight from its enabled
 * property.
 */
internal val ImplantEnabledStateSelector: (Implant) -> Boolean = Implant::enabled
