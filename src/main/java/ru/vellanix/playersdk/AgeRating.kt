package ru.vellanix.playersdk

/** The age restriction of a media item, shown as "<years>+". */
data class AgeRating(val years: Int) {
    override fun toString(): String = "$years+"
}

/** "16+", "16" or " 16 + " give AgeRating(16); text without a number gives null. */
fun String.toAgeRating(): AgeRating? =
    Regex("\\d+").find(this)?.value?.toIntOrNull()?.let(::AgeRating)
