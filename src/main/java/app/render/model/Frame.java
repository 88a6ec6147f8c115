package app.render.model;

/**
 * The frame drawn around an extent.
 */
public interface Frame {
}
