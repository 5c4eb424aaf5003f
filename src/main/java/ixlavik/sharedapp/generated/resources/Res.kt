package ixlavik.sharedapp.generated.resources

/**
 * The app's Compose resources; the accessors of each kind are extensions on its nested object.
 * The files are read from the classpath, under composeResources/ixlavik.sharedapp.generated.resources/.
 */
public object Res {
    /**
     * Has no members of its own; its accessors are extensions declared on it.
     */
    public object drawable
}
