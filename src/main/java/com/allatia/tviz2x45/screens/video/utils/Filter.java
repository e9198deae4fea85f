/*
 * Four constants, all, match, best and highlight, whose name() is lowercase.
 */
package com.allatia.tviz2x45.screens.video.utils;

public enum Filter {
    all, match, best, highlight
}
