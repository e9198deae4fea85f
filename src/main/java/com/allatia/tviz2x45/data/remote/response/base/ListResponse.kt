/*
 * Reuses ObjectResponse so that the result key deserializes into a list of T.
 */
package com.allatia.tviz2x45.data.remote.response.base

class ListResponse<T>: ObjectResponse<List<T>>()
