// Stand-in for the chart library's point style enum.
package b.a.a;

public enum e {
	SQUARE
}
