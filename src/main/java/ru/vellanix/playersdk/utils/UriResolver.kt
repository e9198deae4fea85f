package ru.vellanix.playersdk.utils

import android.net.Uri

/** Sets one query parameter of a uri, keeping the others. */
object UriResolver {

    fun resolve(uri: Uri, key: String, value: String): Uri {
        val builder = uri.buildUpon().clearQuery()
        for (name in uri.queryParameterNames) {
            if (name != key) uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        return builder.appendQueryParameter(key, value).build()
    }
}
