/*
 * Has no fields, so it stands for a result that carries no data.
 */
package com.allatia.tviz2x45.data.remote.response.base

class Empty
