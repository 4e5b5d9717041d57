/*
 * Holds one integer constant that other code references as a drawable id.
 */
package app.res.ids;

public final class DrawableIds {
    public static final int drawableId = 2131231048;
}
