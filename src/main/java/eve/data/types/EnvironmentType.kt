package eve.data.types

import eve.data.EveItemType

/**
 * A system-wide effect source (e.g. a wormhole effect beacon); its effects modify the ships of
 * the fits in it.
 */
public class EnvironmentType(common: Common) : EveItemType(common)
