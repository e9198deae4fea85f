/*
 * Holds one permission name as a string constant for code to reference.
 */
package com.allatia.tviz2x45;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.allatia.tviz2x45.permission.C2D_MESSAGE";
    }
}
