/*
 * Holds one shared public array of four fixed int constants.
 */
package ui.theme;

public abstract class ThemeAttributes {
    public static final int[] themeAttrs = {2130968652, 2130969065, 2130969181, 2130970020};
}
