/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.cyrobex.game.candycrush;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.cyrobex.game.candycrush.permission.C2D_MESSAGE";
    }
}
