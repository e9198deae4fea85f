package com.allatia.tviz2x45.logging

import android.util.Log

/** Writes errors and messages of the app to the log, and to the trees planted for the build. */
object ErrorLogger {

    private const val TAG = "ErrorLogger"

    /** Where log lines go besides the error log; debug builds plant a [DebugTree]. */
    interface Tree {
        fun log(priority: Int, message: String, throwable: Throwable?)
    }

    /** Writes every line to the Android log. */
    class DebugTree : Tree {
        override fun log(priority: Int, message: String, throwable: Throwable?) {
            Log.println(priority, TAG, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
        }
    }

    private val trees = mutableListOf<Tree>()

    fun plant(tree: Tree) {
        synchronized(trees) { trees.add(tree) }
    }

    fun log(throwable: Throwable?) {
        Log.e(TAG, throwable?.message.orEmpty(), throwable)
        dispatch(Log.ERROR, throwable?.message.orEmpty(), throwable)
    }

    fun log(message: String?) {
        Log.e(TAG, message.orEmpty())
        dispatch(Log.ERROR, message.orEmpty(), null)
    }

    fun logError(throwable: Throwable?) = log(throwable)

    fun logError(message: String?) = log(message)

    fun logMessage(message: String?) = dispatch(Log.INFO, message.orEmpty(), null)

    private fun dispatch(priority: Int, message: String, throwable: Throwable?) {
        synchronized(trees) { trees.toList() }.forEach { it.log(priority, message, throwable) }
    }
}

fun Throwable?.logError() = ErrorLogger.log(this)

fun Throwable?.log() = ErrorLogger.log(this)

fun String?.logError() = ErrorLogger.log(this)

@JvmName("logThrowable")
fun logError(throwable: Throwable?) = ErrorLogger.log(throwable)

@JvmName("logErrorMessage")
fun logError(message: String?) = ErrorLogger.log(message)

fun logMessage(message: String?) = ErrorLogger.logMessage(message)
