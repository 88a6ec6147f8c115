package app.render;

/**
 * The style of an extent.
 */
public interface Style {
}
