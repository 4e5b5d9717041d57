/*
 * Holds one integer constant that other code references as a style id.
 */
package app.res.ids;

public final class AnimStyleIds {
    public static final int styleId = 2130772004;
}
