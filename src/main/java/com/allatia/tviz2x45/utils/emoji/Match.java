/*
 * Twelve Emojicon entries: eleven consecutive code points from 0x186a0 to 0x186aa, then 0x186cf,
 * which lies outside that run.
 */
package com.allatia.tviz2x45.utils.emoji;

public class Match {

    public static final Emojicon[] DATA = new Emojicon[]{
            Emojicon.fromCodePoint(0x186a0),
            Emojicon.fromCodePoint(0x186a1),
            Emojicon.fromCodePoint(0x186a2),
            Emojicon.fromCodePoint(0x186a3),
            Emojicon.fromCodePoint(0x186a4),
            Emojicon.fromCodePoint(0x186a5),
            Emojicon.fromCodePoint(0x186a6),
            Emojicon.fromCodePoint(0x186a7),
            Emojicon.fromCodePoint(0x186a8),
            Emojicon.fromCodePoint(0x186a9),
            Emojicon.fromCodePoint(0x186aa),
            Emojicon.fromCodePoint(0x186cf)
    };
}
