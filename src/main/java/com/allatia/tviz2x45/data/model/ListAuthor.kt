/*
 * Open base type whose id, name and optional image are overridable.
 */
package com.allatia.tviz2x45.data.model

open class ListAuthor(open val id: String, open val name: String, open val image: String?)
