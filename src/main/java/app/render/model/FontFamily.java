/*
 * The font family choices, with DEFAULT as the only declared constant.
 */
package app.render.model;

public enum FontFamily {
    DEFAULT
}
