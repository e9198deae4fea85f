// Stand-in for the player SDK core of tech.galvatix.player (not served by any registry): small working
// replacement written from its callers (tech/galvatix and ru/zenrovik/android ui/player in src/main/java).
package tech.galvatix.player.uma.domain.model.error

/** Error kinds; Type marks an Int that holds one. */
class UmaError {
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type
}
