/*
 * The font weight choices, with DEFAULT as the only declared constant.
 */
package app.render.model;

public enum FontWeight {
    DEFAULT
}
