/*
 * Fixed group of eleven Emojicon entries built from consecutive code points, 0x186ab through
 * 0x186b5, in that order.
 */
package com.allatia.tviz2x45.utils.emoji;

public class Football {
    public static final Emojicon[] DATA = new Emojicon[]{
            Emojicon.fromCodePoint(0x186ab),
            Emojicon.fromCodePoint(0x186ac),
            Emojicon.fromCodePoint(0x186ad),
            Emojicon.fromCodePoint(0x186ae),
            Emojicon.fromCodePoint(0x186af),
            Emojicon.fromCodePoint(0x186b0),
            Emojicon.fromCodePoint(0x186b1),
            Emojicon.fromCodePoint(0x186b2),
            Emojicon.fromCodePoint(0x186b3),
            Emojicon.fromCodePoint(0x186b4),
            Emojicon.fromCodePoint(0x186b5)
    };
}
