/*
 * Fixed group of eleven Emojicon entries from consecutive code points 0x186b6 through 0x186c0,
 * starting right after the Football range ends.
 */
package com.allatia.tviz2x45.utils.emoji;

public class Hockey {
    public static final Emojicon[] DATA = new Emojicon[]{
            Emojicon.fromCodePoint(0x186b6),
            Emojicon.fromCodePoint(0x186b7),
            Emojicon.fromCodePoint(0x186b8),
            Emojicon.fromCodePoint(0x186b9),
            Emojicon.fromCodePoint(0x186ba),
            Emojicon.fromCodePoint(0x186bb),
            Emojicon.fromCodePoint(0x186bc),
            Emojicon.fromCodePoint(0x186bd),
            Emojicon.fromCodePoint(0x186be),
            Emojicon.fromCodePoint(0x186bf),
            Emojicon.fromCodePoint(0x186c0)
    };
}
