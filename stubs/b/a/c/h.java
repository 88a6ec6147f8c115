// Stand-in for the chart library's fill-outside-line type enum.
package b.a.c;

public enum h {
	/**
	 * Only BOUNDS_ALL here; the library's fill type has more values, such as BELOW and ABOVE.
	 */
	BOUNDS_ALL
}
