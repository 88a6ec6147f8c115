/*
 * An Extent that also reports a scale factor as a double.
 */
package app.render;

public interface ScaledExtent extends Extent {
    double getScale();
}
