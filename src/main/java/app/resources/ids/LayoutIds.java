/*
 * Names two fixed integer layout IDs as constants, with no other members.
 */
package app.resources.ids;

/**
 * Layout resource IDs.
 */
public final class LayoutIds {

    public static final int entry2 = 2131427330;

    public static final int entry25 = 2131427353;
}
