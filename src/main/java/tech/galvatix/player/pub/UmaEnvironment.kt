package tech.galvatix.player.pub

/**
 * Contains information about SDK and its environment at library runtime.
 */
public object UmaEnvironment {

    /**
     * SDK version.
     */
    public const val version: String = "2.9.11"
}
