/*
 * Single-method callback that passes a loaded value of type T on.
 */
package com.allatia.tviz2x45.rest;

public interface OnDataGet<T> {
    void onDataGet(T data);
}
