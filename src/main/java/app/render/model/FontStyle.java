/*
 * The font style choices, with DEFAULT as the only declared constant.
 */
package app.render.model;

public enum FontStyle {
    DEFAULT
}
