// Stand-in for the chart library's orientation enum.
package b.a.c;

public enum e {
	/**
	 * Only HORIZONTAL here; the library's orientation enum also has VERTICAL.
	 */
	HORIZONTAL
}
