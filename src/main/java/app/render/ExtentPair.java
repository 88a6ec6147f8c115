/*
 * Couples two Extent values, read as first and second.
 */
package app.render;

public interface ExtentPair {
	Extent getFirst();
	Extent getSecond();
}
