/*
 * Subtype of Extent that adds no methods of its own.
 */
package app.render;

public interface ReadOnlyExtent extends Extent {
}
