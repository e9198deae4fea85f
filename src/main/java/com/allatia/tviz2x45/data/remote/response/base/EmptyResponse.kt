/*
 * Wraps a response whose result holds no data, typed as Empty.
 */
package com.allatia.tviz2x45.data.remote.response.base

class EmptyResponse: ObjectResponse<Empty>()
