/*
 * Wraps any throwable as a player error, reusing its message.
 */
package ru.vellanix.playersdk

class PlayerError(cause: Throwable?) : Throwable(cause?.message, cause)
