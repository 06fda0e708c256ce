/*
 * Names four fixed integer drawable IDs as constants, with no arrays or methods.
 */
package app.resources.ids;

/**
 * Drawable resource IDs.
 */
public final class DrawableIds {

    public static final int entry1 = 2130837505;

    public static final int entry2 = 2130837506;

    public static final int entry26 = 2130837530;

    public static final int entry27 = 2130837531;
}
